/*
 * Turns tire-sensor readings into alarm flags, spoken warnings and notifications. The
 * updateCarCmdAlarm methods compare the latest pressure and temperature of one tire, or of every
 * tire of a car, against its limits and store tireError and tempError through Realm transactions.
 * The handleCmdAlarm methods read those flags plus the battery flag and re-announce a fault
 * through handleAlarm only when the reading is under ten minutes old and the configured repeat
 * interval has passed since that fault's stored last-alarm time. Each announcement writes a new
 * last-alarm time, which gates the next repeat. Speech and notification are each switched on
 * separately by a system setting equal to 1.
 */
package com.prividor.carcheck.tpms.utils;

import app.text.ValueHelper;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.App;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * Holds no state; every method is static and reads settings from SystemConfigUtil and entities
 * from the default Realm on each call.
 */
public class AlarmUtils {

  /**
   * 报警提示
   */
  public static void alarmError(CarTireEntity carTireEntity, int resId, String msg) {
    // The carTireEntity argument is not read; the notification title is the resource string and
    // the body is the msg passed in.
    String msgName = App.getInstance().getString(resId);
    NotificationHelper.showNotification(App.getInstance(), msgName, msg);
  }

  /**
   * 报警提示
   */
  public static void alarmSuccess(int resId, String msg) {
    String msgName = App.getInstance().getString(resId);
    NotificationHelper.showNotification(App.getInstance(), msgName, msg);
  }

  /**
   * 语音报警
   */
  public static void voiceAlarm(String msg) {
    // Applies the audio helper's volume floor before handing the text to the app's speech call.
    App.getAudioHelper().ensureMinimumVolume();
    App.getInstance().speak(msg);
  }

  /**
   * 报警
   */
  public static void handleAlarm(CarTireEntity carTireEntity, int resId, String msg) {
    Timber.d("是否语音提醒 %s", SystemConfigUtil.getVoiceReminderType());
    Timber.d("是否报警推送 %s", SystemConfigUtil.getPushMessageType());
    // Voice and push are independent: a value of 1 enables each, and any other value skips it, so
    // both, one or neither may fire.
    if (SystemConfigUtil.getVoiceReminderType() == 1) {
      voiceAlarm(msg);
    }
    // The notification body gets the car's name, looked up by the tire's carId, and a full-width
    // colon put in front; the spoken text does not.
    if (SystemConfigUtil.getPushMessageType() == 1) {
      //发出通知
      alarmError(carTireEntity, resId, RealmUtils.findCarEntity(carTireEntity.getCarId()).getName() + "：" + msg);
    }
  }

  /**
   * Same routing as handleAlarm, but the notification goes through alarmSuccess, which takes no
   * tire argument.
   */
  public static void handleAlarmSuccess(CarTireEntity carTireEntity, int resId, String msg) {
    Timber.d("是否语音提醒 %s", SystemConfigUtil.getVoiceReminderType());
    Timber.d("是否报警推送 %s", SystemConfigUtil.getPushMessageType());
    if (SystemConfigUtil.getVoiceReminderType() == 1) {
      voiceAlarm(msg);
    }
    if (SystemConfigUtil.getPushMessageType() == 1) {
      //发出通知
      alarmSuccess(resId, RealmUtils.findCarEntity(carTireEntity.getCarId()).getName() + "：" + msg);
    }
  }

  /**
   * 处理报警信息
   */
  public static void handleCmdAlarm(CarTireEntity tBean) {
    // Re-announces faults already flagged on one tire; it decides nothing about thresholds, so the
    // flags must have been set earlier, for example by updateCarCmdAlarm.
    Timber.i("handleCmdAlarm ==== 报警间隔  处理是否需要报警 ==============  开始");
    // 绑定时候不报警
    if (TpmsCmdUtils.isSensorLearn()) {
      Timber.i("handleCmdAlarm ==== 报警间隔  在绑定页  不做处理");
      return;
    }

    long currentTime = System.currentTimeMillis();

    long timeUnit = 1000 * 60; // ms
    // The interval setting is in minutes: a setting of 5 gives 60000 * 5 = 300000 ms, and a
    // setting of 0 lets every call repeat a flagged fault.
    long alarmIntervalTime = timeUnit * SystemConfigUtil.getTpmsAlarmInterval();

    // This instance is closed in both branches of the freshness check below, so it is never left
    // open.
    Realm realm = Realm.getDefaultInstance();

    // 距最后一条记录的秒数
    long lastTimeSeconds = ValueHelper.elapsedTimeUnits(tBean, TimeUtils.getNowMills(), 1000L);
    // elapsedTimeUnits is called with a 1000 ms unit against the current time in milliseconds, so
    // 600 marks ten minutes; older readings are treated as stale and no fault is announced.
    if (lastTimeSeconds < 600L) {
      // Example: with a 300000 ms interval and a last tire alarm at 1000000, a call at 1250000 is
      // skipped (250000 elapsed) and one at 1300000 repeats the alarm.
      if (tBean.isTireError() && (currentTime - tBean.getTireAlarmLastTime()) >= alarmIntervalTime) {
        Timber.e("handleCmdAlarm ==== 该传感器上次记录有胎压报警 已经大于设置时间间隔 再报警一次");
        BigDecimal lastTireBD;// 获取最后一条胎压的数据
        // Unit setting 0 reads the kPa string, 1 the bar string, and any other value the psi
        // string; tireLow and tireHigh are compared with no conversion, so they must be in the
        // selected unit. new BigDecimal throws on a null or non-numeric string.
        if (SystemConfigUtil.getTpmsTireUnit() == 0) {
          lastTireBD = new BigDecimal(tBean.getLastTireKpa());
        } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
          lastTireBD = new BigDecimal(tBean.getLastTireBar());
        } else {
          lastTireBD = new BigDecimal(tBean.getLastTirePsi());
        }
        BigDecimal lowBD = new BigDecimal(tBean.getTireLow());
        BigDecimal highBD = new BigDecimal(tBean.getTireHigh());
        // If the flag is set but the value lies within [low, high], neither branch runs: nothing
        // is announced and the tire timestamp is left unchanged.
        if (lastTireBD.compareTo(lowBD) < 0) {
          // 报警 过低
          String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), tBean.getSensorPosition())
              + App.getInstance().getString(R.string.alarm_error_tag6);
          handleAlarm(tBean, R.string.alarm_error_title2, msg);
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              // The timestamp is written only after the alarm is sent, so the next interval counts
              // from this alarm.
              tBean.setTireAlarmLastTime(currentTime);
              realm.copyToRealmOrUpdate(tBean);
              Timber.e("handleCmdAlarm ==== 报警并更新上次胎压报警时间");
            }
          });
        } else if (lastTireBD.compareTo(highBD) > 0) {
          // 报警 过高
          String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), tBean.getSensorPosition())
              + App.getInstance().getString(R.string.alarm_error_tag7);
          handleAlarm(tBean, R.string.alarm_error_title2, msg);
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              tBean.setTireAlarmLastTime(currentTime);
              realm.copyToRealmOrUpdate(tBean);
              Timber.e("handleCmdAlarm ==== 报警并更新上次胎压报警时间");
            }
          });
        }
      } else {
        Timber.e("handleCmdAlarm ==== 该传感器上次记录没有胎压报警 或者还在间隔范围内 不报警");
      }

      // Temperature and battery are checked independently of pressure, so one call can raise up to
      // three alarms for the same tire, each with its own timestamp.
      if (tBean.isTempError() && (currentTime - tBean.getTempAlarmLastTime()) >= alarmIntervalTime) {
        Timber.e("handleCmdAlarm ==== 该传感器上次记录有温度报警 已经大于设置时间间隔 再报警一次");
        String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), tBean.getSensorPosition())
            + App.getInstance().getString(R.string.alarm_error_tag3);
        handleAlarm(tBean, R.string.alarm_error_title3, msg);

        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            tBean.setTempAlarmLastTime(currentTime);
            realm.copyToRealmOrUpdate(tBean);
            Timber.e("handleCmdAlarm ==== 报警并更新上次温度报警时间");
          }
        });
      } else {
        Timber.e("handleCmdAlarm ==== 该传感器上次记录没有温度报警 或者还在间隔范围内 不报警");
      }

      // The battery fault's last-alarm time is kept in the BarAlarmLastTime field.
      if (tBean.isBatError() && (currentTime - tBean.getBarAlarmLastTime()) >= alarmIntervalTime) {
        Timber.e("handleCmdAlarm ==== 该传感器上次记录有电量报警 已经大于设置时间间隔 再报警一次");
        String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), tBean.getSensorPosition())
            + App.getInstance().getString(R.string.alarm_error_tag4);
        handleAlarm(tBean, R.string.alarm_error_title4, msg);

        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            tBean.setBarAlarmLastTime(currentTime);
            realm.copyToRealmOrUpdate(tBean);
            Timber.e("handleCmdAlarm ==== 报警并更新上次电量报警时间");
          }
        });
      } else {
        Timber.e("handleCmdAlarm ==== 该传感器上次记录没有电量报警 或者还在间隔范围内 不报警");
      }

      // Closed here and in the else branch rather than once after the if, since each branch ends
      // the method's Realm use.
      realm.close();
    } else {
      Timber.e("handleCmdAlarm ==== 该传感器最后一条记录已超过10分钟  不做处理");
      realm.close();
    }
    Timber.i("handleCmdAlarm ==== 报警间隔  处理是否需要报警 ==============  结束");
  }

  /**
   * 处理报警信息
   */
  public static void handleCmdAlarmList(final long carId) {
    Timber.i("handleCmdAlarmList ==== 报警间隔  处理是否需要报警 ==============  开始");
    // 绑定时候不报警
    if (TpmsCmdUtils.isSensorLearn()) {
      Timber.i("handleCmdAlarmList ==== 报警间隔  在绑定页  不做处理");
      return;
    }

    Realm realm = Realm.getDefaultInstance();
    CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
    final RealmList<CarTireEntity> carTireEntityList = carEntity.getTires();
    // Current time and interval are computed once for the whole loop, so every tire in one call is
    // measured against the same instant.
    long currentTime = System.currentTimeMillis();
    long timeUnit = 1000 * 60; // ms
    long alarmIntervalTime = timeUnit * SystemConfigUtil.getTpmsAlarmInterval();
    for (int i = 0; i < carTireEntityList.size(); i++) {
      // Tires with a blank kPa reading are skipped whatever unit is selected, which also keeps the
      // BigDecimal parsing below from meeting an empty string.
      if (!StringUtils.isTrimEmpty(carTireEntityList.get(i).getLastTireKpa())) {

        // Taken per tire, while currentTime above is shared and is the value stored as the
        // last-alarm time.
        long nowMills = TimeUtils.getNowMills();
        // 距最后一条记录的秒数
        long lastTimeSeconds = ValueHelper.elapsedTimeUnits(carTireEntityList.get(i), nowMills, 1000L);
        if (lastTimeSeconds < 600L) {

          if (carTireEntityList.get(i).isTireError() && (currentTime - carTireEntityList.get(i).getTireAlarmLastTime()) >= alarmIntervalTime) {
            Timber.e("handleCmdAlarmList ==== 该传感器上次记录有胎压报警 已经大于设置时间间隔 再报警一次");
            BigDecimal lastTireBD;// 获取最后一条胎压的数据
            if (SystemConfigUtil.getTpmsTireUnit() == 0) {
              lastTireBD = new BigDecimal(carTireEntityList.get(i).getLastTireKpa());
            } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
              lastTireBD = new BigDecimal(carTireEntityList.get(i).getLastTireBar());
            } else {
              lastTireBD = new BigDecimal(carTireEntityList.get(i).getLastTirePsi());
            }
            BigDecimal lowBD = new BigDecimal(carTireEntityList.get(i).getTireLow());
            BigDecimal highBD = new BigDecimal(carTireEntityList.get(i).getTireHigh());
            if (lastTireBD.compareTo(lowBD) < 0) {
              // 报警 过低
              String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), carTireEntityList.get(i).getSensorPosition())
                  + App.getInstance().getString(R.string.alarm_error_tag6);
              handleAlarm(carTireEntityList.get(i), R.string.alarm_error_title2, msg);

              // The loop index is copied to a final local because the anonymous Transaction can
              // only capture effectively final variables.
              final int finalI = i;
              realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                  carTireEntityList.get(finalI).setTireAlarmLastTime(currentTime);
                  realm.copyToRealmOrUpdate(carTireEntityList.get(finalI));
                  Timber.e("handleCmdAlarmList ==== 报警并更新上次胎压报警时间");
                }
              });
            } else if (lastTireBD.compareTo(highBD) > 0) {
              // 报警 过高
              String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), carTireEntityList.get(i).getSensorPosition())
                  + App.getInstance().getString(R.string.alarm_error_tag7);
              handleAlarm(carTireEntityList.get(i), R.string.alarm_error_title2, msg);
              final int finalI1 = i;
              realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                  carTireEntityList.get(finalI1).setTireAlarmLastTime(currentTime);
                  realm.copyToRealmOrUpdate(carTireEntityList.get(finalI1));
                  Timber.e("handleCmdAlarmList ==== 报警并更新上次胎压报警时间");
                }
              });
            }
          } else {
            Timber.e("handleCmdAlarmList ==== 该传感器上次记录没有胎压报警 或者还在间隔范围内 不报警");
          }

          if (carTireEntityList.get(i).isTempError() && (currentTime - carTireEntityList.get(i).getTempAlarmLastTime()) >= alarmIntervalTime) {
            Timber.e("handleCmdAlarmList ==== 该传感器上次记录有温度报警 已经大于设置时间间隔 再报警一次");
            String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), carTireEntityList.get(i).getSensorPosition())
                + App.getInstance().getString(R.string.alarm_error_tag3);
            handleAlarm(carTireEntityList.get(i), R.string.alarm_error_title3, msg);
            final int finalI3 = i;
            realm.executeTransaction(new Realm.Transaction() {
              @Override
              public void execute(Realm realm) {
                carTireEntityList.get(finalI3).setTempAlarmLastTime(currentTime);
                realm.copyToRealmOrUpdate(carTireEntityList.get(finalI3));
                Timber.e("handleCmdAlarmList ==== 报警并更新上次温度报警时间");
              }
            });
          } else {
            Timber.e("handleCmdAlarmList ==== 该传感器上次记录没有温度报警 或者还在间隔范围内 不报警");
          }

          if (carTireEntityList.get(i).isBatError() && (currentTime - carTireEntityList.get(i).getBarAlarmLastTime()) >= alarmIntervalTime) {
            Timber.e("handleCmdAlarmList ==== 该传感器上次记录有电量报警 已经大于设置时间间隔 再报警一次");
            String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), carTireEntityList.get(i).getSensorPosition())
                + App.getInstance().getString(R.string.alarm_error_tag4);
            handleAlarm(carTireEntityList.get(i), R.string.alarm_error_title4, msg);
            final int finalI5 = i;
            realm.executeTransaction(new Realm.Transaction() {
              @Override
              public void execute(Realm realm) {
                carTireEntityList.get(finalI5).setBarAlarmLastTime(currentTime);
                realm.copyToRealmOrUpdate(carTireEntityList.get(finalI5));
                Timber.e("handleCmdAlarmList ==== 报警并更新上次电量报警时间");
              }
            });
          } else {
            Timber.e("handleCmdAlarmList ==== 该传感器上次记录没有电量报警 或者还在间隔范围内 不报警");
          }
        } else {
          Timber.e("handleCmdAlarmList ==== 该传感器最后一条记录已超过10分钟  不做处理");
        }
      }
    }

    // One Realm instance covers the lookup, the loop and every transaction, and is closed once
    // after all tires are processed.
    realm.close();
    Timber.i("handleCmdAlarmList ==== 报警间隔  处理是否需要报警 ==============  结束");
  }

  /**
   * 处理报警信息
   */
  public static void updateCarCmdAlarm(final CarTireEntity tBean) {
    Timber.i("updateCarCmdAlarm ==== 修改信息查询  处理是否需要报警 ==============  开始");
    // Assigned but not read in this method; no timestamps are written here.
    long currentTime = System.currentTimeMillis();

    Realm realm = Realm.getDefaultInstance();

    BigDecimal lastTireBD;// 获取最后一条胎压的数据
    if (SystemConfigUtil.getTpmsTireUnit() == 0) {
      lastTireBD = new BigDecimal(tBean.getLastTireKpa());
    } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
      lastTireBD = new BigDecimal(tBean.getLastTireBar());
    } else {
      lastTireBD = new BigDecimal(tBean.getLastTirePsi());
    }
    BigDecimal lowBD = new BigDecimal(tBean.getTireLow());
    BigDecimal highBD = new BigDecimal(tBean.getTireHigh());
    // Below the low limit or above the high limit sets tireError; a value within [low, high]
    // clears it, and the clearing transaction only runs when the flag was set.
    if (lastTireBD.compareTo(lowBD) < 0) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          tBean.setTireError(true);
          realm.copyToRealmOrUpdate(tBean);
          Timber.e("updateCarCmdAlarm ==== 报警并更新上次胎压报警时间");
        }
      });
    } else if (lastTireBD.compareTo(highBD) > 0) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          tBean.setTireError(true);
          realm.copyToRealmOrUpdate(tBean);
          Timber.e("updateCarCmdAlarm ==== 报警并更新上次胎压报警时间");
        }
      });
    } else if (tBean.isTireError()) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          tBean.setTireError(false);
          realm.copyToRealmOrUpdate(tBean);
        }
      });
    }

    // Temperature unit 0 uses the stored Celsius reading; any other value converts that Celsius
    // string with temp_C_F, so the temp threshold must be in the selected unit.
    String lastTempStr;
    if (SystemConfigUtil.getTpmsTempUnit() == 0) {
      lastTempStr = tBean.getLastTempC();
    } else {
      lastTempStr = TpmsCmdUtils.temp_C_F(tBean.getLastTempC());
    }
    BigDecimal lastTempStrBD = new BigDecimal(lastTempStr);
    BigDecimal tempStrBD = new BigDecimal(tBean.getTemp());
    // Only an upper limit exists for temperature: a reading strictly above getTemp sets tempError,
    // and a reading equal to it does not.
    if (lastTempStrBD.compareTo(tempStrBD) > 0) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          tBean.setTempError(true);
          realm.copyToRealmOrUpdate(tBean);
        }
      });
    } else if (tBean.isTempError()) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          tBean.setTempError(false);
          realm.copyToRealmOrUpdate(tBean);
        }
      });
    }

    realm.close();
    Timber.i("updateCarCmdAlarm ==== 修改信息查询  处理是否需要报警 ==============  结束");
  }

  /**
   * 处理报警信息
   */
  public static void updateCarCmdAlarmList(final long carId) {
    Timber.i("updateCarCmdAlarmList ==== 修改信息查询  处理是否需要报警 ==============  开始");

    Realm realm = Realm.getDefaultInstance();
    CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
    final RealmList<CarTireEntity> carTireEntityList = carEntity.getTires();
    for (int i = 0; i < carTireEntityList.size(); i++) {
      // Tires without a kPa reading keep their existing flags, since nothing inside this check
      // runs for them.
      if (!StringUtils.isTrimEmpty(carTireEntityList.get(i).getLastTireKpa())) {

        String lastTireBD;// 获取最后一条胎压的数据
        if (SystemConfigUtil.getTpmsTireUnit() == 0) {
          lastTireBD = carTireEntityList.get(i).getLastTireKpa();
        } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
          lastTireBD = carTireEntityList.get(i).getLastTireBar();
        } else {
          lastTireBD = carTireEntityList.get(i).getLastTirePsi();
        }
        // The selected-unit pressure string and the low and high limits are passed as strings; the
        // comparison is done inside isTireAlarm.
        if (TpmsCmdUtils.isTireAlarm(lastTireBD, carTireEntityList.get(i).getTireLow(), carTireEntityList.get(i).getTireHigh())) {
          final int finalI1 = i;
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              CarTireEntity carTireEntity = carTireEntityList.get(finalI1);
              carTireEntity.setTireError(true);
              realm.copyToRealmOrUpdate(carTireEntity);
              Timber.e("updateCarCmdAlarmList ==== 报警并更新上次胎压报警时间");
            }
          });
        } else {
          final int finalI = i;
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              CarTireEntity carTireEntity = carTireEntityList.get(finalI);
              carTireEntity.setTireError(false);
              realm.copyToRealmOrUpdate(carTireEntity);
              Timber.e("updateCarCmdAlarmList ==== 报警并更新上次胎压报警时间");
            }
          });
        }

        String lastTempStr;
        // Unit 0 reads the stored Celsius value; any other value reads the stored Fahrenheit field
        // directly rather than converting the Celsius one.
        if (SystemConfigUtil.getTpmsTempUnit() == 0) {
          lastTempStr = carTireEntityList.get(i).getLastTempC();
        } else {
          lastTempStr = carTireEntityList.get(i).getLastTempF();
        }
        if (TpmsCmdUtils.isTempAlarm(lastTempStr, carTireEntityList.get(i).getTemp())) {
          final int finalI1 = i;
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              CarTireEntity carTireEntity = carTireEntityList.get(finalI1);
              carTireEntity.setTempError(true);
              realm.copyToRealmOrUpdate(carTireEntity);
              Timber.e("updateCarCmdAlarmList ==== 报警并更新上次温度报警时间");
            }
          });
        } else {
          final int finalI1 = i;
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              CarTireEntity carTireEntity = carTireEntityList.get(finalI1);
              carTireEntity.setTempError(false);
              realm.copyToRealmOrUpdate(carTireEntity);
              Timber.e("updateCarCmdAlarmList ==== 报警并更新上次温度报警时间");
            }
          });
        }

      }
    }

    // Closed after the loop; all transactions above ran on this one instance.
    realm.close();
    Timber.i("updateCarCmdAlarmList ==== 修改信息查询  处理是否需要报警 ==============  结束");
  }

  /**
   * 报警提示
   */
  public static void alarmError(CarEntity carEntity, int carTire) {
    String msg = String.format(App.getInstance().getString(R.string.alarm_tag1), carTire)
        + App.getInstance().getString(R.string.alarm_error_tag5);
    // Sends directly through NotificationHelper without reading the voice or push settings, unlike
    // handleAlarm.
    NotificationHelper.showNotification(App.getInstance(), App.getInstance().getString(R.string.alarm_error_title5), carEntity.getName() + "：" + msg);
  }
}

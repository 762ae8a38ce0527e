/*
 * Static helpers for a tire-pressure monitoring feature turn raw sensor bytes into decimal strings
 * for pressure, temperature and battery, convert between kPa, bar and psi and between Fahrenheit
 * and Celsius, and compare readings against limits to raise alarms. Most results are decimal
 * strings built with Arith, so decoded values can go straight into the unit converters and then
 * into the alarm checks, which parse them again. No state is held: getCurrentTireMax reads the
 * configured unit from SystemConfigUtil, and isSensorLearn asks ActivityManager which screen is
 * showing.
 */
package com.prividor.carcheck.tpms.utils;

import app.text.ValueHelper;

import android.content.Context;

import com.prividor.carcheck.R;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn1Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn2Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn3Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn4Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn5Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn6Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn7Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn8Activity;
import com.prividor.carcheck.tpms.ui.setting.sensor.SensorLearn9Activity;
import com.belratro.common.utils.Arith;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import java.math.BigDecimal;

public class TpmsCmdUtils {
    /**
     * Walks the digits from right to left, adding each digit times 16 raised to its position, so
     * "1F" gives 15 + 1*16 = 31; an empty string gives 0.
     */
    public static int hexStringToDec(String hex) {
        hex = hex.toUpperCase();
        int length = hex.length();
        int result = 0;
        for (int i = length; i > 0; --i) {
            char c = hex.charAt(i - 1);
            // After upper-casing, '0' to '9' lose 48 and every other character loses 55, so 'A'
            // becomes 10 and 'F' becomes 15.
            int algorism = (c >= 48) && (c <= 57) ? (c - 48) : (c - 55);
            result = (int) (Math.pow((double) 16, (double) (length - i)) * algorism + result);
        }
        return result;
    }

    /**
     * The hex forms of the four bytes are handed to concatFour in argument order, so byte0 leads
     * the ID.
     */
    public static String getSensorId(byte byte0, byte byte1, byte byte2, byte byte3) {
        return ValueHelper.concatFour(HexDump.toHexString(byte0), HexDump.toHexString(byte1), HexDump.toHexString(byte2), HexDump.toHexString(byte3));
    }

    /**
     * Elapsed seconds are matched against growing thresholds, with a month taken as 30 days and a
     * year as 365; each branch truncates by its unit, so 7,200 seconds gives 2 through car_time3.
     * A timestamp in the future gives a negative value and lands in the first branch.
     */
    public static String getTimeAgo(Context context, long timestamp) {
        long timeAgo = (System.currentTimeMillis() - timestamp) / 1000;

        long minutesAgo = 60;
        long hourAgo = minutesAgo * 60;
        long dayAgo = hourAgo * 24;
        long monthAgo = dayAgo * 30;
        long yearAgo = dayAgo * 365;

        if (timeAgo < minutesAgo) {
            return context.getString(R.string.car_time1);
        } else if (timeAgo < hourAgo) {
            return String.format(context.getString(R.string.car_time2), timeAgo / minutesAgo);
        } else if (timeAgo < dayAgo) {
            return String.format(context.getString(R.string.car_time3), timeAgo / hourAgo);
        } else if (timeAgo < monthAgo) {
            return String.format(context.getString(R.string.car_time4), timeAgo / dayAgo);
        } else if (timeAgo < yearAgo) {
            return String.format(context.getString(R.string.car_time5), timeAgo / monthAgo);
        } else {
            return String.format(context.getString(R.string.car_time6), timeAgo / yearAgo);
        }
    }

    /**
     * Long.parseLong with radix 16 also accepts a leading sign, so "-1F" counts as hex, while
     * digit strings too large for a long fail and return false.
     */
    public static boolean isHexString(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        try {
            Long.parseLong(value, 16);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The length test comes first, so null or a string that is not exactly eight characters
     * returns false without parsing.
     */
    public static boolean is8ByteHexString(String value) {
        if (value != null && value.length() == 8) {
            return isHexString(value);
        }
        return false;
    }

    /**
     * Each line queries the ActivityManager singleton again and ORs in the result, so the method
     * is true when the app is in the foreground and the resumed activity is any one of the nine
     * learn screens.
     */
    public static boolean isSensorLearn() {
        boolean sensorLearn = ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn1Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn2Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn3Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn4Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn5Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn6Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn7Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn8Activity);
        sensorLearn |= ActivityManager.getInstance().isForeground() && (ActivityManager.getInstance().getResumedActivity() instanceof SensorLearn9Activity);
        return sensorLearn;
    }

    /**
     * Only state codes 0x02 and 0x06 count as a leak.
     */
    public static boolean isLeakAlarm(int alarmState) {
        if (alarmState == 0x02 || alarmState == 0x06) {
            return true;
        }
        return false;
    }

    /**
     * Only state code 0x0B counts as a battery alarm here; the String overload checks a voltage
     * instead.
     */
    public static boolean isBatteryAlarm(int alarmState) {
        if (alarmState == 0x0B) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the low nibble, so 0xA3 gives 3.
     */
    public static int getModeState0x0F(byte modeState) {
        return modeState & 0x0F;
    }

    /**
     * The byte is sign-extended to an int, but the 0xF0 mask drops the extra bits, so 0xA3 becomes
     * 0xA0 and then 10 after the shift.
     */
    public static int getModeState0xF0(byte modeState) {
        return (modeState & 0xF0) >> 4;
    }

    /**
     * Reads a two-digit hex string as a two's-complement byte, so "FF" gives 255 - 256 = -1 and
     * "7F" stays 127.
     */
    public static int hexStringToSignedDec(String hex) {
        int realData;
        int data = Integer.parseInt(hex, 16);
        if (data > 127) {
            realData = data - 256;
        } else {
            realData = data;
        }
        return realData;
    }

    /**
     * Java bytes are signed, so the text runs from -128 to 127 with no scaling.
     */
    public static String getTemp(byte byte0) {
        return String.valueOf(byte0);
    }

    /**
     * hexStringToDec treats the hex form of the byte as unsigned, and that count is scaled by 3.14
     * and rounded to a whole number, so 0x64 = 100 gives 314.
     */
    public static String tireKpa(byte byte0) {
        int flag = hexStringToDec(HexDump.toHexString(byte0));
        String mul = Arith.mul(String.valueOf(flag), "3.14");
        return Arith.round(mul, 0);
    }

    /**
     * The unsigned value is divided by 100 to two places and offset by 1.22, so 0x64 gives 1.00 +
     * 1.22 = 2.22, which isBatteryAlarm(String) would flag because it is below 2.4.
     */
    public static String getBattery(byte byte0) {
        int flag = hexStringToDec(HexDump.toHexString(byte0));
        String div = Arith.div(String.valueOf(flag), "100", 2);
        String batt = Arith.add(div, "1.22");
        return batt;
    }

    /**
     * Ten-byte frames carry the temperature in byte 9 and other frames carry it in byte 8; the
     * byte is read as signed before it is decoded.
     */
    public static String getDirectTemp(byte[] byte0s) {
        int tempFlag;
        if (byte0s.length == 10) {
            tempFlag = hexStringToSignedDec(HexDump.toHexString(byte0s[9]));
        } else {
            tempFlag = hexStringToSignedDec(HexDump.toHexString(byte0s[8]));
        }
        // Odd raw values encode a negative temperature
        if ((tempFlag & 1) == 0) {
            // An even raw value is simply halved, so 40 gives 20; an odd value drops its low bit,
            // halves and negates, so 41 gives -20.
            String div = Arith.div(String.valueOf(tempFlag), "2");
            return div;
        } else {
            String sub = Arith.sub(String.valueOf(tempFlag), "1");
            String div = Arith.div(sub, "2");
            String mul = Arith.mul(div, "-1");
            return mul;
        }
    }

    /**
     * For ten-byte frames, byte 6 supplies the low seven bits and byte 7 the high seven bits, then
     * 100 is subtracted; 0x2C and 0x01 give 44 + 128 = 172, so 72. This branch has no floor at
     * zero.
     */
    public static String getDirectTireKpa(byte[] byte0s) {
        if (byte0s.length == 10) {
            int low = hexStringToDec(HexDump.toHexString(byte0s[6]));
            low = low % 128;
            int high = hexStringToDec(HexDump.toHexString(byte0s[7]));
            high = high % 128;
            int value = low + high * 128;
            String sub = Arith.sub(String.valueOf(value), "100");
            return sub;
        } else {
            // Shorter frames use only the low seven bits of byte 6, and any value of 100 or less
            // reports "0".
            int value = hexStringToDec(HexDump.toHexString(byte0s[6]));
            value = value % 128;
            if (value <= 100) {
                return "0";
            } else {
                String sub = Arith.sub(String.valueOf(value), "100");
                return sub;
            }
        }
    }

    /**
     * The same 14-bit assembly as the ten-byte pressure is divided by 1000 to two places, so 0x2C
     * and 0x17 give 44 + 23*128 = 2988, which is 2.988 before the two-place rounding.
     */
    public static String getDirectBattery(byte byte0, byte byte1) {
        int low = hexStringToDec(HexDump.toHexString(byte0));
        low = low % 128;
        int high = hexStringToDec(HexDump.toHexString(byte1));
        high = high % 128;
        int value = low + high * 128;
        String div = Arith.div(String.valueOf(value), "1000", 2);
        return div;
    }

    /**
     * 32 psi times 6.8947 is 220.63, which gives 221 kPa.
     */
    public static String tire_Psi_Kpa(String tire) {
        String mul = Arith.mul(tire, "6.8947");
        String round = Arith.round(mul, 0);
        return round;
    }

    /**
     * Rounds to whole kPa before dividing, so 32 psi becomes 221 and then 2.21 bar.
     */
    public static String tire_Psi_Bar(String tire) {
        String mul = Arith.mul(tire, "6.8947");
        String round = Arith.round(mul, 0);
        String div = Arith.div(round, "100", 2);
        return div;
    }

    public static String temp_F_C(String temp) {
        // Math.round rounds halves upward, so 100 F gives 37.78 and then 38.
        int ceil = (int) Math.round((Double.parseDouble(temp) - 32.0) * 5.0 / 9.0);
        return String.valueOf(ceil);
    }

    public static String temp_C_F(String temp) {
        // 38 C gives 100.4, which becomes 100 F.
        double m = Math.round(Double.parseDouble(temp) * 9.0 / 5.0 + 32.0);
        return String.valueOf((int) m);
    }

    public static String tire_Kpa_Psi2(String kpa) {
        Double kpaTemp = Double.parseDouble(kpa);
        kpaTemp = kpaTemp / 6.8947;
        // String.format follows the default locale, so the decimal separator can differ from the
        // "." that the Arith variant returns.
        return String.format("%.1f", kpaTemp);
    }

    public static String tire_Kpa_Psi(String kpa) {
        // Only the exact text "0" takes this shortcut; "0.0" still goes through the division.
        if (kpa.equals("0")) {
            return "0";
        }
        return Arith.div(kpa, "6.8947", 1);
    }

    public static String tire_Kpa_Bar2(String kpa) {
        Double kpaTemp = Double.parseDouble(kpa);
        kpaTemp = kpaTemp / 100;
        return String.format("%.2f", kpaTemp);
    }

    public static String tire_Kpa_Bar(String kpa) {
        return Arith.div(kpa, "100", 2);
    }

    /**
     * Converts to kPa rounded to two places, then to psi with one place, so 2.2 bar gives 220 and
     * then 31.9.
     */
    public static String tire_Bar_Psi(String bar) {
        if (bar.equals("0")) {
            return "0";
        }

        String mul = Arith.mul(bar, "100");
        mul = Arith.round(mul, 2);
        String bartoKpa = Arith.div(mul, "6.8947", 1);
        return bartoKpa;
    }

    public static String tire_Bar_Kpa(String bar) {
        String mul = Arith.mul(bar, "100");
        String bartoKpa = Arith.round(mul, 0);
        return bartoKpa;
    }

    /**
     * Unit code 0 selects kPa, 1 selects bar, and any other code selects psi.
     */
    public static String getCurrentTireMax() {
        if (SystemConfigUtil.getTpmsTireUnit() == 0) {
            return TpmsCmdUtils.getDefaultKpa();
        } else if (SystemConfigUtil.getTpmsTireUnit() == 1) {
            return TpmsCmdUtils.getDefaultBar();
        } else {
            return TpmsCmdUtils.getDefaultPsi();
        }
    }

    public static String getDefaultKpa() {
        return "1240";
    }

    public static String getDefaultBar() {
        // 1240 kPa is 12.40 bar, which rounds to 12.
        return Arith.round(TpmsCmdUtils.tire_Kpa_Bar(TpmsCmdUtils.getDefaultKpa()), 0);
    }

    public static String getDefaultPsi() {
        // 1240 / 6.8947 is 179.8 to one place, which rounds to 180.
        return Arith.round(TpmsCmdUtils.tire_Kpa_Psi(TpmsCmdUtils.getDefaultKpa()), 0);
    }

    /**
     * Raises an alarm only when the reading is strictly outside min and max, so a reading equal to
     * a bound passes. BigDecimal.compareTo ignores scale, so "2.0" equals "2", while non-numeric
     * text throws NumberFormatException.
     */
    public static boolean isTireAlarm(String insufficient, String min, String max) {
        BigDecimal insufficientDouble = new BigDecimal(insufficient);
        BigDecimal minDouble = new BigDecimal(min);
        BigDecimal maxDouble = new BigDecimal(max);
        if (insufficientDouble.compareTo(minDouble) < 0 || insufficientDouble.compareTo(maxDouble) > 0) {
            return true;
        }
        return false;
    }

    public static boolean isBatteryAlarm(String battery) {
        double batteryDouble = Double.parseDouble(battery);
        // The threshold is strict, so exactly 2.4 does not raise an alarm.
        if (batteryDouble < 2.4) {
            return true;
        }
        return false;
    }

    public static boolean isTempAlarm(String temp, String max) {
        BigDecimal maxDouble = new BigDecimal(max);
        BigDecimal tempDouble = new BigDecimal(temp);
        // Only a temperature strictly above max raises an alarm.
        if (tempDouble.compareTo(maxDouble) > 0) {
            return true;
        }
        return false;
    }
}

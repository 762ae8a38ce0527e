/*
 * Shows the version data of the connected VCI and drives VCI software and stimulate-data upgrades
 * over BLE. A 10 13 command reads the versions; device replies arrive as NotifyDataEvent, are
 * unwrapped, and go to VerInfoHandler as message 100, which updates the screen, saves the versions
 * through SystemConfigUtil and may ask the presenter for a newer package. An upgrade downloads the
 * package, sends a 2A handshake with a random file id, the size, a CRC32 and the name, then sends
 * 96-byte 2B packets, each only after the device acknowledges the previous packet index.
 * Write-success events arm 3-second retry timers using the shared message field, and every
 * received reply clears them. The 112x commands travel in the V1 frame and the 622x commands in
 * the V2 frame.
 */
package com.prividor.carcheck.ui.activity.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityVersionInfoBinding;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.prividor.carcheck.event.ble.CallbackDataEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.data.VersionInfoPresenter;
import com.prividor.carcheck.mvp.data.VersionInforCovenant;
import com.prividor.carcheck.utils.CRCUtils;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.FileReaderUtils;
import com.prividor.carcheck.utils.RandomUtils;
import com.prividor.carcheck.utils.StringUtil;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Acts as the MVP view for version queries and also listens to app foreground/background changes,
 * so one instance owns both the UI and the whole transfer state machine.
 */
public class VersionInfoActivity extends BaseMvpActivity<ActivityVersionInfoBinding, VersionInfoPresenter> implements VersionInforCovenant.MvpView, HandlerAction, Utils.OnAppStatusChangedListener, ActivityManager.ApplicationLifecycleCallback {

    private static final String TAG = "VersionInfoActivity";

    /**
     * Downloaded package file; set in the 2A step and read again when the packet count is
     * computed, so the handshake must run before any 2B step.
     */
    private File file;
    /**
     * Set once the packet whose number equals totalPackagNum has been sent; the next 2B reply then
     * ends the transfer instead of sending more data.
     */
    private boolean isLastPacket;
    /**
     * Total packet count as a hex string, used both inside every 2B command and to detect the last
     * packet by string equality with the next packet number.
     */
    private String totalPackagNum;
    /**
     * Absolute path of the package under the app's external Downloads directory; it is rebuilt on
     * every successful package query and deleted after a successful upgrade.
     */
    private String fileDir;
    /**
     * Set when the device confirms a 61 02 cancel; pending 2B replies and retry timers check it
     * and stop sending. It is reset whenever a new progress popup opens.
     */
    private boolean isCancel;

    /**
     * Latest package description from the server; its type (3 for stimulate data) chooses between
     * the 112 and 622 command families.
     */
    SoftWareInfo softWareInfo;

    /**
     * Whole package as a hex string, two characters per byte, so every 96-byte packet is a
     * 192-character slice.
     */
    private String stringFile;
    /**
     * Random file id sent in the 2A handshake; the 2B packets carry this value plus one instead.
     */
    private String randomValue;
    private String randomValueAndOne;

    /**
     * First connected BLE device found when the view starts, or null; a failed connection event
     * clears it, which blocks further reads and upgrades.
     */
    private BleDevice connectDevice;

    /**
     * Receives decoded replies (what 100) and retry/timeout messages (101, 102, 103, 201).
     */
    private VerInfoHandler mainHandler;
    /**
     * Last command built by delayedSendData; dataSendEvent re-queues this same object as the retry
     * when no reply comes within 3 seconds.
     */
    private Message message;
    /**
     * Non-null only while an upgrade progress popup is open; several branches use this to choose
     * between closing it and calling hide().
     */
    private LoadindCandelPopup loadingPopup;
    /**
     * Set when the app or this activity goes to the background during an upgrade.
     */
    private boolean isBackground;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected VersionInfoPresenter createPresenter() {
        return new VersionInfoPresenter(this);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The handler must exist before the first BLE event arrives, since dataReceivedEvent and
        // dataSendEvent post to it without a null check.
        mainHandler = new VerInfoHandler(this);
        AppUtils.registerAppStatusChangedListener(this);
        ActivityManager.getInstance().registerApplicationLifecycleCallback(this);

        // Only the first connected device is used; if the list is empty connectDevice stays null
        // and both buttons just show the not-connected toast.
        List<BleDevice> allConnectedDevice = BluetoothDeviceManager.getInstance().getAllConnectedDevice();
        if (allConnectedDevice != null && allConnectedDevice.size() > 0) {
            connectDevice = allConnectedDevice.get(0);
            Log.i("BLE", "VersionInfoActivity -- 当前连接设备" + connectDevice.getName());
        }

        viewBinding.rtvRead.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (connectDevice != null) {
                    showLoading(getStringSource(R.string.loading_zzdq));
                    // Two payload bytes, 10 13, form the version-read request; its reply is parsed
                    // by the 10 13 branch of VerInfoHandler.
                    byte[] bytes = VCICmdUtils.send_V1_00("10 13", 2);
                    BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
                } else {
                    showToast(R.string.pro_ble_not);
                }
            }
        });

        viewBinding.rtvVciUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (connectDevice == null) {
                    showToast(R.string.pro_ble_not);
                    return;
                }
                //请求服务器，获取VCI最新软件信息，传参激励=false
                mvpPresenter.getPackge(1, SystemConfigUtil.getVciHardVer(), SystemConfigUtil.getVciBootVer(), "", false);
            }
        });

        //请求服务器，获取激励最新软件信息，传参激励=false
        mvpPresenter.getPackge(3, "", "", SystemConfigUtil.getVciStimulateCode(), false);

    }


    /**
     * For type 3, isStimulate separates the silent startup query (store the version) from the
     * query made after a version read (prompt to upgrade). Otherwise both versions are parsed as
     * hex and compared, e.g. device 0102 (258) against server 0103 (259) prompts for an upgrade.
     */
    @Override
    public void onGetPackgeSuccess(BaseModel<SoftWareInfo> baseModel, boolean isStimulate) {
        softWareInfo = baseModel.getData();
        // The local file name is the server file name plus its suffix, and
        // startSendFileTransfer112AData later reads the file back by that same name.
        fileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + softWareInfo.getFileName() + "." + softWareInfo.getSuffix();
        //激励码获取的版本
        if (softWareInfo.getType() == 3) {
            if (isStimulate) {
                showUpgradeHintPopup(1);
            } else {
                SystemConfigUtil.setVciDateVer(softWareInfo.getVersionNumber());
            }
        } else {
            if (CmdUtils.hexStringToDecLong(SystemConfigUtil.getVciSoftVer()) < CmdUtils.hexStringToDecLong(softWareInfo.getVersionNumber())) {
                showUpgradeHintPopup(2);
            } else {
                showToast(R.string.pro_zxbb);
            }
        }

    }

    @Override
    public void onGetPackgeFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.version_info_title);
    }

    /**
     * The HandlerAction methods all delegate to HandlerActionHelper; postDelayed from here is how
     * delayedSendData and the download callback schedule BLE writes.
     */
    @Override
    public Handler getHandler() {
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }

    /**
     * 展示固件升级对话框
     */
    private void showUpgradeHintPopup(int type) {
        new MessageDialog.Builder(mContext).setTitle(getString(R.string.vci_popup_title))
                .setMessage(type == 1 ? getStringSource(R.string.vci_popup_jili_content) : getStringSource(R.string.vci_popup_vci_content))
                .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        Log.d(TAG, "onCancel: 取消升级");
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (connectDevice != null) {
                            fileStateManager(softWareInfo.getFileUrl());
                            Log.d(TAG, "onConfirm: 开始" + (type == 1 ? "激励" : "VCI") + "升级");
                        } else {
                            showToast(R.string.pro_ble_not);
                        }
                    }
                }).show();
    }

    /**
     * 下载升级文件，下载完成后开始文件传输
     *
     * @param url 文件地址
     */
    private void fileStateManager(String url) {
        showUpgradeProgressPopup(false);
        EasyHttp.download(this).method(HttpMethod.GET).file(new File(fileDir)).url(url)
                .md5(softWareInfo.getMd5()).listener(new OnDownloadListener() {
                    @Override
                    public void onByte(File file, long curByte, long totalByte) {
                        OnDownloadListener.super.onByte(file, curByte, totalByte);
                    }

                    @Override
                    public void onComplete(File file) {
                        Log.i(TAG, "onComplete: 下载完成：" + file.getPath());
                        // Waits 1.5 s, then starts the handshake; stimulate packages (type 3) use
                        // the 622A command and all others 112A.
                        postDelayed(() -> startSendFileTransfer112AData(softWareInfo.getType() == 3 ? "622A" : "112A"), 1500);
                    }

                    @Override
                    public void onEnd(File file) {
                        Log.i(TAG, "onEnd: 下载结束");
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        Log.i(TAG, "onError: 下载出错：" + e.getMessage());
                        // A failed download closes the progress popup so the user can retry from
                        // the upgrade prompt.
                        hideUpgradeProgressPopup();
                        showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        Log.i(TAG, "onProgress: " + String.format(getString(R.string.update_status_running), progress));
                    }

                    @Override
                    public void onStart(File file) {
                        Log.i(TAG, "onStart: 开始下载");
                    }

                }).start();

    }

    @Subscribe
    public void connectDevicesEvent(ConnectEvent connectEvent) {
        if (connectEvent == null) return;
        if (!connectEvent.isSuccess()) {
            connectDevice = null;
            hide();
            hideUpgradeProgressPopup();
        }
    }

    @Subscribe
    public void dataSendEvent(CallbackDataEvent callbackDataEvent) {
        if (callbackDataEvent == null) return;
        if (callbackDataEvent.isSuccess()) {
            if (callbackDataEvent.getData()[4] == 0x2B) {
                mainHandler.sendMessageDelayed(message, 3000);
            } else if (callbackDataEvent.getData()[4] == 0x03) {
                mainHandler.sendMessageDelayed(message, 3000);
            } else if (callbackDataEvent.getData()[4] == 0x10) {
                mainHandler.sendMessageDelayed(message, 3000);
            } else if (callbackDataEvent.getData()[3] == 0x61&& callbackDataEvent.getData()[4] == 0x02) {
                mainHandler.sendEmptyMessageDelayed(201,3000);
            }
        } else {
            showToast(R.string.pro_ble_not);
            hide();
            hideUpgradeProgressPopup();
        }
    }

    @Subscribe
    public void dataReceivedEvent(NotifyDataEvent notifyDataResultEvent) {
        if (notifyDataResultEvent != null && notifyDataResultEvent.getData() != null) {
            if (notifyDataResultEvent.getData().length < 4) {
                Log.e("BLE", "VersionInfoActivity -- 数据长度不足:" + HexDump.toHexString(notifyDataResultEvent.getData()));
                return;
            }
            byte[] resultBytes;
            // Byte 3 of the frame, read as 0–255, chooses the parser: 0x00–0x5F and 0x80–0xDF use
            // the V1 frame format and all other values use V2.
            long port = CmdUtils.hexStringToDecLong(HexDump.toHexString(notifyDataResultEvent.getData()[3]));
            long port_start1 = CmdUtils.hexStringToDecLong("00");
            long port_end1 = CmdUtils.hexStringToDecLong("5F");
            long port_start2 = CmdUtils.hexStringToDecLong("80");
            long port_end2 = CmdUtils.hexStringToDecLong("DF");
            if ((port >= port_start1 && port <= port_end1) || (port >= port_start2 && port <= port_end2)) {
                resultBytes = VCICmdUtils.BLE_Task_V1_00(notifyDataResultEvent.getData());
                Log.e("BLE", "VersionInfoActivity -- BLE_Task_V1_00 解析数据:" + HexDump.toHexString(resultBytes));
            } else {
                resultBytes = VCICmdUtils.BLE_Task_V2_00(notifyDataResultEvent.getData());
                Log.e("BLE", "VersionInfoActivity -- BLE_Task_V2_00 解析数据:" + HexDump.toHexString(resultBytes));
            }

            // After parsing, at least 6 bytes are needed so that stripping 2 header and 2 trailer
            // bytes leaves a 2-byte command code.
            if (resultBytes == null || resultBytes.length < 6) {
                Log.e("BLE", "VersionInfoActivity -- 解析数据长度不足");
                return;
            }

            byte[] toData = new byte[resultBytes.length - 4];
            System.arraycopy(resultBytes, 2, toData, 0, resultBytes.length - 4);

            // A reply arriving means the pending command was answered, so every retry and timeout
            // message on this handler is dropped before dispatching the reply.
            mainHandler.removeCallbacksAndMessages(null);
            Message message = new Message();
            message.what = 100;
            message.obj = toData;
            mainHandler.sendMessage(message);
        }
    }

    /**
     * Remembers the command as the retry message before the write happens, so dataSendEvent can
     * re-queue it once the write succeeds. The write itself runs on the HandlerAction handler
     * after the given delay.
     */
    private void delayedSendData(byte[] bytes, int msgWhat, long time) {
        message = new Message();
        message.what = msgWhat;
        message.obj = bytes;
        postDelayed(() -> {
            BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
        }, time);
    }


    /**
     * 第一步获取传输内容,发送文件大小和文件识别码
     */
    final void startSendFileTransfer112AData(String cmd) {
        if (FileUtils.isFileExists(fileDir)) {
            if (connectDevice != null) {
                file = new File(fileDir);
                // The file is read back as a hex string of its full length; every later slice of
                // stringFile depends on this being two characters per byte.
                stringFile = FileReaderUtils.readBinFile(getMContext(), softWareInfo.getFileName() + "." + softWareInfo.getSuffix(), (int) file.length());
                Timber.w("原始文件" + stringFile);
                // A new id is drawn for every handshake, so each upgrade attempt gets its own id.
                randomValue = RandomUtils.getRandomValue();
                String fileSize = CmdUtils.decimalToHexadecimal(file.length(), 8);


                byte[] stringToBytes = HexDump.hexStringToByteArray(stringFile);
                String crc = CRCUtils.crc32_mpeg_2(stringToBytes, 0, stringToBytes.length);

                String ping = StringUtil.parseascii(softWareInfo.getFileName());

                String destCmd = cmd + randomValue + fileSize + crc + ping;
                byte[] bytes = HexDump.hexStringToByteArray(destCmd);

                byte[] bytes11 = StringUtils.equals("112A", cmd) ? VCICmdUtils.send_V1_00(destCmd, bytes.length) : VCICmdUtils.send_V2_00(destCmd, bytes.length);

                BluetoothDeviceManager.getInstance().write(connectDevice, bytes11);
                Log.i("BLE", "文件识别码：" + randomValue + " 文件大小：" + fileSize + " CRC32：" + crc + " 文件名ASCII：" + ping);
            } else {
                Log.e("BLE", "请检查蓝牙连接是否正常");
                showToast(R.string.pro_ble_not);
            }
        } else {
            showToast(R.string.pro_wsjwj);
        }
    }

    /**
     * 2A 握手返回后计算数据总包数并发送第一包 2B 数据
     */
    private void startSendFileTransferData2AEnd2B(byte[] data7, String cmd) {
        BigDecimal file_Length = BigDecimal.valueOf(file.length());//传输的文件大小长度
        BigDecimal num = BigDecimal.valueOf(96);//每包大小96字节
        BigDecimal mMaxzps = file_Length.divide(num, 0, RoundingMode.UP);
        //数据总包数
        String zbs = mMaxzps.toPlainString();
        //数据包总包数转Hex
        totalPackagNum = CmdUtils.decimalToHexadecimal(Long.parseLong(zbs), 4);
        Log.i(TAG, "文件大小：" + file.length() + " 每包大小:" + 96 + " 包数量:" + Integer.parseInt(zbs));

        // Cleared here so that a new transfer does not inherit the end state of an earlier one.
        isLastPacket = false;
        // Data packets are tagged with the handshake id plus one, and the continuation step reuses
        // this stored value.
        randomValueAndOne = CmdUtils.hexStringAddOneToString(randomValue);
        String baohao = CmdUtils.decimalToHexadecimal(1, 4);
        String datalength = CmdUtils.decimalToHexadecimal(96, 4);

        //从原始文件中截取前192
        String stringDate = stringFile.substring(0, 192);

        //识别码+总包数+本包包号（从1开始）+数据区长度+本包数据内容
        String destCmd = cmd + randomValueAndOne + totalPackagNum + baohao + datalength + stringDate;
        byte[] bytes = HexDump.hexStringToByteArray(destCmd);

        byte[] sendBytes = StringUtils.equals("112B", cmd) ? VCICmdUtils.send_V1_00(destCmd, bytes.length) : VCICmdUtils.send_V2_00(destCmd, bytes.length);

        int baoshujiaohex = CmdUtils.hexStringToDec(totalPackagNum);
        int baoshuhaodecimal = CmdUtils.hexStringToDec(baohao);
        int baifenbi = (int) Math.ceil(((double) baoshuhaodecimal / baoshujiaohex) * 100);
        if (loadingPopup != null) {
            loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzsj) + "  %d%%", baifenbi));
        }

        LogUtils.w("文件识别码：" + randomValueAndOne + " 总包数：" + totalPackagNum + " 包序号：" + baohao + " 数据长度：" + datalength + " 数据包长度：" + bytes.length + "\n数据包内容：" + stringDate);

        // Message id 101 means a 2B packet, so a missing reply triggers a resend through the 101
        // branch of the handler.
        delayedSendData(sendBytes, 101, 200);

    }

    /**
     * 2B 续包，延时100ms发送
     */
    private void startSendFileTransferData2B(byte[] data7, String cmd) {

        if (!isLastPacket) {
            int dataBodyIndex = CmdUtils.getByte2ToInt(data7[8], data7[9]);//设备回复的包序号
            // Rejects indices that would start past the end of the data, so substring cannot throw
            // on a bad reply.
            if (dataBodyIndex < 0 || (long) dataBodyIndex * 192 > stringFile.length()) {
                Log.e(TAG, "startSendFileTransferData: 包序号超出范围 " + dataBodyIndex);
                return;
            }
            String baohao = CmdUtils.intAddOneToString(dataBodyIndex);
            String datalength = CmdUtils.decimalToHexadecimal(96, 4);
            //识别码+总包数+本包包号（从1开始）+数据区长度+本包数据内容
            String stringDate;
            // When the next number equals the total, the final slice is the remainder. For a
            // 1000-byte file and index 10, 2000 - 1920 leaves 80 characters, which is 40 bytes.
            if (StringUtils.equals(baohao, totalPackagNum)) {
                int left = stringFile.length() - dataBodyIndex * 192;
                if (left < 192) {
                    Log.i(TAG, "startSendFileTransferData:1111是最后一包数据,不足128，全部取出");
                    //最后一包数据,不足一包，全部取出
                    stringDate = stringFile.substring(dataBodyIndex * 192);
                } else {
                    Log.i(TAG, "startSendFileTransferData:1111是最后一包数据,数量够128，取128个");
                    //最后一包数据,数量够一包，取一包
                    stringDate = stringFile.substring(dataBodyIndex * 192, dataBodyIndex * 192 + 192);
                }
                isLastPacket = true;
            } else {
                //不是最后一包数据
                stringDate = stringFile.substring(dataBodyIndex * 192, Math.min(dataBodyIndex * 192 + 192, stringFile.length()));
            }
            String destCmd = cmd + randomValueAndOne + totalPackagNum + baohao + datalength + stringDate;
            byte[] hexStringToByteArray = HexDump.hexStringToByteArray(destCmd);

            byte[] sendBytes = StringUtils.equals("112B", cmd) ? VCICmdUtils.send_V1_00(destCmd, hexStringToByteArray.length) : VCICmdUtils.send_V2_00(destCmd, hexStringToByteArray.length);

            int baoshujiaohex = CmdUtils.hexStringToDec(totalPackagNum);
            int baoshuhaodecimal = CmdUtils.hexStringToDec(baohao);
            int baifenbi = (int) Math.ceil(((double) baoshuhaodecimal / baoshujiaohex) * 100);
            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzsj) + "  %d%%", baifenbi));
            }
            LogUtils.i("文件识别码：" + randomValueAndOne + " 总包数：" + totalPackagNum + " 包序号：" + baohao + " 数据长度：" + datalength + " 数据包长度：" + hexStringToByteArray.length + "\n数据包内容：" + stringDate);
            // Continuation packets go out 100 ms after the acknowledgement, while the first packet
            // waited 200 ms.
            delayedSendData(sendBytes, 101, 100);
        } else {
            // A 2B reply after the last packet ends the transfer. The VCI path sends a 10 03
            // status query with retry id 102, while the stimulate path has no further command and
            // reports success after 1 s.
            if (StringUtils.equals("112B", cmd)) {
                Log.i(TAG, "startSendFileTransferData:VCI升级 最后一包数据发送完毕");
                //查询升级文件状态
                delayedSendData(VCICmdUtils.send_V1_00("10 03", 2), 102, 100);
            } else {
                Log.i(TAG, "startSendFileTransferData:激励升级 最后一包数据发送完毕");
                postDelayed(() -> {
                    hideUpgradeProgressPopup();
                    showUpgradeSuccessPopup(3);
                }, 1000);

            }
        }
    }

    /**
     * 展示升级进度弹窗，用户可取消操作
     *
     * @param isCancelRequestOnClickBack 传给弹窗的可取消标志
     */
    private void showUpgradeProgressPopup(boolean isCancelRequestOnClickBack) {
        isCancel = false;
        loadingPopup = (LoadindCandelPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(new LoadindCandelPopup(mContext, getStringSource(R.string.loading_zzsj), isCancelRequestOnClickBack, () -> {
                    // The popup's cancel action sends 61 02 in the V2 frame. The cancel only takes
                    // effect when the device answers 61 02; if not, message 201 reports failure
                    // after 3 s.
                    byte[] bytes = VCICmdUtils.send_V2_00("61 02", 2);

                    BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
                    Timber.e("用户主动取消VCI，发送取消VCi动作指令");
                })).show();
    }

    @Override
    public void onApplicationCreate(Activity activity) {

    }

    @Override
    public void onForeground(Activity activity) {

    }

    @Override
    public void onBackground(Activity activity) {
        // Only recorded while an upgrade popup is open.
        if (loadingPopup != null) {
            isBackground = true;
        }
    }

    @Override
    public void onApplicationForeground(Activity activity) {

    }

    @Override
    public void onApplicationBackground(Activity activity) {
        if (loadingPopup != null) {
            isBackground = true;
        }
    }

    @Override
    public void onApplicationDestroy(Activity activity) {

    }

    /**
     * Static with a weak reference, so pending delayed messages do not keep a destroyed activity
     * alive; messages arriving after it is collected are dropped.
     */
    private static class VerInfoHandler extends Handler {

        private WeakReference<VersionInfoActivity> mWeakReference;

        public VerInfoHandler(VersionInfoActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VersionInfoActivity reference = mWeakReference.get();
            if (reference == null) {
                return;
            }
            switch (msg.what) {
                case 100:
                    byte[] bytes = (byte[]) msg.obj;
                    Log.e("BLE", "响应-------------------------------");
                    Log.e("BLE", "响应的数据:" + HexDump.toHexString(bytes));
                    // A version reply needs 22 bytes: five 4-byte fields from offset 2. The
                    // stimulate and learn codes reuse bytes 20 and 21, the last two bytes of the
                    // fifth field.
                    if (bytes.length >= 22 && bytes[0] == 0x10 && bytes[1] == 0x13) {
                        Log.e("BLE", "VersionInfoActivity -- 10 13 读版本指令返回");

                        String hardVer = CmdUtils.getSensorId(bytes[2], bytes[3], bytes[4], bytes[5]);
                        String baseXtalUse = CmdUtils.getSensorId(bytes[6], bytes[7], bytes[8], bytes[9]);
                        String softVer = CmdUtils.getSensorId(bytes[10], bytes[11], bytes[12], bytes[13]);
                        String dbBase = CmdUtils.getSensorId(bytes[14], bytes[15], bytes[16], bytes[17]);
                        String dbNumber = CmdUtils.getSensorId(bytes[18], bytes[19], bytes[20], bytes[21]);
                        String stimulateString = CmdUtils.getByte1ToHexString(bytes[20]);
                        String learnString = CmdUtils.getByte1ToHexString(bytes[21]);

                        reference.viewBinding.tvCurrentVersion1.setText(String.format("%s%s", reference.getStringSource(R.string.version_info_current1), hardVer));
                        reference.viewBinding.tvCurrentVersion2.setText(String.format("%s%s", reference.getStringSource(R.string.version_info_current2), baseXtalUse));
                        reference.viewBinding.tvCurrentVersion3Content.setText(softVer);
                        reference.viewBinding.tvCurrentVersion4Content.setText(dbBase);
                        reference.viewBinding.tvCurrentVersion5.setText(String.format("%s%s", reference.getStringSource(R.string.version_info_current5), dbNumber));


                        SystemConfigUtil.setVciHardVer(hardVer);
                        SystemConfigUtil.setVciBootVer(baseXtalUse);
                        SystemConfigUtil.setVciSoftVer(softVer);
                        SystemConfigUtil.setVciDateBaseVer(dbBase);
                        SystemConfigUtil.setVciHardNumber(dbNumber);

                        SystemConfigUtil.setVciStimulateCode(stimulateString);
                        SystemConfigUtil.setVciLearnCode(learnString);

                        reference.hide();
                        reference.showToast(R.string.programming_cx_success);

                        //已获取到VCI版本信息，发起请求激励最新版本信息
                        long dateVer = CmdUtils.hexStringToDecLong(SystemConfigUtil.getVciDateVer());
                        long inforDateVer = CmdUtils.hexStringToDecLong(dbBase);
                        //后台激励版本大于VCI中的版本时提示升级
                        if (dateVer > inforDateVer) {
                            Log.d("BLE", "激励 后台版本:" + dateVer + " 大于 VCI版本:" + inforDateVer);
                            reference.mvpPresenter.getPackge(3, "", "", SystemConfigUtil.getVciStimulateCode(), true);
                        } else {
                            Log.d("BLE", "激励 后台版本:" + dateVer + " 小于 VCI版本:" + inforDateVer);
                        }
                    } else if (bytes[0] == 0x62 && bytes[1] == 0x2A) {
                        Log.e("BLE", "VersionInfoActivity -- 62 2A 文件握手指令返回");
                        reference.startSendFileTransferData2AEnd2B(bytes, "622B");
                    } else if (bytes.length >= 10 && bytes[0] == 0x62 && bytes[1] == 0x2B) {
                        Log.e("BLE", "VersionInfoActivity -- 62 2B 文件指令返回");
                        if (!reference.isCancel) {
                            reference.startSendFileTransferData2B(bytes, "622B");
                        } else {
                            Timber.e("VersionInfoActivity -- 取消成功了 11 2B 文件指令返回 不做处理");
                        }
                    } else if (bytes[0] == 0x11 && bytes[1] == 0x2A) {
                        Log.e("BLE", "VersionInfoActivity -- 11 2A 文件握手指令返回");
                        reference.startSendFileTransferData2AEnd2B(bytes, "112B");
                    } else if (bytes.length >= 10 && bytes[0] == 0x11 && bytes[1] == 0x2B) {
                        Log.e("BLE", "VersionInfoActivity -- 11 2B 文件指令返回");
                        if (!reference.isCancel) {
                            reference.startSendFileTransferData2B(bytes, "112B");
                        } else {
                            Timber.e("VersionInfoActivity -- 取消成功了 11 2B 文件指令返回 不做处理");
                        }
                    } else if (bytes[0] == 0x10 && bytes[1] == 0x03) {
                        Log.e("BLE", "VersionInfoActivity -- 10 03 升级文件状态查询指令返回");
                        // Status byte 01 lets the VCI apply the upgrade with 11 10 01, sent after
                        // 1 s with retry id 103. Other status values just stop here.
                        if (bytes.length > 2 && bytes[2] == 0x01) {
                            byte[] sendData = VCICmdUtils.send_V1_00("11 10 01", 3);
                            reference.delayedSendData(sendData, 103, 1000);
                        }
                    } else if (bytes[0] == 0x11 && bytes[1] == 0x10 && bytes.length == 3) {
                        Log.e("BLE", "VersionInfoActivity -- 11 10 设备升级/恢复指令返回");
                        // The confirmed upgrade saves the server version as the device software
                        // version, so a repeat query will find no newer version.
                        SystemConfigUtil.setVciSoftVer(reference.softWareInfo.getVersionNumber());
                        reference.hideUpgradeProgressPopup();
                        reference.showUpgradeSuccessPopup(1);
                    } else if (bytes[0] == 0x61 && bytes[1] == 0x01) {
                        Timber.e("VersionInfoActivity -- 61 01 VCI状态返回 不做处理");
                    } else if (bytes[0] == 0x61 && bytes[1] == 0x02 && bytes.length == 2) {
                        Timber.e("VersionInfoActivity -- 61 02 取消VCI动作返回");
                        reference.mainHandler.removeMessages(201);
                        reference.mainHandler.removeMessages(101);
                        reference.isCancel = true;
                        reference.cancelProHandle();
                        reference.showToast(R.string.programming_cancel_success);
                    } else {
                        // Any other code is shown as a negative reply with its hex bytes. The
                        // progress popup is closed if one is open, otherwise the read loading view
                        // is.
                        Log.e("BLE", "VersionInfoActivity -- 收到否定应答");
                        if (reference.loadingPopup != null) {
                            reference.hideUpgradeProgressPopup();
                        } else {
                            reference.hide();
                        }
                        reference.showLongToast(reference.getStringSource(R.string.pro_fdyd) + "   " + HexDump.toHexString(bytes));
                    }
                    break;
                case 201:
                    Timber.e("handleMessage -- 61 02 取消VCI 响应超时，取消失败");
                    reference.showToast(R.string.programming_cancel_error);
                    break;
                case 101:
                    // A 2B retry resends the stored frame unless a cancel was confirmed, and that
                    // resend arms a new 3 s timer through dataSendEvent.
                    if (!reference.isCancel) {
                        reference.delayedSendData((byte[]) msg.obj, 101, 100);
                        Log.d("BLE", "handleMessage: 2B指令回复超时，重新发送  msg.what == " + msg.what);
                    } else {
                        reference.mainHandler.removeMessages(101);
                        Timber.e("VersionInfoActivity -- 取消成功了 不发送112B超时指令");
                    }
                    break;
                case 102:
                    // Status queries are retried after 100 ms and apply commands after 1 s,
                    // matching their first sends.
                    reference.delayedSendData((byte[]) msg.obj, 102, 100);
                    Log.d("BLE", "handleMessage: 10指令回复超时，重新发送  msg.what == " + msg.what);
                    break;
                case 103:
                    reference.delayedSendData((byte[]) msg.obj, 103, 1000);
                    Log.d("BLE", "handleMessage: 11指令回复超时，重新发送  msg.what == " + msg.what);
                    break;
                default:
                    Log.d("BLE", "handleMessage: 未知消息类型  msg.what == " + msg.what);
                    break;
            }
        }
    }

    /**
     * Type 1 shows the VCI success message and any other value the stimulate-data message. The
     * downloaded file is deleted in every case.
     */
    private void showUpgradeSuccessPopup(int type) {
        new MessageDialog.Builder(mContext).setTitle(getString(R.string.common_hint1))
                .setMessage(type == 1 ? getString(R.string.ble_hint1) : getString(R.string.pro_jlsjcg))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .show();
        if (FileUtils.delete(fileDir)) {
            Timber.e("文件删除成功");
        } else {
            Timber.e("文件删除失败");
        }
    }

    //隐藏对话框
    private void hideUpgradeProgressPopup() {
        // Dismisses after 300 ms, then drops the reference at once, so later code treats no popup
        // as open.
        if (loadingPopup != null) {
            if (loadingPopup.isShow()) {
                loadingPopup.delayDismiss(300);
            }
            loadingPopup = null;
        }
    }

    //取消升级后关闭进度弹窗并清除待处理消息
    private void cancelProHandle() {
        hideUpgradeProgressPopup();
        isLastPacket = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are removed so no retry or timeout runs after the activity is
        // gone.
        super.onDestroy();
        AppUtils.unregisterAppStatusChangedListener(this);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

}

package com.prividor.carcheck.ui.activity.program;

import android.view.View;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.prividor.carcheck.event.ChooseWheelEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.utils.AESUtils;
import com.prividor.carcheck.utils.CRCUtils;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.FileReaderUtils;
import com.prividor.carcheck.utils.NfcCmdUtils;
import com.prividor.carcheck.utils.RandomUtils;
import com.prividor.carcheck.utils.StringUtil;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import java.io.File;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter> implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {

    private int chooseType;
    private String stringFile;
    private File file;
    private String randomValue;
    private String randomValueAndOne;
    private String totalPackagNum;
    private int packagNumber;
    private String fileDir;
    BleDevice connectDevice;
    boolean isFileTransfer702B;
    boolean isFileTransferNFC;
    private boolean isLastPacket;
    SoftWareInfo softWareInfo;
    boolean isAutoCreate;

    String wheelId;

    public static Ntag_I2C_Demo demo;

    private String convertStringFile;

    private CarAllYearEntity carYearInfo;

    private String date2FId;

    private LoadindCandelPopup loadingPopup;

    private String appCode;

    private int nfcTotalPackagNum;

    private void simulateSuccessNext() {
        if (chooseType == 4) {
            return;
        } else if (chooseType == 3) {
            int tireNum = carYearInfo.getTireNum();
            if (tireNum == 4) {
                return;
            }
        }
        //只通知下一个轮位，本字段不在此处修改
        int nextType = chooseType + 1;
        changeWheelDisplay(nextType);
        EventBus.getDefault().post(new ChooseWheelEvent(nextType));
    }



    final void startFileTransferNfc() {
        if (FileUtils.isFileExists(fileDir)) {
            file = new File(fileDir);
            //解密
            String descryptStr = AESUtils.decrypt(fileDir, "AES_KEY_PLACEHOLDER");
            if (descryptStr == null || StringUtils.isTrimEmpty(descryptStr)) {
                if (isFileTransferNFC) {
                    showProPopop(getStringSource(R.string.pro_bbsb));
                    isFileTransferNFC = false;
                    packagNumber = 0;
                    hideUpgradeProgressPopup();
                }
                Timber.e("解密失败 内容为空=========================");
                return;
            }
            stringFile = StringUtil.getSplitFileStr(descryptStr);//删除多余的字符
            Timber.e("原始文件内容：%s", stringFile);
            byte[] bytes = HexDump.hexStringToByteArray(stringFile);
            //注：手动创建需要更改车型信息  自动创建不需要更改
            if (SystemConfigUtil.isNfcProgramming()) {//手动创建
                byte[] message = HexDump.hexStringToByteArray(appCode + wheelId + "01");
                System.arraycopy(message, 0, bytes, 0, message.length);
                Timber.e("是NFC手动创建  对文件进行更改：%s", HexDump.toHexString(bytes));
            } else {//自动创建
                byte[] message = HexDump.hexStringToByteArray(appCode);
                System.arraycopy(message, 0, bytes, 0, message.length);
                Timber.e("是NFC自动创建  对文件进行更改：%s", HexDump.toHexString(bytes));

            }
            //转换成nfc传感器格式
            byte[] fileBytes = NfcCmdUtils.convertSensorHexData(bytes, bytes.length, HexDump.hexStringToByteArray(date2FId), (byte) 0);
            this.convertStringFile = HexDump.toHexString(fileBytes);
            Timber.e("转换后的数据包内容：%s", this.convertStringFile);
            nfcTotalPackagNum = (convertStringFile.length() / 2 / 42);
            Timber.i("文件大小：" + convertStringFile.length() + " 包数量:" + nfcTotalPackagNum);
            byte[] sendBytes = new byte[64];

            byte[] content = HexDump.hexStringToByteArray(convertStringFile.substring(0, 84));
            //填充0
            System.arraycopy(content, 0, sendBytes, 0, content.length);

            byte[] tamper = HexDump.hexStringToByteArray("2A");
            //最后一个字节写入固定值
            System.arraycopy(tamper, 0, sendBytes, 64 - tamper.length, tamper.length);

            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzbc) + "  %d%%", 0));
            }

            Timber.i("ProgrammingActivity -- NFC编程指令: %s", HexDump.toHexString(sendBytes));

            //写入编程指令
            demo.SRAMZoneReadWrite(sendBytes, this);

        } else {
            isFileTransferNFC = false;
            packagNumber = 0;
            hideUpgradeProgressPopup();
            showProPopop(getStringSource(R.string.pro_bbsb));
        }
    }

    final void startSendFileTransfer112AData() {
        if (!FileUtils.isFileExists(fileDir)) {
            showToast(R.string.pro_wxxwj);
            return;
        }
        if (connectDevice == null) {
            showToast(R.string.pro_ble_not);
            return;
        }
        file = new File(fileDir);
        //读取文件
        stringFile = FileReaderUtils.readBinFile(getMContext(), softWareInfo.getFileName() + "." + softWareInfo.getSuffix(), (int) file.length());
        this.randomValue = RandomUtils.getRandomValue();
        //文件大小
        String fileSize = CmdUtils.decimalToHexadecimal(file.length(), 8);
        //将hexString转换为二进制数据
        byte[] byte2 = HexDump.hexStringToByteArray(stringFile);
        //CRC32
        String crc32 = CRCUtils.crc32_mpeg_2(byte2, 0, byte2.length);
        //文件名ASCII
        String fileNameASCII = StringUtil.parseascii(softWareInfo.getFileName());
        //四个有用的数据合在一起发送到车机
        String stringData = "112A" + this.randomValue + fileSize + crc32 + fileNameASCII;

        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //通过ble写入
        byte[] arrayOfBytes = VCICmdUtils.send_V1_00(stringData, byte3.length);
        BluetoothDeviceManager.getInstance().write(connectDevice, arrayOfBytes);

        Timber.d("文件识别码：" + this.randomValue + " 文件大小：" + fileSize + " CRC32：" + crc32 + " 文件名ASCII：" + fileNameASCII);
    }

    private void startSendFileTransfer112BData() {
        //计算总包数 (96)
        BigDecimal b1 = BigDecimal.valueOf(file.length());
        BigDecimal b2 = BigDecimal.valueOf(96L);

        //公式：b1除以b2，保留0位小数，向上取整 除不尽的向上取整 + ROUND
        String valueStr = b1.divide(b2, 0, BigDecimal.ROUND_UP).toPlainString();

        this.totalPackagNum = CmdUtils.decimalToHexadecimal(Long.parseLong(valueStr), 4);

        Timber.d("文件大小：" + file.length() + " 每包大小:" + 96 + " 包数量:" + Integer.parseInt(valueStr));
        //设置最后一包标志位
        this.isLastPacket = false;

        this.randomValueAndOne = CmdUtils.hexStringAddOneToString(this.randomValue);
        String packageNum = CmdUtils.decimalToHexadecimal(1L, 4);
        String dataLength = CmdUtils.decimalToHexadecimal(96L, 4);
        //取出前192个字符
        String optionalData = this.stringFile.substring(0, 192);

        //四个有用的数据合在一起发送到车机
        String stringData = "112B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;
        Timber.e("2A 返回后 发送 2B 指令传输：%s", stringData);
        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //发送数据包
        byte[] arrayOfBytes = VCICmdUtils.send_V1_00(stringData, byte3.length);
        Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);

        //开始编程=====================
        delayedSendData(arrayOfBytes, 101, 200L);
    }


    private void startSendFileTransfer112BData112B(byte[] value) {
        if (!isLastPacket) {//不是最后一包
            //取出下一个需要读取的包序号
            int packNum = CmdUtils.getByte2ToInt(value[8], value[9]);
            String packageNum = CmdUtils.intAddOneToString(packNum);
            String dataLength = CmdUtils.decimalToHexadecimal(96, 4);
            String optionalData;
            //每包取192个字符
            if (StringUtils.equals(packageNum, totalPackagNum)) {//是最后一包，取剩下的的数据包
                if (this.stringFile.length() - (packNum * 192) < 192) {//剩余的文件小于96字节
                    Timber.d("startSendFileTransfer112BData112B:是最后一包数据,不足128，全部取出");
                    optionalData = this.stringFile.substring(packNum * 192);
                } else {
                    Timber.d("startSendFileTransfer112BData112B:是最后一包数据,数量够128，取128个");
                    optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
                }
                isLastPacket = true;
            } else {
                optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
            }


            //四个有用的数据合在一起发送到车机
            String stringData = "112B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;

            //转化为二进制
            byte[] byte3 = HexDump.hexStringToByteArray(stringData);
            //发送数据包
            byte[] arrayOfBytes = VCICmdUtils.send_V1_00(stringData, byte3.length);

            //计算文件编程完成百分比
            int total = CmdUtils.hexStringToDec(totalPackagNum);
            int progress = (int) Math.ceil((double) CmdUtils.hexStringToDec(packageNum) / total * 100);

            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_xzwj) + "  %d%%", progress));
            }
            Timber.v("当前传输文件进度 " + progress + "%");

            Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);
            delayedSendData(arrayOfBytes, 101, 100L);
        } else {//全部发送完毕
            Timber.d("startSendFileTransfer112BData112B:最后一包数据发送完毕");
            //开始编程=====================
            byte[] arrayOfBytes = VCICmdUtils.send_V1_00("10 03", 2);
            delayedSendData(arrayOfBytes, 102, 100L);
        }
    }

    final void startSendFileTransfer702AData(boolean isAlbum, String fileName) {
        Timber.d("传感器不存在编程文件 下发文件传输请求 70 2A");
        if (!FileUtils.isFileExists(fileDir)) {
            showToast(R.string.pro_wbcwj);
            return;
        }
        if (connectDevice == null) {
            showToast(R.string.pro_ble_not);
            return;
        }
        this.file = new File(fileDir);
        String barFor = FileReaderUtils.readTxtFile(fileDir);
        Timber.w("原始文件 解密前： %s", barFor);
        //解密
        String descryptStr = AESUtils.decrypt(fileDir, "AES_KEY_PLACEHOLDER");
        if (descryptStr == null || StringUtils.isTrimEmpty(descryptStr)) {
            if (isFileTransfer702B) {
                showProPopop(getStringSource(R.string.pro_bbsb));
                isFileTransfer702B = false;
                hideUpgradeProgressPopup();
            }
            Timber.e("解密失败 内容为空=========================");
            return;
        }
        Timber.w("原始文件 解密后： %s", descryptStr);
        this.stringFile = StringUtil.getSplitFileStr(descryptStr);//删除多余的字符
        Timber.w("原始文件 解密后 去除多余字符： %s", stringFile);
        this.randomValue = RandomUtils.getRandomValue();

        //文件大小
        String fileSize = CmdUtils.decimalToHexadecimal(this.stringFile.length() / 2, 8);
        //将hexString转换为二进制数据
        byte[] byte2 = HexDump.hexStringToByteArray(this.stringFile);
        //CRC32
        String crc32 = CRCUtils.crc32_mpeg_2(byte2, 0, byte2.length);
        //文件名ASCII
        String fileNameASCII = StringUtil.parseascii(!isAlbum ? softWareInfo.getFileName() : fileName);

        //四个有用的数据合在一起发送到车机
        String stringData = "702A" + this.randomValue + fileSize + crc32 + fileNameASCII;
        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //通过ble写入 文件传输请求  702A
        byte[] arrayOfBytes = VCICmdUtils.send_V2_00(stringData, byte3.length);
        BluetoothDeviceManager.getInstance().write(connectDevice, arrayOfBytes);

        Timber.d("文件识别码：" + this.randomValue + " 文件大小：" + fileSize + " CRC32：" + crc32 + " 文件名ASCII：" + fileNameASCII);
    }

    private void startSendFileTransfer702BData() {
        BigDecimal b1 = BigDecimal.valueOf(this.stringFile.length() / 2); //文件
        BigDecimal b2 = BigDecimal.valueOf(96L);

        //公式：b1除以b2，保留0位小数，向上取整 除不尽的向上取整 + ROUND
        String valueStr = b1.divide(b2, 0, BigDecimal.ROUND_UP).toPlainString();

        this.totalPackagNum = CmdUtils.decimalToHexadecimal(Long.parseLong(valueStr), 4);
        Timber.d("文件大小：" + file.length() + " 每包大小:" + 96 + " 包数量:" + Integer.parseInt(valueStr));
        //设置最后一包标志位
        this.isLastPacket = false;

        this.randomValueAndOne = CmdUtils.hexStringAddOneToString(this.randomValue);
        String packageNum = CmdUtils.decimalToHexadecimal(1L, 4);
        String dataLength = CmdUtils.decimalToHexadecimal(96L, 4);
        //取出前192个字符
        String optionalData = this.stringFile.substring(0, 192);
        //四个有用的数据合在一起发送到车机
        String stringData = "702B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;

        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //发送数据包
        byte[] arrayOfBytes = VCICmdUtils.send_V2_00(stringData, byte3.length);
        Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);
        //开始编程2B==================================
        delayedSendData(arrayOfBytes, 101, 200L);
    }

    private void startSendFileTransfer702BData702B(byte[] value) {
        if (!isLastPacket) {//不是最后一包
            //取出下一个需要读取的包序号
            int packNum = CmdUtils.getByte2ToInt(value[8], value[9]);
            String packageNum = CmdUtils.intAddOneToString(packNum);
            String dataLength = CmdUtils.decimalToHexadecimal(96, 4);
            String optionalData;
            //每包取192个字符
            if (StringUtils.equals(packageNum, totalPackagNum)) {//是最后一包，取剩下的的数据包
                if (this.stringFile.length() - (packNum * 192) < 192) {//剩余的文件小于96字节
                    Timber.d("startSendFileTransfer702BData702B:是最后一包数据,不足128，全部取出");
                    optionalData = this.stringFile.substring(packNum * 192);
                } else {
                    Timber.d("startSendFileTransfer702BData702B:是最后一包数据,数量够128，取128个");
                    optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
                }
                isLastPacket = true;
            } else {
                optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
            }


            //四个有用的数据合在一起发送到车机
            String stringData = "702B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;

            //转化为二进制
            byte[] byte3 = HexDump.hexStringToByteArray(stringData);
            //发送数据包
            byte[] arrayOfBytes = VCICmdUtils.send_V2_00(stringData, byte3.length);


            Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);
            delayedSendData(arrayOfBytes, 101, 100L);
        } else {//全部发送完毕，发送 70 02 编程指令
            Timber.d("startSendFileTransfer702BData702B:最后一包数据发送完毕");
            showDebugToast("最后一包数据发送完毕 发送 70 02 编程指令");
            String sendCmd = "7002" + SystemConfigUtil.getClientCode() + appCode + carYearInfo.getAppver() + "0000000000" + (isAutoCreate ? "00000000" : wheelId);
            byte[] arrayOfBytes = VCICmdUtils.send_V2_00(sendCmd, 15);
            BluetoothDeviceManager.getInstance().write(connectDevice, arrayOfBytes);
        }
    }
}

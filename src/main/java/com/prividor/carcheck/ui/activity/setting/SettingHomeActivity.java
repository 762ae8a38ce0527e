/*
 * Settings home screen that opens the service-area page and checks and refreshes offline car-model
 * data. Tapping the version row asks the presenter for the cloud version. onGetCarVerSuccess
 * stores that version in offlineVer and, if it differs from the local one, shows a dialog whose
 * confirm leads to fileStateManager. That method downloads the encrypted list file, and
 * startReadFile then decrypts it and saves the text, offlineVer and the data-present flag.
 * onGetCarAllSuccess saves a list from the presenter the same way.
 */
package com.prividor.carcheck.ui.activity.setting;

import app.text.ValueHelper;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySettingHomeBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.setting.SettingHomeCovenant;
import com.prividor.carcheck.mvp.setting.SettingHomePresenter;
import com.prividor.carcheck.utils.AESUtils;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;

import java.io.File;
import java.util.List;

import timber.log.Timber;

/**
 * 设置首页
 */
public class SettingHomeActivity extends BaseMvpActivity<ActivitySettingHomeBinding, SettingHomePresenter>
        implements SettingHomeCovenant.MvpView {

    /**
     * Cloud version from the latest version check. It is only set in onGetCarVerSuccess, so the
     * save steps that read it assume a check has already run; otherwise they store 0.
     */
    private int offlineVer;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.home_set_title);
    }

    @Override
    protected SettingHomePresenter createPresenter() {
        return new SettingHomePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rlLanguage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AreaOfServiceActivity.start(mContext, 2);
            }
        });

        viewBinding.rlVersion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //检查离线版本号
                mvpPresenter.getCarVer();
            }
        });

        // Shows the stored local version with a "v" prefix; for example, a stored 7 shows as "v7".
        viewBinding.rtvCurrentVersion.setText(ValueHelper.newBuilderFrom("v").append(SystemConfigUtil.getCarOfflineVer()).toString());
    }

    @Override
    public void onGerCarVerFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    /**
     * Follows the same save sequence as startReadFile but with an already parsed list. The version
     * it records is whatever offlineVer last held.
     */
    @Override
    public void onGetCarAllSuccess(BaseModel<List<CarAllEntity>> response) {
        Timber.v("离线数据下载成功");
        showToast(response.getResultInfo());
        //离线版本号赋值
        viewBinding.rtvCurrentVersion.setText(ValueHelper.newBuilderFrom("v").append(offlineVer).toString());
        SystemConfigUtil.setCarOfflineVer(offlineVer);
        //记录车型数据
        SerializableSpUtils.putCarAllList(response.getData());
        if (!SystemConfigUtil.isExistOfflineData()) {
            SystemConfigUtil.setExistOfflineData(true);
        }
    }

    @Override
    public void onGetCarAllFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    /**
     * resultInfo must be plain decimal integer text. Anything else makes Integer.parseInt throw
     * NumberFormatException before any dialog or toast appears.
     */
    @Override
    public void onGetCarVerSuccess(BaseModel<Object> response) {
        //获取到最新的车型版本号
        offlineVer = Integer.parseInt(response.getResultInfo());
        Timber.e("本地车型版本号 %s", SystemConfigUtil.getCarOfflineVer());
        Timber.e("云端车型版本号 %s", offlineVer);
        // Any difference triggers the prompt, not only a newer cloud version. With local 3, a
        // cloud version of 5 or of 2 both show the dialog, while 5 against 5 only shows the
        // up-to-date toast.
        if (SystemConfigUtil.getCarOfflineVer() != offlineVer) {
            // The dialog can't be cancelled, so the user must press confirm or cancel. Only
            // confirm reaches confirmOfflineDownload, through OfflineDataConfirmListener.
            new MessageDialog.Builder(mContext)
                    .setTitle(getString(R.string.common_hint2))
                    .setMessage(getString(R.string.car_offline_message))
                    // 确定按钮文本
                    .setConfirm(getString(R.string.splash_offline_yes))
                    .setCancel(getString(R.string.splash_offline_no))
                    .setListener(new OfflineDataConfirmListener(this))
                    .setCancelable(false)
                    .show();
        }else {
            showToast(R.string.set_hint1);
        }
    }

    /**
     * 下载离线数据并读取显示
     */
    private void fileStateManager() {
        // The loading view stays up until hide() runs in onError or in either branch of
        // startReadFile.
        showLoading(getStringSource(R.string.http_being_xz));
        // The target is carAll.txt inside the app's external Downloads directory. startReadFile
        // later decrypts and deletes this same path string.
        String filePath = ValueHelper.appendTwo(new StringBuilder().append(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)), File.separator, "carAll.txt");
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(filePath))
                .url(SystemConfigUtil.getDynamicBaseUrl() + "/profile/car/carAll.txt")
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        Timber.i("onStart: 开始下载");
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        Timber.i("onProgress: 下载中 %d%%", progress);
                    }

                    @Override
                    public void onComplete(File file) {
                        Timber.i("onComplete: 下载完成：%s", file.getPath());
                        // Decrypting and saving only begin once the download reports completion.
                        startReadFile(filePath);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // A failed download only hides the loading view and shows a toast. The
                        // stored version and data stay as they were, so the user can retry from
                        // the version row.
                        hide();//下载失败
                        showToast(R.string.car_offline_error);
                        Timber.i("onError: 下载出错：" + e.getMessage());
                    }

                    @Override
                    public void onEnd(File file) {
                        Timber.i("onEnd: 下载结束：%s", file.getPath());
                    }
                }).start();
    }

    /**
     * Decrypts the downloaded file with AESUtils. If the result has non-blank text, it deletes the
     * file and saves the text as the car-list JSON together with offlineVer; otherwise it shows
     * the error toast.
     */
    private void startReadFile(String filePath) {
        String decryptionCarStr;
        //解密文件内容
        decryptionCarStr = AESUtils.decrypt(filePath, "YOUR_16_BYTE_KEY");
        // Null and whitespace-only results both count as failure, and in that case the downloaded
        // file is not deleted.
        if (decryptionCarStr != null && !StringUtils.isTrimEmpty(decryptionCarStr)) {
            Timber.v("离线数据下载成功");
            //下载且读取完毕释放资源
            boolean delete = FileUtils.delete(filePath);
            // A failed delete is only logged; the data is still saved below.
            if (delete) {
                Timber.e("文件删除成功");
            } else {
                Timber.e("文件删除失败");
            }
            hide();
            showToast(R.string.car_offline_success);
            //离线版本号赋值
            viewBinding.rtvCurrentVersion.setText(ValueHelper.newBuilderFrom("v").append(offlineVer).toString());
            //记录车型数据Sp
            SystemConfigUtil.setCarOfflineVer(offlineVer);
            // Saves the decrypted text as is, without parsing it here.
            SerializableSpUtils.putCarAllListJson(decryptionCarStr);
            // The flag is only written when it is not set yet, so later updates leave it
            // unchanged.
            if (!SystemConfigUtil.isExistOfflineData()) {
                SystemConfigUtil.setExistOfflineData(true);
            }
        } else {
            Timber.e("解密失败 内容为空=========================");
            hide();
            showToast(R.string.car_offline_error);
        }

    }

    /**
     * 确认离线数据下载
     */
    public void confirmOfflineDownload(BaseDialog dialog) {
        //执行离线数据下载请求
        fileStateManager();
    }
}

/*
 * Validates a head-office identity form read from the view, serialises it to JSON and posts it; it
 * also uploads files, either from a local path or as prebuilt multipart parts. Each action shows a
 * loading indicator, then subscribes a request from appStores through addSubscription, and every
 * callback path hides the indicator before reporting back. Server replies whose result code is not
 * zero are routed into the failure callback, so the view sees one failure path for both transport
 * and business errors.
 */
package com.prividor.carcheck.mvp.mine.identity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonSubmitIdentityBean;
import com.prividor.carcheck.bean.SubmitHeadOfficeBean;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.BaseView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityHeadOfficePresenter extends BasePresenter<IdentityHeadOfficeCovenant.MvpView,IdentityHeadOfficeCovenant.MvpStores> implements IdentityHeadOfficeCovenant.Presenter {

    /**
     * The view is attached at construction, so mvpView is set before any action method runs.
     */
    public IdentityHeadOfficePresenter(IdentityHeadOfficeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    /**
     * The annotation makes lint require API 26 or higher where submit is called.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void submit() {

        // Checks run in this order and stop at the first blank field, which is blank if empty
        // after trimming; that field's message is shown and nothing is sent.
        if (StringUtils.isTrimEmpty(mvpView.getName())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mc));
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getAddress())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xxdz));
            return;
        }

        // Each image list is checked by its comma-joined form, the same string that is later sent
        // in the request.
        if (StringUtils.isTrimEmpty(CharSequenceJoiner.join(",",mvpView.getLicenseImages()))){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_yyzz));
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getIdCardFrontUrl())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_sfz));
            return;
        }

        // Front and back share one message, and both must be present because they are sent as one
        // pair.
        if (StringUtils.isTrimEmpty(mvpView.getIdCardReverseUrl())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_sfz));
            return;
        }

        if (StringUtils.isTrimEmpty(CharSequenceJoiner.join(",",mvpView.getContractImages()))){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_ht));
            return;
        }

        if (StringUtils.isTrimEmpty(CharSequenceJoiner.join(",",mvpView.getAnnexImages()))){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_fj));
            return;
        }

        CommonSubmitIdentityBean commonSubmitIdentityBean = new CommonSubmitIdentityBean();

        SubmitHeadOfficeBean submitHeadOfficeBean = new SubmitHeadOfficeBean();
        submitHeadOfficeBean.setName(mvpView.getName());
        submitHeadOfficeBean.setAddress(mvpView.getAddress());
        submitHeadOfficeBean.setLicenseUrl(CharSequenceJoiner.join(",",mvpView.getLicenseImages()));
        // Both sides go into one field, front first: "f.jpg" and "b.jpg" give "f.jpg,b.jpg".
        submitHeadOfficeBean.setIdCardUrl(mvpView.getIdCardFrontUrl()+","+mvpView.getIdCardReverseUrl());
        submitHeadOfficeBean.setContractUrl(CharSequenceJoiner.join(",",mvpView.getContractImages()));
        submitHeadOfficeBean.setLongitude(mvpView.getLongitude());
        submitHeadOfficeBean.setLatitude(mvpView.getLatitude());
        submitHeadOfficeBean.setFileUrl(CharSequenceJoiner.join(",",mvpView.getAnnexImages()));

        // The head-office data is nested in the common wrapper with user type 3, and only the
        // wrapper is serialised.
        commonSubmitIdentityBean.setChainStoreDTO(submitHeadOfficeBean);
        commonSubmitIdentityBean.setUserType(3);

        // The full request JSON is written to the warning log before sending.
        LogUtils.w(GsonUtils.toJson(commonSubmitIdentityBean));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(commonSubmitIdentityBean));

        // Loading is shown only after validation passes, so the early returns leave no indicator
        // to hide.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));

        addSubscription(appStores.submit(requestBody),new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hide();
                mvpView.onSubmitFailure(new BaseModel<>(errorCode,errorMsg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {

                // Only result code 0 counts as success; any other code goes to onFailure with the
                // server's code and message, which hides the loading and reports onSubmitFailure.
                if (model.getResultCode() == 0){
                    mvpView.hide();
                    mvpView.onSubmitSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }

            }
        });

    }

    @Override
    public void upload(String fileUrl) {

        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));

        File file = FileUtils.getFileByPath(fileUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The file is sent as one multipart part named "file" that carries the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);


        addSubscription(appStores.upload(part), new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hide();
                // Upload failures are only shown as a toast, with no failure callback to the view.
                mvpView.showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<UploadImageEntity> model) {

                // Success here depends on non-null data, not on the result code; null data goes to
                // onFailure with code -800 and a fixed message, which is then shown as a toast.
                if (model.getData() != null){
                    mvpView.hide();
                    mvpView.onUploadSuccess(model.getData());
                }else{
                    onFailure(-800,"上传失败");
                }
            }
        });

    }

    @Override
    public void uploadImage(List<MultipartBody.Part> fileList) {

        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));

        // The caller builds the parts, and they are sent as given; success is result code 0, as in
        // submit.
        addSubscription(appStores.uploadImage(fileList), new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hide();
                mvpView.onUploadImageFailure(new BaseModel<>(errorCode,errorMsg));
            }

            @Override
            public void onSuccess(BaseModel<UploadImageEntity> model) {

                if (model.getResultCode() == 0){
                    mvpView.hide();
                    mvpView.onUploadImageSuccess(model);
                }else{
                    onFailure(model.getResultCode(),model.getResultInfo());
                }

            }
        });

    }
}

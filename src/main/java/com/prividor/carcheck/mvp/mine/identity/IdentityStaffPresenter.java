/*
 * Validates the staff identity form and submits it as a JSON body with user type 9. It also
 * uploads the form's images. Both calls show a loading message first, and each callback branch
 * shown calls hide before it reports to the view.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonSubmitIdentityBean;
import com.prividor.carcheck.bean.SubmitStaffBean;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityStaffPresenter extends BasePresenter<IdentityStaffCovenant.MvpView, IdentityStaffCovenant.MvpStores>
        implements IdentityStaffCovenant.Presenter {

    /**
     * Attaching the view here sets mvpView, which submit and uploadImage read as soon as they are
     * called.
     */
    public IdentityStaffPresenter(IdentityStaffCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void submit() {
        // The checks run in this order and stop at the first blank field. Null and whitespace-only
        // values count as blank.
        if (StringUtils.isTrimEmpty(mvpView.getName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mc));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getCoding())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_gsbm));
            return;
        }
        // The front and back images share one message, so the toast does not say which side is
        // missing.
        if (StringUtils.isTrimEmpty(mvpView.getIdCardFrontUrl())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_sfz));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getIdCardReverseUrl())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_sfz));
            return;
        }

        CommonSubmitIdentityBean commonSubmitIdentityBean = new CommonSubmitIdentityBean();
        SubmitStaffBean submitStaffBean = new SubmitStaffBean();
        submitStaffBean.setName(mvpView.getName());
        submitStaffBean.setCode(mvpView.getCoding());
        // The two URLs are joined with a comma and the front comes first. For example, front "a"
        // and back "b" are sent as "a,b".
        submitStaffBean.setIdCardUrl(
                mvpView.getIdCardFrontUrl() + "," +
                        mvpView.getIdCardReverseUrl());
        commonSubmitIdentityBean.setStaffDTO(submitStaffBean);
        // User type 9 goes with the staff DTO, while the provider form uses 2 with its own DTO.
        commonSubmitIdentityBean.setUserType(9);

        LogUtils.w(GsonUtils.toJson(commonSubmitIdentityBean));

        // The bean is serialized to JSON a second time here, producing the same text that was
        // logged just above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(commonSubmitIdentityBean));
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));
        addSubscription(appStores.submit(requestBody),
                new ApiCallback<BaseModel<Object>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        mvpView.onSubmitFailure(new BaseModel<>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<Object> baseModel) {
                        // A response with a non-zero result code is not treated as success. It is
                        // passed to onFailure, so the view gets the server's code and info through
                        // onSubmitFailure.
                        if (baseModel.getResultCode() == 0) {
                            mvpView.hide();
                            mvpView.onSubmitSuccess(baseModel);
                        } else {
                            onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                        }
                    }
                });
    }

    @Override
    public void uploadImage(List<MultipartBody.Part> parts) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        addSubscription(appStores.uploadImage(parts),
                new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        mvpView.onUploadImageFailure(new BaseModel<>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<UploadImageEntity> baseModel) {
                        // Upload success depends only on result code 0. Any other code goes to
                        // onUploadImageFailure.
                        if (baseModel.getResultCode() == 0) {
                            mvpView.hide();
                            mvpView.onUploadImageSuccess(baseModel);
                        } else {
                            onFailure(baseModel.getResultCode(), baseModel.getResultInfo());
                        }
                    }
                });
    }
}

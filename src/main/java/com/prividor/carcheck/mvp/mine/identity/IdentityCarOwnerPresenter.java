/*
 * Uploads images and submits a car-owner identity request, reporting each outcome to the view.
 * submit first checks the view's driving URL and name, then wraps them in a SubmitCarOwnerBean
 * inside a CommonSubmitIdentityBean with user type 6 and posts the result as JSON. uploadImage
 * posts the given multipart parts as they are. Both methods show a loading message before the call
 * and hide it on each callback path, and non-zero result codes are rerouted into onFailure.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonSubmitIdentityBean;
import com.prividor.carcheck.bean.SubmitCarOwnerBean;
import com.prividor.carcheck.entity.UploadImageEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityCarOwnerPresenter extends BasePresenter<
        IdentityCarOwnerCovenant.MvpView,
        IdentityCarOwnerCovenant.MvpStores>
        implements IdentityCarOwnerCovenant.Presenter {

    public IdentityCarOwnerPresenter(IdentityCarOwnerCovenant.MvpView mvpView) {
        super();
        this.attachView(mvpView);
    }

    @Override
    public void submit() {
        // Validation runs before any loading indicator or request, so a blank value such as "  "
        // returns early with only a toast and nothing to hide.
        if (StringUtils.isTrimEmpty(mvpView.getDrivingUrl())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_xsz));
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_xsz));
            return;
        }

        // The car-owner fields go into a nested DTO while the outer bean carries the user type, so
        // the JSON holds the DTO as one field beside the user type.
        CommonSubmitIdentityBean mBean = new CommonSubmitIdentityBean();
        SubmitCarOwnerBean bean = new SubmitCarOwnerBean();
        bean.setDrivingUrl(mvpView.getDrivingUrl());
        bean.setName(mvpView.getName());
        mBean.setCarOwnerDTO(bean);
        // user type code for a car owner
        mBean.setUserType(6);

        LogUtils.w(GsonUtils.toJson(mBean));
        // The JSON body is built from the same bean that was just logged, so the logged text
        // matches what is sent.
        final RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(mBean));


        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));
        Observable<BaseModel<Object>> api = appStores.submit(
                requestBody);

        ApiCallback<BaseModel<Object>> callback =
                new ApiCallback<BaseModel<Object>>(mvpView) {

                    @Override
                    public void onFailure(int status, String msg) {
                        mvpView.hide();
                        mvpView.onSubmitFailure(new BaseModel<>(status, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        // Only code 0 counts as success. Any other code is passed to onFailure
                        // with the server's resultInfo, and onFailure hides the loading message
                        // and calls onSubmitFailure.
                        if (model.getResultCode() == 0) {
                            mvpView.hide();
                            mvpView.onSubmitSuccess(model);
                        } else {
                            onFailure(model.getResultCode(), model.getResultInfo());
                        }
                    }
                };
        addSubscription(api, callback);
    }

    @Override
    public void uploadImage(List<MultipartBody.Part> parts) {
        // The parts are passed through unchanged; building them, including their form field names,
        // is left to the caller.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        Observable<BaseModel<UploadImageEntity>> api = appStores.uploadImage(
                parts);

        ApiCallback<BaseModel<UploadImageEntity>> callback =
                new ApiCallback<BaseModel<UploadImageEntity>>(mvpView) {

                    @Override
                    public void onFailure(int status, String msg) {
                        mvpView.hide();
                        mvpView.onUploadImageFailure(new BaseModel<>(status, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<UploadImageEntity> model) {
                        if (model.getResultCode() == 0) {
                            mvpView.hide();
                            mvpView.onUploadImageSuccess(model);
                        } else {
                            onFailure(model.getResultCode(), model.getResultInfo());
                        }
                    }
                };
        addSubscription(api, callback);
    }
}

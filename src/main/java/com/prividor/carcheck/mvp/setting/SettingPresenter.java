/*
 * Handles version lookup, logout, profile edits and a two-stage avatar change. Each public method
 * hands an endpoint Observable from appStores to addSubscription together with an ApiCallback. A
 * reply whose result code is not 0 goes to the same failure callback the view gets for transport
 * errors. The avatar change first uploads the local file to OSS inside a blocking Observable, then
 * passes the stored object path to doUpdateAvatar, which saves it on the profile. The loading
 * shown at the start is hidden when either stage fails or when the profile save succeeds.
 */
package com.prividor.carcheck.mvp.setting;

import app.text.ValueHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.UpdateUserInfoBean;
import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.prividor.carcheck.utils.AliossUtil;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingPresenter
        extends BasePresenter<SettingCovenant.MvpView, SettingCovenant.MvpStores>
        implements SettingCovenant.Presenter {

    /**
     * Every method calls back into mvpView, so the view passed here must be attached before any
     * request is made.
     */
    public SettingPresenter(SettingCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    /**
     * Second avatar stage, called only from updateAvatar's success path with the slash-prefixed
     * object key. It posts a JSON UpdateUserInfoBean with only photoUpload set, and it hides the
     * loading that updateAvatar showed in both outcomes.
     */
    private void doUpdateAvatar(final String avatarUrl) {
        UpdateUserInfoBean updateUserInfoBean = new UpdateUserInfoBean();
        updateUserInfoBean.setPhotoUpload(avatarUrl);
        LogUtils.e(ValueHelper.newBuilderFrom("上传头像json ").append(GsonUtils.toJson(updateUserInfoBean)).toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(updateUserInfoBean));
        addSubscription(appStores.updateUserInfo(requestBody), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onUpdateAvatarFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                if(model.getResultCode() == 0) {
                    mvpView.hide();
                    // The server's data is replaced with the uploaded path, so the view receives
                    // the new avatar path rather than whatever the save call returned.
                    model.setData(avatarUrl);
                    mvpView.onUpdateAvatarSuccess(model);
                } else {
                    // A reply with a non-zero result code is routed to onFailure, so the loading
                    // is still hidden and the view has a single failure path.
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    /**
     * Queries the version endpoint with the fixed argument 1 and forwards the result. No loading
     * indicator is shown or hidden here.
     */
    @Override
    public void getVersion() {
        addSubscription(appStores.getVersion(1), new ApiCallback<BaseModel<UpdateVersionEntity>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetVersionFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<UpdateVersionEntity> model) {
                if(model.getResultCode() == 0) {
                    mvpView.onGetVersionSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    /**
     * Sends the logout request with no arguments and reports the outcome to the view. No local
     * state is touched in this method.
     */
    @Override
    public void logOut() {
        addSubscription(appStores.logOut(), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onLogOutFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if(model.getResultCode() == 0) {
                    mvpView.onLogOutSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    /**
     * Validates the path, shows loading, uploads the file, then chains into doUpdateAvatar. A
     * blank or whitespace-only path only shows a toast and returns before any loading is shown, so
     * there is nothing to hide.
     */
    @Override
    public void updateAvatar(final String avatarPath) {
        if(StringUtils.isTrimEmpty(avatarPath)) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_photo));
            return;
        }
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        // The Observable wraps the callback-style OSS upload so it can go through addSubscription
        // like the other requests.
        addSubscription(Observable.create(new ObservableOnSubscribe<BaseModel<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseModel<String>> emitter) {
                try{
                    OSS oss = AliossUtil.createOssClient();
                    // A one-element array lets the anonymous callback write the result, because it
                    // can only capture effectively final locals. It stays empty unless the upload
                    // succeeds.
                    final String[] tempArr = {""};
                    // The object key is built by AliossUtil from the local path, and the same
                    // avatarPath is then the file that gets uploaded.
                    String path = AliossUtil.createPhoneImagePath(avatarPath);
                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest("wtcar", path, avatarPath);

                    // asyncPutObject returns a task at once, and the result arrives later in the
                    // callback below.
                    OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            LogUtils.e("Image---onSuccess", request.getObjectKey());
                            LogUtils.e("Image---onSuccess1", result.getServerCallbackReturnBody());

                            // Prefixes a slash to the stored key, so key "img/a.jpg" becomes
                            // "/img/a.jpg". That string is later saved as the avatar path.
                            tempArr[0] = ValueHelper.newBuilderFrom("/").append(request.getObjectKey()).toString();
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            LogUtils.e("Image---onFailure", request.getObjectKey());
                            if(emitter != null && !emitter.isDisposed()) {
                                // Upload failure is reported with a fixed localized message
                                // instead of the SDK's exceptions, and only while the subscription
                                // is not disposed.
                                emitter.onError(new Throwable(mvpView.getStringSource(R.string.http_upload_error)));
                            }
                        }
                    });
                    //等待返回数据
                    task.waitUntilFinished();
                    task.cancel();
                    // waitUntilFinished above blocks the subscribing thread until the upload
                    // callback has run, so on success tempArr[0] already holds the prefixed key
                    // here. The emitted model carries code 0, a success message and that path as
                    // data.
                    emitter.onNext(new BaseModel<>(0, mvpView.getStringSource(R.string.http_upload_success), tempArr[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from creating the client, building the path or starting the
                    // upload are passed on through emitter.onError.
                    emitter.onError(e);
                }

            }
        }), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                // Hides the loading shown before the upload, since on this path doUpdateAvatar is
                // never reached.
                mvpView.hide();
                mvpView.onUpdateAvatarFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<String> model) {

                // Loading stays visible into the second stage, which hides it itself.
                doUpdateAvatar(model.getData());

            }
        });
    }

    /**
     * Sends the view's phone and name with photoUpload set to an empty string. No loading is
     * shown, and both failures and non-zero codes reach onUpdateUserInfoFailure.
     */
    @Override
    public void updateUserInfo() {
        UpdateUserInfoBean updateUserInfoBean = new UpdateUserInfoBean();
        updateUserInfoBean.setMobile(mvpView.getPhone());
        updateUserInfoBean.setPhotoUpload("");
        updateUserInfoBean.setUsername(mvpView.getName());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(updateUserInfoBean));
        addSubscription(appStores.updateUserInfo(requestBody), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onUpdateUserInfoFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if(model.getResultCode() == 0) {
                    mvpView.onUpdateUserInfoSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

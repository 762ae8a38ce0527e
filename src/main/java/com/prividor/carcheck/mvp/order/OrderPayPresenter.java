/*
 * Drives an order-payment screen: each public method reads inputs from the attached view, sends
 * one request, and reports the outcome back through a matching success or failure method on the
 * view. Network calls come from the stores layer. The image upload is a blocking upload wrapped in
 * an Observable. Each of them is registered with addSubscription together with an ApiCallback
 * bound to the view. The two submission methods require at least one image from the view, show a
 * loading indicator, and hide it in both callbacks. The two sign-fetching methods count a response
 * as successful only when its code is 0 and its data is non-null.
 */
package com.prividor.carcheck.mvp.order;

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
import com.prividor.carcheck.bean.PayOrderBean;
import com.prividor.carcheck.entity.AliPaySignInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.prividor.carcheck.entity.StorePayBean;
import com.prividor.carcheck.mvp.mine.identity.CharSequenceJoiner;
import com.prividor.carcheck.utils.AliossUtil;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * appStores and mvpView are inherited from BasePresenter and used by every request method; the
 * view is attached once at construction.
 */
public class OrderPayPresenter extends BasePresenter<OrderPayCovenant.MvpView,OrderPayCovenant.MvpStores> implements OrderPayCovenant.Presenter {

    public OrderPayPresenter(OrderPayCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getAliPaySign() {
        // The request carries the user pid taken from the view.
        addSubscription(appStores.getAliPaySign(mvpView.getUserPid()), new ApiCallback<BaseModel<AliPaySignInfo>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.onGetAliPaySignFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<AliPaySignInfo> model) {
                // A response that reaches onSuccess but has a nonzero code or null data is
                // rerouted to onFailure, so code 0 with null data still ends in
                // onGetAliPaySignFailure.
                if (model.getResultCode() == 0 && model.getData()!=null) {
                    mvpView.onGetAliPaySignSuccess(model);
                } else {
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getOfflineParams() {
        // Images from the view are joined with a comma separator; a blank result returns here with
        // a toast, before any loading indicator is shown, so there is nothing to hide.
        String images = CharSequenceJoiner.join(",", mvpView.getImages());
        if (StringUtils.isTrimEmpty(images)) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_hkpz));
            return;
        }
        // Loading starts only after validation passes, and both callbacks below hide it.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean bean = new PayOrderBean();
        bean.setOrderId(mvpView.getOrderId());
        // The comma-joined image list is what the payload sends as its pay sign field.
        bean.setPaySign(CharSequenceJoiner.join(",", mvpView.getImages()));
        bean.setCouponId(mvpView.getCouponId());
        // The bean is serialized to JSON with Gson and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getOfflineParams(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                // hide runs first in both branches, so the indicator clears whatever the outcome.
                mvpView.hide();
                mvpView.onGetOfflinePayFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetOfflinePaySuccess(model);
            }
        });
    }

    @Override
    public void getPay() {
        // Same validation and payload shape as getOfflineParams, but built as a StorePayBean and
        // routed to the getPay endpoint and its view callbacks.
        String images = CharSequenceJoiner.join(",", mvpView.getImages());
        if (StringUtils.isTrimEmpty(images)) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_hkpz));
            return;
        }
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        StorePayBean bean = new StorePayBean();
        bean.setOrderId(mvpView.getOrderId());
        bean.setPaySign(CharSequenceJoiner.join(",", mvpView.getImages()));
        bean.setCouponId(mvpView.getCouponId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(appStores.getPay(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                mvpView.onGetPayFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetPaySuccess(model);
            }
        });
    }

    @Override
    public void getPaySign() {
        // Unlike getAliPaySign, it sends nothing from the view; the same code-0-and-non-null-data
        // test decides success.
        addSubscription(appStores.getPaySign(), new ApiCallback<BaseModel<PaySignInfo>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.onGetPaySignFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<PaySignInfo> model) {
                if (model.getResultCode() == 0 && model.getData()!=null) {
                    mvpView.onGetPaySignSuccess(model);
                } else {
                    onFailure(model.getResultCode(),model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void uploadImage(String path) {
        // A blank path is rejected with the same toast used for missing images, before loading
        // starts.
        if (StringUtils.isTrimEmpty(path)) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_hkpz));
            return;
        }
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));

        // The upload runs inside subscribe, so it begins only when addSubscription subscribes; the
        // emitter carries the result or error to the callback below.
        Observable<BaseModel<String>> observable = Observable.create(new ObservableOnSubscribe<BaseModel<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseModel<String>> emitter) throws Exception {
                try {
                    OSS oss_client = AliossUtil.createOssClient();
                    // A one-element array lets the anonymous completion callback store the object
                    // key where this method can read it after waiting; it stays empty unless
                    // onSuccess sets it.
                    final String[] name = {""};
                    // The remote object key is built from the local path by AliossUtil, while the
                    // file at path is what is uploaded.
                    String savePath=AliossUtil.createPhoneImagePath(path);
                    // PutObjectRequest takes the bucket name, the object key and the local file
                    // path, in that order.
                    OSSAsyncTask task = oss_client.asyncPutObject(new PutObjectRequest("wtcar", savePath, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            LogUtils.e("Image---"+"onSuccess", request.getObjectKey());
                            LogUtils.e("Image---"+"onSuccess1", result.getServerCallbackReturnBody());
                            // Prefixes the object key with a slash, so key img/a.jpg becomes
                            // /img/a.jpg, which becomes the data of the emitted model.
                            name[0] = ValueHelper.newBuilderFrom("/").append(request.getObjectKey()).toString();
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            LogUtils.e("Image---"+"onFailure", request.getObjectKey());
                            // The error is pushed only while the emitter is still live, so nothing
                            // is sent after the subscriber has disposed.
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onError(new Throwable(mvpView.getStringSource(R.string.http_upload_error)));
                            }
                        }
                    });
                    // Block until the upload ends; the callback fills in the object key
                    task.waitUntilFinished();
                    task.cancel();
                    // Emits a model with code 0, a success message and the slash-prefixed key read
                    // from the array.
                    emitter.onNext(new BaseModel<String>(0, mvpView.getStringSource(R.string.http_upload_success), name[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown while creating the client or running the upload reach the
                    // subscriber as errors.
                    emitter.onError(e);
                }
            }
        });
        // Both outcomes hide the loading shown before the upload, then notify the view; on success
        // the model's data is the key built in the completion callback.
        addSubscription(observable, new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                mvpView.onUploadImageFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.hide();
                mvpView.onUploadImageSuccess(model);
            }
        });
    }
}

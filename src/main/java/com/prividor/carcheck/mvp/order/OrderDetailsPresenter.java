/*
 * Presenter for an order-details screen that sends each user action to the server and reports the
 * result back to the attached view. Each request reads its inputs (order id, images, balance flag)
 * from mvpView and runs through addSubscription with an ApiCallback. Each callback sends the
 * outcome to a matching success or failure method on the view and hides any loading indicator it
 * showed. The payment calls send a PayOrderBean as a JSON body. uploadImage wraps an OSS upload in
 * an Observable so it goes through the same subscription and callback path.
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
import com.prividor.carcheck.entity.OrderDetailInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.prividor.carcheck.mvp.mine.identity.CharSequenceJoiner;
import com.prividor.carcheck.utils.AliossUtil;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsCovenant.MvpView,OrderDetailsCovenant.MvpStores> implements OrderDetailsCovenant.Presenter {
    public OrderDetailsPresenter(OrderDetailsCovenant.MvpView mvpView) {
        // attachView must run before any method below, since every method reads from and reports
        // to mvpView.
        attachView(mvpView);
    }
    @Override
    public void getOrderDetails() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getOrderDetails(mvpView.getOrderId()), new ApiCallback<BaseModel<OrderDetailInfo>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.hide();
                mvpView.onGetOrderDetailsInfoFailure(new BaseModel<>(resultCode,resultMsg));
            }
            @Override
            public void onSuccess(BaseModel<OrderDetailInfo> model) {
                // Only a response carrying data reaches the view's success method. Here the view
                // is notified before hide, while the failure path hides first.
                if(model!=null&&model.getData()!=null){
                    if(model!=null){
                        mvpView.onGetOrderDetailsInfoSuccess(model);
                        mvpView.hide();
                        return;
                    }
                }
                // A response with no data is reported through the same onFailure path, using the
                // server's own code and message, so the view handles a single failure case.
                onFailure(model.getResultCode(),model.getResultInfo());
            }
        });
    }


    @Override
    public void cancelOrder() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.cancelOrder(mvpView.getOrderId()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.onCancelOrderFailure(new BaseModel<>(resultCode,resultMsg));
                mvpView.hide();
            }
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.onCancelOrderSuccess(model);
                mvpView.hide();
            }
        });
    }

    @Override
    public void confirmOrder() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.confirmOrder(mvpView.getOrderId()), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.onConfirmOrderFailure(new BaseModel<>(resultCode,resultMsg));
                mvpView.hide();
            }
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.onConfirmOrderSuccess(model);
                mvpView.hide();
            }
        });
    }

    @Override
    public void getPaySign() {
        // No loading indicator is shown for this request, so neither callback calls hide.
        addSubscription(appStores.getPaySign(), new ApiCallback<BaseModel<PaySignInfo>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.onGetPaySignFailure(new BaseModel<>(resultCode,resultMsg));
            }
            @Override
            public void onSuccess(BaseModel<PaySignInfo> model) {
                // Success needs both result code 0 and non-null data. Any other code is sent to
                // onFailure with the server's code and info, so business errors and transport
                // errors reach the view the same way.
                if(model.getResultCode()==0&&model.getData()!=null){
                    mvpView.onGetPaySignSuccess(model);
                    return;
                }
                onFailure(model.getResultCode(),model.getResultInfo());
            }
        });
    }

    //线下确认
    @Override
    public void getOfflineParams() {
        // The images are joined with a comma separator first. If the joined text is blank, the
        // user gets a toast and no request or loading indicator is started.
        if(StringUtils.isTrimEmpty(CharSequenceJoiner.join(",",mvpView.getImages()))){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_hkpz));
            return;
        }
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean payOrderBean =new PayOrderBean();
        payOrderBean.setOrderId(mvpView.getOrderId());
        // paySign carries the joined image text, built with the same separator as the check above.
        payOrderBean.setPaySign(CharSequenceJoiner.join(",",mvpView.getImages()));
        // The bean is serialized with Gson and labelled as UTF-8 JSON. The other payment methods
        // build their bodies the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(payOrderBean));
        addSubscription(appStores.getOfflineParams(requestBody), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.hide();
                mvpView.onGetOfflinePayFailure(new BaseModel<>(resultCode,resultMsg));
            }
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetOfflinePaySuccess(model);
            }
        });
    }

    //余额支付
    @Override
    public void getYuePayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean payOrderBean =new PayOrderBean();
        // Balance payment sends only the order id, with no balance flag.
        payOrderBean.setOrderId(mvpView.getOrderId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(payOrderBean));
        addSubscription(appStores.getYuePayParams(requestBody), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.hide();
                mvpView.onGetYuePayFailure(new BaseModel<>(resultCode,resultMsg));
            }
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetYuePaySuccess(model);
            }
        });
    }

    //微信支付
    @Override
    public void getWxinPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean payOrderBean =new PayOrderBean();
        // Unlike the balance call, the WeChat and Alipay requests also include the view's balance
        // flag in the body.
        payOrderBean.setBalance(mvpView.getIsBalance());
        payOrderBean.setOrderId(mvpView.getOrderId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(payOrderBean));
        // The WeChat response is typed as a map of string values and passed to the view unchanged,
        // while Alipay's is left as Object.
        addSubscription(appStores.getWxinPayParams(requestBody), new ApiCallback<BaseModel<Map<String, String>>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.hide();
                mvpView.onGetWxinPayParamsFailure(new BaseModel<>(resultCode,resultMsg));
            }
            @Override
            public void onSuccess(BaseModel<Map<String, String>> model) {
                mvpView.hide();
                mvpView.onGetWxinPayParamsSuccess(model);
            }
        });
    }

    //支付宝支付
    @Override
    public void getAliPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean payOrderBean =new PayOrderBean();
        payOrderBean.setBalance(mvpView.getIsBalance());
        payOrderBean.setOrderId(mvpView.getOrderId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(payOrderBean));
        addSubscription(appStores.getAliPayParams(requestBody), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.hide();
                mvpView.onGetAliPayParamsFailure(new BaseModel<>(resultCode,resultMsg));
            }
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetAliPayParamsSuccess(model);
            }
        });
    }

    //确认签收商品
    @Override
    public void confirmReceipt(String pid) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // The id sent here is the caller's pid argument, not the view's order id used by the other
        // methods.
        addSubscription(appStores.confirmReceipt(pid), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.onGetConfirmReceiptFailure(new BaseModel<>(resultCode,resultMsg));
                mvpView.hide();
            }
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.onGetConfirmReceiptSuccess(model);
                mvpView.hide();
            }
        });
    }











    @Override
    public void uploadImage(String imagePath) {
        // A blank path stops the upload with the same toast as the offline-confirmation check. No
        // loading indicator is shown in that case.
        if(StringUtils.isTrimEmpty(imagePath)){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_hkpz));
            return;
        }
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        // The body runs once the Observable is subscribed. It blocks on the upload task, so
        // whichever thread addSubscription subscribes on waits until OSS finishes.
        addSubscription(Observable.create(emitter -> {
            try {
                OSS oss = AliossUtil.createOssClient();
                // A one-element array lets the anonymous callback store the uploaded key, since
                // locals captured by the callback must be effectively final.
                final String[] tempArr={""};
                String objectKey = AliossUtil.createPhoneImagePath(imagePath);
                // The object goes into the "wtcar" bucket under a key from AliossUtil, with the
                // local file at imagePath as its content.
                PutObjectRequest put = new PutObjectRequest("wtcar", objectKey, imagePath);
                OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                        LogUtils.e("Image---onSuccess", putObjectRequest.getObjectKey());
                        LogUtils.e("Image---onSuccess1", result.getServerCallbackReturnBody());
                        // The stored value is the object key with "/" in front. For example, key
                        // "img/a.jpg" becomes "/img/a.jpg".
                        tempArr[0] =ValueHelper.newBuilderFrom("/").append(putObjectRequest.getObjectKey()).toString();
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                        LogUtils.e("Image---onFailure", putObjectRequest.getObjectKey());
                        // The error is only sent while the subscription is still live, so a
                        // disposed subscriber gets no callback.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new Throwable(mvpView.getStringSource(R.string.http_upload_error)));
                        }
                    }
                });
                // waitUntilFinished makes the upload synchronous inside this Observable, so
                // tempArr holds the callback's result before onNext runs.
                task.waitUntilFinished();
                task.cancel();
                // Emits result code 0, the upload-success message and the slash-prefixed key. If
                // the failure callback has already sent onError, RxJava's create emitter drops
                // this onNext.
                emitter.onNext(new BaseModel<>(0, mvpView.getStringSource(R.string.http_upload_success), tempArr[0]));
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from creating the client or starting the request are passed to the
                // callback below through onError.
                emitter.onError(e);
            }
        }), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mvpView.hide();
                mvpView.onUploadImageFailure(new BaseModel<>(resultCode,resultMsg));
            }
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The indicator is hidden before the view receives the uploaded key.
                mvpView.hide();
                mvpView.onUploadImageSuccess(model);
            }
        });
    }
}

/*
 * Drives the order-creation screen. Each method gathers values from the attached view and
 * serialises a request bean with Gson into a JSON body. It then subscribes to the matching store
 * call through addSubscription, with an ApiCallback that forwards the result to the view. Several
 * handlers route a response with a nonzero resultCode, and some also a null data, into their own
 * onFailure, so the view sees a single error path. Every method that shows a loading dialog hides
 * it on both paths. Image upload bypasses the store: it wraps a blocking OSS put in an Observable
 * so it fits the same subscription and callback flow.
 */
package com.prividor.carcheck.mvp.order;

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
import com.prividor.carcheck.bean.ChangeCartCountBean;
import com.prividor.carcheck.bean.CouponBean;
import com.prividor.carcheck.bean.CreateOrderBean;
import com.prividor.carcheck.bean.ForecastBean;
import com.prividor.carcheck.bean.PayOrderBean;
import com.prividor.carcheck.bean.ProductBean;
import com.prividor.carcheck.entity.AddressInfo;
import com.prividor.carcheck.entity.CreateOrderInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.prividor.carcheck.utils.AliossUtil;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderCreatePresenter extends BasePresenter<OrderCreateCovenant.MvpView, OrderCreateCovenant.MvpStores> implements OrderCreateCovenant.Presenter {

    /**
     * The view is attached here, before any method can run, because every method reads and reports
     * through mvpView. appStores comes from BasePresenter.
     */
    public OrderCreatePresenter(OrderCreateCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void addForecast(BigDecimal forecastMoney, int forecastNum) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // Besides the forecast arguments, the bean carries the provider id and user type read from
        // the view at call time.
        ForecastBean bean = new ForecastBean();
        bean.setForecastMoney(forecastMoney);
        bean.setForecastNum(forecastNum);
        bean.setProviderId(mvpView.getProviderId());
        bean.setUserType(mvpView.getUserType());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(this.appStores.addForecast(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetAddForecastFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // A delivered response with a nonzero resultCode goes to onFailure. That path both
                // hides the loader and reports failure, hence the early return.
                if (model.getResultCode() != 0) {
                    onFailure(model.getResultCode(), model.getResultInfo());
                    return;
                }
                mvpView.hide();
                mvpView.onGetAddForecastSuccess(model);
            }
        });
    }

    @Override
    public void changeCartCount(TrolleyGoodsInfo carGoods, int changeCount) {
        ChangeCartCountBean bean = new ChangeCartCountBean();
        bean.setProductId(carGoods.getProductId());
        // The server receives the new absolute quantity, not the delta. For example, num 3 with
        // changeCount -1 sends 2, and with +1 sends 4.
        bean.setNum(carGoods.getNum() + changeCount);
        // Here the userType field is filled from the view's shop type, not from getUserType.
        bean.setUserType(mvpView.getShopType());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(this.appStores.changeCartCount(body), new ApiCallback<BaseModel<TrolleyGoodsInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onChangeCartCountFailure(new BaseModel<>(code,msg));
            }

            @Override
            public void onSuccess(BaseModel<TrolleyGoodsInfo> model) {
                // The server's returned data is replaced by the local item, tagged with the delta
                // for the view to apply. carGoods's own num is not changed here.
                carGoods.setChangeCount(changeCount);//购物车场景，本地使用
                model.setData(carGoods);
                mvpView.onChangeCartCountSuccess(model);
            }
        });
    }

    @Override
    public void createOrder() {

        // The address check runs before the payment-type check. With both missing, only the
        // address toast appears and nothing is sent.
        if(StringUtils.isTrimEmpty(mvpView.getAddressId())){
            mvpView.showToast(R.string.order_qtjshdz);
            return;
        }

        if(mvpView.getPayType() == 0){
            mvpView.showToast(R.string.order_zffs_hint);
            return;
        }

        CreateOrderBean bean = new CreateOrderBean();
        ArrayList<ProductBean> list = new ArrayList<>();
        // Each cart item is reduced to num, price and productId in a ProductBean. getGoodsList is
        // read again on every pass.
        for (int i =0 ; i<mvpView.getGoodsList().size();i++){
            ProductBean item = new ProductBean();
            item.setNum(mvpView.getGoodsList().get(i).getNum());
            item.setPrice(mvpView.getGoodsList().get(i).getPrice());
            item.setProductId(mvpView.getGoodsList().get(i).getProductId());
            list.add(item);
        }
        bean.setCustomerId(mvpView.getCustomerId());
        bean.setAddressId(mvpView.getAddressId());
        // money takes the view's total money, productMoney its goods total and shippingMoney its
        // freight. No sum is checked here.
        bean.setMoney(mvpView.getTotalMoney());
        bean.setProductMoney(mvpView.getTotal());
        bean.setShippingMoney(mvpView.getFreightMoney());
        bean.setPayType(mvpView.getPayType());
        if(mvpView.getSenderType()){
            bean.setSenderType(1);
        }
        bean.setUserType(mvpView.getUserType());
        bean.setProducts(list);
        LogUtils.e("创建订单json "+GsonUtils.toJson(bean));
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        // The loader appears only after validation passes, so the early returns above leave no
        // dialog to hide.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(this.appStores.createOrder(body), new ApiCallback<BaseModel<CreateOrderInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onCreateOrderFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<CreateOrderInfo> model) {
                // A zero resultCode with null data also counts as failure, so onCreateOrderSuccess
                // always receives order info.
                if (model.getResultCode() != 0 || model.getData() == null) {
                    onFailure(model.getResultCode(), model.getResultInfo());
                    return;
                }
                mvpView.hide();
                mvpView.onCreateOrderSuccess(model);
            }
        });
    }

    @Override
    public void getAliPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean bean = new PayOrderBean();
        // This request and the wx one carry the balance flag, order id and coupon. The balance-pay
        // request below sends only order id and coupon.
        bean.setBalance(mvpView.getIsBalance());
        bean.setOrderId(mvpView.getOrderId());
        bean.setCouponId(mvpView.getCouponInfo());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(this.appStores.getAliPayParams(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetAliPayParamsFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // The model reaches the view unchanged, resultCode included.
                mvpView.hide();
                mvpView.onGetAliPayParamsSuccess(model);
            }
        });
    }

    @Override
    public void getCouponNum() {
        // The coupon count is queried with the order's total money. No loader is shown, so neither
        // path calls hide.
        CouponBean bean = new CouponBean();
        bean.setMoney(mvpView.getTotalMoney());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(this.appStores.getCouponNum(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetCouponNumFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getResultCode() != 0) {
                    onFailure(model.getResultCode(), model.getResultInfo());
                    return;
                }
                mvpView.onGetCouponNumSuccess(model);
            }
        });
    }

    @Override
    public void getDefaultAddress() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(this.appStores.getDefaultAddress(), new ApiCallback<BaseModel<AddressInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetDefaultAddressFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<AddressInfo> model) {
                if (model.getResultCode() != 0 || model.getData() == null) {
                    mvpView.hide();
                    onFailure(model.getResultCode(), model.getResultInfo());
                    return;
                }
                mvpView.hide();
                mvpView.onGetDefaultAddressSuccess(model);
            }
        });
    }

    @Override
    public void getPaySign() {
        // Runs without a loader and, like createOrder, treats a nonzero resultCode or null data as
        // failure.
        addSubscription(this.appStores.getPaySign(), new ApiCallback<BaseModel<PaySignInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetPaySignFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<PaySignInfo> model) {
                if (model.getResultCode() != 0 || model.getData() == null) {
                    onFailure(model.getResultCode(), model.getResultInfo());
                    return;
                }
                mvpView.onGetPaySignSuccess(model);
            }
        });
    }

    @Override
    public void getWxinPayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean bean = new PayOrderBean();
        bean.setBalance(mvpView.getIsBalance());
        bean.setOrderId(mvpView.getOrderId());
        bean.setCouponId(mvpView.getCouponInfo());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(this.appStores.getWxinPayParams(body), new ApiCallback<BaseModel<Map<String,String>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetWxinPayParamsFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String,String>> model) {
                mvpView.hide();
                mvpView.onGetWxinPayParamsSuccess(model);
            }
        });
    }

    @Override
    public void getYuePayParams() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        PayOrderBean bean = new PayOrderBean();
        bean.setOrderId(mvpView.getOrderId());
        bean.setCouponId(mvpView.getCouponInfo());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
        addSubscription(this.appStores.getYuePayParams(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetYuePayFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                mvpView.hide();
                mvpView.onGetYuePaySuccess(model);
            }
        });
    }

    @Override
    public void uploadImage(final String imagePath) {
        // A blank or whitespace-only path is rejected with a toast before any loader or upload
        // starts.
        if(StringUtils.isTrimEmpty(imagePath)){
            mvpView.showToast(mvpView.getStringSource(R.string.http_upload_hkpz));
            return;
        }

        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sc));
        // Observable.create wraps the OSS asynchronous put so the upload reuses addSubscription
        // and ApiCallback. The OSS callbacks report errors through the emitter e.
        addSubscription(Observable.create(e -> {
            try {
                OSS oss = AliossUtil.createOssClient();
                // A one-element array is used because the anonymous callback can only capture
                // effectively final locals but still has to hand back the uploaded key.
                final String[] tempArr = new String[]{""};
                // AliossUtil derives the object key from the local path. The local path itself is
                // the file uploaded.
                String imagePath2 = AliossUtil.createPhoneImagePath(imagePath);
                OSSAsyncTask task =
                        oss.asyncPutObject(new PutObjectRequest("wtcar", imagePath2, imagePath),
                                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                        LogUtils.e("Image---onSuccess",putObjectRequest.getObjectKey());
                                        LogUtils.e("Image---onSuccess1",putObjectResult.getServerCallbackReturnBody());
                                        // The key is stored with a leading slash, so key a/b.jpg
                                        // becomes /a/b.jpg. That string is the data
                                        // onUploadImageSuccess receives.
                                        tempArr[0] = "/"+putObjectRequest.getObjectKey();
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                                        LogUtils.e("Image---onFailure",putObjectRequest.getObjectKey());

                                        // Emits only while the subscription is live, since a
                                        // disposed emitter must not get further events.
                                        if (e != null && !e.isDisposed()) {
                                            e.onError(new Throwable(mvpView.getStringSource(R.string.http_upload_error)));
                                        }
                                    }
                                });
                // Blocks the subscribing thread until OSS finishes. By the time onNext runs,
                // tempArr holds the key if the success callback ran, and otherwise its initial
                // value.
                task.waitUntilFinished();
                task.cancel();
                // Result code 0 matches the success code the other handlers check for.
                e.onNext(new BaseModel<>(0, mvpView.getStringSource(R.string.http_upload_success), tempArr[0]));
            } catch (Exception rxe){
                rxe.printStackTrace();
                e.onError(rxe);
            }
        }), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onUploadImageFailure(new BaseModel<>(code,msg));

            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.hide();
                mvpView.onUploadImageSuccess(model);
            }
        });

    }
}

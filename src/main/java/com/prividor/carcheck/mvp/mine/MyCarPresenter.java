/*
 * Runs the my-car requests and routes their results back to the view. Each method gets an
 * Observable from the appStores it inherits from BasePresenter and passes it to addSubscription
 * with an ApiCallback bound to the same view. In onSuccess the callback checks getResultCode() ==
 * 0 before calling the view's success method. The list and OCR callbacks send empty or non-zero
 * responses into their own onFailure, so the view gets the failure callback; onFailure also calls
 * hide() there. The constructor must attach the view before any method runs, because every method
 * dereferences mvpView.
 */
package com.prividor.carcheck.mvp.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.VinOeNubmerBean;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.MyCarInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyCarPresenter extends BasePresenter<MyCarCovenant.MvpView, MyCarCovenant.MvpStores> implements MyCarCovenant.Presenter {

    /**
     * attachView supplies the mvpView field that every request method and callback in this class
     * reads.
     */
    public MyCarPresenter(MyCarCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void addCar(String carId, String frame) {
        Observable<BaseModel<Object>> observable = appStores.addCar(carId, frame);
        addSubscription(observable, new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onAddCarFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // If the result code is non-zero, neither onAddCarSuccess nor onAddCarFailure is
                // called; only this callback's onFailure reaches the failure method.
                if (model.getResultCode() == 0) {
                    mvpView.onAddCarSuccess(model);
                }
            }
        });
    }

    @Override
    public void getList() {
        // The loading dialog opened here is closed by hide() on both paths: directly on success,
        // and inside onFailure otherwise.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        Observable<BaseModel<MyCarInfo>> observable = appStores.getList();
        addSubscription(observable, new ApiCallback<BaseModel<MyCarInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetListFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<MyCarInfo> model) {
                // A response with code 0 but null data counts as a failure. It goes to onFailure
                // with -800 and the http_not_xx string, so the dialog is still hidden.
                if (model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.hide();
                    mvpView.onGetListSuccess(model);
                } else {
                    // Calling onFailure directly reuses its hide-then-notify steps, so success and
                    // failure end the loading dialog the same way.
                    onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                }
            }
        });
    }

    @Override
    public void getOcrCode(MultipartBody.Part body, int type) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_sb));
        Observable<BaseModel<Object>> observable = appStores.getOcrCode(body,type);
        addSubscription(observable, new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetOcrCodeFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // A non-zero code is passed to onFailure with the server's own code and info, and
                // onFailure hides the dialog opened above.
                if (model.getResultCode() == 0) {
                    mvpView.onGetOcrCodeSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getOcrList(String frameNumber) {
        // Builds the request for the first page only, 20 items, keyed by the frame number; Gson
        // turns the bean into the JSON body.
        VinOeNubmerBean vinOeNubmerBean=new VinOeNubmerBean();
        vinOeNubmerBean.setFrameNumber(frameNumber);
        vinOeNubmerBean.setPage(1);
        vinOeNubmerBean.setLimit(20);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(vinOeNubmerBean));
        Observable<BaseModel<BasePage<CarAllYearEntity>>> observable = appStores.getOcrList(body);
        addSubscription(observable, new ApiCallback<BaseModel<BasePage<CarAllYearEntity>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                // Failures here are reported through onGetOcrCodeFailure, the same view callback
                // that getOcrCode uses.
                mvpView.onGetOcrCodeFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<CarAllYearEntity>> model) {
                if (model.getResultCode() == 0) {
                    // An empty page counts as a failure. For example, code 0 with a list of size 0
                    // calls onFailure(-800, ...), so onGetOcrListSuccess only ever receives at
                    // least one item.
                    if (model.getData() != null && model.getData().getItems() != null && model.getData().getItems().size() > 0) {
                        mvpView.hide();
                        mvpView.onGetOcrListSuccess(model);
                    } else {
                        onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    }
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void unBind(String pid) {
        Observable<BaseModel<Object>> observable = appStores.unBind(pid);
        addSubscription(observable, new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onUnBindFailure(new BaseModel(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // As in addCar, a non-zero result code calls no view callback.
                if (model.getResultCode() == 0) {
                    mvpView.onUnBindSuccess(model);
                }
            }
        });
    }
}

/*
 * Fetches car catalogue lists (all cars, brands, models, years) and a car version value, showing a
 * loading dialog before each list request and hiding it on either outcome. A list reply is
 * accepted only when resultCode is 0 and the data list is non-null and non-empty. Otherwise
 * onFailure is called with the reply's own code and info, so an empty list reaches the view as a
 * failure. Request parameters for models and years come from the view's current selection.
 */
package com.prividor.carcheck.mvp.program.car;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.CarBrandInfo;
import com.prividor.carcheck.entity.CarTypeInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

public class CarChoosePresenter extends BasePresenter<CarChooseCovenant.MvpView, CarChooseCovenant.MvpStores>
        implements CarChooseCovenant.Presenter {
    public CarChoosePresenter(CarChooseCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getCarAll() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_xz));
        addSubscription(appStores.getCarAll(), new ApiCallback<BaseModel<List<CarAllEntity>>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                // onFailure hides the dialog itself, so the rejection branch in onSuccess needs no
                // separate hide call.
                mvpView.hide();
                mvpView.onGetCarAllFailure(new BaseModel<Object>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<List<CarAllEntity>> response) {
                // For example, resultCode 0 with an empty list goes to onFailure(0, resultInfo),
                // so the view sees a failure that carries code 0.
                if (response.getResultCode() == 0 && null != response.getData() && response.getData().size() > 0) {
                    mvpView.hide();
                    mvpView.onGetCarAllSuccess(response);
                } else {
                    onFailure(response.getResultCode(), response.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCarBrand(String key) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // factoryId is always sent as an empty string; only key comes from the caller.
        addSubscription(appStores.getCarBrand("", key), new ApiCallback<BaseModel<List<CarBrandInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.hide();
                mvpView.onGetCarBrandFailure(new BaseModel<>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<List<CarBrandInfo>> response) {
                if (response.getResultCode() == 0 && null != response.getData() && response.getData().size() > 0) {
                    mvpView.hide();
                    mvpView.onGetCarBrandSuccess(response);
                } else {
                    onFailure(response.getResultCode(), response.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCarType(String key) {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // The brand id is read from the view at call time and goes into the seriesId field; key is
        // passed through as given.
        addSubscription(appStores.getCarType(mvpView.getCarBrandId(), key), new ApiCallback<BaseModel<List<CarTypeInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.hide();
                mvpView.onGetCarTypeFailure(new BaseModel<>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<List<CarTypeInfo>> response) {
                if (response.getResultCode() == 0 && null != response.getData() && response.getData().size() > 0) {
                    mvpView.hide();
                    mvpView.onGetCarTypeSuccess(response);
                } else {
                    onFailure(response.getResultCode(), response.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCarYear() {
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        // Both parameters are read from the view when the request is built, not when the reply
        // arrives.
        addSubscription(appStores.getCarYear(mvpView.getCarTypeName(), mvpView.getCarTypeSeriesId()), new ApiCallback<BaseModel<List<CarAllYearEntity>>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.hide();
                mvpView.onGerCarYearFailure(new BaseModel<>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<List<CarAllYearEntity>> response) {
                if (response.getResultCode() == 0 && null != response.getData() && response.getData().size() > 0) {
                    mvpView.hide();
                    mvpView.onGetCarYearSuccess(response);
                } else {
                    onFailure(response.getResultCode(), response.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCarVer() {
        // No loading dialog is shown or hidden for this request.
        addSubscription(appStores.getCarVer(), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String message) {
                mvpView.onGerCarVerFailure(new BaseModel<Object>(code, message));
            }

            @Override
            public void onSuccess(BaseModel<Object> response) {
                // Only resultCode 0 reaches the view; any other code produces no callback.
                if (response.getResultCode() == 0) {
                    mvpView.onGetCarVerSuccess(response);
                }
            }
        });

    }

}

/*
 * Drives the home screen by sending each request declared in HomeCovenant.MvpStores and turning
 * the replies into the view's success or failure callbacks. Each method builds an Observable,
 * sometimes with a JSON body serialized by GsonUtils, and passes it to addSubscription with an
 * ApiCallback. Most onSuccess handlers treat a zero result code with an empty or missing payload
 * as a failure by calling their own onFailure. The view therefore sees one failure path for
 * transport and business errors alike. getUserInfo differs: it chains two blocking Retrofit calls
 * inside Observable.create and emits one merged map.
 */
package com.prividor.carcheck.mvp.home;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonPageBean;
import com.prividor.carcheck.bean.RankingBean;
import com.prividor.carcheck.entity.BannerInfo;
import com.prividor.carcheck.entity.CarAllEntity;
import com.prividor.carcheck.entity.TechnicianRankingInfo;
import com.prividor.carcheck.entity.UserMgrInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class HomePresenter extends BasePresenter<HomeCovenant.MvpView, HomeCovenant.MvpStores>
        implements HomeCovenant.Presenter {

    public HomePresenter(HomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getBannerInfo() {
        addSubscription(appStores.getBannerInfo(), new ApiCallback<BaseModel<List<BannerInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetBannerInfoFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<BannerInfo>> result) {
                // A reply counts as success only with result code 0 and a non-empty list. For
                // example, code 0 with an empty list reaches onGetBannerInfoFailure with code 0
                // and the server's message.
                if (result.getResultCode() == 0 && result.getData() != null && result.getData().size() > 0) {
                    mvpView.onGetBannerInfoSuccess(result);
                } else {
                    onFailure(result.getResultCode(), result.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getBannerInfo2() {
        // Requests the first page of ten dynamic items, serialized to JSON and sent as the request
        // body.
        CommonPageBean commonPageBean = new CommonPageBean();
        commonPageBean.setLimit(10);
        commonPageBean.setPage(1);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(commonPageBean));

        addSubscription(appStores.getBannerInfo2(requestBody),
                new ApiCallback<BaseModel<BasePage<BannerInfo>>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetBanner2InfoFailure(new BaseModel<Object>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<BasePage<BannerInfo>> result) {
                        // Both the page and its item list must be non-null and non-empty;
                        // otherwise the server's code and message go to the failure callback.
                        if (result.getResultCode() == 0 && result.getData() != null &&
                                result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                            mvpView.onGetBanner2InfoSuccess(result);
                        } else {
                            onFailure(result.getResultCode(), result.getResultInfo());
                        }
                    }
                });
    }

    @Override
    public void getCarAll() {
        addSubscription(appStores.getCarAll(), new ApiCallback<BaseModel<List<CarAllEntity>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetCarAllFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<CarAllEntity>> result) {
                // Uses the same rule as the banner list, so an empty brand, series and model list
                // is reported as a failure.
                if (result.getResultCode() == 0 && result.getData() != null && result.getData().size() > 0) {
                    mvpView.onGetCarAllSuccess(result);
                } else {
                    onFailure(result.getResultCode(), result.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getCarVer() {
        addSubscription(appStores.getCarVer(), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGerCarVerFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> result) {
                // Only the result code is checked because the payload is an untyped Object, so a
                // zero code is forwarded whatever the data holds.
                if (result.getResultCode() == 0) {
                    mvpView.onGetCarVerSuccess(result);
                }
            }
        });
    }

    @Override
    public void getRanking() {
        // The home preview always asks for the first six entries. RankingPresenter builds the same
        // bean but takes the page from its caller and the date type from its view.
        RankingBean rankingBean = new RankingBean();
        rankingBean.setLimit(6);
        rankingBean.setPage(1);
        rankingBean.setDateType(3);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(rankingBean));

        addSubscription(appStores.getRanking(requestBody),
                new ApiCallback<BaseModel<BasePage<TechnicianRankingInfo>>>(mvpView) {
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetRankingFailure(new BaseModel<Object>(code, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<BasePage<TechnicianRankingInfo>> result) {
                        if (result.getResultCode() == 0 && result.getData() != null &&
                                result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                            mvpView.onGetRankingSuccess(result);
                        } else {
                            // An empty ranking reports the fixed code -800 with the http_not_sj
                            // string resource instead of the server's code and message.
                            onFailure(-800, mvpView.getStringSource(R.string.http_not_sj));
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
        // The two user requests run in order inside one Observable because getUserType needs the
        // type selection read from the first reply.
        Observable<BaseModel<Map<String, Object>>> userTypeObservable = Observable.create(emitter -> {
            BaseModel<Map<String, Object>> baseModel = new BaseModel<>();
            Map<String, Object> map = new HashMap<>();
            // 获取用户信息
            Response<BaseModel<UserInfo>> responseUserInfo = appStores.getUserInfo().execute();
            // Success needs HTTP 200, a body, result code 0 and non-null data; if any of these is
            // missing, the second request is skipped.
            if (responseUserInfo.code() == 200 && responseUserInfo.body() != null &&
                    responseUserInfo.body().getResultCode() == 0 && responseUserInfo.body().getData() != null) {

                UserInfo userInfo = responseUserInfo.body().getData();
                Response<BaseModel<AuthInfo>> responseAuth = appStores.getUserType(userInfo.getUsertypeSel()).execute();
                if (responseAuth.code() == 200 && responseAuth.body() != null &&
                        responseAuth.body().getResultCode() == 0) {
                    // The map is typed Object, so the keys UserInfo and AuthInfo are how the view
                    // tells the two values apart. AuthInfo may be null here because only its
                    // result code was checked.
                    map.put("UserInfo", responseUserInfo.body().getData());
                    map.put("AuthInfo", responseAuth.body().getData());

                    // The code and message are set here because this model is built locally rather
                    // than parsed from a server reply.
                    baseModel.setResultCode(0);
                    baseModel.setResultInfo(mvpView.getStringSource(R.string.http_get_user_success));
                    baseModel.setData(map);
                    emitter.onNext(baseModel);
                } else {
                    // Errors carry the failing reply's result code together with a generic
                    // user-error string from resources.
                    emitter.onError(new BaseException(responseAuth.body().getResultCode(), mvpView.getStringSource(R.string.http_get_user_error)));
                }
            } else {
                emitter.onError(new BaseException(responseUserInfo.body().getResultCode(), mvpView.getStringSource(R.string.http_get_user_error)));
            }
        });

        addSubscription(userTypeObservable, new ApiCallback<BaseModel<Map<String, Object>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onUserInfoFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, Object>> result) {
                // On the emitted path, data is always the map set above, so this branch forwards
                // to onUserInfoSuccess.
                if (result.getData() != null) {
                    mvpView.onUserInfoSuccess(result);
                } else {
                    onFailure(result.getResultCode(), result.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getUserMgr() {
        // The loading indicator is hidden in onFailure and in the zero-code branch of onSuccess;
        // the nonzero branch reaches onFailure as well.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getUserMgr(), new ApiCallback<BaseModel<UserMgrInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetUserMgrFailure(new BaseModel<Object>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<UserMgrInfo> result) {
                if (result.getResultCode() == 0) {
                    // hide() runs before the view callback so that the indicator is gone before
                    // the view reacts to the data.
                    mvpView.hide();
                    mvpView.onGetUserMgrSuccess(result);
                } else {
                    onFailure(result.getResultCode(), result.getResultInfo());
                }
            }
        });
    }
}

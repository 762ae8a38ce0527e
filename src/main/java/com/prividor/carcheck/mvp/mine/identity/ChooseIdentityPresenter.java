/*
 * Fetches the user's identity states and the auth info for the user type chosen on the view, and
 * reports each result through the matching view callback. Both methods build the store observable,
 * wrap the view callbacks in an ApiCallback and pass both to addSubscription. Only getUserType
 * shows a loading indicator, and it hides that indicator on every callback path.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.UserTypeState;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.AuthInfo;

import io.reactivex.Observable;

import java.util.List;

public class ChooseIdentityPresenter extends BasePresenter<
        ChooseIdentityCovenant.MvpView,
        ChooseIdentityCovenant.MvpStores>
        implements ChooseIdentityCovenant.Presenter {

    /**
     * Attaches the view in the constructor, because getUserType reads the user type from it and
     * both callbacks report through mvpView.
     */
    public ChooseIdentityPresenter(ChooseIdentityCovenant.MvpView mvpView) {
        super();
        this.attachView(mvpView);
    }

    @Override
    public void getUserState() {
        Observable<BaseModel<List<UserTypeState>>> api = appStores.getUserState();

        ApiCallback<BaseModel<List<UserTypeState>>> callback =
                new ApiCallback<BaseModel<List<UserTypeState>>>(mvpView) {

                    @Override
                    public void onFailure(int status, String msg) {
                        mvpView.onGetUserStateFailure(new BaseModel<>(status, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<List<UserTypeState>> model) {
                        // Success needs both a zero result code and non-null data. An empty list
                        // still counts as success, while null data with code 0 goes to onFailure
                        // carrying code 0.
                        if (model.getResultCode() == 0 &&
                                model.getData() != null) {
                            mvpView.onGetUserStateSuccess(model);
                        } else {
                            onFailure(model.getResultCode(), model.getResultInfo());
                        }
                    }
                };
        addSubscription(api, callback);
    }

    @Override
    public void getUserType() {
        // The loading indicator shown here is cleared in onFailure and in the zero-code branch of
        // onSuccess. A non-zero code is routed into onFailure, so either callback path clears it.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_cxyhxx));
        Observable<BaseModel<AuthInfo>> api = appStores.getUserType(
                mvpView.getUserTypes());

        ApiCallback<BaseModel<AuthInfo>> callback =
                new ApiCallback<BaseModel<AuthInfo>>(mvpView) {

                    @Override
                    public void onFailure(int status, String msg) {
                        mvpView.hide();
                        mvpView.onGetUserTypeFailure(new BaseModel<>(status, msg));
                    }

                    @Override
                    public void onSuccess(BaseModel<AuthInfo> model) {
                        if (model.getResultCode() == 0) {
                            mvpView.hide();
                            mvpView.onGetUserTypeSuccess(model);
                        } else {
                            onFailure(model.getResultCode(), model.getResultInfo());
                        }
                    }
                };
        addSubscription(api, callback);
    }
}

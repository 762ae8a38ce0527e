/*
 * Fetches a case's details for the attached view and shows a loading indicator while the request
 * runs; each callback path here hides it again. A response counts as success only with result code
 * 0 and non-null data. Anything else goes through onFailure.
 */
package com.prividor.carcheck.mvp.mine;

import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.CaseDetalisInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

public class CaseInfoPresenter extends BasePresenter<CaseInfoCovenant.MvpView, CaseInfoCovenant.MvpStores> implements CaseInfoCovenant.Presenter {
    public CaseInfoPresenter(CaseInfoCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList() {
        // Shown before subscribing. onFailure and the success branch each call hide, so the
        // indicator is cleared on both paths.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_jz));
        addSubscription(appStores.getList(mvpView.getPid()), new ApiCallback<BaseModel<CaseDetalisInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<CaseDetalisInfo> model) {
                // A code-0 response with null data is also treated as a failure. It passes along
                // code 0 and the server's message.
                if (model.getResultCode() == 0 && model.getData() != null) {
                    mvpView.hide();
                    mvpView.onGetListSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

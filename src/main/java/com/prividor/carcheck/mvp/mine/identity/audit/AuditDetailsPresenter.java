/*
 * Fetches audit details for one store. getList reads the store id and type from the attached view,
 * serialises them as JSON, posts them through the MvpStores endpoint and reports the outcome back
 * to the view.
 */
package com.prividor.carcheck.mvp.mine.identity.audit;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.bean.AddAuditBean;
import com.prividor.carcheck.entity.AuditDetailsInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuditDetailsPresenter extends BasePresenter<AuditDetailsCovenant.MvpView, AuditDetailsCovenant.MvpStores> implements AuditDetailsCovenant.Presenter {
    public AuditDetailsPresenter(AuditDetailsCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getList() {
        AddAuditBean bean = new AddAuditBean();
        bean.setStoreId(mvpView.getStoreId());
        bean.setType(mvpView.getType());
        // The body is the Gson JSON form of AddAuditBean, so the server sees that bean's field
        // names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(bean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<AuditDetailsInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<AuditDetailsInfo> model) {
                // A reply counts as success only when resultCode is 0 and data is present. Any
                // other reply goes through the onFailure above, so the view gets onGetListFailure
                // with the server's code and message.
                if (model.getResultCode() != 0 || model.getData() == null) {
                    onFailure(model.getResultCode(), model.getResultInfo());
                    return;
                }
                mvpView.onGetListSuccess(model);
            }
        });
    }
}

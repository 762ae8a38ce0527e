/*
 * Drives the audit list screen with two independent requests. getListNum posts only the view's key
 * and hands the reply to the view unchanged. getList posts a page number with a fixed page size of
 * 10, the key and the state, then filters the reply before the view sees it. Both build a JSON
 * body with Gson and register the call through addSubscription. Failures reach the view as a
 * BaseModel carrying code and message.
 */
package com.prividor.carcheck.mvp.mine.identity.audit;

import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.AuditListBean;
import com.prividor.carcheck.bean.CommonPageBean;
import com.prividor.carcheck.entity.AuditListInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePage;
import com.belratro.common.base.BasePresenter;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuditListPresenter extends BasePresenter<AuditListCovenant.MvpView, AuditListCovenant.MvpStores> implements AuditListCovenant.Presenter {
    public AuditListPresenter(AuditListCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getListNum() {
        // Only the key is set; the count request leaves page and limit on CommonPageBean unset.
        CommonPageBean bean = new CommonPageBean();
        bean.setKey(mvpView.getKey());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(bean));
        addSubscription(appStores.getListNum(body), new ApiCallback<BaseModel<Map<String, String>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListNumFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Map<String, String>> model) {
                mvpView.onGetListNumSuccess(model);
            }
        });
    }

    @Override
    public void getList(int page) {
        AuditListBean bean = new AuditListBean();
        bean.setPage(page);
        bean.setLimit(10);
        bean.setKey(mvpView.getKey());
        bean.setState(mvpView.getState());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(bean));
        addSubscription(appStores.getList(body), new ApiCallback<BaseModel<BasePage<AuditListInfo>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<BasePage<AuditListInfo>> model) {
                // A non-zero resultCode is treated as failure even though the reply itself
                // arrived.
                if (model.getResultCode() != 0) {
                    onFailure(model.getResultCode(), model.getResultInfo());
                    return;
                }
                // A missing page, null items or zero items is reported as failure code -800 with
                // the http_not_xx string. For example, page 3 returning no items ends in
                // onGetListFailure rather than in an empty success.
                if (model.getData() == null || model.getData().getItems() == null || model.getData().getItems().size() <= 0) {
                    onFailure(-800, mvpView.getStringSource(R.string.http_not_xx));
                    return;
                }
                mvpView.onGetListSuccess(model);
            }
        });
    }
}

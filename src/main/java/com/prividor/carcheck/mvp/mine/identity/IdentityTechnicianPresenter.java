/*
 * Drives the technician verification screen with three repair-station lookups (by code, by name,
 * and a name list) plus the form submission. The lookups show no loading indicator, and each turns
 * a success with null data into its failure callback. Submission validates the form, builds a JSON
 * body that wraps the technician DTO with user type 5, and shows loading until the server answers.
 */
package com.prividor.carcheck.mvp.mine.identity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CommonSubmitIdentityBean;
import com.prividor.carcheck.bean.SubmitTechnicianBean;
import com.prividor.carcheck.entity.IdentityQueryInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能描述：技师认证业务实现层
 */
public class IdentityTechnicianPresenter extends BasePresenter<IdentityTechnicianCovenant.MvpView, IdentityTechnicianCovenant.MvpStores>
        implements IdentityTechnicianCovenant.Presenter {

    /**
     * The view is attached at construction because every request reads mvpView, both for form
     * fields and for callbacks.
     */
    public IdentityTechnicianPresenter(IdentityTechnicianCovenant.MvpView mvpView) {
        super();
        attachView(mvpView);
    }

    @Override
    public void getCodeName(String code) {
        // The fixed 2 is sent as the type form field here and on the other two lookups.
        addSubscription(appStores.getCodeName(code,2), new ApiCallback<BaseModel<IdentityQueryInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetCodeNameFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<IdentityQueryInfo> model) {
                // Only non-null data counts as success; otherwise the server's code and info go to
                // the failure callback, so the view sees exactly one outcome.
                if (model.getData() != null) {
                    mvpView.onGetCodeNameSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getNameCode(String name) {
        addSubscription(appStores.getNameCode(name,2), new ApiCallback<BaseModel<IdentityQueryInfo>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetNameCodeFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<IdentityQueryInfo> model) {
                if (model.getData() != null) {
                    mvpView.onGetNameCodeSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void getNameList(String name) {
        addSubscription(appStores.getNameList(name,2), new ApiCallback<BaseModel<List<String>>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetNameListFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<List<String>> model) {
                if (model.getData() != null) {
                    mvpView.onGetNameListSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }

    @Override
    public void submit() {
        // Fields are checked in the order name, shop name, shop code; the first one that is blank
        // or only whitespace shows its own toast and stops the submit.
        if (StringUtils.isTrimEmpty(mvpView.getName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_jsmc));
            return;
        }else if (StringUtils.isTrimEmpty(mvpView.getShopName())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mdmc));
            return;
        }else if (StringUtils.isTrimEmpty(mvpView.getShopCoding())) {
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_mdbm));
            return;
        }
        // Only name and shop code go into the technician DTO; shop name is checked above but not
        // sent.
        CommonSubmitIdentityBean commonSubmitIdentityBean = new CommonSubmitIdentityBean();
        SubmitTechnicianBean submitTechnicianBean = new SubmitTechnicianBean();
        submitTechnicianBean.setName(mvpView.getName());
        submitTechnicianBean.setStoreCode(mvpView.getShopCoding());
        commonSubmitIdentityBean.setTechnicianDTO(submitTechnicianBean);
        commonSubmitIdentityBean.setUserType(5);
        // The same JSON is logged at warn level and then sent.
        LogUtils.w(GsonUtils.toJson(commonSubmitIdentityBean));
        // The body goes out as UTF-8 JSON, which is why MvpStores.submit takes a raw RequestBody.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(commonSubmitIdentityBean));
        // Loading starts only after validation passes, so the early returns leave no indicator to
        // hide.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_tj));

        addSubscription(appStores.submit(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int code, String msg) {
                // hide() runs in both callback paths to clear the indicator shown before the
                // request.
                mvpView.hide();
                mvpView.onSubmitFailure(new BaseModel<>(code, msg));
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // Success is judged by result code 0 rather than by data, because this reply's
                // payload is an untyped Object.
                if (model.getResultCode() == 0) {
                    mvpView.hide();
                    mvpView.onSubmitSuccess(model);
                } else {
                    onFailure(model.getResultCode(), model.getResultInfo());
                }
            }
        });
    }
}

/*
 * Bottom-sheet dialog that lets a user approve or reject an item with a written reason and sends
 * that decision to the server. Callers set the item id, type, position and listener through the
 * chained setters and then show it. onCreate binds the inflated layout and wires the close and
 * submit buttons. Submit checks the reason, builds an AddAuditBean, posts it as JSON through
 * CommonStore.audit under the presenter's subscription, and reports progress and results through
 * the presenter's MVP view; on success it dismisses and then runs an AuditSureRunnable holding
 * this popup and the choice.
 */
package com.prividor.carcheck.dialog;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.prividor.carcheck.CommonStore;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.AddAuditBean;
import com.prividor.carcheck.databinding.PopupAuditBinding;
import com.lxj.xpopup.core.BottomPopupView;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.listener.NoDoubleClickListener;

import app.text.ValueHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuditPopup extends BottomPopupView {

    private PopupAuditBinding binging;
    private BasePresenter presenter;

    private String auditPID;
    int auditPosition;
    private int auditType;
    PopupListener popupListener;

    private CommonStore commonStore;

    public AuditPopup(BasePresenter presenter) {
        super(presenter.getContext());
        this.presenter = presenter;
        // The Retrofit service is created once per popup instance and reused for every submit.
        commonStore = AppClient.getAppRetrofit().create(CommonStore.class);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding comes from the first child of the bottom container, so it stays null until
        // onCreate runs; onDismiss also relies on it.
        binging = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0));
        binging.ivCLose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        binging.tvAudit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Read when submit is tapped and captured by the callback below, so the success
                // path uses the choice that was actually sent.
                boolean isAgree = binging.rbAgreeYes.isChecked();

                // A blank reason shows a hint toast and returns before any loading indicator or
                // request.
                if (ValueHelper.isTextBlank(binging.etContent)) {
                    presenter.getMvpView().showToast(presenter.getMvpView().getStringSource(R.string.audit_item_hint));
                    return;
                }
                presenter.getMvpView().showLoading(presenter.getMvpView().getStringSource(R.string.http_being_tj));
                AddAuditBean addAuditBean = new AddAuditBean();
                addAuditBean.setReason(binging.etContent.getText().toString().trim());
                // 2 = approved, 3 = rejected
                addAuditBean.setState(isAgree ? 2 : 3);
                addAuditBean.setStoreId(auditPID);
                addAuditBean.setType(auditType);
                // The bean is serialised with Gson and sent as a UTF-8 JSON body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(addAuditBean));
                presenter.addSubscription(commonStore.audit(body), new ApiCallback<BaseModel>(presenter.getMvpView()) {
                    @Override
                    public void onFailure(int code, String msg) {
                        presenter.getMvpView().hide();
                        presenter.getMvpView().showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel model) {
                        // Each callback hides the loading indicator shown before the request.
                        presenter.getMvpView().hide();
                        presenter.getMvpView().showToast(presenter.getMvpView().getStringSource(R.string.audit_item_success));
                        // dismissWith runs the runnable only after the dismissal finishes.
                        dismissWith(new AuditSureRunnable(AuditPopup.this, isAgree));
                    }
                });

            }
        });
    }


    @Override
    protected void onDismiss() {
        KeyboardUtils.hideSoftInput(binging.etContent);
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_audit;
    }

    /**
     * Fluent setters; their values are read when submit is tapped, so they must be set before
     * then.
     */
    public AuditPopup setAuditPID(String auditPID) {
        this.auditPID = auditPID;
        return this;
    }
    public AuditPopup setAuditPosition(int auditPosition) {
        this.auditPosition = auditPosition;
        return this;
    }

    public AuditPopup setAuditType(int auditType) {
        this.auditType = auditType;
        return this;
    }

    public AuditPopup setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
        return this;
    }

    public interface PopupListener {
        void onSure(int position,boolean agree);
    }
}

/*
 * Shows the audit information screen. Its title bar carries a right-hand text link that opens
 * AuditRecordActivity, and the presenter is created with this activity as its view. initView adds
 * nothing to the layout.
 */
package com.prividor.carcheck.ui.activity.mine.identity.audit;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAuditInformationBinding;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditInformatiionCovenant;
import com.prividor.carcheck.mvp.mine.identity.audit.AuditInformationPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 审核资料
 */
public class AuditInformationActivity extends BaseMvpActivity<ActivityAuditInformationBinding, AuditInformationPresenter>
        implements AuditInformatiionCovenant.MvpView {

    /**
     * Left empty: nothing is bound or loaded beyond what the base class sets up.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Sets the title, the background color and a 14-size right-hand link styled with
     * colorAppNormal.
     */
    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.audit_info_title)
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorF1F5F0))
                .setRightText(R.string.audit_list_title)
                .setRightTextSize(14)
                .setRightTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Opens the audit record list without passing any extras.
                        startActivity(AuditRecordActivity.class);
                    }
                });
    }

    @Override
    protected AuditInformationPresenter createPresenter() {
        return new AuditInformationPresenter(this);
    }
}

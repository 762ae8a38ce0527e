/*
 * Feedback form: the submit button copies the text field into info, which getInfo returns, and
 * asks the presenter to send it. On success a FeedRecordEvent is posted so other screens can
 * react, and the screen closes; on failure the server message is shown as a toast and the form
 * stays open.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityFeedBackBinding;
import com.prividor.carcheck.event.FeedRecordEvent;
import com.prividor.carcheck.mvp.mine.FeedBackCovenant;
import com.prividor.carcheck.mvp.mine.FeedBackPresenter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 意见反馈
 */
public class FeedBackActivity extends BaseMvpActivity<ActivityFeedBackBinding, FeedBackPresenter>
    implements FeedBackCovenant.MvpView {

    private String info;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.feedback_title);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        viewBinding.rtvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The text is read at tap time, so getInfo returns what was submitted and not any
                // later edits.
                info = viewBinding.retFeedBack.getText().toString();
                mvpPresenter.addFeedBack();
            }
        });
    }

    @Override
    public String getInfo() {
        // Never returns null; before the first submit it returns an empty string.
        return info == null ? "" : info;
    }

    @Override
    public void onGetAddFeedBackSuccess(BaseModel<Object> entity) {
        showToast(entity.getResultInfo());
        // The event is posted before the screen closes, so subscribers receive it while this
        // activity is still alive.
        EventBus.getDefault().post(new FeedRecordEvent());
        onBackPressed();
    }

    @Override
    public void onGetAddFeedBackFailure(BaseModel<Object> entity) {
        showToast(entity.getResultInfo());
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }
}

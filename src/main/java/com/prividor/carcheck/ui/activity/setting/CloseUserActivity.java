/*
 * Shows the account-closing screen. Back leaves the screen, Next opens a confirmation dialog, and
 * confirming sends the close request through the presenter. On success it wipes local login and
 * car data and returns the user to the login screen with other activities finished. On failure it
 * only shows the server message, and the user stays signed in.
 */
package com.prividor.carcheck.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCloseUserBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.mvp.setting.CloseUserCovenant;
import com.prividor.carcheck.mvp.setting.CloseUserPresenter;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemConfigUtil;

public class CloseUserActivity extends BaseMvpActivity<ActivityCloseUserBinding, CloseUserPresenter> implements CloseUserCovenant.MvpView {

    @Override
    protected CloseUserPresenter createPresenter() {
        return new CloseUserPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rtvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mContext.onBackPressed();
            }
        });
        viewBinding.rtvNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showCloseUserDialogTips();
            }
        });
    }

    /**
     * 展示注销用户提示框
     */
    private void showCloseUserDialogTips() {
        // Confirm and cancel are handled by CloseUserDialogListener, which is given this activity.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(getString(R.string.close_user_popup_hint))
                .setConfirm(getString(R.string.close_user_popup_btn2))
                .setCancel(getString(R.string.close_user_popup_btn1))
                .setListener(new CloseUserDialogListener(this))
                .show();

    }

    /**
     * 确认注销用户
     * @param dialog dialog
     */
    public void confirmCloseUser(BaseDialog dialog) {
        // The result arrives in onCloseUserSuccess or onCloseUserFailure.
        mvpPresenter.closeUser();
    }

    @Override
    public void onCloseUserSuccess(BaseModel<Object> result) {
        // Clears cached car lists and resets the offline version to 0, so the next account starts
        // without this user's car data.
        SerializableSpUtils.clearCarAllList();
        SystemConfigUtil.setCarOfflineVer(0);
        showToast(result.getResultInfo());
        // An empty token together with a false login flag marks the session as signed out.
        MmkvLoginScopeUtil.setToken("");
        MmkvLoginScopeUtil.setIsLogin(false);
        // LoginActivity is started before finishAllActivities is called, and that call is given
        // LoginActivity.class.
        startActivity(LoginActivity.class);
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.close_user_title);
    }

    @Override
    public void onCloseUserFailure(BaseModel<Object> result) {
        // Only a toast is shown; the token, login flag and cached data stay untouched.
        showToast(result.getResultInfo());
    }
}

/*
 * Confirms that an identity submission went through and refreshes the stored user and auth info
 * before the user can go home. initView starts the user-info request and disables the home button.
 * A failure reply, or a success reply that carries data, enables the button again. Going home
 * starts MainActivity and then triggers the back action.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.os.Bundle;
import android.view.View;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityIdentitySubmitSuccessBinding;
import com.prividor.carcheck.mvp.mine.identity.IdentitySuccessCovenant;
import com.prividor.carcheck.mvp.mine.identity.IdentitySuccessPresenter;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;

import java.util.Map;

public class IdentitySubmitSuccessActivity extends BaseMvpActivity<ActivityIdentitySubmitSuccessBinding, IdentitySuccessPresenter> implements IdentitySuccessCovenant.MvpView {
    @Override
    protected IdentitySuccessPresenter createPresenter() {
        return new IdentitySuccessPresenter(this);
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(getString(R.string.choose_identity_title3));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mvpPresenter.getUserInfo();
        // The button stays disabled until the refresh answers, so the stored info is normally
        // updated before leaving.
        viewBinding.rtvGoToHome.setEnabled(false);
        viewBinding.rtvGoToHome.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IdentitySubmitSuccessActivity.this.startActivity(MainActivity.class);
                mContext.onBackPressed();
            }
        });
    }

    @Override
    public void onUserInfoFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
        // A failed refresh still unlocks the button, so the user is not stuck on this screen.
        viewBinding.rtvGoToHome.setEnabled(true);
    }

    @Override
    public void onUserInfoSuccess(BaseModel<Map<String, Object>> model) {
        // If a success reply carries no data, nothing is saved and the button stays disabled.
        if (model.getData() != null) {
            // The payload is a map keyed "UserInfo" and "AuthInfo". Each value is cast to its type
            // and saved through SerializableSpTools.
            UserInfo user = (UserInfo) model.getData().get("UserInfo");
            AuthInfo mAuthInfo = (AuthInfo) model.getData().get("AuthInfo");
            SerializableSpTools.putUserInfo(user);
            SerializableSpTools.putAuthInfo(mAuthInfo);
            viewBinding.rtvGoToHome.setEnabled(true);
        }
    }
}

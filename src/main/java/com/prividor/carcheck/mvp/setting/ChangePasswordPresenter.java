/*
 * Validates the three password fields read from the view, serializes the old and new password to
 * JSON and posts them, then reports the server's answer through onChangePwdSuccess or
 * onChangePwdFailure. Each failed check shows one toast and returns, so a tap yields at most one
 * message and no request goes out.
 */
package com.prividor.carcheck.mvp.setting;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ChangePwdBean;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改密码 发送请求
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordCovenant.MvpView,ChangePasswordCovenant.MvpStores> implements ChangePasswordCovenant.Presenter{

    public ChangePasswordPresenter(ChangePasswordCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    //修改密码
    @Override
    public void changePwd(){
        // Checks run in a fixed order (old, new, repeat) and the first failure wins; the view
        // getters are read again at each use, not cached.
        if(StringUtils.isTrimEmpty(mvpView.getOldPassword())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_ymm));
            return;
        }

        // Length bounds are 6 to 20 inclusive on the untrimmed text: 5 characters fails, 6 and 20
        // pass, 21 fails.
        if(mvpView.getOldPassword().length()<6 || mvpView.getOldPassword().length()>20){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_ymm2));
            return;
        }

        if(StringUtils.isTrimEmpty(mvpView.getNewPassword())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xmm));
            return;
        }

        if(mvpView.getNewPassword().length()<6 || mvpView.getNewPassword().length()>20){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xmm2));
            return;
        }

        if(StringUtils.isTrimEmpty(mvpView.getAgainPassword())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_xmm3));
            return;
        }

        // For the repeat only emptiness and an exact, case-sensitive match are checked; matching
        // the new password means it also meets the length bounds.
        if(!mvpView.getNewPassword().equals(mvpView.getAgainPassword())){
            mvpView.showToast(mvpView.getStringSource(R.string.http_input_lcmmbyz));
            return;
        }

        ChangePwdBean changePwdBean = new ChangePwdBean();
        changePwdBean.setOldPass(mvpView.getOldPassword());
        changePwdBean.setPassword(mvpView.getNewPassword());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(changePwdBean));

        // The loading message appears only after every check passes, so the early returns leave
        // nothing to hide.
        mvpView.showLoading(mvpView.getStringSource(R.string.http_being_xg));
        addSubscription(appStores.changePwd(body), new ApiCallback<BaseModel<Object>>(mvpView) {
            @Override
            public void onFailure(int resultCode, String resultInfo) {
                mvpView.hide();
                mvpView.onChangePwdFailure(new BaseModel<>(resultCode,resultInfo));
            }

            @Override
            public void onSuccess(BaseModel<Object> t) {
                if(("" + t.getResultCode()).equals("0")){
                    mvpView.hide();
                    mvpView.onChangePwdSuccess(t);
                }else{
                    // A non-zero server code is passed on with its own code and text, through the
                    // same onFailure that hides the loading state.
                    onFailure(t.getResultCode(),t.getResultInfo());
                }
            }
        });
    }

}

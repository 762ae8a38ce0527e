/*
 * Shows the signed-in user's certificate image. The cached AuthInfo is read before the view is
 * built, initView asks the presenter for the info, and getPid supplies the pid from that cached
 * AuthInfo through the view contract. On success, resultInfo is loaded as the image address; on
 * failure, it is shown as a toast.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.os.Bundle;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityMyCertificateBinding;
import com.prividor.carcheck.mvp.mine.MyCertificateCovenant;
import com.prividor.carcheck.mvp.mine.MyCertificatePresenter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SerializableSpTools;

/**
 *    des   : 我的证件界面
 */
public class MyCertificateActivity extends BaseMvpActivity<ActivityMyCertificateBinding, MyCertificatePresenter> implements MyCertificateCovenant.MvpView {

    private AuthInfo authInfo;

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.certificate_title);
    }

    @Override
    protected MyCertificatePresenter createPresenter() {
        return new MyCertificatePresenter(this);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Read before the layout is set, so authInfo is filled by the time initView calls getInfo.
        authInfo = SerializableSpTools.getAuthInfo();
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mvpPresenter.getInfo();
    }

    @Override
    public void onGetInfoSuccess(BaseModel<Object> baseModel) {
        // resultInfo is used as the image address, with the same placeholder passed for both of
        // the drawable arguments.
        GlideUtil.loadImageViewLoding(mContext,baseModel.getResultInfo(),viewBinding.ivImage,R.mipmap.ic_placeholder,R.mipmap.ic_placeholder);
    }

    @Override
    public void onGetInfoFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public String getPid() {
        return authInfo.getPid();
    }
}

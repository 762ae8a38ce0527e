/*
 * Shows the detail of one picture-and-text item. beforeSetView reads its id from the intent
 * extras, and initView asks the presenter for the item. On success the name, time, cover and HTML
 * body are filled in, while a failure shows the result message as a toast.
 */
package com.prividor.carcheck.ui.activity.college;

import android.os.Bundle;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityImageTxtBinding;
import com.prividor.carcheck.entity.VideoGraphicsInfo;
import com.prividor.carcheck.mvp.college.ImageTxtCovenant;
import com.prividor.carcheck.mvp.college.ImageTxtPresenter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;

/**
 * 功能描述:图文详情界面
 */
public class ImageTxtActivity extends BaseMvpActivity<ActivityImageTxtBinding, ImageTxtPresenter> implements ImageTxtCovenant.MvpView {
    //主键ID
    private String pId;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //主键ID
            pId = bundle.getString("pId");
        }
        return true;
    }

    /**
     * Never returns null: a missing extra yields an empty string.
     */
    @Override
    public String getPId() {
        return pId == null ? "" : pId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取图文详情
        mvpPresenter.getInfo();
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.imagetxt_title);
    }

    @Override
    protected ImageTxtPresenter createPresenter() {
        return new ImageTxtPresenter(this);
    }

    /**
     * The HTML content goes into the WebView with about:blank as base URL, so relative links and
     * images in it have no server to resolve against; the cover uses the placeholder while loading
     * and on error.
     */
    @Override
    public void onGetInfoSuccess(BaseModel<VideoGraphicsInfo> model) {
        //名称
        viewBinding.tvName.setText(model.getData().getName());
        //时间
        viewBinding.tvTime.setText(model.getData().getSubmitTime());
        //封面
        GlideUtil.loadImageViewLoding(mContext, model.getData().getCoverUrl(), viewBinding.ivImage, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
        //内容
        viewBinding.wvBrowserView.loadDataWithBaseURL("about:blank", model.getData().getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void onGetInfoFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

}

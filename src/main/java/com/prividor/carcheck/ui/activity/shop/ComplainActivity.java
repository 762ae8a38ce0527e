/*
 * Complaint screen: sets the title bar text from complain_title and builds a ComplainPresenter
 * bound to this view, with no further setup in initView.
 */
package com.prividor.carcheck.ui.activity.shop;

import android.os.Bundle;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityComplainBinding;
import com.prividor.carcheck.mvp.shop.ComplainCovenant;
import com.prividor.carcheck.mvp.shop.ComplainPresenter;
import com.belratro.common.base.BaseMvpActivity;

public class ComplainActivity extends BaseMvpActivity<ActivityComplainBinding, ComplainPresenter> implements ComplainCovenant.MvpView {

  @Override
  protected void setTitleBar() {
    titleBar.setTitleMainText(R.string.complain_title);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
  }

  @Override
  protected ComplainPresenter createPresenter() {
    return new ComplainPresenter(this);
  }

}

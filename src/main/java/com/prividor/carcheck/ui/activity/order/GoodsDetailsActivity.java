/*
 * Shows one good, passed in as the "goodsInfo" extra, and lets the user either add it to the cart
 * or buy it. Both buttons branch on the good's cart quantity num. With num above 0, add-to-cart
 * only shows a dialog and buy opens OrderCreateActivity directly with a one-item list. With num 0,
 * both buttons call changeCartCount(goodsInfo, 1) and first set isFirstAdd, so
 * onChangeCartCountSuccess knows whether to open the order screen or just show a toast. Leaving
 * with back posts a ChangeCartEvent so that subscribed screens reload.
 */
package com.prividor.carcheck.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityGoodsDetailsBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.GoodsInfo;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.prividor.carcheck.event.ChangeCartEvent;
import com.prividor.carcheck.mvp.order.GoodsDetailsCovenant;
import com.prividor.carcheck.mvp.order.GoodsDetailsPresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SerializableSpTools;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *@description 商品详情
 */
public class GoodsDetailsActivity extends BaseMvpActivity<ActivityGoodsDetailsBinding, GoodsDetailsPresenter> implements GoodsDetailsCovenant.MvpView{

    //传递数据
    private GoodsInfo goodsInfo;

    //是否立即购买
    private boolean isFirstAdd;

    //用户信息
    private UserInfo userInfo;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // User info feeds getShopType, so it is loaded before the view is set up.
        userInfo = SerializableSpTools.getUserInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // initView reads goodsInfo directly, so the screen expects this extra to be present.
            goodsInfo = (GoodsInfo) bundle.getSerializable("goodsInfo");
        }
        return true;
    }

    @Override
    public int getShopType() {
        // Same rule as in AddPurchaseActivity: usertypeSel 4 uses the stored factory purchase
        // value, and everyone else gets 2.
        return userInfo.getUsertypeSel() == 4 ? SerializableSpUtils.getFactoryPur() : 2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GlideUtil.loadImageViewCrop(mContext,goodsInfo.getPhoto(),viewBinding.ivGoodsImage,  R.mipmap.ic_placeholder,R.mipmap.ic_placeholder);
        // The price is shown as a plain float string with no currency sign or fixed decimals, so
        // 12.50 appears as 12.5.
        viewBinding.tvGoodsPrice.setText(goodsInfo.getPrice().floatValue() + "");
        viewBinding.tvGoodsName.setText(goodsInfo.getName());
        viewBinding.tvGoodsDec.setText(goodsInfo.getDepict());
        viewBinding.ivGoodsImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ImagePreviewActivity.start(mContext,goodsInfo.getPhoto());
            }
        });

        viewBinding.rtvAddCart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When the good is already in the cart, only an informational dialog with a
                // confirm button and no cancel is shown, and no request is sent.
                if (goodsInfo.getNum() > 0) {
                    new MessageDialog.Builder(mContext)
                            .setTitle(getString(R.string.common_hint1))
                            .setMessage(getString(R.string.goods_details_hint))
                            .setConfirm(getString(R.string.goods_details_pop_btn))
                            .setCancel(null)
                            .show();
                }else {
                    // isFirstAdd false tells the success callback to show a toast instead of
                    // opening the order screen.
                    isFirstAdd = false;
                    mvpPresenter.changeCartCount(goodsInfo, 1);
                }
            }
        });
        viewBinding.rtvBuyPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (goodsInfo.getNum() > 0) {
                    // Copies the good into the TrolleyGoodsInfo shape the order screen receives.
                    // pid fills both pid and productId, and num carries the quantity already in
                    // the cart.
                    ArrayList<TrolleyGoodsInfo> list = new ArrayList<>();
                    ArrayList<GoodsInfo> goodList = new ArrayList<>();
                    goodList.add(goodsInfo);
                    for (GoodsInfo info : goodList) {
                        TrolleyGoodsInfo trolleyGoodsInfo = new TrolleyGoodsInfo();
                        trolleyGoodsInfo.setPid(info.getPid());
                        trolleyGoodsInfo.setProductId(info.getPid());
                        trolleyGoodsInfo.setNum(info.getNum());
                        trolleyGoodsInfo.setName(info.getName());
                        trolleyGoodsInfo.setDepict(info.getDepict());
                        trolleyGoodsInfo.setPhoto(info.getPhoto());
                        trolleyGoodsInfo.setPrice(info.getPrice());
                        trolleyGoodsInfo.setChangeCount(info.getChangeCount());
                        list.add(trolleyGoodsInfo);
                    }
                    startActivity(OrderCreateActivity.class, new BundleBuilder().putSerializableList("goodsList", list).create());
                }else {
                    // When the good is not yet in the cart, one unit is added first. The success
                    // callback opens the order screen once the server returns the updated good.
                    isFirstAdd = true;
                    mvpPresenter.changeCartCount(goodsInfo, 1);
                }
            }
        });
        // The cart-count marker is visible only when the good is already in the cart.
        // onChangeCartCountSuccess shows it after a successful add.
        if (goodsInfo.getNum() > 0) {
            viewBinding.rtvCartCount.setVisibility(View.VISIBLE);
        }else {
            viewBinding.rtvCartCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // After leaving, a ChangeCartEvent is posted so subscribers such as AddPurchaseActivity
        // reload their list and badge.
        super.onBackPressed();
        EventBus.getDefault().post(new ChangeCartEvent());
    }

    //购物车变化订阅
    @Subscribe
    public void onCartChangeEvent(ChangeCartEvent event) {
        // An event with num 0 is ignored. Any other value becomes the good's cart quantity, which
        // both buttons check on their next tap.
        if (event.getNum() == 0) {
            return;
        }
        goodsInfo.setNum(event.getNum());
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.goods_details_title);
    }

    @Override
    protected GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onGetCartCountSuccess(BaseModel<Integer> model) {

    }

    @Override
    public void onGetCartCountFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onChangeCartCountSuccess(BaseModel<GoodsInfo> model) {
        // The good returned by the server replaces the local one, so later taps see its updated
        // num and take the already-in-cart branches.
        goodsInfo = model.getData();
        viewBinding.rtvCartCount.setVisibility(View.VISIBLE);
        // isFirstAdd is set by the tapped button just before the request and picks the follow-up.
        // After buy, OrderCreateActivity opens with this single good; after add-to-cart, only the
        // server message is shown.
        if (isFirstAdd) {
            ArrayList<TrolleyGoodsInfo> list = new ArrayList<>();
            ArrayList<GoodsInfo> goodList = new ArrayList<>();
            goodList.add(goodsInfo);
            for (GoodsInfo info : goodList) {
                TrolleyGoodsInfo trolleyGoodsInfo = new TrolleyGoodsInfo();
                trolleyGoodsInfo.setPid(info.getPid());
                trolleyGoodsInfo.setProductId(info.getPid());
                trolleyGoodsInfo.setNum(info.getNum());
                trolleyGoodsInfo.setName(info.getName());
                trolleyGoodsInfo.setDepict(info.getDepict());
                trolleyGoodsInfo.setPhoto(info.getPhoto());
                trolleyGoodsInfo.setPrice(info.getPrice());
                trolleyGoodsInfo.setChangeCount(info.getChangeCount());
                list.add(trolleyGoodsInfo);
            }
            startActivity(OrderCreateActivity.class, new BundleBuilder().putSerializableList("goodsList", list).create());
        }else {
            showShortToast(model.getResultInfo());
        }
    }

    @Override
    public void onChangeCartCountFailure(BaseModel<Object> model) {
        // A failed add only shows the server message; goodsInfo keeps its old num, so the buttons
        // behave as before.
        showToast(model.getResultInfo());
    }
}

/*
 * Quantity stepper for a cart item: it shows a lone add icon when the count is zero or less, and a
 * minus/count/plus group otherwise. Each tap only reports a change to the
 * OnCartCountChangeListener and disables the view. The shown count changes only when the owner
 * calls setCartCount with the new value. Tapping the count opens a GoodsCountConfirmPopupView
 * whose confirm callback, chosen by isCartDel, turns the typed total into a report. isCartDel and
 * isCartOrder change what the minus button sends, while minCount and maxCount bound the single
 * steps.
 */
package com.prividor.carcheck.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.dialog.GoodsCountConfirmPopupView;
import com.lxj.xpopup.XPopup;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * desc   : 加减购物车
 */
public class NumberControllerView extends LinearLayout {

    private LinearLayout numberView;

    private ImageView iv_reduce_cart;

    private ImageView iv_add_cart;

    private ImageView addIcon;

    private TextView tv_cart_count;

    /**
     * 是否是购物车列表中的变更
     */
    private boolean isCartDel;

    /**
     * 是否是订单确认界面
     */
    private boolean isCartOrder;

    /**
     * Package-private so the confirm listeners can read it. It holds the last value passed to
     * setCartCount and is never stepped locally.
     */
    int cartCount;

    /**
     * Plus and add-icon taps are ignored once cartCount reaches this. It is also passed to the
     * popup as its upper bound.
     */
    private int maxCount = 999999;

    private int minCount = 0;

    /**
     * Read directly by both confirm listeners. The click handlers here skip reporting when it is
     * null.
     */
    OnCartCountChangeListener changeListener;

    public NumberControllerView(Context context) {
        super(context);
        init();
    }

    public NumberControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getCartCount() {
        return cartCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 切换显示数量控件和加图标
     */
    private void changeViewShow() {
        // The three children are forced visible each time, so only their container and the add
        // icon are toggled.
        iv_reduce_cart.setVisibility(VISIBLE);
        tv_cart_count.setVisibility(VISIBLE);
        iv_add_cart.setVisibility(VISIBLE);
        // A count of 0 or below hides the stepper group and shows only the add icon, e.g. after
        // the owner sets 0.
        if (cartCount > 0) {
            numberView.setVisibility(VISIBLE);
            addIcon.setVisibility(GONE);
        } else {
            numberView.setVisibility(GONE);
            addIcon.setVisibility(VISIBLE);
        }
        tv_cart_count.setText(String.valueOf(cartCount));
    }

    private void init() {
        setEnabled(true);
        int cornerSize = SizeUtils.dp2px(6);
        int bgWidth = SizeUtils.dp2px(36);
        // 添加按钮图标大小
        int iconSize = SizeUtils.dp2px(26);
        // 所有控件全部放在该布局中
        View rootLayout = View.inflate(getContext(), R.layout.layout_number_controller, this);
        numberView = rootLayout.findViewById(R.id.ll_radius_view);
        // 减按钮
        iv_reduce_cart = rootLayout.findViewById(R.id.iv_reduce_cart);
        // 购物车商品数量
        tv_cart_count = rootLayout.findViewById(R.id.tv_cart_count);
        // 加按钮
        iv_add_cart = rootLayout.findViewById(R.id.iv_add_cart);

        // Created in code and appended after the inflated layout, at a size of 26dp square.
        addIcon = new ImageView(getContext());
        RelativeLayout.LayoutParams addIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        addIcon.setLayoutParams(addIconParams);
        addIcon.setImageResource(R.mipmap.ic_cart_add);
        NumberControllerView.this.addView(addIcon);
        // Must run after addIcon exists because changeViewShow toggles it. With the initial count
        // of 0, the add icon shows.
        changeViewShow();

        iv_reduce_cart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // In the cart list, a minus tap at or below minCount sends 0 instead of a step,
                // e.g. minCount 1 and count 1 sends 0.
                if (isCartDel && cartCount <= minCount) {
                    if (changeListener != null) {
                        setEnabled(false);
                        changeListener.onCartChange(0);
                    }
                } else {
                    // On the order screen, any minus tap not caught above sends 0 whatever the
                    // count.
                    if (isCartOrder) {
                        if (changeListener != null) {
                            setEnabled(false);
                            changeListener.onCartChange(0);
                        }
                    } else {
                        // Elsewhere the count never steps below minCount, e.g. minCount 0 and
                        // count 0 makes the tap do nothing.
                        if (cartCount <= minCount) {
                            return;
                        }
                        if (changeListener != null) {
                            setEnabled(false);
                            changeListener.onCartChange(-1);
                        }
                    }
                }
            }
        });

        iv_add_cart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Sends +1 unless the count already equals or exceeds maxCount. The add icon below
                // follows the same rule.
                if (cartCount >= maxCount) {
                    return;
                }
                if (changeListener != null) {
                    setEnabled(false);
                    changeListener.onCartChange(1);
                }
            }
        });

        addIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (cartCount >= maxCount) {
                    return;
                }
                if (changeListener != null) {
                    setEnabled(false);
                    changeListener.onCartChange(1);
                }
            }
        });

        tv_cart_count.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Touches outside the popup and back presses do not dismiss it.
                XPopup.Builder builder = new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(true);
                // In the cart list the popup gets minCount - 1 as its lower bound (0 becomes -1)
                // and CartCountConfirmListener. Otherwise it gets minCount and
                // SimpleCartCountConfirmListener.
                if (isCartDel) {
                    builder.asCustom(new GoodsCountConfirmPopupView(
                            getContext(),
                            cartCount,
                            minCount - 1,
                            maxCount,
                            new CartCountConfirmListener(NumberControllerView.this),
                            null))
                            .show();
                } else {
                    builder.asCustom(new GoodsCountConfirmPopupView(
                            getContext(),
                            cartCount,
                            minCount,
                            maxCount,
                            new SimpleCartCountConfirmListener(NumberControllerView.this),
                            null))
                            .show();
                }
            }
        });
    }

    /**
     * Handles the done key on the count text with the same rules as the two confirm listeners,
     * except that blank input in the cart list sends 0 here. It then clears focus and hides the
     * keyboard. Other actions, and an unchanged cart-list value, return false without doing so.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String text = tv_cart_count.getText().toString().trim();
            if (isCartDel) {
                // 购物车列表
                if (StringUtils.isTrimEmpty(text)) {
                    setEnabled(false);
                    changeListener.onCartChange(0);
                } else {
                    setEnabled(false);
                    if (Integer.parseInt(text) == 0) {
                        changeListener.onCartChange(Integer.parseInt(text));
                    } else {
                        if (Integer.parseInt(text) - cartCount == 0) {
                            return false;
                        } else {
                            changeListener.onCartChange(Integer.parseInt(text) - cartCount);
                        }
                    }

                }
            } else {
                // 购物车外
                if (StringUtils.isTrimEmpty(text)) {
                    setEnabled(false);
                    changeListener.onCartChange(-cartCount);
                } else {
                    setEnabled(false);
                    changeListener.onCartChange(Integer.parseInt(text) - cartCount);
                }
            }
            tv_cart_count.clearFocus();
            // The cast requires the view's context to be an Activity.
            KeyboardUtils.hideSoftInput((Activity) getContext());
            return true;
        }
        return false;
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * The only path that changes cartCount. It refreshes visibility and the shown number together.
     */
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
        changeViewShow();
    }

    public void setChangeListener(OnCartCountChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setIsCartDel(boolean isCartDel) {
        this.isCartDel = isCartDel;
    }

    public void setIsCartOrder(boolean isCartOrder) {
        this.isCartOrder = isCartOrder;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public interface OnCartCountChangeListener {

        void onCartChange(int count);

    }

}

/*
 * Binding for the activity_goods_details layout that keeps typed references to seven views: an
 * image, three RadiusTextView controls labelled add-cart, buy-pay and cart-count, and three text
 * views for name, description and price. Each short overload obtains DataBindingUtil's default
 * component and forwards to a deprecated overload, which calls ViewDataBinding's inflate or bind
 * helper with R.layout.activity_goods_details. Content and click handling are left to callers.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {
    /**
     * Goods image; nothing here loads it.
     */
    @NonNull
    public final ImageView ivGoodsImage;

    /**
     * Add-to-cart control; its action is set by callers.
     */
    @NonNull
    public final RadiusTextView rtvAddCart;

    /**
     * Buy control; its action is set by callers.
     */
    @NonNull
    public final RadiusTextView rtvBuyPay;

    /**
     * RadiusTextView whose text callers set, for example to a count.
     */
    @NonNull
    public final RadiusTextView rtvCartCount;

    /**
     * Text view for the goods description.
     */
    @NonNull
    public final TextView tvGoodsDec;

    /**
     * Text view for the goods name.
     */
    @NonNull
    public final TextView tvGoodsName;

    /**
     * Text view for the price; any formatting is done by callers.
     */
    @NonNull
    public final TextView tvGoodsPrice;

    protected ActivityGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGoodsImage,
            RadiusTextView rtvAddCart,
            RadiusTextView rtvBuyPay,
            RadiusTextView rtvCartCount,
            TextView tvGoodsDec,
            TextView tvGoodsName,
            TextView tvGoodsPrice) {
        // The base class stores root and component; the views follow in parameter order, and since
        // four of them are TextView or a subtype, swapped arguments would compile without error.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoodsImage = ivGoodsImage;
        this.rtvAddCart = rtvAddCart;
        this.rtvBuyPay = rtvBuyPay;
        this.rtvCartCount = rtvCartCount;
        this.tvGoodsDec = tvGoodsDec;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
        // Returns the binding for a view tree inflated from activity_goods_details.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, null, false, component);
    }

    @Deprecated
    public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base helper's ViewDataBinding result to this type.
        return (ActivityGoodsDetailsBinding)bind(component, view, R.layout.activity_goods_details);
    }
}

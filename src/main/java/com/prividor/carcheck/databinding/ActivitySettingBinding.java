/*
 * A typed handle for the activity_setting layout. It exposes fourteen views as final fields fixed
 * at construction: an ImageView, two RadiusTextView views, ten SettingBar views and a TextView.
 * Each static inflate or bind method resolves in two steps. The short forms add
 * DataBindingUtil.getDefaultComponent(), and the deprecated forms pass R.layout.activity_setting
 * to ViewDataBinding's inflateInternal or bind and cast the result to this type. A subclass
 * supplies the actual views and binding behaviour through the protected constructor.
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
import com.belratro.common.widget.layout.SettingBar;

/**
 * 数据绑定类
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final ImageView ivHead;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final RadiusTextView rtvLoginOut;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final RadiusTextView rtvNewVersion;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbChangePwd;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbCheckVersion;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbClearCache;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbCloseUser;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbEmail;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbHead;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbName;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbPhone;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbPrivacyPolicy;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final SettingBar sbUserPolicy;
    //属性列表
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public final TextView tvAppBeiAn;
    //构造方法
/////////////////////////////////////////////////////////////////////////////////////////////////
    protected ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivHead, RadiusTextView rtvLoginOut, RadiusTextView rtvNewVersion
        , SettingBar sbChangePwd, SettingBar sbCheckVersion, SettingBar sbClearCache
        , SettingBar sbCloseUser, SettingBar sbEmail, SettingBar sbHead, SettingBar sbName
        , SettingBar sbPhone, SettingBar sbPrivacyPolicy, SettingBar sbUserPolicy
        , TextView tvAppBeiAn) {
        // super runs first so the base binding knows the root and the number of observable fields
        // before any view is stored. The views then arrive in the parameter order shown, and a
        // subclass must follow it argument by argument. Ten parameters share the SettingBar type,
        // so a swapped pair would still compile and silently point two fields at the wrong views.
        super(bindingComponent, root, localFieldCount);
            this.ivHead = ivHead;
            this.rtvLoginOut = rtvLoginOut;
            this.rtvNewVersion = rtvNewVersion;
            this.sbChangePwd = sbChangePwd;
            this.sbCheckVersion = sbCheckVersion;
            this.sbClearCache = sbClearCache;
            this.sbCloseUser = sbCloseUser;
            this.sbEmail = sbEmail;
            this.sbHead = sbHead;
            this.sbName = sbName;
            this.sbPhone = sbPhone;
            this.sbPrivacyPolicy = sbPrivacyPolicy;
            this.sbUserPolicy = sbUserPolicy;
            // Every field is final, so the set of views is fixed for the binding's life; pointing
            // a field at another view means building a new binding.
            this.tvAppBeiAn = tvAppBeiAn;
    }
    //bind 相关方法
/////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is false, root only supplies
        // layout parameters, and the caller must add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attachment, routed through the two-argument
        // deprecated variant.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid because the binding produced for this layout id extends this class.
        // The layout id is the only thing tying these methods to activity_setting, so renaming the
        // layout file means changing it in all three calls.
        return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attachment, the returned binding's root view is not yet part
        // of any view hierarchy.
        return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The component goes first in ViewDataBinding.bind, the reverse of this method's own
        // parameter order.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}

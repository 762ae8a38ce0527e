/*
 * Exposes the change-password layout's three password fields, their three row containers, save
 * button and title as public final fields. It also offers static ways to bind an existing view or
 * inflate the layout. Overloads without a component fetch DataBindingUtil's default and hand it to
 * the deprecated overloads, which call ViewDataBinding with R.layout.activity_change_password. The
 * constructor copies in views that a subclass has already located.
 */
package com.prividor.carcheck.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prividor.carcheck.R;

abstract public class ActivityChangePasswordBinding extends androidx.databinding.ViewDataBinding {
    @Deprecated() public static ActivityChangePasswordBinding bind(@androidx.annotation.NonNull android.view.View v, @androidx.annotation.Nullable java.lang.Object component) {
        // Casts the binding found for v under the change password layout to this type.
        return (ActivityChangePasswordBinding) ViewDataBinding.bind(component, v, R.layout.activity_change_password);
    }
    @Deprecated() @androidx.annotation.NonNull public static ActivityChangePasswordBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null parent and false mean the new root is not attached.
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }
    @Deprecated() @androidx.annotation.NonNull public static ActivityChangePasswordBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable java.lang.Object component) {
        // parent and attachToParent pass through to ViewDataBinding unchanged.
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, parent, attachToParent, component);
    }
    public static ActivityChangePasswordBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull public static ActivityChangePasswordBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull public static ActivityChangePasswordBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parameters follow the field names in alphabetical order, not slot order; the subclass
     * supplies each one from its matching mapped slot.
     */
    protected ActivityChangePasswordBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.EditText etAgainPassword, android.widget.EditText etNewPassword, android.widget.EditText etOldPassword, android.widget.LinearLayout ll1, android.widget.LinearLayout ll2, android.widget.LinearLayout ll3, com.aries.ui.view.radius.RadiusTextView rtvSaveSubmit, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAgainPassword = etAgainPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.rtvSaveSubmit = rtvSaveSubmit;
        this.tvTitle = tvTitle;
    }
    /**
     * The three password fields below are plain EditText views; nothing in this class reads or
     * checks their text.
     */
    @androidx.annotation.NonNull()
    public final android.widget.EditText etAgainPassword;
    @androidx.annotation.NonNull()
    public final android.widget.EditText etNewPassword;
    @androidx.annotation.NonNull()
    public final android.widget.EditText etOldPassword;
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout ll1;
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout ll2;
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout ll3;
    /**
     * rtvSaveSubmit is a RadiusTextView rather than a plain button.
     */
    @androidx.annotation.NonNull()
    public final com.aries.ui.view.radius.RadiusTextView rtvSaveSubmit;
    @androidx.annotation.NonNull()
    public final android.widget.TextView tvTitle;
}

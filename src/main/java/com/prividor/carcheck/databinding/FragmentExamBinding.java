/*
 * Declares the typed binding for the exam fragment layout, exposing a RadiusTextView and a
 * TextView as public final fields. The constructor only stores the two views. Every static bind or
 * inflate overload reaches the library's bind or inflateInternal for R.layout.fragment_exam, with
 * DataBindingUtil's default component filled in when the caller gives none.
 */
package com.prividor.carcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;

public abstract class FragmentExamBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView rtvStartExam;

    @NonNull
    public final TextView tvHint1;

    /**
     * The views arrive in alphabetical order of their field names, and each is stored without a
     * check.
     */
    protected FragmentExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusTextView rtvStartExam,
            TextView tvHint1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvStartExam = rtvStartExam;
        this.tvHint1 = tvHint1;
    }

    public static FragmentExamBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExamBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library call is cast to this type for R.layout.fragment_exam.
        return (FragmentExamBinding)bind(component, view, R.layout.fragment_exam);
    }

    @Deprecated
    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to inflateInternal, so a null root yields a
        // detached view.
        return (FragmentExamBinding)inflateInternal(inflater, R.layout.fragment_exam, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and false, so the returned view has no parent.
        return (FragmentExamBinding)inflateInternal(inflater, R.layout.fragment_exam, null, false, component);
    }
}

/*
 * Wraps AppCompatDialog with a chainable builder. The Builder stores a content view, gravity,
 * width and cancelable flag, and create turns them into a dialog with a transparent window
 * background, the chosen width, wrap-content height and the chosen gravity. show creates the
 * dialog lazily on first use and reuses it afterwards. Subclass builders pass their own type as B,
 * so chained setters return that type through an unchecked cast.
 */
package com.prividor.carcheck.hjqbase;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog 技术基类
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * Dialog 构建器，子类的 Builder 以自身类型作为泛型参数，链式调用始终返回子类 Builder
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        /** 上下文对象 */
        private final Context mContext;
        /** Dialog 对象 */
        private BaseDialog mDialog;
        /** Dialog 布局 */
        private View mContentView;

        /** 重心位置 */
        private int mGravity = Gravity.CENTER;
        /** 宽度 */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /** 是否能够被取消 */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // 这里解释一下，为什么要传 new FrameLayout，因为如果不传的话，XML 的根布局获取到的 LayoutParams 对象会为空，也就会导致宽高参数解析不出来
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        /**
         * Takes the width from the view's layout params when it has any, so a root declaring
         * match_parent or a fixed width keeps it in the window; without params the wrap-content
         * default stays. Height is always wrap-content regardless of the layout.
         */
        public B setContentView(View view) {
            mContentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                mWidth = params.width;
            }
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /**
         * 是否可以取消
         */
        public B setCancelable(boolean cancelable) {
            // Also applied directly to an already created dialog; the other setters only affect
            // the next create call.
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        /**
         * 创建 Dialog
         */
        public BaseDialog create() {
            // Each call builds a fresh dialog and overwrites mDialog; show, dismiss and getDialog
            // then act on the newest one.
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Touching outside cancels exactly when the dialog is cancelable.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the content view's own background
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = mGravity;
                window.setAttributes(params);
            }
            return mDialog;
        }

        /**
         * 显示 Dialog
         */
        public BaseDialog show() {
            // The dialog is created only on the first call. Later calls show the same dialog
            // again, so setContentView, setGravity or width changes made after the first show have
            // no effect.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        /**
         * 销毁当前 Dialog
         */
        public void dismiss() {
            // Does nothing before create has run.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * Null until create or show has run.
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        /**
         * 根据 id 查找 View
         */
        public <V extends View> V findViewById(@IdRes int id) {
            // Searches the content view, so setContentView must be called first; otherwise
            // mContentView is null and this throws.
            return mContentView.findViewById(id);
        }

        /**
         * 设置点击事件
         */
        public void setOnClickListener(@NonNull View.OnClickListener listener, @IdRes int... ids) {
            // Attaches the same listener to every id; an id missing from the layout makes
            // findViewById return null and the call throws.
            for (int id : ids) {
                findViewById(id).setOnClickListener(listener);
            }
        }
    }
}

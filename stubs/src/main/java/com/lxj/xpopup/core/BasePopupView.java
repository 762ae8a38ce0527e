// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members CarCheck calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup shown over the activity's content (android.R.id.content): a full-size shadow layer holding the app's
 * own layout (getImplLayoutId). onCreate runs once, before the first show; onShow and onDismiss on each.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated layout of getImplLayoutId. */
    protected final FrameLayout popupContainer;
    private boolean created;
    private boolean showing;
    private Runnable dismissTask;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, BasePopupView.this.getMaxWidth()),
                        limit(heightMeasureSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        // a touch on the popup itself does not reach the shadow behind it
        popupContainer.setClickable(true);
        addView(popupContainer);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) return measureSpec;
        int mode = MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
        int size = MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(measureSpec), max);
        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Called once after the layout is inflated, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void onDestroy() {
    }

    /** The container that holds the popup's layout. */
    public View getPopupContentView() {
        return popupContainer;
    }

    /** The root of the popup's own layout. */
    public View getPopupImplView() {
        return popupContainer.getChildAt(0);
    }

    public boolean isShow() {
        return showing;
    }

    /** Where this layer lies in the activity's content. */
    protected FrameLayout.LayoutParams popupParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Where the popup's layout lies in this layer: centred. */
    protected FrameLayout.LayoutParams contentParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(popupWidth(), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected int popupWidth() {
        return popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (showing) return this;
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup host = ((Activity) context).findViewById(android.R.id.content);
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContainer, true);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        host.addView(this, popupParams(host));
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        popupContainer.setLayoutParams(contentParams(host));
        showing = true;
        requestFocus();
        if (popupInfo.autoOpenSoftInput && popupInfo.autoFocusEditText) {
            EditText editText = findEditText(popupContainer);
            if (editText != null) {
                editText.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable task = dismissTask;
        dismissTask = null;
        if (task != null) task.run();
        // as after the dismiss animation: the code that runs right after dismiss() still has its fields
        if (popupInfo.isDestroyOnDismiss) new Handler(Looper.getMainLooper()).post(this::onDestroy);
    }

    /** Dismisses, then runs the given task (before a popup destroyed on dismiss is destroyed). */
    public void dismissWith(Runnable runnable) {
        dismissTask = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}

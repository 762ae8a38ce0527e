/*
 * Frame layout that wraps one content child declared in XML and switches among five states. Each
 * state shows one of three layers: the content, a shared state page for empty, error and no
 * network, or a centred progress bar. onFinishInflate builds the extra layers and applies the
 * stored status, and setStatus sets every layer's visibility and the page text. The reload button
 * passes the current status to the listener.
 */
package com.belratro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belratro.common.databinding.WidgetNonetworkPageBinding;

/**
 * 加载状态布局：包裹内容控件，按状态显示内容、空数据、错误、无网络或加载中
 */
public class LoadingLayout extends FrameLayout {
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;

    /**
     * Holds the last requested state; setStatus called before inflation only records it, and
     * onFinishInflate applies it.
     */
    private int status = SUCCESS;
    private String emptyText = "暂无数据";
    private String errorText = "加载失败";
    private View contentView;
    private ProgressBar loadingView;
    private WidgetNonetworkPageBinding statePage;
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the other views are added, so index 0 is the XML child; with no child it is
        // null.
        contentView = getChildAt(0);
        // Inflated with this as the parent for layout parameters but not attached, then added
        // explicitly.
        statePage = WidgetNonetworkPageBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(statePage.getRoot());
        statePage.noNetworkReloadBtn.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v, status);
            }
        });
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(status);
    }

    /**
     * 切换状态：SUCCESS 0，EMPTY 1，ERROR 2，NO_NETWORK 3，LOADING 4
     */
    public void setStatus(int status) {
        this.status = status;
        // statePage stays null until onFinishInflate runs, which happens only for instances
        // inflated from XML.
        if (statePage == null) {
            return;
        }
        if (contentView != null) {
            // Content stays visible only for SUCCESS; for example, LOADING hides it and shows only
            // the spinner.
            contentView.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        }
        loadingView.setVisibility(status == LOADING ? VISIBLE : GONE);
        boolean isStatePage = status == EMPTY || status == ERROR || status == NO_NETWORK;
        statePage.getRoot().setVisibility(isStatePage ? VISIBLE : GONE);
        // The reload button shows for ERROR and NO_NETWORK; values outside 0 to 4 hide all three
        // layers.
        statePage.noNetworkReloadBtn.setVisibility(status == EMPTY ? GONE : VISIBLE);
        // SUCCESS and LOADING leave the text unchanged, since the page is hidden for them.
        if (status == EMPTY) {
            statePage.noNetworkText.setText(emptyText);
        } else if (status == ERROR) {
            statePage.noNetworkText.setText(errorText);
        } else if (status == NO_NETWORK) {
            statePage.noNetworkText.setText("无法连接到网络");
        }
    }

    public int getStatus() {
        return status;
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        // Re-applies only while EMPTY is showing, so the visible text updates; otherwise the new
        // text waits for the next setStatus.
        if (status == EMPTY) {
            setStatus(EMPTY);
        }
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText = text;
        if (status == ERROR) {
            setStatus(ERROR);
        }
        return this;
    }

    public void showSuccessStatus() {
        setStatus(SUCCESS);
    }

    public void showEmptyStatus() {
        setStatus(EMPTY);
    }

    public void showErrorStatus() {
        setStatus(ERROR);
    }

    public void showLoadingStatus() {
        setStatus(LOADING);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    /**
     * 点击重新加载
     */
    public interface OnReloadListener {
        void onReload(View v, int status);
    }
}

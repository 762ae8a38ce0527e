/*
 * WebView with JavaScript, DOM storage, wide viewport and overview mode enabled, which follows a
 * LifecycleOwner once setLifecycleOwner registers it as an observer. Resume and pause events
 * resume or pause both this view and the WebView timers. The destroy event unregisters the
 * observer, stops loading and destroys the view. The nested client classes add nothing to
 * WebViewClient and WebChromeClient.
 */
package com.belratro.common.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 浏览器控件：生命周期随页面（setLifecycleOwner）
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 绑定页面生命周期：暂停、恢复、销毁
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Registering while the owner is already resumed delivers ON_RESUME at once, which calls
        // onResume here.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                // pauseTimers is process-wide, so it pauses the JavaScript timers of every
                // WebView, not only this one.
                pauseTimers();
                break;
            case ON_DESTROY:
                source.getLifecycle().removeObserver(this);
                stopLoading();
                // After this the view must not be used; the observer is removed first, so no later
                // events reach it.
                destroy();
                break;
            default:
                break;
        }
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * 页面加载回调
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    /**
     * 页面进度、标题回调
     */
    public static class BrowserChromeClient extends WebChromeClient {
        protected final BrowserView webView;

        public BrowserChromeClient(BrowserView view) {
            this.webView = view;
        }
    }
}

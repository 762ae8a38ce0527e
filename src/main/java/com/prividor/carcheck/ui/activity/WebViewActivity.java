/*
 * In-app browser that shows the page named by the url extra, which start supplies together with
 * titleType. initView installs progress and title clients before the first load, then picks the
 * title bar text from titleType or from the stored user's type. Between page start and page
 * finish, a progress bar and a loading indicator are visible. The back key moves through the page
 * history before leaving the activity.
 */
package com.prividor.carcheck.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityWebViewBinding;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.view.BrowserView;

import timber.log.Timber;

/**
 * 类的作用:网页浏览器
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> implements HandlerAction {
    /**
     * Comes from the url extra. It stays null when there are no extras or the key is missing,
     * because the default passed to getString is this field's own initial value.
     */
    private String url;

    /**
     * 1 and 2 select fixed agreement titles and 3 makes reload call a page script. Any other
     * value, including 0 when the extra is absent, titles the page by user type.
     */
    private int titleType;

    /**
     * Read in beforeSetView. getWebViewTitle needs it for every titleType other than 1 and 2.
     */
    private UserInfo userInfo;


    /**
     * Inner class rather than static, so it can reach viewBinding and the activity's setTitle.
     */
    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            viewBinding.pbBrowserProgress.setProgress(newProgress);
        }

        private AppBrowserChromeClient(BrowserView view) {
            super(view);
        }

        /**
         * Null titles are ignored, so the current title stays. Other titles go to the activity's
         * setTitle.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title == null) {
                return;
            }
            setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }

    /**
     * Keeps the progress bar and the loading indicator in step: both are shown on page start and
     * both are hidden on page finish.
     */
    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            viewBinding.pbBrowserProgress.setVisibility(View.VISIBLE);
            showLoading(getStringSource(R.string.http_being_jz));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            viewBinding.pbBrowserProgress.setVisibility(View.GONE);
            hide();
        }
    }

    /**
     * For titleType 3, runs the page's getDataOverView script in place and does not reload the
     * page. Every other type reloads the whole page.
     */
    private void reload() {
        if (this.titleType == 3) {
            Timber.d("统计报表 刷新");
            viewBinding.wvBrowserView.loadUrl("javascript:getDataOverView()");
        } else {
            Timber.d("用户协议 或 隐私协议刷新");
            viewBinding.wvBrowserView.reload();
        }
    }

    /**
     * Fills url, titleType and userInfo before initView and getWebViewTitle read them.
     */
    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url", url);
            this.titleType = bundle.getInt("titleType");
            LogUtils.v("loadUrl===" + url);
        }
        userInfo = SerializableSpTools.getUserInfo();
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired, and goes to the
        // network only when nothing is cached.
        viewBinding.wvBrowserView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        viewBinding.wvBrowserView.setLifecycleOwner(this);//浏览器页面生命周期绑定到 Activity
        viewBinding.wvBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        viewBinding.wvBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(viewBinding.wvBrowserView));
        // The load comes after both clients are set, so the first page's start and progress
        // callbacks reach them.
        viewBinding.wvBrowserView.loadUrl(url);

        titleBar.setTitleMainText(getWebViewTitle());
    }

    /**
     * For example, titleType 0 with usertypeSel 8 gives the user_type string.
     */
    protected String getWebViewTitle() {
        if (titleType == 1) {
            return getStringSource(R.string.h5_yhxy);
        }
        if (titleType == 2) {
            return getStringSource(R.string.h5_ysxy);
        }
        return getUserTypeName(userInfo.getUsertypeSel());
    }

    /**
     * Maps 1 through 6 and 8 to their labels. 7 and any other value give an empty string, which
     * leaves the title blank.
     */
    public String getUserTypeName(int type) {
        if (type == 1) {
            return getStringSource(R.string.user_type1);
        } else if (type == 2) {
            return getStringSource(R.string.user_type2);
        } else if (type == 3) {
            return getStringSource(R.string.user_type3);
        } else if (type == 4) {
            return getStringSource(R.string.user_type4);
        } else if (type == 5) {
            return getStringSource(R.string.user_type5);
        } else if (type == 6) {
            return getStringSource(R.string.user_type6);
        } else if (type == 8) {
            return getStringSource(R.string.user_type);
        }
        return "";
    }

    /**
     * When the back key is pressed and there is web history, the key is consumed. Otherwise the
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否按下了返回按键并且网页能否返回
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.wvBrowserView.canGoBack()) {
            //goBack()表示返回webView的上一页面
            viewBinding.wvBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 启动这个Activity
     */
    public static void start(Activity activity, String url, int titleType) {

        // A null or empty url launches nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleType", titleType);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        // Marquee mode lets long page titles scroll in the title bar.
        titleBar.setTitleMainTextMarquee(true);
    }

    @NonNull
    @Override
    public Handler getHandler() {
        // The HandlerAction methods all delegate to HandlerActionHelper with this activity as the
        // key.
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(@NonNull Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(@NonNull Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(@NonNull Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }
}

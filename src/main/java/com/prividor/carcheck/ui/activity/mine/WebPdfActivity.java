/*
 * Shows a PDF in a WebView using the bundled pdf.js viewer. start() puts the GlideUtil-processed
 * address in the "url" extra. beforeSetView reads it back, and initView sets up the browser and
 * loads the viewer from assets with that address as its file parameter. The browser callbacks are
 * mostly empty; only a page title changes the activity title, and the back key moves through
 * WebView history before leaving.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityWebPdfBinding;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.widget.view.BrowserView;

/**
 *    des   : PDF显示页面
 */
public class WebPdfActivity extends BaseActivity<ActivityWebPdfBinding> {

    private String url;

    /**
     * 跳转
     */
    public static void start(Activity activity, String url) {

        // An empty or null address opens nothing.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(activity, WebPdfActivity.class);
        intent.putExtra("url",GlideUtil.getUrl(url));
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Page start, page finish and load error are all overridden with empty bodies that do not call
     * super.
     */
    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {
        private AppBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            // 当前页面图标有更新时回调
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is ignored, so the title set by setTitleBar stays.
            if (title == null) {
                return;
            }
            // 当前页面标题有更新时回调
            setTitle(title);
        }
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.choose_identity_fjxq);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The current field value is the default, so if the extra is missing, url stays null.
            url = bundle.getString("url",url);
            LogUtils.v("loadUrl===" + url);
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // JavaScript and file access from file URLs are turned on, so the asset viewer can run
        // pdf.js and fetch the document named in its file parameter.
        viewBinding.wvBrowserView.setLifecycleOwner(this);
        // BrowserView 加载生命周期回调
        viewBinding.wvBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        // BrowserView 加载进度显示回调
        viewBinding.wvBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(viewBinding.wvBrowserView));
        //WebView 配置信息
        WebSettings webSettings = viewBinding.wvBrowserView.getSettings();
        //这个设置为true,否则web页面无法加载
        webSettings.setJavaScriptEnabled(true);
        //支持加载本地文件
        webSettings.setAllowFileAccess(true);
        // 设置允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //简而言之，pdf.js是使用Javascript和HTML5创建的，用去渲染在Android端不好用的pdf文件，通过这个插件，可实现在html页面预览PDF。
        viewBinding.wvBrowserView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page in WebView history; only when there is none does the key
        // close the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK && viewBinding.wvBrowserView.canGoBack()) {
            // 返回键退回
            viewBinding.wvBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

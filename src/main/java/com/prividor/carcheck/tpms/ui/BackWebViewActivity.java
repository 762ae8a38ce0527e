/*
 * Shows a web page with a loading indicator, plus a button that opens phone settings chosen by ROM
 * brand. start packs the URL into the "url" extra, beforeSetView reads it back, and initView sets
 * cache mode, lifecycle, the two browser clients and the title, then loads it. The view client
 * brackets each load: onPageStarted shows the progress bar and a loading message, and
 * onPageFinished hides both. The chrome client feeds load progress into the same bar and forwards
 * page titles. The settings button maps the ROM name to a main brand and picks a vendor screen,
 * falling back to the app permission page.
 */
package com.prividor.carcheck.tpms.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityBackWebViewBinding;
import com.hjq.permissions.XXPermissions;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.BrandUtils;
import com.belratro.common.utils.RomUtils;
import com.belratro.common.widget.view.BrowserView;

import timber.log.Timber;

public class BackWebViewActivity extends BaseActivity<ActivityBackWebViewBinding> {

    private String url;

    /**
     * A null or empty URL returns without launching anything, so the activity never opens with
     * nothing to load.
     */
    public static void start(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, BackWebViewActivity.class);
        intent.putExtra("url", url);

        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // If the intent has no extras, url stays null and loadUrl in initView receives null. The
        // default passed to getString is the current field, which is also still null here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url", this.url);
            LogUtils.v("loadUrl===" + url);
        }
        return true;
    }

    /**
     * Read once in initView for the title bar. It is protected so a subclass can supply a
     * different string resource.
     */
    protected String getWebViewTitle() {
        return getStringSource(R.string.set_tpms_htyx_title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 配置数据
        viewBinding.wvBrowserView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 绑定生命周期
        viewBinding.wvBrowserView.setLifecycleOwner(this);
        // 设置 WebViewClient 对象
        viewBinding.wvBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        // 设置 WebChromeClient 对象
        viewBinding.wvBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(viewBinding.wvBrowserView));
        // The page loads before the title bar text is set. A later onReceivedTitle can then
        // replace the title with the page's own.
        viewBinding.wvBrowserView.loadUrl(url);
        titleBar.setTitleMainText(getWebViewTitle());
        //设置唤醒页面监听回调
        viewBinding.rtvGoSetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // RomUtils gives the ROM name, and BrandUtils folds sub-brands into a lowercase
                // main brand. Only "huawei" and "vivo" get special screens. Every other brand,
                // including meizu and oppo, goes to the app's permission settings.
                switch (BrandUtils.getMainBrand(RomUtils.getRomInfo().getName())) {//根据厂商进行相应的操作
                    case "huawei":
                        // This is an explicit component in the vendor's system manager package. If
                        // it is absent or not exported on a device, startActivity throws and the
                        // catch opens the permission settings page instead.
                        ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.mainscreen.MainScreenActivity");
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            Timber.e("抛出异常就直接打开设置页面");
                            XXPermissions.startPermissionActivity(mContext);
                        }
                        break;
                    case "vivo":
                        // This opens the generic system settings screen. Unlike the Huawei branch,
                        // it has no fallback if the start fails.
                        Intent inetnt = new Intent("android.settings.SETTINGS");
                        startActivity(inetnt);
                        break;
                    case "meizu":
                    case "oppo":
                    default:
                        XXPermissions.startPermissionActivity(mContext);
                        break;
                }
            }
        });

        // This logs both the raw ROM name and the brand it maps to, which helps diagnose when the
        // switch above falls to the default branch.
        LogUtils.v("手机品牌 --- " + RomUtils.getRomInfo().getName() + " 手机子品牌映射品牌 ---" + BrandUtils.getMainBrand(RomUtils.getRomInfo().getName()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setTitleBar() {
        // Long page titles from onReceivedTitle scroll instead of being cut off.
        titleBar.setTitleMainTextMarquee(true);
    }

    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 as reported by the WebView.
            viewBinding.pbBrowserProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is ignored, so the title set in initView stays.
            if (title == null) {
                return;
            }
            setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }

    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            viewBinding.pbBrowserProgress.setVisibility(View.GONE);
            // This pairs with showLoading in onPageStarted. A redirect may start a new load, and
            // each start shows the bar again until that load finishes.
            hide();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            viewBinding.pbBrowserProgress.setVisibility(View.VISIBLE);
            showLoading(getStringSource(R.string.http_being_jz));
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
        }
    }
}

/*
 * Shows a crash report screen and offers a restart. install wraps the default uncaught-exception
 * handler so that a crash first starts this activity in a new, cleared task, with the Throwable as
 * a serialized extra, and then passes the crash on to the previous handler. The screen reads the
 * Throwable before its view is set and fills in the exception name, stack trace, and device and
 * app details. It adds the network status once a background check reports back through
 * onNetworkChecked. Restart opens SplashActivity in a new, cleared task and closes this screen.
 */
package com.prividor.carcheck.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityCrashBinding;
import com.prividor.carcheck.ui.activity.start.SplashActivity;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import timber.log.Timber;

/**
 * 崩溃界面：显示异常信息、设备信息和网络状态，可重启应用
 */
public class CrashActivity extends BaseActivity<ActivityCrashBinding> implements HandlerAction {

    private static final String INTENT_KEY_THROWABLE = "throwable";

    private Throwable throwable;

    /**
     * 注册全局异常处理：未捕获的异常打开崩溃界面，再交给原来的处理者
     */
    public static void install(Application application) {
        // Each install call wraps whatever handler is current, so a second call would start this
        // activity twice per crash.
        Thread.UncaughtExceptionHandler nextHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Timber.e(throwable, "未捕获的异常");
            // The activity is started before the earlier handler runs, because the platform's
            // default handler ends the process.
            start(application, throwable);
            if (nextHandler != null) {
                nextHandler.uncaughtException(thread, throwable);
            }
        });
    }

    public static void start(Context context, Throwable throwable) {
        Intent intent = new Intent(context, CrashActivity.class);
        intent.putExtra(INTENT_KEY_THROWABLE, throwable);
        // NEW_TASK is needed because the context here can be the Application rather than an
        // activity; CLEAR_TASK drops the crashed task's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        throwable = (Throwable) getIntent().getSerializableExtra(INTENT_KEY_THROWABLE);
        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText("程序出错了")
                .setOnLeftTextClickListener(new BackClickListener(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra is absent when the activity opens without a throwable, which leaves the title
        // and message views at their defaults.
        if (throwable != null) {
            viewBinding.tvCrashTitle.setText(throwable.getClass().getSimpleName());
            viewBinding.tvCrashMessage.setText(Log.getStackTraceString(throwable));
        }

        StringBuilder builder = new StringBuilder()
                .append("设备品牌：").append(Build.BRAND)
                .append("\n设备型号：").append(Build.MODEL)
                .append("\n安卓版本：").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")")
                .append("\n应用版本：").append(AppUtils.getAppVersionName()).append(" (").append(AppUtils.getAppVersionCode()).append(")")
                .append("\n崩溃时间：").append(TimeUtils.getNowString())
                .append("\n网络状态：");
        // Shown at once with the network line still empty; the background NetworkCheckTask gets
        // this same builder and reports through onNetworkChecked.
        viewBinding.tvCrashInfo.setText(builder);
        // 在子线程检查网络，结果回到主线程显示
        new Thread(new NetworkCheckTask(this, builder)).start();

        viewBinding.rtvCrashRestart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                restart();
            }
        });
    }

    /**
     * 网络检查完成
     */
    public void onNetworkChecked(StringBuilder networkStatus) {
        // Replaces the whole info text with the builder it is given.
        viewBinding.tvCrashInfo.setText(networkStatus);
    }

    /**
     * 重启应用：清空任务栈，从启动页重新进入
     */
    private void restart() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        // Clearing the task removes this screen and anything left from before the crash, so the
        // app starts fresh from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

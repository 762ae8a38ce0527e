/*
 * Application entry point. onCreate stores the instance statically, sets up the utility, config,
 * activity-tracking and crash-screen helpers, adds a debug log tree in debug builds, sets the
 * refresh layout defaults and creates the shared AudioHelper. Text-to-speech is created only in
 * lazyInit. onCreate calls lazyInit only if the agreement was already accepted; otherwise it must
 * be called later. Until then speak does nothing.
 */
package com.prividor.carcheck;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.Utils;
import com.prividor.carcheck.hjqbase.other.AppConfig;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.tpms.utils.AudioHelper;
import com.prividor.carcheck.ui.activity.CrashActivity;
import com.belratro.common.utils.SystemConfigUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import timber.log.Timber;

/**
 * 应用入口
 */
public class App extends Application {

    /**
     * Set in onCreate; null before the application has been created.
     */
    private static App instance;
    private static AudioHelper audioHelper;
    /**
     * 胎压报警语音播报
     */
    private TextToSpeech textToSpeech;

    public static App getInstance() {
        return instance;
    }

    public static AudioHelper getAudioHelper() {
        return audioHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        SystemConfigUtil.init(this);
        ActivityManager.getInstance().init(this);
        CrashActivity.install(this);
        if (AppConfig.isDebug()) {
            Timber.plant(new Timber.DebugTree());
        }
        // 全局刷新头、尾和默认设置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshLayoutInitializer.INSTANCE);
        audioHelper = new AudioHelper(this);
        // 已同意隐私协议，直接初始化SDK；否则等启动页同意后再初始化
        if (SystemConfigUtil.isAgreeAgreement()) {
            lazyInit();
        }
    }

    /**
     * 同意隐私协议后初始化SDK
     */
    public void lazyInit() {
        if (textToSpeech == null) {
            // The null check means repeated calls create only one engine. The callback only logs
            // the init status.
            textToSpeech = new TextToSpeech(this, status -> Timber.d("TextToSpeech init: %d", status));
        }
    }

    /**
     * 语音播报
     */
    public void speak(String msg) {
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops anything still being spoken so the newest message plays at once.
            // The message text doubles as the utterance id.
            textToSpeech.speak(msg, TextToSpeech.QUEUE_FLUSH, null, msg);
        }
    }
}

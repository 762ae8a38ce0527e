/*
 * Shows one live or recorded video session. It reads the session id and live flag from the launch
 * extras, asks the presenter for live or video details, fills the text views, then configures and
 * starts the GSY player with the returned URL and cover. Playback flags, OrientationUtils and the
 * player's full-window copy are coordinated across the lifecycle, configuration and back-press
 * callbacks. Viewing time is reported through the presenter: startTime marks the start of the
 * current record, the presenter's interval runs while the app is in the foreground, and
 * foreground/background events upload the time spent away and may open a new record.
 */
package com.prividor.carcheck.ui.activity.college;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityVideoDetailsBinding;
import com.prividor.carcheck.entity.LiveInfo;
import com.prividor.carcheck.entity.VideoSectionInfo;
import com.prividor.carcheck.mvp.college.VideoDetailsCovenant;
import com.prividor.carcheck.mvp.college.VideoDetailsPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 直播、非直播详情
 */
@SuppressLint("SetTextI18n")
public class VideoDetailsActivity extends BaseMvpActivity<ActivityVideoDetailsBinding, VideoDetailsPresenter> implements VideoDetailsCovenant.MvpView, Utils.OnAppStatusChangedListener {
    //视频是否暂停
    private boolean isPause;
    /**
     * Set only once the player reports onPrepared; onDestroy releases the player and
     * onConfigurationChanged forwards rotation only when this is true.
     */
    private boolean isPlay;
    //全屏与半屏切换
    private OrientationUtils orientationUtils;
    //开始时间
    private long startTime;
    //是否重置时间
    private boolean isResetTime;
    /**
     * Wall-clock millis captured in onBackground; it stays 0 until the first background event, so
     * a foreground event before any background one yields a gap far above 120 seconds and takes
     * the reset path.
     */
    private long enterBackTime;
    private String pId;
    /**
     * Equals 1 for a live session; any other value, such as the 2 passed from VideoSubActivity, is
     * handled as a recorded video.
     */
    private int isLive;

    /**
     * Both are set by the info callbacks before startVideo, because the option builder reads them
     * when it is built.
     */
    private String videoUrl;
    private String videoTitle;

    /**
     * Opens the details screen with a fade animation; the extras keys must match those read in
     * beforeSetView.
     */
    public static void start(BaseActivity baseActivity, int isLive, String pId) {
        baseActivity.startActivity(baseActivity, VideoDetailsActivity.class, new BundleBuilder()
                .putString("pId", pId)
                .putInt("isLive",isLive)
                .create(), R.anim.anim_fade_in, R.anim.anim_fade_out
        );
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Without extras, pId stays null and isLive stays 0, so the screen falls back to video
        // mode and getPId reports an empty string.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pId = extras.getString("pId");
            isLive = extras.getInt("isLive");
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Chooses the title and which detail request is issued; the reply arrives in the matching
        // success or failure callback below.
        if(isLive == 1){
            titleBar.setTitleMainText(R.string.live_type2);
            mvpPresenter.getLiveInfo();
        } else {
            titleBar.setTitleMainText(R.string.video_title);
            mvpPresenter.getVideoInfo();
        }
        // Registers for app foreground/background events that drive time reporting; the listener
        // is removed again in onDestroy.
        AppUtils.registerAppStatusChangedListener(this);

        viewBinding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        viewBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, viewBinding.videoPlayer);

        // 设置旋转
        orientationUtils.setEnable(true);
        // 关闭自动旋转
        orientationUtils.setEnable(false);
        // 获取当前时间戳
        startTime = TimeUtils.getNowMills();

        // Starts the presenter's periodic reporting only after startTime is set, since
        // getStartTime formats that value for the presenter.
        mvpPresenter.startInterval();

    }

    @Override
    protected VideoDetailsPresenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onGetLiveInfoSuccess(BaseModel<LiveInfo> baseModel) {
        // Fills the header from the live payload; the start date and play URL come from
        // live-specific getters, unlike the recorded-video callback below.
        viewBinding.tvName.setText(baseModel.getData().getTitle());
        viewBinding.tvTime.setText(baseModel.getData().getStartDate());
        viewBinding.tvNumber.setText(baseModel.getData().getViews() + getStringSource(R.string.video_hint));
        viewBinding.tvContent.setText(baseModel.getData().getSynopsis());


        videoTitle = baseModel.getData().getTitle();
        videoUrl = baseModel.getData().getPlayUrl();

        startVideo(baseModel.getData().getCoverUrl());

    }

    @Override
    public void onGetLiveInfoFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onGetVideoInfoSuccess(BaseModel<VideoSectionInfo> baseModel) {
        viewBinding.tvName.setText(baseModel.getData().getName());
        viewBinding.tvTime.setText(baseModel.getData().getSubmitTime());
        viewBinding.tvNumber.setText(baseModel.getData().getViews() + getStringSource(R.string.video_hint));
        viewBinding.tvContent.setText(baseModel.getData().getSynopsis());

        videoTitle = baseModel.getData().getName();
        videoUrl = baseModel.getData().getVideoUrl();

        startVideo(baseModel.getData().getCoverUrl());
    }

    @Override
    public void onGetVideoInfoFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onUploadTimeSuccess(BaseModel<Object> baseModel) {
        // Acts only after a long absence flagged by onForeground. Once the capped 120 s chunk is
        // stored, it opens a fresh record with a new startTime, sends an initial upload with true
        // and 0, and restarts the interval. Example: returning after 300 s uploads 120, then this
        // branch starts the new record.
        if(isResetTime){
            isResetTime = false;
            Timber.e("上传时间成功，重新上传新的一条记录");
            startTime = TimeUtils.getNowMills();
            mvpPresenter.uploadTime(true,0);
            mvpPresenter.startInterval();
        }

    }

    @Override
    public void onUploadTimeFailure(BaseModel<Object> baseModel) {

    }

    @Override
    public String getPId() {
        // Never returns null; a missing pId becomes an empty string.
        return pId == null ? "" : pId;
    }

    @Override
    public String getStartTime() {
        // Formats startTime with the pattern yyyy-MM-dd HH:mm:ss for the presenter's upload.
        return TimeUtils.millis2String(startTime,"yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int getType() {
        // Maps the live flag to the report type: isLive 1 gives 2, and everything else (0, or 2
        // from the list screen) gives 1.
        return isLive == 1? 2 : 1;
    }

    @Override
    public String getDeviceID() {
        return SystemConfigUtil.getDeviceId();
    }

    /**
     * 配置播放器并开始播放视频
     * @param coverUrl 封面连接
     */
    private void startVideo(String coverUrl) {
        //增加封面
        ImageView imageView = new ImageView(this);
        // A placeholder shape shows until Glide replaces it with the cover; this view becomes the
        // player's thumbnail.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.shape_square);

        Glide.with(this).load(coverUrl).into(imageView);

        // Header map handed to the player through setMapHeadData for the video request.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        // Rotation does not follow the device here; fullscreen is entered through the custom
        // button below and left through onQuitFullscreen or the back press.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)//是否允许触摸手势
                .setRotateViewAuto(false)//是否跟随旋转
                .setLockLand(false)//是否锁定屏幕为横屏
                .setSeekOnStart(0)// 播放拖动位数
                .setAutoFullWithSize(true)//进入全屏时自动旋转
                .setShowFullAnimation(false)//全屏动画
                .setNeedLockFull(true)//全屏时显示锁屏按钮
                .setUrl(videoUrl)//视频链接
                .setMapHeadData(header)
                .setCacheWithPlay(true)//边播放边缓存
                .setVideoTitle(videoTitle)//视频标题
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Marks the player as prepared, which enables rotation handling and
                        // release on destroy.
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    //进入全屏
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    //退出全屏
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns the activity to portrait when fullscreen is left through the
                        // player's own controls.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // While the screen lock is on, orientation tracking is disabled so
                        // rotation cannot leave the locked fullscreen view.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(viewBinding.videoPlayer);

        //自定义全屏按钮 全屏按钮（全屏播放）
        viewBinding.videoPlayer.getFullscreenButton().setOnClickListener(new NoDoubleClickListener() {
            // Rotates to landscape first, then opens the player's full-window copy, which
            // getCurPlay then targets for pause, resume and release.
            @Override
            public void onNoDoubleClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个布尔参数是否需要隐藏actionbar，第二个是否需要隐藏statusbar
                viewBinding.videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        //开始播放
        viewBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the change only while a prepared video is in the foreground, so a paused or
        // not-yet-prepared player is not resized.
        if (isPlay && !isPause) {
            viewBinding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    @Override
    protected void onResume() {
        // getCurPlay targets the full-window player if one is open, so resume and pause reach the
        // view actually on screen; isPause is read by onConfigurationChanged.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        // Release is skipped when the video never reached onPrepared.
        if (isPlay) {
            getCurPlay().release();
        }
        // Stops periodic uploads and the app-status listener before the activity goes away, so no
        // later callback reaches this destroyed screen.
        mvpPresenter.stopInterval();
        AppUtils.unregisterAppStatusChangedListener(this);
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    //因为横屏，有一个返回键
    @Override
    public void onBackPressed() {

        // Restores portrait first; if backFromWindowFull returns true, it has just left fullscreen
        // and the activity stays open, otherwise the activity finishes.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    private GSYVideoPlayer getCurPlay() {
        // A full-window player exists only while fullscreen is open.
        if (viewBinding.videoPlayer.getFullWindowPlayer() != null) {
            return viewBinding.videoPlayer.getFullWindowPlayer();
        }
        return viewBinding.videoPlayer;
    }


    @Override
    public void onForeground(Activity activity) {
        Timber.e("进入前台==============================");
        // Seconds spent in the background, truncated by integer division; for example, 95400 ms
        // gives 95.
        long reckonTmie = (TimeUtils.getNowMills() - enterBackTime) / 1000;
        Timber.e("进入后台到回到前台时间 %s", reckonTmie);
        // Absences over 120 s upload a capped 120 and set isResetTime so onUploadTimeSuccess opens
        // a new record; shorter ones upload the exact seconds and restart the interval directly.
        if(reckonTmie > 120){
            isResetTime = true;
            mvpPresenter.uploadTime(false,120);
        }else {
            isResetTime = false;
            mvpPresenter.uploadTime(false,reckonTmie);
            mvpPresenter.startInterval();
        }
    }

    @Override
    public void onBackground(Activity activity) {
        Timber.e("进入后台==============================");
        // Stamps the moment of leaving and pauses periodic uploads until onForeground.
        enterBackTime = TimeUtils.getNowMills();
        mvpPresenter.stopInterval();
    }
}

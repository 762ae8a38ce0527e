/*
 * Case detail screen: it reads a pid from the launching intent, asks the presenter for the detail
 * at the end of initView, and on success shows the title, renders the HTML body in a WebView with
 * images scaled to the view width, and sets up a GSY video player only when a video URL is
 * present. The isPlay and isPause flags, set by the player's prepared callback and by
 * onPause/onResume, decide when rotation triggers fullscreen and when the player is released. One
 * OrientationUtils, created in initView, is shared by the fullscreen button, the lock listener,
 * back handling and configuration changes.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityCaseInfoBinding;
import com.prividor.carcheck.entity.CaseDetalisInfo;
import com.prividor.carcheck.mvp.mine.CaseInfoCovenant;
import com.prividor.carcheck.mvp.mine.CaseInfoPresenter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * desc   : 案例详情
 */
public class CaseInfoActivity extends BaseMvpActivity<ActivityCaseInfoBinding, CaseInfoPresenter>
        implements CaseInfoCovenant.MvpView {
    /**
     * 主键
     */
    private String pid;

    /**
     * Becomes true only once the player reports onPrepared and is never reset; until then rotation
     * is ignored and onDestroy skips release.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so a rotation that arrives while the screen is in the
     * background does not switch fullscreen.
     */
    private boolean isPause;

    private String videoUrl;
    private String videoTitle;

    /**
     * Created in initView before the detail request is sent, so it is already set when startVideo
     * wires the fullscreen button that uses it.
     */
    private OrientationUtils orientationUtils;

    /**
     * Lifecycle calls must reach whichever player is on screen: the full-window copy while
     * fullscreen is open, otherwise the embedded player.
     */
    private GSYVideoPlayer getCurPlay() {
        if (viewBinding.videoPlayer.getFullWindowPlayer() != null) {
            return viewBinding.videoPlayer.getFullWindowPlayer();
        }
        return viewBinding.videoPlayer;
    }

    /**
     * 修改html内容 ，使网页自适应设备
     *
     * @param htmlContent
     * @return 转换后的html
     */
    public static String getNewContent(String htmlContent) {
        // Parse failures are caught and the input is returned unchanged. Example: an img tag with
        // only a src comes back with width="100%" and height="auto" added, inside the full
        // html/head/body document that Jsoup builds around the fragment.
        try {
            Document doc = Jsoup.parse(htmlContent);// 获取html文档
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmlContent;
        }
    }

    /**
     * Called only from onGetListSuccess after videoUrl and videoTitle are stored, because the
     * builder reads both fields; the cover image is loaded into a fresh thumbnail view with a
     * placeholder shape shown until Glide finishes.
     */
    private void startVideo(String coverUrl) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.shape_square);
        Glide.with(this).load(coverUrl).into(imageView);

        // Extra request headers handed to the player through setMapHeadData along with the URL.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setSeekOnStart(0)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setMapHeadData(header)
                .setCacheWithPlay(true)
                .setVideoTitle(videoTitle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }


                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Marks that the video really started, which enables rotation-driven
                        // fullscreen and release in onDestroy.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //此处为竖屏
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }


                })
                .setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {//配合下方的onConfigurationChanged
                        // Locking the player turns off sensor rotation and unlocking turns it back
                        // on; onConfigurationChanged depends on this state.
                        orientationUtils.setEnable(!lock);
                    }
                })
                .build(viewBinding.videoPlayer);
        // Replaces the player's own fullscreen handling: the screen is rotated first, then the
        // full-window player opens with the action bar kept and the status bar hidden.
        viewBinding.videoPlayer.getFullscreenButton().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                viewBinding.videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        // Playback starts as soon as the options are built, without waiting for a tap.
        viewBinding.videoPlayer.startPlayLogic();
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing extras bundle leaves pid null; the screen is still built because true is
        // always returned.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pid = bundle.getString("pid");
        }
        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.imagetxt_title);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The screen's own title bar already shows the title, so the player's title and back
        // button are hidden.
        viewBinding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        viewBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, viewBinding.videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(true);
        // Sensor rotation ends disabled; only the lock listener turns it back on.
        orientationUtils.setEnable(false);

        // The request is sent last so the player views and orientationUtils already exist when the
        // result arrives.
        mvpPresenter.getList();
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; if a full-window player was open, backFromWindowFull closes
        // it and the activity stays, otherwise the activity finishes.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            viewBinding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onPause() {
        // The on-screen player is paused before the superclass call, and isPause is set afterwards
        // so later rotations are ignored.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        // A player that never reported onPrepared is not released here.
        if (isPlay) {
            getCurPlay().release();
        }
        super.onDestroy();
        // The orientation listener is released after the superclass teardown, guarded because
        // initView may not have run.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onResume() {
        // Playback resumes without seeking, then isPause is cleared so rotation works again.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    protected CaseInfoPresenter createPresenter() {
        return new CaseInfoPresenter(this);
    }

    @Override
    public void onGetListSuccess(BaseModel<CaseDetalisInfo> entity) {
        viewBinding.tvTitle.setText(entity.getData().getTitle());
        // A blank or whitespace-only video URL hides the whole video panel and creates no player;
        // otherwise the player is built before the panel is shown.
        if (StringUtils.isTrimEmpty(entity.getData().getVideoUrl())) {
            viewBinding.llVideoPanel.setVisibility(View.GONE);
        } else {
            videoTitle = entity.getData().getTitle();
            videoUrl = entity.getData().getVideoUrl();
            startVideo(entity.getData().getCoverUrl());
            viewBinding.llVideoPanel.setVisibility(View.VISIBLE);
        }
        // The body is loaded with an about:blank base URL after its images are rewritten to fit
        // the width.
        viewBinding.wvBrowserView.loadDataWithBaseURL("about:blank", getNewContent(entity.getData().getContent()), "text/html", "utf-8", null);
    }

    @Override
    public void onGetListFailure(BaseModel<Object> entity) {
        showToast(entity.getResultInfo());
    }
}

/*
 * Extends StandardGSYVideoPlayer without adding behaviour; it has only the context-and-attributes
 * constructor, so it can be created from layout XML but not from a Context alone.
 */
package com.prividor.carcheck.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 课程/案例视频播放器（横屏全屏播放）
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

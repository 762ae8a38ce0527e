// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no registry here serves (and whose renderer cannot run here): only the members CarCheck calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Turns the screen with the player. The player here stays in its place, so there is nothing to turn.
 */
public class OrientationUtils {

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
    }

    public void setEnable(boolean enable) {
    }

    public void resolveByClick() {
    }

    public void backToProtVideo() {
    }

    public void releaseListener() {
    }
}

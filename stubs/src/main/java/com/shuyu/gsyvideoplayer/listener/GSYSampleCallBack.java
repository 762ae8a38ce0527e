// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no registry here serves (and whose renderer cannot run here): only the members CarCheck calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told of the player's events (none come here: the player does not play).
 */
public class GSYSampleCallBack {

    public void onClickStartError(String url, Object... objects) {
    }

    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}

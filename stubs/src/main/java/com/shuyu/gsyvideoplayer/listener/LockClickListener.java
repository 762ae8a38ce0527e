// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no registry here serves (and whose renderer cannot run here): only the members CarCheck calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Told when the full-screen lock is switched.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}

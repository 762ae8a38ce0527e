// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no registry here serves (and whose renderer cannot run here): only the members CarCheck calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

/**
 * The players' manager. No player here goes full screen, so there is none to come back from.
 */
public class GSYVideoManager {

    /** Leaves a full-screen player, if one is shown; tells whether it did. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}

/* Stand-in for GSYVideoPlayer's OrientationUtils: resolveByClick toggles the activity between portrait and
   landscape; there is no orientation sensor to follow (not the real library). */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * videoPlayer is not kept here, unlike the library, which holds on to the player.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public void resolveByClick() {
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        activity.setRequestedOrientation(screenType);
    }

    /** Nothing to release: no orientation listener is registered. */
    public void releaseListener() {
    }

    public int getScreenType() {
        return screenType;
    }
}

/*
 * Video player that passes each constructor straight to StandardGSYVideoPlayer and overrides Q
 * only to call the parent's Q, so it behaves as the base player does.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {

    public MyGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void Q() {
        super.Q();
    }

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

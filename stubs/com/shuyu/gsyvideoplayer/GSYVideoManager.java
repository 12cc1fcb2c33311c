// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve:
// keeps the players that were started, to release them all, and leaves fullscreen on back.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class GSYVideoManager {

    private static final List<WeakReference<GSYVideoView>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Notes a player that starts playing. */
    public static void playing(GSYVideoView player) {
        for (WeakReference<GSYVideoView> ref : PLAYERS) {
            if (ref.get() == player) {
                return;
            }
        }
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Stops every player that was started. */
    public static void releaseAllVideos() {
        List<WeakReference<GSYVideoView>> players = new ArrayList<>(PLAYERS);
        PLAYERS.clear();
        for (WeakReference<GSYVideoView> ref : players) {
            GSYVideoView player = ref.get();
            if (player != null) {
                player.release();
            }
        }
    }

    /** Leaves the fullscreen player shown over the activity, if any; returns whether there was one. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).getOriginalPlayer() != null) {
                ((GSYBaseVideoPlayer) child).getOriginalPlayer().clearFullscreen();
                return true;
            }
        }
        return false;
    }
}

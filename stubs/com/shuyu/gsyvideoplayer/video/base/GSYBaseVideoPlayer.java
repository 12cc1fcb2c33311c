// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve:
// the player that can show itself fullscreen or in a small window. Either is a new player of the
// same class, given this one's settings (l0) and put over the activity's content; leaving
// fullscreen gives the state back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    /** Whether this player is the fullscreen copy. */
    protected boolean u;
    protected int mShrinkImageRes = android.R.drawable.ic_menu_close_clear_cancel;
    protected int mEnlargeImageRes = android.R.drawable.ic_menu_crop;
    /** The position to start at, carried to fullscreen copies. */
    protected long U0;
    private GSYBaseVideoPlayer fullscreenPlayer;
    private GSYBaseVideoPlayer smallPlayer;
    private GSYBaseVideoPlayer original;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        u = fullFlag != null && fullFlag;
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract ImageView getFullscreenButton();

    public abstract ImageView getBackButton();

    public abstract TextView getTitleTextView();

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
        if (!u && getFullscreenButton() != null) {
            getFullscreenButton().setImageResource(enlargeImageRes);
        }
    }

    /** The fullscreen copy while one is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullscreenPlayer != null ? fullscreenPlayer : this;
    }

    /** Copies the settings and state of one player to another. */
    protected void l0(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.setStateAndUi(from.j);
    }

    private GSYBaseVideoPlayer copy(Context context, boolean fullscreen) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            GSYBaseVideoPlayer player = constructor.newInstance(context, fullscreen);
            l0(this, player);
            player.original = this;
            return player;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context, Boolean) constructor", e);
        }
    }

    private static ViewGroup contentOf(Context context) {
        Activity activity = activityOf(context);
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Shows a fullscreen copy of this player over the activity and returns it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(context);
        if (content == null) {
            return this;
        }
        GSYBaseVideoPlayer player = copy(context, true);
        player.setId(View.generateViewId());
        content.addView(player, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenPlayer = player;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setImageResource(mShrinkImageRes);
            player.getFullscreenButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearFullscreen();
                }
            });
        }
        if (player.getBackButton() != null) {
            player.getBackButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearFullscreen();
                }
            });
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, player);
        }
        return player;
    }

    /** Leaves fullscreen, giving the copy's state back to this player. */
    public void clearFullscreen() {
        GSYBaseVideoPlayer player = fullscreenPlayer;
        if (player == null) {
            return;
        }
        fullscreenPlayer = null;
        ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) {
            parent.removeView(player);
        }
        l0(player, this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** The original player of a fullscreen copy, or null. */
    public GSYBaseVideoPlayer getOriginalPlayer() {
        return original;
    }

    /** Shows a small copy of this player at the bottom right of the activity and returns it. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(getContext());
        if (content == null) {
            return this;
        }
        GSYBaseVideoPlayer player = copy(getContext(), false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        content.addView(player, lp);
        smallPlayer = player;
        return player;
    }

    /** Removes the small copy, giving its state back to this player. */
    public void hideSmallVideo() {
        GSYBaseVideoPlayer player = smallPlayer;
        if (player == null) {
            return;
        }
        smallPlayer = null;
        ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) {
            parent.removeView(player);
        }
        l0(player, this);
    }

    /** Enters fullscreen when the activity turns to landscape, and leaves it on portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullscreenPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            clearFullscreen();
        }
    }

    @Override
    public void release() {
        clearFullscreen();
        hideSmallVideo();
        super.release();
    }
}

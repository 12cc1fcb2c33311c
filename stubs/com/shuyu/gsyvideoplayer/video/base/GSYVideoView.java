// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve.
// Decoding and drawing video is engine work this stand-in does not do: it keeps the player's
// state (normal, preparing, playing, paused, error) and tells the callbacks as a player would,
// preparing on the next turn of the main loop. The video area is a TextureView whose surface is
// reported through onSurfaceAvailable and onSurfaceUpdated.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The current state, -1 before the first setUp. */
    protected int j = -1;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mNeedShowWifiTip;
    protected VideoAllCallBack mVideoAllCallBack;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected TextureView mTextureView;

    public GSYVideoView(Context context) {
        super(context);
        l(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        l(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        l(context);
    }

    /** Builds the player's views. */
    protected void l(Context context) {
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                onSurfaceAvailable(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                onSurfaceUpdated(new Surface(surface));
            }
        });
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    /** The video's address, whether to cache it while playing, and its title. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public int getCurrentState() {
        return j;
    }

    public boolean isInPlayingState() {
        return j >= 0 && j != CURRENT_STATE_NORMAL && j != CURRENT_STATE_AUTO_COMPLETE
                && j != CURRENT_STATE_ERROR;
    }

    /** The size of the video's picture; nothing is decoded here, so 0. */
    public int getCurrentVideoWidth() {
        return 0;
    }

    public int getCurrentVideoHeight() {
        return 0;
    }

    /** Starts preparing the video; it plays once prepared. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.playing(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (j == CURRENT_STATE_PREPAREING) {
                    startAfterPrepared();
                }
            }
        });
    }

    /** Plays the prepared video and tells the callback it is prepared. */
    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (j == CURRENT_STATE_PLAYING || j == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume(boolean seek) {
        if (j == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops the video and shows the player as before it started. */
    public void onVideoReset() {
        mHandler.removeCallbacksAndMessages(null);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Lets go of the video, as GSYVideoManager.releaseAllVideos() asks. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (j != -1) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    /** Sets the state; the standard player shows the matching controls. */
    protected void setStateAndUi(int state) {
        j = state;
    }
}

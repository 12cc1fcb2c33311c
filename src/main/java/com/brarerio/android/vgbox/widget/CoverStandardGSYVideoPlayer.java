/*
 * Video player that adds a full-size cover image over the standard player, its own tap, double-tap
 * and long-press handling, and extra hiding of controls after base-class UI updates. l(context)
 * builds the cover ImageView inside G0, loadCoverImage or loadCoverImageBy fill it, and the
 * surface callbacks hide it once video frames arrive. The V override refuses to hide G0, so only
 * those direct setVisibility calls remove the cover. controlsSuppressed is raised around super.Q()
 * and seek-bar tracking, and the E and F overrides then skip their extra hiding. Going full screen
 * reloads the same cover source into the new player.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.common.android.applib.components.util.PicassoUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class CoverStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Kept so startWindowFullscreen can reload the cover on the new player; a URL wins over a
     * resource id there.
     */
    String coverImageUrl;
    /**
     * Zero means no resource cover was set, and startWindowFullscreen then skips it.
     */
    int coverImageResId = 0;
    // set while the base class toggles the UI, so the controls are not hidden again
    protected boolean controlsSuppressed;
    ImageView coverImageView;
    /**
     * Stored by the setOnLongClickListener override and fired only from the gesture detector's
     * long press.
     */
    View.OnLongClickListener longClickListener;

    public CoverStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public CoverStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void C() {
        // The flag is reset after the base call, so later E and F calls hide the four views again.
        super.C();
        controlsSuppressed = false;
    }

    @Override
    protected void E() {
        super.E();
        // Runs after the base call, so these four views end hidden unless Q or
        // onStartTrackingTouch has raised the flag around their base calls.
        if(!controlsSuppressed) {
            V(w0, INVISIBLE);
            V(E0, INVISIBLE);
            V(F0, INVISIBLE);
            V(u0, INVISIBLE);
        }
    }

    @Override
    protected void F() {
        super.F();
        // Same rule as E: hidden after the base call unless the flag is raised.
        if(!controlsSuppressed) {
            V(w0, INVISIBLE);
            V(E0, INVISIBLE);
            V(F0, INVISIBLE);
            V(u0, INVISIBLE);
        }
    }

    @Override
    protected void G() {
        super.G();
        // Unlike E and F, this ignores the flag and leaves w0 to the base class.
        V(E0, INVISIBLE);
        V(F0, INVISIBLE);
        V(u0, INVISIBLE);
    }

    @Override
    protected void Q() {
        // When u, r0 and s0 are all true, only A0 is shown and the base handling is skipped;
        // otherwise the base Q runs with the flag raised, so E and F leave its views alone.
        if (u && r0 && s0) {
            V(A0, VISIBLE);
        } else {
            controlsSuppressed = true;
            super.Q();
            controlsSuppressed = false;
        }
    }

    @Override
    protected void V(View view, int show) {
        // the cover layer is never hidden through this path
        if (view == G0 && show != VISIBLE) {
            return;
        }
        super.V(view, show);
    }

    @Override
    protected void l(Context context) {
        super.l(context);

        // Created after the base init so G0 already exists; clearing G0 first leaves the cover as
        // its only child.
        coverImageView = new ImageView(context);
        coverImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (G0 != null) {
            G0.removeAllViews();
            G0.addView(coverImageView);
        }
        // The cover is shown only when j is -1, 0 or 7; other values keep whatever visibility G0
        // already has.
        if (G0 != null && (j == -1 || j == 0 || j == 7)) {
            G0.setVisibility(VISIBLE);
        }
        resetGestureDetector();
    }

    private void resetGestureDetector() {
        // Posted to the view's queue, so O0 is assigned after this call returns and replaces any
        // detector stored there before.
        post(new Runnable() {
            @Override
            public void run() {
                O0 = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // c0 runs before the default double-tap handling.
                        c0();
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        // With no listener stored, a long press does nothing here.
                        if (longClickListener != null) {
                            longClickListener.onLongClick(CoverStandardGSYVideoPlayer.this);
                        }
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // Q runs only when i0, h0 and k0 are all false.
                        if (!i0 && !h0 && !k0) {
                            Q();
                        }

                        return super.onSingleTapConfirmed(e);
                    }
                });
            }
        });
    }

    @Override
    protected void l0(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.l0(from, to);
        // Both players must be this class, or the casts throw ClassCastException.
        CoverStandardGSYVideoPlayer fromPlayer = (CoverStandardGSYVideoPlayer) from;
        CoverStandardGSYVideoPlayer toPlayer = (CoverStandardGSYVideoPlayer) to;
        toPlayer.U0 = fromPlayer.U0;
    }

    public void loadCoverImage(String url) {
        coverImageUrl = url;
        // Needs coverImageView, so l must have run first; the URL is saved before loading so full
        // screen can reuse it.
        PicassoUtil.showImage(getContext(), url, coverImageView);
    }

    public void loadCoverImageBy(int resId) {
        coverImageResId = resId;
        // Same precondition as loadCoverImage: coverImageView must exist.
        coverImageView.setImageResource(resId);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        V(E0, INVISIBLE);
        V(F0, INVISIBLE);
        V(u0, INVISIBLE);
        // After start, E0, F0 and u0 are hidden and H0 is shown.
        V(H0, VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Raised only for the duration of the base call so E and F skip their extra hiding during
        // it.
        controlsSuppressed = true;
        super.onStartTrackingTouch(seekBar);
        controlsSuppressed = false;
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With render type 0 the cover stays up here and is hidden later by onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != 0) {
            if (G0 != null && G0.getVisibility() == VISIBLE) {
                G0.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover on a surface update if it is still visible.
        if (G0 != null && G0.getVisibility() == VISIBLE) {
            G0.setVisibility(INVISIBLE);
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        CoverStandardGSYVideoPlayer gsyVideoPlayer = (CoverStandardGSYVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small player's u0 is set GONE and then cleared.
        gsyVideoPlayer.u0.setVisibility(View.GONE);
        gsyVideoPlayer.u0 = null;
        return gsyVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        CoverStandardGSYVideoPlayer gsyVideoPlayer = (CoverStandardGSYVideoPlayer) gsyBaseVideoPlayer;
        // URL first, then a non-zero resource id; with neither, the full-screen player shows no
        // cover.
        if (coverImageUrl != null) {
            gsyVideoPlayer.loadCoverImage(coverImageUrl);
        } else if (coverImageResId != 0) {
            gsyVideoPlayer.loadCoverImageBy(coverImageResId);
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    public void setOnLongClickListener(@Nullable View.OnLongClickListener longClickListener) {
        // The listener is stored instead of passed to View, so only the gesture detector's long
        // press calls it.
        this.longClickListener = longClickListener;
    }
}

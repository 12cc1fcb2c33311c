// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve:
// the player with its controls. The app's subclass overrides the control hooks under the short
// names it was built against; here they mean:
//   l(Context) builds the views; V(view, state) shows or hides one of them;
//   C() normal (before playing), E() playing with controls, F() paused with controls,
//   G() playing with controls hidden; Q() a single tap, which shows or hides the controls;
//   c0() a double tap, which pauses or resumes.
// Views: w0 top bar (back button, title), E0 bottom bar (seek bar, fullscreen button), F0 loading
// spinner, u0 start button, A0 lock button (fullscreen only), G0 the cover (thumb) layout,
// H0 the thin progress line shown while the controls are hidden. Flags: u fullscreen, r0 screen
// locked, s0 lock button wanted in fullscreen, i0/h0/k0 a drag is changing position/volume/
// brightness (never here). O0 is the gesture detector of taps on the video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer implements SeekBar.OnSeekBarChangeListener {

    protected ViewGroup w0;
    protected ViewGroup E0;
    protected View F0;
    protected ImageView u0;
    protected ImageView A0;
    protected RelativeLayout G0;
    protected ProgressBar H0;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected boolean r0;
    protected boolean s0;
    protected boolean i0;
    protected boolean h0;
    protected boolean k0;
    protected GestureDetector O0;
    protected LockClickListener mLockClickListener;
    protected int mDismissControlTime;
    private Runnable dismissControl;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void l(Context context) {
        super.l(context);
        mDismissControlTime = 2500;
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        G0 = new RelativeLayout(context);
        addView(G0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        w0 = top;
        addView(w0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mProgressBar = new SeekBar(context);
        mProgressBar.setOnSeekBarChangeListener(this);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(size, size));
        E0 = bottom;
        addView(E0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        H0 = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(H0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        F0 = new ProgressBar(context);
        addView(F0, new LayoutParams(size, size, Gravity.CENTER));

        u0 = new ImageView(context);
        u0.setImageResource(android.R.drawable.ic_media_play);
        u0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                c0();
            }
        });
        addView(u0, new LayoutParams(size, size, Gravity.CENTER));

        A0 = new ImageView(context);
        A0.setImageResource(android.R.drawable.ic_lock_lock);
        A0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                r0 = !r0;
                A0.setImageResource(r0 ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, r0);
                }
                Q();
            }
        });
        addView(A0, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));

        O0 = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                c0();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!i0 && !h0 && !k0) {
                    Q();
                }
                return true;
            }
        });
        C();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (O0 != null) {
            O0.onTouchEvent(event);
        }
        return true;
    }

    public ImageView getStartButton() {
        return u0;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return G0;
    }

    /** Puts a view (usually the cover picture) in the cover layout. */
    public void setThumbImageView(View view) {
        if (G0 == null) {
            return;
        }
        G0.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        G0.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    @Override
    public ImageView getBackButton() {
        return mBackButton;
    }

    @Override
    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** How long the controls stay after a tap while playing, in milliseconds; 0 keeps them. */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setNeedLockFull(boolean needLockFull) {
        s0 = needLockFull;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return set;
    }

    // ---- state and controls ------------------------------------------------------------------

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (G0 == null) {
            return;
        }
        switch (state) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_AUTO_COMPLETE:
                C();
                break;
            case CURRENT_STATE_PREPAREING:
                V(u0, INVISIBLE);
                V(F0, VISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                E();
                scheduleDismiss();
                break;
            case CURRENT_STATE_PAUSE:
                F();
                break;
            case CURRENT_STATE_ERROR:
                C();
                V(u0, VISIBLE);
                break;
            default:
                break;
        }
    }

    /** Shows or hides one of the player's views (none when it is null). */
    protected void V(View view, int show) {
        if (view != null) {
            view.setVisibility(show);
        }
    }

    /** Before playing: the cover and the start button. */
    protected void C() {
        V(w0, VISIBLE);
        V(E0, INVISIBLE);
        V(F0, INVISIBLE);
        V(u0, VISIBLE);
        V(G0, VISIBLE);
        V(H0, INVISIBLE);
        V(A0, u && s0 ? VISIBLE : GONE);
        if (u0 != null) {
            u0.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** Playing, with the controls shown. */
    protected void E() {
        V(w0, VISIBLE);
        V(E0, VISIBLE);
        V(F0, INVISIBLE);
        V(u0, VISIBLE);
        V(G0, INVISIBLE);
        V(H0, INVISIBLE);
        V(A0, u && s0 ? VISIBLE : GONE);
        if (u0 != null) {
            u0.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    /** Paused, with the controls shown. */
    protected void F() {
        V(w0, VISIBLE);
        V(E0, VISIBLE);
        V(F0, INVISIBLE);
        V(u0, VISIBLE);
        V(H0, INVISIBLE);
        V(A0, u && s0 ? VISIBLE : GONE);
        if (u0 != null) {
            u0.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** Playing, with the controls hidden. */
    protected void G() {
        V(w0, INVISIBLE);
        V(E0, INVISIBLE);
        V(F0, INVISIBLE);
        V(u0, INVISIBLE);
        V(H0, VISIBLE);
        V(A0, GONE);
    }

    /** A single tap: shows the controls when hidden, hides them when shown. */
    protected void Q() {
        if (u && r0 && s0) {
            V(A0, VISIBLE);
            return;
        }
        boolean shown = E0 != null && E0.getVisibility() == VISIBLE;
        if (j == CURRENT_STATE_PLAYING) {
            if (shown) {
                G();
            } else {
                E();
                scheduleDismiss();
            }
        } else if (j == CURRENT_STATE_PAUSE) {
            if (shown) {
                G();
            } else {
                F();
            }
        }
    }

    /** A double tap, or the start button: starts, pauses or resumes. */
    protected void c0() {
        if (j == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (j == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (j != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    private void scheduleDismiss() {
        if (dismissControl != null) {
            mHandler.removeCallbacks(dismissControl);
        }
        if (mDismissControlTime <= 0) {
            return;
        }
        dismissControl = new Runnable() {
            @Override
            public void run() {
                if (j == CURRENT_STATE_PLAYING) {
                    G();
                }
            }
        };
        mHandler.postDelayed(dismissControl, mDismissControlTime);
    }

    // ---- seek bar ----------------------------------------------------------------------------

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (dismissControl != null) {
            mHandler.removeCallbacks(dismissControl);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (j == CURRENT_STATE_PLAYING) {
            scheduleDismiss();
        }
    }
}

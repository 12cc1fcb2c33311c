// Stand-in for the handmark Android-PullToRefresh library, which Maven Central does not serve.
// A vertical layout of a header, the refreshable view and a footer. Pulling the view down at its
// start (mode PULL_FROM_START) or up at its end (PULL_FROM_END) past the header's or footer's
// height, or setRefreshing, shows the refreshing state and calls the listener's
// onPullDownToRefresh or onPullUpToRefresh; onRefreshComplete hides it again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The library's Mode also has MANUAL_REFRESH_ONLY, which this stub lacks.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private Mode mode;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    /** The side being pulled: 1 the start, -1 the end, 0 none. */
    private int pulling;
    private boolean release;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    /**
     * The style is ignored here. In the library it chooses between a rotating-arrow header and
     * footer (ROTATE) and a flipping one (FLIP).
     */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
        this(context, null, mode);
    }

    /**
     * The library reads its mode and other settings from the layout's attributes. This stub
     * ignores them and always starts in PULL_FROM_START.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        this.mode = mode;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first row at the top. */
    protected boolean isReadyForPullStart() {
        // Both readiness checks are abstract in the library, and each subclass supplies its own.
        // Here they default to whether the view can scroll any further.
        return !refreshableView.canScrollVertically(-1);
    }

    /** Whether the refreshable view shows its last row at the bottom. */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    /** Children given in a layout file go into the refreshable view when it can hold them. */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // When the refreshable view is not a ViewGroup, the library throws. This stub adds the
        // child beside the header and footer instead. It does the same for an AdapterView, whose
        // own addView throws.
        if (refreshableView instanceof android.view.ViewGroup
                && !(refreshableView instanceof android.widget.AdapterView)) {
            ((android.view.ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    /**
     * The library also rebuilds the header and footer when the mode changes. Here only the field
     * changes, and the next touch reads it.
     */
    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            private void each(Action action) {
                if (includeStart) {
                    action.on(headerLayout);
                }
                if (includeEnd) {
                    action.on(footerLayout);
                }
            }

            @Override
            public void setLastUpdatedLabel(final CharSequence label) {
                each(l -> l.setLastUpdatedLabel(label));
            }

            @Override
            public void setLoadingDrawable(final android.graphics.drawable.Drawable drawable) {
                each(l -> l.setLoadingDrawable(drawable));
            }

            @Override
            public void setPullLabel(final CharSequence label) {
                each(l -> l.setPullLabel(label));
            }

            @Override
            public void setRefreshingLabel(final CharSequence label) {
                each(l -> l.setRefreshingLabel(label));
            }

            @Override
            public void setReleaseLabel(final CharSequence label) {
                each(l -> l.setReleaseLabel(label));
            }

            @Override
            public void setTextTypeface(final android.graphics.Typeface tf) {
                each(l -> l.setTextTypeface(tf));
            }

            @Override
            public void setRefreshingLabelBackground(final int color) {
                each(l -> l.setRefreshingLabelBackground(color));
            }

            @Override
            public void setRefreshingLabelTextColor(final int color) {
                each(l -> l.setRefreshingLabelTextColor(color));
            }

            @Override
            public void setRefreshingLabelTextSize(final float size) {
                each(l -> l.setRefreshingLabelTextSize(size));
            }
        };
    }

    private interface Action {
        void on(LoadingLayout layout);
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing header and calls the pull-down listener, as a pull from the start would. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Shows the refreshing header and calls the pull-down listener, as a pull from the start
     * would. The flag asked for a scrolling motion, which this stand-in does not draw.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!refreshing) {
            startRefreshing(true);
        }
    }

    /**
     * The library resets only while it is refreshing. This stub always resets both layouts and
     * hides them, including after a pull that is let go too soon.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        pulling = 0;
        headerLayout.reset();
        footerLayout.reset();
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
    }

    private void startRefreshing(boolean fromStart) {
        refreshing = true;
        LoadingLayout layout = fromStart ? headerLayout : footerLayout;
        layout.setVisibility(VISIBLE);
        layout.refreshing();
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pulling = 1;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pulling = -1;
                }
                if (pulling != 0) {
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0 || refreshing) {
            return super.onTouchEvent(ev);
        }
        // The library scrolls the whole layout by the pull distance, so the header or footer
        // slides in. This stub only shows or hides it, and the view does not follow the finger.
        LoadingLayout layout = pulling > 0 ? headerLayout : footerLayout;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float distance = (ev.getY() - downY) * pulling / 2;
                layout.setVisibility(distance > 0 ? VISIBLE : GONE);
                release = distance >= layout.getHeight() && layout.getHeight() > 0;
                if (release) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean fromStart = pulling > 0;
                pulling = 0;
                if (release && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    release = false;
                    startRefreshing(fromStart);
                } else {
                    release = false;
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }
}

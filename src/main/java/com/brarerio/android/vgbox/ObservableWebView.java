/*
 * Passes the page's scrolling to one listener. Each scroll change is forwarded as it is, then
 * sorted as top, bottom or middle by comparing the scroll offset with the scaled content height. A
 * single delayed check then reports where the page came to rest once moves stop. With no listener
 * set, nothing is reported and no check is posted.
 */
package com.brarerio.android.vgbox;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling: every move, whether the page is at its top, in the middle
 * or at its bottom, and the position where a scroll came to rest (no move for 100 ms).
 */
public class ObservableWebView extends WebView {

    private static final long SCROLL_FINISH_DELAY = 100;

    private ScrollViewListener scrollViewListener;

    /**
     * Runs only after SCROLL_FINISH_DELAY ms pass with no further scroll change. It reads the
     * scroll offset when it runs, not when it was posted.
     */
    private final Runnable scrollFinishCheck = new Runnable() {
        @Override
        public void run() {
            // The listener may be cleared between posting and running, so it is checked again
            // here.
            if (scrollViewListener != null) {
                scrollViewListener.onScrollFinish(ObservableWebView.this, getScrollX(), getScrollY());
            }
        }
    };

    public interface ScrollViewListener {
        void onScrollChanged(ObservableWebView scrollView, int x, int y, int oldx, int oldy);

        void onScrollFinish(ObservableWebView scrollView, int x, int y);

        void onScrolledToBottom();

        void onScrolledToMiddle();

        void onScrolledToTop();
    }

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener == null) {
            return;
        }
        scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        // getContentHeight is in the page's own units, and multiplying by getScale puts it in the
        // same pixels as getHeight and y. For example, a content height of 2000 at scale 1.5 gives
        // 3000; with a view 800 high and y of 2200, 3000 - 3000 = 0, which counts as the bottom.
        float contentHeight = getContentHeight() * getScale();
        if (y <= 0) {
            scrollViewListener.onScrolledToTop();
        } else if (contentHeight - (getHeight() + y) <= 1) {
            scrollViewListener.onScrolledToBottom();
        } else {
            scrollViewListener.onScrolledToMiddle();
        }
        // Dropping the pending check before posting a new one keeps at most one queued, so
        // onScrollFinish fires once per pause.
        removeCallbacks(scrollFinishCheck);
        postDelayed(scrollFinishCheck, SCROLL_FINISH_DELAY);
    }
}

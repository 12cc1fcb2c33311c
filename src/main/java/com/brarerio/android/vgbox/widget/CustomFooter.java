/*
 * Footer for SmartRefreshLayout's classic style that, once no more data remains, shows a shorter
 * message at smaller size, hides b and c, and stops any running animation.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CustomFooter extends ClassicsFooter {

    /**
     * Shown in place of the pull-up text once setNoMoreData(true) is called.
     */
    final String noMoreDataText = "就到这里了";

    public CustomFooter(Context context) {
        super(context);
    }

    public CustomFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showFooterTitle(boolean visible) {
        // GONE removes title a from the layout rather than only blanking it.
        a.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Work happens only when the state changes; the method returns true either way.
        if (n != noMoreData) {
            n = noMoreData;
            if (noMoreData) {
                // No-more-data uses size 13 and hides b; the normal state restores the pull-up
                // text at size 16 and shows b.
                a.setText(noMoreDataText);
                a.setTextSize(13);
                b.setVisibility(GONE);
            } else {
                a.setText(REFRESH_FOOTER_PULLUP);
                a.setTextSize(16);
                b.setVisibility(VISIBLE);
            }
            // A non-null e is stopped; otherwise c's rotation eases back to 0 over 300 ms, and c
            // is hidden in both cases.
            if (e != null) {
                e.stop();
            } else {
                c.animate().rotation(0).setDuration(300);
            }
            c.setVisibility(GONE);
        }
        return true;
    }
}

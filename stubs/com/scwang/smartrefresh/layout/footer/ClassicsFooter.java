// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
// serve: the plain footer, an arrow or spinner beside a text telling the load-more state, or
// the no-more-data text. The short field names are the ones the app's CustomFooter reads:
// a the text, b the arrow, c the spinner, e the spinner's animation (none here), n no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected TextView a;
    protected ImageView b;
    protected View c;
    protected Animatable e;
    protected boolean n;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs only reaches the LinearLayout here, while the library's ClassicsFooter also reads its
     * own styling attributes, such as text size and colors, from it.
     */
    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);

        int size = (int) (20 * getResources().getDisplayMetrics().density);
        b = new ImageView(context);
        b.setImageResource(android.R.drawable.arrow_up_float);
        addView(b, new LayoutParams(size, size));
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        c = spinner;
        c.setVisibility(GONE);
        addView(c, new LayoutParams(size, size));

        a = new TextView(context);
        a.setText(REFRESH_FOOTER_PULLUP);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        addView(a, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Takes only the new state here; the library passes the layout and both the old and new
     * states, and its footer also shows texts for refreshing and for a finished or failed load,
     * which this stub never does.
     */
    @Override
    public void onStateChanged(RefreshState state) {
        if (n) {
            return;
        }
        switch (state) {
            case PullUpToLoad:
            case None:
                a.setText(REFRESH_FOOTER_PULLUP);
                b.setVisibility(VISIBLE);
                b.setRotation(0);
                c.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                a.setText(REFRESH_FOOTER_RELEASE);
                b.setRotation(180);
                break;
            case Loading:
                a.setText(REFRESH_FOOTER_LOADING);
                b.setVisibility(GONE);
                c.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (n != noMoreData) {
            n = noMoreData;
            a.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLUP);
            b.setVisibility(noMoreData ? GONE : VISIBLE);
            c.setVisibility(GONE);
        }
        return true;
    }
}

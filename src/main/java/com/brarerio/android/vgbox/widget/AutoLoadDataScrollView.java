/*
 * Pull-to-refresh scroll view that refreshes only when pulled from the top. At construction it
 * sets a fixed background color on the content and blanks the labels and loading drawable of the
 * header and footer loading layouts. Every constructor stores the context and then runs the same
 * setup.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brarerio.android.vgbox.R;

/**
 * Pull-To-Refresh ScrollView.
 */
public class AutoLoadDataScrollView extends PullToRefreshScrollView {
    ILoadingLayout headerLayout;
    ILoadingLayout footerLayout;
    private Context context;

    public AutoLoadDataScrollView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AutoLoadDataScrollView(Context context, Mode mode) {
        super(context, mode);
        this.context = context;
        initView();
    }

    public AutoLoadDataScrollView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        this.context = context;
        initView();
    }

    public AutoLoadDataScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        getRefreshableView().setBackgroundColor(0xfff2f2f2);
        headerLayout = this.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel("");
        headerLayout.setRefreshingLabel("");
        headerLayout.setLoadingDrawable(null);
        // The refreshing label was just set empty, so this color shows only if a label is set
        // later.
        headerLayout.setRefreshingLabelTextColor(this.getResources().getColor(R.color.weilai_color_101));
        headerLayout.setReleaseLabel("");

        // The footer labels are blanked too, even though the mode set above only starts pulls from
        // the top.
        footerLayout = this.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel("");
        footerLayout.setLastUpdatedLabel("");
        footerLayout.setReleaseLabel("");
    }
}

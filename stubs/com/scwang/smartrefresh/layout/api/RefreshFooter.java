// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
// serve: a view shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    /** The footer itself, as laid out by the refresh layout. */
    View getView();

    /** Told each time the layout's state changes, to show the matching text. */
    void onStateChanged(RefreshState state);

    /** Shows or hides the no-more-data text; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}

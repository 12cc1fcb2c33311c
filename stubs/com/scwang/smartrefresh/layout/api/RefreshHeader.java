// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
// serve: a view shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** The header itself, as laid out by the refresh layout. */
    View getView();

    /** Told each time the layout's state changes, to show the matching text. */
    void onStateChanged(RefreshState state);

    /** Told when a refresh ends, before the header is hidden. */
    void onFinish(boolean success);
}

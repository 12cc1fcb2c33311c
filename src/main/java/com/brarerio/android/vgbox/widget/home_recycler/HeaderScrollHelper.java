package com.brarerio.android.vgbox.widget.home_recycler;

import android.view.View;

/**
 * Links a header scroll view with the scrollable list below its header.
 */
public class HeaderScrollHelper {

    /**
     * The page that holds the list the header scroll view hands its scrolling to.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}

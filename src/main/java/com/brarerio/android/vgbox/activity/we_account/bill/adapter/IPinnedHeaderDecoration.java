/*
 * Reports the pinned header's bounds and the adapter position it shows.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.graphics.Rect;

public interface IPinnedHeaderDecoration {
    Rect getPinnedHeaderRect();
    int getPinnedHeaderPosition();
}

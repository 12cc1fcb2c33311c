/*
 * Callback through which a fragment reports a count for a tab index.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail;

public interface TabNumInterface {
    void onNumUpdate(int index, int num);
}

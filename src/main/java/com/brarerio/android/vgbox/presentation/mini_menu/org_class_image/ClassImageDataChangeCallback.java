/*
 * Extends the page data-change callback so a page can also report a row number for its tab
 * position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;

public interface ClassImageDataChangeCallback extends OnFragmentDataChangeCallback {
    void onRawNumChange(int pos, int rawNumber);
}

/*
 * Callback with a single no-argument method that signals a fragment's data has changed.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

public interface OnFragmentDataChangeCallback {
    void onDataChange();
}

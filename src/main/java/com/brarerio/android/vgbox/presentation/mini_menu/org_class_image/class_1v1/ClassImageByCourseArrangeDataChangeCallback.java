/*
 * Extends the fragment data-change callback with onRawNumChange, which reports three integer
 * counts in a single call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OnFragmentDataChangeCallback;

public interface ClassImageByCourseArrangeDataChangeCallback extends OnFragmentDataChangeCallback {
    void onRawNumChange(int one2one, int common, int marking);
}

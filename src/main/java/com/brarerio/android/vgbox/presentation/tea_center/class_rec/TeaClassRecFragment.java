/*
 * Empty support-library Fragment with no layout or behavior of its own.
 */
package com.brarerio.android.vgbox.presentation.tea_center.class_rec;

import android.support.v4.app.Fragment;

public class TeaClassRecFragment extends Fragment {
}

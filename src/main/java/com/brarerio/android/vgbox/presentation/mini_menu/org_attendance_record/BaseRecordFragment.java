/*
 * Abstract fragment base that requires subclasses to implement requestDataSlience and adds nothing
 * else.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import com.brarerio.android.vgbox.fragment.FragmentBase;

public abstract class BaseRecordFragment extends FragmentBase {


    public abstract void requestDataSlience();
}

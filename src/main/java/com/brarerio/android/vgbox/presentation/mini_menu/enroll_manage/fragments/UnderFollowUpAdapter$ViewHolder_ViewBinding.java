/*
 * Fills the twelve view fields of an UnderFollowUpAdapter row holder from the row's layout, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name plus the _ViewBinding suffix, so this constructor runs once per created
 * row. Every lookup is required: if the inflated layout lacks any of these ids, binding throws
 * with the field's description instead of leaving a null field.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class UnderFollowUpAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private UnderFollowUpAdapter.ViewHolder target;

    @UiThread
    public UnderFollowUpAdapter$ViewHolder_ViewBinding(UnderFollowUpAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches under source, the row's item view, and casts the result to the
        // field's declared type.
        target.tvName = Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source,R.id.tv_age,"field 'tvAge'", TextView.class);
        target.llGenderAge = Utils.findRequiredViewAsType(source,R.id.ll_gender_age,"field 'llGenderAge'", LinearLayout.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source,R.id.tv_update_time,"field 'tvUpdateTime'", TextView.class);
        target.tvFollowTimeHint = Utils.findRequiredViewAsType(source,R.id.tv_follow_time_hint,"field 'tvFollowTimeHint'", TextView.class);
        target.tvFollowTime = Utils.findRequiredViewAsType(source,R.id.tv_follow_time,"field 'tvFollowTime'", TextView.class);
        target.llFollowMethod = Utils.findRequiredViewAsType(source,R.id.ll_follow_method,"field 'llFollowMethod'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source,R.id.tv_content,"field 'tvContent'", TextView.class);
        target.tvNextFollowTime = Utils.findRequiredViewAsType(source,R.id.tv_next_follow_time,"field 'tvNextFollowTime'", TextView.class);
        target.tvComeFrom = Utils.findRequiredViewAsType(source,R.id.tv_come_from,"field 'tvComeFrom'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source,R.id.tv_teacher_name,"field 'tvTeacherName'", TextView.class);
        target.tvPriority = Utils.findRequiredViewAsType(source,R.id.tv_priority,"field 'tvPriority'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UnderFollowUpAdapter.ViewHolder t = target;
        if (t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Unlike the fragment binding, no click listeners are set here, so clearing the fields is
        // all unbind has to undo.
        target = null;

        t.tvName = null;
        t.tvAge = null;
        t.llGenderAge = null;
        t.tvUpdateTime = null;
        t.tvFollowTimeHint = null;
        t.tvFollowTime = null;
        t.llFollowMethod = null;
        t.tvContent = null;
        t.tvNextFollowTime = null;
        t.tvComeFrom = null;
        t.tvTeacherName = null;
        t.tvPriority = null;
    }
}

/*
 * Connects AdjustCourseInfoDialog to its inflated layout. Each annotated field is looked up by id
 * in the source view and cast to its declared type. The four clickable views (close, revert,
 * continue and error) get listeners that forward to onViewClicked. The constructor does all of
 * this wiring at bind time. unbind reverses it by nulling each field and detaching each listener,
 * after which the binding cannot be used again.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AdjustCourseInfoDialog_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private AdjustCourseInfoDialog target;
    /**
     * Kept only so that unbind can detach the close view's listener. The next three fields do the
     * same for the revert, continue and error views.
     */
    private View view2131297684;
    private View view2131298729;
    private View view2131298347;
    private View view2131298418;
    @UiThread
    public AdjustCourseInfoDialog_ViewBinding(final AdjustCourseInfoDialog target, View source)
    {
        this.target = target;
        View view;
        // findRequiredView fails when the id is missing from the layout and uses the description
        // string, which names the field and method, in its error. A missing view is an error here,
        // never a silent null.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports a mismatch using the same
        // id and field name.
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view2131297684 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished being handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one step with
        // findRequiredViewAsType.
        target.mTvTimeBefore = Utils.findRequiredViewAsType(source, R.id.tv_time_before, "field 'mTvTimeBefore'", TextView.class);
        target.mLlTimeBefore = Utils.findRequiredViewAsType(source, R.id.ll_time_before, "field 'mLlTimeBefore'", LinearLayout.class);
        target.mTvClassBefore = Utils.findRequiredViewAsType(source, R.id.tv_class_before, "field 'mTvClassBefore'", TextView.class);
        target.mLlClassBefore = Utils.findRequiredViewAsType(source, R.id.ll_class_before, "field 'mLlClassBefore'", LinearLayout.class);
        target.mTvCourseBefore = Utils.findRequiredViewAsType(source, R.id.tv_course_before, "field 'mTvCourseBefore'", TextView.class);
        target.mLlCourseBefore = Utils.findRequiredViewAsType(source, R.id.ll_course_before, "field 'mLlCourseBefore'", LinearLayout.class);
        target.mTvTeacherBefore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_before, "field 'mTvTeacherBefore'", TextView.class);
        target.mLlTeacherBefore = Utils.findRequiredViewAsType(source, R.id.ll_teacher_before, "field 'mLlTeacherBefore'", LinearLayout.class);
        target.mTvClassRoomBefore = Utils.findRequiredViewAsType(source, R.id.tv_class_room_before, "field 'mTvClassRoomBefore'", TextView.class);
        target.mLlClassRoomBefore = Utils.findRequiredViewAsType(source, R.id.ll_class_room_before, "field 'mLlClassRoomBefore'", LinearLayout.class);
        target.mTvTimeAfter = Utils.findRequiredViewAsType(source, R.id.tv_time_after, "field 'mTvTimeAfter'", TextView.class);
        target.mLlTimeAfter = Utils.findRequiredViewAsType(source, R.id.ll_time_after, "field 'mLlTimeAfter'", LinearLayout.class);
        target.mTvClassAfter = Utils.findRequiredViewAsType(source, R.id.tv_class_after, "field 'mTvClassAfter'", TextView.class);
        target.mLlClassAfter = Utils.findRequiredViewAsType(source, R.id.ll_class_after, "field 'mLlClassAfter'", LinearLayout.class);
        target.mTvCourseAfter = Utils.findRequiredViewAsType(source, R.id.tv_course_after, "field 'mTvCourseAfter'", TextView.class);
        target.mLlCourseAfter = Utils.findRequiredViewAsType(source, R.id.ll_course_after, "field 'mLlCourseAfter'", LinearLayout.class);
        target.mTvTeacherAfter = Utils.findRequiredViewAsType(source, R.id.tv_teacher_after, "field 'mTvTeacherAfter'", TextView.class);
        target.mLlTeacherAfter = Utils.findRequiredViewAsType(source, R.id.ll_teacher_after, "field 'mLlTeacherAfter'", LinearLayout.class);
        target.mTvClassRoomAfter = Utils.findRequiredViewAsType(source, R.id.tv_class_room_after, "field 'mTvClassRoomAfter'", TextView.class);
        target.mLlClassRoomAfter = Utils.findRequiredViewAsType(source, R.id.ll_class_room_after, "field 'mLlClassRoomAfter'", LinearLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // The revert, continue and error views follow the same pattern as the close view: a
        // required lookup, a cast, a stored reference for unbind, then a listener that routes to
        // the single onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.ll_revert, "field 'mLlRevert' and method 'onViewClicked'");
        target.mLlRevert = Utils.castView(view, R.id.ll_revert, "field 'mLlRevert'", LinearLayout.class);
        view2131298729 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_continue, "field 'mLlContinue' and method 'onViewClicked'");
        target.mLlContinue = Utils.castView(view, R.id.ll_continue, "field 'mLlContinue'", LinearLayout.class);
        view2131298347 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_error, "field 'mLlError' and method 'onViewClicked'");
        target.mLlError = Utils.castView(view, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
        view2131298418 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copies target to a local before clearing the field, so the binding already reports
        // itself released while the lines below null the dialog's fields. A second unbind throws.
        AdjustCourseInfoDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the dialog's view fields drops its references to the old view hierarchy, so
        // nothing may use these fields after unbind, for example a late LiveData callback.
        target.mIvClose = null;
        target.mTvTimeBefore = null;
        target.mLlTimeBefore = null;
        target.mTvClassBefore = null;
        target.mLlClassBefore = null;
        target.mTvCourseBefore = null;
        target.mLlCourseBefore = null;
        target.mTvTeacherBefore = null;
        target.mLlTeacherBefore = null;
        target.mTvClassRoomBefore = null;
        target.mLlClassRoomBefore = null;
        target.mTvTimeAfter = null;
        target.mLlTimeAfter = null;
        target.mTvClassAfter = null;
        target.mLlClassAfter = null;
        target.mTvCourseAfter = null;
        target.mLlCourseAfter = null;
        target.mTvTeacherAfter = null;
        target.mLlTeacherAfter = null;
        target.mTvClassRoomAfter = null;
        target.mLlClassRoomAfter = null;
        target.mLlRefresh = null;
        target.mLlRevert = null;
        target.mLlContinue = null;
        target.mLlError = null;

        // Each listener is removed before its stored view is released, because the listener
        // closures hold the dialog as target.
        view2131297684.setOnClickListener(null);
        view2131297684 = null;
        view2131298729.setOnClickListener(null);
        view2131298729 = null;
        view2131298347.setOnClickListener(null);
        view2131298347 = null;
        view2131298418.setOnClickListener(null);
        view2131298418 = null;
    }
}

/*
 * Binds the activity's views: it finds each required view by id under a root view, stores it in
 * the matching activity field, and sends clicks on the two option rows, the submit button and the
 * close icon to the activity's single onClick. Each listener is a DebouncingOnClickListener, which
 * ignores a second click that arrives before the first has been handled. Every clickable view is
 * also kept in a field of its own, so unbind can remove its listener. unbind clears all of these
 * references and may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseFinishConfirmActivity_ViewBinding implements Unbinder {
    private CourseFinishConfirmActivity target;

    private View viewLlCourseConfirm;
    private View viewLlCourseCancel;
    private View viewTvCourseFinishConfirm;
    private View viewIvFinish;

    @UiThread
    public CourseFinishConfirmActivity_ViewBinding(CourseFinishConfirmActivity target) {
        // Searches from the window's decor view, so the activity must call setContentView before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseFinishConfirmActivity_ViewBinding(final CourseFinishConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
        target.mTvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_course_teachers, "field 'mTvCourseTeachers'", TextView.class);
        // Fetched as a plain View first, so the same instance can be cast into the field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_course_confirm, "field 'mLlCourseConfirm' and method 'onClick'");
        target.mLlCourseConfirm = Utils.castView(view, R.id.ll_course_confirm, "field 'mLlCourseConfirm'", LinearLayout.class);
        viewLlCourseConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_course_cancel, "field 'mLlCourseCancel' and method 'onClick'");
        target.mLlCourseCancel = Utils.castView(view, R.id.ll_course_cancel, "field 'mLlCourseCancel'", LinearLayout.class);
        viewLlCourseCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_course_finish_confirm, "field 'mTvCourseFinishConfirm' and method 'onClick'");
        target.mTvCourseFinishConfirm = Utils.castView(view, R.id.tv_course_finish_confirm, "field 'mTvCourseFinishConfirm'", TextView.class);
        viewTvCourseFinishConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The close icon has no field; only its click is bound.
        viewIvFinish = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        viewIvFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFinishConfirmActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mTvCourseTime = null;
        target.mTvCourseTeachers = null;
        target.mLlCourseConfirm = null;
        target.mLlCourseCancel = null;
        target.mEtContent = null;
        target.mTvCourseFinishConfirm = null;

        // Removing the listeners drops the views' references to the activity through the click
        // handlers.
        viewLlCourseConfirm.setOnClickListener(null);
        viewLlCourseConfirm = null;

        viewLlCourseCancel.setOnClickListener(null);
        viewLlCourseCancel = null;

        viewTvCourseFinishConfirm.setOnClickListener(null);
        viewTvCourseFinishConfirm = null;

        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}

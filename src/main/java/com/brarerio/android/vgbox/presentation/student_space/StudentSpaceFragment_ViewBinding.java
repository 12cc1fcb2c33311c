/*
 * Wires the student space fragment's views to its fields and sends clicks on the two record radio
 * buttons and the two action texts to one onViewClicked handler. The constructor looks up each
 * view in source by id, casting where a concrete type is needed, and keeps its own references to
 * the four clickable views. unbind must run once afterward: it nulls the fragment's fields and
 * detaches those listeners so the views no longer hold the fragment.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class StudentSpaceFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is cleared in unbind, and its null state is how a second unbind
     * call is detected.
     */
    private StudentSpaceFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still detach the click listener after
     * those fields are nulled.
     */
    private View viewRbRecordComment;
    private View viewRbRecordHomework;
    private View viewTvSendComment;
    private View viewTvAssignHomework;

    /**
     * Each findRequired call throws if the id is absent from source or the view has the wrong
     * type, so the layout must contain every id used here. The description string names the field
     * in that error message.
     */
    @UiThread
    public StudentSpaceFragment_ViewBinding(final StudentSpaceFragment target, View source) {
        this.target = target;

        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.osv_record, "field 'mScrollView'", ObservableScrollView.class);
        target.mViewBg = Utils.findRequiredView(source, R.id.v_blue_bg, "field 'mViewBg'");
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        // Clickable views are looked up untyped first so the same View can be cast into the field
        // and also given a listener. The message names both uses.
        view = Utils.findRequiredView(source, R.id.rb_record_comment, "field 'mRbRecordComment' and method 'onViewClicked'");
        target.mRbRecordComment = Utils.castView(view, R.id.rb_record_comment, "field 'mRbRecordComment'", RadioButton.class);
        viewRbRecordComment = view;
        // DebouncingOnClickListener drops clicks that arrive right after another handled click, so
        // a fast double tap reaches onViewClicked once. The handler tells the four sources apart
        // by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_record_homework, "field 'mRbRecordHomework' and method 'onViewClicked'");
        target.mRbRecordHomework = Utils.castView(view, R.id.rb_record_homework, "field 'mRbRecordHomework'", RadioButton.class);
        viewRbRecordHomework = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'mTvSendComment' and method 'onViewClicked'");
        target.mTvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'mTvSendComment'", TextView.class);
        viewTvSendComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assign_homework, "field 'mTvAssignHomework' and method 'onViewClicked'");
        target.mTvAssignHomework = Utils.castView(view, R.id.tv_assign_homework, "field 'mTvAssignHomework'", TextView.class);
        viewTvAssignHomework = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mLlBottom'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StudentSpaceFragment target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself no longer references the fragment.
        this.target = null;

        target.mScrollView = null;
        target.mViewBg = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvGender = null;
        target.mTvAge = null;
        target.mTvOrgName = null;
        target.mRbRecordComment = null;
        target.mRbRecordHomework = null;
        target.mFlContent = null;
        target.mTvSendComment = null;
        target.mTvAssignHomework = null;
        target.mLlBottom = null;

        // Listeners are removed through the binding's own references. The anonymous listeners
        // capture target, so leaving them attached would keep the fragment reachable from its
        // views.
        viewRbRecordComment.setOnClickListener(null);
        viewRbRecordComment = null;
        viewRbRecordHomework.setOnClickListener(null);
        viewRbRecordHomework = null;
        viewTvSendComment.setOnClickListener(null);
        viewTvSendComment = null;
        viewTvAssignHomework.setOnClickListener(null);
        viewTvAssignHomework = null;
    }
}

/*
 * Binds AddCourseTeacherActivity's annotated view fields and its onClick handler to the layout,
 * and undoes this in unbind. The constructor finds each required view by id and casts it to the
 * field's type. For the five clickable ids it keeps the view in a view… field and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the target's fields and
 * detaches those listeners, and it works once; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddCourseTeacherActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the bindings as already cleared.
     */
    private AddCourseTeacherActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener, including the three ids
     * that have no field on the target.
     */
    private View view2131297246;
    private View view2131302570;
    private View view2131300044;
    private View view2131299955;
    private View view2131298790;

    @UiThread
    public AddCourseTeacherActivity_ViewBinding(AddCourseTeacherActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so any id in
        // the activity's window can match.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCourseTeacherActivity_ViewBinding(final AddCourseTeacherActivity target, View source) {
        this.target = target;

        View view;
        // img_back is both a field and a click source, so one lookup serves both bindings.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
        view2131297246 = view;
        // Rapid repeat clicks are dropped by the debouncing listener before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        view2131302570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mIvSetTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_set_tea_avatar, "field 'mIvSetTeaAvatar'", ImageView.class);
        target.mEtSetTeaName = Utils.findRequiredViewAsType(source, R.id.et_set_tea_name, "field 'mEtSetTeaName'", EditText.class);
        target.mEtSetTeaPosition = Utils.findRequiredViewAsType(source, R.id.et_set_tea_position, "field 'mEtSetTeaPosition'", EditText.class);
        target.mTvSetQualification = Utils.findRequiredViewAsType(source, R.id.tv_set_tea_qualification, "field 'mTvSetQualification'", TextView.class);
        target.mTvSetTeaIntro = Utils.findRequiredViewAsType(source, R.id.tv_set_tea_intro, "field 'mTvSetTeaIntro'", TextView.class);
        // This id is bound for clicks only, so the view is kept here but never assigned to the
        // target.
        view = Utils.findRequiredView(source, R.id.rl_tea_avatar, "method 'onClick'");
        view2131300044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_tea_qualification, "method 'onClick'");
        view2131299955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_tea_intro, "method 'onClick'");
        view2131298790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCourseTeacherActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTitle = null;
        target.mTvSave = null;
        target.mIvSetTeaAvatar = null;
        target.mEtSetTeaName = null;
        target.mEtSetTeaPosition = null;
        target.mTvSetQualification = null;
        target.mTvSetTeaIntro = null;

        // The listeners capture target, so removing them stops these views from keeping the
        // activity reachable after unbinding.
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131302570.setOnClickListener(null);
        view2131302570 = null;
        view2131300044.setOnClickListener(null);
        view2131300044 = null;
        view2131299955.setOnClickListener(null);
        view2131299955 = null;
        view2131298790.setOnClickListener(null);
        view2131298790 = null;
    }
}

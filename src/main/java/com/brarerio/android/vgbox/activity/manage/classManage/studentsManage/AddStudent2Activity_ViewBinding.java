/*
 * Binds AddStudent2Activity's annotated fields to views in a given root and routes four clickable
 * views to the activity's onClick. The constructor looks up each view by id and casts it to the
 * field's type. For clickable views it stores the view and attaches a debouncing listener that
 * forwards to target.onClick. unbind works once: it nulls the activity's view fields and detaches
 * the stored listeners, and a second call throws because the target is already cleared.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddStudent2Activity_ViewBinding implements Unbinder {
    private AddStudent2Activity target;

    private View view2131297246;
    private View view2131302570;
    private View view2131299316;
    private View view2131299303;

    @UiThread
    public AddStudent2Activity_ViewBinding(AddStudent2Activity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddStudent2Activity_ViewBinding(final AddStudent2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that includes this description when the id is
        // absent. Clickable views are looked up first and cast separately so that the same View
        // can also get a listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        // Kept only so that unbind can remove the click listener from this exact view.
        view2131297246 = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that have no click binding are looked up and cast in one step, and no reference is
        // kept because unbind only needs to null the field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        view2131302570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rb_import, "field 'mRbImport' and method 'onClick'");
        target.mRbImport = Utils.castView(view, R.id.rb_import, "field 'mRbImport'", RadioButton.class);
        view2131299316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_add, "field 'mRbAdd' and method 'onClick'");
        target.mRbAdd = Utils.castView(view, R.id.rb_add, "field 'mRbAdd'", RadioButton.class);
        view2131299303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStudent2Activity target = this.target;
        // The target is nulled on the first unbind, so any later call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the guard above catches repeated calls.
        this.target = null;

        // Nulling the activity's view fields stops it from holding views after unbind.
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mTvSave = null;
        target.mVpContent = null;
        target.mRbImport = null;
        target.mRbAdd = null;
        target.mRbSelect = null;

        // The anonymous listeners capture target, so removing them releases the reference from the
        // views back to the activity.
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131302570.setOnClickListener(null);
        view2131302570 = null;
        view2131299316.setOnClickListener(null);
        view2131299316 = null;
        view2131299303.setOnClickListener(null);
        view2131299303 = null;
    }
}

/*
 * Looks up the views of a student list item inside a source view and stores them in the fields of
 * a StudentListGlideViewHolder, then clears them again on unbind. The constructor does every
 * lookup at once on the UI thread. unbind may run only once, since it drops the stored holder and
 * a second call throws.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentListGlideViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields are filled; unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private StudentListGlideViewHolder target;

    @UiThread
    public StudentListGlideViewHolder_ViewBinding(StudentListGlideViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the source view or the
        // view found has another type, so a layout lacking any of these ids cannot be bound.
        target.mImgStudentLogo = Utils.findRequiredViewAsType(source, R.id.img_student_logo, "field 'mImgStudentLogo'", ImageView.class);
        target.mTvStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_student_detail, "field 'mTvStudentDetail'", TextView.class);
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mTvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'mTvStudentAge'", TextView.class);
        target.mTvCen = Utils.findRequiredViewAsType(source, R.id.tv_cen, "field 'mTvCen'", TextView.class);
        target.mTvStudentLong = Utils.findRequiredViewAsType(source, R.id.tv_student_long, "field 'mTvStudentLong'", TextView.class);
        target.mTvStudentIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_student_introduce, "field 'mTvStudentIntroduce'", TextView.class);
        target.mLlStudentNames = Utils.findRequiredViewAsType(source, R.id.ll_student_names, "field 'mLlStudentNames'", LinearLayout.class);
        target.mRelShadow = Utils.findRequiredViewAsType(source, R.id.rel_shadow, "field 'mRelShadow'", RelativeLayout.class);
        target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentListGlideViewHolder target = this.target;
        // Guards against a double unbind; the local copy lets the field be cleared before the
        // holder's views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field stops the holder referencing the item's views after unbinding.
        target.mImgStudentLogo = null;
        target.mTvStudentDetail = null;
        target.mTvStudentName = null;
        target.mTvStudentAge = null;
        target.mTvCen = null;
        target.mTvStudentLong = null;
        target.mTvStudentIntroduce = null;
        target.mLlStudentNames = null;
        target.mRelShadow = null;
        target.mLlName = null;
    }
}

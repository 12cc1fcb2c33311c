/*
 * Fills the view fields of a TeacherListViewGlideViewHolder from a source view by id, and clears
 * them on unbind. The holder's constructor reads mImgTeacherLogo and mRelOutsideAll right after
 * its super call, so those lookups must be done by then. unbind may run once; afterwards the
 * stored holder is null and a repeat call throws.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ChangeGasStationImageView;

public class TeacherListViewGlideViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, null afterwards.
     */
    private TeacherListViewGlideViewHolder target;

    @UiThread
    public TeacherListViewGlideViewHolder_ViewBinding(TeacherListViewGlideViewHolder target, View source) {
        this.target = target;

        // Requested as ChangeGasStationImageView, so the layout must declare that type for
        // img_teacher_logo or the lookup throws.
        target.mImgTeacherLogo = Utils.findRequiredViewAsType(source, R.id.img_teacher_logo, "field 'mImgTeacherLogo'", ChangeGasStationImageView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mLlTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacherInfo, "field 'mLlTeacherInfo'", LinearLayout.class);
        target.mTvTeacherDetail = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail, "field 'mTvTeacherDetail'", TextView.class);
        target.mTvTeacherCertificate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_certificate, "field 'mTvTeacherCertificate'", TextView.class);
        target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
        target.mRelOutsideAll = Utils.findRequiredViewAsType(source, R.id.rel_outside_all, "field 'mRelOutsideAll'", RelativeLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherListViewGlideViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases each bound view so the holder no longer references the row's views.
        target.mImgTeacherLogo = null;
        target.mTvTeacherName = null;
        target.mLlTeacherInfo = null;
        target.mTvTeacherDetail = null;
        target.mTvTeacherCertificate = null;
        target.mRelAll = null;
        target.mRelOutsideAll = null;
        target.mLlBottom = null;
    }
}

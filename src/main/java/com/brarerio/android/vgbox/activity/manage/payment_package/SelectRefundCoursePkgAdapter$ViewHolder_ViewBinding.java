/*
 * Wires the eight view fields of a SelectRefundCoursePkgAdapter.ViewHolder to views found in a row
 * layout, and clears them again on unbind. The constructor looks up each id in the source view,
 * requiring it to exist with the stated type, and keeps the holder so unbind can null the same
 * fields. unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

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

public class SelectRefundCoursePkgAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private SelectRefundCoursePkgAdapter.ViewHolder target;

    @UiThread
    public SelectRefundCoursePkgAdapter$ViewHolder_ViewBinding(SelectRefundCoursePkgAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type, so the row layout must contain all eight ids.
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvTeachType = Utils.findRequiredViewAsType(source, R.id.tv_teach_type, "field 'mTvTeachType'", TextView.class);
        target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'mTvChargeType'", TextView.class);
        target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
        target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
        target.mLlCoursePkg = Utils.findRequiredViewAsType(source, R.id.ll_course_pkg, "field 'mLlCoursePkg'", LinearLayout.class);
        target.mRlSelectCuures = Utils.findRequiredViewAsType(source, R.id.rl_select_cuures, "field 'mRlSelectCuures'", RelativeLayout.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_flg, "field 'mIvSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRefundCoursePkgAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCourseName = null;
        target.mTvTeachType = null;
        target.mTvChargeType = null;
        target.mTvTotalTime = null;
        target.mTvCoursePrice = null;
        target.mLlCoursePkg = null;
        target.mRlSelectCuures = null;
        target.mIvSelect = null;
    }
}

/*
 * Binds each view field of the student-row holder to its view in the inflated item layout and
 * resolves two text colors once, then clears the view references again on unbind. The constructor
 * looks up every view by resource id through Butter Knife's helper, which throws if a view is
 * absent or of another type. The string passed with each lookup names the field in that error. The
 * unbind method nulls the stored holder and each of its view fields but leaves the two color ints
 * set.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.class_student_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassStudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private ClassStudentListAdapter.ViewHolder target;

    @UiThread
    public ClassStudentListAdapter$ViewHolder_ViewBinding(ClassStudentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing from the layout, so
        // every one of these views is required.
        target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
        target.mTvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'mTvNoPay'", TextView.class);
        target.mTvNoClass = Utils.findRequiredViewAsType(source, R.id.tv_no_class, "field 'mTvNoClass'", TextView.class);
        target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
        // The phone field is bound to the tv_last_login id, so the layout must keep that id on the
        // phone text.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
        target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
        target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
        // Colors are resolved once per holder, against the context of the row view itself.
        Context context = source.getContext();
        target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassStudentListAdapter.ViewHolder target = this.target;
        // A second call finds null here and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCk = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mLlGenderAge = null;
        target.mTvNoPay = null;
        target.mTvNoClass = null;
        target.mTvFinishCourse = null;
        target.mTvPhone = null;
        target.mTvClass = null;
        target.mTvMoney = null;
        target.mLlMoney = null;
        target.mTvPeriodValidity = null;
        target.mLlPeriodValidity = null;
    }
}

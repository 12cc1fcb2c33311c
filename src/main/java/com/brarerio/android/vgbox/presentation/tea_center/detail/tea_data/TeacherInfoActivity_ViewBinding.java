/*
 * Connects TeacherInfoActivity's annotated fields to views in its layout, sends clicks on three of
 * those views to its onClick, and undoes both in unbind. The constructor looks up each id under
 * the given root and casts the view to the field's type. A view that is absent or of the wrong
 * type fails with the description string naming the field. The three clickable views are also kept
 * here so unbind can detach their listeners after clearing the activity's fields. Binding is
 * one-shot: a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind clears it, and that null is what marks the bindings as
     * released.
     */
    private TeacherInfoActivity target;

    /**
     * Held only so unbind can remove the click listeners these views were given.
     */
    private View ivFinishView;
    private View tvLastLoginView;
    private View rlBaseInfoView;
    @UiThread
    public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
        // Searches from the window's decor view, so setContentView must already have run; onCreate
        // calls ButterKnife.bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherInfoActivity_ViewBinding(final TeacherInfoActivity target, View source) {
        this.target = target;

        View iv_finish;
        iv_finish = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        // castView checks the view already found against ImageView, so one lookup serves both the
        // field and the listener.
        target.mIvFinish = Utils.castView(iv_finish, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        ivFinishView =iv_finish;
        // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after
        // a handled click, so a fast double tap is handled once.
        iv_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // Every bound click goes to the one onClick, which branches on the view id.
                target.onClick(v);
            }
        });

        // Plain lookups: these views are only read or written, with no listener attached.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundCornerImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);

        View last_login;
        // The id tv_last_login holds the phone number and is bound to mTvPhone, whose click places
        // a call.
        last_login = Utils.findRequiredView(source, R.id.tv_last_login, "field 'mTvPhone' and method 'onClick'");
        target.mTvPhone = Utils.castView(last_login, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        tvLastLoginView =last_login;
        // Same debounced forwarding as the close button.
        last_login.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'mTvEditInfo'", TextView.class);

        View rl_base_info;
        // A tap anywhere on the base-info block, not just on the edit label, reaches onClick; the
        // activity then checks the label's visibility.
        rl_base_info = Utils.findRequiredView(source, R.id.rl_base_info, "field 'mRlBaseInfo' and method 'onClick'");
        target.mRlBaseInfo = Utils.castView(rl_base_info, R.id.rl_base_info, "field 'mRlBaseInfo'", RelativeLayout.class);
        rlBaseInfoView =rl_base_info;
        rl_base_info.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
        target.mLlRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'mLlRole'", LinearLayout.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'mLlNumber'", LinearLayout.class);
        target.mLlBackUp = Utils.findRequiredViewAsType(source, R.id.ll_back_up, "field 'mLlBackUp'", LinearLayout.class);
        target.mTvBackUp = Utils.findRequiredViewAsType(source, R.id.tv_back_up, "field 'mTvBackUp'", TextView.class);
        target.mTvQualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'mTvQualification'", TextView.class);
        target.mLlQualification = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'mLlQualification'", LinearLayout.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mLlYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'mLlYear'", LinearLayout.class);
        target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
        target.mLlStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'mLlStyle'", LinearLayout.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
        target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
        target.mLlMajor = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'mLlMajor'", LinearLayout.class);
        target.mLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'mLlMoreInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherInfoActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once they are released.
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mRlTitleBar = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mLlGenderAge = null;
        target.mTvPhone = null;
        target.mTvLabel = null;
        target.mTvEditInfo = null;
        target.mRlBaseInfo = null;
        target.mTvRole = null;
        target.mLlRole = null;
        target.mTvNumber = null;
        target.mLlNumber = null;
        target.mLlBackUp = null;
        target.mTvBackUp = null;
        target.mTvQualification = null;
        target.mLlQualification = null;
        target.mTvYear = null;
        target.mLlYear = null;
        target.mTvStyle = null;
        target.mLlStyle = null;
        target.mTvSchool = null;
        target.mLlSchool = null;
        target.mTvMajor = null;
        target.mLlMajor = null;
        target.mLlMoreInfo = null;

        // Listeners are removed last, through the views kept aside, because the activity's own
        // fields are already null by this point.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        tvLastLoginView.setOnClickListener(null);
        tvLastLoginView = null;
        rlBaseInfoView.setOnClickListener(null);
        rlBaseInfoView = null;
    }
}

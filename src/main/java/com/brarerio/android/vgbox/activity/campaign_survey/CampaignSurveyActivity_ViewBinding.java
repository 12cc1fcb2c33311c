/*
 * Wires CampaignSurveyActivity's annotated fields and its onViewClicked handler to views found
 * under a source view. The constructor looks up each view by id, casting it where the field has a
 * view type, and gives five clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked. It also resolves the two tab colors. It keeps its own references to the clickable
 * views so that unbind can detach their listeners after clearing the activity's view fields.
 * unbind may run only once.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CampaignSurveyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the marker for bindings already cleared.
     */
    private CampaignSurveyActivity target;
    /**
     * This field and the other view fields below are kept only so unbind can remove their click
     * listeners.
     */
    private View viewIvFinish;
    private View viewRlTabSignPay;
    private View viewRlTabConsultRecord;
    private View viewRlTabReadRecord;
    private View viewRlTabEditRecord;

    @UiThread
    public CampaignSurveyActivity_ViewBinding(CampaignSurveyActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CampaignSurveyActivity_ViewBinding(final CampaignSurveyActivity target, View source) {
        this.target = target;

        View view;
        // iv_finish is both a field and a click target, so one lookup serves both.
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTabSignPay = Utils.findRequiredViewAsType(source, R.id.tv_tab_sign_pay, "field 'mTvTabSignPay'", TextView.class);
        target.mTvTabConsultRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_consult_record, "field 'mTvTabConsultRecord'", TextView.class);
        target.mTvTabReadRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_read_record, "field 'mTvTabReadRecord'", TextView.class);
        target.mTvTabEditRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_edit_record, "field 'mTvTabEditRecord'", TextView.class);
        target.mLineSignUp = Utils.findRequiredView(source, R.id.line_tab_sign_pay, "field 'mLineSignUp'");
        target.mLineConsultRecord = Utils.findRequiredView(source, R.id.line_tab_consult_record, "field 'mLineConsultRecord'");
        target.mLineReadRecord = Utils.findRequiredView(source, R.id.line_tab_read_record, "field 'mLineReadRecord'");
        target.mLineEditRecord = Utils.findRequiredView(source, R.id.line_tab_edit_record, "field 'mLineEditRecord'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // The four tab containers have no field on the activity; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.rl_tab_sign_pay, "method 'onViewClicked'");
        viewRlTabSignPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_consult_record, "method 'onViewClicked'");
        viewRlTabConsultRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_read_record, "method 'onViewClicked'");
        viewRlTabReadRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_edit_record, "method 'onViewClicked'");
        viewRlTabEditRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Colors are resolved through the source view's context. unbind does not reset these int
        // fields.
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the instance field can be cleared first and the activity's fields
        // still reached.
        CampaignSurveyActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of hitting null view references below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvFinish = null;
        target.mTvTabSignPay = null;
        target.mTvTabConsultRecord = null;
        target.mTvTabReadRecord = null;
        target.mTvTabEditRecord = null;
        target.mLineSignUp = null;
        target.mLineConsultRecord = null;
        target.mLineReadRecord = null;
        target.mLineEditRecord = null;
        target.mViewPager = null;

        // Each listener is removed before its reference is dropped so the view no longer calls
        // into the activity.
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
        viewRlTabSignPay.setOnClickListener(null);
        viewRlTabSignPay = null;
        viewRlTabConsultRecord.setOnClickListener(null);
        viewRlTabConsultRecord = null;
        viewRlTabReadRecord.setOnClickListener(null);
        viewRlTabReadRecord = null;
        viewRlTabEditRecord.setOnClickListener(null);
        viewRlTabEditRecord = null;
    }
}

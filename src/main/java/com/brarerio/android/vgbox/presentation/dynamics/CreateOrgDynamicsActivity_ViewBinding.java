/*
 * Binds CreateOrgDynamicsActivity's view fields and its click handler to the layout, and releases
 * them on unbind. The constructor looks up twelve fields by id, and ButterKnife throws if a
 * required id is missing. Five clickable views are kept in their own fields: the top bar's right
 * and left buttons, the organization bar, the sync icon and the sync text. All five route to the
 * same onViewClicked method, so the activity must tell them apart by view id. unbind nulls the
 * twelve fields and clears the five listeners, and it throws on a second call.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundShadowLayout;

/**
 * Activity Binding
 */

public class CreateOrgDynamicsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the target only between construction and unbind; unbind treats a null value here as
     * bindings already cleared.
     */
    private CreateOrgDynamicsActivity target;

    /**
     * Each of these five fields keeps one clicked view, in the order they are bound, so that
     * unbind can detach its listener.
     */
    private View view2131296436;
    private View view2131296435;
    private View view2131298055;
    private View view2131297708;
    private View view2131301217;

    @UiThread
    public CreateOrgDynamicsActivity_ViewBinding(CreateOrgDynamicsActivity target) {
        // Uses the window's decor view as the root, so the activity must have set its content view
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrgDynamicsActivity_ViewBinding(final CreateOrgDynamicsActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
        // castView checks the found view against the declared type. Changing the widget type in
        // the layout for this id therefore fails at bind time, not later when the field is used.
        target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onViewClicked'");
        target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only need a field and no click handling, so each is found and cast in one
        // call and no view reference is stored.
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mTvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'mTvTitleCount'", TextView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_org_bar, "field 'mLayoutOrgBar' and method 'onViewClicked'");
        // The layout must use RoundShadowLayout for layout_org_bar, or the cast fails.
        target.mLayoutOrgBar = Utils.castView(view, R.id.layout_org_bar, "field 'mLayoutOrgBar'", RoundShadowLayout.class);
        view2131298055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sync row is bound for the activity's own use and gets no listener. The sync icon and
        // the sync text each get their own listener, so tapping either one reaches onViewClicked.
        target.rlSync = Utils.findRequiredViewAsType(source, R.id.rl_create_org_dynamics_sync, "field 'rlSync'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_create_org_dynamics_sync, "field 'ivSync' and method 'onViewClicked'");
        target.ivSync = Utils.castView(view, R.id.iv_create_org_dynamics_sync, "field 'ivSync'", ImageView.class);
        view2131297708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sync text has no field on the activity, so the reference stored here is the only
        // handle unbind has to it.
        view = Utils.findRequiredView(source, R.id.tv_create_org_dynamics_sync, "method 'onViewClicked'");
        view2131301217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrgDynamicsActivity target = this.target;
        // Guards against a second unbind, because the target is set to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mBtnTopBarRight = null;
        target.mBtnTopBarLeft = null;
        target.mEtTitle = null;
        target.mTvTitleCount = null;
        target.mEtInput = null;
        target.mTvContentCount = null;
        target.mRecyclerView = null;
        target.mTvOrgName = null;
        target.mLayoutOrgBar = null;
        target.rlSync = null;
        target.ivSync = null;

        // Each listener is cleared before its reference is set to null, so no view keeps calling
        // back into the destroyed activity.
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131298055.setOnClickListener(null);
        view2131298055 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;
        view2131301217.setOnClickListener(null);
        view2131301217 = null;
    }
}

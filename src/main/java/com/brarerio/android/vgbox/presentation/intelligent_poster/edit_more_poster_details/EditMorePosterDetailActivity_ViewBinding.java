/*
 * Binds the views of an EditMorePosterDetailActivity layout to the activity's fields and wires
 * eight clickable views to its single onViewClicked handler. The constructor looks up every
 * required view under one root, casts it to the field's type and assigns it to the target. For
 * clickable views it also keeps its own reference, so unbind can later detach the listener. unbind
 * then reverses this work: it clears the activity's fields and these kept references, and it may
 * run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditMorePosterDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private EditMorePosterDetailActivity target;

    /**
     * Clickable views kept only so unbind can remove their click listeners after the target's
     * fields have been nulled.
     */
    private View tsmOrgnameView;
    private View tsmOrgTypeView;
    private View tsmOrglocalView;
    private View tsmOrgPhoneView;
    private View linHideLogoView;
    private View linChangelogoView;
    private View linHideQrView;
    private View linChangeQrView;

    /**
     * Uses the window's decor view as the search root, so this form works only after the
     * activity's content view is set.
     */
    @UiThread
    public EditMorePosterDetailActivity_ViewBinding(EditMorePosterDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the field if the id is missing from the source
     * hierarchy, so the layout must contain every id listed here.
     */
    @UiThread
    public EditMorePosterDetailActivity_ViewBinding(final EditMorePosterDetailActivity target, View source) {
        this.target = target;

        // Plain fields need only lookup and cast; views with click handling below are looked up
        // first and then cast separately, because the same View is also kept and given a listener.
        target.etOname = Utils.findRequiredViewAsType(source, R.id.et_oname, "field 'etOname'", EditText.class);
        target.etOtype = Utils.findRequiredViewAsType(source, R.id.et_otype, "field 'etOtype'", EditText.class);
        target.etRbiaddress = Utils.findRequiredViewAsType(source, R.id.et_rbiaddress, "field 'etRbiaddress'", EditText.class);
        target.etRbiphone = Utils.findRequiredViewAsType(source, R.id.et_rbiphone, "field 'etRbiphone'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
        View view;
        // The description string names both the field and the method, and it is used only in the
        // error text if the view is missing.
        view = Utils.findRequiredView(source, R.id.tsm_orgname, "field 'mTsmOrgname' and method 'onViewClicked'");
        target.mTsmOrgname = Utils.castView(view, R.id.tsm_orgname, "field 'mTsmOrgname'", TextShowMainView.class);
        // Keeping this reference lets unbind detach the listener, because target.mTsmOrgname is
        // nulled first.
        tsmOrgnameView = view;
        // The debouncing listener suppresses rapid repeated clicks. All eight clickable views
        // forward to the same onViewClicked, so the activity must tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_orgType, "field 'mTsmOrgType' and method 'onViewClicked'");
        target.mTsmOrgType = Utils.castView(view, R.id.tsm_orgType, "field 'mTsmOrgType'", TextShowMainView.class);
        tsmOrgTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_orglocal, "field 'mTsmOrglocal' and method 'onViewClicked'");
        target.mTsmOrglocal = Utils.castView(view, R.id.tsm_orglocal, "field 'mTsmOrglocal'", TextShowMainView.class);
        tsmOrglocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_orgPhone, "field 'mTsmOrgPhone' and method 'onViewClicked'");
        target.mTsmOrgPhone = Utils.castView(view, R.id.tsm_orgPhone, "field 'mTsmOrgPhone'", TextShowMainView.class);
        tsmOrgPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logo image and its hide and change controls follow. Only the two LinearLayout rows
        // take clicks; their icons and arrows are bound for display only.
        target.mImgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_orgLogo, "field 'mImgOrgLogo'", ImageView.class);
        target.mImgHideLogo = Utils.findRequiredViewAsType(source, R.id.img_hide_logo, "field 'mImgHideLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_hide_logo, "field 'mLinHideLogo' and method 'onViewClicked'");
        target.mLinHideLogo = Utils.castView(view, R.id.lin_hide_logo, "field 'mLinHideLogo'", LinearLayout.class);
        linHideLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgChangeLogo = Utils.findRequiredViewAsType(source, R.id.img_change_logo, "field 'mImgChangeLogo'", ImageView.class);
        target.mImgChangelogoArrow = Utils.findRequiredViewAsType(source, R.id.img_changelogo_arrow, "field 'mImgChangelogoArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_changelogo, "field 'mLinChangelogo' and method 'onViewClicked'");
        target.mLinChangelogo = Utils.castView(view, R.id.lin_changelogo, "field 'mLinChangelogo'", LinearLayout.class);
        linChangelogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRelOrgLogo = Utils.findRequiredViewAsType(source, R.id.rel_orgLogo, "field 'mRelOrgLogo'", RelativeLayout.class);
        target.mImgOrgQr = Utils.findRequiredViewAsType(source, R.id.img_orgQr, "field 'mImgOrgQr'", ImageView.class);
        target.mImgHideQr = Utils.findRequiredViewAsType(source, R.id.img_hide_Qr, "field 'mImgHideQr'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_hide_Qr, "field 'mLinHideQr' and method 'onViewClicked'");
        target.mLinHideQr = Utils.castView(view, R.id.lin_hide_Qr, "field 'mLinHideQr'", LinearLayout.class);
        linHideQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgChangeQr = Utils.findRequiredViewAsType(source, R.id.img_change_Qr, "field 'mImgChangeQr'", ImageView.class);
        target.mImgChangeQrArrow = Utils.findRequiredViewAsType(source, R.id.img_changeQr_arrow, "field 'mImgChangeQrArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_changeQr, "field 'mLinChangeQr' and method 'onViewClicked'");
        target.mLinChangeQr = Utils.castView(view, R.id.lin_changeQr, "field 'mLinChangeQr'", LinearLayout.class);
        linChangeQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRelOrgQr = Utils.findRequiredViewAsType(source, R.id.rel_orgQr, "field 'mRelOrgQr'", RelativeLayout.class);
        // The remaining views have no click handling and are bound only for the activity to read
        // or update.
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvHideqrNeed = Utils.findRequiredViewAsType(source, R.id.tv_hideqr_need, "field 'mTvHideqrNeed'", TextView.class);
        target.mTvChangeqrNeed = Utils.findRequiredViewAsType(source, R.id.tv_changeqr_need, "field 'mTvChangeqrNeed'", TextView.class);
    }

    /**
     * Must be called at most once, usually when the activity is destroyed. Later code in the
     * activity must not touch the bound fields, since they are null afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditMorePosterDetailActivity target = this.target;
        // A second call fails here, because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a re-entrant unbind during the resets also hits the
        // check above.
        this.target = null;

        target.etOname = null;
        target.etOtype = null;
        target.etRbiaddress = null;
        target.etRbiphone = null;
        target.topBar = null;
        target.mTsmOrgname = null;
        target.mTsmOrgType = null;
        target.mTsmOrglocal = null;
        target.mTsmOrgPhone = null;
        target.mImgOrgLogo = null;
        target.mImgHideLogo = null;
        target.mLinHideLogo = null;
        target.mImgChangeLogo = null;
        target.mImgChangelogoArrow = null;
        target.mLinChangelogo = null;
        target.mRelOrgLogo = null;
        target.mImgOrgQr = null;
        target.mImgHideQr = null;
        target.mLinHideQr = null;
        target.mImgChangeQr = null;
        target.mImgChangeQrArrow = null;
        target.mLinChangeQr = null;
        target.mRelOrgQr = null;
        target.mLlBottom = null;
        target.mTvHideqrNeed = null;
        target.mTvChangeqrNeed = null;

        // Listeners are removed from the kept views rather than through the target's fields, which
        // are already null at this point.
        tsmOrgnameView.setOnClickListener(null);
        tsmOrgnameView = null;
        tsmOrgTypeView.setOnClickListener(null);
        tsmOrgTypeView = null;
        tsmOrglocalView.setOnClickListener(null);
        tsmOrglocalView = null;
        tsmOrgPhoneView.setOnClickListener(null);
        tsmOrgPhoneView = null;
        linHideLogoView.setOnClickListener(null);
        linHideLogoView = null;
        linChangelogoView.setOnClickListener(null);
        linChangelogoView = null;
        linHideQrView.setOnClickListener(null);
        linHideQrView = null;
        linChangeQrView.setOnClickListener(null);
        linChangeQrView = null;
    }
}

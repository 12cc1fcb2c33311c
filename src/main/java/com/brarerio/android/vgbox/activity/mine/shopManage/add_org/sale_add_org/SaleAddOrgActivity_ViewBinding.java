/*
 * Connects SaleAddOrgActivity's view fields to the views in its layout, and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one looks up
 * each id and casts it, failing when a view is missing or of the wrong type. unbind nulls every
 * field it set and clears its own target first, so a second call throws IllegalStateException. A
 * field added to the activity needs a matching line in both places.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.sale_add_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class SaleAddOrgActivity_ViewBinding implements Unbinder {
    private SaleAddOrgActivity target;

    @UiThread
    public SaleAddOrgActivity_ViewBinding(SaleAddOrgActivity target) {
        // Has to run after setContentView, because every lookup searches the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleAddOrgActivity_ViewBinding(SaleAddOrgActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is not found or has the
        // wrong type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etName'", EditText.class);
        target.etDetailLocation = Utils.findRequiredViewAsType(source, R.id.et_detail_location, "field 'etDetailLocation'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.ckeckbox, "field 'checkBox'", CheckBox.class);
        target.org_type = Utils.findRequiredViewAsType(source, R.id.rl_org_type, "field 'org_type'", RelativeLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleAddOrgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of running twice.
        this.target = null;

        target.etName = null;
        target.etDetailLocation = null;
        target.etDesc = null;
        target.etPhone = null;
        target.tvLocation = null;
        target.tvTag = null;
        target.tvGps = null;
        target.tvContact = null;
        target.tvCate = null;
        target.checkBox = null;
        target.org_type = null;
        target.topBar = null;
    }
}

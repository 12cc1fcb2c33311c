/*
 * Connects CopyOrgInfoViewHolder's view fields to the views inside one inflated row by id, and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails at bind time with a message naming the field. The constructor must run before
 * the holder touches its fields, and unbind may be called only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CopyOrgInfoViewHolder_ViewBinding implements Unbinder {
    private CopyOrgInfoViewHolder target;

    @UiThread
    public CopyOrgInfoViewHolder_ViewBinding(CopyOrgInfoViewHolder target, View source) {
        this.target = target;

        // The fields are assigned directly, so they must stay non-private in the holder.
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
        target.imgNewLable = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgNewLable'", ImageView.class);
        target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
        target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imgIdenty = Utils.findRequiredViewAsType(source, R.id.img_identing, "field 'imgIdenty'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CopyOrgInfoViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.body = null;
        target.imgNewLable = null;
        target.imgOrg = null;
        target.tvName = null;
        target.imgLevel = null;
        target.tvOtype = null;
        target.tvAddress = null;
        target.imgIdenty = null;
        target.imgCheck = null;
    }
}

/*
 * Binds the ten view fields of a community list row's ViewHolder to the views found in a row view,
 * and clears them again. The constructor looks up each view by resource id and casts it to the
 * field's type. unbind then nulls the same fields, and works only once per binding.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class CommunitySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared.
     */
    private CommunitySelectAdapter.ViewHolder target;

    @UiThread
    public CommunitySelectAdapter$ViewHolder_ViewBinding(CommunitySelectAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from source or
        // the view has another type, so the row layout must contain all ten ids with matching view
        // classes.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RadiusEdgeImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
        target.mIvRelation = Utils.findRequiredViewAsType(source, R.id.img_relation, "field 'mIvRelation'", ImageView.class);
        target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
        target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.img_intro, "field 'mIvIntro'", ImageView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
        target.mCbSendMsg = Utils.findRequiredViewAsType(source, R.id.cb_check_to_send, "field 'mCbSendMsg'", CheckBox.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvInviteState = Utils.findRequiredViewAsType(source, R.id.tv_invite_state, "field 'mTvInviteState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before the views are cleared, so a second
        // unbind call fails the check below instead of clearing twice.
        CommunitySelectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every field the constructor set, in the same order, so the holder no longer
        // refers to the row's views.
        target.mImgHead = null;
        target.mTvName = null;
        target.mTvJob = null;
        target.mIvRelation = null;
        target.mTvRelation = null;
        target.mIvIntro = null;
        target.mTvIntro = null;
        target.mCbSendMsg = null;
        target.mTvTime = null;
        target.mTvInviteState = null;
    }
}

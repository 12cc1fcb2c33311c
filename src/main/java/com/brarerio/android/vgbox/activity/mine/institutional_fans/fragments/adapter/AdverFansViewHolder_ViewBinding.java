/*
 * Connects AdverFansViewHolder's view fields to the views of its row layout, and clears them
 * again. The constructor finds each view by id and assigns it to the matching field. unbind sets
 * the same fields to null and may be called only once.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter;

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
import com.brarerio.android.vgbox.widget.CircleImageView;

public class AdverFansViewHolder_ViewBinding implements Unbinder {
  private AdverFansViewHolder target;

  @UiThread
  public AdverFansViewHolder_ViewBinding(AdverFansViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has a different type, so the row layout must contain all of these ids.
    target.civFansHead = Utils.findRequiredViewAsType(source, R.id.civ_fans_head, "field 'civFansHead'", CircleImageView.class);
    // vFanHint and viewLine are plain Views, so only their presence is checked, not their type.
    target.vFanHint = Utils.findRequiredView(source, R.id.v_fan_hint, "field 'vFanHint'");
    target.rlFansHead = Utils.findRequiredViewAsType(source, R.id.rl_fans_head, "field 'rlFansHead'", RelativeLayout.class);
    target.tvFansName = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'tvFansName'", TextView.class);
    target.ivFansGender = Utils.findRequiredViewAsType(source, R.id.iv_fans_gender, "field 'ivFansGender'", ImageView.class);
    target.tvFansAge = Utils.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'tvFansAge'", TextView.class);
    target.llFansGender = Utils.findRequiredViewAsType(source, R.id.ll_fans_gender, "field 'llFansGender'", LinearLayout.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    target.tvFansType = Utils.findRequiredViewAsType(source, R.id.tv_fans_type, "field 'tvFansType'", TextView.class);
    target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relTopTex = Utils.findRequiredViewAsType(source, R.id.rel_top_tex, "field 'relTopTex'", RelativeLayout.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.llBottomRbioname = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rbioname, "field 'llBottomRbioname'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverFansViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references means the holder no longer points at its row's views after unbind.
    target.civFansHead = null;
    target.vFanHint = null;
    target.rlFansHead = null;
    target.tvFansName = null;
    target.ivFansGender = null;
    target.tvFansAge = null;
    target.llFansGender = null;
    target.tvCreatedTime = null;
    target.tvFansType = null;
    target.tvAttentionTitle = null;
    target.viewLine = null;
    target.relTopTex = null;
    target.tvRbioname = null;
    target.llBottomRbioname = null;
  }
}

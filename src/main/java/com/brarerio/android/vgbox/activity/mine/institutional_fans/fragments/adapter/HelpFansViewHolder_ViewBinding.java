/*
 * Injects HelpFansViewHolder's twelve view fields from an inflated row and nulls them on unbind.
 * Each lookup goes through ButterKnife's Utils, which throws IllegalStateException when a required
 * id is absent or holds a view of another type, so recyclerview_helpfans_item_layout must contain
 * every id listed here. There are no color bindings. unbind works once: it clears target before
 * nulling the fields, so a second call throws.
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

public class HelpFansViewHolder_ViewBinding implements Unbinder {
  private HelpFansViewHolder target;

  @UiThread
  public HelpFansViewHolder_ViewBinding(HelpFansViewHolder target, View source) {
    this.target = target;

    target.civFansHead = Utils.findRequiredViewAsType(source, R.id.civ_fans_head, "field 'civFansHead'", CircleImageView.class);
    // vFanHint and viewLine are looked up as plain Views, so only their presence is checked.
    target.vFanHint = Utils.findRequiredView(source, R.id.v_fan_hint, "field 'vFanHint'");
    target.rlFansHead = Utils.findRequiredViewAsType(source, R.id.rl_fans_head, "field 'rlFansHead'", RelativeLayout.class);
    target.tvFansName = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'tvFansName'", TextView.class);
    target.ivFansGender = Utils.findRequiredViewAsType(source, R.id.iv_fans_gender, "field 'ivFansGender'", ImageView.class);
    target.tvFansAge = Utils.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'tvFansAge'", TextView.class);
    target.llFansGender = Utils.findRequiredViewAsType(source, R.id.ll_fans_gender, "field 'llFansGender'", LinearLayout.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relTopTex = Utils.findRequiredViewAsType(source, R.id.rel_top_tex, "field 'relTopTex'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFansViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a bindData call on the holder would throw NullPointerException on the first view
    // it touches.
    target.civFansHead = null;
    target.vFanHint = null;
    target.rlFansHead = null;
    target.tvFansName = null;
    target.ivFansGender = null;
    target.tvFansAge = null;
    target.llFansGender = null;
    target.tvCreatedTime = null;
    target.tvRbioname = null;
    target.tvAttentionTitle = null;
    target.viewLine = null;
    target.relTopTex = null;
  }
}

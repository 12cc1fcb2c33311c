/*
 * Injects FansTypesViewHolder's fourteen view fields and two color fields from an inflated row,
 * and nulls the view fields again on unbind. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws IllegalStateException when a required id is absent or holds a
 * view of another type, so the row layout must contain every id listed. Both colors are resolved
 * once from the row's Context. unbind works only once per binding: it drops target first, so a
 * second call throws.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class FansTypesViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private FansTypesViewHolder target;

  @UiThread
  public FansTypesViewHolder_ViewBinding(FansTypesViewHolder target, View source) {
    this.target = target;

    target.civFansHead = Utils.findRequiredViewAsType(source, R.id.civ_fans_head, "field 'civFansHead'", CircleImageView.class);
    // vFanHint is looked up as a plain View, so only its presence is checked, not its type;
    // viewLine below is handled the same way.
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

    // Color ints are read once here from the row's Context; unbind leaves them as they are since
    // an int cannot be nulled.
    Context context = source.getContext();
    target.adverColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.helpColor = ContextCompat.getColor(context, R.color.course_status_03_ff9700);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansTypesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even while the holder itself is still referenced; a
    // bindData call after this would throw NullPointerException on the first view it touches.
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

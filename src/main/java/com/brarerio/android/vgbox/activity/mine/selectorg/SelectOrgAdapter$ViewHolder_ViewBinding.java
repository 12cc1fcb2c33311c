/*
 * Connects a SelectOrgAdapter.ViewHolder to the views of one list row: the constructor looks up
 * each child by id, stores it in the holder, and reads the blue and gray colors from the row's
 * context. unbind then drops those view references, so the holder no longer keeps the row's views,
 * and it may be called only once.
 */
package com.brarerio.android.vgbox.activity.mine.selectorg;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class SelectOrgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectOrgAdapter.ViewHolder target;

  @UiThread
  public SelectOrgAdapter$ViewHolder_ViewBinding(SelectOrgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // the layout and the holder fields must stay in step.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundCornerImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvIndentity = Utils.findRequiredViewAsType(source, R.id.tv_indentity, "field 'tvIndentity'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.rlRitht = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRitht'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.mTvShieldLabel = Utils.findRequiredViewAsType(source, R.id.tv_shield_label, "field 'mTvShieldLabel'", TextView.class);

    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrgAdapter.ViewHolder target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two color ints are left as they are, since only view references are cleared.
    target.imgLogo = null;
    target.tvOrgName = null;
    target.tvIndentity = null;
    target.imgSelect = null;
    target.rlLeft = null;
    target.rlRitht = null;
    target.ivMore = null;
    target.mTvShieldLabel = null;
  }
}

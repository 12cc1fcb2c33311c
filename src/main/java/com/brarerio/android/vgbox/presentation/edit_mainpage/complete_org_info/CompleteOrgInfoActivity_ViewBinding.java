/*
 * Connects the activity's view fields to views in its layout by resource id, and later releases
 * them through ButterKnife's Unbinder contract. The one-argument constructor uses the window's
 * decor view as the search root and hands off to the two-argument constructor. That constructor
 * looks up each required view and casts it to the field's type. unbind may run only once: it nulls
 * every bound field, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info;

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
import com.brarerio.android.vgbox.widget.TopBar;

public class CompleteOrgInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value here is what marks the bindings as already cleared.
   */
  private CompleteOrgInfoActivity target;

  @UiThread
  public CompleteOrgInfoActivity_ViewBinding(CompleteOrgInfoActivity target) {
    // The decor view is the root of the whole window, so the content layout must already be set on
    // the activity, or the lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteOrgInfoActivity_ViewBinding(CompleteOrgInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name only feeds that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tvLastUpdate'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPicVideo = Utils.findRequiredViewAsType(source, R.id.tv_pic_video, "field 'tvPicVideo'", TextView.class);
    target.tvOrgDesc = Utils.findRequiredViewAsType(source, R.id.tv_org_desc, "field 'tvOrgDesc'", TextView.class);
    target.tvClassDesc = Utils.findRequiredViewAsType(source, R.id.tv_class_desc, "field 'tvClassDesc'", TextView.class);
    target.tvChargeDesc = Utils.findRequiredViewAsType(source, R.id.tv_charge_desc, "field 'tvChargeDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvStuDesc = Utils.findRequiredViewAsType(source, R.id.tv_stu_desc, "field 'tvStuDesc'", TextView.class);
    // The id, not the field name, decides what is bound: llUpdate receives the view with id
    // ll_last_update.
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_last_update, "field 'llUpdate'", LinearLayout.class);
    target.rlBasicInfo = Utils.findRequiredViewAsType(source, R.id.rl_basic_info, "field 'rlBasicInfo'", RelativeLayout.class);
    target.llPicVideo = Utils.findRequiredViewAsType(source, R.id.ll_pic_video, "field 'llPicVideo'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.llOrgDesc = Utils.findRequiredViewAsType(source, R.id.ll_org_desc, "field 'llOrgDesc'", LinearLayout.class);
    target.llClsassDesc = Utils.findRequiredViewAsType(source, R.id.ll_class_desc, "field 'llClsassDesc'", LinearLayout.class);
    target.llChargeDesc = Utils.findRequiredViewAsType(source, R.id.ll_charge_desc, "field 'llChargeDesc'", LinearLayout.class);
    target.llStuDesc = Utils.findRequiredViewAsType(source, R.id.ll_stu_desc, "field 'llStuDesc'", LinearLayout.class);
    target.tvCopyOrgInfo = Utils.findRequiredViewAsType(source, R.id.tv_copy_org_info, "field 'tvCopyOrgInfo'", TextView.class);
    // As above, the field name and id differ: orgLogNoEdit receives img_org_log_no_edit.
    target.orgLogNoEdit = Utils.findRequiredViewAsType(source, R.id.img_org_log_no_edit, "field 'orgLogNoEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the member before nulling fields, so a repeated
    // call hits the null check and throws instead of running twice.
    CompleteOrgInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the activity keeps no reference to the view tree; any use of
    // these fields after unbind gets a NullPointerException.
    target.topBar = null;
    target.tvLastUpdate = null;
    target.tvMore = null;
    target.tvOrgName = null;
    target.imgLogo = null;
    target.tvCategory = null;
    target.tvArea = null;
    target.tvPicVideo = null;
    target.tvOrgDesc = null;
    target.tvClassDesc = null;
    target.tvChargeDesc = null;
    target.tvTag = null;
    target.tvTeacher = null;
    target.tvStuDesc = null;
    target.llUpdate = null;
    target.rlBasicInfo = null;
    target.llPicVideo = null;
    target.llTag = null;
    target.llTeacher = null;
    target.llOrgDesc = null;
    target.llClsassDesc = null;
    target.llChargeDesc = null;
    target.llStuDesc = null;
    target.tvCopyOrgInfo = null;
    target.orgLogNoEdit = null;
  }
}

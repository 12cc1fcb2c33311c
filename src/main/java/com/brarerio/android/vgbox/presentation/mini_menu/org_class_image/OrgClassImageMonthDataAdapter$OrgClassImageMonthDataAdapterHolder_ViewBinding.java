/*
 * Connects each view field of the month-list row holder to its view in the row layout, and later
 * clears those links. The constructor looks up every view by id in the given row view, with a type
 * check for the typed fields, and stores it in the matching holder field. unbind nulls the same
 * fields so the holder no longer refers to the row views, and it can run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.expandabletextview.ExpandableTextView;

public class OrgClassImageMonthDataAdapter$OrgClassImageMonthDataAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so that a second unbind call is
   * detected.
   */
  private OrgClassImageMonthDataAdapter.OrgClassImageMonthDataAdapterHolder target;

  /**
   * A required view lookup fails with an exception naming the field when the id is missing from
   * source, so the layout must contain every id listed here.
   */
  @UiThread
  public OrgClassImageMonthDataAdapter$OrgClassImageMonthDataAdapterHolder_ViewBinding(OrgClassImageMonthDataAdapter.OrgClassImageMonthDataAdapterHolder target,
      View source) {
    this.target = target;

    target.mVLeftDivider = Utils.findRequiredView(source, R.id.v_left_divider, "field 'mVLeftDivider'");
    target.mVTopDivider = Utils.findRequiredView(source, R.id.v_top_divider, "field 'mVTopDivider'");
    // The typed lookup also checks the view's class, so changing a widget type in the layout
    // without changing the field type fails here instead of at a later cast.
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvSendStudentHint = Utils.findRequiredViewAsType(source, R.id.tv_send_student_hint, "field 'mTvSendStudentHint'", TextView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvDividerPoint = Utils.findRequiredViewAsType(source, R.id.tv_divider_point, "field 'mTvDividerPoint'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    // Bound as ExpandableTextView, so the layout element for this id must be that widget or a
    // subclass of it.
    target.mTvRecordTextContent = Utils.findRequiredViewAsType(source, R.id.tv_record_text_content, "field 'mTvRecordTextContent'", ExpandableTextView.class);
    target.mImgLink = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'mImgLink'", ImageView.class);
    target.mTvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'mTvLinkTitle'", TextView.class);
    target.mLlRecordLinkContent = Utils.findRequiredViewAsType(source, R.id.ll_record_link_content, "field 'mLlRecordLinkContent'", LinearLayout.class);
    target.mRlImageLayout = Utils.findRequiredViewAsType(source, R.id.rl_image_layout, "field 'mRlImageLayout'", RelativeLayout.class);
    target.mRvRecordMediaContent = Utils.findRequiredViewAsType(source, R.id.rv_record_media_content, "field 'mRvRecordMediaContent'", RecyclerView.class);
    target.mVContentDivider = Utils.findRequiredView(source, R.id.v_content_divider, "field 'mVContentDivider'");
    target.mTvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImageCount'", TextView.class);
  }

  /**
   * Callers must not call this twice; the null check on target turns a repeated call into an
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrgClassImageMonthDataAdapter.OrgClassImageMonthDataAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a failure while clearing still leaves
    // this binding marked as unbound.
    this.target = null;

    target.mVLeftDivider = null;
    target.mVTopDivider = null;
    target.mTvCreateTime = null;
    target.mVDivider = null;
    target.mTvSendStudentHint = null;
    target.mTvStudentName = null;
    target.mTvClassName = null;
    target.mTvDividerPoint = null;
    target.mTvTeaName = null;
    target.mTvRecordTextContent = null;
    target.mImgLink = null;
    target.mTvLinkTitle = null;
    target.mLlRecordLinkContent = null;
    target.mRlImageLayout = null;
    target.mRvRecordMediaContent = null;
    target.mVContentDivider = null;
    target.mTvImageCount = null;
  }
}

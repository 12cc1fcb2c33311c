/*
 * Attaches the seven view fields of the received-notice row holder to an inflated row, and clears
 * them on unbind. The constructor resolves each id in source and writes the view into the holder.
 * unbind may run once: it drops the target and then nulls each field.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgAfterClassAdapter$NoticeReceiverViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is the marker checked at the top of unbind.
   */
  private OrgAfterClassAdapter.NoticeReceiverViewHolder target;

  @UiThread
  public OrgAfterClassAdapter$NoticeReceiverViewHolder_ViewBinding(
      OrgAfterClassAdapter.NoticeReceiverViewHolder target, View source) {
    this.target = target;

    // The red point is looked up without a type because the field is a plain View. The other
    // lookups also check the view's class, and each throws IllegalStateException on a missing id
    // or a wrong class.
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ll_head_portrait, "field 'mLlHeadPortrait'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAfterClassAdapter.NoticeReceiverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRedPoint = null;
    target.mTvTitle = null;
    target.mLlHeadPortrait = null;
    target.mTvContent = null;
    target.mTvTeacher = null;
    target.mTvTime = null;
    target.mTvOrgName = null;
  }
}

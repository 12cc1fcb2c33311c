/*
 * Connects a StuAllNotificationViewHolder to its row layout. The constructor looks up each view by
 * its resource id and stores it in the matching holder field. Unbind later clears the same fields.
 * The binding keeps the holder in target, and target becoming null is what marks the bindings as
 * released.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuAllNotificationViewHolder_ViewBinding implements Unbinder {
  private StuAllNotificationViewHolder target;

  /**
   * Every lookup is required: if an id is missing from source, or a view has the wrong type, the
   * lookup fails instead of leaving a null field. The quoted field name is the label used in that
   * failure message.
   */
  @UiThread
  public StuAllNotificationViewHolder_ViewBinding(StuAllNotificationViewHolder target,
      View source) {
    this.target = target;

    // The unread marker is stored as a plain View because the holder only toggles its visibility,
    // so no type check is requested.
    target.mIconUnread = Utils.findRequiredView(source, R.id.icon_unread, "field 'mIconUnread'");
    target.mTvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_remind_type, "field 'mTvRemindType'", TextView.class);
    target.mTvClassInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'mTvClassInfo'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'mTvCname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvShowAllText = Utils.findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'mTvShowAllText'", TextView.class);
  }

  /**
   * Can run once per binding. The holder is taken into a local before target is nulled, so the
   * fields can still be cleared, and a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuAllNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the holder no longer references the
    // row's views.
    target.mIconUnread = null;
    target.mTvRemindType = null;
    target.mTvClassInfo = null;
    target.mIvOrgLogo = null;
    target.mTvContent = null;
    target.mTvCname = null;
    target.mTvTime = null;
    target.mTvShowAllText = null;
  }
}

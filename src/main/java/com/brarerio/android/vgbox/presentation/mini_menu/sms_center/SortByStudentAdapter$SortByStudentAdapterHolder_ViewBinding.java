/*
 * Connects a SortByStudentAdapterHolder to the eight child views of its row layout and later lets
 * them go. The constructor fills the holder's fields from the given root view, and unbind clears
 * them, so unbind has to come after construction and only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class SortByStudentAdapter$SortByStudentAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a second unbind call is
   * caught.
   */
  private SortByStudentAdapter.SortByStudentAdapterHolder target;

  @UiThread
  public SortByStudentAdapter$SortByStudentAdapterHolder_ViewBinding(
      SortByStudentAdapter.SortByStudentAdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has a different type, so
    // the holder never ends up with a missing view.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    // The divider is looked up as a plain View because the adapter only changes its visibility.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortByStudentAdapter.SortByStudentAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvStuName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvClassName = null;
    target.mTvMsgCount = null;
    target.mVDivider = null;
  }
}

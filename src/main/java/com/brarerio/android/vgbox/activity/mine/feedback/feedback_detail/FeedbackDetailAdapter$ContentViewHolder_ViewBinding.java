/*
 * Puts a content row's views into the fields of its FeedbackDetailAdapter.ContentViewHolder, and
 * later releases them. The constructor looks up each view by id in the inflated row and stores it
 * in the matching holder field. unbind then drops the holder and nulls those fields, so each
 * binding can be unbound only once.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ImageRecyclerView;

public class FeedbackDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private FeedbackDetailAdapter.ContentViewHolder target;

  @UiThread
  public FeedbackDetailAdapter$ContentViewHolder_ViewBinding(
      FeedbackDetailAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Fails when the row lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", ImageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailAdapter.ContentViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPhone = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imageRecyclerView = null;
  }
}

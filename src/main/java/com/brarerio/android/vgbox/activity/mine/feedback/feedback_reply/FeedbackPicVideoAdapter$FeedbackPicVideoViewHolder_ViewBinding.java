/*
 * Looks up the holder's image and delete views in the inflated item view, assigns them to the
 * holder's fields, and clears them again on unbind. The constructor must run before the holder's
 * bindItem touches those fields.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FeedbackPicVideoAdapter$FeedbackPicVideoViewHolder_ViewBinding implements Unbinder {
  private FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder target;

  @UiThread
  public FeedbackPicVideoAdapter$FeedbackPicVideoViewHolder_ViewBinding(FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackPicVideoAdapter.FeedbackPicVideoViewHolder target = this.target;
    // unbind sets target to null the first time, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.ivDel = null;
  }
}

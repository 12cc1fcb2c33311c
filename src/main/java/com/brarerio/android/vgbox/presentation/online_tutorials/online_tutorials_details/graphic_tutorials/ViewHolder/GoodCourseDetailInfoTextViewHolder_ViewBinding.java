/*
 * Binds the single text field of GoodCourseDetailInfoTextViewHolder to the view with id
 * tv_content, and releases it on unbind.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class GoodCourseDetailInfoTextViewHolder_ViewBinding implements Unbinder {
  private GoodCourseDetailInfoTextViewHolder target;

  @UiThread
  public GoodCourseDetailInfoTextViewHolder_ViewBinding(GoodCourseDetailInfoTextViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the source lacks tv_content or that view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseDetailInfoTextViewHolder target = this.target;
    // Unbind may run only once; the target reference is dropped before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

/*
 * Connects a NextFollowTimeAdapter.ViewHolder to the text view and tick image of its row layout,
 * and fails at construction if either id is missing; unbind releases both references.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.next_follow_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NextFollowTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NextFollowTimeAdapter.ViewHolder target;

  @UiThread
  public NextFollowTimeAdapter$ViewHolder_ViewBinding(NextFollowTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvContent'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextFollowTimeAdapter.ViewHolder target = this.target;
    // A second call to unbind throws rather than passing silently, because target is set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivTick = null;
  }
}

/*
 * Fills the name, label and selection-icon fields of a TeaListAdapter.ViewHolder from a row view.
 * unbind nulls them and throws on a second call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaListAdapter.ViewHolder target;

  @UiThread
  public TeaListAdapter$ViewHolder_ViewBinding(TeaListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks the id or the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvJob = null;
    target.imgSelect = null;
  }
}

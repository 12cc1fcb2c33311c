/*
 * Fills the seven view fields of a TeachersListAdapter.ViewHolder from one row view, and clears
 * them again later. The constructor looks up each view by id and casts it to the field's type.
 * unbind sets every field back to null and may be called only once per binding.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.tea_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeachersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeachersListAdapter.ViewHolder target;

  @UiThread
  public TeachersListAdapter$ViewHolder_ViewBinding(TeachersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is of another type; the
    // quoted string names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTagManager = Utils.findRequiredViewAsType(source, R.id.tv_tag_manager, "field 'tvTagManager'", TextView.class);
    // tvPhone is filled from the view with id tv_last_login.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.imgCansee = Utils.findRequiredViewAsType(source, R.id.img_item_class_teacher_list_cansee, "field 'imgCansee'", ImageView.class);
    target.rl_teacher_all = Utils.findRequiredViewAsType(source, R.id.rl_class_teacher_all, "field 'rl_teacher_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachersListAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTagManager = null;
    target.tvPhone = null;
    target.imgArrow = null;
    target.imgCansee = null;
    target.rl_teacher_all = null;
  }
}

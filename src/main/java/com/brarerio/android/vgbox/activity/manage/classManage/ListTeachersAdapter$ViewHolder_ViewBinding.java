/*
 * Fills the seven child-view fields of one teacher row in ListTeachersAdapter.ViewHolder and nulls
 * them again on unbind. Each lookup throws if its id is missing from the row, and the typed
 * lookups also throw if the view has the wrong class. No click listeners are attached here; the
 * adapter sets the row listener itself. Because of that, unbind only has to clear the target
 * fields, and a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ListTeachersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder stays set until unbind; unbind clears it and treats a null holder as already
   * unbound.
   */
  private ListTeachersAdapter.ViewHolder target;

  @UiThread
  public ListTeachersAdapter$ViewHolder_ViewBinding(ListTeachersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // The divider is kept as a plain View because it is only shown or hidden and never needs a
    // cast.
    target.lineDevider = Utils.findRequiredView(source, R.id.line_devider, "field 'lineDevider'");
    target.imgCansee = Utils.findRequiredViewAsType(source, R.id.img_item_class_teacher_list_cansee, "field 'imgCansee'", ImageView.class);
    // The whole row layout is bound so that the adapter can attach the tap that opens the action
    // dialog.
    target.rl_teacher_all = Utils.findRequiredViewAsType(source, R.id.rl_class_teacher_all, "field 'rl_teacher_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTeachersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.imgArrow = null;
    target.lineDevider = null;
    target.imgCansee = null;
    target.rl_teacher_all = null;
  }
}

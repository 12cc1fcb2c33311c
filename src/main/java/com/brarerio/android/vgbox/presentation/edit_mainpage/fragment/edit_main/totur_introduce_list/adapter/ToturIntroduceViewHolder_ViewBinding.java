/*
 * Finds each row view by resource id inside the item view and stores it in the holder's fields,
 * then clears them in unbind. Lookups run in field order, and the first missing id or wrong type
 * throws, leaving later fields unset.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class ToturIntroduceViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ToturIntroduceViewHolder target;

  /**
   * The source is the row's inflated item view. The holder's constructor uses relAll and imgDelete
   * right after its base constructor, so the views must be bound by then.
   */
  @UiThread
  public ToturIntroduceViewHolder_ViewBinding(ToturIntroduceViewHolder target, View source) {
    this.target = target;

    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", CircleImageView.class);
    target.toturName = Utils.findRequiredViewAsType(source, R.id.totur_name, "field 'toturName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.relUsername = Utils.findRequiredViewAsType(source, R.id.rel_username, "field 'relUsername'", RelativeLayout.class);
    target.tvSeniorityTop = Utils.findRequiredViewAsType(source, R.id.tv_seniority_top, "field 'tvSeniorityTop'", TextView.class);
    target.tvSeniorityInfo = Utils.findRequiredViewAsType(source, R.id.tv_seniority_info, "field 'tvSeniorityInfo'", TextView.class);
    target.tvSelIntroduceTop = Utils.findRequiredViewAsType(source, R.id.tv_sel_introduce_top, "field 'tvSelIntroduceTop'", TextView.class);
    target.tvSelIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.tv_sel_introduce_info, "field 'tvSelIntroduceInfo'", TextView.class);
    target.llMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'llMoveico'", LinearLayout.class);
    // viewBottom is a plain View, so no cast is checked for it.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToturIntroduceViewHolder target = this.target;
    // Throws on a repeat call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to its row views. Using them after unbind
    // throws a NullPointerException.
    target.userLogo = null;
    target.toturName = null;
    target.tvType = null;
    target.imgDelete = null;
    target.relUsername = null;
    target.tvSeniorityTop = null;
    target.tvSeniorityInfo = null;
    target.tvSelIntroduceTop = null;
    target.tvSelIntroduceInfo = null;
    target.llMoveico = null;
    target.viewBottom = null;
    target.relAll = null;
  }
}

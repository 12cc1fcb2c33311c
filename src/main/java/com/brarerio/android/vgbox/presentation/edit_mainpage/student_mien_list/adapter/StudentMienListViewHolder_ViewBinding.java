/*
 * Assigns StudentMienListViewHolder's twelve view fields from the views with matching ids in an
 * inflated student card, and clears them in unbind.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter;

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

public class StudentMienListViewHolder_ViewBinding implements Unbinder {
  private StudentMienListViewHolder target;

  @UiThread
  public StudentMienListViewHolder_ViewBinding(StudentMienListViewHolder target, View source) {
    this.target = target;

    // A lookup throws when the id is absent or the view's class does not match, naming the field
    // in the message.
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", CircleImageView.class);
    target.toturName = Utils.findRequiredViewAsType(source, R.id.totur_name, "field 'toturName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.relUsername = Utils.findRequiredViewAsType(source, R.id.rel_username, "field 'relUsername'", RelativeLayout.class);
    target.tvStudylongTop = Utils.findRequiredViewAsType(source, R.id.tv_studylong_top, "field 'tvStudylongTop'", TextView.class);
    target.tvStudylongInfo = Utils.findRequiredViewAsType(source, R.id.tv_studylong_info, "field 'tvStudylongInfo'", TextView.class);
    target.tvStudentDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_student_detail_top, "field 'tvStudentDetailTop'", TextView.class);
    target.tvStudentDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_detail_info, "field 'tvStudentDetailInfo'", TextView.class);
    target.llMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'llMoveico'", LinearLayout.class);
    // viewBottom is declared as a plain View, so it is found without any type check.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMienListViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the card's views after unbinding.
    // Holder code that runs after this would find null views.
    target.userLogo = null;
    target.toturName = null;
    target.tvAge = null;
    target.imgDelete = null;
    target.relUsername = null;
    target.tvStudylongTop = null;
    target.tvStudylongInfo = null;
    target.tvStudentDetailTop = null;
    target.tvStudentDetailInfo = null;
    target.llMoveico = null;
    target.viewBottom = null;
    target.relAll = null;
  }
}

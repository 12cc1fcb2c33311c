/*
 * Connects each field of StudentsListAdapter.ViewHolder to its view in the item layout by id, and
 * clears those fields again on unbind. The findRequiredView calls throw if an id is absent from
 * the inflated layout, and the description string names the field in that error. The typed
 * variants cast each view to the class declared for its field. unbind releases the holder and then
 * nulls every field it set.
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
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class StudentsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind, which also marks the bindings as
   * cleared.
   */
  private StudentsListAdapter.ViewHolder target;

  @UiThread
  public StudentsListAdapter$ViewHolder_ViewBinding(StudentsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundCornerImageView.class);
    target.tvStuNickname = Utils.findRequiredViewAsType(source, R.id.tv_stu_nickname, "field 'tvStuNickname'", TextView.class);
    target.tvStuComment = Utils.findRequiredViewAsType(source, R.id.tv_stu_comment, "field 'tvStuComment'", TextView.class);
    target.tvStuSex = Utils.findRequiredViewAsType(source, R.id.tv_stu_sex, "field 'tvStuSex'", TextView.class);
    target.tvStuAge = Utils.findRequiredViewAsType(source, R.id.tv_stu_age, "field 'tvStuAge'", TextView.class);
    target.tvStuPhone = Utils.findRequiredViewAsType(source, R.id.tv_stu_phone, "field 'tvStuPhone'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // Bound as a TextView to match the field's declared type in the holder.
    target.imgQuitClass = Utils.findRequiredViewAsType(source, R.id.img_studentlist_quitclass, "field 'imgQuitClass'", TextView.class);
    // line1 and line2 are plain View dividers, so they are looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.tvPunchcardNum = Utils.findRequiredViewAsType(source, R.id.tv_punch_card, "field 'tvPunchcardNum'", TextView.class);
    target.tvPunchcardTime = Utils.findRequiredViewAsType(source, R.id.tv_punch_card_time, "field 'tvPunchcardTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsListAdapter.ViewHolder target = this.target;
    // unbind may run only once. The target is nulled before the fields, so a second call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvStuNickname = null;
    target.tvStuComment = null;
    target.tvStuSex = null;
    target.tvStuAge = null;
    target.tvStuPhone = null;
    target.imgArrow = null;
    target.imgQuitClass = null;
    target.line1 = null;
    target.line2 = null;
    target.checkBox = null;
    target.body = null;
    target.tvPunchcardNum = null;
    target.tvPunchcardTime = null;
  }
}

/*
 * Wires each view of a student list row into a ListStudentsAdapter.ViewHolder and later clears
 * those references. The constructor looks up every view under the row's root by resource id and
 * casts it to the field's type. unbind then nulls the same fields and throws on a second call. The
 * two methods mirror each other field for field, so a field added to one must be added to the
 * other.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class ListStudentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ListStudentsAdapter.ViewHolder target;

  @UiThread
  public ListStudentsAdapter$ViewHolder_ViewBinding(ListStudentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundCornerImageView.class);
    target.tvStuNickname = Utils.findRequiredViewAsType(source, R.id.tv_stu_nickname, "field 'tvStuNickname'", TextView.class);
    target.tvStuComment = Utils.findRequiredViewAsType(source, R.id.tv_stu_comment, "field 'tvStuComment'", TextView.class);
    target.tvStuSex = Utils.findRequiredViewAsType(source, R.id.tv_stu_sex, "field 'tvStuSex'", TextView.class);
    target.tvStuAge = Utils.findRequiredViewAsType(source, R.id.tv_stu_age, "field 'tvStuAge'", TextView.class);
    target.tvStuPhone = Utils.findRequiredViewAsType(source, R.id.tv_stu_phone, "field 'tvStuPhone'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.imgQuitClass = Utils.findRequiredViewAsType(source, R.id.img_studentlist_quitclass, "field 'imgQuitClass'", TextView.class);
    // line1, line2 and view_12 are fetched without a cast because their fields are plain View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.view_12 = Utils.findRequiredView(source, R.id.view_12, "field 'view_12'");
    target.tvPunchcardNum = Utils.findRequiredViewAsType(source, R.id.tv_punch_card, "field 'tvPunchcardNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListStudentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call hits the check above and throws
    // instead of nulling the fields again.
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
    target.view_12 = null;
    target.tvPunchcardNum = null;
  }
}

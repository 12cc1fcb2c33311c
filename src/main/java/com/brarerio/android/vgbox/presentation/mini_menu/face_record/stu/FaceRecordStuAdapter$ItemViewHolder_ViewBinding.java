/*
 * Fills each row holder's view fields from one inflated row view and wires the student-name text
 * to the holder's onClick; unbind reverses both. ItemViewHolder's constructor builds it through
 * ButterKnife.bind, once per created holder rather than once per bound position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FaceRecordStuAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FaceRecordStuAdapter.ItemViewHolder target;

  private View tvStuNameView;

  @UiThread
  public FaceRecordStuAdapter$ItemViewHolder_ViewBinding(final FaceRecordStuAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_item_face_record_stu_date, "field 'llDate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_stu_day, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_stu_week, "field 'tvWeek'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_face_record_stu_avatar, "field 'ivAvatar'", ImageView.class);
    // The name view is both a field and a click target, so it is looked up once as a plain View
    // and kept for unbind. It is then cast to TextView, and a wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tv_item_face_record_stu_stu_name, "field 'tvStuName' and method 'onClick'");
    target.tvStuName = Utils.castView(view, R.id.tv_item_face_record_stu_stu_name, "field 'tvStuName'", TextView.class);
    tvStuNameView = view;
    // Taps arriving in quick succession are filtered before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_stu_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_stu_time, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_stu_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecordStuAdapter.ItemViewHolder target = this.target;
    // Clearing twice throws, so each binding supports a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDate = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.ivAvatar = null;
    target.tvStuName = null;
    target.tvOrgName = null;
    target.tvTime = null;
    target.tvDuration = null;

    // Detaching the listener drops its reference to the holder.
    tvStuNameView.setOnClickListener(null);
    tvStuNameView = null;
  }
}

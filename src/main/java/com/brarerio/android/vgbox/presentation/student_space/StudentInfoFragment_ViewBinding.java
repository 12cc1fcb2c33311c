/*
 * Connects a student-info fragment to the views in its layout and takes them apart again. The
 * constructor finds each required view under the source view and stores it in a field of the
 * fragment. Four of those views also get debounced click listeners, and each listener forwards the
 * clicked view to the fragment's onViewClicked. The unbind method may run only once after
 * construction. It clears every fragment field, detaches the four listeners and forgets the
 * target, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. Null here means the bindings are already cleared, and
   * unbind tests for exactly that.
   */
  private StudentInfoFragment target;

  /**
   * The clickable views are kept separately so that unbind can remove their listeners after the
   * fragment fields have been nulled.
   */
  private View rlIdPhotoClickView;

  private View tvAgeClickView;

  private View tvGenderClickView;

  private View tvDeleteClickView;

  @UiThread
  public StudentInfoFragment_ViewBinding(final StudentInfoFragment target, View source) {
    this.target = target;

    View view;
    // The local view is assigned inside the call so the same object can be cast for the field and
    // then given a listener. The description string only labels the lookup if it fails.
    target.rlIdPhoto = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_id_photo, "field 'rlIdPhoto' and method 'onViewClicked'"), R.id.rl_id_photo, "field 'rlIdPhoto'", RelativeLayout.class);
    rlIdPhotoClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use the combined find-and-cast helper, and no reference to them
    // is kept outside the fragment.
    target.imgIdPhoto = Utils.findRequiredViewAsType(source, R.id.img_id_photo, "field 'imgIdPhoto'", ImageView.class);
    target.tvAge = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'"), R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGender = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'"), R.id.tv_gender, "field 'tvGender'", TextView.class);
    tvGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSerialNum = Utils.findRequiredViewAsType(source, R.id.et_serial_num, "field 'etSerialNum'", EditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.etphonenum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etphonenum'", EditText.class);
    target.tvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'tvImgHint'", TextView.class);
    target.tvDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'"), R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tvBottomHint'", TextView.class);
    // The tvPhone field is filled from the tv_last_login id, not from an id matching its name.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoFragment target = this.target;
    // Reading the field into a local first lets the null check reject a second unbind before
    // anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlIdPhoto = null;
    target.imgIdPhoto = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvClassName = null;
    target.etName = null;
    target.etSerialNum = null;
    target.etComment = null;
    target.etphonenum = null;
    target.tvImgHint = null;
    target.tvDelete = null;
    target.tvBottomHint = null;
    target.tvPhone = null;

    // Removing the listeners stops the views from holding anonymous classes that still point at
    // the fragment.
    rlIdPhotoClickView.setOnClickListener(null);
    rlIdPhotoClickView = null;
    tvAgeClickView.setOnClickListener(null);
    tvAgeClickView = null;
    tvGenderClickView.setOnClickListener(null);
    tvGenderClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}

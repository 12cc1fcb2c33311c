/*
 * Connects an add-student screen's layout to its fragment using Butter Knife: the constructor
 * looks up twelve views by id inside the given source view and stores them in the fragment's
 * fields. Six of those views also get a click listener that forwards to the fragment's
 * onViewClicked. unbind reverses this by clearing the fragment's fields and detaching the
 * listeners, and it may be called only once after construction.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddStudentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddStudentFragment target;

  /**
   * These six fields keep their own reference to each clickable view, so unbind can still remove
   * the listeners after it has nulled the fragment's fields.
   */
  private View viewTvClassName;

  private View viewTvGender;

  private View viewTvAge;

  private View viewTvParentPhone;

  private View viewTvImport;

  private View viewRlIdPhoto;

  @UiThread
  public AddStudentFragment_ViewBinding(final AddStudentFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps, so the uncast view can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    viewTvClassName = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled; each of the six listeners passes the clicked view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Input fields without a click handler are found and cast in a single call.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSerialNum = Utils.findRequiredViewAsType(source, R.id.et_serial_num, "field 'etSerialNum'", EditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.ckAdd = Utils.findRequiredViewAsType(source, R.id.ck_add, "field 'ckAdd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_parent_phone, "field 'tvParentPhone' and method 'onViewClicked'");
    target.tvParentPhone = Utils.castView(view, R.id.tv_parent_phone, "field 'tvParentPhone'", TextView.class);
    viewTvParentPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    viewTvImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_photo, "field 'rlIdPhoto' and method 'onViewClicked'");
    target.rlIdPhoto = Utils.castView(view, R.id.rl_id_photo, "field 'rlIdPhoto'", RelativeLayout.class);
    viewRlIdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgIdPhoto = Utils.findRequiredViewAsType(source, R.id.img_id_photo, "field 'imgIdPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStudentFragment target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above, even if a step below
    // throws.
    this.target = null;

    target.tvClassName = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.tvGender = null;
    target.tvAge = null;
    target.etSerialNum = null;
    target.etComment = null;
    target.ckAdd = null;
    target.tvParentPhone = null;
    target.tvImport = null;
    target.rlIdPhoto = null;
    target.imgIdPhoto = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    viewTvClassName.setOnClickListener(null);
    viewTvClassName = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvParentPhone.setOnClickListener(null);
    viewTvParentPhone = null;
    viewTvImport.setOnClickListener(null);
    viewTvImport = null;
    viewRlIdPhoto.setOnClickListener(null);
    viewRlIdPhoto = null;
  }
}

/*
 * Connects an AddStudentActivity to its form layout. The constructor resolves each required view
 * by id, casts it to the expected widget type and stores it in the activity's field. Seven views
 * are clickable: back, save, class name, gender, age, parent phone and the ID-photo row. Each gets
 * a debounced listener that forwards the tapped view to the one onViewClicked method, and this
 * object keeps those seven so it can detach them later. The text inputs, checkbox and photo image
 * are bound without listeners. unbind nulls everything and works only once.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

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

public class AddStudentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, so a repeated unbind throws.
   */
  private AddStudentActivity target;

  private View viewImgBack;

  private View viewTvSave;

  private View viewTvClassName;

  private View viewTvGender;

  private View viewTvAge;

  private View viewTvParentPhone;

  private View viewRlIdPhoto;

  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    // Binds from the decor view, so this overload needs the content view set beforehand; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if img_back is
    // absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener suppresses extra clicks in the same frame, so a double tap forwards
    // once. The same onViewClicked also receives the clicks from the other six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The class name, gender and age are TextViews with click handlers rather than EditTexts.
    // Their values are therefore chosen through whatever onViewClicked opens rather than typed in.
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    viewTvClassName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name and phone inputs need no listener, so only the field is assigned and no reference
    // is kept for unbind.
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
    // If ck_add is not a CheckBox, the type check throws at bind time instead of causing a
    // ClassCastException later.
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
    // The click target is the RelativeLayout row; the image inside it, bound below, has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_id_photo, "field 'rlIdPhoto' and method 'onViewClicked'");
    target.rlIdPhoto = Utils.castView(view, R.id.rl_id_photo, "field 'rlIdPhoto'", RelativeLayout.class);
    viewRlIdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. Any missing id above stops the constructor, leaving the fields after it
    // unassigned.
    target.imgIdPhoto = Utils.findRequiredViewAsType(source, R.id.img_id_photo, "field 'imgIdPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStudentActivity target = this.target;
    // The check is on a local copy, taken before the field is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, 13 in total, so the activity keeps no
    // view references after unbind.
    target.imgBack = null;
    target.tvSave = null;
    target.tvClassName = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.tvGender = null;
    target.tvAge = null;
    target.etSerialNum = null;
    target.etComment = null;
    target.ckAdd = null;
    target.tvParentPhone = null;
    target.rlIdPhoto = null;
    target.imgIdPhoto = null;

    // Removes each of the seven listeners through this object's own references, because the
    // activity's fields were cleared above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvClassName.setOnClickListener(null);
    viewTvClassName = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvParentPhone.setOnClickListener(null);
    viewTvParentPhone = null;
    viewRlIdPhoto.setOnClickListener(null);
    viewRlIdPhoto = null;
  }
}

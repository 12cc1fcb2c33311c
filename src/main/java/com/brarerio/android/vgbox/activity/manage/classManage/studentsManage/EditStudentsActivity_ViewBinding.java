/*
 * Connects an EditStudentsActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up each view by resource id and stores it in one of the activity's fields.
 * Six of the views (back, ID photo, age, gender, save and delete) get a click listener that calls
 * the activity's single onViewClicked(View), so that method must tell the views apart by the view
 * it receives. unbind() reverses all of this exactly once: it empties the activity's fields and
 * removes the six listeners.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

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

public class EditStudentsActivity_ViewBinding implements Unbinder {
  private EditStudentsActivity target;

  /**
   * Clickable views are also kept here because unbind() empties the activity's fields before it
   * removes listeners, and it needs these references to reach the views.
   */
  private View viewImgBack;

  private View viewRlIdPhoto;

  private View viewTvAge;

  private View viewTvGender;

  private View viewTvSave;

  private View viewTvDelete;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's content view must
   * already be set, or the first required lookup throws.
   */
  @UiThread
  public EditStudentsActivity_ViewBinding(EditStudentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStudentsActivity_ViewBinding(final EditStudentsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no view with this id; the quoted text names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
    // castView also throws if the view is not an ImageView, so a layout type change fails here
    // rather than later.
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores a click that comes while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need no separate reference; findRequiredViewAsType does the
    // lookup and the type check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSerialNum = Utils.findRequiredViewAsType(source, R.id.et_serial_num, "field 'etSerialNum'", EditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.etphonenum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etphonenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'tvImgHint'", TextView.class);
    // Delete shares onViewClicked with save and the rest, so the handler chooses what to do by the
    // view it is given.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tvBottomHint'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStudentsActivity target = this.target;
    // A second call to unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding reads as unbound from this point on.
    this.target = null;

    target.imgback = null;
    target.title = null;
    target.rlIdPhoto = null;
    target.imgIdPhoto = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvClassName = null;
    target.etName = null;
    target.etSerialNum = null;
    target.etComment = null;
    target.etphonenum = null;
    target.tvSave = null;
    target.tvImgHint = null;
    target.tvDelete = null;
    target.tvBottomHint = null;
    target.tvPhone = null;

    // Removing each listener drops the anonymous listener's reference to the activity; nulling the
    // field then releases the view itself.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlIdPhoto.setOnClickListener(null);
    viewRlIdPhoto = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}

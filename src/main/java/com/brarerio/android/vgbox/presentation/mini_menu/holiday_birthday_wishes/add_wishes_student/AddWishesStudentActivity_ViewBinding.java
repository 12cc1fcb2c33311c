/*
 * Wires the views of the add-student screen to fields of AddWishesStudentActivity, routes every
 * clickable row, the checkbox icon, the add button and the close icon to the activity's single
 * onViewClicked(View) handler, and resolves one gray color. The constructor must run once on the
 * UI thread after the layout is set, and unbind() may run only once: it clears the activity's view
 * fields and detaches each listener, and a second call throws. The viewXxx fields exist so
 * unbind() can reach each clicked view, including the close icon, which has no activity field.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddWishesStudentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here is how a repeated unbind() is detected.
   */
  private AddWishesStudentActivity target;

  private View viewRlBirthday;

  private View viewRlGender;

  private View viewRlClass;

  private View viewIvCkSendMsg;

  private View viewIvClose;

  private View viewTvBtnAdd;

  @UiThread
  public AddWishesStudentActivity_ViewBinding(AddWishesStudentActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWishesStudentActivity_ViewBinding(final AddWishesStudentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvBirthdayStarMark = Utils.findRequiredViewAsType(source, R.id.tv_birthday_star_mark, "field 'tvBirthdayStarMark'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // Looked up untyped first because the same view is stored in a field, kept for unbind(), and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    // The debouncing listener drops a rapid second tap, and all six listeners forward to the same
    // method, so onViewClicked must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onViewClicked'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    viewRlClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_send_msg, "field 'ivCkSendMsg' and method 'onViewClicked'");
    target.ivCkSendMsg = Utils.castView(view, R.id.iv_ck_send_msg, "field 'ivCkSendMsg'", ImageView.class);
    viewIvCkSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only as a field, without a listener; its id differs in form from the field name, so a
    // layout rename must keep rl_birthday_send_msg.
    target.rlSendMsg = Utils.findRequiredViewAsType(source, R.id.rl_birthday_send_msg, "field 'rlSendMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_add, "field 'tvBtnAdd' and method 'onViewClicked'");
    target.tvBtnAdd = Utils.castView(view, R.id.tv_btn_add, "field 'tvBtnAdd'", TextView.class);
    viewTvBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon gets only a listener and no activity field, so viewIvClose is the only
    // reference unbind() has to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    // ContextCompat resolves the color resource in a way that works across API levels; the value
    // is stored once at bind time.
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWishesStudentActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so the activity no longer holds views after unbinding.
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvBirthdayStarMark = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvClass = null;
    target.rlClass = null;
    target.ivCkSendMsg = null;
    target.rlSendMsg = null;
    target.tvBtnAdd = null;

    // Removing each listener drops the anonymous classes that capture target, so the views stop
    // pointing back to the activity.
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlClass.setOnClickListener(null);
    viewRlClass = null;
    viewIvCkSendMsg.setOnClickListener(null);
    viewIvCkSendMsg = null;
    viewTvBtnAdd.setOnClickListener(null);
    viewTvBtnAdd = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}

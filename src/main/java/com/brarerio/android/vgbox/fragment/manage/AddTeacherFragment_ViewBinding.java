/*
 * Connects the add-teacher form's views to an AddTeacherFragment and later releases them. The
 * constructor looks up each view by id under the given root and stores it in the fragment's
 * fields. It also gives six of the views a click forwarder that calls the fragment's single
 * onClick with the tapped view. unbind reverses both steps. The fragment's view fields are usable
 * only between construction and unbind, and unbind may run only once.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddTeacherFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private AddTeacherFragment target;

  /**
   * Each of these six fields holds one clickable view so that unbind can detach its listener. None
   * of them is read anywhere else.
   */
  private View view2131298303;

  private View view2131298441;

  private View view2131298207;

  private View view2131299689;

  private View view2131297326;

  private View view2131299494;

  @UiThread
  public AddTeacherFragment_ViewBinding(final AddTeacherFragment target, View source) {
    this.target = target;

    // Holds each clickable view between its untyped lookup and its cast into the typed fragment
    // field.
    View view;
    // The quoted text only names the field in the failure raised when a required view is absent or
    // has the wrong type.
    target.etSerialNum = Utils.findRequiredViewAsType(source, R.id.et_serial_num, "field 'etSerialNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // Clickable views are looked up untyped, then cast, so one View object can fill the fragment
    // field and also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_class_name, "field 'llClassName' and method 'onClick'");
    target.llClassName = Utils.castView(view, R.id.ll_class_name, "field 'llClassName'", LinearLayout.class);
    view2131298303 = view;
    // All six handlers call the same target.onClick, so the fragment must tell the views apart by
    // the view passed in. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    view2131298441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // Stored as a plain View, so no cast or type check is applied to the view2 id.
    target.line2 = Utils.findRequiredView(source, R.id.view2, "field 'line2'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_photo, "field 'rlIdPhoto' and method 'onClick'");
    target.rlIdPhoto = Utils.castView(view, R.id.rl_id_photo, "field 'rlIdPhoto'", RelativeLayout.class);
    view2131299689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgIdPhoto = Utils.findRequiredViewAsType(source, R.id.img_id_photo, "field 'imgIdPhoto'", ImageView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_foreign, "field 'imgForeign' and method 'onClick'");
    target.imgForeign = Utils.castView(view, R.id.img_foreign, "field 'imgForeign'", ImageView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAuthority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'mTvAuthority'", TextView.class);
    // rl_authority has no fragment field. It is looked up only to attach the click forwarder, so
    // view2131299494 is its only reference here.
    view = Utils.findRequiredView(source, R.id.rl_authority, "method 'onClick'");
    view2131299494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that the guard above trips on every later call.
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops referencing these views.
    target.etSerialNum = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.tvClassName = null;
    target.llClassName = null;
    target.tvGender = null;
    target.llGender = null;
    target.tvAge = null;
    target.llAge = null;
    target.etComment = null;
    target.tvCommentCount = null;
    target.line2 = null;
    target.tvHint = null;
    target.rlIdPhoto = null;
    target.imgIdPhoto = null;
    target.etJob = null;
    target.imgForeign = null;
    target.mTvAuthority = null;

    // Removing each listener breaks the chain from view to anonymous listener to fragment. The
    // stored view is dropped after that.
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131299689.setOnClickListener(null);
    view2131299689 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131299494.setOnClickListener(null);
    view2131299494 = null;
  }
}

/*
 * Binds the course create/edit activity's views into its fields and sends their clicks back to it,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under a root
 * view and casts it to the field's declared type. For five of these views it also installs a
 * debouncing listener that forwards to the single onViewClicked method. Those five views are kept
 * in this object so unbind can detach their listeners later. unbind may be called once only; after
 * it runs, every bound field on the activity is null.
 */
package com.brarerio.android.vgbox.activity.course.coursetemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateNewOrEditCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already released.
   */
  private CreateNewOrEditCourseActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can clear that
   * listener. This includes tv_commit, which has no field on the activity.
   */
  private View imgBackView;
  private View llClassFlgView;
  private View llTeachTypeView;
  private View llChargeModeView;
  private View tvCommitView;

  @UiThread
  public CreateNewOrEditCourseActivity_ViewBinding(CreateNewOrEditCourseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewOrEditCourseActivity_ViewBinding(final CreateNewOrEditCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imageBak' and method 'onViewClicked'");
    target.imageBak = Utils.castView(view, R.id.img_back, "field 'imageBak'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call this same method, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step, and throws if the view is missing or is
    // not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_flg, "field 'llClassFlg' and method 'onViewClicked'");
    target.llClassFlg = Utils.castView(view, R.id.ll_class_flg, "field 'llClassFlg'", LinearLayout.class);
    llClassFlgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassFlg = Utils.findRequiredViewAsType(source, R.id.tv_class_flg, "field 'tvClassFlg'", TextView.class);
    target.ivCourseTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivCourseTypeArrow'", ImageView.class);
    target.etClassCuurseName = Utils.findRequiredViewAsType(source, R.id.et_class_cuurse_name, "field 'etClassCuurseName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_teach_type, "field 'llTeachType' and method 'onViewClicked'");
    target.llTeachType = Utils.castView(view, R.id.ll_teach_type, "field 'llTeachType'", LinearLayout.class);
    llTeachTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeachMode = Utils.findRequiredViewAsType(source, R.id.tv_teach_mode, "field 'tvTeachMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge_mode, "field 'llChargeMode' and method 'onViewClicked'");
    target.llChargeMode = Utils.castView(view, R.id.ll_charge_mode, "field 'llChargeMode'", LinearLayout.class);
    llChargeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChargeMode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'tvChargeMode'", TextView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.etColler = Utils.findRequiredViewAsType(source, R.id.et_coller, "field 'etColler'", EditText.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    // This view is bound only for its click. No activity field holds it, so the local reference
    // stored next is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewOrEditCourseActivity target = this.target;
    // A second call to unbind fails here rather than dereferencing listener views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else is what lets the check above catch a repeat call.
    this.target = null;

    target.imageBak = null;
    target.title = null;
    target.tvSave = null;
    target.llClassFlg = null;
    target.tvClassFlg = null;
    target.ivCourseTypeArrow = null;
    target.etClassCuurseName = null;
    target.llTeachType = null;
    target.tvTeachMode = null;
    target.llChargeMode = null;
    target.tvChargeMode = null;
    target.etTime = null;
    target.etColler = null;
    target.tvTimeType = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // which would otherwise stay reachable from the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llClassFlgView.setOnClickListener(null);
    llClassFlgView = null;
    llTeachTypeView.setOnClickListener(null);
    llTeachTypeView = null;
    llChargeModeView.setOnClickListener(null);
    llChargeModeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}

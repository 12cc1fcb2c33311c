/*
 * Binds ToturDetailActivity's view fields from its layout, wires three of those views to the
 * activity's onViewClicked handler, and releases them again on unbind. Binding looks up each id in
 * the source view, casts the view to the field's type and stores it on the activity. The three
 * clickable views are also kept here so unbind can detach their listeners. Each lookup throws if
 * its id is absent, so binding must follow setting the activity's content, and unbind may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;

public class ToturDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from binding until unbind, and unbind reads null here as a sign of a second call.
   */
  private ToturDetailActivity target;

  /**
   * The clickable views are held here so unbind can still reach them after the activity's fields
   * are nulled.
   */
  private View imgUserLogoView;

  private View llSelfDetailView;

  private View tvDeleteView;

  @UiThread
  public ToturDetailActivity_ViewBinding(ToturDetailActivity target) {
    // The window's decor view is the search root, so every id bound below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToturDetailActivity_ViewBinding(final ToturDetailActivity target, View source) {
    this.target = target;

    // view is reused for the three clickable lookups, which need the plain View for the listener
    // and the cast View for the field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view has a different type.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.img_userLogo, "field 'imgUserLogo' and method 'onViewClicked'");
    target.imgUserLogo = Utils.castView(view, R.id.img_userLogo, "field 'imgUserLogo'", ImageView.class);
    imgUserLogoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three clickable views call the same
    // onViewClicked and pass the clicked view, so the activity tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'tvNamePoint'", TextView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.tvJobPoint = Utils.findRequiredViewAsType(source, R.id.tv_job_point, "field 'tvJobPoint'", TextView.class);
    target.tvJobTop = Utils.findRequiredViewAsType(source, R.id.tv_job_top, "field 'tvJobTop'", TextView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.llJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    target.tvSeniorityPoint = Utils.findRequiredViewAsType(source, R.id.tv_seniority_point, "field 'tvSeniorityPoint'", TextView.class);
    target.tvSeniorityTop = Utils.findRequiredViewAsType(source, R.id.tv_seniority_top, "field 'tvSeniorityTop'", TextView.class);
    target.etSeniority = Utils.findRequiredViewAsType(source, R.id.et_seniority, "field 'etSeniority'", EditText.class);
    target.llSeniority = Utils.findRequiredViewAsType(source, R.id.ll_seniority, "field 'llSeniority'", LinearLayout.class);
    target.tvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'tvSelfDetailPoint'", TextView.class);
    target.tvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'tvSelfDetailTop'", TextView.class);
    target.etSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'etSelfDetail'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_selfDetail, "field 'llSelfDetail' and method 'onViewClicked'");
    target.llSelfDetail = Utils.castView(view, R.id.ll_selfDetail, "field 'llSelfDetail'", RelativeLayout.class);
    llSelfDetailView = view;
    // Same debounced handler as the logo image, set on the whole layout around the detail text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The delete text also goes through the shared handler, not a separate delete method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView without a type keeps viewBottom as a plain View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvTeacherImages = Utils.findRequiredViewAsType(source, R.id.rv_teacher_images, "field 'rvTeacherImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToturDetailActivity target = this.target;
    // A second unbind fails fast instead of working on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbind, and any
    // later use of them gives a NullPointerException.
    target.topOrgBar = null;
    target.imgUserLogo = null;
    target.tvNamePoint = null;
    target.tvNameTop = null;
    target.etUsername = null;
    target.llUserName = null;
    target.tvJobPoint = null;
    target.tvJobTop = null;
    target.etJob = null;
    target.llJob = null;
    target.tvSeniorityPoint = null;
    target.tvSeniorityTop = null;
    target.etSeniority = null;
    target.llSeniority = null;
    target.tvSelfDetailPoint = null;
    target.tvSelfDetailTop = null;
    target.etSelfDetail = null;
    target.llSelfDetail = null;
    target.tvDelete = null;
    target.viewBottom = null;
    target.relAll = null;
    target.llBottom = null;
    target.rvTeacherImages = null;

    // Listeners are removed through the saved views because the activity fields were nulled above
    // and can no longer reach them.
    imgUserLogoView.setOnClickListener(null);
    imgUserLogoView = null;
    llSelfDetailView.setOnClickListener(null);
    llSelfDetailView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}

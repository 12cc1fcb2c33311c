/*
 * Binds the views of BaseSpaceActivity's layout to its fields and click handlers, and undoes that
 * binding later. The constructor looks up each required view by id, stores it on the activity, and
 * gives six of the views a debounced click listener that calls the activity's single onViewClicked
 * method. Those six views are also kept here so unbind can detach their listeners. unbind must run
 * at most once, after construction, and leaves every bound activity field null.
 */
package com.brarerio.android.vgbox.activity.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CustomLayout;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class BaseSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first and uses it to detect a second call.
   */
  private BaseSpaceActivity target;

  /**
   * This field and the five like it hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View viewImgBack;

  private View viewImgHead;

  private View viewPriseLayout;

  private View viewLeftTv;

  private View viewRightTv;

  private View viewImgEdit;

  @UiThread
  public BaseSpaceActivity_ViewBinding(BaseSpaceActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSpaceActivity_ViewBinding(final BaseSpaceActivity target, View source) {
    // Stored before any lookup; if a lookup throws partway, the fields set so far stay on the
    // activity.
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; the found view is also left in the local variable for the listener step.
    target.imgBack = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'"), R.id.img_back, "field 'imgBack'", ImageView.class);
    this.viewImgBack = view;
    // Butter Knife's debouncing listener drops another click on any debounced view until the main
    // thread handles its next posted task, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so the activity must tell the views apart, for
        // example by v's id.
        target.onViewClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topMiddle = Utils.findRequiredViewAsType(source, R.id.top_middle, "field 'topMiddle'", TextView.class);
    target.imgHead = Utils.castView(view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'"), R.id.img_head, "field 'imgHead'", RoundImageViewEdge.class);
    this.viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.age_layout, "field 'ageLayout'", LinearLayout.class);
    target.imgAge = Utils.findRequiredViewAsType(source, R.id.img_age, "field 'imgAge'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.priseLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.prise_layout, "field 'priseLayout' and method 'onViewClicked'"), R.id.prise_layout, "field 'priseLayout'", RelativeLayout.class);
    this.viewPriseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgPrise = Utils.findRequiredViewAsType(source, R.id.img_prise, "field 'imgPrise'", ImageView.class);
    target.tvPrise = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'tvPrise'", TextView.class);
    target.releationLayout = Utils.findRequiredViewAsType(source, R.id.releation_layout, "field 'releationLayout'", FrameLayout.class);
    // The field name and the layout id differ here and on several lines below; the id decides
    // which view is bound.
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_industyorlabel, "field 'tvRelation'", TextView.class);
    // No type is given, so this and the other plain findRequiredView fields receive a View of any
    // class.
    target.mViewPersonal = Utils.findRequiredView(source, R.id.view_personal, "field 'mViewPersonal'");
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_relationoryear, "field 'tvInterest'", TextView.class);
    target.linearLayout_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info_layout, "field 'linearLayout_teacher'", FrameLayout.class);
    target.tvlab = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'tvlab'", TextView.class);
    target.mViewTeacher = Utils.findRequiredView(source, R.id.view_teacher, "field 'mViewTeacher'");
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_teach_career_length, "field 'tvYear'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.leftTv = Utils.castView(view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'"), R.id.left_tv, "field 'leftTv'", TextView.class);
    this.viewLeftTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightTv = Utils.castView(view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'"), R.id.right_tv, "field 'rightTv'", TextView.class);
    this.viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.ll_background = Utils.findRequiredViewAsType(source, R.id.cl_background, "field 'll_background'", CustomLayout.class);
    target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", CustomLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    // img_edit gets a click listener but no activity field, so only this binding keeps its
    // reference.
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onViewClicked'");
    this.viewImgEdit = view;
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
    BaseSpaceActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the now-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the activity's fields stops it from holding its views after unbind.
    target.imgBack = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.topMiddle = null;
    target.imgHead = null;
    target.tvName = null;
    target.ageLayout = null;
    target.imgAge = null;
    target.tvAge = null;
    target.addressLayout = null;
    target.tvAddress = null;
    target.priseLayout = null;
    target.imgPrise = null;
    target.tvPrise = null;
    target.releationLayout = null;
    target.tvRelation = null;
    target.mViewPersonal = null;
    target.tvInterest = null;
    target.linearLayout_teacher = null;
    target.tvlab = null;
    target.mViewTeacher = null;
    target.tvYear = null;
    target.tvIntro = null;
    target.leftTv = null;
    target.rightTv = null;
    target.leftLine = null;
    target.rightLine = null;
    target.ll_background = null;
    target.idStickynavlayoutTopview = null;
    target.viewPager = null;

    // The listeners capture the activity, so leaving them attached would keep it reachable through
    // the views.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewPriseLayout.setOnClickListener(null);
    viewPriseLayout = null;
    viewLeftTv.setOnClickListener(null);
    viewLeftTv = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
  }
}

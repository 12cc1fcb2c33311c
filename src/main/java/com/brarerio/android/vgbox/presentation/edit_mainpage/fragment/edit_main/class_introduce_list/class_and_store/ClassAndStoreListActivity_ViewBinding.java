/*
 * Connects ClassAndStoreListActivity to its layout. The constructor looks up each required view by
 * id, casts it into the activity's fields, attaches click listeners that all forward to
 * onViewClicked, and resolves the two tab colors. The four clickable views are also kept here so
 * that unbind can detach their listeners after nulling the activity's fields. Binding must come
 * before any use of those fields, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassAndStoreListActivity_ViewBinding implements Unbinder {
  private ClassAndStoreListActivity target;

  /**
   * Held so unbind can clear their click listeners after the activity's own fields are nulled.
   */
  private View viewImgBack;
  private View viewTvClass;
  private View viewTvShip;
  private View viewTvAdd;

  @UiThread
  public ClassAndStoreListActivity_ViewBinding(ClassAndStoreListActivity target) {
    // Uses the window's decor view as the lookup root, so each bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAndStoreListActivity_ViewBinding(final ClassAndStoreListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // missing layout id shows up at bind time rather than as a null later on.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which helps
    // keep a double tap on tv_add from opening two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    viewTvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view_class is looked up again for viewArray below, so mViewClass and viewArray[0] refer to
    // the same view.
    target.mViewClass = Utils.findRequiredView(source, R.id.view_class, "field 'mViewClass'");
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", RelativeLayout.class);
    target.mVTabRecommendRedDot = Utils.findRequiredView(source, R.id.v_tab_recommend_red_dot, "field 'mVTabRecommendRedDot'");
    view = Utils.findRequiredView(source, R.id.tv_ship, "field 'mTvShip' and method 'onViewClicked'");
    target.mTvShip = Utils.castView(view, R.id.tv_ship, "field 'mTvShip'", TextView.class);
    viewTvShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewOrg = Utils.findRequiredView(source, R.id.view_org, "field 'mViewOrg'");
    target.mLlOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'mLlOrg'", RelativeLayout.class);
    target.mLlCenterPoint = Utils.findRequiredViewAsType(source, R.id.ll_centerPoint, "field 'mLlCenterPoint'", LinearLayout.class);
    target.mTvShipPosit = Utils.findRequiredViewAsType(source, R.id.tv_ship_posit, "field 'mTvShipPosit'", TextView.class);
    target.mViewRedShip = Utils.findRequiredView(source, R.id.view_red_ship, "field 'mViewRedShip'");
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Order matters here: index 0 must be view_class and index 1 view_org, to match the activity's
    // page-change callback.
    target.viewArray = Utils.arrayOf(Utils.findRequiredView(source, R.id.view_class, "field 'viewArray'"), Utils.findRequiredView(source, R.id.view_org, "field 'viewArray'"));
    Context context = source.getContext();
    // Both colors are read from resources through the source view's context and stored on the
    // activity as plain ints.
    target.boldBlackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
    target.noBoldBlackColor = ContextCompat.getColor(context, R.color.oder_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAndStoreListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvClass = null;
    target.mViewClass = null;
    target.mLlClass = null;
    target.mVTabRecommendRedDot = null;
    target.mTvShip = null;
    target.mViewOrg = null;
    target.mLlOrg = null;
    target.mLlCenterPoint = null;
    target.mTvShipPosit = null;
    target.mViewRedShip = null;
    target.mLlTop = null;
    target.mTvAdd = null;
    target.mRlTop = null;
    target.mViewpager = null;
    target.viewArray = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so these
    // views no longer keep it reachable through them.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvClass.setOnClickListener(null);
    viewTvClass = null;
    viewTvShip.setOnClickListener(null);
    viewTvShip = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}

/*
 * Connects OrgCheckWorkAttendActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it, and gives the close button and the four tab headers a debouncing listener that
 * forwards to the activity's onClick. It keeps its own references to those five clickable views so
 * unbind can detach their listeners. unbind clears every field and listener and may run only once
 * per instance.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgCheckWorkAttendActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private OrgCheckWorkAttendActivity target;

  /**
   * The five view fields hold the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131297751;

  private View view2131299527;

  private View view2131299524;

  private View view2131299523;

  private View view2131299528;

  @UiThread
  public OrgCheckWorkAttendActivity_ViewBinding(OrgCheckWorkAttendActivity target) {
    // Binds against the window's decor view so the lookup covers the whole content, which requires
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgCheckWorkAttendActivity_ViewBinding(final OrgCheckWorkAttendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131297751 = view;
    // DebouncingOnClickListener drops clicks arriving while an earlier one is still being handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvByStu = Utils.findRequiredViewAsType(source, R.id.tv_by_stu, "field 'mTvByStu'", TextView.class);
    target.mTvByStuNum = Utils.findRequiredViewAsType(source, R.id.tv_by_stu_num, "field 'mTvByStuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_stu, "field 'mRlByStu' and method 'onClick'");
    target.mRlByStu = Utils.castView(view, R.id.rl_by_stu, "field 'mRlByStu'", RelativeLayout.class);
    view2131299527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvByDateTxt = Utils.findRequiredViewAsType(source, R.id.tv_by_date_txt, "field 'mTvByDateTxt'", TextView.class);
    target.mTvByDateNum = Utils.findRequiredViewAsType(source, R.id.tv_by_date_num, "field 'mTvByDateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_date, "field 'mRlByDate' and method 'onClick'");
    target.mRlByDate = Utils.castView(view, R.id.rl_by_date, "field 'mRlByDate'", RelativeLayout.class);
    view2131299524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvByClassTxt = Utils.findRequiredViewAsType(source, R.id.tv_by_class_txt, "field 'mTvByClassTxt'", TextView.class);
    target.mTvByClassNum = Utils.findRequiredViewAsType(source, R.id.tv_by_class_num, "field 'mTvByClassNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_class, "field 'mRlByClass' and method 'onClick'");
    target.mRlByClass = Utils.castView(view, R.id.rl_by_class, "field 'mRlByClass'", RelativeLayout.class);
    view2131299523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvByTeaTxt = Utils.findRequiredViewAsType(source, R.id.tv_by_tea_txt, "field 'mTvByTeaTxt'", TextView.class);
    target.mTvByTeaNum = Utils.findRequiredViewAsType(source, R.id.tv_by_tea_num, "field 'mTvByTeaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_tea, "field 'mRlByTea' and method 'onClick'");
    target.mRlByTea = Utils.castView(view, R.id.rl_by_tea, "field 'mRlByTea'", RelativeLayout.class);
    view2131299528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCheckWorkAttendActivity target = this.target;
    // A second call throws, so each instance must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the views.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvByStu = null;
    target.mTvByStuNum = null;
    target.mRlByStu = null;
    target.mTvByDateTxt = null;
    target.mTvByDateNum = null;
    target.mRlByDate = null;
    target.mTvByClassTxt = null;
    target.mTvByClassNum = null;
    target.mRlByClass = null;
    target.mTvByTeaTxt = null;
    target.mTvByTeaNum = null;
    target.mRlByTea = null;
    target.mViewPager = null;

    // Listeners are removed through the saved references since the activity's fields are already
    // null at this point.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131299527.setOnClickListener(null);
    view2131299527 = null;
    view2131299524.setOnClickListener(null);
    view2131299524 = null;
    view2131299523.setOnClickListener(null);
    view2131299523 = null;
    view2131299528.setOnClickListener(null);
    view2131299528 = null;
  }
}

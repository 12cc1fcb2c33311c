/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and routes
 * clicks on the three tab layouts to its onClick method. The constructor does every lookup and
 * keeps the three clickable views so that unbind can detach their listeners. unbind then clears
 * every bound field, leaving the fragment's view fields null until it is bound again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttencanceRecFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private AttencanceRecFragment target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View rlByStuView;
  private View rlByClassView;
  private View rlByTeaView;

  @UiThread
  public AttencanceRecFragment_ViewBinding(final AttencanceRecFragment fragment, View source) {
    target = fragment;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or has the wrong
    // type, so the layout must contain all of these ids.
    fragment.mTvByStu = Utils.findRequiredViewAsType(source, R.id.tv_by_stu, "field 'mTvByStu'", TextView.class);
    fragment.mTvByStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvByStuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_stu, "field 'mRlByStu' and method 'onClick'");
    fragment.mRlByStu = Utils.castView(view, R.id.rl_by_stu, "field 'mRlByStu'", RelativeLayout.class);
    rlByStuView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to onClick,
    // whose switch on the view id picks the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.mTvByClass = Utils.findRequiredViewAsType(source, R.id.tv_by_class, "field 'mTvByClass'", TextView.class);
    fragment.mTvByClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvByClassNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_by_class, "field 'mRlByClass' and method 'onClick'");
    fragment.mRlByClass = Utils.castView(view, R.id.rl_by_class, "field 'mRlByClass'", RelativeLayout.class);
    rlByClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_by_tea, "field 'mRlByTea' and method 'onClick'");
    fragment.mRlByTea = Utils.castView(view, R.id.rl_by_tea, "field 'mRlByTea'", RelativeLayout.class);
    rlByTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.mTvByTeasNum = Utils.findRequiredViewAsType(source, R.id.tv_tea_num, "field 'mTvByTeasNum'", TextView.class);
    fragment.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttencanceRecFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvByStu = null;
    target.mTvByStuNum = null;
    target.mRlByStu = null;
    target.mTvByClass = null;
    target.mTvByClassNum = null;
    target.mRlByClass = null;
    target.mRlByTea = null;
    target.mTvByTeasNum = null;
    target.mLlTab = null;
    target.mViewPager = null;

    // Removing the listeners stops clicks on released views from reaching the fragment after its
    // fields have been set to null.
    rlByStuView.setOnClickListener(null);
    rlByStuView = null;
    rlByClassView.setOnClickListener(null);
    rlByClassView = null;
    rlByTeaView.setOnClickListener(null);
    rlByTeaView = null;
  }
}

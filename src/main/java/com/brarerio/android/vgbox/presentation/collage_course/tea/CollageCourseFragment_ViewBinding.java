/*
 * Binds a fragment's layout to it: it looks up each required view under the source view, stores it
 * in the fragment's fields, attaches click handlers and resolves six text colors from resources.
 * The constructor must run with the inflated layout before the fragment touches those fields.
 * unbind reverses the wiring once, clearing the fields and removing the listeners, and may not be
 * called twice.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyNotSlideViewPager;

public class CollageCourseFragment_ViewBinding implements Unbinder {
  private CollageCourseFragment target;

  /**
   * Kept only so unbind can remove their listeners; ll_group_status has no field on the fragment,
   * so this is the only reference to it.
   */
  private View groupDetailView;
  private View personDetailView;
  private View groupStatusView;

  @UiThread
  public CollageCourseFragment_ViewBinding(final CollageCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the binding in that error.
    target.mRlSelectGroup = Utils.findRequiredViewAsType(source, R.id.rl_select_group_list, "field 'mRlSelectGroup'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_group_detail, "field 'mTvGroupDetail' and method 'onViewClicked'");
    target.mTvGroupDetail = Utils.castView(view, R.id.tv_group_detail, "field 'mTvGroupDetail'", TextView.class);
    groupDetailView = view;
    // The debouncing listener drops clicks that arrive before the previous one is handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, which must tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_detail, "field 'mTvPersonDetail' and method 'onViewClicked'");
    target.mTvPersonDetail = Utils.castView(view, R.id.tv_person_detail, "field 'mTvPersonDetail'", TextView.class);
    personDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectGroup = Utils.findRequiredViewAsType(source, R.id.tv_select_group, "field 'mTvSelectGroup'", TextView.class);
    target.mTvUnHandle = Utils.findRequiredViewAsType(source, R.id.tv_un_handle, "field 'mTvUnHandle'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mNotSlideViewPager = Utils.findRequiredViewAsType(source, R.id.no_slide_viewpager, "field 'mNotSlideViewPager'", MyNotSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_group_status, "method 'onViewClicked'");
    groupStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colors are read once here, from the source view's context, and are not refreshed later.
    Context context = source.getContext();
    target.blueTextColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackTextColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.greenTextColor = ContextCompat.getColor(context, R.color.weilai_color_117);
    target.orangeTextColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.redTextColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.grayTextColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageCourseFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlSelectGroup = null;
    target.mTvGroupDetail = null;
    target.mTvPersonDetail = null;
    target.mTvSelectGroup = null;
    target.mTvUnHandle = null;
    target.mIvArrow = null;
    target.mNotSlideViewPager = null;

    // Removing the listeners releases the anonymous handlers, which capture the fragment.
    groupDetailView.setOnClickListener(null);
    groupDetailView = null;
    personDetailView.setOnClickListener(null);
    personDetailView = null;
    groupStatusView.setOnClickListener(null);
    groupStatusView = null;
  }
}

/*
 * Binds SignPayFragment's annotated view fields to views found by id in the inflated layout and
 * routes clicks on the filter row to onViewClicked. The constructor fills every field; unbind
 * clears them and the click listener, and may run only once.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SignPayFragment_ViewBinding implements Unbinder {
  private SignPayFragment target;

  /**
   * Keeps the filter row so unbind can remove its click listener.
   */
  private View view2131298762;

  @UiThread
  public SignPayFragment_ViewBinding(final SignPayFragment fragment, View source) {
    target = fragment;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must match.
    fragment.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.mRvSignUpUsersInfo = Utils.findRequiredViewAsType(source, R.id.rv_sign_up_users_info, "field 'mRvSignUpUsersInfo'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_sign_pay_list, "field 'mLlSelectType' and method 'onViewClicked'");
    fragment.mLlSelectType = Utils.castView(view, R.id.ll_select_sign_pay_list, "field 'mLlSelectType'", LinearLayout.class);
    view2131298762 = view;
    // ButterKnife's debouncing listener ignores a repeat click arriving in quick succession, so a
    // double tap does not toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    fragment.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    fragment.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
    fragment.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPayFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's refreshLayout null checks skip UI work
    // after the view is gone.
    target.mTvSignUpCount = null;
    target.refreshLayout = null;
    target.mRvSignUpUsersInfo = null;
    target.mLlSelectType = null;
    target.mTvSelectType = null;
    target.mIvArrow = null;
    target.mEmptyView = null;
    target.mVDivider = null;

    view2131298762.setOnClickListener(null);
    view2131298762 = null;
  }
}

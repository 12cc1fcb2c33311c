/*
 * Connects SelectRemindByStuFragment's annotated fields to the views in its inflated layout and
 * sends clicks on four of those views to its onClick. The constructor looks up each id, casts the
 * view to the field's type and assigns it to the fragment. The four clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls every bound field on the fragment and
 * may run only once.
 */
package com.brarerio.android.vgbox.presentation.remind_select.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SelectRemindByStuFragment_ViewBinding implements Unbinder {
  private SelectRemindByStuFragment target;

  /**
   * The clickable views kept for unbind, bound in this order: ll_select_class, ck_all, tv_all and
   * rl_send.
   */
  private View view2131298749;

  private View view2131296518;

  private View view2131300677;

  private View view2131299934;

  @UiThread
  public SelectRemindByStuFragment_ViewBinding(final SelectRemindByStuFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_class, "field 'mLlSelectClass' and method 'onClick'");
    target.mLlSelectClass = Utils.castView(view, R.id.ll_select_class, "field 'mLlSelectClass'", LinearLayout.class);
    view2131298749 = view;
    // Each listener forwards to the fragment's single onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view2131300677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'mRlSend' and method 'onClick'");
    target.mRlSend = Utils.castView(view, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
    view2131299934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRemindByStuFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mLlSelectClass = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mRlPb = null;
    target.mImgNoContent = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;
    target.mRlSend = null;
    target.mLlBottom = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer hold it.
    view2131298749.setOnClickListener(null);
    view2131298749 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131300677.setOnClickListener(null);
    view2131300677 = null;
    view2131299934.setOnClickListener(null);
    view2131299934 = null;
  }
}

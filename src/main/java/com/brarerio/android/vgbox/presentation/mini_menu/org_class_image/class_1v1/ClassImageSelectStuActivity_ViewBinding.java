/*
 * Binds the student-selection activity's layout views to its fields and sends clicks on four of
 * those views to the activity's `onClick`, then undoes all of it in `unbind`. The one-argument
 * constructor searches the whole window by passing the decor view as the root. Every lookup is
 * required, so a missing id or a view of the wrong type fails during construction, with the quoted
 * field description in the message. The four clickable views are also kept in this object so that
 * `unbind` can remove their listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

public class ClassImageSelectStuActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until `unbind`. A null value marks the bindings as already cleared.
   */
  private ClassImageSelectStuActivity target;

  /**
   * Kept only so that `unbind` can detach the click listener set on this view.
   */
  private View ivFinishView;
  private View ckAllView;
  @UiThread
  public ClassImageSelectStuActivity_ViewBinding(ClassImageSelectStuActivity target) {
    // Passing the decor view as the search root means ids are looked up across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  private View tvAllView;
  private View tvConfirmView;
  @UiThread
  public ClassImageSelectStuActivity_ViewBinding(final ClassImageSelectStuActivity target,
      View source) {
    this.target = target;

    // Looks up the view by id and casts it to the given type. The quoted string names the field in
    // the error if the view is absent.
    target.mLlRealStuLayout = Utils.findRequiredViewAsType(source, R.id.ll_real_stu_layout, "field 'mLlRealStuLayout'", LinearLayout.class);
    View view;
    // The view is found once and then used for three things: it is cast into the field, stored for
    // `unbind`, and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing one to
    // `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share `target.onClick`, so that method must tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_stu_list, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    ckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTotalHint = Utils.findRequiredViewAsType(source, R.id.ll_total_hint, "field 'mLlTotalHint'", LinearLayout.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_stu_layout, "field 'mFlBottom'", TopShadowLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mFlSelectStuContainer = Utils.findRequiredViewAsType(source, R.id.fl_select_stu_container, "field 'mFlSelectStuContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassImageSelectStuActivity target = this.target;
    // A second call to `unbind` throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mLlRealStuLayout = null;
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mPb = null;
    target.mRlPb = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mLlTotalHint = null;
    target.mTvSelectCount = null;
    target.mTvConfirm = null;
    target.mRlSend = null;
    target.mFlBottom = null;
    target.mEmptyView = null;
    target.mFlSelectStuContainer = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ckAllView.setOnClickListener(null);
    ckAllView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

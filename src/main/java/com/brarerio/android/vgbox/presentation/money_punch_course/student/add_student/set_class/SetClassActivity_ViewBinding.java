/*
 * Binds SetClassActivity's @BindView fields and routes taps on the skip, confirm, sort and back
 * views to onViewClicked, as ButterKnife.bind(this) in onCreate expects. The one-argument
 * constructor searches the activity window's decor view; the two-argument one does the lookups and
 * fails if a required view is missing or of the wrong type. Each clickable view is kept in a field
 * so that unbind can detach its listener. unbind also clears the activity's bound fields and can
 * run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SetClassActivity_ViewBinding implements Unbinder {
  private SetClassActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131302570;

  private View view2131296436;

  private View view2131302772;

  private View view2131297246;

  @UiThread
  public SetClassActivity_ViewBinding(SetClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetClassActivity_ViewBinding(final SetClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // One lookup serves two purposes here: the view fills mTvNoChoose and also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvNoChoose' and method 'onViewClicked'");
    target.mTvNoChoose = Utils.castView(view, R.id.tv_save, "field 'mTvNoChoose'", TextView.class);
    view2131302570 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, so one
    // quick double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view2131302772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The back view gets a click listener but no activity field, so it is kept only in
    // view2131297246.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetClassActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNoChoose = null;
    target.mBtnTopBarRight = null;
    target.mEtSearch = null;
    target.mTvSort = null;
    target.mRlTopBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // The listeners are removed before the view references are dropped, so no bound view still
    // calls into the released activity.
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131302772.setOnClickListener(null);
    view2131302772 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}

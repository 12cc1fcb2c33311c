/*
 * Binds the views of a NewsVisitorFragment layout into the fragment's fields and sends clicks to
 * its onViewClicked. The constructor looks up each id under the given root view and casts it where
 * a typed field needs that. It also attaches a debounced click listener to four views and keeps
 * those views in its own fields. unbind reverses this by nulling the fragment's fields and
 * detaching the listeners, and it can succeed only once per binding.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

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

/**
 * Holds the target fragment until unbind; a null target marks the binding as already cleared.
 */
public class NewsVisitorFragment_ViewBinding implements Unbinder {
  private NewsVisitorFragment target;

  /**
   * These four View fields keep the clickable views so unbind can remove their listeners; two of
   * those views have no field on the fragment.
   */
  private View view2131299474;

  private View view2131298016;

  private View view2131300875;

  private View view2131299475;

  @UiThread
  public NewsVisitorFragment_ViewBinding(final NewsVisitorFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted text names the field in that error.
    target.rlFragment = Utils.findRequiredViewAsType(source, R.id.rl_fragment, "field 'rlFragment'", RelativeLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tvNewsCount'", TextView.class);
    target.tvAllNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_news_title, "field 'tvAllNewsTitle'", TextView.class);
    target.tvAllNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_all_news_count, "field 'tvAllNewsCount'", TextView.class);
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'newsRecyclerView'", RecyclerView.class);
    // rl_all_news_bar both fills a field and takes clicks, so it is found as a plain View first
    // and then cast for the field, while the plain reference carries the listener.
    view = Utils.findRequiredView(source, R.id.rl_all_news_bar, "field 'rlAllNewsBar' and method 'onViewClicked'");
    target.rlAllNewsBar = Utils.castView(view, R.id.rl_all_news_bar, "field 'rlAllNewsBar'", RelativeLayout.class);
    view2131299474 = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one is
    // handled; all four listeners call the same onViewClicked, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAllNewsLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_news_layout, "field 'llAllNewsLayout'", LinearLayout.class);
    target.rlNewsListLayout = Utils.findRequiredViewAsType(source, R.id.rl_news_list_layout, "field 'rlNewsListLayout'", RelativeLayout.class);
    target.visitorRecyclerView = Utils.findRequiredViewAsType(source, R.id.visitor_recycler_view, "field 'visitorRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
    // underView is only looked up, not cast, because its field is a plain View.
    target.underView = Utils.findRequiredView(source, R.id.view_40_percent, "field 'underView'");
    view = Utils.findRequiredView(source, R.id.iv_visitor_distribution, "field 'imgVisitorDistribution' and method 'onViewClicked'");
    target.imgVisitorDistribution = Utils.castView(view, R.id.iv_visitor_distribution, "field 'imgVisitorDistribution'", ImageView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_cancel and rl_all_news_bar2 only take clicks and fill no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131300875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_news_bar2, "method 'onViewClicked'");
    view2131299475 = view;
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
    NewsVisitorFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields makes the check above fail on any later call.
    this.target = null;

    target.rlFragment = null;
    target.tvNewsTitle = null;
    target.tvNewsCount = null;
    target.tvAllNewsTitle = null;
    target.tvAllNewsCount = null;
    target.newsRecyclerView = null;
    target.rlAllNewsBar = null;
    target.llAllNewsLayout = null;
    target.rlNewsListLayout = null;
    target.visitorRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptyView = null;
    target.underView = null;
    target.imgVisitorDistribution = null;

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // captured.
    view2131299474.setOnClickListener(null);
    view2131299474 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131300875.setOnClickListener(null);
    view2131300875 = null;
    view2131299475.setOnClickListener(null);
    view2131299475 = null;
  }
}

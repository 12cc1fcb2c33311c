/*
 * Binds the visitor home page fragment's views and its one click handler to that fragment's
 * fields, using ButterKnife helpers. The constructor looks up each view in the source view and
 * assigns it to the target. Optional lookups can leave a field null, while required lookups throw
 * if the view is absent. unbind reverses the constructor: it nulls the same fields and detaches
 * the listener, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class HomePageVisitorFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that unbind can reach the fragment's fields; null afterwards marks the
   * binding as cleared.
   */
  private HomePageVisitorFragment target;

  /**
   * Kept only so that unbind can remove the click listener that the constructor set on this view.
   */
  private View viewVisitorDistribution;

  @UiThread
  public HomePageVisitorFragment_ViewBinding(final HomePageVisitorFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageViewEdge.class);
    // Plain findViewById with no type check, so this field is null when the layout lacks the id.
    target.vUnreadPoint = source.findViewById(R.id.v_unread_point);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPnone = Utils.findOptionalViewAsType(source, R.id.tv_last_login, "field 'tvPnone'", TextView.class);
    target.tvRegion = Utils.findOptionalViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvFromClientHint = Utils.findOptionalViewAsType(source, R.id.tv_from_client_hint, "field 'tvFromClientHint'", TextView.class);
    target.tvFromClient = Utils.findOptionalViewAsType(source, R.id.tv_from_client, "field 'tvFromClient'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLatLong = Utils.findOptionalViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", TextView.class);
    target.tvAgencyName = Utils.findOptionalViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvRecordTotal = Utils.findOptionalViewAsType(source, R.id.tv_record_total, "field 'tvRecordTotal'", TextView.class);
    target.rvVisitorsHomePage = Utils.findOptionalViewAsType(source, R.id.rv_visitors_home_page, "field 'rvVisitorsHomePage'", RecyclerView.class);
    // Required lookup; its description string names the click method so that a missing view
    // produces a readable exception message.
    view = Utils.findRequiredView(source, R.id.iv_visitor_distribution, "method 'onViewClicked'");
    target.ivVisitorDistribution = Utils.castView(view, R.id.iv_visitor_distribution, "field 'ivVisitorDistribution'", ImageView.class);
    viewVisitorDistribution = view;
    // The debouncing listener collapses rapid repeated taps so that onViewClicked runs once rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Unlike most lookups here, this one is required, so inflating a layout without tv_no_visitor
    // fails at bind time rather than leaving null.
    target.tvNoVisitor = Utils.findRequiredViewAsType(source, R.id.tv_no_visitor, "field 'tvNoVisitor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageVisitorFragment target = this.target;
    // A second unbind call lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.vUnreadPoint = null;
    target.tvName = null;
    target.tvPnone = null;
    target.tvRegion = null;
    target.tvFromClientHint = null;
    target.tvFromClient = null;
    target.tvTime = null;
    target.tvLatLong = null;
    target.tvAgencyName = null;
    target.tvRecordTotal = null;
    target.rvVisitorsHomePage = null;
    target.ivVisitorDistribution = null;
    target.refreshLayout = null;
    target.tvNoVisitor = null;

    // Removes the listener so the view no longer holds the anonymous listener that references the
    // fragment.
    viewVisitorDistribution.setOnClickListener(null);
    viewVisitorDistribution = null;
  }
}

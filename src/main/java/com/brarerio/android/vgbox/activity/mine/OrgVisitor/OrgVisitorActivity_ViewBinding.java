/*
 * Binds OrgVisitorActivity's header views and pager into its fields and sends clicks on three
 * views to its onViewClicked. One constructor uses the activity's decor view as the root. The
 * other looks up each id, attaches a debounced listener to the clickable views and keeps those
 * views so unbind can detach them. unbind clears the fields and listeners, and it throws if run
 * twice.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgVisitorActivity_ViewBinding implements Unbinder {
  private OrgVisitorActivity target;

  private View view2131297751;

  private View view2131299684;

  private View view2131299770;

  @UiThread
  public OrgVisitorActivity_ViewBinding(OrgVisitorActivity target) {
    // Searching from the decor view covers the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgVisitorActivity_ViewBinding(final OrgVisitorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the quoted field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHomePageVisitor = Utils.findRequiredViewAsType(source, R.id.tv_home_page_visitor, "field 'tvHomePageVisitor'", TextView.class);
    target.underlineHomePageVisitor = Utils.findRequiredView(source, R.id.underline_home_page_visitor, "field 'underlineHomePageVisitor'");
    target.tvNewsVisitor = Utils.findRequiredViewAsType(source, R.id.tv_news_visitor, "field 'tvNewsVisitor'", TextView.class);
    target.underlineNewsVisitor = Utils.findRequiredView(source, R.id.underline_news_visitor, "field 'underlineNewsVisitor'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // iv_finish, rl_home_page_visitor and rl_news_visitor only take clicks, so no activity field
    // is filled; the view is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debounce drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_page_visitor, "method 'onViewClicked'");
    view2131299684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news_visitor, "method 'onViewClicked'");
    view2131299770 = view;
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
    OrgVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvHomePageVisitor = null;
    target.underlineHomePageVisitor = null;
    target.tvNewsVisitor = null;
    target.underlineNewsVisitor = null;
    target.viewPager = null;

    // Detaching the listeners releases the activity that each of them captured.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131299684.setOnClickListener(null);
    view2131299684 = null;
    view2131299770.setOnClickListener(null);
    view2131299770 = null;
  }
}

/*
 * Binds ContactsBookActivity's annotated fields to views found under a root view, and routes
 * clicks on the four clickable views to onViewClicked through debounced listeners. The constructor
 * must run after the layout is set, because every lookup is required and throws if its id is
 * absent. unbind clears the fields and listeners so the activity no longer holds the views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ContactsBookActivity_ViewBinding implements Unbinder {
  private ContactsBookActivity target;

  private View viewRlTopBar;

  private View viewRlScreenBar;

  private View viewIvFinish;

  private View viewTvAddContact;

  @UiThread
  public ContactsBookActivity_ViewBinding(ContactsBookActivity target) {
    // Uses the window's decor view as the search root, which contains the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsBookActivity_ViewBinding(final ContactsBookActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, and kept so
    // unbind can remove their listener.
    view = Utils.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar' and method 'onViewClicked'");
    target.rlTopBar = Utils.castView(view, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    viewRlTopBar = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvClassType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_screen_bar, "field 'rlScreenBar' and method 'onViewClicked'");
    target.rlScreenBar = Utils.castView(view, R.id.rl_screen_bar, "field 'rlScreenBar'", RelativeLayout.class);
    viewRlScreenBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
    // The close and add buttons are click targets without fields, so only their view reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "method 'onViewClicked'");
    viewTvAddContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsBookActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.rlTopBar = null;
    target.tvClassType = null;
    target.rlScreenBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.llRefresh = null;
    target.tvEmptyView = null;

    // Listeners are removed as well, because each one captures the activity.
    viewRlTopBar.setOnClickListener(null);
    viewRlTopBar = null;
    viewRlScreenBar.setOnClickListener(null);
    viewRlScreenBar = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvAddContact.setOnClickListener(null);
    viewTvAddContact = null;
  }
}

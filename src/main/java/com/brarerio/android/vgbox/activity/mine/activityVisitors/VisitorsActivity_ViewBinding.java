/*
 * Binds VisitorsActivity's back image, SmartRefreshLayout, list, header texts and empty-state
 * views into the activity's fields, and forwards taps on the back image to onViewClicked(View).
 * All lookups happen once in the constructor. unbind undoes them by nulling every bound field and
 * detaching the one click listener, and a second call throws.
 */
package com.brarerio.android.vgbox.activity.mine.activityVisitors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class VisitorsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a repeated unbind can be detected.
   */
  private VisitorsActivity target;

  /**
   * Held apart from target.imgBack so the listener can be removed once the activity's field is
   * null.
   */
  private View viewImgBack;

  /**
   * Needs the activity's content already set on its window, since the decor view is the search
   * root.
   */
  @UiThread
  public VisitorsActivity_ViewBinding(VisitorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorsActivity_ViewBinding(final VisitorsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this field and method, if img_back is missing under
    // source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed along even though it is the only click source here.
        target.onViewClicked(v);
      }
    });
    // These lookups throw if an id is absent or if its view is not the stated class, such as
    // SmartRefreshLayout here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The ListView field autolv comes from the id view_pager; only the id and the view's class
    // matter, and the field name appears only in the error text.
    target.autolv = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'autolv'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvsave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvsave'", TextView.class);
    target.tvVisitorZero = Utils.findRequiredViewAsType(source, R.id.tv_visitor_zero, "field 'tvVisitorZero'", TextView.class);
    target.rlNoVisitors = Utils.findRequiredViewAsType(source, R.id.rl_no_visitors, "field 'rlNoVisitors'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsActivity target = this.target;
    // Fails on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.refreshLayout = null;
    target.autolv = null;
    target.title = null;
    target.tvsave = null;
    target.tvVisitorZero = null;
    target.rlNoVisitors = null;

    // Detaching the listener releases the activity that the listener captured.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}

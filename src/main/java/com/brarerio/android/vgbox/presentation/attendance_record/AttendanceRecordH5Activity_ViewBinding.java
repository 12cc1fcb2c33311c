/*
 * Connects AttendanceRecordH5Activity to its layout. It looks up the title text, the WebView and
 * the refresh layout by id, stores them in the activity's fields, and routes clicks on iv_finish
 * to onViewClicked. unbind reverses all of this, and the activity calls it from onDestroy.
 */
package com.brarerio.android.vgbox.presentation.attendance_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttendanceRecordH5Activity_ViewBinding implements Unbinder {
  private AttendanceRecordH5Activity target;

  private View ivFinishView;

  /**
   * With no explicit root, the window's decor view is searched, so setContentView must already
   * have run.
   */
  @UiThread
  public AttendanceRecordH5Activity_ViewBinding(AttendanceRecordH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordH5Activity_ViewBinding(final AttendanceRecordH5Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The first call sets target to null, so a second call throws. Clearing the fields and the click
   * listener lets the views be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;
    target.llRefresh = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}

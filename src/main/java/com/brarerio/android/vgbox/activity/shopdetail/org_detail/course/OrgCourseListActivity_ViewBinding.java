/*
 * ButterKnife binding for OrgCourseListActivity: it looks up the top bar, the list, the empty view
 * and the refresh layout by id and stores them in the activity's fields. unbind clears those
 * fields again and can only be called once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NoDataView;
import com.brarerio.android.vgbox.widget.TopBar;

public class OrgCourseListActivity_ViewBinding implements Unbinder {
  private OrgCourseListActivity target;

  @UiThread
  public OrgCourseListActivity_ViewBinding(OrgCourseListActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgCourseListActivity_ViewBinding(OrgCourseListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field text goes into that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCourseListActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerview = null;
    target.noDataView = null;
    // Nulling the fields drops the activity's references to its views.
    target.rlRefresh = null;
  }
}

/*
 * Finds SearchFaceRecordActivity's annotated views in its layout, assigns them to the activity's
 * fields, and routes clicks on the back, search and clear views to onViewClicked. unbind undoes
 * all of this. Each required lookup throws an exception naming the field or method if the id is
 * absent or the view has the wrong type. The click listeners are ButterKnife's debouncing
 * listeners, so a burst of rapid taps does not reach onViewClicked once per tap.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SearchFaceRecordActivity_ViewBinding implements Unbinder {
  private SearchFaceRecordActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131297914;

  private View view2131297913;

  private View view2131302596;

  @UiThread
  public SearchFaceRecordActivity_ViewBinding(SearchFaceRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFaceRecordActivity_ViewBinding(final SearchFaceRecordActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout_common_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_common_list, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_face_record_search, "field 'etSearch'", EditText.class);
    // The clear icon is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_search_face_record_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_search_face_record_clear, "field 'ivClear'", ImageView.class);
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_face_record_back, "method 'onViewClicked'");
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_face_record_search, "method 'onViewClicked'");
    view2131302596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFaceRecordActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target and every view field drops this object's references to the activity and
    // its views.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.etSearch = null;
    target.ivClear = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131302596.setOnClickListener(null);
    view2131302596 = null;
  }
}

/*
 * Binds the views of the HisListActivity layout to the activity's fields and sends clicks on the
 * back image to the activity's onViewClicked. The two-argument constructor does every lookup from
 * the given root view. The one-argument form uses the activity window's decor view as that root.
 * unbind later clears the fields and the click listener, and may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.createshare.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HisListActivity_ViewBinding implements Unbinder {
  private HisListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view that received it.
   */
  private View imgBackView;

  @UiThread
  public HisListActivity_ViewBinding(HisListActivity target) {
    // Searching from the decor view covers the whole window content, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisListActivity_ViewBinding(final HisListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method so that the error raised for a missing
    // id says what needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no click handling, so each is only found and cast to the declared
    // field type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.hisrecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'hisrecycler'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edSearch'", EditText.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.hisrecycler = null;
    target.edSearch = null;
    target.imgEdit = null;
    target.swipeRefreshLayout = null;
    target.llRefresh = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference is cleared.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

/*
 * Connects PraiseOrCommentActivity's view fields to views found by id under a root view, and
 * routes clicks on the back icon to onViewClicked. The constructor fills every field. unbind()
 * clears the fields and the click listener and can succeed only once.
 */
package com.brarerio.android.vgbox.im.praise_or_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class PraiseOrCommentActivity_ViewBinding implements Unbinder {
  private PraiseOrCommentActivity target;

  private View viewIvFinish;

  @UiThread
  public PraiseOrCommentActivity_ViewBinding(PraiseOrCommentActivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraiseOrCommentActivity_ViewBinding(final PraiseOrCommentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup fail, and the quoted text names the
    // field in the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout_common_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_common_list, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back icon is held both in the activity field and in viewIvFinish, so unbind can still
    // remove its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseOrCommentActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.ivFinish = null;
    target.tvTitle = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}

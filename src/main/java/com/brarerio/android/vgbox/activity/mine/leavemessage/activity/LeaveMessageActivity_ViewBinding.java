/*
 * The constructor expects the activity's layout to be in place, since every lookup throws if its
 * id is missing. Note that the refreshLayout field comes from id smart_refresh_layout. unbind()
 * may run only once: it clears the seven view fields and removes both click listeners, and a
 * repeat call throws.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LeaveMessageActivity's views by id, and the back and edit images' clicks to onViewClicked(v).
 */
public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  /**
   * Held only so unbind() can remove img_back's listener; viewImgEdit plays the same part for
   * img_edit.
   */
  private View viewImgBack;

  private View viewImgEdit;

  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    // The same view both fills imgBack and gets the click listener, so the field and the handler
    // refer to one view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Back and edit share onViewClicked, which has to branch on the view passed to it.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    viewImgEdit = view;
    // Debouncing ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.ltNoMessage = Utils.findRequiredViewAsType(source, R.id.lt_no_message, "field 'ltNoMessage'", LinearLayout.class);
    // The field name differs from the id, so a renamed id must be changed here as well.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvNewDyleaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_dy_leave_msg, "field 'mTvNewDyleaveMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageActivity target = this.target;
    // A repeated unbind stops here instead of failing on the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.imgEdit = null;
    target.listView = null;
    target.ltNoMessage = null;
    target.refreshLayout = null;
    target.mTvNewDyleaveMsg = null;

    // Removing the listeners lets the views drop the anonymous classes that hold the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
  }
}

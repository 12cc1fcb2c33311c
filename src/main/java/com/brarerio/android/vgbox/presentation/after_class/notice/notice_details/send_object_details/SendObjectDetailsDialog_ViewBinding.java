/*
 * Binds SendObjectDetailsDialog's view fields and routes clicks from three views to its
 * onViewClicked, then reverses all of it in unbind. Each required view is found by id under a root
 * view and cast to the type of its field. The three clickable views are also kept in fields here
 * so that their listeners can be removed later. unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.send_object_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SendObjectDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private SendObjectDetailsDialog target;

  /**
   * The three view fields hold the clickable views so their listeners can be removed; of these,
   * only ll_dialog is also stored on the target.
   */
  private View view2131298402;

  private View view2131297684;

  private View view2131299823;

  @UiThread
  public SendObjectDetailsDialog_ViewBinding(SendObjectDetailsDialog target) {
    // Searches the activity's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendObjectDetailsDialog_ViewBinding( final SendObjectDetailsDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    target.mTvReadPeople = Utils.findRequiredViewAsType(source, R.id.tv_read_people, "field 'mTvReadPeople'", TextView.class);
    target.mTvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'mTvUnreadNum'", TextView.class);
    target.mTvUnreadPeople = Utils.findRequiredViewAsType(source, R.id.tv_unread_people, "field 'mTvUnreadPeople'", TextView.class);
    // ll_dialog is both a field and a click source, so it is found once and then cast to the
    // field's type; the cast fails if the layout uses another view class.
    view = Utils.findRequiredView(source, R.id.ll_dialog, "field 'mLlDialog' and method 'onViewClicked'");
    target.mLlDialog = Utils.castView(view, R.id.ll_dialog, "field 'mLlDialog'", LinearLayout.class);
    view2131298402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297684 = view;
    // Each listener filters rapid taps and forwards the tapped view, so onViewClicked can tell the
    // three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parent_layout, "method 'onViewClicked'");
    view2131299823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendObjectDetailsDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvReadNum = null;
    target.mTvReadPeople = null;
    target.mTvUnreadNum = null;
    target.mTvUnreadPeople = null;
    target.mLlDialog = null;

    // Listeners are detached from all three views so that none still references the target after
    // unbinding.
    view2131298402.setOnClickListener(null);
    view2131298402 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131299823.setOnClickListener(null);
    view2131299823 = null;
  }
}

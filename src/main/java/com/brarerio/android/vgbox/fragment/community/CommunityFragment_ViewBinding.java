/*
 * Binds views from a layout root into a CommunityFragment's fields and sends debounced clicks on
 * the share-new-message row to the fragment's onViewClicked. The constructor looks up each view by
 * id and fails if a required view is missing or has the wrong type. It keeps the clicked view so
 * unbind can detach its listener later. unbind clears all bound fields and the listener, and may
 * run only once.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Held separately so unbind can still reach the view and remove its listener after the
   * fragment's fields are nulled.
   */
  private View rlShareNewMessageView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", AutoLoadDataListView.class);
    target.ltNoShare = Utils.findRequiredViewAsType(source, R.id.lt_no_share, "field 'ltNoShare'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.rl_share_new_message, "field 'rlShareNewMessage' and method 'onViewClicked'");
    target.rlShareNewMessage = Utils.castView(view, R.id.rl_share_new_message, "field 'rlShareNewMessage'", RelativeLayout.class);
    rlShareNewMessageView = view;
    // The debouncing listener keeps quick repeat taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ltNoShare = null;
    target.imgHead = null;
    target.tvNewMessage = null;
    target.rlShareNewMessage = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // view would otherwise keep.
    rlShareNewMessageView.setOnClickListener(null);
    rlShareNewMessageView = null;
  }
}

/*
 * Links RenewalNoticeFragmentActivity to its layout. It looks up the title TextView and attaches a
 * click listener to the finish icon that calls onViewClicked. unbind clears both links and throws
 * if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.renewal_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RenewalNoticeFragmentActivity_ViewBinding implements Unbinder {
  private RenewalNoticeFragmentActivity target;

  /**
   * Keeps a reference to the finish icon so that unbind can remove its click listener.
   */
  private View view2131297751;

  @UiThread
  public RenewalNoticeFragmentActivity_ViewBinding(RenewalNoticeFragmentActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalNoticeFragmentActivity_ViewBinding(final RenewalNoticeFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a TextView. The message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalNoticeFragmentActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Clearing the listener drops the last reference this view holds to the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}

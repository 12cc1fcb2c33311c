/*
 * Binds ExchangeFragment's invite text view and its invite-count hint by id. Clicks on the invite
 * view are routed to the fragment's onViewClicked through a debouncing listener. unbind clears
 * both fields and removes that listener, and it works only once.
 */
package com.brarerio.android.vgbox.fragment.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the target is released.
   */
  private View tvInviteView;

  @UiThread
  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    // Debouncing drops repeated clicks that arrive in quick succession, so onViewClicked is not
    // run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvInviteNums = Utils.findRequiredViewAsType(source, R.id.tv_invite_nums_hint, "field 'tvInviteNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvite = null;
    target.tvInviteNums = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}

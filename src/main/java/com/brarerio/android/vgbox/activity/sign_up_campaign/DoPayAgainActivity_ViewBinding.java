/*
 * Binds the views and click handlers of DoPayAgainActivity to a layout, and releases them again.
 * The constructor looks up each required view and casts it into the activity's field. It gives
 * four clickable views a debouncing listener, and each listener forwards to onViewClicked. Those
 * four views are kept so that unbind can detach their listeners. unbind clears the activity fields
 * and the listeners, and it can run only once per binding.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DoPayAgainActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target marks a binding that is already released.
   */
  private DoPayAgainActivity target;

  /**
   * The four clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131297751;

  private View view2131299828;

  private View view2131299829;

  private View view2131298637;

  @UiThread
  public DoPayAgainActivity_ViewBinding(DoPayAgainActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoPayAgainActivity_ViewBinding(final DoPayAgainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. A layout
    // without one of these views therefore fails at bind time, not later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgPayConfirmWx = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_wx, "field 'mImgPayConfirmWx'", ImageView.class);
    target.mImgPayConfirmZfb = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_zfb, "field 'mImgPayConfirmZfb'", ImageView.class);
    target.mTvPayConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_money, "field 'mTvPayConfirmMoney'", TextView.class);
    // This view is both stored in a field and given a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_pay_confrim, "field 'mLlPayConfirm' and method 'onViewClicked'");
    target.mLlPayConfirm = Utils.castView(view, R.id.ll_pay_confrim, "field 'mLlPayConfirm'", LinearLayout.class);
    view2131298637 = view;
    // The debouncing listener ignores clicks that come in quick succession, which keeps a double
    // tap on confirm from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_wx, "field 'mRlPayConfirmWx' and method 'onViewClicked'");
    target.mRlPayConfirmWx = Utils.castView(view, R.id.rl_pay_confirm_wx, "field 'mRlPayConfirmWx'", RelativeLayout.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_zfb, "field 'mRlPayConfirmZfb' and method 'onViewClicked'");
    target.mRlPayConfirmZfb = Utils.castView(view, R.id.rl_pay_confirm_zfb, "field 'mRlPayConfirmZfb'", RelativeLayout.class);
    view2131299829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field; only its view is kept, for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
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
    DoPayAgainActivity target = this.target;
    // A second unbind on the same binding throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgPayConfirmWx = null;
    target.mImgPayConfirmZfb = null;
    target.mTvPayConfirmMoney = null;
    target.mLlPayConfirm = null;
    target.mRlPayConfirmWx = null;
    target.mRlPayConfirmZfb = null;

    // Each listener captures the activity as target, so removing the listeners drops those
    // references.
    view2131298637.setOnClickListener(null);
    view2131298637 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131299829.setOnClickListener(null);
    view2131299829 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}

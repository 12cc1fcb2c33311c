/*
 * Connects PayContinueActivity to its layout. The constructor finds each required view under the
 * given root, casts it into the activity's fields, and routes four views to onViewClicked through
 * debouncing listeners. unbind reverses all of this. The one-argument constructor searches the
 * decor view, so the layout must already be set. unbind can run only once, because it nulls its
 * target and throws on a second call. A missing or wrongly typed view makes a required lookup fail
 * with a message naming the field.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.pay_continue;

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

public class PayContinueActivity_ViewBinding implements Unbinder {
  private PayContinueActivity target;

  /**
   * The four clicked views are kept so that unbind can detach each listener.
   */
  private View view2131298637;

  private View view2131299828;

  private View view2131299829;

  private View view2131297751;

  @UiThread
  public PayContinueActivity_ViewBinding(PayContinueActivity target) {
    // The one-argument form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayContinueActivity_ViewBinding(final PayContinueActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgPayConfirmWx = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_wx, "field 'mImgPayConfirmWx'", ImageView.class);
    target.mImgPayConfirmZfb = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_zfb, "field 'mImgPayConfirmZfb'", ImageView.class);
    target.mTvPayConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_money, "field 'mTvPayConfirmMoney'", TextView.class);
    // The confirm view is both a field and a click target, so it is first found as a plain View,
    // then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_confrim, "field 'mLlPayConfirm' and method 'onViewClicked'");
    target.mLlPayConfirm = Utils.castView(view, R.id.ll_pay_confrim, "field 'mLlPayConfirm'", LinearLayout.class);
    view2131298637 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another handled
    // one, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_wx, "field 'mRlPayConfirmWx' and method 'onViewClicked'");
    target.mRlPayConfirmWx = Utils.castView(view, R.id.rl_pay_confirm_wx, "field 'mRlPayConfirmWx'", RelativeLayout.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_zfb, "field 'mRlPayConfirmZfb' and method 'onViewClicked'");
    target.mRlPayConfirmZfb = Utils.castView(view, R.id.rl_pay_confirm_zfb, "field 'mRlPayConfirmZfb'", RelativeLayout.class);
    view2131299829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon has no field, only a click handler, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayContinueActivity target = this.target;
    // A second unbind throws instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later access to them
    // throws.
    target.mTvTitle = null;
    target.mImgPayConfirmWx = null;
    target.mImgPayConfirmZfb = null;
    target.mTvPayConfirmMoney = null;
    target.mLlPayConfirm = null;
    target.mRlPayConfirmWx = null;
    target.mRlPayConfirmZfb = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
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

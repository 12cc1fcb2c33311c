/*
 * Connects WithDrawAuthSettingActivity's ButterKnife fields and click handler to its layout. The
 * constructor looks up each id in the source view, casts it and stores it in the activity. The
 * eight clickable views get a DebouncingOnClickListener that forwards to onViewClicked, and each
 * of those views is also kept here. unbind clears the activity fields, removes those listeners,
 * and fails if it is called a second time.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WithDrawAuthSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target is how a second unbind is detected.
   */
  private WithDrawAuthSettingActivity target;

  /**
   * These fields keep the clickable views so that unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View viewIvFinish;

  private View viewTvBind;

  private View viewRlSetPwd;

  private View viewRlBindZfb;

  private View viewTvZfbUnbind;

  private View viewTvWxUnbind;

  private View viewRlWx;

  private View viewRlBindWx;

  @UiThread
  public WithDrawAuthSettingActivity_ViewBinding(WithDrawAuthSettingActivity target) {
    // Searches the window decor view, so it only finds the views once setContentView has run,
    // which onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAuthSettingActivity_ViewBinding(final WithDrawAuthSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout;
    // castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, because
    // they have no listener to remove.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChangeHint = Utils.findRequiredViewAsType(source, R.id.tv_bind_hint, "field 'mTvChangeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "field 'mRlSetPwd' and method 'onViewClicked'");
    target.mRlSetPwd = Utils.castView(view, R.id.rl_set_pwd, "field 'mRlSetPwd'", RelativeLayout.class);
    viewRlSetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_zfb, "field 'mRlBindZfb' and method 'onViewClicked'");
    target.mRlBindZfb = Utils.castView(view, R.id.rl_bind_zfb, "field 'mRlBindZfb'", RelativeLayout.class);
    viewRlBindZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvZfbHead = Utils.findRequiredViewAsType(source, R.id.iv_zfb_head, "field 'mIvZfbHead'", ImageView.class);
    target.mTvZfbAccount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'mTvZfbAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zfb_unbind, "field 'mTvZfbUnbind' and method 'onViewClicked'");
    target.mTvZfbUnbind = Utils.castView(view, R.id.tv_zfb_unbind, "field 'mTvZfbUnbind'", TextView.class);
    viewTvZfbUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_zfb only receives a field, while rl_wx below also gets a click listener.
    target.mRlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    target.mIvWxHead = Utils.findRequiredViewAsType(source, R.id.iv_wx_head, "field 'mIvWxHead'", ImageView.class);
    target.mTvWxAccount = Utils.findRequiredViewAsType(source, R.id.tv_wx_account, "field 'mTvWxAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_unbind, "field 'mTvWxUnbind' and method 'onViewClicked'");
    target.mTvWxUnbind = Utils.castView(view, R.id.tv_wx_unbind, "field 'mTvWxUnbind'", TextView.class);
    viewTvWxUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mRlWx' and method 'onViewClicked'");
    target.mRlWx = Utils.castView(view, R.id.rl_wx, "field 'mRlWx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'mRlBindWx' and method 'onViewClicked'");
    target.mRlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'mRlBindWx'", RelativeLayout.class);
    viewRlBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's references and the click listeners so that the activity and its views
   * are no longer held through this object.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithDrawAuthSettingActivity target = this.target;
    // A second call throws rather than working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, including the clickable ones whose views are
    // still held in the view* fields below.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvBind = null;
    target.mTvChangeHint = null;
    target.mRlSetPwd = null;
    target.mRlBindZfb = null;
    target.mIvZfbHead = null;
    target.mTvZfbAccount = null;
    target.mTvZfbUnbind = null;
    target.mRlZfb = null;
    target.mIvWxHead = null;
    target.mTvWxAccount = null;
    target.mTvWxUnbind = null;
    target.mRlWx = null;
    target.mRlBindWx = null;

    // Each listener is removed before its field is dropped; after that the stored view is no
    // longer needed.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewRlSetPwd.setOnClickListener(null);
    viewRlSetPwd = null;
    viewRlBindZfb.setOnClickListener(null);
    viewRlBindZfb = null;
    viewTvZfbUnbind.setOnClickListener(null);
    viewTvZfbUnbind = null;
    viewTvWxUnbind.setOnClickListener(null);
    viewTvWxUnbind = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlBindWx.setOnClickListener(null);
    viewRlBindWx = null;
  }
}

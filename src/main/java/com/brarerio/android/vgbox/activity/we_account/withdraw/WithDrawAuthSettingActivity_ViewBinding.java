/*
 * Connects each bound view field of WithDrawAuthSettingActivity to the view with the matching id
 * under a root view. It also routes clicks on eight of those views to onViewClicked. The
 * constructor does every lookup and listener setup at once. unbind later nulls the activity's
 * fields, detaches the listeners and drops its references, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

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
  private WithDrawAuthSettingActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners.
   */
  private View ivFinishView;

  private View tvBindView;

  private View rlSetPwdView;

  private View rlBindZfbView;

  private View tvZfbUnbindView;

  private View tvWxUnbindView;

  private View rlWxView;

  private View rlBindWxView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. onCreate
   * does this by calling setContentView before ButterKnife.bind.
   */
  @UiThread
  public WithDrawAuthSettingActivity_ViewBinding(WithDrawAuthSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAuthSettingActivity_ViewBinding(final WithDrawAuthSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with this description naming
    // the field and method. castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeat clicks. Each
    // listener forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_bind_hint id is bound to the field mTvChangeHint, whose name differs from the id.
    target.mTvChangeHint = Utils.findRequiredViewAsType(source, R.id.tv_bind_hint, "field 'mTvChangeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "field 'mRlSetPwd' and method 'onViewClicked'");
    target.mRlSetPwd = Utils.castView(view, R.id.rl_set_pwd, "field 'mRlSetPwd'", RelativeLayout.class);
    rlSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_zfb, "field 'mRlBindZfb' and method 'onViewClicked'");
    target.mRlBindZfb = Utils.castView(view, R.id.rl_bind_zfb, "field 'mRlBindZfb'", RelativeLayout.class);
    rlBindZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvZfbHead = Utils.findRequiredViewAsType(source, R.id.iv_zfb_head, "field 'mIvZfbHead'", ImageView.class);
    target.mTvZfbAccount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'mTvZfbAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zfb_unbind, "field 'mTvZfbUnbind' and method 'onViewClicked'");
    target.mTvZfbUnbind = Utils.castView(view, R.id.tv_zfb_unbind, "field 'mTvZfbUnbind'", TextView.class);
    tvZfbUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    target.mIvWxHead = Utils.findRequiredViewAsType(source, R.id.iv_wx_head, "field 'mIvWxHead'", ImageView.class);
    target.mTvWxAccount = Utils.findRequiredViewAsType(source, R.id.tv_wx_account, "field 'mTvWxAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_unbind, "field 'mTvWxUnbind' and method 'onViewClicked'");
    target.mTvWxUnbind = Utils.castView(view, R.id.tv_wx_unbind, "field 'mTvWxUnbind'", TextView.class);
    tvWxUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mRlWx' and method 'onViewClicked'");
    target.mRlWx = Utils.castView(view, R.id.rl_wx, "field 'mRlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'mRlBindWx' and method 'onViewClicked'");
    target.mRlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'mRlBindWx'", RelativeLayout.class);
    rlBindWxView = view;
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
    WithDrawAuthSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running against nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these view fields sees null.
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

    // The anonymous listeners capture the activity, so removing them from the kept views stops
    // those views from holding the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    rlSetPwdView.setOnClickListener(null);
    rlSetPwdView = null;
    rlBindZfbView.setOnClickListener(null);
    rlBindZfbView = null;
    tvZfbUnbindView.setOnClickListener(null);
    tvZfbUnbindView = null;
    tvWxUnbindView.setOnClickListener(null);
    tvWxUnbindView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlBindWxView.setOnClickListener(null);
    rlBindWxView = null;
  }
}

/*
 * Binds the payment-method screen's views into a SelectPaymethodActivity and wires seven of them
 * to the activity's onClick, then undoes all of it in unbind. The constructor looks up each view
 * by id in a source view and writes it straight into the activity's fields, so those fields cannot
 * be private. Clickable views are also kept in this object's own fields so unbind can remove their
 * listeners later. unbind must run at most once, after the views are no longer needed; a second
 * call throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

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

public class SelectPaymethodActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; being null is how unbind detects that bindings were
   * already cleared.
   */
  private SelectPaymethodActivity target;

  /**
   * Each clickable view is stored here as well as in the activity, so unbind can still reach it
   * after the activity's fields have been nulled.
   */
  private View ivFinishView;

  private View tvAddView;

  private View rlStuAccountView;

  private View rlCashView;

  private View rlCardView;

  private View rlZfbView;

  private View rlWechatView;

  @UiThread
  public SelectPaymethodActivity_ViewBinding(SelectPaymethodActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymethodActivity_ViewBinding(final SelectPaymethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the description string when the id is
    // missing, and castView fails when the view is not of the given class, so a layout change that
    // drops or retypes a view breaks here on creation rather than later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // All seven listeners forward to the same target.onClick, so that method has to tell the
    // sources apart by the clicked view. The debouncing base class filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are looked up and type-checked in one call, and need no extra
    // field here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvFromStuAccount = Utils.findRequiredViewAsType(source, R.id.tv_from_stu_account, "field 'mTvFromStuAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stu_account, "field 'mRlStuAccount' and method 'onClick'");
    target.mRlStuAccount = Utils.castView(view, R.id.rl_stu_account, "field 'mRlStuAccount'", RelativeLayout.class);
    rlStuAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSelectCash = Utils.findRequiredViewAsType(source, R.id.iv_select_cash, "field 'mIvSelectCash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cash, "field 'mRlCash' and method 'onClick'");
    target.mRlCash = Utils.castView(view, R.id.rl_cash, "field 'mRlCash'", RelativeLayout.class);
    rlCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSelectCard = Utils.findRequiredViewAsType(source, R.id.iv_select_card, "field 'mIvSelectCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'mRlCard' and method 'onClick'");
    target.mRlCard = Utils.castView(view, R.id.rl_card, "field 'mRlCard'", RelativeLayout.class);
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSelectWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'mIvSelectWechat'", ImageView.class);
    target.mIvSelectZfb = Utils.findRequiredViewAsType(source, R.id.iv_select_zfb, "field 'mIvSelectZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlZfb' and method 'onClick'");
    target.mRlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'mRlWechat' and method 'onClick'");
    target.mRlWechat = Utils.castView(view, R.id.rl_wechat, "field 'mRlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymethodActivity target = this.target;
    // target is cleared before any other work, so even if a later step throws, a repeated call
    // still reports that bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any code reading them
    // after unbind sees null.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvAdd = null;
    target.mRoot = null;
    target.mIvSelect = null;
    target.mTvFromStuAccount = null;
    target.mRlStuAccount = null;
    target.mIvSelectCash = null;
    target.mRlCash = null;
    target.mIvSelectCard = null;
    target.mRlCard = null;
    target.mIvSelectWechat = null;
    target.mIvSelectZfb = null;
    target.mRlZfb = null;
    target.mRlWechat = null;

    // The anonymous listeners capture the activity, so removing them breaks the link from the
    // views back to it; the stored views are then dropped too.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlStuAccountView.setOnClickListener(null);
    rlStuAccountView = null;
    rlCashView.setOnClickListener(null);
    rlCashView = null;
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
  }
}

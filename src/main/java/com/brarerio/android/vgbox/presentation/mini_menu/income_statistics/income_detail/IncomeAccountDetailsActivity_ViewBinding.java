/*
 * Links the fields of IncomeAccountDetailsActivity to the views in its layout and routes the
 * iv_finish click to the activity's onViewClicked. Each lookup fails at once if the id is missing
 * or the view has the wrong type. unbind then nulls every field, detaches the click listener and
 * refuses a second call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeAccountDetailsActivity_ViewBinding implements Unbinder {
  private IncomeAccountDetailsActivity target;

  private View view2131297751;

  @UiThread
  public IncomeAccountDetailsActivity_ViewBinding(IncomeAccountDetailsActivity target) {
    // Uses the window's decor view as the search root, so it only works after setContentView has
    // put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeAccountDetailsActivity_ViewBinding(final IncomeAccountDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Keeps the clickable view so that unbind can remove its listener after the target's fields
    // are cleared.
    view2131297751 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so a double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mTvEventName'", TextView.class);
    target.mTvPayNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_name_phone, "field 'mTvPayNamePhone'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAccountDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mTvEventName = null;
    target.mTvPayNamePhone = null;
    target.mTvPayMethod = null;
    target.mTvTime = null;
    target.mTvOrderNum = null;
    target.mTvType = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}

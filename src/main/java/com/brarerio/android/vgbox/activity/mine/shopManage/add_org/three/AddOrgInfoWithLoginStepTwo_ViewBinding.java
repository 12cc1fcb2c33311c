/*
 * Binds the views of an AddOrgInfoWithLoginStepTwo screen to its fields and sends clicks on the
 * identity-select row and the next row to the screen's onViewClicked. The constructor must run on
 * the UI thread after the layout is inflated, because every lookup is required and throws if its
 * id is absent. unbind then nulls each field and detaches both listeners, and it may run only
 * once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddOrgInfoWithLoginStepTwo_ViewBinding implements Unbinder {
  private AddOrgInfoWithLoginStepTwo target;

  private View rlIdenSelectView;
  private View rlNextView;

  @UiThread
  public AddOrgInfoWithLoginStepTwo_ViewBinding(AddOrgInfoWithLoginStepTwo target) {
    // With no root given, the search starts at the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrgInfoWithLoginStepTwo_ViewBinding(final AddOrgInfoWithLoginStepTwo target,
      View source) {
    this.target = target;

    View view;
    // The field name differs from the layout id: tvPhone is filled from tv_last_login.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_iden_select, "field 'rlIdenSelect' and method 'onViewClicked'");
    target.rlIdenSelect = Utils.castView(view, R.id.rl_iden_select, "field 'rlIdenSelect'", RelativeLayout.class);
    // The raw view is kept so unbind can still remove its listener after the target's field has
    // been cleared.
    rlIdenSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClicked'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrgIden = Utils.findRequiredViewAsType(source, R.id.tv_org_iden, "field 'tvOrgIden'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvNameStar comes from the generically named tv_2 id.
    target.tvNameStar = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvNameStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrgInfoWithLoginStepTwo target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.rlIdenSelect = null;
    target.rlNext = null;
    target.tvOrgIden = null;
    target.tvNext = null;
    target.tvName = null;
    target.tvNameStar = null;

    rlIdenSelectView.setOnClickListener(null);
    rlIdenSelectView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}

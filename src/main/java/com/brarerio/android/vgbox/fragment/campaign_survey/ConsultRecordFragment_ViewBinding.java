/*
 * Binds ConsultRecordFragment's two radio buttons and frame container, and sends clicks on either
 * button to its onClick. Each lookup throws if the id is missing or the view has the wrong type.
 * Both button views are kept in fields so unbind can detach their listeners. unbind nulls all
 * fields and throws IllegalStateException on a second call.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ConsultRecordFragment_ViewBinding implements Unbinder {
  private ConsultRecordFragment target;

  private View rbCallView;

  private View rbOnlineView;

  @UiThread
  public ConsultRecordFragment_ViewBinding(final ConsultRecordFragment target, View source) {
    this.target = target;

    // One local variable is reused for both buttons. Each view is stored in its own field before
    // the local is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_call, "field 'mRbCall' and method 'onClick'");
    target.mRbCall = Utils.castView(view, R.id.rb_call, "field 'mRbCall'", RadioButton.class);
    rbCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_online, "field 'mRbOnline' and method 'onClick'");
    target.mRbOnline = Utils.castView(view, R.id.rb_online, "field 'mRbOnline'", RadioButton.class);
    rbOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The container has no click method, so it is looked up and cast in one step.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fm_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbCall = null;
    target.mRbOnline = null;
    target.flContainer = null;

    // Listeners are detached before the references are dropped, so neither button can call onClick
    // on the released fragment.
    rbCallView.setOnClickListener(null);
    rbCallView = null;
    rbOnlineView.setOnClickListener(null);
    rbOnlineView = null;
  }
}

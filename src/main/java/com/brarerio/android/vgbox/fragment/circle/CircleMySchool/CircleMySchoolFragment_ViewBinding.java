/*
 * Wires the views of CircleMySchoolFragment. The constructor looks up each required view in the
 * inflated layout, assigns it to the matching fragment field, and attaches debouncing click
 * listeners to tv_nonactivated and rl_activated, both forwarding to onViewClicked. unbind reverses
 * this by nulling the fields and removing both listeners, and it may be called only once.
 */
package com.brarerio.android.vgbox.fragment.circle.CircleMySchool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyNotSlideViewPager;

public class CircleMySchoolFragment_ViewBinding implements Unbinder {
  private CircleMySchoolFragment target;

  /**
   * The two view fields keep the clicked views so unbind can detach their listeners without
   * another lookup.
   */
  private View view2131299452;

  private View view2131301997;

  @UiThread
  public CircleMySchoolFragment_ViewBinding(final CircleMySchoolFragment target, View source) {
    this.target = target;

    View view;
    target.tvActivated = Utils.findRequiredViewAsType(source, R.id.tv_activated, "field 'tvActivated'", TextView.class);
    target.underlineActivated = Utils.findRequiredViewAsType(source, R.id.underline_activated, "field 'underlineActivated'", ImageView.class);
    // tv_nonactivated is looked up once and serves as both the tvNonactivated field and a click
    // target; a missing view or a wrong type makes the Utils lookup throw with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tv_nonactivated, "field 'tvNonactivated' and method 'onViewClicked'");
    target.tvNonactivated = Utils.castView(view, R.id.tv_nonactivated, "field 'tvNonactivated'", TextView.class);
    view2131301997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.underlineNonactivated = Utils.findRequiredViewAsType(source, R.id.underline_nonactivated, "field 'underlineNonactivated'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyNotSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_activated, "method 'onViewClicked'");
    view2131299452 = view;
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
    CircleMySchoolFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivated = null;
    target.underlineActivated = null;
    target.tvNonactivated = null;
    target.underlineNonactivated = null;
    target.viewPager = null;

    view2131301997.setOnClickListener(null);
    view2131301997 = null;
    view2131299452.setOnClickListener(null);
    view2131299452 = null;
  }
}

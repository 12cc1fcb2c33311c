/*
 * Looks up the title, the tab strip and the pager of a ClassRecordActivity and stores them in its
 * fields. It also routes clicks on the finish view to onViewClicked. Unbind reverses both steps.
 * The view that received the click listener is kept in a field so unbind can detach it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CommonTab;

public class ClassRecordActivity_ViewBinding implements Unbinder {
  private ClassRecordActivity target;

  /**
   * Holds the finish view so unbind can remove its click listener.
   */
  private View view2131297751;

  @UiThread
  public ClassRecordActivity_ViewBinding(ClassRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRecordActivity_ViewBinding(final ClassRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.ct_act_class_record, "field 'mCommonTab'", CommonTab.class);
    target.mVpClassImage = Utils.findRequiredViewAsType(source, R.id.vp_class_image, "field 'mVpClassImage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The ButterKnife debouncing listener suppresses taps that arrive too close together, so
    // onViewClicked does not run twice for one rapid double tap.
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
    ClassRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCommonTab = null;
    target.mVpClassImage = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}

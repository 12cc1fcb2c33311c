/*
 * Connects StuAfterClassActivity to its layout. Each annotated field is looked up by id in the
 * source view, cast to its declared type and assigned, and the back and filter views get click
 * listeners that forward to the activity's onClick. unbind undoes all of this, and it can do so
 * exactly once.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CommonTab;

public class StuAfterClassActivity_ViewBinding implements Unbinder {
  private StuAfterClassActivity target;

  /**
   * Kept so unbind can still remove this view's listener after the target's fields have been
   * cleared.
   */
  private View viewIvBack;

  private View viewTvAdd;

  @UiThread
  public StuAfterClassActivity_ViewBinding(StuAfterClassActivity target) {
    // Without an explicit root, the activity's decor view is searched, since it holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuAfterClassActivity_ViewBinding(final StuAfterClassActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw an exception whose message includes the given description,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.ct_act_stu_after_class, "field 'commonTab'", CommonTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_act_stu_after_class, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuAfterClassActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAdd = null;
    target.commonTab = null;
    target.viewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}

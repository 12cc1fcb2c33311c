/*
 * Connects the detail activity's more, collect and praise views to its onClick through debouncing
 * listeners, on top of the base class's bindings, and detaches them on unbind.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news.single_detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.info_detail.BaseInfoDetailActivity_ViewBinding;

public class DynamicNewsSingleDetailActivity_ViewBinding extends BaseInfoDetailActivity_ViewBinding {
  private DynamicNewsSingleDetailActivity target;

  /**
   * The bound views are kept so that unbind can remove their click listeners.
   */
  private View view2131297789;

  private View view2131297794;

  private View view2131297791;

  @UiThread
  public DynamicNewsSingleDetailActivity_ViewBinding(DynamicNewsSingleDetailActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicNewsSingleDetailActivity_ViewBinding(final DynamicNewsSingleDetailActivity target,
      View source) {
    // The base class's bindings are set up first; unbind undoes this one's before calling super.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_info_detail_more, "method 'onClick'");
    view2131297794 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, so
    // each tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_collect, "method 'onClick'");
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_prise, "method 'onClick'");
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; listeners are cleared only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;

    super.unbind();
  }
}

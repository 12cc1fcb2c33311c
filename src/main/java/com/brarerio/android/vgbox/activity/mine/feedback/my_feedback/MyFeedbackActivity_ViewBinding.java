package com.brarerio.android.vgbox.activity.mine.feedback.my_feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Binds ivFinish and tvTitle from the activity layout and routes close-button clicks to
 * onViewClicked.
 */
public class MyFeedbackActivity_ViewBinding implements Unbinder {
  private MyFeedbackActivity target;

  private View ivFinishView;

  @UiThread
  public MyFeedbackActivity_ViewBinding(MyFeedbackActivity target) {
    // Views are looked up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeedbackActivity_ViewBinding(final MyFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_finish is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The click listener is debounced, so rapid repeat taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvTitle = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}

/*
 * Connects TutorialsCoverActivity's annotated view fields and its click handler to views in the
 * layout, and undoes that on unbind. The one-argument constructor searches the activity's decor
 * view. The other constructor looks up each id under the given root and fails if a required view
 * is missing. It sends clicks on the save button, the cover area and the back button to
 * onViewClicked, and keeps those three views in fields so unbind can remove their listeners.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.tutorials_cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TutorialsCoverActivity_ViewBinding implements Unbinder {
  private TutorialsCoverActivity target;

  private View view2131297246;

  private View view2131302570;

  private View view2131296532;

  @UiThread
  public TutorialsCoverActivity_ViewBinding(TutorialsCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialsCoverActivity_ViewBinding(final TutorialsCoverActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has just passed on,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_cover, "field 'mClCover' and method 'onViewClicked'");
    target.mClCover = Utils.castView(view, R.id.cl_cover, "field 'mClCover'", ConstraintLayout.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity, so it is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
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
    TutorialsCoverActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvSave = null;
    target.mIvCover = null;
    target.mClCover = null;

    // Removing the listeners means these views no longer call back into the activity.
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}

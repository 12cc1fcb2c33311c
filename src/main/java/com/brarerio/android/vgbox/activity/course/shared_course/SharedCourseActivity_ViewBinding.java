/*
 * Binds the views of a SharedCourseActivity layout to the activity's fields and sends clicks on
 * two of them to the activity's onClick. The constructor finds each view by resource id under a
 * root view and casts it to the field's type. It also keeps the two clickable views so that unbind
 * can detach their listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SharedCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it, so a null value here also marks the binding as released.
   */
  private SharedCourseActivity target;

  private View ivFinishView;

  private View llAddClassView;

  @UiThread
  public SharedCourseActivity_ViewBinding(SharedCourseActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCourseActivity_ViewBinding(final SharedCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept so that unbind can remove the click listener set just below.
    ivFinishView = view;
    // A debouncing listener, so rapid repeated taps are not all passed on as separate onClick
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view and the add-class row both call the same onClick, so the activity must tell
        // them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'mTvHint1'", TextView.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'mTvHint2'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mTvSharedClass = Utils.findRequiredViewAsType(source, R.id.tv_shared_class, "field 'mTvSharedClass'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_class, "field 'mLlAddClass' and method 'onClick'");
    target.mLlAddClass = Utils.castView(view, R.id.ll_add_class, "field 'mLlAddClass'", LinearLayout.class);
    llAddClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlCurClass = Utils.findRequiredViewAsType(source, R.id.fl_cur_class, "field 'mFlCurClass'", FrameLayout.class);
    target.mTvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCourseActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvHint1 = null;
    target.mTvHint2 = null;
    target.mTvClassName = null;
    target.mTvTea = null;
    target.mTvSharedClass = null;
    target.mRv = null;
    target.mLlAddClass = null;
    target.mFlCurClass = null;
    target.mTvRemove = null;

    // Listeners are detached because each anonymous listener captured the activity as target.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llAddClassView.setOnClickListener(null);
    llAddClassView = null;
  }
}

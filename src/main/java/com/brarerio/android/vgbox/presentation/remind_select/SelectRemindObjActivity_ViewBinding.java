/*
 * Binds the views of SelectRemindObjActivity from a root view. It assigns a close icon, two radio
 * buttons and a view pager to the activity's fields, and routes clicks on the first three to the
 * activity's onClick. The constructor does the binding and unbind undoes it. unbind may run only
 * once, because it clears target and throws on a second call. The three clickable views are kept
 * in their own fields so their listeners can still be detached after the activity's fields are
 * nulled.
 */
package com.brarerio.android.vgbox.presentation.remind_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NoScollViewPager;

public class SelectRemindObjActivity_ViewBinding implements Unbinder {
  private SelectRemindObjActivity target;

  private View ivFinishView;
  private View rbByStuView;
  private View rbByClassView;

  @UiThread
  public SelectRemindObjActivity_ViewBinding(SelectRemindObjActivity target) {
    // Uses the window's decor view as the search root, so the views can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRemindObjActivity_ViewBinding(final SelectRemindObjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_by_stu, "field 'mRbByStu' and method 'onClick'");
    target.mRbByStu = Utils.castView(view, R.id.rb_by_stu, "field 'mRbByStu'", RadioButton.class);
    rbByStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_by_class, "field 'mRbByClass' and method 'onClick'");
    target.mRbByClass = Utils.castView(view, R.id.rb_by_class, "field 'mRbByClass'", RadioButton.class);
    rbByClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRemindObjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mRbByStu = null;
    target.mRbByClass = null;
    target.mViewPager = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rbByStuView.setOnClickListener(null);
    rbByStuView = null;
    rbByClassView.setOnClickListener(null);
    rbByClassView = null;
  }
}

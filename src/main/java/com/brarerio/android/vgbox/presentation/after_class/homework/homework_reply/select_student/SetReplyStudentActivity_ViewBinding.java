/*
 * Connects SetReplyStudentActivity to its views. It fills the title and list fields and sends taps
 * on the close button to onViewClicked. The button is kept so that unbind can later detach its
 * listener and clear the activity's view fields.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.select_student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetReplyStudentActivity_ViewBinding implements Unbinder {
  private SetReplyStudentActivity target;

  private View view2131297751;

  @UiThread
  public SetReplyStudentActivity_ViewBinding(SetReplyStudentActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetReplyStudentActivity_ViewBinding(final SetReplyStudentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing wrapper filters rapid repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetReplyStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    // Removing the listener drops the click callback's reference to the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}

/*
 * Looks up the activity's four views, failing at once if any is missing or has the wrong type. It
 * wires the finish and share images to `target.onClick` through debouncing listeners. `unbind`
 * clears the fields, removes both listeners and may run only once. The one-argument constructor
 * uses the window's decor view as the root for every lookup.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_student_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class InstructionStudentListActivity_ViewBinding implements Unbinder {
  private InstructionStudentListActivity target;

  /**
   * The two clickable views are kept so that `unbind` can detach their listeners.
   */
  private View view2131297751;

  private View view2131297949;

  @UiThread
  public InstructionStudentListActivity_ViewBinding(InstructionStudentListActivity target) {
    // Using the decor view lets the lookups find views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionStudentListActivity_ViewBinding(final InstructionStudentListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131297751 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too quickly after one already
    // handled. Both images route into the same `onClick`, which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvInstructionStuList = Utils.findRequiredViewAsType(source, R.id.rv_instruction_class_list, "field 'mRvInstructionStuList'", MyXRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionStudentListActivity target = this.target;
    // `target` is nulled just below, so calling `unbind` again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mIvShare = null;
    target.mTvTitle = null;
    target.mRvInstructionStuList = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
  }
}

/*
 * Butter Knife binding for the activity. It finds the back button, title and list under the source
 * view, stores them in the activity's fields and sends back-button clicks to the activity's
 * onClick. unbind undoes all of this and may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list;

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

public class InstructionsClassActivity_ViewBinding implements Unbinder {
  private InstructionsClassActivity target;

  private View viewIvFinish;

  @UiThread
  public InstructionsClassActivity_ViewBinding(InstructionsClassActivity target) {
    // Without a source view, the window's decor view is the search root, so setContentView must
    // run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsClassActivity_ViewBinding(final InstructionsClassActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept so that unbind can still remove the click listener after the activity's field has been
    // set to null.
    viewIvFinish = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvInstructionClassList = Utils.findRequiredViewAsType(source, R.id.rv_instruction_class_list, "field 'mRvInstructionClassList'", MyXRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRvInstructionClassList = null;

    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}

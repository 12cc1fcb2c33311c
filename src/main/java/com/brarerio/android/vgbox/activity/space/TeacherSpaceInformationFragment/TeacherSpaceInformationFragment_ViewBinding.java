/*
 * Fills TeacherSpaceInformationFragment's recyclerView from the recycler_view id inside the view
 * the fragment passes in. There is no window-based constructor, so binding must wait until the
 * fragment has a root view. A missing id, or a view that is not a RecyclerView, throws at bind
 * time. unbind clears the reference and throws if it is called again.
 */
package com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TeacherSpaceInformationFragment_ViewBinding implements Unbinder {
  private TeacherSpaceInformationFragment target;

  @UiThread
  public TeacherSpaceInformationFragment_ViewBinding(TeacherSpaceInformationFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSpaceInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws instead of running again.
    this.target = null;

    target.recyclerView = null;
  }
}

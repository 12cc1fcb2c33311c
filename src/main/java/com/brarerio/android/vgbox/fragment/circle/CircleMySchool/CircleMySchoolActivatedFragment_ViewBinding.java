/*
 * Binds CircleMySchoolActivatedFragment's listView to the recycler_view RecyclerView inside the
 * given root view and clears it on unbind.
 */
package com.brarerio.android.vgbox.fragment.circle.CircleMySchool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CircleMySchoolActivatedFragment_ViewBinding implements Unbinder {
  private CircleMySchoolActivatedFragment target;

  @UiThread
  public CircleMySchoolActivatedFragment_ViewBinding(CircleMySchoolActivatedFragment target,
      View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView; the quoted field name goes into
    // that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMySchoolActivatedFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment no longer holds the view after unbind.
    target.listView = null;
  }
}

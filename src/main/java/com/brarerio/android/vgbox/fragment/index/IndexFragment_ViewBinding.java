/*
 * Binds an IndexFragment's listview field to the MyXRecycler with id listview inside the given
 * source view, failing if that view is missing or of another type. The unbind method clears that
 * field again and may run only once per binding.
 */
package com.brarerio.android.vgbox.fragment.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;
import java.lang.IllegalStateException;
import java.lang.Override;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyXRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here makes any later unbind call throw at the check above.
    this.target = null;

    target.listview = null;
  }
}

/*
 * Binds the count text of the personal-share screen onto tvNum on top of the parent binding's
 * views. unbind clears the field and then the parent's bindings.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CreatePersonShareActivity_ViewBinding extends BaseCreateShareActivity_ViewBinding {
  private CreatePersonShareActivity target;

  @UiThread
  public CreatePersonShareActivity_ViewBinding(CreatePersonShareActivity target) {
    // Searches the window's decor view when the caller supplies no root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePersonShareActivity_ViewBinding(CreatePersonShareActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if tv_num is absent or not a TextView.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePersonShareActivity target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;

    super.unbind();
  }
}

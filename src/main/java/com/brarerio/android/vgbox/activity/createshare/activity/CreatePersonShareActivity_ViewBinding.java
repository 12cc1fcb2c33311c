package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CreatePersonShareActivity_ViewBinding implements Unbinder {
  private CreatePersonShareActivity target;

  @UiThread
  public CreatePersonShareActivity_ViewBinding(CreatePersonShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePersonShareActivity_ViewBinding(CreatePersonShareActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePersonShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
  }
}

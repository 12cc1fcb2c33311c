/*
 * Binds the title text and the settings row of the information screen onto its fields, after the
 * parent binding has bound its own views. unbind clears these two fields and then lets the parent
 * clear its part.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CreateInformationActivity_ViewBinding extends BaseCreateShareActivity_ViewBinding {
  private CreateInformationActivity target;

  @UiThread
  public CreateInformationActivity_ViewBinding(CreateInformationActivity target) {
    // With no view given, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInformationActivity_ViewBinding(CreateInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or is not a TextView, so a layout change fails
    // here rather than later.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateInformationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rlSetting = null;

    // The parent is released last, mirroring the constructor, which binds the parent first.
    super.unbind();
  }
}

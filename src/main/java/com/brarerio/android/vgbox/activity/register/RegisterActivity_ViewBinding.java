/*
 * Puts nine views of the RegisterActivity layout into its fields, among them the phone number and
 * code inputs. It sets no click listeners, so the activity must attach its own. The one-argument
 * constructor searches the window's decor view, which needs the content view to be in place. A
 * missing or mistyped id throws at bind time and names the field; unbind nulls the fields and
 * throws on a second call.
 */
package com.brarerio.android.vgbox.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Not null between binding and unbind; unbind relies on null to detect a repeated call.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The field name tvagree is used exactly as written, in lower case, so the activity's field
    // must match it.
    target.tvagree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvagree'", TextView.class);
    target.layoutAddV = Utils.findRequiredViewAsType(source, R.id.layout_add_v, "field 'layoutAddV'", RelativeLayout.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.layoutTryRegister = Utils.findRequiredViewAsType(source, R.id.layout_try_register, "field 'layoutTryRegister'", RelativeLayout.class);
    target.tvTrainingAgent = Utils.findRequiredViewAsType(source, R.id.tv_training_agent, "field 'tvTrainingAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the check above.
    this.target = null;

    target.imgBack = null;
    target.tvStart = null;
    target.tvagree = null;
    target.layoutAddV = null;
    target.tvGetcode = null;
    target.etNum = null;
    target.etCode = null;
    target.layoutTryRegister = null;
    target.tvTrainingAgent = null;
  }
}

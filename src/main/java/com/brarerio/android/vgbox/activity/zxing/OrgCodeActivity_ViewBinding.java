/*
 * Binds views of an OrgCodeActivity layout into the activity's fields and routes clicks on two
 * views to its onClick. The constructor looks up each id in the source view and fails if a view is
 * missing or has the wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind works once only: the first call clears the target reference, and a second call
 * throws.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OrgCodeActivity_ViewBinding implements Unbinder {
  private OrgCodeActivity target;

  private View view2131363040;

  private View view2131361837;

  @UiThread
  public OrgCodeActivity_ViewBinding(OrgCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgCodeActivity_ViewBinding(final OrgCodeActivity target, View source) {
    this.target = target;

    View view;
    // The rlBack field is filled from the iv_back view and cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.iv_back, "field 'rlBack'", ImageView.class);
    view2131363040 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, and
    // forwards the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_code, "field 'tvSave'", TextView.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.mRlContentView = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_code_name, "method 'onClick'");
    view2131361837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.rlBack = null;
    target.imgCode = null;
    target.tvSave = null;
    target.imgOrgLogo = null;
    target.tvOrgName = null;
    target.mRlContentView = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131363040.setOnClickListener(null);
    view2131363040 = null;
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
  }
}

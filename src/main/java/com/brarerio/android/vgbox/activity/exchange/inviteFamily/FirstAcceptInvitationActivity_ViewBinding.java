/*
 * Assigns FirstAcceptInvitationActivity's list, title and save views from a root view and sends
 * back-button taps to its onViewClicked; unbind reverses this, once.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FirstAcceptInvitationActivity_ViewBinding implements Unbinder {
  private FirstAcceptInvitationActivity target;

  private View view2131361994;

  @UiThread
  public FirstAcceptInvitationActivity_ViewBinding(FirstAcceptInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstAcceptInvitationActivity_ViewBinding(final FirstAcceptInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    // The list is cast to the app's AutoLoadDataListView, so the layout must use that type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", AutoLoadDataListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // tv_save is stored on the activity but gets no click binding here.
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    // The back view is bound only for its click and is not stored on the activity, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAcceptInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mTitle = null;
    target.mTvSave = null;

    // Only the back view has a listener to remove.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}

/*
 * Connects MessageDynamicActivity to its layout views. The constructor looks up five views by id
 * and stores each in a field of the activity, and it wires the back image to onViewClicked().
 * unbind() undoes all of it. Every lookup is required, so the binding must be made after the
 * activity's content view is set, and unbind() may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MessageDynamicActivity_ViewBinding implements Unbinder {
  private MessageDynamicActivity target;

  /**
   * The back image, kept so that unbind() can detach its click listener.
   */
  private View view2131361994;

  @UiThread
  public MessageDynamicActivity_ViewBinding(MessageDynamicActivity target) {
    // Searches from the window's decor view, so the views must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDynamicActivity_ViewBinding(final MessageDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    // DebouncingOnClickListener lets one click through and drops clicks that arrive before it
    // re-enables, so a quick double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", AutoLoadDataListView.class);
    target.ltNoMessage = Utils.findRequiredViewAsType(source, R.id.lt_no_message, "field 'ltNoMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDynamicActivity target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.listView = null;
    target.ltNoMessage = null;

    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}

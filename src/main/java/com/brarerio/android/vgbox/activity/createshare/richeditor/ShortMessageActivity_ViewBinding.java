/*
 * Connects the views of a ShortMessageActivity layout to the activity's fields and sends clicks on
 * nine of those views to one shared activity handler. The constructor looks up each view by id
 * under a root view, casts it to its field's type and assigns it to the activity. For each
 * clickable view it attaches a debouncing listener that calls onViewClicked, and keeps that view
 * in a field here. unbind later uses those fields to remove the listeners and clears every
 * assigned activity field. The constructor runs once the layout is inflated; unbind may run only
 * once.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ShortMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the check that stops a second unbind.
   */
  private ShortMessageActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind can remove that listener without
   * another lookup.
   */
  private View imgBackView;
  private View tvSaveView;
  private View sendMessageView;
  private View showPerView;
  private View noSendLayoutView;
  private View allMessageView;
  private View allCheckView;
  private View checkNoSendView;
  private View checkSendView;

  @UiThread
  public ShortMessageActivity_ViewBinding(ShortMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortMessageActivity_ViewBinding(final ShortMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under the source; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView, so changing a view's type in the layout breaks
    // binding here.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so onViewClicked must tell the views apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only assigned to the activity; nothing is kept here because
    // unbind has no listener to remove.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noSend = Utils.findRequiredViewAsType(source, R.id.no_sendmessage, "field 'noSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendmessage, "field 'Sendmessage' and method 'onViewClicked'");
    target.Sendmessage = Utils.castView(view, R.id.sendmessage, "field 'Sendmessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_per, "field 'showper' and method 'onViewClicked'");
    target.showper = Utils.castView(view, R.id.ll_show_per, "field 'showper'", LinearLayout.class);
    showPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_send, "field 'nosendlayout' and method 'onViewClicked'");
    target.nosendlayout = Utils.castView(view, R.id.ll_no_send, "field 'nosendlayout'", LinearLayout.class);
    noSendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messagelayout = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'messagelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all_message, "field 'allcheck' and method 'onViewClicked'");
    target.allcheck = Utils.castView(view, R.id.ll_all_message, "field 'allcheck'", LinearLayout.class);
    allMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This checkbox gets a click listener, not a checked-change listener, so toggling it from code
    // does not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.all_check, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.all_check, "field 'checkBox'", CheckBox.class);
    allCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler and the message-count label are looked up but have no click handler.
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'recyclerMessage'", RecyclerView.class);
    target.mTvLeftMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_left_msg_count, "field 'mTvLeftMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_no_send, "field 'checkNoSend' and method 'onViewClicked'");
    target.checkNoSend = Utils.castView(view, R.id.check_no_send, "field 'checkNoSend'", CheckBox.class);
    checkNoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_send, "field 'checkSend' and method 'onViewClicked'");
    target.checkSend = Utils.castView(view, R.id.check_send, "field 'checkSend'", CheckBox.class);
    checkSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; if any required view above is missing, the constructor throws and no fields
    // after that point are set.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a second unbind finds
    // null and throws.
    ShortMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding onto its views after unbinding.
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.noSend = null;
    target.Sendmessage = null;
    target.showper = null;
    target.arrow = null;
    target.nosendlayout = null;
    target.messagelayout = null;
    target.allcheck = null;
    target.checkBox = null;
    target.recyclerMessage = null;
    target.mTvLeftMsgCount = null;
    target.checkNoSend = null;
    target.checkSend = null;
    target.llRefresh = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // back to it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    showPerView.setOnClickListener(null);
    showPerView = null;
    noSendLayoutView.setOnClickListener(null);
    noSendLayoutView = null;
    allMessageView.setOnClickListener(null);
    allMessageView = null;
    allCheckView.setOnClickListener(null);
    allCheckView = null;
    checkNoSendView.setOnClickListener(null);
    checkNoSendView = null;
    checkSendView.setOnClickListener(null);
    checkSendView = null;
  }
}

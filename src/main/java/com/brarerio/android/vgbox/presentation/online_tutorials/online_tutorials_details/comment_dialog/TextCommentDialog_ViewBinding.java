/*
 * Connects a TextCommentDialog to its views: it finds the input field and the send button, routes
 * send clicks through a debouncing listener to onViewClicked, and in unbind clears both fields and
 * removes the click listener.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TextCommentDialog_ViewBinding implements Unbinder {
  private TextCommentDialog target;

  private View sendView;
  @UiThread
  public TextCommentDialog_ViewBinding(TextCommentDialog target) {
    // This form searches the dialog's decor view, so it needs the content view to be set already;
    // the dialog itself binds against its inflated view before calling setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextCommentDialog_ViewBinding(final TextCommentDialog target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtContent'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    // The debouncing listener ignores further clicks until it resets after the handled one, so a
    // rapid double tap reaches onViewClicked only once.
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
    TextCommentDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvSend = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}

/*
 * Binds FeedbackReplyActivity's views from the layout into its fields and wires the back and
 * commit views to its onClick, then undoes all of it in unbind. Both clickable views are also kept
 * here so their listeners can be removed later.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FeedbackReplyActivity_ViewBinding implements Unbinder {
  private FeedbackReplyActivity target;

  private View ivFinishView;

  private View tvCommitView;

  @UiThread
  public FeedbackReplyActivity_ViewBinding(FeedbackReplyActivity target) {
    // The one-argument form searches the activity's whole window, so it works once setContentView
    // has run, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackReplyActivity_ViewBinding(final FeedbackReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the error message names
    // the field and method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
    target.rvMultipleImage = Utils.findRequiredViewAsType(source, R.id.rv_multiple_image, "field 'rvMultipleImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackReplyActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvTitle = null;
    target.etInput = null;
    target.tvWordNumber = null;
    target.rvMultipleImage = null;
    target.tvCommit = null;

    // The listeners are cleared so the views no longer hold the activity through the anonymous
    // listeners.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}

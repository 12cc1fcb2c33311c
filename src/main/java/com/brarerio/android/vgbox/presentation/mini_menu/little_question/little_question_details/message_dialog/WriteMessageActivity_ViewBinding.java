/*
 * Connects WriteMessageActivity's fields and click handler to the views of its layout. The
 * constructors look up the EditText and the commit TextView, and route clicks on both the commit
 * view and the root layout to onViewClicked. unbind drops the field references, removes both click
 * listeners, and may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WriteMessageActivity_ViewBinding implements Unbinder {
  private WriteMessageActivity target;

  private View tvCommitView;

  private View rootView;

  @UiThread
  public WriteMessageActivity_ViewBinding(WriteMessageActivity target) {
    // With no explicit source, the window's decor view is searched. It holds the content set by
    // setContentView, so the activity must call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMessageActivity_ViewBinding(final WriteMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on commit goes
    // through once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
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
    WriteMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvCommit = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // handlers.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}

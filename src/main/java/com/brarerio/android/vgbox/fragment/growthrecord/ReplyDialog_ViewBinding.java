/*
 * Binds ReplyDialog's three views from the inflated layout and wires the send button's clicks to
 * ReplyDialog.onClick through ButterKnife's debouncing listener. unbind reverses this once,
 * nulling the fields and detaching the click listener, and throws if called again.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ReplyDialog_ViewBinding implements Unbinder {
  private ReplyDialog target;

  /**
   * Keeps the button so unbind can remove its listener.
   */
  private View view2131296555;

  @UiThread
  public ReplyDialog_ViewBinding(final ReplyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.comment_footer_cancel_button, "field 'mCommentFooterCancelButton' and method 'onClick'");
    target.mCommentFooterCancelButton = Utils.castView(view, R.id.comment_footer_cancel_button, "field 'mCommentFooterCancelButton'", Button.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommentFooterEdittext = Utils.findRequiredViewAsType(source, R.id.comment_footer_edittext, "field 'mCommentFooterEdittext'", EditText.class);
    target.mRvSelectImg = Utils.findRequiredViewAsType(source, R.id.rv_select_img, "field 'mRvSelectImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDialog target = this.target;
    // A second unbind finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentFooterCancelButton = null;
    target.mCommentFooterEdittext = null;
    target.mRvSelectImg = null;

    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}

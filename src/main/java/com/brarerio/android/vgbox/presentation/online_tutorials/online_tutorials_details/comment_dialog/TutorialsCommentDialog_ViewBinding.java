/*
 * Connects a TutorialsCommentDialog to its layout. It looks up the save button, text field, image
 * list and bottom bar, and sends clicks on save, cancel, add-image and take-photo to the dialog's
 * single onViewClicked, which switches on the view id. Each clickable view is kept in its own
 * field so that unbind can remove its listener after clearing the dialog's fields, and unbind may
 * run only once.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TutorialsCommentDialog_ViewBinding implements Unbinder {
  private TutorialsCommentDialog target;

  private View saveView;
  private View cancelView;
  private View addImgView;
  private View takePhotoView;
  @UiThread
  public TutorialsCommentDialog_ViewBinding(TutorialsCommentDialog target) {
    // Searching the decor view requires the dialog's content view to be set first; the dialog
    // constructor instead binds against its inflated view before calling setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialsCommentDialog_ViewBinding(final TutorialsCommentDialog target, View source) {
    this.target = target;

    View view;
    // The save view is both a field and a click target, so it is found once and cast to TextView;
    // the cancel, add-image and take-photo views are only click targets and are never stored on
    // the dialog.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws if the layout lacks the id or the view has a different type.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img, "method 'onViewClicked'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onViewClicked'");
    takePhotoView = view;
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
    TutorialsCommentDialog target = this.target;
    // A second unbind throws because target is set to null on the first call, so the listener
    // removal below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mEtContent = null;
    target.mRvImg = null;
    target.mRlBottom = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}

/*
 * Fills PdfPreviewActivity's four @BindView fields by looking up their ids in a view tree and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * tree. Unbind can run only once per binding.
 */
package com.brarerio.android.vgbox.activity.we_account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PdfPreviewActivity_ViewBinding implements Unbinder {
  private PdfPreviewActivity target;

  @UiThread
  public PdfPreviewActivity_ViewBinding(PdfPreviewActivity target) {
    // The decor view is the window's root, so any id in the activity's content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfPreviewActivity_ViewBinding(PdfPreviewActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name goes into the error
    // raised when it is missing.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlPdfRoot = Utils.findRequiredViewAsType(source, R.id.rl_pdf_root, "field 'mRlPdfRoot'", RelativeLayout.class);
    target.mLlDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'mLlDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfPreviewActivity target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRlPdfRoot = null;
    target.mLlDownload = null;
  }
}

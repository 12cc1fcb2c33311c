/*
 * Binds the views of a news re-edit screen, including a title input, a link preview with a WebView
 * and a rich-text editor with its bottom menu, to fields of its activity. The constructors find
 * each id under a root view and cast it to the field's type. Only the back image gets a click
 * listener, which forwards to onViewClicked, and that view is kept here for unbind. Unbind clears
 * every bound field, detaches the back listener and can run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lu.lubottommenu.LuBottomMenu;
import com.lu.richtexteditorlib.SimpleRichEditor;
import com.brarerio.android.vgbox.R;

public class ReEditNewsActivity_ViewBinding implements Unbinder {
  private ReEditNewsActivity target;

  /**
   * Holds the back view so its listener can still be removed after target.imgBack has been
   * cleared.
   */
  private View backView;

  @UiThread
  public ReEditNewsActivity_ViewBinding(ReEditNewsActivity target) {
    // The window's decor view is the root, so ids anywhere in the content layout are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReEditNewsActivity_ViewBinding(final ReEditNewsActivity target, View source) {
    this.target = target;

    View view;
    // Finding a required view fails with the given description if the id is missing, which makes
    // an out-of-date layout fail during binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // Debouncing filters rapid repeat taps before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_save is bound only as a field, and any click handling for it has to be set up by the
    // activity itself.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mLLLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'mLLLink'", LinearLayout.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'mTvLink'", TextView.class);
    target.mWbLink = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWbLink'", WebView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    // Both the editor and the bottom menu must exist in the layout with exactly these library
    // types, or the cast fails.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_text_view, "field 'mEditor'", SimpleRichEditor.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", LuBottomMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReEditNewsActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.mRlTitle = null;
    target.mEtTitle = null;
    target.mLLLink = null;
    target.mTvLink = null;
    target.mWbLink = null;
    target.imgEdit = null;
    target.mEditor = null;
    target.mBottomMenu = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the rich editor screen's views from its layout into the activity's fields and sends clicks
 * on the back icon, the save text and the edit icon to one handler, target.onViewClicked, which
 * tells them apart by the view it receives. The binding keeps the activity and the three clickable
 * views so that unbind can later null the fields and detach the listeners. unbind may run only
 * once.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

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

public class RichEditorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets it to null, and that null marks the binding
   * as cleared.
   */
  private RichEditorActivity target;

  /**
   * The clickable views are kept here as well as in the activity fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View viewImgBack;

  private View viewTvSave;

  private View viewImgEdit;

  @UiThread
  public RichEditorActivity_ViewBinding(RichEditorActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichEditorActivity_ViewBinding(final RichEditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // for the error message. The cast is a separate step because the view is also needed as a
    // plain View for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // A debounced listener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one call. It fails with a message naming the
    // field if the id is missing or the view is of another type.
    target.imgRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'imgRedPoint'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mLLLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'mLLLink'", LinearLayout.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'mTvLink'", TextView.class);
    target.mWbLink = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWbLink'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    viewImgEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_text_view, "field 'mEditor'", SimpleRichEditor.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", LuBottomMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichEditorActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references stops the activity from holding the views after it is unbound.
    target.imgBack = null;
    target.imgRedPoint = null;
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

    // Listeners are removed so the views no longer hold inner-class references back to the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
  }
}

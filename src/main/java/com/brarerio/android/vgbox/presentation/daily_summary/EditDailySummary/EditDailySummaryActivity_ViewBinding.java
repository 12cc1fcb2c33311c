/*
 * Connects the daily summary edit screen to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and sends clicks on save, back and the
 * selected-teacher row to the activity's onViewClicked. It keeps those three clickable views so
 * that unbind can remove their listeners after clearing the activity's fields. Unbinding works
 * once; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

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

public class EditDailySummaryActivity_ViewBinding implements Unbinder {
  private EditDailySummaryActivity target;

  /**
   * Kept only so that unbind can detach the click listeners. The back view and the teacher-row
   * view have no field on the activity.
   */
  private View tvSaveView;
  private View imgBackView;
  private View rlSelectedTeacherView;

  @UiThread
  public EditDailySummaryActivity_ViewBinding(EditDailySummaryActivity target) {
    // This form binds against the window's decor view, so the lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDailySummaryActivity_ViewBinding(final EditDailySummaryActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // view is reused for each clickable lookup. The save view is stored both as tvSave on the
    // activity and here as tvSaveView.
    View view;
    // The description text appears in the exception message if the id is missing, and it names
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a rapid double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mLLLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'mLLLink'", LinearLayout.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'mTvLink'", TextView.class);
    target.mWbLink = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWbLink'", WebView.class);
    target.tvTeaNames = Utils.findRequiredViewAsType(source, R.id.tv_tea_names, "field 'tvTeaNames'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_text_view, "field 'mEditor'", SimpleRichEditor.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", LuBottomMenu.class);
    // Only a click listener is attached here; no field receives this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_selected_teacher, "method 'onViewClicked'");
    rlSelectedTeacherView = view;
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
    EditDailySummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvSave = null;
    target.mRlTitle = null;
    target.mEtTitle = null;
    target.mLLLink = null;
    target.mTvLink = null;
    target.mWbLink = null;
    target.tvTeaNames = null;
    target.imgEdit = null;
    target.mEditor = null;
    target.mBottomMenu = null;

    // Each anonymous listener holds the activity. Removing the listeners here drops that link from
    // the views, and the retained fields are the only way this object can reach those views.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlSelectedTeacherView.setOnClickListener(null);
    rlSelectedTeacherView = null;
  }
}

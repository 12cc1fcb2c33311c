/*
 * Wires the multiple-input screen's views into MultipleInputActivity and routes taps on the back
 * and save views to its onClick. The two-argument constructor looks up each required view under
 * the given root and assigns it to the activity's field. It also keeps the two clickable views in
 * their own fields. Later, unbind nulls every assigned field and detaches those two listeners.
 * Binding must therefore run before the activity reads its view fields, and unbind may run only
 * once after that.
 */
package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MultipleInputActivity_ViewBinding implements Unbinder {
  private MultipleInputActivity target;

  private View view2131297246;

  private View view2131302570;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view is set; otherwise the lookups below throw.
   */
  @UiThread
  public MultipleInputActivity_ViewBinding(MultipleInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleInputActivity_ViewBinding(final MultipleInputActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if no view with that id exists under source; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are collapsed before onClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'mTvTitleTip'", TextView.class);
    target.mLlModuleTitle = Utils.findRequiredViewAsType(source, R.id.rl_module_title, "field 'mLlModuleTitle'", RelativeLayout.class);
    target.mEtMutipleInputTitle = Utils.findRequiredViewAsType(source, R.id.et_mutiple_input_title, "field 'mEtMutipleInputTitle'", EditText.class);
    target.mEtMutipleInputContent = Utils.findRequiredViewAsType(source, R.id.et_mutiple_input_content, "field 'mEtMutipleInputContent'", EditText.class);
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
    target.mTvEventsTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_events_title_count, "field 'mTvEventsTitleCount'", TextView.class);
  }

  /**
   * Clears target first, so a second call hits the IllegalStateException instead of nulling the
   * fields twice. The saved view fields are needed here to remove the click listeners, which still
   * reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MultipleInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mTvTitleTip = null;
    target.mLlModuleTitle = null;
    target.mEtMutipleInputTitle = null;
    target.mEtMutipleInputContent = null;
    target.mRvMutipleImgs = null;
    target.mTvEventsTitleCount = null;

    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
  }
}

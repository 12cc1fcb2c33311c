/*
 * Binds the title-editing activity's views under a root view onto its fields, and routes taps on
 * img_back and tv_save to its single onClick, which tells them apart by view id. After
 * construction, unbind clears the five fields and removes both click listeners; it may run only
 * once.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetCampaignTitleActivity_ViewBinding implements Unbinder {
  private SetCampaignTitleActivity target;

  private View imgBackView;

  /**
   * Held, like imgBackView, so unbind can reach the clicked views without going through the
   * activity's fields.
   */
  private View tvSaveView;

  @UiThread
  public SetCampaignTitleActivity_ViewBinding(SetCampaignTitleActivity target) {
    // In the activity form the root is the window's decor view, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCampaignTitleActivity_ViewBinding(final SetCampaignTitleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Looked up as a plain View first because the same instance receives both the field cast and
    // the listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtEventsTitle = Utils.findRequiredViewAsType(source, R.id.et_events_title, "field 'mEtEventsTitle'", EditText.class);
    target.mTvEventsTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_events_title_count, "field 'mTvEventsTitleCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCampaignTitleActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mEtEventsTitle = null;
    target.mTvEventsTitleCount = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

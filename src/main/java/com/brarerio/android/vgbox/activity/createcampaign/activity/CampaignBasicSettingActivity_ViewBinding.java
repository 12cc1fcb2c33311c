/*
 * Connects CampaignBasicSettingActivity's annotated fields and its click handler to the views in
 * its layout. The one-argument constructor uses the window's decor view as the root for every
 * lookup. Each required view is found and cast to its field type, and the back, save and end-time
 * views forward clicks to target.onClick. Those three views are also kept so unbind can remove
 * their listeners, after which every bound field is nulled.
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

public class CampaignBasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the bindings as already released.
   */
  private CampaignBasicSettingActivity target;

  /**
   * The back button, kept so unbind can remove its click listener.
   */
  private View view2131297246;

  /**
   * The save button, kept for the same reason.
   */
  private View view2131302570;

  /**
   * The end-time view, kept for the same reason.
   */
  private View view2131296740;

  @UiThread
  public CampaignBasicSettingActivity_ViewBinding(CampaignBasicSettingActivity target) {
    // Uses the activity's decor view as the root, so this can only run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignBasicSettingActivity_ViewBinding(final CampaignBasicSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method it serves.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    // The debouncing listener ignores a tap that comes too soon after another, so a quick double
    // tap on save runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCamSetMoney = Utils.findRequiredViewAsType(source, R.id.et_campaign_set_money, "field 'mEtCamSetMoney'", EditText.class);
    target.mEtCamSetPerson = Utils.findRequiredViewAsType(source, R.id.et_campaign_set_person, "field 'mEtCamSetPerson'", EditText.class);
    // The end-time view is a TextView bound both as a field and as a click source, which is how
    // tapping it opens the date picker.
    view = Utils.findRequiredView(source, R.id.et_campaign_set_end_time, "field 'mTvCamSetEndTime' and method 'onClick'");
    target.mTvCamSetEndTime = Utils.castView(view, R.id.et_campaign_set_end_time, "field 'mTvCamSetEndTime'", TextView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCamSetContacts = Utils.findRequiredViewAsType(source, R.id.et_campaign_set_contacts, "field 'mEtCamSetContacts'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and then clearing it makes a second unbind call throw instead of running
    // the cleanup twice.
    CampaignBasicSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mEtCamSetMoney = null;
    target.mEtCamSetPerson = null;
    target.mTvCamSetEndTime = null;
    target.mEtCamSetContacts = null;

    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}

/*
 * Binds the subtitle activity's views by id under a root view, stores them in the activity's
 * fields, and sends taps on the back icon and the save text to the activity's onClick. The
 * constructors run once at bind time. unbind may then be called once to clear the fields and
 * detach the two listeners this class attached.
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

public class SetCampaignSubTitleActivity_ViewBinding implements Unbinder {
  private SetCampaignSubTitleActivity target;

  /**
   * Kept so unbind can detach this view's click listener after the activity's own field has been
   * cleared.
   */
  private View imgBackView;

  private View tvSaveView;

  @UiThread
  public SetCampaignSubTitleActivity_ViewBinding(SetCampaignSubTitleActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must be in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCampaignSubTitleActivity_ViewBinding(final SetCampaignSubTitleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without
    // img_back fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtEventsSubTitle = Utils.findRequiredViewAsType(source, R.id.et_events_sub_title, "field 'mEtEventsSubTitle'", EditText.class);
    target.mTvEventsSubTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_events_sub_title_count, "field 'mTvEventsSubTitleCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCampaignSubTitleActivity target = this.target;
    // A second unbind call fails here instead of running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mEtEventsSubTitle = null;
    target.mTvEventsSubTitleCount = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

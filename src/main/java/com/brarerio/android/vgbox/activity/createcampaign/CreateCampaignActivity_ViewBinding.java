/*
 * Binds CreateCampaignActivity's views with ButterKnife. The constructor finds the back image,
 * title, save text, editor and next text by id in the given root, which defaults to the window's
 * decor view, and stores them in the activity's fields. It routes clicks on back, save and next to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the three listeners, and it may be called only once.
 */
package com.brarerio.android.vgbox.activity.createcampaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateCampaignActivity_ViewBinding implements Unbinder {
  private CreateCampaignActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners after
   * the activity's fields are cleared.
   */
  private View view2131296902;

  private View view2131299257;

  private View view2131299016;

  @UiThread
  public CreateCampaignActivity_ViewBinding(CreateCampaignActivity target) {
    // This looks up views in the decor view, so the activity's content view must be set before it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCampaignActivity_ViewBinding(final CreateCampaignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the field and method when the id is missing,
    // and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    view2131296902 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131299257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.wv_campaign_editor, "field 'mEditor'", CampaignTempletEditor.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131299016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCampaignActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEditor = null;
    target.mTvNext = null;

    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131299257.setOnClickListener(null);
    view2131299257 = null;
    view2131299016.setOnClickListener(null);
    view2131299016 = null;
  }
}

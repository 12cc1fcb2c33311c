/*
 * Copies the eight view references that a news edit record row needs from its inflated layout into
 * the holder's fields, and later sets them back to null. The constructor looks each id up under
 * the source view before the holder uses any of them. A missing or wrongly typed view makes the
 * lookup fail at once. unbind may run only once for each binding, after the constructor.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NewsEditRecordAdapter$NewsEditRecordAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private NewsEditRecordAdapter.NewsEditRecordAdapterHolder target;

  @UiThread
  public NewsEditRecordAdapter$NewsEditRecordAdapterHolder_ViewBinding(
      NewsEditRecordAdapter.NewsEditRecordAdapterHolder target, View source) {
    this.target = target;

    target.mTvTimeMD = Utils.findRequiredViewAsType(source, R.id.tv_time_month_day, "field 'mTvTimeMD'", TextView.class);
    target.mTvTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'mTvTimeYear'", TextView.class);
    target.mTvTimeHM = Utils.findRequiredViewAsType(source, R.id.tv_time_hour_minute, "field 'mTvTimeHM'", TextView.class);
    target.mIvLastPoint = Utils.findRequiredViewAsType(source, R.id.iv_last_point, "field 'mIvLastPoint'", ImageView.class);
    // The old point and the divider are kept as plain View with no cast, because the adapter only
    // toggles their visibility.
    target.mVOldPoint = Utils.findRequiredView(source, R.id.v_old_point, "field 'mVOldPoint'");
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'mTvEditor'", TextView.class);
    target.mTvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_edit_platform, "field 'mTvPlatform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsEditRecordAdapter.NewsEditRecordAdapterHolder target = this.target;
    // A second unbind call lands here and throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call fails at the check above even
    // though the fields are already gone.
    this.target = null;

    target.mTvTimeMD = null;
    target.mTvTimeYear = null;
    target.mTvTimeHM = null;
    target.mIvLastPoint = null;
    target.mVOldPoint = null;
    target.mVDivider = null;
    target.mTvEditor = null;
    target.mTvPlatform = null;
  }
}

/*
 * Binds the seven row views of a fans list item into a CircleFansAdapter.ViewHolder and later
 * clears them. The constructor looks each view up by id inside the given row view and casts it to
 * its field type. unbind nulls the same fields so the holder no longer references the row's views.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class CircleFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleFansAdapter.ViewHolder target;

  @UiThread
  public CircleFansAdapter$ViewHolder_ViewBinding(CircleFansAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // contain all seven ids.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RadiusEdgeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_fans_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'mTvAge'", TextView.class);
    target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.img_intro, "field 'mIvIntro'", ImageView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFansAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mIvIntro = null;
    target.mTvIntro = null;
  }
}

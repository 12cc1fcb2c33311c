/*
 * Connects the activity's view fields to the views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in the given view and assigns it, cast to the field's type. The quoted field name is used in the
 * error when a view is missing or of the wrong type. unbind drops the target reference before
 * nulling each field, so a repeated call fails at once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.SharingControlView;

public class StudentGrowingMemoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which checks it to detect a repeated call.
   */
  private StudentGrowingMemoryActivity target;

  @UiThread
  public StudentGrowingMemoryActivity_ViewBinding(StudentGrowingMemoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentGrowingMemoryActivity_ViewBinding(StudentGrowingMemoryActivity target,
      View source) {
    this.target = target;

    // Every view here is required: a missing id or a wrong type raises an error naming the field
    // instead of leaving it null.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSvRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mSvRoot'", ObservableScrollView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'mShareView'", SharingControlView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvSortByLatest = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_latest, "field 'mTvSortByLatest'", TextView.class);
    target.mTvSortByLast = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_last, "field 'mTvSortByLast'", TextView.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvConsultation = Utils.findRequiredViewAsType(source, R.id.tv_consultation, "field 'mTvConsultation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentGrowingMemoryActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to each bound view.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mSvRoot = null;
    target.mShareView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvOrgName = null;
    target.mTvSortByLatest = null;
    target.mTvSortByLast = null;
    target.mRvRecord = null;
    target.mLlRefresh = null;
    target.mIvOrgLogo = null;
    target.mTvOrgNameBottom = null;
    target.mTvOrgAddress = null;
    target.mTvConsultation = null;
  }
}

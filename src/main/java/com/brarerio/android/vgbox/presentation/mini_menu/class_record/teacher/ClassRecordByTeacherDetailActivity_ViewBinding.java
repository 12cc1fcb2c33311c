/*
 * Binds ClassRecordByTeacherDetailActivity's annotated fields. The constructor looks up each view
 * by id under a root view and throws, naming the field, if one is missing or of the wrong type. It
 * then resolves the four colour resources. unbind nulls the view fields and drops the target, and
 * a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class ClassRecordByTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private ClassRecordByTeacherDetailActivity target;

  @UiThread
  public ClassRecordByTeacherDetailActivity_ViewBinding(ClassRecordByTeacherDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRecordByTeacherDetailActivity_ViewBinding(ClassRecordByTeacherDetailActivity target,
      View source) {
    // target is kept so unbind can reach the activity's fields later.
    this.target = target;

    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
    // mVDivider is declared as a plain View, so findRequiredView is used with no type check.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RadiusEdgeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
    target.mTvClassList = Utils.findRequiredViewAsType(source, R.id.tv_class_list, "field 'mTvClassList'", TextView.class);
    target.mTvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'mTvRecordCount'", TextView.class);
    target.mTvStuCount = Utils.findRequiredViewAsType(source, R.id.tv_stu_count, "field 'mTvStuCount'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

    // The colours are read through the root view's context with ContextCompat, which works on
    // every API level.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRecordByTeacherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the four colour ints keep their values after unbind.
    target.mRlTopBar = null;
    target.mIvFinish = null;
    target.mTvPageTitle = null;
    target.mVDivider = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTeaLabel = null;
    target.mTvClassList = null;
    target.mTvRecordCount = null;
    target.mTvStuCount = null;
    target.mAppBar = null;
    target.mRefreshLayout = null;
    target.mRvRecord = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
  }
}

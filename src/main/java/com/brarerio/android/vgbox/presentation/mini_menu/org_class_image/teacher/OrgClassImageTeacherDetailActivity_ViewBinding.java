/*
 * Binds the views and colors of the teacher detail screen onto fields of
 * OrgClassImageTeacherDetailActivity, and clears the view fields again. A constructor looks up
 * each view by id under a root view and writes it into the activity, then resolves four color
 * resources into int fields. unbind() later nulls the view fields once, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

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

public class OrgClassImageTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which is how a repeated unbind is detected.
   */
  private OrgClassImageTeacherDetailActivity target;

  @UiThread
  public OrgClassImageTeacherDetailActivity_ViewBinding(OrgClassImageTeacherDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgClassImageTeacherDetailActivity_ViewBinding(OrgClassImageTeacherDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field name in its
    // message, when the id is absent under source or the view is not of the given class.
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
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

    // Colors are resolved through the source view's context; they are plain ints, and unbind()
    // leaves them as set.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgClassImageTeacherDetailActivity target = this.target;
    // Reading and nulling target first makes unbind() one-shot: the second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding the old view hierarchy after
    // unbinding.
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

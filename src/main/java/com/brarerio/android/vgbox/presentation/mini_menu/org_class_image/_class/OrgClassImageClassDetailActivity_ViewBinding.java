/*
 * Copies the views of the class-detail screen into the activity's fields and resolves four theme
 * colors into int fields, then releases the view references on unbind. The single-argument
 * constructor looks the views up under the window's decor view, so it only works once the
 * activity's content view is set. A view lookup throws if an id is missing or the view has the
 * wrong type. The instance keeps the activity until unbind, and a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class OrgClassImageClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared.
   */
  private OrgClassImageClassDetailActivity target;

  @UiThread
  public OrgClassImageClassDetailActivity_ViewBinding(
      OrgClassImageClassDetailActivity target) {
    // The decor view is the root of the whole window, so every id below must be inside the content
    // view set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgClassImageClassDetailActivity_ViewBinding(OrgClassImageClassDetailActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is absent or is not of
    // the given class.
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
    // The divider is bound as a plain View, so no type check applies to it.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mIvDoShare = Utils.findRequiredViewAsType(source, R.id.iv_do_share, "field 'mIvDoShare'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'mTvRecordCount'", TextView.class);
    target.mTvSendTeacherCount = Utils.findRequiredViewAsType(source, R.id.tv_send_teacher_count, "field 'mTvSendTeacherCount'", TextView.class);
    target.mTvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'mTvStudentCount'", TextView.class);
    target.mLlStudentCount = Utils.findRequiredViewAsType(source, R.id.ll_student_count, "field 'mLlStudentCount'", LinearLayout.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mFlSendCommentRecord = Utils.findRequiredViewAsType(source, R.id.fl_send_comment_record, "field 'mFlSendCommentRecord'", FrameLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

    // Colors are resolved through the source view's context; ContextCompat picks the right call
    // for the running API level.
    Context context = source.getContext();
    // These are plain int values copied once, so they stay on the activity after unbind.
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgClassImageClassDetailActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so any later unbind sees null and throws.
    this.target = null;

    // Only view references are released here; the four color fields are left as they are.
    target.mRlTopBar = null;
    target.mIvFinish = null;
    target.mTvPageTitle = null;
    target.mVDivider = null;
    target.mIvDoShare = null;
    target.mTvClassName = null;
    target.mTvRecordCount = null;
    target.mTvSendTeacherCount = null;
    target.mTvStudentCount = null;
    target.mLlStudentCount = null;
    target.mTvSingleTag = null;
    target.mFlSendCommentRecord = null;
    target.mAppBar = null;
    target.mRefreshLayout = null;
    target.mRvRecord = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
  }
}

/*
 * Wires each view field of the row holder to its view in an inflated row, and later releases those
 * references. The constructor looks up every id under the given root view through ButterKnife's
 * Utils and writes the result straight into the matching package-private holder field. unbind
 * nulls the same fields and drops the holder reference, so it has to follow construction and can
 * succeed only once per instance.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.vgbox.R;

/**
 * Binding between one OrgClassImageListModuleAdapterHolder and the views of the row it was created
 * for; ButterKnife.bind in the holder's constructor runs this class's constructor.
 */
public class OrgClassImageBigImageModuleAdapter$OrgClassImageListModuleAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until unbind, where null marks the bindings as already
   * cleared.
   */
  private OrgClassImageBigImageModuleAdapter.OrgClassImageListModuleAdapterHolder target;

  /**
   * Every lookup here is required. If an id is missing under source, or the view found is not of
   * the requested class, ButterKnife's Utils throws an IllegalStateException whose message carries
   * the quoted field description. So the row layout must contain all of these ids with matching
   * view types.
   */
  @UiThread
  public OrgClassImageBigImageModuleAdapter$OrgClassImageListModuleAdapterHolder_ViewBinding(
      OrgClassImageBigImageModuleAdapter.OrgClassImageListModuleAdapterHolder target,
      View source) {
    this.target = target;

    target.mFlMultiContent =
        Utils.findRequiredViewAsType(source, R.id.fl_multi_content, "field 'mFlMultiContent'",
            FrameLayout.class);
    target.mMzbvImageList =
        Utils.findRequiredViewAsType(source, R.id.mzbv_image_list, "field 'mMzbvImageList'",
            MZBannerView.class);
    target.mTvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'mTvDateDay'",
        TextView.class);
    target.mTvDateYearMonth =
        Utils.findRequiredViewAsType(source, R.id.tv_date_year_month, "field 'mTvDateYearMonth'",
            TextView.class);
    target.mTvDateWeekDay =
        Utils.findRequiredViewAsType(source, R.id.tv_date_week_day, "field 'mTvDateWeekDay'",
            TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'",
        TextView.class);
    target.mTvClassName =
        Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'",
            TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'",
        TextView.class);
    target.mTvDateTextDay =
        Utils.findRequiredViewAsType(source, R.id.tv_date_text_day, "field 'mTvDateTextDay'",
            TextView.class);
    target.mTvDateTextYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_text_year_month,
        "field 'mTvDateTextYearMonth'", TextView.class);
    target.mTvDateTextWeekDay =
        Utils.findRequiredViewAsType(source, R.id.tv_date_text_week_day, "field 'mTvDateTextWeekDay'",
            TextView.class);
    target.mTvTextTeaName =
        Utils.findRequiredViewAsType(source, R.id.tv_text_tea_name, "field 'mTvTextTeaName'",
            TextView.class);
    target.mTvTextClassName =
        Utils.findRequiredViewAsType(source, R.id.tv_text_class_name, "field 'mTvTextClassName'",
            TextView.class);
    target.mFlTextContent =
        Utils.findRequiredViewAsType(source, R.id.fl_text_content, "field 'mFlTextContent'",
            FrameLayout.class);
    target.mTvShowAllText =
        Utils.findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'mTvShowAllText'",
            TextView.class);
    target.mRlTopInfoText =
        Utils.findRequiredViewAsType(source, R.id.rl_top_info_text, "field 'mRlTopInfoText'",
            RelativeLayout.class);
    target.mTvRecordContent =
        Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTvRecordContent'",
            TextView.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'",
        ImageView.class);
    target.mTvPraiseNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'mTvPraiseNumber'",
            TextView.class);
    target.mTvShowAllComment =
        Utils.findRequiredViewAsType(source, R.id.tv_show_all_comment, "field 'mTvShowAllComment'",
            TextView.class);
    target.mTvDoShare = Utils.findRequiredViewAsType(source, R.id.tv_do_share, "field 'mTvDoShare'",
        TextView.class);
    target.mRvCommentList =
        Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mRvCommentList'",
            RecyclerView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'",
        TextView.class);
    // The divider field is declared as a plain View, so the untyped lookup is used and no cast is
    // needed.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRlPraiseShareLayout =
        Utils.findRequiredViewAsType(source, R.id.rl_praise_share_layout, "field 'mRlPraiseShareLayout'",
            RelativeLayout.class);
  }

  /**
   * Copies target to a local before clearing the field. The nulling below then still reaches the
   * holder, while a second call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrgClassImageBigImageModuleAdapter.OrgClassImageListModuleAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views once the binding is
    // released.
    target.mFlMultiContent = null;
    target.mMzbvImageList = null;
    target.mTvDateDay = null;
    target.mTvDateYearMonth = null;
    target.mTvDateWeekDay = null;
    target.mTvTeaName = null;
    target.mTvClassName = null;
    target.mTvPosition = null;
    target.mTvDateTextDay = null;
    target.mTvDateTextYearMonth = null;
    target.mTvDateTextWeekDay = null;
    target.mTvTextTeaName = null;
    target.mTvTextClassName = null;
    target.mFlTextContent = null;
    target.mTvShowAllText = null;
    target.mRlTopInfoText = null;
    target.mTvRecordContent = null;
    target.mIvPraise = null;
    target.mTvPraiseNumber = null;
    target.mTvShowAllComment = null;
    target.mTvDoShare = null;
    target.mRvCommentList = null;
    target.mTvDelete = null;
    target.mVDivider = null;
    target.mRlPraiseShareLayout=null;
  }
}

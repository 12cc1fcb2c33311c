/*
 * Connects each view field of a MineSpaceAdapter row holder to its view in the inflated row, and
 * clears those fields again on unbind. The constructor looks up every id in the given source view
 * and casts the typed ones to the field's type. Unbind drops the stored holder first, so each
 * binding can be cleared only once.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyGridView;

public class MineSpaceAdapter$MineSpaceAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null means unbind has already run.
   */
  private MineSpaceAdapter.MineSpaceAdapterHolder target;

  @UiThread
  public MineSpaceAdapter$MineSpaceAdapterHolder_ViewBinding(
      MineSpaceAdapter.MineSpaceAdapterHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is absent, and the quoted field name goes
    // into that error message. This field and mVContentDivider stay plain View, while the others
    // are cast to their declared widget type.
    target.mVUnreadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'mVUnreadPoint'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvDivider = Utils.findRequiredViewAsType(source, R.id.tv_divider_point, "field 'mTvDivider'", TextView.class);
    target.mTvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_record_text_content, "field 'mTvTextContent'", TextView.class);
    target.mLlLinkContent = Utils.findRequiredViewAsType(source, R.id.ll_record_link_content, "field 'mLlLinkContent'", LinearLayout.class);
    target.mTvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'mTvLinkTitle'", TextView.class);
    // MyGridView is the project's grid widget, and the row later gives it a
    // StudentSpacePicAdapter.
    target.mGvMediaContent = Utils.findRequiredViewAsType(source, R.id.gv_record_media_content, "field 'mGvMediaContent'", MyGridView.class);
    target.mVContentDivider = Utils.findRequiredView(source, R.id.v_content_divider, "field 'mVContentDivider'");
    target.mLlReplyInfo = Utils.findRequiredViewAsType(source, R.id.ll_reply_info, "field 'mLlReplyInfo'", LinearLayout.class);
    target.mTvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'mTvReplyCount'", TextView.class);
    target.mRvReplyInfo = Utils.findRequiredViewAsType(source, R.id.rv_reply_info, "field 'mRvReplyInfo'", RecyclerView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply_icon, "field 'mLlReply'", LinearLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share_icon, "field 'mLlShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSpaceAdapter.MineSpaceAdapterHolder target = this.target;
    // A second unbind call finds target already null and throws, instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the binding no longer holds the holder
    // once unbind returns.
    this.target = null;

    target.mVUnreadPoint = null;
    target.mTvTime = null;
    target.mTvOrgName = null;
    target.mTvTeaName = null;
    target.mTvDivider = null;
    target.mTvTextContent = null;
    target.mLlLinkContent = null;
    target.mTvLinkTitle = null;
    target.mGvMediaContent = null;
    target.mVContentDivider = null;
    target.mLlReplyInfo = null;
    target.mTvReplyCount = null;
    target.mRvReplyInfo = null;
    target.mLlReply = null;
    target.mLlShare = null;
  }
}

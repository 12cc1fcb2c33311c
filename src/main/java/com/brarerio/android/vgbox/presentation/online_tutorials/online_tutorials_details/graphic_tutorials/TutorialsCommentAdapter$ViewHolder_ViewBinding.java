/*
 * Wires each view field of a comment row's ViewHolder to its child view in the row layout, and
 * releases those references again. The constructor looks up every id under the inflated row and
 * casts it to the field's type. unbind nulls the same fields and drops the target, so a binding
 * can be cleared only once. The adapter's ViewHolder relies on these fields being set before it
 * refreshes a row.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class TutorialsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards is how a repeated unbind is
     * detected.
     */
    private TutorialsCommentAdapter.ViewHolder target;

    @UiThread
    public TutorialsCommentAdapter$ViewHolder_ViewBinding(TutorialsCommentAdapter.ViewHolder target, View source) {
        this.target = target;


        // The quoted field name goes into ButterKnife's error message if the id is absent under
        // source or the view is not of the requested class, so a layout change that drops one of
        // these ids fails here.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mRelUserinfo = Utils.findRequiredViewAsType(source, R.id.rel_userinfo, "field 'mRelUserinfo'", RelativeLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRvImgVideo = Utils.findRequiredViewAsType(source, R.id.rv_img_video, "field 'mRvImgVideo'", RecyclerView.class);
        target.mTvMoreReply = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'mTvMoreReply'", TextView.class);
        target.mTvReplay1 = Utils.findRequiredViewAsType(source, R.id.tv_replay1, "field 'mTvReplay1'", TextView.class);
        target.mTvReplay2 = Utils.findRequiredViewAsType(source, R.id.tv_replay2, "field 'mTvReplay2'", TextView.class);
        target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
        target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
        // The praise icon id feeds mIvZanNum, which the adapter toggles between selected and
        // unselected to show the praise state.
        target.mIvZanNum = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvZanNum'", ImageView.class);
        target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialsCommentAdapter.ViewHolder target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so the local copy is what the
        // following assignments use.
        this.target = null;


        target.mIvHead = null;
        target.mTvName = null;
        target.mTvCreateTime = null;
        target.mRelUserinfo = null;
        target.mTvContent = null;
        target.mRvImgVideo = null;
        target.mTvMoreReply = null;
        target.mTvReplay1 = null;
        target.mTvReplay2 = null;
        target.mLlReply = null;
        target.mTvZanNum = null;
        target.mIvZanNum = null;
        target.mLlZan = null;
        target.mTvCommentNum = null;
        target.mLlComment = null;
    }
}

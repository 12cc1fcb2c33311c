/*
 * Fills the comment holder's @BindView fields from the row view, and clears them again on unbind.
 * The constructor looks up each id under source and casts the view to the field's type. Butter
 * Knife's required lookups throw when a view is missing, so a field is never left null silently.
 * The holder's relReply is not handled here, because the holder finds that view itself. unbind
 * nulls the same fields and may succeed only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class OrgCommentsViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Null afterwards marks the bindings as cleared.
     */
    private OrgCommentsViewHolder target;

    @UiThread
    public OrgCommentsViewHolder_ViewBinding(OrgCommentsViewHolder target, View source) {
        this.target = target;

        // commentNew is a plain View, so it needs no type cast.
        target.commentNew = Utils.findRequiredView(source, R.id.v_comment_new, "field 'commentNew'");
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment_pic, "field 'imgComment'", CircleImageView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_pl_name, "field 'tvCommentName'", TextView.class);
        target.imgOrgManager = Utils.findRequiredViewAsType(source, R.id.img_org_manager, "field 'imgOrgManager'", ImageView.class);
        target.tvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_pl_sum, "field 'tvCommentSum'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_pl_content, "field 'tvCommentContent'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_pl_time, "field 'tvCommentTime'", TextView.class);
        target.imgCommentDelete = Utils.findRequiredViewAsType(source, R.id.img_pl_delete, "field 'imgCommentDelete'", ImageView.class);
        target.imgCommentPrise = Utils.findRequiredViewAsType(source, R.id.img_pl_prise, "field 'imgCommentPrise'", ImageView.class);
        target.tvCommentReply = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply, "field 'tvCommentReply'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgCommentsViewHolder target = this.target;
        // A second unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.commentNew = null;
        target.imgComment = null;
        target.tvCommentName = null;
        target.imgOrgManager = null;
        target.tvCommentSum = null;
        target.tvCommentContent = null;
        target.tvCommentTime = null;
        target.imgCommentDelete = null;
        target.imgCommentPrise = null;
        target.tvCommentReply = null;
        target.tvPoint = null;
        target.rlImg = null;
    }
}

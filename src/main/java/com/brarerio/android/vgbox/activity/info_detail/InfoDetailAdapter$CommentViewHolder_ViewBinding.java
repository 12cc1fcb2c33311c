/*
 * Wires the views of a comment row into InfoDetailAdapter.CommentViewHolder and later releases
 * them. The constructor looks up each of the eleven view ids under the given root view and stores
 * it in the matching holder field, so a missing id or a view of the wrong class fails when the
 * binding is built rather than when the row is filled. unbind may run once after construction: it
 * drops the holder reference first, then nulls each field, so the holder no longer keeps the views
 * reachable.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class InfoDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private InfoDetailAdapter.CommentViewHolder target;

    @UiThread
    public InfoDetailAdapter$CommentViewHolder_ViewBinding(InfoDetailAdapter.CommentViewHolder target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message when the lookup fails.
        target.llGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_comment_group_container, "field 'llGroupContainer'", LinearLayout.class);
        target.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_detail_comment_group_avatar, "field 'ivGroupAvatar'", ImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_comment_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupContent = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_comment_group_content, "field 'tvGroupContent'", TextView.class);
        target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_comment_group_time, "field 'tvGroupTime'", TextView.class);
        target.llChildContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_comment_child_container, "field 'llChildContainer'", LinearLayout.class);
        target.ivChildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_detail_comment_child_avatar, "field 'ivChildAvatar'", ImageView.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_comment_child_name, "field 'tvChildName'", TextView.class);
        target.tvChildContent = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_comment_child_content, "field 'tvChildContent'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_comment_more, "field 'tvMore'", TextView.class);
        // The divider is fetched as a plain View, so no class check is made for it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_item_detail_comment_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoDetailAdapter.CommentViewHolder target = this.target;
        // A repeated unbind throws instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llGroupContainer = null;
        target.ivGroupAvatar = null;
        target.tvGroupName = null;
        target.tvGroupContent = null;
        target.tvGroupTime = null;
        target.llChildContainer = null;
        target.ivChildAvatar = null;
        target.tvChildName = null;
        target.tvChildContent = null;
        target.tvMore = null;
        target.viewLine = null;
    }
}

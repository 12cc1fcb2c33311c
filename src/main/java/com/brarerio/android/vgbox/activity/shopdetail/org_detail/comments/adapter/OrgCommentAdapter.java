/*
 * Creates one comment row holder for each new view by inflating the comment item layout and giving
 * the holder the click callback and manager flag that this adapter was built with. Filling rows
 * with data is left to the SimpleRecyclerAdapter base and the holder.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCommentBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;

public class OrgCommentAdapter extends SimpleRecyclerAdapter<OrgCommentBean.ListBean>{

    OrgCommentsViewHolder.CommentClick commentClick;
    Context context;
    boolean orgManager;

    public OrgCommentAdapter(OrgCommentsViewHolder.CommentClick commentClick, boolean orgManager, Context context) {
        this.commentClick = commentClick;
        this.orgManager = orgManager;
        this.context = context;
    }

    @Override
    public OrgCommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets this adapter and copies of the callback and flag references.
        // Reassigning the adapter's fields later does not reach holders that already exist.
        OrgCommentsViewHolder orgCommentsViewHolder = new OrgCommentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_pinglun, parent, false), this);
        orgCommentsViewHolder.setCommentClick(commentClick);
        orgCommentsViewHolder.setOrgManager(orgManager);
        return orgCommentsViewHolder;
    }
}

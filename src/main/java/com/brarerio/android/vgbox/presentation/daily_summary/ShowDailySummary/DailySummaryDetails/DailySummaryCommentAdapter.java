/*
 * Renders one row per comment, each with a nested reply list driven by its own
 * DailySummaryCommentReplyAdapter. The first time a comment is bound, its reply list is copied
 * into fullReplyMap. After that, showReply rewrites the bean's live reply list in place, either
 * trimming it to the first three or restoring the cached copy, and the nested adapter, which reads
 * that live list, is told to redraw. Clicks on a row, its delete button or a reply go to the
 * OnItemClickListener with the comment position, so setOnItemClickListener must be called before
 * the user can click.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DailySummaryCommentAdapter extends RecyclerView.Adapter<DailySummaryCommentAdapter.ViewHolder> {
    /**
     * The same instance is also held as replyDataBeanList, so edits to a bean's reply list through
     * either name are seen by both and by every nested reply adapter.
     */
    private List<DailySummaryCommentsBean.CommentlistBean> commentlistBeanList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the most recently bound
     * row; each row's RecyclerView keeps its own.
     */
    private DailySummaryCommentReplyAdapter adapter;
    private List<DailySummaryCommentsBean.CommentlistBean> replyDataBeanList;
    private List<DailySummaryCommentsBean.CommentlistBean.ReplyBean> allReplyBeanList = new ArrayList<>();
    private List<DailySummaryCommentsBean.CommentlistBean.ReplyBean> topThreeReplyBeanList = new ArrayList<>();
    /**
     * Keyed by object identity, not equals(), so two distinct beans with equal fields keep
     * separate caches, and a bean replaced by a new object gets a fresh copy of its current
     * replies.
     */
    private Map<DailySummaryCommentsBean.CommentlistBean, List<DailySummaryCommentsBean.CommentlistBean.ReplyBean>> fullReplyMap = new IdentityHashMap<>();

    public DailySummaryCommentAdapter(List<DailySummaryCommentsBean.CommentlistBean> commentlistBeans) {
        this.commentlistBeanList = commentlistBeans;
        this.replyDataBeanList = commentlistBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_summry_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The nested adapter gets the whole comment list plus this position and looks up the reply
        // list itself, so it sees later in-place changes to this bean's replies.
        adapter = new DailySummaryCommentReplyAdapter(replyDataBeanList, position);
        Picasso.get().load(commentlistBeanList.get(position).getPicurl()).into(holder.headImage);
        holder.nameText.setText(commentlistBeanList.get(position).getUname());
        holder.timeText.setText(commentlistBeanList.get(position).getCreatetime());
        holder.commentText.setText(commentlistBeanList.get(position).getComment());
        holder.replyRecycler.setItemAnimator(new DefaultItemAnimator());//添加动画
        holder.replyRecycler.setAdapter(adapter);
        // The delete button is shown only when the comment's uid equals the signed-in user's uid;
        // both branches set visibility because holders are recycled between rows.
        if (!commentlistBeanList.get(position).getUid().equals(UserRepository.getInstance().getUid())) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // allReplyBeanList is shared by all rows and refilled on each bind. It must be filled
        // before the first three replies are copied from it below.
        allReplyBeanList.clear();
        allReplyBeanList.addAll(fullReplies(position));
        // Example: with 2 replies the size is below 4, so both toggles are hidden and every reply
        // shows; with 5 replies the row starts collapsed at 3 with the show-more toggle visible.
        // Zero replies also takes the first branch.
        if (fullReplies(position).size() < 4) {
            showReply(0, holder, position);
        } else {
            topThreeReplyBeanList.clear();
            for (int i = 0; i < 3; i++) {
                topThreeReplyBeanList.add(allReplyBeanList.get(i));
            }
            showReply(1, holder, position);
        }
        holder.showMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReply(2, holder, position);
            }
        });
        holder.hideMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReply(1, holder, position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onDeleteClick(view, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
        // Reply taps report the comment position and the reply's index in the shown list; in the
        // collapsed view that is also its index in the full list, since the first three are kept
        // in order.
        adapter.setOnItemClickListener(new DailySummaryCommentReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mOnItemClickListener.onReply(view, position, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentlistBeanList.size();
    }

    /**
     * Returns the cached full reply list for the comment at position, building it from the bean's
     * current replies on the first call. Bind calls this before showReply trims the live list, so
     * the cache still holds every reply after collapsing. A null reply list would make the
     * ArrayList copy constructor throw, so beans are expected to carry a non-null list.
     */
    private List<DailySummaryCommentsBean.CommentlistBean.ReplyBean> fullReplies(int position) {
        DailySummaryCommentsBean.CommentlistBean bean = commentlistBeanList.get(position);
        List<DailySummaryCommentsBean.CommentlistBean.ReplyBean> replies = fullReplyMap.get(bean);
        if (replies == null) {
            replies = new ArrayList<>(bean.getReply());
            fullReplyMap.put(bean, replies);
        }
        return replies;
    }

    /**
     * @param type 0表示没有多余回复  1表示超过3条,回复未展开   2 表示全部展开
     */
    private void showReply(int type, ViewHolder holder, int position) {
        // Each non-zero case clears and refills the bean's live reply list, then calls
        // notifyDataSetChanged on this holder's nested adapter, because that adapter reads the
        // list directly.
        switch (type) {
            case 0:
                holder.showMoreLayout.setVisibility(View.GONE);
                holder.hideMoreLayout.setVisibility(View.GONE);
                break;
            case 1:
                replyDataBeanList.get(position).getReply().clear();
                // subList(0, 3) needs at least three cached replies; bind enters this case only
                // with four or more, and the hide toggle that also leads here is visible only
                // after case 2.
                replyDataBeanList.get(position).getReply().addAll(fullReplies(position).subList(0, 3));
                holder.replyRecycler.getAdapter().notifyDataSetChanged();
                holder.showMoreLayout.setVisibility(View.VISIBLE);
                holder.hideMoreLayout.setVisibility(View.GONE);
                break;
            case 2:
                replyDataBeanList.get(position).getReply().clear();
                // Restoring from the cache brings back the replies that case 1 dropped; with 5
                // cached replies the live list grows from 3 to 5 rows.
                replyDataBeanList.get(position).getReply().addAll(fullReplies(position));
                holder.replyRecycler.getAdapter().notifyDataSetChanged();
                holder.showMoreLayout.setVisibility(View.GONE);
                holder.hideMoreLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);

        void onItemClick(View view, int position);

        void onReply(View view, int position, int replyPosition);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headImage;
        TextView nameText;
        TextView timeText;
        TextView commentText;
        RecyclerView replyRecycler;
        TextView deleteButton;
        LinearLayout showMoreLayout;
        LinearLayout hideMoreLayout;

        public ViewHolder(View view) {
            super(view);
            headImage = (CircleImageView) view.findViewById(R.id.img_head);
            nameText = (TextView) view.findViewById(R.id.tv_comment_name);
            timeText = (TextView) view.findViewById(R.id.tv_comment_time);
            commentText = (TextView) view.findViewById(R.id.tv_comment_text);
            deleteButton = (TextView) view.findViewById(R.id.tv_delete_btn);
            replyRecycler = (RecyclerView) view.findViewById(R.id.reply_recycler);
            showMoreLayout = (LinearLayout) view.findViewById(R.id.ll_show_more_comment);
            hideMoreLayout = (LinearLayout) view.findViewById(R.id.ll_hide_more_comment);
            // The layout manager is set once per holder, before any adapter is attached at bind
            // time; a RecyclerView without one lays out no children.
            replyRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }
}

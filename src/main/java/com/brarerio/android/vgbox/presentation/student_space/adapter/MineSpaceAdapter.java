/*
 * Feeds a RecyclerView with growth-record rows, one for each GrowthRecDetailBean in the list
 * passed in. The adapter keeps that list by reference and does not copy it, so the caller's
 * changes show up once it calls the usual notify methods. onBindViewHolder fills each row's
 * header, text, link box, picture grid and reply list from its bean. It hands pictures to a new
 * StudentSpacePicAdapter and replies to a new HomeworkReplyAdapter on every bind. Callbacks are
 * stored by the setters and attached to row views only during binding, so a callback set later
 * reaches only rows bound after that.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.MyGridView;

import java.util.List;

public class MineSpaceAdapter extends RecyclerView.Adapter<MineSpaceAdapter.MineSpaceAdapterHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it directly.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private OnCommentLongClickListener mOnCommentLongClickListener;
    private OnLinkClickListener mOnLinkClickListener;
    private OnReplyClickListener mOnReplyClickListener;
    private OnShareClickListener mOnShareClickListener;

    public MineSpaceAdapter(Context context, List<GrowthRecDetailListBean.GrowthRecDetailBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = data;
        this.mContext = context;
    }

    @Override
    public MineSpaceAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout params of item_mine_space apply.
        MineSpaceAdapterHolder result = new MineSpaceAdapterHolder(mInflater.inflate(R.layout.item_mine_space, parent, false));
        return result;
    }

    @Override
    public void onBindViewHolder(final MineSpaceAdapterHolder holder, final int position) {
        final GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetailBean = mDataList.get(position);
        if (!StringUtils.isEmptyString(growthRecDetailBean.getReadflg()) && TextUtils.equals("00", growthRecDetailBean.getReadflg())) {
            holder.mVUnreadPoint.setBackgroundResource(R.drawable.shape_oval_b1b9bf);
        } else {
            holder.mVUnreadPoint.setBackgroundResource(R.drawable.shape_oval_b1b9bf);
        }
        // Non-empty create times are formatted by TimeUtil.InformationTime; a missing time shows a
        // fixed placeholder text instead.
        if (!StringUtils.isEmptyString(growthRecDetailBean.getCreatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(growthRecDetailBean.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无");
        }
        if (!StringUtils.isEmptyString(growthRecDetailBean.getOname())) {
            holder.mTvOrgName.setText(growthRecDetailBean.getOname());
        } else {
            holder.mTvOrgName.setText("暂无");
        }
        // For type "09" the divider turns INVISIBLE and keeps its space, while the teacher name
        // turns GONE and collapses. Other types show both views again, which recycled rows need.
        if ("09".equals(growthRecDetailBean.getType())) {
            holder.mTvDivider.setVisibility(View.INVISIBLE);
            holder.mTvTeaName.setVisibility(View.GONE);
        } else {
            holder.mTvDivider.setVisibility(View.VISIBLE);
            holder.mTvTeaName.setVisibility(View.VISIBLE);
            // The name falls back in order: cname, then name, then the placeholder. For example,
            // an empty cname with name "Li" shows "Li".
            if (!StringUtils.isEmptyString(growthRecDetailBean.getCname())) {
                holder.mTvTeaName.setText(growthRecDetailBean.getCname());
            } else if (!StringUtils.isEmptyString(growthRecDetailBean.getName())) {
                holder.mTvTeaName.setText(growthRecDetailBean.getName());
            } else {
                holder.mTvTeaName.setText("暂无");
            }
        }
        // Empty content also clears the text and hides the view, so a recycled row does not keep
        // the previous record's text.
        if (!StringUtils.isEmptyString(growthRecDetailBean.getContent())) {
            holder.mTvTextContent.setText(growthRecDetailBean.getContent());
            holder.mTvTextContent.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTextContent.setText("");
            holder.mTvTextContent.setVisibility(View.GONE);
        }
        // The link box shows only when linkurl is non-empty and is not a substring of the fixed
        // message string. A linkurl equal to that message, or to any part of it, hides the box.
        if (!StringUtils.isEmptyString(growthRecDetailBean.getLinkurl())
                && !"\u526a\u5207\u677f\u4e2d\u672a\u68c0\u6d4b\u5230\u6709\u6548\u94fe\u63a5\uff0c\u518d\u6b21\u70b9\u51fb\u63d2\u5165\u94fe\u63a5\u53ef\u91cd\u65b0\u7f16\u8f91"
                .contains(growthRecDetailBean.getLinkurl())) {
            holder.mLlLinkContent.setVisibility(View.VISIBLE);
            holder.mTvLinkTitle.setText(growthRecDetailBean.getTitle());
        } else {
            holder.mLlLinkContent.setVisibility(View.GONE);
        }
        // The grid is shown only when contentpicurl is set, but StudentSpacePicAdapter may take
        // its thumbnails from contentpicsurl instead. A fresh adapter is built on every bind.
        if (!StringUtils.isEmptyString(growthRecDetailBean.getContentpicurl())) {
            StudentSpacePicAdapter studentSpacePicAdapter = new StudentSpacePicAdapter(mContext, growthRecDetailBean, position);
            holder.mGvMediaContent.setAdapter(studentSpacePicAdapter);
            holder.mGvMediaContent.setVisibility(View.VISIBLE);
        } else {
            holder.mGvMediaContent.setVisibility(View.GONE);
        }
        // The listener captures the bind-time position and bean, so the callback gets the values
        // this row was last bound with.
        if (null != mOnLinkClickListener) {
            holder.mLlLinkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnLinkClickListener.onLinkClick(view, position, growthRecDetailBean);
                }
            });
        }
        // The reply block is hidden when the comment list is null or empty, so a recycled row does
        // not show stale replies.
        if (growthRecDetailBean.getListcomment() != null && growthRecDetailBean.getListcomment().size() > 0) {
            holder.mVContentDivider.setVisibility(View.VISIBLE);
            holder.mLlReplyInfo.setVisibility(View.VISIBLE);
            // The count label puts the list size between a fixed prefix and suffix; three comments
            // give a label containing 3.
            holder.mTvReplyCount.setText("共" + growthRecDetailBean.getListcomment().size() + "条回复");
            final HomeworkReplyAdapter homeworkReplyAdapter = new HomeworkReplyAdapter(mContext, growthRecDetailBean.getListcomment());
            // The reply list is set up as a vertical list with the given divider drawable before
            // its adapter is attached.
            CommonUtil.initVerticalRecycleView(mContext, holder.mRvReplyInfo, R.drawable.recycler_view_divider_bg_height_0);
            holder.mRvReplyInfo.setAdapter(homeworkReplyAdapter);
            if (null != mOnCommentLongClickListener) {
                // Only long presses on a reply are passed on; a plain tap is handled with an empty
                // body.
                homeworkReplyAdapter.setOnItemClickListener(new HomeworkReplyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // Here position is the reply's index inside HomeworkReplyAdapter, which
                        // hides the row position, and it picks the comment from this bean's list.
                        // That comment's newid and lid become contentId and currentIndex.
                        mOnCommentLongClickListener.onCommentLongClick(growthRecDetailBean.getListcomment().get(position).getNewid(), growthRecDetailBean.getListcomment().get(position).getLid());
                    }
                });
            }
        } else {
            holder.mVContentDivider.setVisibility(View.GONE);
            holder.mLlReplyInfo.setVisibility(View.GONE);
        }
        // The reply and share callbacks receive only the row position; the receiver has to look up
        // the bean itself.
        if (null != mOnReplyClickListener) {
            holder.mLlReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnReplyClickListener.onReplyClick(view, position);
                }
            });
        }
        if (null != mOnShareClickListener) {
            holder.mLlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShareClickListener.onShareClick(view, position);
                }
            });
        }
        if (null != mOnLinkClickListener) {
            holder.mLlLinkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnLinkClickListener.onLinkClick(view, position, growthRecDetailBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list size directly, with no filtering.
        return mDataList.size();
    }

    /**
     * Fields are filled by ButterKnife through the
     * MineSpaceAdapter$MineSpaceAdapterHolder_ViewBinding class when the holder is built.
     */
    class MineSpaceAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_divider_point)
        TextView mTvDivider;
        @BindView(R.id.tv_record_text_content)
        TextView mTvTextContent;
        @BindView(R.id.ll_record_link_content)
        LinearLayout mLlLinkContent;
        @BindView(R.id.tv_link_title)
        TextView mTvLinkTitle;
        @BindView(R.id.gv_record_media_content)
        MyGridView mGvMediaContent;
        @BindView(R.id.v_content_divider)
        View mVContentDivider;
        @BindView(R.id.ll_reply_info)
        LinearLayout mLlReplyInfo;
        @BindView(R.id.tv_reply_count)
        TextView mTvReplyCount;
        @BindView(R.id.rv_reply_info)
        RecyclerView mRvReplyInfo;
        @BindView(R.id.ll_reply_icon)
        LinearLayout mLlReply;
        @BindView(R.id.ll_share_icon)
        LinearLayout mLlShare;

        public MineSpaceAdapterHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before onBindViewHolder touches any field; otherwise every
            // field is still null.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Fired on a long press of one reply, with the ids taken from that reply's bean.
     */
    public interface OnCommentLongClickListener {
        void onCommentLongClick(String contentId, int currentIndex);
    }

    /**
     * Gets the whole bean as well as the position, so the receiver can read its link fields.
     */
    public interface OnLinkClickListener {
        void onLinkClick(View view, int position, GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetailBean);
    }

    public interface OnReplyClickListener {
        void onReplyClick(View view, int position);
    }

    public interface OnShareClickListener {
        void onShareClick(View view, int position);
    }

    /**
     * Setters only store the callback. Rows already on screen pick it up the next time they are
     * bound.
     */
    public void setOnCommentLongClickListener(OnCommentLongClickListener onCommentLongClickListener) {
        mOnCommentLongClickListener = onCommentLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        mOnLinkClickListener = onLinkClickListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        mOnReplyClickListener = onReplyClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

}

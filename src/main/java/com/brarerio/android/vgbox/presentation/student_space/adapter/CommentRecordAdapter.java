/*
 * Shows growth-record entries in a RecyclerView, one item_comment_record row per element of the
 * list passed in. onCreateViewHolder inflates a row and the holder wires its fields through the
 * generated binding. onBindViewHolder then fills time, class, teacher, text, link, media grid and
 * replies from the bean, hiding any section that has no data. The link, reply and share listeners
 * must be set before rows are bound, because each bind attaches a click handler only for listeners
 * that are non-null at that moment.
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

public class CommentRecordAdapter extends RecyclerView.Adapter<CommentRecordAdapter.CommentRecordAdapterHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnLinkClickListener mOnLinkClickListener;
    private OnReplyClickListener mOnReplyClickListener;
    private OnShareClickListener mOnShareClickListener;
    /**
     * Kept as the list given to the constructor; getItemCount calls size() on it, so a null list
     * makes the adapter throw.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> mDataList;

    /**
     * The context is kept so each bind can build the nested picture and reply adapters.
     */
    public CommentRecordAdapter(Context context, List<GrowthRecDetailListBean.GrowthRecDetailBean> data) {
        mInflater = LayoutInflater.from(context);
        mDataList = data;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Setting a listener does not refresh rows that are already bound; only rows bound afterwards
     * get the handler.
     */
    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        mOnLinkClickListener = onLinkClickListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        mOnReplyClickListener = onReplyClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    @Override
    public void onBindViewHolder(CommentRecordAdapterHolder commentRecordAdapterHolder, final int position) {
        // The position is captured as a final value by the click handlers below, so a handler
        // reports the position the row had when it was bound.
        final GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetailBean = mDataList.get(position);
        //已读未读相关逻辑
        if (!StringUtils.isEmptyString(growthRecDetailBean.getReadflg()) && TextUtils.equals("00", growthRecDetailBean.getReadflg())) {
            commentRecordAdapterHolder.mVUnreadPoint.setBackgroundResource(R.drawable.shape_oval_b1b9bf);
        } else {
            commentRecordAdapterHolder.mVUnreadPoint.setBackgroundResource(R.drawable.shape_oval_b1b9bf);
        }
        //时间显示
        if (!StringUtils.isEmptyString(growthRecDetailBean.getPubdate())) {
            commentRecordAdapterHolder.mTvTime.setText(TimeUtil.InformationTime(growthRecDetailBean.getPubdate()));
        } else if (!StringUtils.isEmptyString(growthRecDetailBean.getCreatetime())) {
            commentRecordAdapterHolder.mTvTime.setText(TimeUtil.InformationTime(growthRecDetailBean.getCreatetime()));
        } else {
            commentRecordAdapterHolder.mTvTime.setText("暂无");
        }
        //班级名称
        if (!StringUtils.isEmptyString(growthRecDetailBean.getClassname())) {
            commentRecordAdapterHolder.mTvClassName.setText(growthRecDetailBean.getClassname());
        } else {
            commentRecordAdapterHolder.mTvClassName.setText("暂无");
        }
        //老师名字
        if ("09".equals(growthRecDetailBean.getType())) {
            commentRecordAdapterHolder.mTvTeaName.setVisibility(View.GONE);
            commentRecordAdapterHolder.dividerPoint.setVisibility(View.GONE);
        } else {
            commentRecordAdapterHolder.mTvTeaName.setVisibility(View.VISIBLE);
            commentRecordAdapterHolder.dividerPoint.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(growthRecDetailBean.getCname())) {
                commentRecordAdapterHolder.mTvTeaName.setText(growthRecDetailBean.getCname());
            } else {
                commentRecordAdapterHolder.mTvTeaName.setText("暂无");
            }
        }
        //内容显示
        if (!StringUtils.isEmptyString(growthRecDetailBean.getContent())) {
            commentRecordAdapterHolder.mTvTextContent.setText(growthRecDetailBean.getContent());
            commentRecordAdapterHolder.mTvTextContent.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a recycled row never keeps stale content.
            commentRecordAdapterHolder.mTvTextContent.setText("");
            commentRecordAdapterHolder.mTvTextContent.setVisibility(View.GONE);
        }
        //链接显示
        if (!StringUtils.isEmptyString(growthRecDetailBean.getLinkurl())
                && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(growthRecDetailBean.getLinkurl())) {
            commentRecordAdapterHolder.mLlLinkContent.setVisibility(View.VISIBLE);
            commentRecordAdapterHolder.mTvLinkTitle.setText(growthRecDetailBean.getTitle());
        } else {
            commentRecordAdapterHolder.mLlLinkContent.setVisibility(View.GONE);
        }
        //图片等媒体内容列表显示
        if (!StringUtils.isEmptyString(growthRecDetailBean.getContentpicurl())) {
            // A fresh picture adapter is built on every bind, with the whole bean and the row
            // position.
            StudentSpacePicAdapter picAdapter = new StudentSpacePicAdapter(mContext, growthRecDetailBean, position);
            commentRecordAdapterHolder.mGvMediaContent.setAdapter(picAdapter);
            commentRecordAdapterHolder.mGvMediaContent.setVisibility(View.VISIBLE);
        } else {
            commentRecordAdapterHolder.mGvMediaContent.setVisibility(View.GONE);
        }
        //回复内容
        if (growthRecDetailBean.getListcomment() == null || growthRecDetailBean.getListcomment().size() <= 0) {
            commentRecordAdapterHolder.mLlReplyInfo.setVisibility(View.GONE);
        } else {
            commentRecordAdapterHolder.mLlReplyInfo.setVisibility(View.VISIBLE);
            commentRecordAdapterHolder.mTvReplyCount.setText("共" + growthRecDetailBean.getListcomment().size() + "条回复");
            HomeworkReplyAdapter replyAdapter = new HomeworkReplyAdapter(mContext, growthRecDetailBean.getListcomment());
            // The vertical layout and divider are applied again on every bind, before a new reply
            // adapter is attached.
            CommonUtil.initVerticalRecycleView(mContext, commentRecordAdapterHolder.mRvReplyInfo,R.drawable.recycler_view_divider_bg_height_0);
            commentRecordAdapterHolder.mRvReplyInfo.setAdapter(replyAdapter);
        }

        if (mOnLinkClickListener != null) {
            commentRecordAdapterHolder.mLlLinkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the link callback also receives the bean; the reply and share callbacks
                    // get just the view and the position.
                    mOnLinkClickListener.onLinkClick(v, position, growthRecDetailBean);
                }
            });
        }

        if (mOnReplyClickListener != null) {
            commentRecordAdapterHolder.mLlReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnReplyClickListener.onReplyClick(v, position);
                }
            });
        }

        if (mOnShareClickListener != null) {
            commentRecordAdapterHolder.mLlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShareClickListener.onShareClick(v, position);
                }
            });
        }

    }

    @Override
    public CommentRecordAdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout parameters are resolved against it.
        return new CommentRecordAdapterHolder(mInflater.inflate(R.layout.item_comment_record, viewGroup, false));
    }

    /**
     * The fields have package access so the generated binding in the same package can assign them
     * directly.
     */
    class CommentRecordAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_unread_point)
        View mVUnreadPoint; //未读记录小圆点
        @BindView(R.id.tv_time)
        TextView mTvTime;   //时间显示
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;  //班级名称
        @BindView(R.id.tv_divider_point)
        TextView dividerPoint;  //时间和老师名字之间的小黑点
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;    //老师名字
        @BindView(R.id.tv_record_text_content)
        TextView mTvTextContent; //文本内容
        @BindView(R.id.ll_record_link_content)
        LinearLayout mLlLinkContent;  //链接内容
        @BindView(R.id.tv_link_title)
        TextView mTvLinkTitle;  //链接标题
        @BindView(R.id.gv_record_media_content)
        MyGridView mGvMediaContent; //图片等媒体内容
        @BindView(R.id.ll_reply_info)
        LinearLayout mLlReplyInfo;    //回复内容容器
        @BindView(R.id.tv_reply_count)
        TextView mTvReplyCount;  //回复总数量
        @BindView(R.id.rv_reply_info)
        RecyclerView mRvReplyInfo;  //回复内容列表
        @BindView(R.id.ll_reply_icon)
        LinearLayout mLlReply;  //回复按钮
        @BindView(R.id.ll_share_icon)
        LinearLayout mLlShare;  //分享按钮

        public CommentRecordAdapterHolder(View view) {
            super(view);
            // Finds the generated binding class for this holder and fills every @BindView field;
            // it throws if the inflated row lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    public interface OnLinkClickListener {
        void onLinkClick(View view, int position, GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetailBean);
    }

    public interface OnReplyClickListener {
        void onReplyClick(View view, int position);
    }

    public interface OnShareClickListener {
        void onShareClick(View view, int position);
    }


}

/*
 * Turns a list of message records into notification rows that show recipient names, content, send
 * time and a divider. The adapter keeps the caller's list by reference, so a caller that changes
 * it must call a notify method before the rows update. onBindViewHolder fills each row. After
 * layout, it checks whether the name text reached its width cap and, if so, shows an "等N人" count.
 * A click listener set before binding receives the record's sms ids and the number of
 * comma-separated names.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/**
 * 通知中心Adapter
 */
public class NotificationTypeAdapter extends RecyclerView.Adapter<NotificationTypeAdapter.SortByDetailAdapterHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This is the caller's list. getItemCount and onBindViewHolder read it directly, so it must
     * not be null.
     */
    private List<MsgListBean.DataBean> mDataList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 构造函数
     *
     * @param context
     * @param mDataList
     */
    public NotificationTypeAdapter(Context context, List<MsgListBean.DataBean> mDataList) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext=context;
        this.mDataList=mDataList;
    }

    /**
     * 获取数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener=onItemClickListener;
    }

    /**
     * 　绑定viewholder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(SortByDetailAdapterHolder holder, final int position) {
        final MsgListBean.DataBean dataBean = mDataList.get(position);
        // Names arrive as one comma-separated string and are displayed with each comma turned into
        // "、".
        if (!StringUtils.isEmptyString(dataBean.getStdName())) {
            holder.mTvStuNum.setVisibility(View.VISIBLE);
            // The same 200dp value is the threshold checked after measuring, so a name that
            // reaches the cap is treated as cut off.
            holder.mTvStuName.setMaxWidth(ViewUtils.dp2px(mContext,200.0F));
            holder.mTvStuName.setText(dataBean.getStdName().replaceAll(",", "、"));
            final ViewTreeObserver viewTreeObserver = holder.mTvStuName.getViewTreeObserver();
            // The measured width is known only after layout, so the count is set in a pre-draw
            // callback that removes itself on its first run.
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewTreeObserver current = holder.mTvStuName.getViewTreeObserver();
                    if (current.isAlive()) {
                        current.removeOnPreDrawListener(this);
                    }
                    // For example, "A,B,C" measured at the 200dp cap shows "等3人", while a shorter
                    // text clears the count so that a recycled row does not keep an older value.
                    if (holder.mTvStuName.getMeasuredWidth() >= ViewUtils.dp2px(mContext,200.0F)) {
                        holder.mTvStuNum.setText("等" + dataBean.getStdName().split(",").length + "人");
                    } else {
                        holder.mTvStuNum.setText("");
                    }
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        } else {
            // Type "08" rows without names get a fixed label, and the count view is hidden.
            if (TextUtils.equals("08", dataBean.getSmstype()))
            holder.mTvStuName.setText("学员报名");
            else {
                holder.mTvStuName.setText("暂无学员名");
            }
            holder.mTvStuNum.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getContent()))
        holder.mTvContent.setText(dataBean.getContent());
        else holder.mTvContent.setText("暂无内容");
        if (!StringUtils.isEmptyString(dataBean.getCreatetime()))
        holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
        else holder.mTvTime.setText("暂无时间");
        // Only the last row hides its divider. With 3 items, positions 0 and 1 show it and
        // position 2 does not.
        if (position!=mDataList.size()-1) holder.mVDivider.setVisibility(View.VISIBLE);else holder.mVDivider.setVisibility(View.GONE);
        // The listener is read at bind time, so a listener set later reaches only the rows bound
        // after that.
        if (mOnItemClickListener!=null) holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String students = StringUtils.handleString(dataBean.getStdName());
                // The student count is the number of comma-separated entries in the handled name
                // string, or 0 when that string is empty; for example, "A,B" gives 2.
                mOnItemClickListener.onItemClick(v, dataBean.getSmsids(), TextUtils.isEmpty(students) ? 0 : students.split(",").length);
            }
        });
    }

    /**
     * 创建viewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public SortByDetailAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so that the layout params resolve against it.
        return new SortByDetailAdapterHolder(mInflater.inflate(R.layout.item_notification_type, parent, false));
    }

    /**
     * 　Viewholder
     */
    class  SortByDetailAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_msg_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.v_divider)
        View mVDivider;

        public SortByDetailAdapterHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 条目点击事件监听器
     */
    public interface OnItemClickListener {
        /**
         * msgId is the record's sms ids string, and studentSize is the name count computed in the
         * row click handler.
         */
        void onItemClick(View view, String msgId, int studentSize);

    }
}

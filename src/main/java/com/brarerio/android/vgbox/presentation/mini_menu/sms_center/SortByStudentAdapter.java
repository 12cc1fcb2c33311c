/*
 * Feeds a RecyclerView with one row per message entry, each showing a student's avatar, name,
 * phone, time, content, class name and message count. onCreateViewHolder inflates the row layout,
 * and the holder binds its views through ButterKnife. onBindViewHolder then fills those views from
 * the entry at that position, putting a fixed placeholder text in any text field whose value is
 * empty. A listener set through setOnItemClickListener is attached to rows bound after it is set,
 * and it receives the class name and identifiers of the tapped row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

/**
 * 按学员分类
 */

public class SortByStudentAdapter extends RecyclerView.Adapter<SortByStudentAdapter.SortByStudentAdapterHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Held by reference, not copied, so changes to the caller's list show up here once
     * RecyclerView is notified. It must not be null, because getItemCount calls size on it.
     */
    private List<MsgListBean.DataBean> mDataList;

    private OnItemClickListener mOnItemClickListener;

    public SortByStudentAdapter(Context context, List<MsgListBean.DataBean> msgList) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mDataList = msgList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(SortByStudentAdapterHolder holder, int position) {
        // Captured as final so the click handler below reports the entry this row was bound to.
        final MsgListBean.DataBean item = mDataList.get(position);
        String url = item.getPicurl();
        PicassoUtil.showImageWithDefault(mContext, url, holder.mIvAvatar, R.mipmap.students);

        //学员名
        if (!StringUtils.isEmptyString(item.getStname())) {
            holder.mTvStuName.setText(item.getStname());
        } else {
            holder.mTvStuName.setText("暂无学员名");
        }

        if (!StringUtils.isEmptyString(item.getTophone())) {
            holder.mTvPhone.setText(item.getTophone());
        } else {
            holder.mTvPhone.setText("暂无号码");
        }


        //收到时间
        if (!StringUtils.isEmptyString(item.getCreatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无时间");
        }


        //短信内容
        if (!StringUtils.isEmptyString(item.getContent())) {
            holder.mTvContent.setText(item.getContent());
        } else {
            holder.mTvContent.setText("暂无内容");
        }


        //班级名
        if (!StringUtils.isEmptyString(item.getClassName())) {
            holder.mTvClassName.setText(StringUtils.handleString(item.getClassName()));
        } else {
            holder.mTvClassName.setText("暂无班级名");
        }

        //消息条数
        TextViewUtil.setSpanColorText(
                new String[]{"共", String.valueOf(item.getEachTypeNum()), "条"},
                new int[]{0xff999999, 0xff1797ce, 0xff999999},
                holder.mTvMsgCount);

        //时间
        if (!StringUtils.isEmptyString(item.getCreatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无时间");
        }

        // Hides the divider only under the last row. With three entries, positions 0 and 1 show it
        // and position 2 does not.
        if (position != mDataList.size() - 1) {
            holder.mVDivider.setVisibility(View.VISIBLE);
        } else {
            holder.mVDivider.setVisibility(View.GONE);
        }

        // Rows bound before a listener is set get no click handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty class name is replaced with the same placeholder the row shows. The
                    // other three values go through handleString before they are passed on.
                    mOnItemClickListener.onItemClick(view,
                            StringUtils.isEmptyString(item.getClassName()) ? "暂无班级名" : item.getClassName(),
                            StringUtils.handleString(item.getStid()),
                            StringUtils.handleString(item.tid),
                            StringUtils.handleString(item.getTophone()));
                }
            });
        }
    }

    @Override
    public SortByStudentAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, so RecyclerView adds the row to parent itself.
        View view = mInflater.inflate(R.layout.item_sort_by_student, parent, false);
        return new SortByStudentAdapterHolder(view);
    }

    class SortByStudentAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_msg_content)
        TextView mTvContent;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_msg_count)
        TextView mTvMsgCount;
        @BindView(R.id.v_divider)
        View mVDivider;

        public SortByStudentAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row view plus the class name, stid, tid and phone values of its entry.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String className, String stid, String tid, String toPhone);
    }
}

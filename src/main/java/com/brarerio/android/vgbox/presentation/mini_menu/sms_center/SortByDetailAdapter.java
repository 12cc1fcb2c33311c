/*
 * Feeds a RecyclerView with one row per message, each filled from a MsgListBean.DataBean of the
 * list given to the constructor. onBindViewHolder loads the avatar, picks a name or a type label,
 * fills content and time, and hides the divider on the last row. A click passes the item's smsids
 * and the number of names to the listener from setOnItemClickListener. Unlike the category
 * adapter, it shows names unchanged and has no count view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class SortByDetailAdapter extends RecyclerView.Adapter<SortByDetailAdapter.SortByDetailAdapterHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference and read on every call, so it must not be null.
     */
    private List<MsgListBean.DataBean> mDataList;

    /**
     * Fields are package-visible so the binding class in this package can set them directly.
     */
    class SortByDetailAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;
        @BindView(R.id.tv_msg_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.v_divider)
        View mVDivider;

        public SortByDetailAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SortByDetailAdapter(Context context, List<MsgListBean.DataBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String smsIds, int count);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final SortByDetailAdapterHolder holder, int position) {
        final MsgListBean.DataBean data = mDataList.get(position);

        PicassoUtil.showImageWithDefault(mContext, data.getPicurl(), holder.mIvAvatar, R.mipmap.students);

        // Each branch sets the name text, so a reused holder never keeps the previous row's name.
        // With no names, a few type codes get a fixed label.
        if (!StringUtils.isEmptyString(data.getStdName())) {
            holder.mTvStuName.setText(data.getStdName());
        } else if (TextUtils.equals("08", data.getSmstype())) {
            holder.mTvStuName.setText("学员报名");
        } else if (TextUtils.equals("09", data.getSmstype())) {
            holder.mTvStuName.setText("拼团成功");
        } else if (TextUtils.equals("13", data.getSmstype())) {
            holder.mTvStuName.setText("拼团退款");
        } else if (TextUtils.equals("14", data.getSmstype())) {
            holder.mTvStuName.setText("给予拼团待遇");
        } else {
            holder.mTvStuName.setText("");
        }

        if (!StringUtils.isEmptyString(data.getContent())) {
            holder.mTvContent.setText(data.getContent());
        } else {
            holder.mTvContent.setText("暂无内容");
        }

        if (!StringUtils.isEmptyString(data.getCreatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(data.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无时间");
        }

        // Only the last position hides the divider; for example, with two items, position 1 hides
        // it.
        if (position != mDataList.size() - 1) {
            holder.mVDivider.setVisibility(View.VISIBLE);
        } else {
            holder.mVDivider.setVisibility(View.GONE);
        }

        // Set only when a listener exists at bind time, so rows bound earlier get no handler until
        // they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is the number of comma-separated names: "A,B" gives 2, no names
                    // give 0.
                    String stdNames = StringUtils.handleString(data.getStdName());
                    // The isEmpty check is needed because splitting an empty string yields one
                    // empty element, which would count as 1.
                    mOnItemClickListener.onItemClick(v, data.getSmsids(), TextUtils.isEmpty(stdNames) ? 0 : stdNames.split(",").length);
                }
            });
        }
    }

    @Override
    public SortByDetailAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use their own layout, item_sort_by_detail, inflated without attaching so
        // RecyclerView can add them itself.
        return new SortByDetailAdapterHolder(mInflater.inflate(R.layout.item_sort_by_detail, parent, false));
    }


}

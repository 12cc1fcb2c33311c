/*
 * Shows the comments on a growth record as a list, one row per ListcommentBean at the same
 * position. onCreateViewHolder inflates the reply row layout, and the holder fills its view fields
 * through ButterKnife. onBindViewHolder then loads the commenter's avatar and writes the name,
 * formatted time and comment text. Empty name or time fall back to "暂无", and an empty comment
 * shows as blank. The adapter stores the caller's list itself, so the row count and row data
 * follow whatever that list holds when RecyclerView next asks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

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
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class BigImageModuleReplyAdapter extends RecyclerView.Adapter<BigImageModuleReplyAdapter.BigImageModuleReplyAdapterHolder> {

    /**
     * The caller's list is stored without copying. Its size is the row count, so it must not be
     * null.
     */
    private List<GrowthRecDetailListBean.ListcommentBean> mDataList;

    private Context mContext;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public BigImageModuleReplyAdapter(Context context, List<GrowthRecDetailListBean.ListcommentBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(BigImageModuleReplyAdapterHolder holder, int position) {
        GrowthRecDetailListBean.ListcommentBean mData = mDataList.get(position);

        PicassoUtil.showImageWithDefault(mContext, mData.getNapicurl(), holder.mIvAvatar, R.mipmap.default_avatar);

        //显示评论人名字，为空时显示暂无
        if(!StringUtils.isEmptyString(mData.getUname())) {
            // Every branch sets text explicitly, because holders are recycled. A row with no name
            // must overwrite the name left by the previous row that used this holder.
            holder.mTvName.setText(mData.getUname());
        }else {
            holder.mTvName.setText("暂无");
        }

        //显示评论时间，为空时显示暂无
        if(!StringUtils.isEmptyString(mData.getCreatetime())) {
            String formatData = TimeUtil.InformationTime(mData.getCreatetime());
            holder.mTvTime.setText(formatData);
        }else {
            holder.mTvTime.setText("暂无");
        }

        //显示评论内容
        if(!StringUtils.isEmptyString(mData.getComment())) {
            holder.mTvTextContent.setText(mData.getComment());
        } else {
            // Clearing to an empty string keeps a recycled holder from still showing another row's
            // comment when this row has none.
            holder.mTvTextContent.setText("");
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public BigImageModuleReplyAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches the view itself.
        return new BigImageModuleReplyAdapterHolder(mInflater.inflate(R.layout.item_class_image_big_image_module_reply_info, parent, false));
    }

    /**
     * The fields are package-private rather than private so the binding class can assign them
     * directly.
     */
    class BigImageModuleReplyAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_reply_text_content)
        TextView mTvTextContent;

        public BigImageModuleReplyAdapterHolder(View view) {
            super(view);
            // Finds the binding class for this holder and fills the four fields from view. If any
            // id is missing, this throws while the holder is being created.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}

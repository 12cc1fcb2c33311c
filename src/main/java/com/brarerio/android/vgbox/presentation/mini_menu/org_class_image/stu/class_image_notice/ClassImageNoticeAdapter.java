/*
 * Adapts the notice list into rows showing an avatar, name, time, reply text and comment, with a
 * red dot on unread items. The adapter reads the same List object the activity changes, so rows
 * follow that list after the activity's notify calls. Tapping a row passes its position to the
 * OnClickListener the activity registers.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.class_image_notice;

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
import com.brarerio.android.vgbox.bean.OrgClassImageNoticeBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class ClassImageNoticeAdapter extends RecyclerView.Adapter<ClassImageNoticeAdapter.ViewHolder> {
    private List<OrgClassImageNoticeBean.DataBean> dataBeanList;
    /**
     * Taken from the first parent in onCreateViewHolder. onBindViewHolder always follows view
     * holder creation, so image loading there already has it.
     */
    private Context context;
    private ClassImageNoticeAdapter.OnClickListener listener;

    public ClassImageNoticeAdapter(List<OrgClassImageNoticeBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows rather than failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public void setOnClickListener(ClassImageNoticeAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrgClassImageNoticeBean.DataBean orgClassImageNoticeBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, orgClassImageNoticeBean.picurl, holder.mIvHead);
        holder.mTvName.setText(orgClassImageNoticeBean.name);
        // The red dot shows only for readflg "00"; any other value, including null, hides it.
        holder.mViewRedPoint.setVisibility(TextUtils.equals(orgClassImageNoticeBean.readflg, "00") ? View.VISIBLE : View.GONE);
        holder.mTvTime.setText(TimeUtil.InformationTime(orgClassImageNoticeBean.createtime));
        holder.mTvContent.setText(orgClassImageNoticeBean.comment);
        // The fixed prompt is shown when content is null or empty; otherwise the reply text itself
        // is shown.
        holder.mTvStuReplyContent.setText(TextUtils.isEmpty(orgClassImageNoticeBean.content) ? "点击查看详情" : orgClassImageNoticeBean.content);
        // A row bound while no listener is set gets no click handler until it is bound again. The
        // activity registers its listener right after setting the adapter, before the first
        // layout.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ClassImageNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row view itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_message_notice_tea_reply_after_class, parent, false);
        ClassImageNoticeAdapter.ViewHolder holder = new ClassImageNoticeAdapter.ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.view_red_point)
        View mViewRedPoint;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_stu_reply_content)
        TextView mTvStuReplyContent;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

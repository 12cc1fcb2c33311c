/*
 * Binds homework drafts to list rows and reports taps and long presses by adapter position. It
 * reads the caller's list by reference, so the owner changes that list and then notifies the
 * adapter. An empty title or content shows a placeholder text, and the creation time is formatted
 * by TimeUtil.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_draft;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomeworkDraftsBean;

import java.util.List;

/**
 * Rows of homework drafts: title, text and time, with a tap to pick and a long press to delete.
 */
public class HomeworkDraftsAdapter extends RecyclerView.Adapter<HomeworkDraftsAdapter.ViewHolder> {

    private List<HomeworkDraftsBean.DataBean> dataBeanList;
    private OnClickListener listener;

    public HomeworkDraftsAdapter(List<HomeworkDraftsBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notice_draft, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeworkDraftsBean.DataBean bean = dataBeanList.get(position);
        holder.mTvName.setText(TextUtils.isEmpty(bean.title) ? "暂无标题" : bean.title);
        holder.mTvContent.setText(TextUtils.isEmpty(bean.content) ? "暂无内容" : bean.content);
        holder.mTvTime.setText(TimeUtil.InformationTime(bean.createtime));
        // Listeners are attached only if one was set before binding. A listener set later takes
        // effect only when rows are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position, an index into the list shared with the owner.
                    listener.onItemClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(position);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    /**
     * Holds the three text views, looked up once per inflated row and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvContent;
        TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}

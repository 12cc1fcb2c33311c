/*
 * Shows draft summaries in a RecyclerView. Each row gets the title or a placeholder, the formatted
 * creation time, and a type badge whose text, colour and background follow the draft's activityflg
 * code. Taps on the row or on its delete text go to a single OnClickListener with the draft id,
 * and the delete callback also carries the adapter position. The list is held by reference, so the
 * caller mutates it and then issues the notify calls. context is captured from the first parent in
 * onCreateViewHolder and used while binding.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;

import java.util.List;

public class NewNewsDraftsAdapter extends RecyclerView.Adapter<NewNewsDraftsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; null is treated by getItemCount as an empty list.
     */
    private List<NewsDraftsListBean.DraftsListBean> dataBeanList;
    /**
     * Set on the first onCreateViewHolder; onBindViewHolder relies on it, and RecyclerView always
     * creates a holder before binding it.
     */
    private Context context;

    private OnClickListener listener;

    public NewNewsDraftsAdapter(List<NewsDraftsListBean.DraftsListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsDraftsListBean.DraftsListBean draft = dataBeanList.get(position);
        // A null or empty title shows the fixed placeholder text instead.
        holder.mTvTitle.setText(TextUtils.isEmpty(draft.getTitle()) ? "暂无标题" : draft.getTitle());
        holder.mTvTime.setText(TimeUtil.InformationTime(draft.getCreatetime()));
        // Codes "01" and "05" share one badge; any code not listed falls to the default badge
        // built from weilai_color_104.
        switch (draft.getActivityflg()) {
            case "00":
                holder.mTvType.setText("资讯文章");
                holder.mTvType.setTextColor(holder.blueColor);
                holder.mTvType.setBackground(context.getResources().getDrawable(R.drawable.bg_001_angle_1_stroke_1102));
                break;
            case "01":
            case "05":
                holder.mTvType.setText("招生报名");
                holder.mTvType.setTextColor(holder.orangeColor);
                holder.mTvType.setBackground(context.getResources().getDrawable(R.drawable.bg_001_angle_1_stroke_1115));
                break;
            case "02":
                holder.mTvType.setText("拼团活动");
                holder.mTvType.setTextColor(holder.redColor);
                holder.mTvType.setBackground(context.getResources().getDrawable(R.drawable.bg_001_angle_1_stroke_1131));
                break;
            case "03":
                holder.mTvType.setText("转发链接");
                holder.mTvType.setTextColor(holder.greenColor);
                holder.mTvType.setBackground(context.getResources().getDrawable(R.drawable.bg_001_angle_1_stroke_117));
                break;
            default:
                holder.mTvType.setText("未知类型");
                // The default case reads its colour from resources because the holder binds no
                // colour field for it.
                holder.mTvType.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
                holder.mTvType.setBackground(context.getResources().getDrawable(R.drawable.bg_001_angle_2_stroke_104));
                break;
        }

        // Listeners are replaced on every bind, so a recycled holder reports the draft it now
        // shows; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(draft.getDraftid());
                }
            }
        });
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The bind-time position is passed along so the caller can remove that row
                    // once deletion succeeds.
                    listener.onDeleteClick(draft.getDraftid(), position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder needs context for drawables and colours, so it is taken from the first
        // parent.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_news_draft, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class; the colour
     * fields hold resolved colour ints, not resource ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        @BindColor(R.color.weilai_color_003)
        int blueColor;
        @BindColor(R.color.weilai_color_1115)
        int orangeColor;
        @BindColor(R.color.weilai_color_112)
        int redColor;
        @BindColor(R.color.weilai_color_117)
        int greenColor;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onDeleteClick only requests deletion; the row stays until the caller removes it from the
     * shared list.
     */
    public interface OnClickListener {
        void onItemClick(String draftid);

        void onDeleteClick(String draftid, int position);
    }
}

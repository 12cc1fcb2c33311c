/*
 * Recycler adapter for a list of organizations, each row showing its name and notification count,
 * with one selected row drawn in a highlight color. A row click first reports to the listener,
 * then records that row as selected and rebinds every row so the old highlight is removed. The
 * Context for color lookup is taken from the first parent passed to onCreateViewHolder, so binding
 * only works after at least one holder has been created.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;

import java.util.List;

/**
 * <pre>
 *    desc   : 根据机构项目过滤列表
 * </pre>
 */
public class FilterByOrgAdapter extends RecyclerView.Adapter<FilterByOrgAdapter.ViewHolder> {
    private List<NotificationFilterBean.DataBean> dataBeanList;
    private onItemClickListener onItemClickListener;
    private Context context;
    /**
     * -1 means nothing is selected, so no row matches and every row uses the default colors.
     */
    private int selectedPosition = -1;

    public FilterByOrgAdapter(List<NotificationFilterBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return null == dataBeanList ? 0 : dataBeanList.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(FilterByOrgAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is used so that both the old and the new selected rows are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvOrgName.setText(dataBeanList.get(position).getOname());
        viewHolder.tvCount.setText(dataBeanList.get(position).getNotifyNum() + "");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is invoked without a null check, so it must be set before any row
                // can be clicked. Because it runs before selectedPosition changes,
                // getSelectedPosition() inside the callback still returns the previous selection.
                onItemClickListener.onClick(v, position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        if (position == selectedPosition) {
            viewHolder.tvCount.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            viewHolder.tvOrgName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        } else {
            viewHolder.tvCount.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
            viewHolder.tvOrgName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only the first parent's context is kept, and it is reused for inflating and coloring all
        // later rows.
        if (context == null) {
            context = viewGroup.getContext();
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_remind_org, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onClick(View view, int position);
    }
}

/*
 * Renders each BacklogBean as a row with its title and a count badge, reading straight from the
 * list passed to the constructor, which the caller owns and changes. A tap is passed to the
 * listener as the row's position, and the caller looks that row up in its own reference to the
 * same list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

import java.util.List;

public class BacklogAdapter extends RecyclerView.Adapter<BacklogAdapter.ViewHolder>{

    private List<BacklogBean> dataBeanList;
    private Context context;
    private OnClickListener listener;

    /**
     * The list is kept by reference, so the caller's changes show after a notify call.
     */
    public BacklogAdapter(List<BacklogBean> dataList) {
        dataBeanList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnClickListener{
        void onItemClick(int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvTitle.setText(dataBeanList.get(position).backlogTitle);
        // Counts above 99 show as 99+ in a smaller font: 100 gives 99+ at 10sp, while 99 gives 99
        // at 12sp.
        holder.mTvRenewalNoticeNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,dataBeanList.get(position).backlogNum >99 ? 10 : 12);
        holder.mTvRenewalNoticeNum.setText(dataBeanList.get(position).backlogNum > 99 ? "99+" : String.valueOf(dataBeanList.get(position).backlogNum));
        // Rows bound while no listener is set get no click handler.
        if (listener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent and is reused for later inflations.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_backlog, parent, false);
        return new ViewHolder(view);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_renewal_notice_num)
        TextView mTvRenewalNoticeNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

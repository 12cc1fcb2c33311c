/*
 * Shows received daily summaries in a RecyclerView, one row per bean in the list given to the
 * constructor. Each row shows an avatar loaded by Picasso, the sender's name, the title, the
 * creation time as a year-month-day date, and an unread dot driven by the bean's read flag. Taps
 * and long taps are forwarded with the row position to a listener, which must be set through
 * setOnItemClickListener before a row is touched. The adapter keeps the caller's list reference,
 * so the caller changes that list and notifies the adapter itself.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class ReceivedDailySummaryAdapter extends RecyclerView.Adapter<ReceivedDailySummaryAdapter.ViewHolder>{
    private Context context;
    private List<ReceivedSummaryBean.DataBean> beanList;
    private OnItemClickListener mOnItemClickListener;  // recycler点击事件

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public ReceivedDailySummaryAdapter(Context context, List<ReceivedSummaryBean.DataBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the single layout inflated below.
        return super.getItemViewType(position);
    }

    @Override
    public ReceivedDailySummaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_received_daily_summary, parent, false);
        ReceivedDailySummaryAdapter.ViewHolder holder = new ReceivedDailySummaryAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ReceivedDailySummaryAdapter.ViewHolder holder, final int position) {
        Picasso.get()
                .load(beanList.get(position).getPicurl())
                .into(holder.headImage);
        holder.nameView.setText(beanList.get(position).getName());
        holder.describeView.setText(beanList.get(position).getTitle());
        // Converts the bean's creation time with TimeUtil, using a date-only pattern.
        holder.timeView.setText(TimeUtil.InformationTime2(beanList.get(position).getCreatetime(),
                "yyyy-MM-dd"));
        // A read flag of "01" hides the dot, "00" shows it, and empty or null hides it. Any other
        // non-empty value leaves whatever visibility the recycled holder already had.
        if (!TextUtils.isEmpty(beanList.get(position).getRead())){
            if (beanList.get(position).getRead().equals("01")){
                holder.unreadPoint.setVisibility(View.GONE);
            }else if(beanList.get(position).getRead().equals("00")){
                holder.unreadPoint.setVisibility(View.VISIBLE);
            }
        }else {
            holder.unreadPoint.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder never fires for its previous
        // row. The captured position is the one at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemClickListener.onItemLongClick(view, position);
                // Returning true consumes the long press, so a plain click is not fired as well.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView headImage;  // 头像
        TextView nameView; // 名字
        TextView describeView; // 标题
        TextView timeView; // 时间
        TextView unreadPoint;  // 未读蓝点

        public ViewHolder(View view) {
            super(view);
            headImage = (CircleImageView) view.findViewById(R.id.img_head);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            describeView = (TextView) view.findViewById(R.id.tv_describe);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            unreadPoint = (TextView) view.findViewById(R.id.blue_point);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}

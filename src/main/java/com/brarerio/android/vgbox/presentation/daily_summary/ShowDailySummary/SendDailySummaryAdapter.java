/*
 * Shows a list of sent summaries in a RecyclerView. Each row is inflated from one layout and
 * filled from the DataBean at its position in the list given to the constructor. Taps and long
 * presses are reported to the single listener set through setOnItemClickListener. The adapter
 * keeps a reference to that list, so the owner changes rows by editing the list and then calling a
 * notify method. The listener must be set before rows are tapped, because the handlers call it
 * directly.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SendSummaryBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class SendDailySummaryAdapter extends RecyclerView.Adapter<SendDailySummaryAdapter.ViewHolder>{
    private Context context;
    /**
     * Shared with the caller; its size() drives getItemCount.
     */
    private List<SendSummaryBean.DataBean> beanList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SendDailySummaryAdapter(List<SendSummaryBean.DataBean> beanList){
        this.beanList = beanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for later inflations.
        if (context == null){
            context = parent.getContext();
        }
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_send_daily_summary,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Picasso loads the avatar URL asynchronously into the circular image view.
        Picasso.get().load(beanList.get(position).getPicurl()).into(holder.headImage);

        holder.nameText.setText(beanList.get(position).getNamel());
        // The creation time is formatted by TimeUtil with the pattern yyyy-MM-dd, so only the date
        // is shown.
        holder.timeText.setText(TimeUtil.InformationTime2(beanList.get(position).getCreatetime(),"yyyy-MM-dd"));
        holder.titleText.setText("标题："+beanList.get(position).getTitle());

        String source =  beanList.get(position).getText();
        // The raw text goes through StringUtils.delHTMLTag before display, and both the title and
        // the content are shown after fixed label prefixes.
        String dest = StringUtils.delHTMLTag(source);

        holder.contentText.setText("内容："+dest);


        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, which is the row's list
                // index at that moment.
                mOnItemClickListener.onItemClick(v,position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //回调长按事件
                mOnItemClickListener.onItemLongClick(v,position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }
    @Override
    public int getItemCount() {
        return beanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView headImage;
        TextView nameText;
        TextView timeText;
        TextView contentText;
        TextView titleText;

        public ViewHolder(View view) {
            super(view);
            headImage = view.findViewById(R.id.img_head);
            nameText = view.findViewById(R.id.tv_name);
            timeText = view.findViewById(R.id.tv_time);
            titleText = view.findViewById(R.id.tv_title);
            contentText = view.findViewById(R.id.tv_content);
        }

    }
    /**
     * 添加接口及方法
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);//点击事件抽象方法
        void onItemLongClick(View view, int position);//长按事件抽象方法
    }

}

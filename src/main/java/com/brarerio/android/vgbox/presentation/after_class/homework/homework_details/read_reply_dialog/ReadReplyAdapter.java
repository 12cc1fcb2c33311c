/*
 * Lists homework readers in a RecyclerView whose rows pair unread student i with read student i
 * side by side. The adapter holds the very list objects the dialog fills in place, so it never
 * copies data; the owner must call notifyDataSetChanged after changing them. Each bind fills the
 * unread column from one list and the read column, reply tick and response time from the other,
 * blanking whichever column has run out.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomeworkReadReplyBean;

import java.util.List;

public class ReadReplyAdapter extends RecyclerView.Adapter<ReadReplyAdapter.ViewHolder>{
    private List<HomeworkReadReplyBean.UnReadBean> mUnReadList;
    private List<HomeworkReadReplyBean.ReadBean> mReadList;
    private Context context;

    public ReadReplyAdapter(List<HomeworkReadReplyBean.UnReadBean> unRead,List<HomeworkReadReplyBean.ReadBean> read) {
        mUnReadList = unRead;
        mReadList = read;
    }

    /**
     * Formats a delay given in seconds as a count plus a unit label. For example, 45 gives
     * seconds, 150 gives 2 minutes, 3600 still gives 60 minutes because the minute test is
     * inclusive, 7200 gives 2 hours, and 200000 (55 hours) falls to the fixed two-day label. The
     * input must be a decimal integer string, or Long.valueOf throws NumberFormatException.
     */
    private String getResponseTime(String time){
        long second = Long.valueOf(time);
        long minute = second / 60;
        long hour = minute / 60;
        if(second < 60){
            return second + "秒后";
        }else if(minute <= 60){
            return minute + "分钟后";
        }else if(hour < 48){
            return hour + "小时后";
        }else{
            return "2天后";
        }
    }

    @Override
    public int getItemCount() {
        // Rows cover the longer list. For example, 3 unread and 5 read give 5 rows, and rows 3 and
        // 4 show an empty unread name.
        return Math.max(mUnReadList.size(),mReadList.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The null check lets an unread list with null entries show a blank name instead of
        // failing.
        if(mUnReadList.size() > position && mUnReadList.get(position) != null){
            holder.mTvUnreadName.setText(mUnReadList.get(position).stname);
        }else{
            holder.mTvUnreadName.setText("");
        }
        // Every view is reset in both branches because recycled holders keep the text and
        // visibility from their previous row.
        if(mReadList.size() > position){
            holder.mTvReadName.setText(mReadList.get(position).stname);
            // A replyflg of "01" marks a student who replied; it selects the name view and shows
            // the tick, otherwise the tick is INVISIBLE so the row layout keeps its space.
            holder.mTvReadName.setSelected(TextUtils.equals(mReadList.get(position).replyflg,"01"));
            holder.mIvReplyTick.setVisibility(TextUtils.equals(mReadList.get(position).replyflg,"01") ? View.VISIBLE : View.INVISIBLE);
            // Only an empty or null seconds value is skipped; any other text goes to
            // getResponseTime.
            if(TextUtils.isEmpty(mReadList.get(position).seconds)){
                holder.mTvResponseTime.setText("");
            }else{
                holder.mTvResponseTime.setText(getResponseTime(mReadList.get(position).seconds));
            }
        }else{
            holder.mTvReadName.setText("");
            holder.mIvReplyTick.setVisibility(View.INVISIBLE);
            holder.mTvResponseTime.setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for all later inflations.
        if(null == context){
            context = parent.getContext();
        }
        // Inflating with the parent but attachToRoot false lets the row's layout params come from
        // the RecyclerView while RecyclerView attaches the row itself.
        View itemView= LayoutInflater.from(context).inflate(R.layout.list_item_read_reply_homework,parent,false);

        return new ReadReplyAdapter.ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_unread_name)
        TextView mTvUnreadName;
        @BindView(R.id.tv_read_name)
        TextView mTvReadName;
        @BindView(R.id.iv_reply_tick)
        ImageView mIvReplyTick;
        @BindView(R.id.tv_response_time)
        TextView mTvResponseTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

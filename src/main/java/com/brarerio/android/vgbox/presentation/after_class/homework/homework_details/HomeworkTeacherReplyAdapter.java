/*
 * Lists the follow-up replies under one homework reply. Each appears as text with a bold name
 * prefix followed by the reply content and, when a voice URL exists, an audio player. The name
 * comes from teaname when teaorstu is "01" and from uname otherwise. Taps on the text send the
 * bound reply to OnClickListener.onItemClick, which HomeworkReplyAdapter uses to choose between
 * edit and reply actions.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.AudioPlayer;

import java.util.List;

public class HomeworkTeacherReplyAdapter extends RecyclerView.Adapter<HomeworkTeacherReplyAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<HomeworkBean.ReplyBean.TeaReplyBean> dataBeanList;
    private OnClickListener listener;

    public HomeworkTeacherReplyAdapter(List<HomeworkBean.ReplyBean.TeaReplyBean> dataBeanList){
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Adds 10dp of top padding to every item except the first, so no gap appears above the
        // first line.
        holder.itemView.setPadding(0, ViewUtils.dp2px(context, position == 0 ? 0.0F : 10.0F), 0, 0);
        final HomeworkBean.ReplyBean.TeaReplyBean dataBean = dataBeanList.get(position);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(TextUtils.equals(dataBean.teaorstu, "01")){
            //老师回复
            String name = dataBean.teaname + "回复：";
            ssb.append(name);
            // The bold span covers only the prefix. For example, teaname "T" gives "T回复：" of
            // length 4, so characters 0 to 3 are bold. EXCLUSIVE_EXCLUSIVE keeps the content
            // appended next from taking on the bold style. A null name is concatenated as the text
            // "null".
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(dataBean.content);
            holder.mTvReplyContent.setText(ssb);
        }else{
            //学生家长回复
            String name = dataBean.uname + "回复：";
            ssb.append(name);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(dataBean.content);
            holder.mTvReplyContent.setText(ssb);
        }
        holder.mRlAudioPlayer.setVisibility(TextUtils.isEmpty(dataBean.voiceurl) ? View.GONE : View.VISIBLE);
        holder.mRlAudioPlayer.setVisibility(TextUtils.isEmpty(dataBean.voiceurl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(dataBean.voiceurl)) {
            // A new AudioPlayer is created on every bind for an item that has a voice URL, and it
            // is given this item's view.
            new AudioPlayer(context, holder.itemView, dataBean.voiceurl, CommonUtil.recordTimeLength(dataBean.voicelength));
        }
        // A handler is attached only if a listener was set before this bind. dataBean is final, so
        // a tap reports the reply that was bound at that time.
        if(listener != null){
            holder.mTvReplyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(dataBean);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Captured once and reused for inflation and dp conversion in later binds.
        if(context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_homework_teacher_reply, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R.id.rl_audio_player)
        RelativeLayout mRlAudioPlayer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the reply bean of the item whose text was tapped.
     */
    public interface OnClickListener{
        void onItemClick(HomeworkBean.ReplyBean.TeaReplyBean teaReplyBean);
    }
}

/*
 * Lists homework replies. Each row shows the author's avatar, the name with an optional class, the
 * time, the text, a horizontal strip of images, an audio player and a nested list of follow-up
 * replies. For every bind, onBindViewHolder builds a new HomeworkImageAdapter and a new
 * HomeworkTeacherReplyAdapter, fed with the picture, video and follow-up data of that reply.
 * Clicks go to the OnClickListener, which has to be set before rows are bound, because a bind
 * attaches handlers only when a listener is present. The context is taken from the first parent
 * passed to onCreateViewHolder.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.AudioPlayer;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeworkReplyAdapter extends RecyclerView.Adapter<HomeworkReplyAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, which getItemCount treats as an empty list; the list is stored as passed, not
     * copied.
     */
    private List<HomeworkBean.ReplyBean> dataBeanList;
    private OnClickListener listener;


    public HomeworkReplyAdapter(List<HomeworkBean.ReplyBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Only rows bound after this call get click handlers, so rows that are already on screen do
     * not respond until they are bound again.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HomeworkBean.ReplyBean replyBean = dataBeanList.get(position);
        // The reply button shows only for users who are not normal.
        holder.mTvReply.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        holder.mIvMore.setVisibility(UserRepository.getInstance().isNormal() ? View.VISIBLE : View.GONE);
        // The more icon ends up visible only when oweflg equals "00".
        holder.mIvMore.setVisibility(TextUtils.equals(replyBean.oweflg, "00") ? View.VISIBLE : View.GONE);
        PicassoUtil.showImage(context, replyBean.stupicurl, holder.mIvHead);
        // The class name is shown in full-width parentheses after the student name; for example,
        // stname "A" and claname "B" display as "A（B）".
        if (!StringUtils.isEmptyString(replyBean.claname))
            holder.mTvName.setText(replyBean.stname + "（" + replyBean.claname + "）");
        else
            holder.mTvName.setText(replyBean.stname);
        holder.mTvTime.setText(TimeUtil.InformationTime(replyBean.createtime));
        holder.mTvContent.setVisibility(TextUtils.isEmpty(replyBean.content) ? View.GONE : View.VISIBLE);
        holder.mTvContent.setText(replyBean.content);
        // Both the image area and the image count are hidden when there are no picture URLs.
        holder.mRlImg.setVisibility(TextUtils.isEmpty(replyBean.contentpicurl) ? View.GONE : View.VISIBLE);
        holder.mTvImgCount.setVisibility(TextUtils.isEmpty(replyBean.contentpicurl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(replyBean.contentpicurl)) {
            ArrayList<String> imamegStringList = new ArrayList<>();
            ArrayList<String> videoStringList = new ArrayList<>();
            // contentpicurl is split on commas to give the images, and contentvideo is parsed by
            // Gson as a JSON string array. Java evaluates these arguments left to right, so the
            // first arraytolist call, which receives imamegStringList, runs before that list's
            // size is used to make the fallback array. When contentvideo is empty, that fallback
            // is an array of nulls, which HomeworkImageAdapter treats as having no video.
            // Malformed JSON makes Gson throw during the bind. The 4 puts four cells per screen
            // width.
            HomeworkImageAdapter mHomeworkImageAdapter = new HomeworkImageAdapter(CommonUtil.arraytolist(replyBean.contentpicurl.split(","), imamegStringList), CommonUtil.arraytolist(TextUtils.isEmpty(replyBean.contentvideo) ? new String[imamegStringList.size()] : new Gson().fromJson(replyBean.contentvideo, String[].class), videoStringList), replyBean.picdescribe, 4);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mRvImg.setAdapter(mHomeworkImageAdapter);
            holder.mRvImg.setLayoutManager(linearLayoutManager);
            // The count label shows only when there are more than 3 images; for example, 5 images
            // show "5图".
            holder.mTvImgCount.setVisibility(imamegStringList.size() > 3 ? View.VISIBLE : View.GONE);
            holder.mTvImgCount.setText(imamegStringList.size() + "图");
        }
        holder.mRlAudioPlayer.setVisibility(TextUtils.isEmpty(replyBean.voiceurl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(replyBean.voiceurl)) {
            // A new AudioPlayer is created on every bind for a reply that has a voice URL, and it
            // is given this row's item view.
            new AudioPlayer(context, holder.itemView, replyBean.voiceurl, CommonUtil.recordTimeLength(replyBean.voicelength));
        }

        // The nested list is hidden when teaReply is null or empty. Its adapter is still set, and
        // its getItemCount returns 0 for a null list.
        holder.mRvTeacherReply.setVisibility(replyBean.teaReply != null && replyBean.teaReply.size() > 0 ? View.VISIBLE : View.GONE);
        HomeworkTeacherReplyAdapter mHomeworkTeacherReplyAdapter = new HomeworkTeacherReplyAdapter(replyBean.teaReply);
        holder.mRvTeacherReply.setAdapter(mHomeworkTeacherReplyAdapter);
        holder.mRvTeacherReply.setLayoutManager(new LinearLayoutManager(context));

        // With no listener, no handlers are attached, so a recycled holder keeps whatever handlers
        // an earlier bind set on it.
        if (listener != null) {
            holder.mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            holder.mTvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index captured at bind time, not one read again at click
                    // time.
                    listener.onReplyClick(position);
                }
            });

            holder.mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMoreClick(position);
                }
            });

            // Taps on the current user's own follow-ups reach onTeaReplyEditClick only when delflg
            // is "00", the user is not normal and teaorstu is "01". Taps on other people's
            // follow-ups go to onStuReplyClick for teaorstu "03" or "05" and to onTeaReplyClick
            // for "01" or "04", and any other value calls nothing.
            mHomeworkTeacherReplyAdapter.setOnClickListener(new HomeworkTeacherReplyAdapter.OnClickListener() {
                @Override
                public void onItemClick(HomeworkBean.ReplyBean.TeaReplyBean teaReplyBean) {
                    //当前用户创建的回复
                    if (TextUtils.equals(teaReplyBean.createuid, UserRepository.getInstance().getUid())) {
                        //自己对作业未删除点评过，不是普通老师且是老师点评的
                        if (TextUtils.equals(teaReplyBean.delflg, "00") && !UserRepository.getInstance().isNormal() && teaReplyBean.teaorstu.equals("01")) {
                            listener.onTeaReplyEditClick(teaReplyBean);
                        }
                    } else {
                        //其他人的回复，按回复类型分发
                        if (TextUtils.equals(teaReplyBean.teaorstu, "03") || TextUtils.equals(teaReplyBean.teaorstu, "05"))
                            listener.onStuReplyClick(teaReplyBean, position);
                        // This check is separate from the one above, but because the codes differ,
                        // at most one of the two calls runs.
                        if (TextUtils.equals(teaReplyBean.teaorstu, "01") || TextUtils.equals(teaReplyBean.teaorstu, "04"))
                            listener.onTeaReplyClick(teaReplyBean, position);
                    }
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Captured once and reused for inflation, image loading, audio players and layout managers
        // in later binds.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_homework_reply, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Row action callbacks; each position is an index into the list given to the constructor.
     */
    public interface OnClickListener {

        void onReplyClick(int position);

        void onMoreClick(int position);

        void onTeaReplyClick(HomeworkBean.ReplyBean.TeaReplyBean teaReplyBean, int position);

        void onTeaReplyEditClick(HomeworkBean.ReplyBean.TeaReplyBean teaReplyBean);

        void onStuReplyClick(HomeworkBean.ReplyBean.TeaReplyBean teaReplyBean, int position);


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.rv_img)
        RecyclerView mRvImg;
        @BindView(R.id.tv_img_count)
        TextView mTvImgCount;
        @BindView(R.id.rl_img)
        RelativeLayout mRlImg;
        @BindView(R.id.rl_audio_player)
        RelativeLayout mRlAudioPlayer;
        @BindView(R.id.rv_teacher_reply)
        RecyclerView mRvTeacherReply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Feeds a RecyclerView of after-class notices, drawing each DataBean as either a student-reply or
 * a teacher-reply row. getItemViewType picks the row kind from the teaorstu code, and
 * onCreateViewHolder inflates the matching layout and caches the parent's Context.
 * onBindViewHolder sets the spacing and then hands off to the holder's refreshData. The holders
 * are inner classes, so they read the adapter's list, Context and listener directly, and taps are
 * reported by position through OnClickListener.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AfterClassNoticeBean;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkImageAdapter;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkTeacherReplyAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.AudioPlayer;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrgMessageNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int STU_REPLY_TYPE = 1;//学生回复
    private static final int TEA_REPLY_TYPE = 2;//老师回复
    /**
     * The list is stored as passed and not copied, so changes to it appear only after the caller
     * notifies the adapter. A null list counts as empty.
     */
    private List<AfterClassNoticeBean.DataBean> dataBeanList;
    /**
     * Taken from the first parent in onCreateViewHolder. Binding relies on it, which works because
     * RecyclerView creates a holder before it binds it.
     */
    private Context context;
    private OnClickListener listener;

    public OrgMessageNoticeAdapter(List<AfterClassNoticeBean.DataBean> dataBeans) {
        dataBeanList = dataBeans;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // "00" marks a student reply and "01" a teacher reply. Any other value, null included,
        // falls back to the student layout.
        if (TextUtils.equals(dataBeanList.get(position).teaorstu, "00")) {
            return STU_REPLY_TYPE;
        }else if (TextUtils.equals(dataBeanList.get(position).teaorstu,"01")) {
            return TEA_REPLY_TYPE;
        }
        return STU_REPLY_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder , int position) {
        // The cast holds for RecyclerView children, whose LayoutParams extend MarginLayoutParams.
        // The margins are reset on every bind because a holder can be reused at another position.
        // For example, a holder first shown at position 0 with a 10dp top margin gets 0 when it is
        // rebound at position 4.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
        params.topMargin = ViewUtils.dp2px(context,position==0?10:0);
        params.bottomMargin = ViewUtils.dp2px(context,10);
        viewHolder.itemView.setLayoutParams(params);
        if (viewHolder instanceof StuReplyViewHolder) {
            StuReplyViewHolder stuReplyViewHolder = (StuReplyViewHolder) viewHolder;
            stuReplyViewHolder.refreshData(stuReplyViewHolder , position);
        }else if (viewHolder instanceof TeaReplyViewHolder) {
            TeaReplyViewHolder teaReplyViewHolder = (TeaReplyViewHolder) viewHolder;
            teaReplyViewHolder.refreshData(teaReplyViewHolder , position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup , int position) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (position == STU_REPLY_TYPE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_org_message_notice_stu_reply_after_class , viewGroup , false);
            return new StuReplyViewHolder(itemView);
        } else if (position == TEA_REPLY_TYPE){
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_org_message_notice_tea_reply_after_class , viewGroup , false);
            return new TeaReplyViewHolder(itemView);
        }else {
            return null;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs for every recycled holder of either row type, whether or not its notice has audio.
        AudioPlayer audioPlayer = new AudioPlayer();
        audioPlayer.stopAllPlayer();
    }

    /**
     * 学生回复
     */
    class StuReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;//信息提醒
        @BindView(R.id.rl_title_bar)
        RelativeLayout mRlTitleBar;//折叠的标题
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.view_red_point)
        View mViewRedPoint;//未读标志
        @BindView(R.id.tv_name)
        TextView mTvName;//名字
        @BindView(R.id.tv_time)
        TextView mTvTime;//时间
        @BindView(R.id.tv_reply)
        TextView mTvReply;//回复
        @BindView(R.id.tv_content)
        TextView mTvContent;//作业布置内容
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
        public StuReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(StuReplyViewHolder holder , int position) {
            // position is the one passed to onBindViewHolder, and onBindViewHolder passes this
            // same holder as holder.
            AfterClassNoticeBean.DataBean data = dataBeanList.get(position);
            holder.mTvTitle.setText(data.title);
            // readflg "00" shows the unread dot; any other value hides it.
            holder.mViewRedPoint.setVisibility(TextUtils.equals(data.readflg,"00")?View.VISIBLE:View.GONE);
            PicassoUtil.showImage(context,data.picurl,holder.mIvHead);
            holder.mTvName.setText(data.name);
            holder.mTvTime.setText(TimeUtil.InformationTime(data.createtime));
            //判断文本内容和图片是否为空
            holder.mTvContent.setVisibility(TextUtils.isEmpty(data.content)?View.GONE:View.VISIBLE);
            holder.mTvContent.setText(data.content);
            holder.mRlImg.setVisibility(TextUtils.isEmpty(data.contentpicurl)?View.GONE:View.VISIBLE);

            // Hidden when there are no pictures. For a non-empty list, the count check below
            // overrides this.
            holder.mTvImgCount.setVisibility(TextUtils.isEmpty(data.contentpicurl)?View.GONE:View.VISIBLE);
            if (!TextUtils.isEmpty(data.contentpicurl)) {
                List<String> pictureList = new ArrayList<>();
                List<String> videoList = new ArrayList<>();
                // Picture URLs come from splitting contentpicurl on commas. Java evaluates
                // arguments left to right, so the first arraytolist call runs before
                // pictureList.size() is read. That size sets the length of the all-null video
                // array used when contentvideo is empty. Otherwise contentvideo is parsed as a
                // JSON string array.
                HomeworkImageAdapter imageAdapter = new HomeworkImageAdapter(
                        CommonUtil.arraytolist(data.contentpicurl.split(","), pictureList),
                        CommonUtil.arraytolist(TextUtils.isEmpty(data.contentvideo)?
                                new String[pictureList.size()]:
                                new Gson().fromJson(data.contentvideo,String[].class),videoList),
                        data.picdescribe, 4);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.mRvImg.setAdapter(imageAdapter);
                holder.mRvImg.setLayoutManager(manager);

                // The count label shows only above three pictures. With five entries in
                // pictureList it reads "5图" and is visible; with three it stays hidden.
                holder.mTvImgCount.setVisibility(pictureList.size() > 3 ? View.VISIBLE : View.GONE);
                holder.mTvImgCount.setText(pictureList.size() + "图");
            }

            holder.mRlAudioPlayer.setVisibility(TextUtils.isEmpty(data.voiceurl)?View.GONE:View.VISIBLE);
            // The AudioPlayer is built with the whole row view and is not kept in a field.
            if (!TextUtils.isEmpty(data.voiceurl)) {
                //语音
                new AudioPlayer(context,
                        holder.itemView, data.voiceurl,
                        CommonUtil.recordTimeLength(data.voicelength));
            }
            // The teacher-reply list gets a new adapter on every bind, including when teaReply is
            // null or empty and the list is hidden.
            holder.mRvTeacherReply.setVisibility(data.teaReply!=null && data.teaReply.size() > 0?View.VISIBLE:View.GONE);
            HomeworkTeacherReplyAdapter replyAdapter = new HomeworkTeacherReplyAdapter(data.teaReply);
            holder.mRvTeacherReply.setAdapter(replyAdapter);
            holder.mRvTeacherReply.setLayoutManager(new LinearLayoutManager(context));

            // Handlers are attached only if a listener is set at bind time, and each one captures
            // the position from that bind. Rows bound while no listener is set keep whatever
            // handlers they had before.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHomeworkClick(position);
                    }
                });
                holder.mTvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onReplyClick(position);
                    }
                });
            }
        }
    }

    /**
     * 老师回复
     */
    class TeaReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rl_title_bar)
        RelativeLayout mRlTitleBar;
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
        public TeaReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(TeaReplyViewHolder holder, int position) {
            AfterClassNoticeBean.DataBean data = dataBeanList.get(position);
            holder.mTvTitle.setText(data.title);
            holder.mViewRedPoint.setVisibility(TextUtils.equals(data.readflg,"00")?View.VISIBLE:View.GONE);
            PicassoUtil.showImage(context,data.picurl,holder.mIvHead);
            holder.mTvName.setText(data.name);//老师名称
            holder.mTvTime.setText(TimeUtil.InformationTime(data.createtime));
            // Empty text with a voice URL shows the "点击查看详情" prompt in weilai_color_104. Every
            // other case shows content as it is in weilai_color_101, even when both are empty.
            holder.mTvContent.setText(TextUtils.isEmpty(data.content) && !TextUtils.isEmpty(data.voiceurl)?"点击查看详情":data.content);
            holder.mTvContent.setTextColor(context.getResources().getColor(TextUtils.isEmpty(data.content) && !TextUtils.isEmpty(data.voiceurl)?R.color.weilai_color_104:R.color.weilai_color_101));
            //展开区域
            holder.mTvStuReplyContent.setText(!TextUtils.isEmpty(data.stucontent)?data.stucontent:"点击查看详情");
            // Teacher rows report both taps as onHomeworkClick; only student rows call
            // onReplyClick.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHomeworkClick(position);
                    }
                });
                holder.mTvStuReplyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHomeworkClick(position);
                    }
                });
            }
        }
    }

    /**
     * Affects only rows bound after this call, because handlers are attached in refreshData.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the position of the tapped row as it was at bind time.
     */
    public interface OnClickListener {
        void onReplyClick(int position);
        void onHomeworkClick(int position);
    }
}

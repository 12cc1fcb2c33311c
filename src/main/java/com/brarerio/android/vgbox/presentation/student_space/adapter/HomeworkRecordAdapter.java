/*
 * Shows homework records in a RecyclerView, one inflated item_homework_record row per
 * GrowthRecDetailBean, and hides each section whose data is empty. onCreateViewHolder inflates a
 * row and the holder binds its views through ButterKnife. onBindViewHolder then fills that row
 * from the list item at the given position. Taps on the file, link, reply and share areas go to an
 * OnHomeworkOperationListener, which must be set before rows are bound for those taps to be wired.
 * Voice playback runs here through one MediaManager shared by all rows, created on the first voice
 * tap and released by stopPlayVoice.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.MyGridView;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.MediaManager;

import java.util.List;

public class HomeworkRecordAdapter extends RecyclerView.Adapter<HomeworkRecordAdapter.HomeworkRecordAdapterHolder> {

    /**
     * Shared by every row and null until the first voice tap, so stopPlayVoice does nothing before
     * any voice has been played.
     */
    MediaManager mMediaManager;
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stored as passed in, with no copy made in the constructor; getItemCount and onBindViewHolder
     * both read it directly, so it must not be null.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> mDataList;

    /**
     * The context is kept for resource lookups and for the picture and reply child adapters built
     * during binding.
     */
    public HomeworkRecordAdapter(Context context, List<GrowthRecDetailListBean.GrowthRecDetailBean> list) {
        mInflater = LayoutInflater.from(context);
        mDataList = list;
        mContext = context;

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Checked at bind time: rows bound while this is null get no voice, file, reply, link or share
     * click handlers until they are bound again.
     */
    private OnHomeworkOperationListener mOnHomeworkOperationListener;

    public void setOnHomeworkOperationListener(OnHomeworkOperationListener listener) {
        this.mOnHomeworkOperationListener = listener;
    }

    public void stopPlayVoice() {
        if (mMediaManager != null) {
            mMediaManager.release();
        }
    }

    /**
     * Every section sets its content and its visibility in both branches, because a recycled
     * holder still shows the previous record's values.
     */
    @Override
    public void onBindViewHolder(final HomeworkRecordAdapterHolder holder, final int position) {
        final GrowthRecDetailListBean.GrowthRecDetailBean item = mDataList.get(position);
        // A non-empty create time is formatted by TimeUtil.InformationTime; an empty one shows a
        // fixed placeholder string instead.
        if (!StringUtils.isEmptyString(item.getCreatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无");
        }
        // claname takes priority over classname. For example, an empty claname with classname "3A"
        // shows "3A", and both empty shows the placeholder.
        if (!StringUtils.isEmptyString(item.getClaname())) {
            holder.mTvClassName.setText(item.getClaname());
        } else if (!StringUtils.isEmptyString(item.getClassname())) {
            holder.mTvClassName.setText(item.getClassname());
        } else {
            holder.mTvClassName.setText("暂无");
        }
        // A fixed suffix is appended to the assigner name, so the label reads as the assigner
        // followed by that text.
        if (!StringUtils.isEmptyString(item.getCname())) {
            holder.mTvAssigner.setText(item.getCname() + "留作业：");
        } else {
            holder.mTvAssigner.setText("暂无");
        }
        if (!StringUtils.isEmptyString(item.getTaskcontent())) {
            holder.mTvTextContent.setText(item.getTaskcontent());
            holder.mTvTextContent.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTextContent.setText("");
            holder.mTvTextContent.setVisibility(View.GONE);
        }
        // In the voice section the delete icon is always hidden. The wave pattern and mute icon
        // are reset so a recycled row does not keep another row's playback state.
        if (!StringUtils.isEmptyString(item.getVoiceurl())) {
            holder.mRlVoiceLayout.setVisibility(View.VISIBLE);
            holder.mIvDeleteVoice.setVisibility(View.GONE);
            // This same 11-value height pattern is restored in onCompletion, so an idle row and a
            // row that finished playing look the same.
            holder.mBwvVoiceView.setWaveHeight(new float[]{1.0f,
                    0.33f, 0.67f, 1.0f, 0.33f, 0.67f, 0.33f, 1.0f, 0.33f, 1f, 0.33f});
            holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_mute));
            if (!StringUtils.isEmptyString(item.getVoicelength())) {
                holder.mTvRecorderTime.setText(item.getVoicelength());
            } else {
                holder.mTvRecorderTime.setText("");
            }

            if (mOnHomeworkOperationListener != null) {

                // The handler is attached only when a listener exists, but it never calls that
                // listener; it drives the shared MediaManager directly.
                holder.mRlVoiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The manager is created lazily on the first voice tap in any row and is
                        // reused by every later tap.
                        if (mMediaManager == null) {
                            mMediaManager = new MediaManager();
                        }
                        // The previous play listener is replaced on the shared manager, so only
                        // the most recently tapped row's icon and waves follow completion, pause
                        // and resume.
                        mMediaManager.setVoicePlayListener(new MediaManager.VoicePlayListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_mute));
                                holder.mBwvVoiceView.setWaveHeight(new float[]{1.0f,
                                        0.33f, 0.67f, 1.0f, 0.33f, 0.67f, 0.33f, 1.0f, 0.33f, 1f, 0.33f});
                            }

                            @Override
                            public void onChangeVoice() {

                            }

                            @Override
                            public void onPauseCurVoice() {
                                holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_mute));
                            }

                            @Override
                            public void onResumeCurVoice() {
                                holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_play_voice));
                            }
                        });
                        // The play icon is shown before playSound starts. The pause, resume and
                        // completion callbacks then switch it between the play and mute icons.
                        holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_play_voice));
                        mMediaManager.playSound(item.getVoiceurl());
                    }
                });
            }
        } else {
            holder.mIvDeleteVoice.setVisibility(View.GONE);
            holder.mRlVoiceLayout.setVisibility(View.GONE);
        }

        // The file block is shown only when a document URL exists. An empty document name leaves
        // the name text blank, and a tap hands the URL to onClickFile.
        if (!StringUtils.isEmptyString(item.getDocurl())) {
            holder.mLlFileLayout.setVisibility(View.VISIBLE);
            holder.mIvDeleteFile.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(item.getDocname())) {
                holder.mTvFileName.setText(item.getDocname());
            } else {
                holder.mTvFileName.setText("");
            }

            if (mOnHomeworkOperationListener != null) {
                holder.mLlFileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnHomeworkOperationListener.onClickFile(v, item.getDocurl());
                    }
                });
            }
        } else {
            holder.mLlFileLayout.setVisibility(View.GONE);
            holder.mIvDeleteFile.setVisibility(View.GONE);
        }

        // hide the link block when the link is empty or only the clipboard hint text
        if (!StringUtils.isEmptyString(item.getLinkurl()) && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(item.getLinkurl())) {
            holder.mLlLinkContent.setVisibility(View.VISIBLE);
            // The visible title comes from getTitle, not from the URL. The record itself reaches
            // the listener through onLinkClick.
            holder.mTvLinkTitle.setText(item.getTitle());
        } else {
            holder.mLlLinkContent.setVisibility(View.GONE);
        }

        // A new StudentSpacePicAdapter is built on every bind from the record and its position,
        // replacing whatever adapter the recycled grid held.
        if (!StringUtils.isEmptyString(item.getContentpicurl())) {
            StudentSpacePicAdapter adapter=new StudentSpacePicAdapter(mContext,item,position);
            holder.mGvMediaContent.setAdapter(adapter);
            holder.mGvMediaContent.setVisibility(View.VISIBLE);
        } else {
            holder.mGvMediaContent.setVisibility(View.GONE);
        }

        // A null or empty comment list hides the reply block. For example, three comments show a
        // count text built from the number 3, plus a reply list.
        if (item.getListcomment() != null && item.getListcomment().size() > 0) {
            holder.mLlReplyInfo.setVisibility(View.VISIBLE);
            holder.mTvReplyCount.setText("共" + item.getListcomment().size() + "条回复");
            HomeworkReplyAdapter homeworkReplyAdapter = new HomeworkReplyAdapter(mContext, item.getListcomment());
            // The reply RecyclerView's layout and divider are set up again on each bind before its
            // new adapter is attached.
            CommonUtil.initVerticalRecycleView(mContext, holder.mRvReplyInfo, R.drawable.recycler_view_divider_bg_height_0);
            holder.mRvReplyInfo.setAdapter(homeworkReplyAdapter);
        } else {
            holder.mLlReplyInfo.setVisibility(View.GONE);
        }

        // The position is captured at bind time, so the reply, link and share callbacks report the
        // index this row had when it was last bound.
        if (mOnHomeworkOperationListener != null) {
            holder.mLlReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeworkOperationListener.onReplyClick(v, position);
                }
            });
        }

        if (mOnHomeworkOperationListener != null) {
            holder.mLlLinkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeworkOperationListener.onLinkClick(v, position, item);
                }
            });
        }

        if (mOnHomeworkOperationListener != null) {
            holder.mLlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnHomeworkOperationListener.onShareClick(v, position);
                }
            });
        }
    }

    /**
     * Passing false for attachToRoot lets the RecyclerView add the row itself while still using
     * the parent's layout params.
     */
    @Override
    public HomeworkRecordAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkRecordAdapterHolder(mInflater.inflate(R.layout.item_homework_record, parent, false));
    }

    /**
     * Receives taps from rows. onClickFile gets the document URL, onLinkClick gets the whole
     * record, and the reply and share callbacks get only the position.
     */
    public interface OnHomeworkOperationListener {

        void onClickFile(View view, String docurl);

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onPlayVoice(ImageView imageView, BarWavesView barWavesView, int position, GrowthRecDetailListBean.GrowthRecDetailBean positionItem);

        void onLinkClick(View view, int position, GrowthRecDetailListBean.GrowthRecDetailBean positionItem);

        void onReplyClick(View view, int position);

        void onShareClick(View view, int position);

    }


    /**
     * The view fields are package-private so the matching ViewBinding class can assign them
     * directly.
     */
    class HomeworkRecordAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_assigner_name)
        TextView mTvAssigner;
        @BindView(R.id.tv_record_text_content)
        TextView mTvTextContent;
        @BindView(R.id.tv_show_all_text_content)
        TextView mTvShowTextContent;
        @BindView(R.id.ll_record_link_content)
        LinearLayout mLlLinkContent;
        @BindView(R.id.tv_link_title)
        TextView mTvLinkTitle;
        @BindView(R.id.gv_record_media_content)
        MyGridView mGvMediaContent;
        @BindView(R.id.ll_reply_info)
        LinearLayout mLlReplyInfo;
        @BindView(R.id.tv_reply_count)
        TextView mTvReplyCount;
        @BindView(R.id.rv_reply_info)
        RecyclerView mRvReplyInfo;
        @BindView(R.id.ll_reply_icon)
        LinearLayout mLlReply;
        @BindView(R.id.rl_play_voice_ui)
        RelativeLayout mRlVoiceLayout;
        @BindView(R.id.iv_delete_voice)
        ImageView mIvDeleteVoice;
        @BindView(R.id.iv_voice_status)
        ImageView mIvVoiceStatus;
        @BindView(R.id.bwv_voice_view)
        BarWavesView mBwvVoiceView;
        @BindView(R.id.tv_recorder_time)
        TextView mTvRecorderTime;
        @BindView(R.id.ll_file_layout)
        LinearLayout mLlFileLayout;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.iv_delete_file)
        ImageView mIvDeleteFile;
        @BindView(R.id.ll_share_icon)
        LinearLayout mLlShare;

        public HomeworkRecordAdapterHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}

/*
 * Shows the comments replying to a homework item as a list of rows, each with avatar, name, time
 * and text, plus an optional voice clip, attached document and picture grid. onBindViewHolder
 * reads one comment bean per position and, for every optional part, either shows and wires it or
 * hides it, so a recycled row never keeps the previous comment's parts. A single player object is
 * created on the first voice tap, kept in the adapter and shared by all rows, and each tap points
 * it at the tapped row's views. Long presses reach the caller through OnItemClickListener only
 * when it was set before the rows were bound.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.MyGridView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.MediaManager;

import java.util.List;

/**
 * Note：作业列表布局
 */
public class HomeworkReplyAdapter extends RecyclerView.Adapter<HomeworkReplyAdapter.HomeworkReplyAdapterHolder> {

    //数据集合
    private List<GrowthRecDetailListBean.ListcommentBean> mDataList;
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared player, null until the first voice row is tapped; every later tap reuses it and
     * replaces its listeners.
     */
    MediaManager mMediaManager;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The caller's list is kept itself rather than copied, so changes to it show here once the
     * adapter is notified; it must not be null, as getItemCount calls size on it.
     */
    public HomeworkReplyAdapter(Context context, List<GrowthRecDetailListBean.ListcommentBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = datas;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public HomeworkReplyAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params while leaving it to RecyclerView to add the row.
        HomeworkReplyAdapterHolder holder = new HomeworkReplyAdapterHolder(mInflater.inflate(R.layout.item_homework_reply_info, parent, false));
        return holder;
    }

    class HomeworkReplyAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageViewEdge mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_reply_text_content)
        TextView mTvTextContent;
        @BindView(R.id.gv_reply_media_content)
        MyGridView mGvMediaContent;

        @BindView(R.id.ll_file_layout)
        LinearLayout mLlFileLayout;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.iv_delete_file)
        ImageView mIvDeleteFile;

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

        public HomeworkReplyAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 为展示视图设置数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final HomeworkReplyAdapterHolder holder, final int position) {
        final GrowthRecDetailListBean.ListcommentBean bean = mDataList.get(position);
        PicassoUtil.showImageWithDefault(mContext, bean.getNapicurl(), holder.mIvAvatar, R.mipmap.default_avatar);
        // Name and time fall back to the same placeholder text when empty, while an empty comment
        // gives a blank text view.
        if (!StringUtils.isEmptyString(bean.getUname())) {
            holder.mTvName.setText(bean.getUname());
        } else {
            holder.mTvName.setText("暂无");
        }
        if (!StringUtils.isEmptyString(bean.getCreatetime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(bean.getCreatetime()));
        } else {
            holder.mTvTime.setText("暂无");
        }
        if (!StringUtils.isEmptyString(bean.getComment())) {
            holder.mTvTextContent.setText(bean.getComment());
        } else {
            holder.mTvTextContent.setText("");
        }
        // A voice clip shows the play panel with its delete icon hidden and resets the waves to a
        // fixed idle pattern of eleven heights, which also clears any waves a recycled row kept
        // from earlier playback.
        if (!StringUtils.isEmptyString(bean.getVoiceurl())) {
            holder.mRlVoiceLayout.setVisibility(View.VISIBLE);
            holder.mIvDeleteVoice.setVisibility(View.GONE);
            holder.mBwvVoiceView.setWaveHeight(new float[]{1, 0.33f, 0.67f, 1, 0.33f, 0.67f, 0.33f, 1, 0.33f, 1, 0.33f});
            holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_mute));
            if (!StringUtils.isEmptyString(bean.getVoicelength())) {
                holder.mTvRecorderTime.setText(bean.getVoicelength());
            } else {
                holder.mTvRecorderTime.setText("");
            }
            holder.mRlVoiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player is created lazily and then shared, so each tap re-points its
                    // callbacks at this row's holder; a row tapped earlier stops getting icon and
                    // wave updates once another row is tapped.
                    if (mMediaManager == null)
                        mMediaManager = new MediaManager();
                    mMediaManager.setVoicePlayListener(new MediaManager.VoicePlayListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_mute));
                            holder.mBwvVoiceView.setWaveHeight(new float[]{1, 0.33f, 0.67f, 1, 0.33f, 0.67f, 0.33f, 1, 0.33f, 1, 0.33f});
                        }

                        @Override
                        public void onPauseCurVoice() {
                            holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_mute));
                        }

                        @Override
                        public void onResumeCurVoice() {
                            holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_play_voice));
                        }

                        @Override
                        public void onChangeVoice() {

                        }
                    });
                    // The visualizer is set up with this row's bar count, and each capture
                    // replaces the bar heights directly.
                    mMediaManager.setupVisualizer(holder.mBwvVoiceView.getWaveNumber(), 50, new MediaManager.onFftDataCaptureListener() {
                        @Override
                        public void onFftCapture(float[] data) {
                            holder.mBwvVoiceView.setWaveHeight(data);
                        }
                    });
                    // The playing icon is set before playSound so the row reacts at once; the
                    // pause and resume callbacks then switch between the two icons.
                    holder.mIvVoiceStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_play_voice));
                    mMediaManager.playSound(bean.getVoiceurl());
                }
            });
        } else {
            holder.mIvDeleteVoice.setVisibility(View.GONE);
            holder.mRlVoiceLayout.setVisibility(View.GONE);
        }
        // A document row hides its delete icon and, on tap, opens the document in the web page
        // activity through an online document viewer page, titled with the document name or with a
        // placeholder title when the name is empty.
        if (!StringUtils.isEmptyString(bean.getDocurl())) {
            holder.mLlFileLayout.setVisibility(View.VISIBLE);
            holder.mIvDeleteFile.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(bean.getDocname())) {
                holder.mTvFileName.setText(bean.getDocname());
            } else {
                holder.mTvFileName.setText("");
            }
            holder.mLlFileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommonH5Activity.class);
                    intent.putExtra("common_title", StringUtils.isEmptyString(bean.getDocname()) ? "文件预览" : bean.getDocname());
                    intent.putExtra("common_load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + bean.getDocurl());
                    intent.putExtra("need_share", "01");
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.mLlFileLayout.setVisibility(View.GONE);
            holder.mIvDeleteFile.setVisibility(View.GONE);
        }
        // A new picture adapter is made on every bind, so the grid always shows this comment and
        // position rather than a recycled one.
        if (!StringUtils.isEmptyString(bean.getCommentpicurl())) {
            final HomeworkReplyPicAdapter adapter = new HomeworkReplyPicAdapter(mContext, bean, position);
            holder.mGvMediaContent.setAdapter(adapter);
            holder.mGvMediaContent.setVisibility(View.VISIBLE);
        } else {
            holder.mGvMediaContent.setVisibility(View.GONE);
        }

        //如果设置了回调，则设置长按事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, position);
                    return true;
                }
            });
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * Affects only rows bound after this call, since binding is what attaches the long-press
     * handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}

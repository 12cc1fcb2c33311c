/*
 * Binds the list of replies under a growth record. Each row shows a coloured HTML line made of a
 * display name, the comment and a relative time. A row can also show a voice clip player, a
 * document link and a picture grid backed by RecordReplyPicAdapter. The display name depends on
 * the anonymous flag, the current user's uid and the record creator's uid. One MediaManager is
 * shared by all rows and created on the first voice tap. Row click and long-click callbacks are
 * attached only when a listener was set before the row was bound.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.MyGridView;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.MediaManager;

import java.util.List;

public class ReplyListAdapter extends RecyclerView.Adapter<ReplyListAdapter.ReplyListHolder> {
    private static final String TAG = RecordImgAdapter.class.getName();

    private LayoutInflater mInflater;
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;
    private RecordImgAdapter.OnItemClickListener mOnItemClickLitener;
    /**
     * Stays null with the two-argument constructor. Then, in anonymous mode, the viewer never
     * counts as the creator.
     */
    private String createuid;
    Context context;
    /**
     * Defaults to false. setAnonymous must be called before rows are bound for the name rules to
     * apply.
     */
    private boolean anonymous;

    public ReplyListAdapter(Context context, List<GrowthRecDetailListBean.ListcommentBean> replyDatas,String createuid) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mReplyDatas = replyDatas;
        this.createuid=createuid;
    }

    public ReplyListAdapter(Context context, List<GrowthRecDetailListBean.ListcommentBean> replyDatas) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mReplyDatas = replyDatas;
    }

    @Override
    public int getItemCount() {
        return mReplyDatas.size();
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(RecordImgAdapter.OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Shared by every row. Each tap replaces its play and visualizer listeners, so only the row
     * tapped last gets icon and wave updates.
     */
    MediaManager mMediaManager;
    @Override
    public void onBindViewHolder(final ReplyListHolder holder, int position) {
        final GrowthRecDetailListBean.ListcommentBean data = mReplyDatas.get(position);
        // An empty uname leaves no name prefix. In anonymous mode, the creator sees real names,
        // with "(匿名)" added to the creator's own replies. Other viewers see "匿名用户" for everyone
        // but themselves. Without anonymous mode, every reply shows its real name.
        String uname="";
        if(!StringUtils.isEmptyString(data.getUname())){
            if(anonymous&&TextUtils.equals(UserRepository.getInstance().getUid(),createuid)){
                if(TextUtils.equals(UserRepository.getInstance().getUid(),data.getUid())){
                    uname=data.getUname()+"(匿名)：";
                }else{
                    uname=data.getUname()+"：";
                }
            }else{
                if(anonymous&&!TextUtils.equals(UserRepository.getInstance().getUid(),createuid)
                        &&!TextUtils.equals(UserRepository.getInstance().getUid(),data.getUid())){
                    uname="匿名用户：";
                }else{
                    uname=data.getUname()+"：";
                }

            }
        }
        // uname goes into the String.format patterns below, so its '%' is doubled to show as itself.
        uname = uname.replace("%", "%%");

        // Comment text has '%' stripped because it also goes into the String.format pattern. When
        // the comment is empty, the text is set only by the voice, document or picture branches
        // below.
        if (!StringUtils.isEmptyString(data.getComment()) && !StringUtils.isEmptyString(data.getCreatetime())) {
            holder.contentView.setText(Html.fromHtml(String.format("<font color='#576b95'>" + uname + "</font><font color='#333333'>" + data.getComment().replace("%", "") + "</font><font color='#999999'>(" + TimeUtil.InformationTime(data.getCreatetime()) + ")</font>")));
        } else if (!StringUtils.isEmptyString(data.getComment())){
            holder.contentView.setText(Html.fromHtml(String.format("<font color='#576b95'>" + uname + "</font><font color='#333333'>" + data.getComment().replace("%", "") + "</font>")));

        }
        if (!StringUtils.isEmptyString(data.getVoiceurl())) {
            // A voice-only reply still shows the name and the time.
            if (StringUtils.isEmptyString(data.getComment())&&!StringUtils.isEmptyString(data.getCreatetime())) {
                holder.contentView.setText(Html.fromHtml(String.format("<font color='#576b95'>" + uname + "</font><font color='#999999'>(" + TimeUtil.InformationTime(data.getCreatetime()) + ")</font>")));
            }
            holder.voicePlayLayout.setVisibility(View.VISIBLE);
            holder.deleteVoiceIcon.setVisibility(View.GONE);
            // Draws the resting shape of 11 bars. The same heights are restored when playback
            // completes.
            holder.voiceWaveView.setWaveHeight(new float[]{1.0f, 0.33f, 0.67f, 1.0f, 0.33f, 0.67f, 0.33f, 1.0f, 0.33f, 1.0f, 0.33f});
            if (!StringUtils.isEmptyString(data.getVoicelength())) {
                holder.recorderTimeView.setText(data.getVoicelength());
            }
            holder.voicePlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Created lazily on the first tap, so rows that are never played do not create
                    // a player.
                    if (mMediaManager == null) {
                        mMediaManager = new MediaManager();
                    }
                    // Resuming shows the play icon, while pausing and completion show the mute
                    // icon. Completion also resets the wave bars.
                    mMediaManager.setVoicePlayListener(new MediaManager.VoicePlayListener() {
                        @Override
                        public void onChangeVoice() {
                        }

                        @Override
                        public void onResumeCurVoice() {
                            holder.voiceStatusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play_voice));
                        }

                        @Override
                        public void onPauseCurVoice() {
                            holder.voiceStatusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_mute));
                        }

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holder.voiceStatusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_mute));
                            holder.voiceWaveView.setWaveHeight(new float[]{1.0f, 0.33f, 0.67f, 1.0f, 0.33f, 0.67f, 0.33f, 1.0f, 0.33f, 1.0f, 0.33f});
                        }
                    });
                    // Captured FFT values for getWaveNumber bars are passed straight to the wave
                    // view while the clip plays.
                    mMediaManager.setupVisualizer(holder.voiceWaveView.getWaveNumber(), 50, new MediaManager.onFftDataCaptureListener() {
                        @Override
                        public void onFftCapture(float[] data) {
                            holder.voiceWaveView.setWaveHeight(data);
                        }
                    });
                    // The play icon is set before playSound starts, so the row shows its playing
                    // state right away.
                    holder.voiceStatusIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play_voice));
                    mMediaManager.playSound(data.getVoiceurl());
                }
            });
        } else {
            holder.deleteVoiceIcon.setVisibility(View.GONE);
            holder.voicePlayLayout.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(data.getDocurl())) {
            if (StringUtils.isEmptyString(data.getComment())&&!StringUtils.isEmptyString(data.getCreatetime())) {
                holder.contentView.setText(Html.fromHtml(String.format("<font color='#576b95'>" + uname + "</font><font color='#999999'>(" + TimeUtil.InformationTime(data.getCreatetime()) + ")</font>")));
            }
            holder.fileLayout.setVisibility(View.VISIBLE);
            holder.deleteFileIcon.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(data.getDocname())) {
                holder.fileNameView.setText(data.getDocname());
            }
            holder.fileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommonH5Activity.class);
                    intent.putExtra("common_title", StringUtils.isEmptyString(data.getDocname()) ? "文件预览" : data.getDocname());
                    // Opens the document in a web viewer page, with the document URL appended
                    // unchanged as the src parameter.
                    intent.putExtra("common_load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + data.getDocurl());
                    intent.putExtra("need_share", "01");
                    context.startActivity(intent);
                }
            });
        } else {
            holder.fileLayout.setVisibility(View.GONE);
            holder.deleteFileIcon.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(data.getCommentpicurl())) {
            // Each branch that finds an empty comment rewrites the same name-and-time text, so a
            // reply with only attachments still shows who replied and when.
            if (StringUtils.isEmptyString(data.getComment())&&!StringUtils.isEmptyString(data.getCreatetime())) {
                holder.contentView.setText(Html.fromHtml(String.format("<font color='#576b95'>" + uname + "</font><font color='#999999'>(" + TimeUtil.InformationTime(data.getCreatetime()) + ")</font>")));
            }
            // A new picture adapter is created on every bind from this row's data, so a recycled
            // grid never keeps another reply's pictures.
            RecordReplyPicAdapter adapter = new RecordReplyPicAdapter(context, data,position);
            holder.mediaGrid.setAdapter(adapter);
            holder.mediaGrid.setVisibility(View.VISIBLE);
        } else {
            holder.mediaGrid.setVisibility(View.GONE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the click happens, so it stays correct
                    // after items are added or removed above this row.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the row's click handler
                    // can also run after it.
                    return false;
                }
            });
        }
    }

    @Override
    public ReplyListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // parameters.
        ReplyListHolder holder = new ReplyListHolder(mInflater.inflate(R.layout.list_item_reply_info, parent, false));
        return holder;
    }

    /**
     * Looks up every child view once, when the holder is created. onBindViewHolder then sets their
     * visibility and content for each reply.
     */
    class ReplyListHolder extends RecyclerView.ViewHolder {

        TextView contentView;
        MyGridView mediaGrid;

        LinearLayout fileLayout;
        TextView fileNameView;
        ImageView deleteFileIcon;

        RelativeLayout voicePlayLayout;
        ImageView deleteVoiceIcon;
        ImageView voiceStatusIcon;
        BarWavesView voiceWaveView;
        TextView recorderTimeView;

        public ReplyListHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_reply_info);
            mediaGrid = (MyGridView) itemView.findViewById(R.id.gv_reply_media_content);
            fileLayout = (LinearLayout) itemView.findViewById(R.id.ll_file_layout);
            fileNameView = (TextView) itemView.findViewById(R.id.tv_file_name);
            deleteFileIcon = (ImageView) itemView.findViewById(R.id.iv_delete_file);
            voicePlayLayout = (RelativeLayout) itemView.findViewById(R.id.rl_play_voice_ui);
            deleteVoiceIcon = (ImageView) itemView.findViewById(R.id.iv_delete_voice);
            voiceStatusIcon = (ImageView) itemView.findViewById(R.id.iv_voice_status);
            voiceWaveView = (BarWavesView) itemView.findViewById(R.id.bwv_voice_view);
            recorderTimeView = (TextView) itemView.findViewById(R.id.tv_recorder_time);

        }
    }
}

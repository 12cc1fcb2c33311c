/*
 * Binds one growth-record entry (check-in, comment, homework, notice or reminder) to a reused list
 * row and wires its clicks. The constructor creates two list-backed adapters, for images and
 * replies. setUpView refills those same lists in place on every bind and then notifies the
 * adapters. Each bind also reassigns the delete and reply views, which the owning MultiTypeAdapter
 * reads back through getDeleteView and getClickView. A single MediaManager is created lazily on
 * the first voice tap and kept for later binds until stopPlayVoice releases it.
 */
package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordImgAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.ReplyListAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.MediaManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row holder for homework-style records; its state outlives one bind because RecyclerView recycles
 * holders across positions.
 */
public class HomeworkViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean> {
    private String TAG = HomeworkViewHolder.class.getName();

    /**
     * The image and reply adapters keep references to mImgDatas and mReplyDatas, so setUpView must
     * clear and refill these lists rather than replace them, or the adapters would keep showing
     * the old rows.
     */
    private RecordImgAdapter mImgAdapter;
    private List<String> mImgDatas;
    private ReplyListAdapter mReplyAdapter;
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;

    /**
     * Computed once per holder in the constructor; a user-role change after creation is not
     * reflected here, unlike the read-flag check in setUpView, which queries the repository on
     * each bind.
     */
    private boolean isOrgIdentity = false;

    Context context;
    TextView deleteTextView;
    RelativeLayout replylayout;
    RecyclerView replyRecyclerView, imgRecyclerView;

    MediaManager mMediaManager;

    /**
     * Set on every bind from the record's creator and type. "00" means the delete label may be
     * shown (when isOrgIdentity also holds) and "01" means it is hidden.
     */
    private String deleteFlg = "00";

    /**
     * The adapters are built here, before any view lookup, so that setUpView can attach them to
     * their RecyclerViews on the first bind.
     */
    public HomeworkViewHolder(Context context,View view) {
        super(view);
        this.context = context;
        isOrgIdentity = !UserRepository.getInstance().isNormal();
        mImgDatas = new ArrayList<>();
        mReplyDatas = new ArrayList<>();
        mImgAdapter = new RecordImgAdapter(context, mImgDatas);
        mReplyAdapter = new ReplyListAdapter(context, mReplyDatas);

    }

    /**
     * Returns null until setUpView has run once, because replylayout is only assigned there.
     */
    @Override
    public View getClickView(){
        return replylayout;
    }

    /**
     * Like getClickView, this is null before the first bind and is refreshed on each bind.
     */
    @Override
    public View getDeleteView() {
        return deleteTextView;
    }

    @Override
    public View getImproveView() {
        return null;
    }

    /**
     * Releases the player kept from an earlier voice tap; calling it before any tap does nothing,
     * because the field is still null.
     */
    public void stopPlayVoice(){
        if(mMediaManager != null){
            mMediaManager.release();
        }
    }

    @Override
    public void setUpView(final GrowthRecDetailListBean.GrowthRecDetailBean bean,int position, int size, final MultiTypeAdapter adapter) {
        String type = "";
        String typeStr = "";
        type = bean.getType();
        switch(type){
            case "01":
                typeStr = "添加一条打卡记录";
                break;
            case "02":
                typeStr = "写了评语：";
                break;
            case "03":
                typeStr = "留了作业：";
                break;
            case "04":
                typeStr = "发了一条通知：";
                break;
            case "05":
                typeStr = "发了一条提醒：";
                break;
            default:break;
        }

        //只有自己发布的记录可删除，类型为 01 且 typesign 为 00 或 01 的除外
        if((bean.getCreateuid()+"").equals(UserRepository.getInstance().getUid())){
            if("01".equals(bean.getType()) && ("00".equals(bean.getTypesign()) || "01".equals(bean.getTypesign()))){
                deleteFlg = "01";
            }else{
                deleteFlg = "00";
            }
        }else{
            deleteFlg = "01";
        }

        ImageView newRecord = (ImageView) getView(R.id.iv_new_record);
        TextView tv_read_flg = (TextView) getView(R.id.tv_read_flg);
        View line = getView(R.id.v_vertical_line);
        TextView time = (TextView) getView(R.id.tv_record_detail_time);
        TextView course = (TextView) getView(R.id.tv_record_detail_course);
        TextView detail_record = (TextView) getView(R.id.tv_detail_record);
        TextView record_detail = (TextView) getView(R.id.tv_record_detail);
        TextView tv_link_title = (TextView) getView(R.id.tv_link_title);
        ImageView link_img = (ImageView) getView(R.id.img_link);
        RelativeLayout info_layout = (RelativeLayout) getView(R.id.rl_info);
        TextView tv_img_count = (TextView) getView(R.id.tv_img_count);
        //语音相关
        RelativeLayout playVoiceUI = (RelativeLayout) getView(R.id.rl_play_voice_ui);
        ImageView deleteVoice = (ImageView) getView(R.id.iv_delete_voice);
        final ImageView ivVoiceStatus = (ImageView) getView(R.id.iv_voice_status);
        final BarWavesView bwvVoiceView = (BarWavesView) getView(R.id.bwv_voice_view);
        TextView tvRecorderTime = (TextView) getView(R.id.tv_recorder_time);

        RelativeLayout rl_img = (RelativeLayout) getView(R.id.rl_img);
        LinearLayout ll_link = (LinearLayout) getView(R.id.ll_link);
        deleteTextView = (TextView) getView(R.id.tv_delete);
        replylayout = (RelativeLayout) getView(R.id.rl_reply);
        // Reset to INVISIBLE on every bind and never made visible in this method, so the view
        // still takes up its layout space but cannot be seen.
        replylayout.setVisibility(View.INVISIBLE);
        LinearLayout ll_reply_hint = (LinearLayout) getView(R.id.ll_reply_hint);
        TextView tv_new_reply = (TextView) getView(R.id.tv_new_reply);
        TextView tv_all_reply = (TextView) getView(R.id.tv_all_reply);
        //回复列表
        if (replyRecyclerView == null) {
            replyRecyclerView = (RecyclerView) getView(R.id.rv_reply_list);
            CommonUtil.initVerticalRecycleView(context, replyRecyclerView, R.drawable.recycler_view_divider_bg_height_5);
            replyRecyclerView.setAdapter(mReplyAdapter);
        }

        if(imgRecyclerView == null){
            imgRecyclerView = (RecyclerView) getView(R.id.rv_img);
            CommonUtil.initHorizontalRecycleView(context, imgRecyclerView, R.drawable.recycler_view_divider_bg_width_5);
            // This manager is set after the util call, so it decides the layout: one row,
            // scrolling horizontally, with canScrollHorizontally always true.
            imgRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            imgRecyclerView.setAdapter(mImgAdapter);
        }

        // "00" marks an unread record (new-record tip, warm background), while "01" or null gives
        // the old-record look. Any other non-null value changes neither view, so the row keeps
        // whatever look the previous bind gave it.
        if (bean.getIfread() != null) {
            if ("00".equals(bean.getIfread())) {
                newRecord.setImageResource(R.mipmap.tip_newrecords);
                info_layout.setBackgroundColor(Color.parseColor("#fff7eb"));
            } else if ("01".equals(bean.getIfread())) {
                newRecord.setImageResource(R.mipmap.tip_oldrecords);
                info_layout.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        } else {
            newRecord.setImageResource(R.mipmap.tip_oldrecords);
            info_layout.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        // The read label appears only for a non-normal user on a record whose readflg is "01".
        if("01".equals(bean.getReadflg()) && !UserRepository.getInstance().isNormal()){
            tv_read_flg.setVisibility(View.VISIBLE);
        }else{
            tv_read_flg.setVisibility(View.GONE);
        }

        // Hides the connecting line under the last row; for example, position 4 with size 5 gives
        // 4 + 1 == 5, so the line is gone.
        if (position + 1 == size) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmptyString(bean.getCreatetime())) {
            time.setText(TimeUtil.InformationTime(bean.getCreatetime()));
        } else {
            time.setText("");
        }

        // The course name takes priority, then classname, then claname. If all are empty, the
        // label is cleared.
        if (!StringUtils.isEmptyString(bean.getCoursename())) {
            course.setText(bean.getCoursename());
        } else if (!StringUtils.isEmptyString(bean.getClassname())) {
            course.setText(bean.getClassname());
        } else if (!StringUtils.isEmptyString(bean.getClaname())) {
            course.setText(bean.getClaname());
        } else {
            course.setText("");
        }

        // The name comes from cname first, then name, and is wrapped in quotes and colored before
        // the action text. For example, cname "Li" with type "03" shows the quoted name followed
        // by "留了作业：".
        if (!StringUtils.isEmptyString(bean.getCname())) {
            detail_record.setText(Html.fromHtml("<font color='#576b95'>" + "“" + bean.getCname() + "”" + "</font>" + typeStr));
        } else if(!StringUtils.isEmptyString(bean.getName())){
            detail_record.setText(Html.fromHtml("<font color='#576b95'>" + "“" + bean.getName() + "”" + "</font>" + typeStr));
        }else{
            detail_record.setText("作业");
        }

        // The body is shown only when content is non-empty, but taskcontent replaces it whenever
        // taskcontent itself is non-empty.
        if (!StringUtils.isEmptyString(bean.getContent())) {
            record_detail.setVisibility(View.VISIBLE);
            bean.getTitle();
            String content = bean.getTaskcontent();
            if (StringUtils.isEmptyString(content)) {
                record_detail.setText(bean.getContent());
            }else{
                record_detail.setText(content);
            }
        } else {
            record_detail.setVisibility(View.GONE);
        }

        if ("00".equals(deleteFlg) && isOrgIdentity) {
            deleteTextView.setVisibility(View.VISIBLE);
        } else {
            deleteTextView.setVisibility(View.GONE);
        }


        // The link row is hidden when linkurl is empty or is contained in the fixed clipboard hint
        // text. Any substring of that hint, including the whole hint, therefore counts as no link.
        if(!StringUtils.isEmptyString(bean.getLinkurl()) && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(bean.getLinkurl())){
            ll_link.setVisibility(View.VISIBLE);
            tv_link_title.setText(bean.getTitle());

            // A new listener replaces the old one on each bind. The bean is captured as final, so
            // a tap always opens the record bound last.
            ll_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InfoDetailActivity.class);
                    intent.putExtra("content_url", bean.getLinkurl());
                    intent.putExtra("auther_name", bean.getCname());
                    intent.putExtra("auther_url", bean.getLogosurl());
                    intent.putExtra("bottom_flg", false);
                    intent.putExtra("info_type", "03");
                    intent.putExtra("uid", bean.getCreateuid());
                    intent.putExtra("dataBean",bean);
                    context.startActivity(intent);
                }
            });
        }else{
            ll_link.setVisibility(View.GONE);
        }

        if(! StringUtils.isEmptyString(bean.getVoiceurl())){
            playVoiceUI.setVisibility(View.VISIBLE);
            deleteVoice.setVisibility(View.GONE);
            // Eleven fixed bar heights draw a resting waveform; the completion callback restores
            // the same values after playback.
            bwvVoiceView.setWaveHeight(new float[]{1.0F,0.33F,0.67F,1.0F,0.33F,0.67F,0.33F,1.0F,0.33F,1.0F,0.33F});
            // Voice length is written only when present; otherwise tvRecorderTime keeps the text
            // from an earlier bind.
            if(! StringUtils.isEmptyString(bean.getVoicelength())){
                tvRecorderTime.setText(bean.getVoicelength());
            }

            playVoiceUI.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player is reused across taps and binds. Its listener is replaced on each
                    // tap, so callbacks update the views of the row tapped last.
                    if (null == mMediaManager) mMediaManager = new MediaManager();
                    mMediaManager.setVoicePlayListener(new MediaManager.VoicePlayListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {

                            ivVoiceStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_mute));
                            bwvVoiceView.setWaveHeight(new float[]{1.0F,0.33F,0.67F,1.0F,0.33F,0.67F,0.33F,1.0F,0.33F,1.0F,0.33F});
                        }

                        @Override
                        public void onChangeVoice() {

                        }

                        @Override
                        public void onPauseCurVoice() {
                            ivVoiceStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_mute));
                        }

                        @Override
                        public void onResumeCurVoice() {
                            ivVoiceStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play_voice));
                        }
                    });

                    // FFT frames from the visualizer feed straight into the bar view, one height
                    // per wave bar as counted by getWaveNumber.
                    mMediaManager.setupVisualizer(bwvVoiceView.getWaveNumber(),
                            50, new MediaManager.onFftDataCaptureListener() {
                                @Override
                                public void onFftCapture(float[] fftData) {
                                    bwvVoiceView.setWaveHeight(fftData);
                                }
                            });

                    // The play icon is set before playback starts; onPauseCurVoice and
                    // onCompletion later switch it to the mute icon.
                    ivVoiceStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play_voice));
                    mMediaManager.playSound(bean.getVoiceurl());

                }
            });
        }else{
            deleteVoice.setVisibility(View.GONE);
            playVoiceUI.setVisibility(View.GONE);
        }

        if (! StringUtils.isEmptyString(bean.getContentpicurl())) {
            rl_img.setVisibility(View.VISIBLE);
            // The count label appears only above five images. For example, "a,b,c,d,e,f" splits
            // into 6 and shows "共6张".
            if (bean.getContentpicurl().split(",").length > 5) {
                tv_img_count.setVisibility(View.VISIBLE);
                tv_img_count.setText("共" + bean.getContentpicurl().split(",").length + "张");
            } else {
                tv_img_count.setVisibility(View.GONE);
            }
            mImgDatas.clear();
            mImgDatas.addAll(Arrays.asList(bean.getContentpicurl().split(",")));
            // Video URLs are passed when present. Otherwise they are cleared, so no earlier URLs
            // remain.
            if(!StringUtils.isEmptyString(bean.getContentvideo())){
                // The raw contentvideo string is passed on as is; the click handler below parses
                // the same string as a JSON array of strings.
                mImgAdapter.setVideoUrls(bean.getContentvideo());
            }else{
                mImgAdapter.setVideoUrls(null);
            }
            mImgAdapter.notifyDataSetChanged();
        }else{
            tv_img_count.setVisibility(View.GONE);
            rl_img.setVisibility(View.GONE);
        }


        // The listener is set on every bind, including rows without images, so image taps always
        // use the current bean.
        mImgAdapter.setOnItemClickListener(new RecordImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                String[] picUrls;
                if(!StringUtils.isEmptyString(bean.getContentpicurl())) {
                    picUrls = bean.getContentpicurl().split(",");
                }else{
                    picUrls = new String[0];
                }

                String[] videoUrls;
                if(!StringUtils.isEmptyString(bean.getContentvideo())){
                    videoUrls = new Gson().fromJson(bean.getContentvideo(),String[].class);
                }else{
                    // With no video data, an array of nulls the same length as the pictures keeps
                    // each picture index matched with a video slot. For example, three pictures
                    // give three null entries.
                    if(picUrls != null && picUrls.length > 0) {
                        videoUrls = new String[picUrls.length];
                    }else{
                        videoUrls = new String[0];
                    }
                }

                ArrayList<String> datas = CommonUtil.arraytolist(picUrls, new ArrayList<String>());
                ArrayList<String> videoList = CommonUtil.arraytolist(videoUrls,new ArrayList<String>());
                intent.putStringArrayListExtra("list", datas);
                intent.putExtra("describe", bean.getPicdescribe());
                // This position is the tapped image's index within the image list, which shadows
                // the row position passed to setUpView.
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("video",videoList);
                context.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Null and empty comment lists both hide the reply hint and list. Otherwise the total
        // count is shown, and the new-reply hint appears only when newcount is above zero; for
        // example, 2 gives "有2条新回复，".
        if(bean.getListcomment() != null && bean.getListcomment().size() > 0){

            ll_reply_hint.setVisibility(View.VISIBLE);
            replyRecyclerView.setVisibility(View.VISIBLE);
            tv_all_reply.setText("共"+bean.getListcomment().size()+"条");
            if(bean.getNewcount()>0){
                tv_new_reply.setVisibility(View.VISIBLE);
                tv_new_reply.setText("有"+bean.getNewcount()+"条新回复，");
            }else{
                tv_new_reply.setVisibility(View.GONE);
            }
            mReplyDatas.clear();
            mReplyDatas.addAll(bean.getListcomment());
            mReplyAdapter.notifyDataSetChanged();

        }else{
            ll_reply_hint.setVisibility(View.GONE);
            replyRecyclerView.setVisibility(View.GONE);
        }
    }
}

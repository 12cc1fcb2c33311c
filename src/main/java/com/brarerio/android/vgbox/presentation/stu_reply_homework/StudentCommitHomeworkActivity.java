/*
 * Screen where a student answers a homework task with text plus one attachment kind at a time: a
 * grid of images and videos, a recorded or picked audio clip, or a PowerPoint file. The activity
 * is the view for two presenters. Commit requests go to mPresenter, and upload and commit results
 * come back through the uploadSuccess, uploadFail, commitSuccess and commitFail callbacks.
 * mMultiplePresenter uploads a picked video and returns its URLs to
 * uploadSuccess(UploadImageBeanMap). Choosing one attachment kind clears the state of the others,
 * and judgeCanCommit re-evaluates the top-right button after each change.
 */
package com.brarerio.android.vgbox.presentation.stu_reply_homework;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.MediaManager;
import com.brarerio.android.vgbox.widget.voice.RecorderButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter and mMultiplePresenter are assigned only in the two setPresenter overloads, so
 * committing and uploading videos depend on the presenter constructors in onCreate having reached
 * them.
 */
public class StudentCommitHomeworkActivity extends BaseActivity implements StudentCommitHomeworkContract.View,MultipleInputContract.View{

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvImages;
    @BindView(R.id.btn_top_bar_right)
    TextView mTvCommit;
    @BindView(R.id.tv_commit_homework_hint)
    TextView mTvCommitHomeworkHint;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottonBar;
    @BindView(R.id.rb_record_voice)
    RecorderButton mRbRecordVoice;
    @BindView(R.id.bwv_voice_view)
    BarWavesView mBwvVoiceView;
    @BindView(R.id.rl_voice_layout)
    RelativeLayout mRlVoiceLayout;
    @BindView(R.id.iv_voice_status)
    ImageView mIvVoiceStatus;
    @BindView(R.id.tv_recorder_time)
    TextView mTvRecorderTime;
    @BindView(R.id.iv_delete_voice)
    ImageView mIvDeleteVoice;
    @BindView(R.id.tv_homework_title)
    TextView mTvHomeworkTitle;
    @BindView(R.id.tv_homework_content)
    TextView mTvHomeworkContent;
    @BindView(R.id.ll_file_layout)
    LinearLayout mLlFileLayout;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.iv_delete_file)
    ImageView mIvDeleteFile;
    /**
     * Lets onWindowFocusChanged size the image grid only on the first focus change.
     */
    private boolean isFirstOpen = true;
    @BindDrawable(R.mipmap.icon_mute)
    Drawable mIconMute;
    @BindDrawable(R.mipmap.icon_play_voice)
    Drawable mIconPlayVoice;

    private GrowthRecDetailListBean.GrowthRecDetailBean dataBean;

    private PicVideoAdapter adapter;
    /**
     * mPicVideoDataList, imageFiles and videoFiles are parallel. Index i in each refers to the
     * same grid item, because addItem appends to all three, and the delete listener and every
     * clearing path remove or clear all three together. The photo browser and getVideoContent rely
     * on this alignment.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private List<String> imageFiles=new ArrayList<>();
    private List<String> videoFiles=new ArrayList<>();

    /**
     * Filled by an upload of type "01": this holds the returned urls and contentpicsurl the
     * suourls value. They are passed on through getPicUrl and getPicSUrl.
     */
    private String contentpicurl="";
    private String contentpicsurl="";
    /**
     * Set when a description editor is opened; currentPos records which row receives the edited
     * text on return.
     */
    private PicVideoData curSelection;
    private StudentCommitHomeworkContract.Presenter mPresenter;
    private MultipleInputContract.Presenter mMultiplePresenter;
    private KProgressHUD hud;

    private int currentPos;
    /**
     * Cover frame of the video being uploaded, extracted in onActivityResult and paired with the
     * returned URLs in uploadSuccess(UploadImageBeanMap).
     */
    private String currentImgPath;
    private String voiceUrl;//附件（音频）地址
    /**
     * Local path of the recorded or picked audio; when it is empty, no audio is attached, which
     * judgeCanCommit and getVoiceFile both test.
     */
    private String localVoicePath;
    /**
     * Display duration text, e.g. a 3.6 second recording is stored as 4 followed by a double-quote
     * mark, or the timeParse text for a picked file.
     */
    private String voiceLength;

    private String docUrl;//附件（文档）地址
    private String localDocPath;

    private MediaManager mMediaManager;

    /**
     * Eleven resting bar heights shown before playback starts.
     */
    float[] defaultWaveHeights= new float[]{
            1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f,0.33f
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_commit_homework);
        unbinder = ButterKnife.bind(this);
        // Presenters are built after ButterKnife binding so the views exist. initView must run
        // before initListener because it creates the adapter that initListener registers callbacks
        // on.
        new StudentCommitHomeworkPresenter(this);
        new MultipleInputPresenter(this);
        initView();
        initData();
        initListener();
        toGetPermission();
    }

    private void initData() {
    }

    private void initView() {
        // Commit starts disabled; judgeCanCommit enables it once any content exists.
        mTvCommit.setEnabled(false);
        // Homework record from the launching screen. If it is null, the title keeps its layout
        // text; getToUid, getToOrgId and getNewId read it later.
        dataBean= (GrowthRecDetailListBean.GrowthRecDetailBean) getIntent().getSerializableExtra(
                "arg_stu_commit_homework_data");
        if(dataBean!=null){
            if(!StringUtils.isEmptyString(dataBean.getOname())){
                mTvTitle.setText(dataBean.getOname());//设置前面的标题
            }else {
                mTvTitle.setText("提交作业");
            }

            if(!StringUtils.isEmptyString(dataBean.getTitle())){
                mTvHomeworkTitle.setText(dataBean.getTitle());
            }else {
                mTvHomeworkTitle.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmptyString(dataBean.getTaskcontent())){
                mTvHomeworkContent.setText(dataBean.getTaskcontent());
            }
        }

        // Flag "00" labels the section as a homework submission; any other value, including a
        // missing extra, labels it as a reply.
        if(TextUtils.equals(getIntent().getStringExtra("arg_commit_homework_flg"),"00")){
            mTvCommitHomeworkHint.setText("提交作业");
        }else{
            mTvCommitHomeworkHint.setText("回复");
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        mRvImages.setLayoutManager(gridLayoutManager);

        // Adds 4dp on each side of every grid cell, so neighbouring cells end up 8dp apart.
        mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left= SizeUtil.dip2px(StudentCommitHomeworkActivity.this,4);
                outRect.right=SizeUtil.dip2px(StudentCommitHomeworkActivity.this,4);
            }
        });

        adapter=new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        mRvImages.setAdapter(adapter);

        // One progress dialog is reused for both compression and upload; onProcess,
        // onUploadProcess and the compress callbacks rewrite its label.
        hud=HUDUtils.create(this,"正在上传");
    }

    private void initListener() {
        // A new recording replaces every other attachment: the grid and its parallel lists are
        // emptied and any chosen document is dropped before the voice panel is shown.
        mRbRecordVoice.setAudioRecordFinishListener(new RecorderButton.OnAudioRecordFinishListener() {
            @Override
            public void finish(float seconds, String path) {
                mPicVideoDataList.clear();
                imageFiles.clear();
                videoFiles.clear();
                adapter.notifyDataSetChanged();
                // Seconds are rounded and suffixed with a double-quote mark, e.g. 3.6 becomes 4
                // followed by that mark.
                onRecordComplete(Math.round(seconds)+"\"",path);
                docUrl="";
                localDocPath="";
                mLlFileLayout.setVisibility(View.GONE);
                judgeCanCommit();
            }
        });

        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                // Opens the browser at the tapped position with the parallel image and video lists
                // and the JSON description array from getPicDes, so all three can be matched by
                // index.
                Intent intent=new Intent(StudentCommitHomeworkActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position",holder.getAdapterPosition());
                intent.putExtra("describe",getPicDes());
                intent.putExtra("video",(ArrayList)videoFiles);
                intent.putStringArrayListExtra("list",(ArrayList)imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {

            }

            @Override
            public void onClickButton() {

            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {

                // The editor is told whether it describes a video or an image, based on whether
                // the item has a video path.
                Intent intent=new Intent(StudentCommitHomeworkActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection=data;
                currentPos=holder.getAdapterPosition();
                // Request code 1 is matched in onActivityResult to write the edited description
                // back.
                startActivityForResult(intent, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The same index is removed from the grid list and both path lists to keep them
                // aligned. The position is read from the holder at click time, so earlier removals
                // do not shift it.
                int adapterPosition = holder.getAdapterPosition();
                mPicVideoDataList.remove(adapterPosition);

                imageFiles.remove(adapterPosition);
                videoFiles.remove(adapterPosition);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);
                judgeCanCommit();
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit so the button reflects both emptiness and the 10000 character
                // limit.
                judgeCanCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text: 250 characters shows 250/10000, while 10005 shows the
                // over-limit text with 5.
                int length= mEtInput.getText().toString().trim().length();
                if(length>10000){
                    tvNum.setText("超过" + (length - 10000) + "个字");
                }else {
                    tvNum.setText(String.valueOf(length)+"/10000");
                }

            }
        });

        // Text passed in the Intent is restored with the cursor placed at its end.
        if(!StringUtils.isEmptyString(getIntent().getStringExtra("arg_stu_commit_homework_text_content"))){
            mEtInput.setText(getIntent().getStringExtra("arg_stu_commit_homework_text_content"));
            mEtInput.setSelection(mEtInput.getText().length());
            judgeCanCommit();
        }
        mEtInput.clearFocus();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(isFirstOpen){
            // Minimum grid height is the scroll view height minus the bottom edge of the bottom
            // bar, e.g. 1600px and a bar bottom at 600px gives 1000px. The views have been laid
            // out by the first focus change.
            int rvHeight=scrollView.getHeight()-llBottonBar.getBottom();
            mRvImages.setMinimumHeight(rvHeight);
            isFirstOpen=false;
        }
    }

    public void judgeCanCommit(){
        // Disabled when there is no audio, document, grid item or text, or when the text exceeds
        // 10000 characters whatever is attached. For example, one image with empty text enables
        // the button, but 10001 characters plus an image disables it.
        if((StringUtils.isEmptyString(localVoicePath)&&StringUtils.isEmptyString(localDocPath)&&mPicVideoDataList.size()<=0&&StringUtils.isEmptyString(getTextContent()))||getTextContent().length()>10000){
            mTvCommit.setEnabled(false);
            mTvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        }else {
            mTvCommit.setEnabled(true);
            mTvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        }

    }

    @OnClick({R.id.btn_top_bar_left,R.id.btn_top_bar_right,R.id.rl_select_image,R.id.rl_select_video,R.id.rl_select_file})
    public void onViewClicked(View v){
      switch (v.getId()){
          case R.id.btn_top_bar_left:
              onBackPressed();
              break;
          case R.id.btn_top_bar_right:
              // The button passes true, and uploadSuccess later calls commit(false) after each
              // finished upload, so the presenter is re-entered once per upload.
              mPresenter.commit(true);
              break;
          case R.id.rl_select_image:
              // Images and videos share one limit of 9 grid items; with 4 already chosen, the
              // picker opens for at most 5 more.
              if(imageFiles.size()>=9){
                  ToastUtil.toastCenter(StudentCommitHomeworkActivity.this, "你最多只能选择9个图片或者视频");
                  return;
              }
              MatissePhotoHelper.selectPhoto(this,9 - imageFiles.size(), MimeType.ofImage());
              break;
          case R.id.rl_select_video:
              if(imageFiles.size()>=9){
                  ToastUtil.toastCenter(StudentCommitHomeworkActivity.this, "你最多只能选择9个图片或者视频");
                  return;
              }
              // Only one video per pick. Picked videos are uploaded in onActivityResult before
              // they join the grid.
              MatissePhotoHelper.selectVideo(this,1,MimeType.ofVideo(),3);
              break;
          case R.id.rl_select_file:
              // The system picker is limited to audio and both PowerPoint formats, and the
              // OPENABLE category restricts it to content that can be opened as a stream.
              Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
              //筛选，只显示可以打开的
              intent.setType("*/*");
              intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"audio/*",
                      "application/vnd.ms-powerpoint",
                      "application/vnd.openxmlformats-officedocument.presentationml.presentation"});
              intent.addCategory("android.intent.category.OPENABLE");
              startActivityForResult(intent,RequestCode.SELECT_VOICE);
              break;
      }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Writes the edited description into the row saved in currentPos; curSelection only serves
        // as the non-null guard here.
        if ( RESULT_OK==resultCode && requestCode == 1) {
            if (curSelection != null) {
                String desc= data.getStringExtra("arg_desc");//回调得到的描述
                PicVideoData picVideoData = mPicVideoDataList.get(currentPos);
                Debug.log("CURRENT DESCRIPTION:",desc);
                picVideoData.description = desc;
                adapter.notifyItemChanged(currentPos);
            }
        }

        // Picked paths are appended straight to the grid with no upload step, then audio and
        // document state is cleared because media replaces them.
        if (requestCode == 23&& resultCode == RESULT_OK) {
            for(int i=0;i<Matisse.obtainPathResult(data,this).size();i++){

                addItem(new PicVideoData("", Matisse.obtainPathResult(data,this).get(i), null,false));
            }
            mLlFileLayout.setVisibility(View.GONE);
            voiceUrl="";
            localVoicePath="";
            docUrl="";
            localDocPath="";
            mRlVoiceLayout.setVisibility(View.GONE);

        }

        if (requestCode == 3&& resultCode == RESULT_OK) {
            // A cover frame is extracted for each picked video first. If that throws, the toast is
            // shown and the method returns, leaving the other attachments and the button state
            // unchanged.
            for(int i=0;i<Matisse.obtainPathResult(data,this).size();i++){
                //上传视频
                String videoPath=Matisse.obtainPathResult(data,this).get(i);
                Debug.log("视频地址",videoPath);
                try {
                    currentImgPath=CommonUtil.getFirstFrame(videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this,"视频封面不正确。");
                    return;
                }
                // The item is not added here; it joins the grid in
                // uploadSuccess(UploadImageBeanMap), which also hides the dialog shown next.
                mMultiplePresenter.uploadVideo(videoPath);
                hud.show();
            }

            mLlFileLayout.setVisibility(View.GONE);
            voiceUrl="";
            localVoicePath="";
            docUrl="";
            localDocPath="";
            mRlVoiceLayout.setVisibility(View.GONE);

        }

        if(requestCode == RequestCode.SELECT_VOICE&&resultCode==RESULT_OK){
            // Any picked file replaces the grid contents, which are cleared before the file type
            // is examined.
            mPicVideoDataList.clear();
            imageFiles.clear();
            videoFiles.clear();
            adapter.notifyDataSetChanged();
            Uri uri=data.getData();
            String head_path=uri.getPath();
            // URI paths containing /root become a file path by removing that segment; other URIs
            // are resolved with CommonUtil.getPath, and in that branch only audio is accepted.
            if(head_path.contains("/root")){
                String path=head_path.replace("/root","");
                // The type is chosen by a substring match on the path: ppt or pptx becomes a
                // document and drops any audio, while mp3 or amr becomes audio and drops any
                // document.
                if(path.contains("pptx")||path.contains("ppt")){
                    //上传ppt
                    File file=new File(path);
                    onSelectFile(file.getName(),path);
                    voiceUrl="";
                    localVoicePath="";
                    voiceLength="";
                    mRlVoiceLayout.setVisibility(View.GONE);
                }else if(path.contains("mp3")||path.contains("amr")){
                    docUrl="";
                    localDocPath="";
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(path);
                    // 取得音频的长度(单位为毫秒)
                    String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try { retr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                    // A missing duration falls back to 0 before timeParse formats it for the voice
                    // panel.
                    onRecordComplete(CommonUtil.timeParse(!TextUtils.isEmpty(time)?Long.parseLong(time):0),path);

                }else{
                    ToastUtil.toastCenter(StudentCommitHomeworkActivity.this,"请上传PPT文件或音频类文件,目前音频文件支持mp3以及amr格式");
                }

            }else{
                String path=CommonUtil.getPath(this, uri);
                if(path.contains("mp3")||path.contains("amr")){
                    //上传mp3
                    //获取语音时长。
                    docUrl="";
                    localDocPath="";
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(path);
                    // 取得音频的长度(单位为毫秒)
                    String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try { retr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                    onRecordComplete(CommonUtil.timeParse(!TextUtils.isEmpty(time)?Long.parseLong(time):0),path);
                }else{
                    //弹窗提示
                    ToastUtil.toastCenter(StudentCommitHomeworkActivity.this,"请上传PPT文件或音频类文件,目前音频文件支持mp3以及amr格式");
                    return;
                }

            }
        }
        // Branches that fall through end here so the button matches the new attachments.
        judgeCanCommit();
    }

    private void toGetPermission(){
        // If read storage, write storage or audio recording is not granted, all four permissions,
        // camera included, are requested together.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }

    public void onRecordComplete(String seconds,String path){
        Debug.log(d,"seconds:"+seconds);
        Debug.log(d,"path:"+path);
        mBwvVoiceView.setWaveHeight(new float[]{
                1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f,0.33f
        });
        // One MediaManager is created lazily and reused for later recordings or picked audio.
        if(mMediaManager==null){
            mMediaManager=new MediaManager();
        }

        // Playback state drives the status icon: completion and pause show the mute icon, and
        // resume shows the play icon. Completion also resets the bars to their resting heights.
        mMediaManager.setVoicePlayListener(new MediaManager.VoicePlayListener() {
            @Override
            public void onChangeVoice() {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mute));
                mBwvVoiceView.setWaveHeight(new float[]{
                        1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f,0.33f
                });
            }

            @Override
            public void onPauseCurVoice() {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mute));
            }

            @Override
            public void onResumeCurVoice() {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_voice));

            }
        });
        // FFT data captured during playback is drawn as bar heights, sized to the wave view's bar
        // count; the null check skips drawing when the view field is unset.
        mMediaManager.setupVisualizer(mBwvVoiceView.getWaveNumber(), 50, new MediaManager.onFftDataCaptureListener() {
            @Override
            public void onFftCapture(float[] fftData) {
                if(mBwvVoiceView!=null){
                    mBwvVoiceView.setWaveHeight(fftData);
                }
            }
        });

        // These fields are what judgeCanCommit, getVoiceFile and getVoiceLength read.
        localVoicePath=path;
        voiceLength=seconds;
        mTvRecorderTime.setText(seconds);
        mRlVoiceLayout.setVisibility(View.VISIBLE);
        mBwvVoiceView.setWaveHeight(defaultWaveHeights);

        // Click listeners are attached only once. They read localVoicePath at click time, so a
        // later recording is played without rebinding.
        if(!mRlVoiceLayout.hasOnClickListeners()){
            mRlVoiceLayout.setOnClickListener(v -> {
                mIvVoiceStatus.setImageDrawable(mIconPlayVoice);
                if (mMediaManager != null) {
                    mMediaManager.playSound(localVoicePath);
                }
            });
        }

        if(!mIvDeleteVoice.hasOnClickListeners()){
            // Deleting releases the player, clears the stored audio and its length, hides the
            // panel and rechecks the button.
            mIvDeleteVoice.setOnClickListener(v -> {
                if (mMediaManager != null) {
                    mMediaManager.release();
                }
                voiceLength="";
                mRlVoiceLayout.setVisibility(View.GONE);
                localVoicePath="";
                judgeCanCommit();
            });
        }
    }

    /**
     * Shows the chosen document and records its path. The delete listener is attached only once;
     * it clears localDocPath and re-checks whether commit is allowed.
     */
    private void onSelectFile(String fileName,String filePath){//选择文件返回的路径
        localDocPath=filePath;
        mLlFileLayout.setVisibility(View.VISIBLE);
        // The shown name is also what getDocName returns.
        mTvFileName.setText(fileName);
        if(!mIvDeleteFile.hasOnClickListeners()){
            mIvDeleteFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localDocPath="";
                    mLlFileLayout.setVisibility(View.GONE);
                    judgeCanCommit();
                }
            });
        }
    }

    public void addItem(PicVideoData data) {
        // Appends to the grid list and both path lists at the same index, then refreshes the whole
        // grid.
        mPicVideoDataList.add(mPicVideoDataList.size(),data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio player if one was ever created.
        if (mMediaManager != null) {
            mMediaManager.release();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean loading) {
        // Dialog calls are skipped once the activity is finishing.
        if (isViewFinished()) {
            return;
        }

        if(loading){
            hud.show();
        }else {
            hud.dismiss();
        }
    }

    @Override
    public void showError(String errorMsg) {
        Debug.log("发生错误： ",errorMsg);
        ToastUtil.toastCenter(this,errorMsg);

        // Dismissal is posted with runOnUiThread so it runs on the main thread, whichever thread
        // reported the error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        });

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void onProcess(float process) {
        // Progress is truncated to an integer, e.g. 42.9 shows as 42%.
        hud.setLabel("压缩进度:"+(int)process+"%");
    }

    @Override
    public void onUploadProcess(float process) {

        // Posted to the main thread because it updates the dialog label.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:"+(int)process+"%");
            }
        });

    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("压缩进度:0%");
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public void uploadSuccess(String type,UploadImageBeanMap imgData) {
        // Upload type codes are "01" for images (full urls and suourls), "11" for audio and "12"
        // for documents, the same codes uploadFail names. Each success stores its URL and calls
        // commit(false) again.
        if(TextUtils.equals("01",type)){
            contentpicurl=imgData.urls;
            contentpicsurl=imgData.suourls;
        }else if(TextUtils.equals("11",type)){
            voiceUrl=imgData.urls;
        }else if(TextUtils.equals("12",type)){
            docUrl=imgData.urls;
        }

        mPresenter.commit(false);
    }

    @Override
    public void uploadFail(String type,String msg) {
        // An unknown type gets no prefix, leaving only the separator and the message.
        StringBuilder sb=new StringBuilder();
        if(TextUtils.equals("01",type)){
            sb.append("图片上传失败");
        }else if(TextUtils.equals("11",type)){
            sb.append("音频上传失败");
        }else if(TextUtils.equals("12",type)){
            sb.append("文件上传失败");
        }

        ToastUtil.toastCenter(StudentCommitHomeworkActivity.this, sb.append("，"+msg).toString());
    }

    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this,"提交失败，"+msg);
    }

    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(this,"回复成功！");
        // The player is released before finishing, and RESULT_OK tells the caller a reply was
        // sent.
        if(mMediaManager!=null){
            mMediaManager.release();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(StudentCommitHomeworkContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        mMultiplePresenter=presenter;
    }

    @Override
    public void uploadSuccess(UploadImageBeanMap imgData) {
        // Handles the video upload started in onActivityResult: the returned URLs are paired with
        // the cover frame in currentImgPath, added as a grid item, the dialog is hidden and the
        // button is rechecked.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicVideoData data = new PicVideoData(imgData.urls,currentImgPath, null,false);
                addItem(data);
                hud.dismiss();
                judgeCanCommit();
            }
        });
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getPicDes() {//图片，视频描述
        // Builds one description per grid item in grid order, using empty strings for missing ones
        // and removing newlines, then serialises them as a JSON array. For example, a\nb and no
        // description give ["ab",""]. An empty grid returns an empty string rather than [].
        if (mPicVideoDataList.size()>0) {
            String[] strs = new String[mPicVideoDataList.size()];
            for (int i = 0; i< mPicVideoDataList.size(); i++) {
                String desc = mPicVideoDataList.get(i).description;
                if(!TextUtils.isEmpty(desc)){
                    strs[i] = desc;
                }else{
                    strs[i]="";
                }
            }

            //将所有的换行符都去掉。
            for(int i=0;i<strs.length;i++){
                strs[i]=strs[i].replace("\n","");
            }

            String desc = new Gson().toJson(strs);
            return desc;
        } else {
            return "";
        }
    }

    @Override
    public String getTextContent() {
        // Trimmed editor text; judgeCanCommit tests its length against 10000.
        return StringUtils.handleString(mEtInput.getText().toString().trim());
    }

    @Override
    public String getVoiceUrl() {
        return StringUtils.handleString(voiceUrl);
    }

    @Override
    public File getVoiceFile() {
        // Null when no audio is attached; getDocFile follows the same rule for documents.
        if(!StringUtils.isEmptyString(localVoicePath)){
            return new File(localVoicePath);
        }else {
            return null;
        }
    }

    @Override
    public String getVoiceLength() {
        return StringUtils.handleString(voiceLength);
    }

    @Override
    public String getDocUrl() {
        return StringUtils.handleString(docUrl);
    }

    @Override
    public File getDocFile() {
        if(!StringUtils.isEmptyString(localDocPath)){
            return new File(localDocPath);
        }else {
            return null;
        }
    }

    @Override
    public String getToUid() {
        // Read from the homework record passed in the Intent.
        return dataBean.getOuid();
    }

    @Override
    public String getToOrgId() {
        return dataBean.getOrgid();
    }

    @Override
    public String getPicUrl() {
        return StringUtils.handleString(contentpicurl);
    }

    @Override
    public String getPicSUrl() {
        return StringUtils.handleString(contentpicsurl);
    }

    @Override
    public String getVideoContent() {
        if (videoFiles != null) {
            // JSON array of videoFiles, with one entry per grid item in grid order because it is
            // filled alongside the grid.
            String[] video = videoFiles.toArray(new String[0]);
            String content = new Gson().toJson(video);
                return content;
        } else {
            return "";
        }
    }

    @Override
    public File getVideoFile() {
        return null;
    }

    @Override
    public String getDocName() {
        return StringUtils.handleString(mTvFileName.getText().toString());
    }

    @Override
    public File[] getImageFiles() {
        if(mPicVideoDataList != null && mPicVideoDataList.size() != 0){
            int length=mPicVideoDataList.size();
            File[] filePaths = new File[length];
            for(int i = 0 ; i < mPicVideoDataList.size() ; i ++){
                if(!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)){
                    filePaths[i] = new File(mPicVideoDataList.get(i).imgPath.replace("file://",""));
                }
            }
            return filePaths;
        }
        return new File[0];

    }

    @Override
    public List<String> getToUploadImageList() {
        // Unlike getImageFiles, items without an image path are skipped, so indexes here need not
        // match grid positions.
        List<String> imgList=new ArrayList<>();
        for(int i=0;i< mPicVideoDataList.size();i++){
            if(!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)){
                imgList.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return imgList;
    }

    @Override
    public String getNewId() {
        // Like getToUid and getToOrgId, this reads the record passed in the launching Intent.
        return dataBean.getRecid();
    }

}

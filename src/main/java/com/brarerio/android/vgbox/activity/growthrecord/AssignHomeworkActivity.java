/*
 * Collects a homework assignment (text, an optional title and link, pictures, videos and one audio
 * clip) and hands it to a presenter for upload and submission. The three init steps in onCreate
 * build the shared state: a list of attachments that always ends with an "add" button entry, plus
 * two path lists kept index-aligned with it. Pickers and the audio recorder add to that state
 * through onActivityResult and onRecordComplete, and judgeCanCommit re-evaluates the send button
 * after each change. Sending is a chain: voice upload, then image upload, then commit, with each
 * success callback starting the next step and the presenter reading the values back through the
 * getters.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.event.CreateHomeworkOrCommentEvent;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.MediaManager;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for two presenters: one uploads picked videos, the other uploads the voice
 * clip and images and then commits the homework.
 */
public class AssignHomeworkActivity extends BaseActivity implements MultipleInputContract.View, CreateHomeworkContract.CreateHomeworkView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.bwv_voice_view)
    BarWavesView mBwvVoiceView;
    @BindView(R.id.iv_voice_status)
    ImageView mIvVoiceStatus;
    @BindView(R.id.tv_recorder_time)
    TextView mTvRecorderTime;
    @BindView(R.id.iv_delete_voice)
    ImageView mIvDeleteVoice;
    @BindView(R.id.rl_play_voice_ui)
    RelativeLayout mRlVoiceLayout;

    @BindDrawable(R.mipmap.icon_mute)
    Drawable mIconMute;
    @BindDrawable(R.mipmap.icon_play_voice)
    Drawable mIconPlayVoice;


    /**
     * Default bar heights for the voice waveform while nothing is playing; onRecordComplete and
     * the playback-completion callback reset the view to the same eleven values.
     */
    float[] waveHeights = {1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f, 0.33f};

    @BindView(R.id.text_link)
    TextView textLink;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_img_web)
    LinearLayout llImgWeb;
    Unbinder unbinder;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;


    /**
     * Adapter over mPicVideoDataList; the last list entry is rendered as the add button.
     */
    private PicVideoAdapter adapter;
    private KProgressHUD mHud;
    private CreateShareAgent agent;

    /**
     * Attachments in display order; the final element is always the isDefault button entry added
     * by initImgButton, so real items occupy indices 0 to size-2.
     */
    private List<PicVideoData> mPicVideoDataList;
    private MultipleInputContract.Presenter videoPresenter;
    private CreateHomeworkContract.CreateHomeworkPresenter mPresenter;

    private ItemTouchHelper helper;
    /**
     * Parallel to mPicVideoDataList without the button: index i here belongs to attachment i
     * there, so every insert, removal or move must touch all three lists together.
     */
    private List<String> imagePath;
    private List<String> videoPath;
    /**
     * Set just before the description editor opens so the request-code-1 result can be written
     * back to the same item.
     */
    private PicVideoData curSelection;
    private int currentPos;
    private String mPicSUrls;
    private String mPicUrls;
    /**
     * Cover frame of the most recently picked video, read later by uploadSuccess when the uploaded
     * video is added as an item.
     */
    private String currentImgPath;
    /**
     * Page title reported by the web view, restored into the title field whenever link mode is
     * switched on again.
     */
    private String tempLinkTitle = "";
    private String mVoiceUrl;
    private String stids;
    private String claid;
    private boolean isDragable = true;


    /**
     * When true, only the link decides whether sending is allowed; text, pictures and voice are
     * ignored by judgeCanCommit.
     */
    protected boolean linkEnabled = false;

    /**
     * Toggles link mode; switching off clears the title and puts the placeholder hint back into
     * textLink, and because that hint contains no "http", judgeCanCommit will not enable sending
     * from it.
     */
    protected void toggleLinkInput() {
        if (!linkEnabled) {
            linkEnabled = true;
            etTitle.setText(tempLinkTitle);
            etTitle.setVisibility(View.VISIBLE);
            etTitle.setVisibility(View.VISIBLE);
            llLink.setVisibility(View.VISIBLE);
            webview.setVisibility(View.VISIBLE);
            // Re-reads the clipboard each time link mode opens, so a newly copied URL replaces the
            // earlier one.
            loadClipboardLink();
        } else {
            etTitle.setText("");
            etTitle.setVisibility(View.GONE);
            llLink.setVisibility(View.GONE);
            linkEnabled = false;
            textLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
            webview.setVisibility(View.GONE);
        }

        judgeCanCommit();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void loadClipboardLink() {
        String clipString = agent.getClipString();
        if (clipString != null && clipString.indexOf("http://") != -1 && (clipString.indexOf("https://") == -1 || clipString.indexOf("http://") < clipString.indexOf("https://"))) {
            webview.setVisibility(View.VISIBLE);
            textLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            String url = clipString.substring(clipString.indexOf("http://"));
            textLink.setText(url);
            webview.loadUrl(url);
        } else if (clipString != null && clipString.indexOf("https://") != -1) {
            webview.setVisibility(View.VISIBLE);
            textLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            String url = clipString.substring(clipString.indexOf("https://"));
            textLink.setText(url);
            webview.loadUrl(url);
        } else {
            webview.setVisibility(View.GONE);
            textLink.setTextColor(getResources().getColor(R.color.weilai_color_106));
            textLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
            etContent.setEnabled(true);
        }
    }


    /**
     * 提交
     */
    private void commit() {
        // The HUD is created non-cancellable in initData, so it stays up until a success or error
        // callback dismisses it.
        showLoading(true);

        if (getVoiceFile() != null) {
            mHud.setLabel("正在上传...");
            mPresenter.uploadVoice();
        } else if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            mPresenter.uploadImage();
        } else {
            mHud.setLabel("正在提交...");
            mPresenter.commit();
        }
    }

    /**
     * 获取待上传图片个数
     */
    private int getUploadCount() {

        int count = 0;

        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                count++;
            }
        }

        return count;
    }

    /**
     * Must run first in onCreate, because initView and initListener use the list, adapter, HUD and
     * agent created here.
     */
    private void initData() {
        mPicVideoDataList = new ArrayList<>();
        mHud = KProgressHUD.create(this);
        mHud.setCancellable(false);
        videoPresenter = new MultipleInputPresenter(this);
        // The instance is not kept here; mPresenter is assigned only through
        // setPresenter(CreateHomeworkPresenter).
        new CreateHomeworkPresenter(this);
        imagePath = new ArrayList<>();
        videoPath = new ArrayList<>();
        adapter = new PicVideoAdapter();
        agent = new CreateShareAgent(new WeakReference<>(this));

        // Both ids come from the launching intent; student_id may hold several ids separated by
        // commas, which commitSuccess counts.
        stids = getIntent().getStringExtra("student_id");
        claid = getIntent().getStringExtra("class_id");

        agent.initWebView(webview, etTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {
            }

            @Override
            public void onReceiveTitle(String title) {
                // Blank titles are ignored, so the last non-empty page title is kept for the next
                // time link mode is switched on.
                if (!StringUtils.isEmptyString(title)) {
                    tempLinkTitle = title;
                }
            }
        });

    }

    /**
     * Runs after initView has handed the same list object to the adapter, so the button shows up
     * without a new setListData call. addItem depends on this entry being present.
     */
    private void initImgButton() {
        PicVideoData btData = new PicVideoData();
        btData.isDefault = true;
        mPicVideoDataList.add(btData);
        adapter.setImgButtonId(R.mipmap.add_ico);
    }

    /**
     * Depends on initData and initView having run; the touch helper built here is what onLongClick
     * uses to start a drag.
     */
    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                showDialog();
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(AssignHomeworkActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                // The browser gets the description JSON and both path lists, all indexed by
                // attachment position, so the position extra selects the matching entries.
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (Serializable) videoPath);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imagePath);
                startActivity(intent);
            }

            // Positions below size-1 are real attachments; the last position is the add button,
            // which cannot be dragged. Dragging can also be turned off through isDragable.
            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                //防止长按"添加图片视频"按钮
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable)
                    helper.startDrag(holder);
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The item's videoPath decides whether the editor treats the text as a video or an
                // image description.
                Intent intent = new Intent(AssignHomeworkActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // Removes the same index from all three lists so they stay aligned; the button
                // entry has no delete control, so adapterPosition always points at a real
                // attachment.
                int adapterPosition = holder.getAdapterPosition();
                mPicVideoDataList.remove(adapterPosition);
                imagePath.remove(adapterPosition);
                videoPath.remove(adapterPosition);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);
                judgeCanCommit();
            }
        });

        // Dragging starts only from onLongClick (automatic long-press drag is off), with movement
        // in all four directions and no swipe.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            //设置拖拽标签：上下左右
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //设置拖动
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP
                        | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                //设置侧滑
                final int slideFlags = 0;
                return makeMovementFlags(dragFlags, slideFlags);
            }

            //通过拖拽切换图片地址
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int sourcePos = source.getAdapterPosition();
                int targetPos = target.getAdapterPosition();
                // When either holder has view type 1, nothing is moved, yet true is still returned
                // to the helper.
                if (target.getItemViewType() == 1 || source.getItemViewType() == 1) {
                    return true;
                }
                // Remove-then-insert at targetPos shifts the items in between by one, the same way
                // notifyItemMoved does; e.g. moving from 0 to 2 in [A,B,C,btn] gives [B,C,A,btn],
                // and both path lists change the same way.
                PicVideoData sourceData = mPicVideoDataList.remove(sourcePos);
                String imgPath = AssignHomeworkActivity.this.imagePath.remove(sourcePos);
                String vidPath = AssignHomeworkActivity.this.videoPath.remove(sourcePos);
                mPicVideoDataList.add(targetPos, sourceData);
                AssignHomeworkActivity.this.imagePath.add(targetPos, imgPath);
                AssignHomeworkActivity.this.videoPath.add(targetPos, vidPath);
                adapter.notifyItemMoved(sourcePos, targetPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

        });
        helper.attachToRecyclerView(recyclerView);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text; e.g. 10025 characters shows "超过25个字", while
                // 9800 shows "9800/10000".
                int length = etContent.getText().toString().trim().length();
                if (length > 10000) {
                    tvContentCount.setText("超过" + (length - 10000) + "个字");
                } else {
                    tvContentCount.setText(String.valueOf(length) + "/" + 10000);
                }
                judgeCanCommit();
            }
        });

        //防止滑动冲突
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                webview.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    private void initView() {
        txtTitle.setText("留作业");
        tvCommit.setText("发送");
        mBwvVoiceView.setWaveHeight(waveHeights);

        // Four attachment tiles per row, each with 4dp of horizontal padding on both sides.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AssignHomeworkActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AssignHomeworkActivity.this, 4);
            }
        });
        adapter.setListData(mPicVideoDataList);
        recyclerView.setAdapter(adapter);

        // JavaScript and network images are enabled so the pasted page renders as a preview; the
        // plain WebViewClient keeps navigation inside this view.
        webview.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
        webview.getSettings().setBlockNetworkImage(false);//显示网络图像
        // 设置Web视图
        webview.setWebViewClient(new WebViewClient());
    }

    /**
     * 弹出对话框
     */
    private void showDialog() {
        DialogUtil.showAssignHomeworkDialog(this, new DialogUtil.AssignHomeworkClickListener() {

            @Override
            public void onAddVideoClick(View view) {
                if (imagePath.size() >= 9) {
                    ToastUtil.toastCenter(AssignHomeworkActivity.this, "你最多只能选择9个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectVideo(AssignHomeworkActivity.this, 1, MimeType.ofVideo(), 3);
            }

            @Override
            public void onAddImgClick(View view) {
                if (imagePath.size() >= 9) {
                    ToastUtil.toastCenter(AssignHomeworkActivity.this, "你最多只能选择9个图片或者视频");
                    return;
                }
                // Asks only for the room that is left; e.g. with 4 attached the picker allows 5
                // more.
                MatissePhotoHelper.selectPhoto(AssignHomeworkActivity.this, 9 - imagePath.size(), MimeType.ofImage());
            }

            @Override
            public void onAddLinkClick(View view) {
                toggleLinkInput();
            }

            // Rounds the recorded seconds for display, e.g. 4.6 becomes "5\"", and then
            // re-evaluates the send button.
            @Override
            public void onRecorderFinish(float seconds, String path) {
                onRecordComplete(Math.round(seconds) + "\"", path);
                judgeCanCommit();
            }

            @Override
            public void onUploadRecording(View view) {
                // Opens the system file chooser for any audio type; the chosen file is checked for
                // mp3 or amr in onActivityResult under request code 0x4273.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 0x4273);
            }
        });
    }

    /**
     * 获取所需的权限
     */
    private void toGetPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }

    /**
     * Inserts just before the trailing button entry, e.g. [A, btn] becomes [A, B, btn]. Requires
     * that entry to exist, because with an empty list the index would be -1.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imagePath.add(data.imgPath);
        videoPath.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the description editor; the text is written to the item at currentPos,
        // which was saved when the editor was opened.
        if (Activity.RESULT_OK == resultCode && requestCode == 1 && curSelection != null) {
            String descripson = data.getStringExtra("arg_desc");
            PicVideoData item = mPicVideoDataList.get(currentPos);
            Debug.log("CURRENT DESCRIPTION:", descripson);
            item.description = descripson;
            adapter.notifyItemChanged(currentPos);
        }
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {//照片后台返回
            // Request 23 returns picked photos; each one becomes a non-default item appended
            // before the button.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
        }
        // Request 3 returns picked videos. A cover frame is extracted first, and if that fails a
        // toast is shown and the method returns, skipping the later judgeCanCommit. Otherwise the
        // HUD stays up until uploadSuccess adds the item.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {//视频后台返回
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                final String imgPath = Matisse.obtainPathResult(data, this).get(i);
                Debug.log("视频地址", imgPath);
                try {
                    currentImgPath = CommonUtil.getFirstFrame(imgPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                mHud.show();
                videoPresenter.uploadVideo(imgPath);
            }
        }
        if (requestCode == 0x4273 && resultCode == Activity.RESULT_OK) {
            //语音后台返回
            Uri uri = data.getData();
            String path = uri.getPath();
            if (path.contains("/root")) {//path中带有/root
                path = path.replace("/root", "");
                if (path.contains("mp3") || path.contains("amr")) {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(path);
                    // The duration is reported in milliseconds as a string; a missing value is
                    // treated as 0 before timeParse formats it.
                    String dur = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try { retr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                    onRecordComplete(CommonUtil.timeParse(!TextUtils.isEmpty(dur) ? Long.parseLong(dur) : 0), path);
                }
            } else {
                String realPath = CommonUtil.getPath(this, uri);
                if (realPath.contains("mp3") || realPath.contains("amr")) {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(realPath);
                    String dur = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try { retr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                    onRecordComplete(CommonUtil.timeParse(!TextUtils.isEmpty(dur) ? Long.parseLong(dur) : 0), realPath);
                } else {
                    ToastUtil.toastCenter(this, "请上传音频类文件,目前支持mp3以及amr格式");
                    return;
                }
            }
        }
        // Runs after every result that did not return early, so the send button reflects any
        // attachment or voice changes.
        judgeCanCommit();
    }


    /**
     * Order matters: binding creates the views, initData the state, initView attaches the list,
     * initListener wires the handlers, and initImgButton adds the button entry last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_homework);
        unbinder = ButterKnife.bind(this);
        this.initData();
        this.initView();
        this.initListener();
        this.initImgButton();

        /**
         * 获取权限
         */
        this.toGetPermission();
    }

    @Override
    protected void onDestroy() {
        // Releases the media player behind voice playback, if one was created, before the views
        // are unbound.
        super.onDestroy();
        if (null != mMediaManager)
            mMediaManager.release();
        unbinder.unbind();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        videoPresenter = presenter;
    }

    @Override
    public void setPresenter(CreateHomeworkContract.CreateHomeworkPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean isload) {
        // Skips the HUD while the activity is finishing, and before initData has created it.
        if (!isViewFinished() && mHud != null) {
            if (isload) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // After an error the send button stays disabled until the next judgeCanCommit call enables
        // it again.
        mHud.dismiss();
        Debug.log("发生错误： ", msg);
        ToastUtil.toastCenter(this, msg);
        tvCommit.setEnabled(false);
    }

    @Override
    public void onProcess(float process) {
        mHud.setLabel("压缩进度:" + (int) process + "%");
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public void compressFile() {
        mHud.setLabel("压缩进度:0%");
    }

    @Override
    public void compressSuccess() {
        mHud.setLabel("正在上传:0%");
    }

    /**
     * Progress may be reported off the main thread, so the label update is posted to the UI
     * thread; the percentage is truncated, e.g. 42.9 becomes 42.
     */
    @Override
    public void onUploadProcess(final float process) {
        final int pro = (int) process;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + pro + "%");
            }
        });
    }

    @Override
    public void uploadSuccess(final UploadImageBeanMap map) {
        // Adds the uploaded video as an item, pairing the returned urls with the cover frame
        // stored in currentImgPath.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicVideoData data = new PicVideoData(map.urls, currentImgPath, null, false);
                addItem(data);
                mHud.dismiss();
                judgeCanCommit();
            }
        });
    }


    /**
     * In link mode only a link containing "http" enables sending. Otherwise any voice clip or real
     * attachment (list size above 1, the button excluded) is enough, and failing that, text that
     * is not blank and at most 10000 characters long counts.
     */
    public void judgeCanCommit() {
        if (linkEnabled) {
            if (getLinkUrl() != null && getLinkUrl().contains("http")) {//链接
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            }
        } else {
            // A list size of 1 means only the button entry is present, so there are no
            // attachments.
            if (!StringUtils.isEmptyString(voicePath) || mPicVideoDataList.size() - 1 > 0) {//语音 图片
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else if (getContent() != null && !getContent().trim().isEmpty() && getContent().length() <= 10000) {//文字
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            }
        }
    }

    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(this, "发送成功");
        // The growth event carries the number of students, e.g. "12,15,20" gives 3.
        EventBus.getDefault().post(new CreateGrowthEvent(getStudentId().split(",").length));
        EventBus.getDefault().post(new CreateHomeworkOrCommentEvent(5));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap data) {
        if (data != null && data.urls != null) {
            mPicUrls = data.urls;
            mPicSUrls = data.suourls;
            if (!mPicSUrls.contains(",")) {
                mPicSUrls += "!@" + data.width + ":;" + data.height;
            }
        }
        mHud.setLabel("正在提交...");
        mPresenter.commit();
    }

    @Override
    public void uploadImageFail(String msg) {
        ToastUtil.toastCenter(this, "上传图片失败：" + msg);
    }

    /**
     * Keeps the voice URL for getVoiceUrl, then uploads pictures if any are local, or goes
     * straight to commit.
     */
    @Override
    public void uploadVoiceSuccess(UploadImageBeanMap map) {
        mVoiceUrl = map.urls;
        if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            mPresenter.uploadImage();
        } else {
            mHud.setLabel("正在提交...");
            mPresenter.commit();
        }
    }

    @Override
    public void uploadVoiceFail(String msg) {
        ToastUtil.toastCenter(this, "上传音频失败：" + msg);
    }


    /**
     * Empty or null means no voice clip, which makes getVoiceFile return null and lets commit skip
     * the voice upload.
     */
    private String voicePath;
    private String voiceLength;
    private MediaManager mMediaManager;

    /**
     * Shows the playback row for a new clip. The MediaManager is created once and reused, while
     * its listeners are replaced on every call.
     */
    public void onRecordComplete(final String seconds, String path) {
        Debug.log(TAG, "seconds:" + seconds);
        Debug.log(TAG, "path:" + path);
        mBwvVoiceView.setWaveHeight(new float[]{1, 0.33f, 0.67f, 1, 0.33f, 0.67f, 0.33f, 1, 0.33f, 1, 0.33f});

        if (mMediaManager == null) {
            mMediaManager = new MediaManager();
        }

        mMediaManager.setVoicePlayListener(new MediaManager.VoicePlayListener() {
            @Override
            public void onResumeCurVoice() {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_voice));
            }

            @Override
            public void onPauseCurVoice() {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mute));
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mute));

                mBwvVoiceView.setWaveHeight(new float[]{1, 0.33f, 0.67f, 1, 0.33f, 0.67f, 0.33f, 1, 0.33f, 1, 0.33f});
            }

            @Override
            public void onChangeVoice() {

            }
        });

        // Live FFT bar heights drive the waveform during playback, one value per bar as given by
        // getWaveNumber.
        mMediaManager.setupVisualizer(mBwvVoiceView.getWaveNumber(), 50, new MediaManager.onFftDataCaptureListener() {
            @Override
            public void onFftCapture(float[] hs) {
                logFftData(hs);
                mBwvVoiceView.setWaveHeight(hs);
            }
        });

        voicePath = path;
        voiceLength = seconds;
        mTvRecorderTime.setText(seconds);
        mRlVoiceLayout.setVisibility(View.VISIBLE);
        // Click handlers are attached only once. They read voicePath when clicked rather than
        // capturing it, so a later recording plays and deletes correctly.
        if (!mRlVoiceLayout.hasOnClickListeners()) {
            mRlVoiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvVoiceStatus.setImageDrawable(mIconPlayVoice);
                    if (null != mMediaManager)
                        mMediaManager.playSound(voicePath);
                }
            });
        }
        if (!mIvDeleteVoice.hasOnClickListeners()) {
            mIvDeleteVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting clears both path and length to empty strings, so the voice no
                    // longer counts toward sending or uploading.
                    if (null != mMediaManager)
                        mMediaManager.release();
                    voiceLength = "";
                    voicePath = "";
                    mRlVoiceLayout.setVisibility(View.GONE);
                    judgeCanCommit();
                }
            });
        }
    }

    /**
     * Writes every captured bar height to the debug log on one line.
     */
    void logFftData(float[] hs) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < hs.length; i++) {
            s.append(" " + hs[i]);
        }
        Debug.log(TAG, "onFftCapture:" + s.toString());
    }


    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                // Closes the keyboard before leaving so it does not remain open over the previous
                // screen.
                KeyBoardUtils.closeKeybord(etContent, this);
                onBackPressed();
                break;
            case R.id.btn_top_bar_right://点击发送
                commit();
                break;
        }
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public String getHomeworkTitle() {
        return etTitle.getText().toString();
    }

    /**
     * Both picture URL getters return values set only by uploadImageSuccess; before that they hold
     * whatever StringUtils.handleString returns for null.
     */
    @Override
    public String getPicUrls() {
        return StringUtils.handleString(mPicUrls);
    }

    @Override
    public String getPicSUrls() {
        return StringUtils.handleString(mPicSUrls);
    }

    /**
     * Serialises videoPath with Gson as a JSON array, one entry per attachment in display order,
     * so it lines up with getDescribes.
     */
    @Override
    public String getVideoUrls() {
        if (videoPath != null) {
            String[] arrays = videoPath.toArray(new String[0]);
            return new Gson().toJson(arrays);
        }
        return "";
    }


    /**
     * Uses the same filter as getUploadCount, skipping the button, empty paths and paths already
     * starting with "http", so the presenter uploads exactly the items that were counted.
     */
    @Override
    public List<String> getToUploadImageList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) == null || mPicVideoDataList.get(i).isDefault
                    || StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    || mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                continue;
            }

            list.add(mPicVideoDataList.get(i).imgPath);
        }

        return list;
    }

    /**
     * Returns whatever textLink shows: either the extracted URL or the placeholder hint text.
     */
    @Override
    public String getLinkUrl() {
        return textLink.getText().toString();
    }

    @Override
    public File getVoiceFile() {
        return StringUtils.isEmptyString(voicePath) ? null : new File(voicePath);
    }

    @Override
    public String getVoiceUrl() {
        return StringUtils.handleString(mVoiceUrl);
    }

    @Override
    public String getVoiceLength() {
        return voiceLength;
    }

    /**
     * Builds one description per attachment (button excluded), with missing text becoming "" and
     * newlines removed; e.g. "line1\nline2" and null give ["line1line2",""]. Returns "" when there
     * are no attachments.
     */
    @Override
    public String getDescribes() {
        if (mPicVideoDataList.size() - 1 > 0) {
            String[] descs = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    descs[i] = description;
                } else {
                    descs[i] = "";
                }
            }
            for (int i = 0; i < descs.length; i++) {
                descs[i] = descs[i].replace("\n", "");
            }
            return new Gson().toJson(descs);
        }
        return "";
    }

    @Override
    public String getClassId() {
        return claid;
    }

    @Override
    public String getStudentId() {
        return stids;
    }
}

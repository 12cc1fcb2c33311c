/*
 * Builds the screen where a user composes a growth-record entry from text, pictures or videos, a
 * pasted video link and, for homework, a voice clip, then submits it through CreateSharePresenter,
 * which reads everything back through the IView getters below. mPicVideoDataList always ends with
 * a default "add" placeholder, while imageFiles and videoFiles hold one entry per real item at the
 * same index, so every insert, move and delete touches all three lists together. Media arrive
 * through onActivityResult, the recording dialog, or the MultipleInputPresenter upload callbacks
 * for local videos. After each change, judgeCanCommit recomputes whether the submit button is
 * enabled.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.createshare.contact.CreateShareContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.CreateSharePresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.community.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.voice.BarWavesView;
import com.brarerio.android.vgbox.widget.voice.MediaManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 创建成长记录页面
 */
public class CreateGrowthrecordActivity extends EditTextActivity implements CreateShareContact.IView, MultipleInputContract.View {


    @BindView(R.id.btn_top_bar_left)
    ImageButton btnTopBarLeft;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.link_layout)
    LinearLayout linkLayout;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_link)
    TextView btnLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txt_link)
    TextView txtLink;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    @BindView(R.id.rl_et_input_container)
    RelativeLayout rlEtInputContainer;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.txt_title)
    TextView txtTitle;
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
     * Log tag used by the voice and FFT debug output.
     */
    private String TAG = CreateGrowthrecordActivity.class.getSimpleName();

    /**
     * Supplies the clipboard text read by checkClipboardLink; it is held through a WeakReference
     * to this activity.
     */
    private CreateShareAgent agent;
    private CreateShareContact.IPresenter presenter;
    private PicVideoAdapter adapter;
    private KProgressHUD hud;
    /**
     * Set when a description editor is opened; onActivityResult applies request-code-1 results
     * only while this is non-null.
     */
    private PicVideoData curSelection;
    /**
     * Adapter position of the item whose description is being edited, captured before the editor
     * starts so the result lands on the same row.
     */
    private int currentPos;
    private ItemTouchHelper helper;
    private DropUpShowDialog dropUpShowDialog;

    private int limit = 15;
    private String stids;
    private String claid;

    /**
     * Read from the "type" extra in initView and defaults to 2 (TYPE_COMMENT); it decides the
     * title and whether the voice entry is offered.
     */
    @Type
    private int type;


    /**
     * True while link mode is on; judgeCanCommit and commit switch their rules on it.
     */
    private boolean addLinkFalg = false;
    /**
     * Holds image paths at the same indices as the non-placeholder items of mPicVideoDataList; its
     * size is the count checked against the limit of 9.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Holds the video path for each item, at the same index as imageFiles, or an empty string or
     * null for pictures.
     */
    private List<String> videoFiles = new ArrayList<>();
    /**
     * Cover frame of the video currently being uploaded; uploadSuccess pairs it with the returned
     * URL.
     */
    private String currentImgPath;
    /**
     * Gate checked by onLongClick before a drag is started.
     */
    private boolean isDragable = true;
    private DialogMultiSelectICON dialog = null;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    /**
     * Adapter data; the last element is always the placeholder added in initImgInfo, so real item
     * count is size() - 1.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private int mMaxItemWidth;
    private int mMinItemWidth;
    /********************语音********************************/
    private String voicePath;
    /**
     * Display duration text, either from CommonUtil.timeParse or in the form 5" from the recorder.
     */
    private String voiceLength;
    private MediaManager mMediaManager;//播放录音管理类
    private String tempLinkTitle = "";

    /**
     * Idle bar heights for the voice waveform, restored when playback completes or a new clip is
     * set.
     */
    float[] waveHeights = new float[]{1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f, 0.33f};
    private MultipleInputContract.Presenter mPresenter;

    /**
     * Order matters: initView reads type before the dialog entries are built, and initCommonViews
     * creates the adapter that addItem in initImgInfo notifies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_growthrecord);
        ButterKnife.bind(this);

        // The instance is not stored here; mPresenter is only assigned through setPresenter.
        new MultipleInputPresenter(this);

        initView();
        initCommonViews();
        initListener();
        initImgInfo();
        toGetPermission();
    }


    /**
     * Releases the voice player, if one was ever created by onRecordComplete.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaManager != null) {
            mMediaManager.release();
        }
    }

    /**
     * 视图初始化
     */
    private void initView() {
        // Default 2 equals Type.TYPE_COMMENT; any value other than 2 or 5 leaves the title
        // unchanged.
        type = getIntent().getIntExtra("type", 2);
        stids = getIntent().getStringExtra("stids");
        claid = getIntent().getStringExtra("claid");

        switch (type) {
            case Type.TYPE_COMMENT:
                txtTitle.setText("发评语/成绩/课堂影像");
                break;
            case Type.TYPE_HOMEWORK:
                txtTitle.setText("留作业");
                break;
        }

        // Must follow reading type, because the homework-only voice entry depends on it.
        initDialogBeans();

        mBwvVoiceView.setWaveHeight(waveHeights);

    }

    /**
     * 监听初始化
     */
    private void initListener() {

        // Re-evaluates the submit button on every text change; a second watcher in initCommonViews
        // updates the counter.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                judgeCanCommit();


            }
        });

    }

    protected void initCommonViews() {
        hud = HUDUtils.create(this);
        agent = new CreateShareAgent(new WeakReference<>(this));
        initRecycler();
        presenter = new CreateSharePresenter(this, this);
        // Counts trimmed characters against 10000, e.g. 10005 shows "超过5个字" and 42 shows
        // "42/10000".
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int length = etInput.getText().toString().trim().length();
                if (length > 10000) {
                    tvNum.setText("超过" + (length - 10000) + "个字");

                } else {
                    tvNum.setText(String.valueOf(length) + "/" + 10000);
                }
            }
        });

        mMaxItemWidth = (int) (SizeUtil.getScreenWidth(this) * 0.7f);
        mMinItemWidth = (int) (SizeUtil.getScreenWidth(this) * 0.15f);

    }

    /**
     * Sets up the four-column media grid, its drag-to-reorder helper and the item click listeners.
     */
    public void initRecycler() {


        //创建4列的网格LayoutManager
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(manager);

        // Adds 4 dp on the left and right of every cell; top and bottom stay zero.
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateGrowthrecordActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateGrowthrecordActivity.this, 4);

            }
        });
        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        mRvMutipleImgs.setAdapter(adapter);

        // Drag-only touch helper: items move in any direction and swiping is disabled.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                // Returns true without swapping when either holder has view type 1 or the target
                // is the last position, so the placeholder is never displaced.
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1 || toPos == mPicVideoDataList.size() - 1) {
                    //如果是添加按钮，那就不让它交换
                    return true;
                }
                // The same remove-and-insert runs on all three lists so descriptions, images and
                // videos stay aligned after the move.
                PicVideoData temp = mPicVideoDataList.remove(fromPos);
                String tempImg = imageFiles.remove(fromPos);
                String tempVideo = videoFiles.remove(fromPos);
                mPicVideoDataList.add(toPos, temp);
                imageFiles.add(toPos, tempImg);
                videoFiles.add(toPos, tempVideo);
                adapter.notifyItemMoved(fromPos, toPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            // Long-press dragging is off here; onLongClick starts the drag itself so the
            // placeholder can be excluded.
            @Override
            public boolean isLongPressDragEnabled() {
                //不开启自动移动，选择手动控制，在ImgListener的onLongClick中开启
                return false;
            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);

        initListeners();

    }

    /**
     * Wires preview, add, long-press, description and delete actions for grid items.
     */
    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder helper) {
                // Opens the browser at the tapped position with the current descriptions and the
                // parallel image and video lists.
                Intent intent = new Intent(CreateGrowthrecordActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", helper.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (ArrayList<String>) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            //点击加号按钮
            @Override
            public void onClickButton() {
                printList();

                showAddPicVideoDialog();
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // Starts a drag only for real items, never for the last (placeholder) position,
                // and only while isDragable is true.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable) {
                    helper.startDrag(holder);
                }
            }
        });
        // Opens the description editor with request code 1 and remembers which item it is for.
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder helper) {
                Intent intent = new Intent(CreateGrowthrecordActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                curSelection = data;
                currentPos = helper.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });
        // Removes the same index from all three lists, then rechecks the button since the entry
        // may now be empty.
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder helper) {
                int pos = helper.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                videoFiles.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
                judgeCanCommit();
            }
        });


    }


    /**
     * Dispatches picker results by request code: 1 description, 23 images, 3 local video, 2 online
     * video link, SELECT_VOICE audio file; each branch requires RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Writes the edited description into the item at currentPos and redraws only that row.
        if (RESULT_OK == resultCode && requestCode == 1 && curSelection != null) {
            String target = data.getStringExtra("arg_desc");
            PicVideoData selection = mPicVideoDataList.get(currentPos);
            Debug.log("CURRENT DESCRIPTION:", target);
            selection.description = target;
            adapter.notifyItemChanged(currentPos);
        }
        // Request 23: every returned image path becomes an item with an empty video path.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));

            }

        } else if (requestCode == 3 && resultCode == RESULT_OK) {

            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {

                String s = Matisse.obtainPathResult(data, this).get(i);
                Debug.log("视频地址", s);
                try {
                    currentImgPath = CommonUtil.getFirstFrame(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    // Returns before judgeCanCommit when the cover cannot be read, so nothing is
                    // uploaded for that pick.
                    return;
                }
                mPresenter.uploadVideo(s);
                hud.show();
            }

        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            // Request 2: the online-video screen returns both the video URL and its cover image.
            addItem(new PicVideoData(data.getStringExtra("video"), data.getStringExtra("image"), null, false));

        }

        // Audio pick: the file is accepted only when its path contains "mp3" or "amr", and its
        // duration in milliseconds is read and formatted before being shown.
        if (requestCode == RequestCode.SELECT_VOICE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String path = uri.getPath();
            // Paths carrying a "/root" segment have it removed and are used directly; a
            // non-matching extension here is ignored without a message.
            if (path.contains("/root")) {
                path = path.replace("/root", "");
                if (path.contains("mp3") || path.contains("amr")) {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(path);
                    // Duration stays 0 when the metadata is missing or empty, and is then
                    // formatted by timeParse.
                    String secStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try { mmr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                    long time = 0;
                    if (!TextUtils.isEmpty(secStr)) {
                        time = Long.parseLong(secStr);
                    }
                    secStr = CommonUtil.timeParse(time);
                    onRecordComplete(secStr, path);
                }

            } else {
                // Other URIs are resolved to a file path first; an unsupported format shows a
                // toast and returns before judgeCanCommit.
                path = CommonUtil.getPath(this, uri);
                if (path.contains("mp3") || path.contains("amr")) {

                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(path);
                    String secStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try { mmr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                    long time = 0;
                    if (!TextUtils.isEmpty(secStr)) {
                        time = Long.parseLong(secStr);
                    }
                    secStr = CommonUtil.timeParse(time);
                    onRecordComplete(secStr, path);
                } else {
                    ToastUtil.toastCenter(this, "请上传音频类文件,目前支持mp3以及amr格式");
                    return;
                }

            }
        }
        judgeCanCommit();
    }


    /**
     * Adds the placeholder first, then rebuilds items from comma-separated picture paths, a JSON
     * array of video paths and an optional JSON array of descriptions passed in the intent.
     */
    public void initImgInfo() {
        PicVideoData selector = new PicVideoData();
        selector.isDefault = true;
        mPicVideoDataList.add(selector);

        String paths = getIntent().getStringExtra("arg_pic_urls");
        String videos = getIntent().getStringExtra("arg_video_urls");

        // With no picture paths only the placeholder remains, so videos and descriptions are
        // ignored.
        if (TextUtils.isEmpty(paths)) {
            return;
        }
        String[] picm = paths.split(",");
        String[] vdom = new Gson().fromJson(videos, String[].class);
        String descJson = getIntent().getStringExtra("arg_pic_descs");
        String[] descs = null;

        // Descriptions are parsed only when the extra looks like a JSON array, i.e. starts with [
        // and ends with ].
        if (!TextUtils.isEmpty(descJson) && descJson.startsWith("[") && descJson.endsWith("]")) {
            descs = new Gson().fromJson(descJson, String[].class);
        }

        // Aligns the video array with the pictures: missing becomes all nulls, a shorter one is
        // padded with nulls and a longer one is cut, e.g. 3 pictures and 1 video give [v, null,
        // null].
        if (vdom == null) {
            vdom = new String[picm.length];
        } else if (vdom.length != picm.length) {
            vdom = Arrays.copyOf(vdom, picm.length);
        }
        if (picm.length > 0) {
            for (int i = 0; i < picm.length; i++) {
                String desc = null;
                // A picture beyond the end of the description array gets a null description.
                if (descs != null && i < descs.length) {
                    desc = descs[i];
                }
                addItem(new PicVideoData(vdom[i], picm[i], desc, false));
            }
        }
    }


    /**
     * Inserts just before the placeholder, so [add] becomes [x, add], and appends to both parallel
     * lists.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * Entries 0 to 2 are pictures, local video and video link, matching the switch in
     * showAddPicVideoDialog; only homework adds a fourth entry, typed "01".
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));

        if (type == Type.TYPE_HOMEWORK) {
            IconDialogMultiSelectBean iconDialogMultiSelectBean = new IconDialogMultiSelectBean(R.mipmap.video_ico, "录制语音", "");
            iconDialogMultiSelectBean.setType("01");
            iconBeans.add(iconDialogMultiSelectBean);
        }
    }

    /**
     * 弹出上传图片视频dialog
     */
    private void showAddPicVideoDialog() {
        // Builds a new dialog on each tap of the add button and replaces the previous reference.
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        // Each option is blocked once 9 items exist; the picture picker may choose
                        // up to 9 minus the current count, e.g. 4 existing allows 5 more.
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(CreateGrowthrecordActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        MatissePhotoHelper.selectPhoto(CreateGrowthrecordActivity.this,
                                9 - imageFiles.size(),
                                MimeType.ofImage());

                        dialog.dismiss();
                        break;
                    case 1:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(CreateGrowthrecordActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // Only one video is picked per trip; onActivityResult treats request code
                        // 3 as a video pick.
                        MatissePhotoHelper.selectVideo(CreateGrowthrecordActivity.this, 1,
                                MimeType.ofVideo(),
                                3);

                        dialog.dismiss();
                        break;
                    case 2:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(CreateGrowthrecordActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // The link screen's result returns with request code 2.
                        startActivityForResult(new Intent(CreateGrowthrecordActivity.this, OnLineVideoActivity.class), 2);

                        dialog.dismiss();
                        break;

                }
            }
        });
        // Recorded seconds are rounded and shown with a trailing quote, e.g. 4.6 becomes 5".
        dialog.setAudioRecordFinishListener(new DialogMultiSelectICON.OnAudioRecordFinishListener() {
            @Override
            public void finish(float seconds, String filePath) {
                onRecordComplete(Math.round(seconds) + "\"", filePath);
                judgeCanCommit();
            }
        });
        //如果有语音上传按钮
        dialog.setOnSelectVoiceClickListener(new DialogMultiSelectICON.OnSelectVoiceClickListener() {
            @Override
            public void selectVoice() {
                // Opens any openable file; the audio format is checked afterwards in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, RequestCode.SELECT_VOICE);
            }
        });
        dialog.show();
    }


    /**
     * 保存并返回上个页面
     */
    private void save() {
        if (imageFiles != null && imageFiles.size() > 9) {
            ToastUtil.toastCenter(this, "你最多只能选择9个图片或者视频");
            return;
        }
        Intent data = new Intent();
        if (imageFiles != null) {
            String resultString = "";
            for (String s : imageFiles) {
                resultString = resultString.concat(s).concat(",");
            }
            if (!TextUtils.isEmpty(resultString)) {
                resultString = resultString.substring(0, resultString.length() - 1);
            }
            data.putExtra("result_path", resultString);
        }
        data.putExtra("result_desc", getDescribes());
        if (videoFiles != null) {
            String[] vd = videoFiles.toArray(new String[0]);
            data.putExtra("result_path_v", new Gson().toJson(vd));

        }
        data.putExtra("result_text", etInput.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Print all items in list
     */
    public void printList() {
        for (PicVideoData data : mPicVideoDataList) {
            Debug.log("PicVideoData", "视频地址：" + data.videoPath + "图片地址：" + data.imgPath + ", 描述：" + data.description);
        }
        for (String path : imageFiles) {
            Debug.log("ImageFiles", path);
        }
        for (String video : videoFiles) {
            Debug.log("VideoFiles", "video: " + video);
        }

    }

    /**
     * Requests storage, audio and camera together under request code 1 when any of the three
     * checked permissions is missing.
     */
    private void toGetPermission() {
        //如果没有授予权限，就去提示用户请求
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            // 申请权限

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    1);

        }
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.link_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtil.toastCenter(CreateGrowthrecordActivity.this, "当前网络不可用，请检查网络设置");
                    return;
                }
                commit();
                break;
            case R.id.link_layout:
                toggleLinkLayout();
                break;
        }
    }

    /**
     * 提交入库
     */
    public void commit() {
        // In link mode the typed text is cleared before the presenter reads content, so only the
        // link is sent.
        if (addLinkFalg == true) {
            etInput.setText("");
        }
        presenter.commit(addLinkFalg);
    }


    /**
     * 判断是否可以提交（按钮变灰）
     */
    public void judgeCanCommit() {
        // Link mode enables the button only if the link text contains "http"; the placeholder
        // message in txtLink never does.
        if (addLinkFalg) {
            if (getLinkUrl() != null && getLinkUrl().contains("http")) {
                tvCommit.setEnabled(true);

                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);

            }

        } else {
            // Outside link mode, a voice clip or at least one real item (size greater than 1 with
            // the placeholder) enables submitting; otherwise trimmed text of 1 to 10000 characters
            // is needed.
            if (!StringUtils.isEmptyString(voicePath) || mPicVideoDataList.size() > 1) {
                tvCommit.setEnabled(true);

                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else if (getContent() == null || getContent().isEmpty() || getContent().length() > 10000) {
                tvCommit.setEnabled(false);

                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);

            } else {
                tvCommit.setEnabled(true);

                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);

            }
        }
    }

    /**
     * 添加或取消链接
     */
    protected void toggleLinkLayout() {

        // Turning on shows the link area and reads the clipboard; turning off hides it and
        // restores the prompt text, which also disables the button in link mode.
        if (!addLinkFalg) {
            addLinkFalg = true;
            linkLayout.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
            btnLink.setTextColor(getResources().getColor(R.color.weilai_color_001));
            llLink.setVisibility(View.VISIBLE);
            webview.setVisibility(View.VISIBLE);
            checkClipboardLink();
        } else {
            linkLayout.setBackgroundColor(getResources().getColor(R.color.weilai_color_002));
            btnLink.setTextColor(getResources().getColor(R.color.weilai_color_104));
            llLink.setVisibility(View.INVISIBLE);
            addLinkFalg = false;
            txtLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");

            webview.setVisibility(View.GONE);
        }
        judgeCanCommit();
    }


    /**
     * 检查剪切板链接
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void checkClipboardLink() {
        String content = agent.getClipString();
        if (content != null && content.indexOf("http://") != -1) {
            webview.setVisibility(View.VISIBLE);

            txtLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            content = content.substring(content.indexOf("http://"));
            txtLink.setText(content);
            webview.loadUrl(content);
        } else if (content != null && content.indexOf("https://") != -1) {
            webview.setVisibility(View.VISIBLE);
            txtLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            content = content.substring(content.indexOf("https://"));
            txtLink.setText(content);
            webview.loadUrl(content);
        } else {
            // No link found: the preview is hidden, the prompt text is shown and the text input is
            // re-enabled.
            webview.setVisibility(View.GONE);
            txtLink.setTextColor(getResources().getColor(R.color.weilai_color_106));
            txtLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
            etInput.setEnabled(true);

        }
        judgeCanCommit();
    }

    private void handleEdittext(boolean b) {

        if (b) {
            webview.setVisibility(View.VISIBLE);
        } else {
            webview.setVisibility(View.GONE);
        }
    }


    @Override
    public String getShareTitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getContent() {
        return etInput.getText().toString().trim();
    }

    @Override
    public String getLinkUrl() {
        // Returns whatever txtLink shows, including the prompt message when no link was found.
        return txtLink.getText().toString();
    }

    @Override
    public File[] getImages() {
        File[] images = null;
        //排除末尾添加图片的按钮
        if (mPicVideoDataList == null || mPicVideoDataList.size() == 0) {
            images = new File[0];
        } else {
            images = new File[mPicVideoDataList.size() - 1];

            for (int i = 0; i < mPicVideoDataList.size(); i++) {
                if (!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                    images[i] = new File(mPicVideoDataList.get(i).imgPath.replace("file://", ""));
                }
            }
        }
        return images;
    }

    @Override
    public File getVoice() {
        File voice = null;
        // Returns null when no voice clip is set or it was deleted.
        if (!StringUtils.isEmptyString(voicePath)) {
            voice = new File(voicePath);
        }
        return voice;
    }

    @Override
    public String getVoiceLength() {
        return voiceLength;
    }

    /**
     * Serialises the video list in item order, so index i matches image i.
     */
    @Override
    public String getVideoUrls() {
        String videoPaths = "";
        if (videoFiles != null) {
            String[] vd = videoFiles.toArray(new String[0]);
            videoPaths = new Gson().toJson(vd);
        }
        return videoPaths;
    }

    /**
     * Returns "" when only the placeholder exists; otherwise a JSON array with one entry per real
     * item, empty descriptions as "" and newlines removed, e.g. ["a b", ""].
     */
    @Override
    public String getDescribes() {
        //有一个空的默认的选项
        String descs = "";
        if (mPicVideoDataList.size() > 1) {
            String[] dsc = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    dsc[i] = desc;
                } else {
                    dsc[i] = "";
                }
            }
            for (int i = 0; i < dsc.length; i++) {
                dsc[i] = dsc[i].replace("\n", "");
            }
            descs = new Gson().toJson(dsc);
        }
        return descs;
    }

    @Override
    public String getStids() {
        return StringUtils.handleString(stids);
    }

    @Override
    public String getClaid() {
        return StringUtils.handleString(claid);
    }

    @Override
    public void setStids(String stids) {
        this.stids = stids;
    }

    @Override
    public void setClaids(String s) {
        claid = s;
    }

    @Override
    public @Type
    int getType() {
        return type;
    }

    @Override
    public void onCommitSucess() {
        //do nothing for now
    }

    /**
     * Values for type: 2 is the comment, score and class-photo screen and 5 is homework; 2 is also
     * the default read in initView.
     */
    public @interface Type {

        /**
         * 评语/成绩/课堂影像
         */
        int TYPE_COMMENT = 2;
        /**
         * 留作业
         */
        int TYPE_HOMEWORK = 5;
    }

    /**
     * Progress updates are dropped once the activity is finishing.
     */
    @Override
    public void uploadingImg(int current, int total) {
        if (!isViewFinished()) {
            adapter.setProgress(current, total);
        }
    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("压缩进度:0%");
    }

    /**
     * Waits 500 ms after showing "上传完成", then adds the item using the uploaded URLs as its video
     * path and currentImgPath as its cover, and resets the HUD label for the next upload.
     */
    @Override
    public void uploadSuccess(final UploadImageBeanMap uploadImageBeanMap) {
        hud.setLabel("上传完成");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PicVideoData data = new PicVideoData(uploadImageBeanMap.urls, currentImgPath,
                        null, false);
                addItem(data);
                hud.dismiss();
                hud.setLabel("压缩进度:0%");
            }
        }, 500);
        judgeCanCommit();
    }




    /**
     * A share from this screen carries no source type and no day.
     */
    @Override
    public String getFromType() {
        return "";
    }

    @Override
    public String getDayTime() {
        return "";
    }

    /**
     * Organisation id comes from the current user in UserRepository.
     */
    @Override
    public String getOrgid() {
        return com.brarerio.android.vgbox.data.repository.UserRepository.getInstance().getCurrentOId();
    }

    @Override
    public void uploadImageFail(String info) {
        showError(info);
    }

    /**
     * Shows the message, then dismisses the progress HUD on the UI thread.
     */
    @Override
    public void showError(String errorMessage) {
        Debug.log("发生错误： ", errorMessage);
        ToastUtil.toastCenter(this, errorMessage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        });
    }

    @Override
    public void onProcess(final float percent) {
        // Percent is cut to an integer, e.g. 42.7 shows "压缩进度:42%".
        hud.setLabel("压缩进度:" + (int) percent + "%");

    }

    @Override
    public void onUploadProcess(final float percent) {
        // Posted to the UI thread because the label is a view update.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + (int) percent + "%");
            }
        });
    }

    @Override
    public void onUploadDone() {

    }

    /**
     * Joins the FFT values with spaces into one debug line.
     */
    void logFftData(float[] ftrx) {
        StringBuilder sb = new StringBuilder();
        for (float aFtrx : ftrx) {
            sb.append(" " + aFtrx);
        }
        Debug.log(TAG, "onFftCapture:" + sb.toString());
    }

    /**
     * 录音完成之后
     *
     * @param seconds
     * @param filePath
     */
    public void onRecordComplete(String seconds, String filePath) {
        Debug.log(TAG, "seconds:" + seconds);
        Debug.log(TAG, "path:" + filePath);
        mBwvVoiceView.setWaveHeight(new float[]{1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f, 0.33f});
        if (mMediaManager == null) {
            mMediaManager = new MediaManager();
        }
        mMediaManager.setVoicePlayListener(new MediaManager.VoicePlayListener() {
            @Override
            public void onChangeVoice() {
            }

            @Override
            public void onPauseCurVoice() {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mute));
            }

            @Override
            public void onResumeCurVoice() {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_voice));
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoiceStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mute));
                mBwvVoiceView.setWaveHeight(new float[]{1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f, 0.33f});
            }
        });
        // Asks for as many bands as the waveform has bars; the captured values become the bar
        // heights directly.
        mMediaManager.setupVisualizer(mBwvVoiceView.getWaveNumber(), 50, new MediaManager.onFftDataCaptureListener() {
            @Override
            public void onFftCapture(float[] ftrx) {
                logFftData(ftrx);
                mBwvVoiceView.setWaveHeight(ftrx);
            }
        });
        // Playback and submission read these fields, so a later clip replaces the earlier one.
        voicePath = filePath;
        voiceLength = seconds;
        mTvRecorderTime.setText(voiceLength);
        mRlVoiceLayout.setVisibility(View.VISIBLE);
        // Click handlers are attached once; they read voicePath when clicked, so they play
        // whichever clip is current.
        if (!mRlVoiceLayout.hasOnClickListeners()) {
            mRlVoiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mIvVoiceStatus.setImageDrawable(mIconPlayVoice);
                    if (mMediaManager != null) {
                        mMediaManager.playSound(voicePath);
                    }
                }
            });
        }
        if (!mIvDeleteVoice.hasOnClickListeners()) {
            mIvDeleteVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting releases the player and clears the path and length, which makes
                    // getVoice return null.
                    if (mMediaManager != null) {
                        mMediaManager.release();
                    }
                    voiceLength = "";
                    voicePath = "";
                    mRlVoiceLayout.setVisibility(View.GONE);
                }
            });
        }
    }
}

/*
 * Composes a share, comment or homework post: a body text with a live 10000-character counter, an
 * optional title, and a grid of up to nine images or videos with per-item descriptions. In link
 * mode, a URL taken from the clipboard replaces the body and grid and is previewed in a WebView.
 * The grid is backed by three lists kept index-aligned: mPicVideoDataList ends with one
 * placeholder entry for the add cell, while imageFiles and videoFiles hold only the real items, so
 * every insert, move and delete touches all three at the same index. Picked media arrive through
 * onActivityResult; local videos are first uploaded through the MultipleInputContract presenter
 * and join the grid only in uploadSuccess. judgeCanCommit reruns after text edits, mode toggles,
 * activity results and uploads to enable the commit button, and the CreateShareContact getters
 * hand the title, body, link, files, video JSON and description JSON to the presenter built with
 * this activity.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.createshare.contact.CreateShareContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.CreateSharePresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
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

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultipleCreateShareActivity extends EditTextActivity implements CreateShareContact.IView, MultipleInputContract.View {

    @BindView(R.id.btn_top_bar_left)
    ImageButton btnTopBarLeft;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.link_layout)
    LinearLayout linkLayout;
    @BindView(R.id.txt_link)
    TextView txtLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_add_title)
    TextView tvAddTitle;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_et_input_container)
    RelativeLayout rlEtInputContainer;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    @BindView(R.id.btn_link)
    TextView btnLink;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.line)
    View line;

    /**
     * Wraps clipboard access and WebView setup for link mode, and holds this activity only through
     * a WeakReference.
     */
    private CreateShareAgent agent;
    private CreateShareContact.IPresenter presenter;
    private String TAG = MultipleCreateShareActivity.class.getSimpleName();
    private String claid;
    private KProgressHUD hud;
    private String stids;
    /**
     * One of the Type constants, read from the "type" extra; it picks the screen title and is
     * returned by getType.
     */
    private @Type
    int type;
    private int limit = 15;
    private boolean addLinkFalg = false;   //是否插入链接/外链分享的标志位

    /**
     * Title typed in normal mode, stashed while link mode shows the page title and restored on the
     * way back.
     */
    private String title;

    private PicVideoAdapter adapter;
    /**
     * Image path of each real grid item in grid order, at the same index as mPicVideoDataList but
     * without the trailing placeholder, so its size is the item count checked against the
     * nine-item limit.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Video path of each real grid item, parallel to imageFiles; empty or null for plain images.
     */
    private List<String> videoFiles = new ArrayList<>();
    /**
     * Cover frame extracted from the last picked local video; uploadSuccess pairs it with the
     * uploaded URL.
     */
    private String currentImgPath;
    private ItemTouchHelper helper;
    private boolean isDragable = true;
    /**
     * Upload presenter for local videos; filled only through setPresenter.
     */
    private MultipleInputContract.Presenter mPresenter;
    /**
     * 多张图片上传Dialog
     */
    private DialogMultiSelectICON dialog = null;
    /**
     * 图片图标文字bean
     */
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    /**
     * 图片信息列表
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();

    /**
     * 当前正在编辑描述的条目
     */
    private PicVideoData curSelection;
    /**
     * Adapter position of the item whose description editor is open, captured before launching it
     * so the result is written back to the same row.
     */
    private int currentPos;
    private DropUpShowDialog dropUpShowDialog;
    /**
     * Page title last reported by the WebView callback; copied into the title field when link mode
     * is entered.
     */
    private String tempLinkTitle = "";

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_create_share);
        ButterKnife.bind(this);
        // The new presenter is not stored here; mPresenter is only set when setPresenter is
        // called.
        new MultipleInputPresenter(this);
        //初始化view以及数据
        initView();
        //初始化各个监听
        initAgentAndCounter();
        initListener();
        //初始化选择图片、视频相关
        initRecycler();
        initImgInfo();
        toGetPermission();
    }

    /**
     * 页面和标题初始化
     */
    private void initView() {
        initDialogBeans();
        // A missing extra yields 0, which is TYPE_SHARE; a value outside the three constants
        // leaves the title text unchanged.
        @Type int type = getIntent().getIntExtra("type", 0);
        this.type = type;
        stids = getIntent().getStringExtra("stids");
        claid = getIntent().getStringExtra("claid");
        switch (type) {
            case Type.TYPE_COMMENT:
                txtTitle.setText("写点评");
                break;
            case Type.TYPE_HOMEWORK:
                txtTitle.setText("留作业");
                break;
            case Type.TYPE_SHARE:
                txtTitle.setText("创建分享");
                break;
        }
    }

    /**
     * 监听输入框，标题等内容是否为空来判断按钮是否可点击
     */
    private void initListener() {
        // Separate from the counter watcher added in initAgentAndCounter; both run on every body
        // edit.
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
        // Title edits also trigger a recheck, although judgeCanCommit only reads the body, the
        // link and the grid.
        etTitle.addTextChangedListener(new TextWatcher() {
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

    protected void initAgentAndCounter() {
        // Progress HUD whose label tracks video compression and upload.
        hud = HUDUtils.create(this);
        agent = new CreateShareAgent(new WeakReference<>(this));
        // The agent configures the WebView used for link previews; of its callbacks, only the page
        // title is kept, in tempLinkTitle, for handleEdittext.
        agent.initWebView(webview, etTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onReceiveTitle(String s) {
                tempLinkTitle = s;
            }
        });
        presenter = new CreateSharePresenter(this, this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text, the same measure getContent and judgeCanCommit use: 10005
                // characters shows an overflow of 5, while 123 shows 123/10000.
                int length = etInput.getText().toString().trim().length();
                if (length > 10000) {
                    tvNum.setText("超过" + (length-10000) + "个字");
                }else {
                    tvNum.setText(String.valueOf(length) + "/10000");
                }
            }
        });
    }

    public void initRecycler() {
        // Four columns, with 4dp of padding added on both sides of each cell by the decoration
        // below.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(manager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(MultipleCreateShareActivity.this, 4);
                outRect.right = SizeUtil.dip2px(MultipleCreateShareActivity.this, 4);
            }
        });
        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        mRvMutipleImgs.setAdapter(adapter);
        // Drag-only helper: swipe flags are 0 and long-press auto-drag is off, so a drag starts
        // only from onLongClick through startDrag.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {


            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlag, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // A swap is refused when either holder has view type 1 or the target is the last
                // position, which keeps the placeholder at the end; true is returned either way.
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                //涉及添加按钮或拖到最后一个位置时不交换
                if (target.getItemViewType() == 1
                        || viewHolder.getItemViewType() == 1
                        || toPos == mPicVideoDataList.size() - 1) {
                    //直接返回
                } else {
                    //交换数据集中的数据并且通知更新
                    PicVideoData item = mPicVideoDataList.remove(fromPos);
                    // imageFiles and videoFiles move by the same indexes as the data list; moving
                    // 0 to 2 in [A, B, C, +] gives [B, C, A, +], and imageFiles [a, b, c] becomes
                    // [b, c, a].
                    String img = imageFiles.remove(fromPos);
                    String video = videoFiles.remove(fromPos);
                    mPicVideoDataList.add(toPos, item);
                    imageFiles.add(toPos, img);
                    videoFiles.add(toPos, video);
                    adapter.notifyItemMoved(fromPos, toPos);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);
        initListeners();
    }

    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickImg(PicVideoData bean, PicVideoViewHolder holder) {
                //点击图片进入预览
                Intent intent = new Intent(MultipleCreateShareActivity.this, PhotoVideoBrowserActivity.class);
                // The position fits the parallel lists because real items precede the placeholder;
                // describe carries the JSON array from getDescribes.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (ArrayList) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }


            @Override
            public void onClickButton() {
                // printList only writes the three lists to the debug log.
                printList();
                showAddPicVideoDialog();
            }

            @Override
            public void onLongClick(PicVideoData bean, PicVideoViewHolder holder) {
                // The last cell is the placeholder, so it can never start a drag.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable) {
                    helper.startDrag(holder);
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData bean, PicVideoViewHolder holder) {
                // Request code 1 is matched in onActivityResult; curSelection only marks that an
                // edit is pending, and the row is found again by currentPos.
                Intent intent = new Intent(MultipleCreateShareActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", bean.description);
                curSelection = bean;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData bean, PicVideoViewHolder holder) {
                // The same index is removed from all three lists to keep them aligned.
                int adapterPosition = holder.getAdapterPosition();
                mPicVideoDataList.remove(adapterPosition);
                imageFiles.remove(adapterPosition);
                videoFiles.remove(adapterPosition);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker still falls through to
        // judgeCanCommit at the end.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    if (curSelection != null) {
                        // The edited description is written to the entry at currentPos and only
                        // that cell is redrawn; newlines are kept here and stripped later by
                        // getDescribes.
                        String desc = data.getStringExtra("arg_desc");
                        PicVideoData wrap = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        wrap.description = desc;
                        adapter.notifyItemChanged(currentPos);
                    }
                    break;
            }
        }
        // Request code 23 returns picked images; each path is inserted before the placeholder with
        // an empty video path.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            //选择图片后追加数据
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
        }
        // Request code 3 comes from selectVideo: each video gets a first-frame cover and is
        // uploaded, and its grid entry is created later in uploadSuccess.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String url = Matisse.obtainPathResult(data, this).get(i);
                Debug.log("视频地址", url);
                // If the cover cannot be extracted, a toast is shown and the method returns,
                // skipping the upload and the final judgeCanCommit.
                try {
                    String videoPath = CommonUtil.getFirstFrame(url);
                    currentImgPath = videoPath;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                hud.show();
                mPresenter.uploadVideo(url);
            }
        }
        // Request code 2 is the online video screen, which returns both a video and an image
        // extra.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            addItem(new PicVideoData(data.getStringExtra("video"), data.getStringExtra("image"), null, false));
        }

        judgeCanCommit();
    }

    /**
     * Seeds the grid from intent extras: arg_pic_urls is comma-separated, while arg_video_urls and
     * arg_pic_descs are JSON string arrays. The placeholder goes in first so every addItem lands
     * ahead of it.
     */
    public void initImgInfo() {
        //首先添加一个Model数据作为整个列表的最后一个数据
        PicVideoData defaultData = new PicVideoData();
        defaultData.isDefault = true;
        mPicVideoDataList.add(defaultData);


        String str_path = getIntent().getStringExtra("arg_pic_urls");
        String video_path = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(str_path)) {
            String[] split = str_path.split(",");
            // Parsed without checking video_path; Gson returns null for null input, and that case
            // is handled below.
            String[] video_descs = new Gson().fromJson(video_path, String[].class);
            //传送进来的路径不为空,进行分割
            String desc = getIntent().getStringExtra("arg_pic_descs");
            String[] des_desc;
            // Descriptions are parsed only when the text looks like a JSON array; anything else
            // means there are no descriptions.
            if (!TextUtils.isEmpty(desc) && desc.startsWith("[") && desc.endsWith("]")) {
                des_desc = new Gson().fromJson(desc, String[].class);
            } else {
                des_desc = null;
            }
            String[] video;
            // The video array is sized to the image count: 3 images with 2 videos gives [v1, v2,
            // null], and with 4 videos the fourth is dropped.
            if (null == video_descs) {
                video = new String[split.length];
            } else if (video_descs.length != split.length) {
                video = Arrays.copyOf(video_descs, split.length);
            } else {
                video = video_descs;
            }
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String des;
                    // A missing description becomes null, so 3 images with 1 description give [d1,
                    // null, null].
                    if (des_desc != null && i < des_desc.length) {
                        des = des_desc[i];
                    } else {
                        des = null;
                    }
                    addItem(new PicVideoData(video[i], split[i], des, false));
                }
            }
        }

    }

    /**
     * Inserts at size minus one so the placeholder stays last, and appends to both parallel lists.
     * Precondition: the placeholder from initImgInfo is already present, since an empty list would
     * make the index -1.
     */
    public void addItem(PicVideoData bean) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, bean);
        imageFiles.add(bean.imgPath);
        videoFiles.add(bean.videoPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * The order of these options matches the position switch in showAddPicVideoDialog: 0 is local
     * images, 1 is local video, 2 is a video link.
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));
    }

    private void showAddPicVideoDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击跳转
                switch (position) {
                    case 0:
                        // Each option is refused once nine items exist; the image picker is
                        // allowed only the remaining room, so 6 items leave 3.
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(MultipleCreateShareActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            MatissePhotoHelper.selectPhoto(MultipleCreateShareActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                            // The dialog is dismissed only when a picker opens; at the limit it
                            // stays up behind the toast.
                            dialog.dismiss();
                        }
                        break;
                    case 1:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(MultipleCreateShareActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            // Videos are picked one at a time, with request code 3.
                            MatissePhotoHelper.selectVideo(MultipleCreateShareActivity.this, 1, MimeType.ofVideo(), 3);
                            dialog.dismiss();
                        }
                        break;
                    case 2:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(MultipleCreateShareActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            startActivityForResult(new Intent(MultipleCreateShareActivity.this, OnLineVideoActivity.class), 2);
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();

    }

    /**
     * 保存数据并返回结果
     * <p>
     * 图片路径用逗号拼接，描述和视频路径用Json字符串保存
     */
    private void save() {
        // More than nine items stops the save and leaves the screen open.
        if (imageFiles != null && imageFiles.size() > 9) {
            ToastUtil.toastCenter(this, "你最多只能选择9个图片或者视频");
            return;
        }
        Intent intent = new Intent();
        if (imageFiles != null) {
            String imgPath = "";
            // Paths are joined with a trailing comma that is then trimmed: [a, b] gives "a,b," and
            // then "a,b"; no items give an empty string.
            for (String simage : imageFiles) {
                imgPath = imgPath.concat(simage).concat(",");
            }
            imgPath = !TextUtils.isEmpty(imgPath) ? imgPath.substring(0, imgPath.length() - 1) : imgPath;
            intent.putExtra("result_path", imgPath);
        }
        intent.putExtra("result_desc", getDescribes());
        if (videoFiles != null) {
            // Video paths are sent as a JSON array at the same indexes as result_path.
            String[] vFiles = videoFiles.toArray(new String[0]);
            intent.putExtra("result_path_v", new Gson().toJson(vFiles));
        }
        // The body is sent untrimmed, unlike getContent.
        intent.putExtra("result_text", etInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    public void printList() {
        for (PicVideoData wrap : mPicVideoDataList) {
            Debug.log("PicVideoData", "视频地址：" + wrap.videoPath + "图片地址：" + wrap.imgPath + ", 描述：" + wrap.description);
        }
        for (String img : imageFiles) {
            Debug.log("ImageFiles", img);
        }
        for (String s : videoFiles) {
            Debug.log("VideoFiles", "video: " + s);
        }
    }

    /**
     * 获取读写权限的方法
     */
    private void toGetPermission() {
        // Requests camera and both storage permissions when either storage permission is missing;
        // a missing camera permission alone does not trigger the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.tv_add_title, R.id.link_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // Commit is blocked while there is no network.
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                } else {
                    commit();
                }
                break;
            case R.id.tv_add_title:
                // Reveals the title input and hides the prompt that opened it.
                etTitle.setVisibility(View.VISIBLE);
                etTitle.requestFocus();
                tvAddTitle.setVisibility(View.GONE);
                break;
            case R.id.link_layout:
                toggleLinkMode();
                break;
        }
    }

    public void commit() {
        // In link mode the hidden body is cleared first, so getContent returns an empty string
        // when the presenter is called with true.
        if (addLinkFalg) {
            etInput.setText("");
        }
        presenter.commit(addLinkFalg);
    }

    /**
     * 判断是否可以提交
     * <p>
     * 添加图片视频时Text为空可以提交，外链状态时正文为空可以提交
     * <p>
     * 描述和标题都是可选项
     */
    public void judgeCanCommit() {
        if (addLinkFalg) {   //处于外链状态
            // Link mode needs the displayed link to contain http; the fallback message contains
            // none, so a clipboard without a link keeps the button disabled.
            if (getLinkUrl() != null && getLinkUrl().contains("http")) {
                //外链是网址
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            }
        } else {
            // Size 1 means only the placeholder is present, so the trimmed body must be 1 to 10000
            // characters; 10001 characters disables the button.
            if (mPicVideoDataList == null || mPicVideoDataList.size() <= 1) {
                //没有添加图片、视频的情况，正文不能为空
                if (getContent() == null || getContent().isEmpty() || getContent().length() > 10000) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                }
            } else {
                //添加了图片后文本为可选
                tvCommit.setEnabled(true);
                // Any media item makes the body optional, even when it is empty.
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            }
        }
    }


    /**
     * 点击切换内链外链模式
     * <p>
     * 0-内链模式，用文字编辑+图片选择
     * <p>
     * 1-外链模式，仅用于根据复制的url进行网址分享
     */
    protected void toggleLinkMode() {
        // Entering link mode stashes the title, hides the body and counter, hides the grid with
        // INVISIBLE so its space stays reserved, and then reads the clipboard.
        if (!addLinkFalg) {
            handleEdittext(false);
            addLinkFalg = true;
            linkLayout.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
            btnLink.setTextColor(getResources().getColor(R.color.weilai_color_001));
            mRvMutipleImgs.setVisibility(View.INVISIBLE);
            llLink.setVisibility(View.VISIBLE);
            loadClipboardLink();
        } else {
            // Leaving link mode restores the title and resets txtLink to the fallback text, which
            // contains no http, so the previous URL is not kept as the link.
            handleEdittext(true);
            //切换回来内链模式
            linkLayout.setBackgroundColor(getResources().getColor(R.color.weilai_color_002));
            btnLink.setTextColor(getResources().getColor(R.color.weilai_color_104));
            mRvMutipleImgs.setVisibility(View.VISIBLE);
            llLink.setVisibility(View.INVISIBLE);
            addLinkFalg = false;
            txtLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
        }
        judgeCanCommit();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void loadClipboardLink() {
        String clipString = agent.getClipString();
        if (clipString != null && clipString.indexOf("http://") != -1) {
            //加载webView
            webview.setVisibility(View.VISIBLE);
            txtLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            clipString = clipString.substring(clipString.indexOf("http://"));

            txtLink.setText(clipString);
            webview.loadUrl(clipString);
        } else if (clipString != null && clipString.indexOf("https://") != -1) {
            webview.setVisibility(View.VISIBLE);
            txtLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            clipString = clipString.substring(clipString.indexOf("https://"));

            txtLink.setText(clipString);
            webview.loadUrl(clipString);
        } else {
            webview.setVisibility(View.GONE);
            txtLink.setTextColor(getResources().getColor(R.color.weilai_color_106));
            txtLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
            etInput.setEnabled(true);
        }
        judgeCanCommit();
    }

    //切换之前保存之后的数据。
    private void handleEdittext(boolean originFlag) {
        // true restores normal mode with the stashed title (or an empty one) and a visible,
        // enabled body; false saves the current title and shows tempLinkTitle in its place.
        if (originFlag) {
            if (title != null) {
                etTitle.setText(title);
            } else {
                etTitle.setText("");
            }
            etInput.setEnabled(true);
            etInput.setVisibility(View.VISIBLE);
            etInput.setHint("说点什么吧...");
            tvNum.setVisibility(View.VISIBLE);
        } else {
            title = etTitle.getText().toString();
            etTitle.setText(tempLinkTitle);
            etInput.setEnabled(false);
            etInput.setVisibility(View.INVISIBLE);
            etInput.setHint("");
            tvNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCommitSucess() {

    }

    @Override
    public String getShareTitle() {
        // Returned untrimmed.
        return etTitle.getText().toString();
    }

    @Override
    public String getContent() {
        // Trimmed, so input made only of whitespace counts as empty in judgeCanCommit.
        return etInput.getText().toString().trim();
    }

    @Override
    public String getLinkUrl() {
        // The displayed link text, which is the fallback message when no link was found.
        return txtLink.getText().toString();
    }

    @Override
    public File[] getImages() {
        // One slot per real item, the data list size minus the placeholder; slot i holds item i's
        // image, and items with an empty image path leave their slot null. An empty list gives an
        // empty array.
        File[] pics;
        if (mPicVideoDataList == null || mPicVideoDataList.size() == 0) {
            pics = new File[0];
        } else {
            pics = new File[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size(); i++) {
                if (StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)) {
                    continue;
                } else {
                    pics[i] = new File(mPicVideoDataList.get(i).imgPath.replace("file://", ""));
                }
            }
        }
        return pics;

    }

    @Override
    public File getVoice() {
        // This screen attaches no voice recording, so both voice getters return null.
        return null;
    }

    @Override
    public String getVoiceLength() {
        return null;
    }

    /**
     * 获得Video路径，并且转化为Json。
     */
    @Override
    public String getVideoUrls() {
        // JSON array of videoFiles in grid order, at the same indexes as the image files.
        String[] vFiles = null;
        if (videoFiles != null) {
            vFiles = videoFiles.toArray(new String[0]);
            return new Gson().toJson(vFiles);
        } else {
            return "";
        }

    }

    /**
     * 获得Describe描述，并且转化为Json字符串。
     */
    @Override
    public String getDescribes() {
        String jsonDesc = "";

        // With only the placeholder the result is an empty string, not "[]". Otherwise there is
        // one entry per real item, with null or empty descriptions becoming "" and newlines
        // removed, so ["a\nb", null] becomes ["ab",""].
        if (mPicVideoDataList.size() > 1) {
            String[] descs = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String s = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(s)) {
                    descs[i] = s;
                } else {
                    descs[i] = "";
                }
            }
            for (int i = 0; i < descs.length; i++) {
                descs[i] = descs[i].replace("\n", "");
            }
            jsonDesc = new Gson().toJson(descs);
        }
        return jsonDesc;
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
    public @Type int getType() {
        return type;
    }

    @Override
    public void uploadingImg(int old, int total) {
        // Progress is passed to the adapter only while the activity is not finishing.
        if (!isViewFinished()) {
            adapter.setProgress(old, total);
        }
    }

    /**
     * Compile-time check that a type value is one of the three constants; the annotation is not
     * kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.TYPE_COMMENT, Type.TYPE_HOMEWORK, Type.TYPE_SHARE})
    public @interface Type {
        int TYPE_SHARE = 0;
        int TYPE_COMMENT = 2;
        int TYPE_HOMEWORK = 5;
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void compressSuccess() {
        // compressFile and compressSuccess set the HUD label to 0% for the compression and upload
        // phases, which onProcess and onUploadProcess then advance.
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("压缩进度:0%");
    }

    @Override
    public void uploadSuccess(UploadImageBeanMap uploadBean) {
        // The grid entry is added after 500 ms through a Handler on the calling thread's looper.
        // It pairs the uploaded URLs, as the video path, with the cover frame from
        // onActivityResult, then dismisses the HUD and resets its label for the next upload.
        hud.setLabel("上传完成");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PicVideoData wrap = new PicVideoData(uploadBean.urls, currentImgPath, null, false);
                addItem(wrap);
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

    @Override
    public String getOrgid() {
        // Organisation id of the current user, taken from UserRepository.
        return com.brarerio.android.vgbox.data.repository.UserRepository.getInstance().getCurrentOId();
    }

    @Override
    public void uploadImageFail(String info) {
        // Upload failures share showError, which also dismisses the HUD.
        showError(info);
    }

    @Override
    public void showError(String error) {
        hud.dismiss();
        Debug.log("发生错误： ", error);
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onProcess(final float percent) {
        // The percent is truncated to an int, so 42.9 shows 42%.
        hud.setLabel("压缩进度:" + (int) percent + "%");
    }

    @Override
    public void onUploadProcess(final float percent) {

        final int i = (int) percent;

        // Posted to the UI thread so the HUD label can be updated from whichever thread reports
        // the progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + i + "%");
            }
        });
    }

    @Override
    public void onUploadDone() {

    }

}

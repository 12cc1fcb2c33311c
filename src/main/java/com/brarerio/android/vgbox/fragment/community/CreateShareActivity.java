/*
 * Builds and submits a community share post in one of two modes: media mode, with text, an
 * optional title and a grid of images and videos, or link mode, where a URL taken from the
 * clipboard is previewed in a WebView under an editable title. The grid list mPicVideoDataList
 * always ends with a placeholder "add" item, and imageFiles and videoFiles hold the real items'
 * paths in the same order; adding, dragging and deleting update all three lists together. Pickers
 * and sub-screens report back through onActivityResult, and judgeCanCommit recomputes whether the
 * submit button is enabled after each change. On submit, local images are uploaded first through
 * the presenter; uploadImageSuccess then triggers the commit, which reads the post fields back
 * through the getter overrides and reports through the success and failure callbacks.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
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
import android.widget.FrameLayout;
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
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.SelectClassData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CreateShareEvent;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.community.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.android.vgbox.fragment.community.select_class.SelectClassActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 多图分享input页面
 */
public class CreateShareActivity extends BaseActivity implements CreateShareContract.CreateShareView, MultipleInputContract.View {
    private String TAG = CreateShareActivity.class.getSimpleName();
    /**
     * Top-bar right button used as the submit button; its enabled state is the single flag for
     * whether a post can be sent, and it is also checked by onBackPressed.
     */
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_link)
    TextView btnLink;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_add_title)
    TextView tvAddTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_link_url)
    TextView mTvLinkUrl;
    @BindView(R.id.tv_no_link_tip)
    TextView mTvNoLinkTip;
    @BindView(R.id.ll_insert_link_container)
    LinearLayout llInsertLinkContainer;
    @BindView(R.id.ll_input_container)
    LinearLayout llEtInputContainer;
    @BindView(R.id.tv_vivsible_class_name)
    TextView mTvVivsibleClassName;
    @BindView(R.id.rl_show_visible_range)
    RelativeLayout mRlVisibleArea;
    @BindView(R.id.fl_show_range)
    FrameLayout mFlShowRange;
    @BindView(R.id.tv_show_range)
    TextView mTvShowRange;
    /**
     * Owns the WebView setup and clipboard access for link mode; it holds this activity only
     * through a WeakReference.
     */
    private CreateShareAgent agent;
    @BindView(R.id.et_web_title)
    EditText mEvWebTitle;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    private PicVideoAdapter adapter;
    private ItemTouchHelper helper;

    private int limit = 15;
    /**
     * Image paths of the real grid items, index-aligned with mPicVideoDataList without its
     * trailing placeholder; its size is what the add dialog checks against the nine-item cap.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Video paths aligned with imageFiles; an entry is empty or null for a plain image, and the
     * list is sent as a JSON array by getVideoUrls.
     */
    private List<String> videoFiles = new ArrayList<>();
    /**
     * Not reassigned anywhere in this class, so a long press always starts a drag when the
     * position allows it.
     */
    private boolean isDragable = true;
    private DialogMultiSelectICON dialog = null;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    /**
     * Item whose description is being edited; onActivityResult only checks it for null and writes
     * through currentPos instead.
     */
    private PicVideoData curSelection;
    /**
     * Grid model; initImgInfo must add the placeholder before any addItem call, because addItem
     * inserts at size() - 1.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private String currentImgPath;
    private CreateShareContract.CreateSharePresenter mPresenter;
    private MultipleInputContract.Presenter mUploadVideoPresenter;
    private KProgressHUD mHud;
    /**
     * True while in link mode; getContent, getLinkUrl, getShareTitle, getNType and judgeCanCommit
     * all branch on it.
     */
    private boolean addLinkFlg = false;
    private boolean addTitleFlg = false;
    /**
     * Adapter position of the item whose description editor was opened, read back when request
     * code 1 returns.
     */
    private int currentPos;
    /**
     * Selected visible classes, keyed and ordered by the TreeMap's keys; an empty map means
     * visible to all.
     */
    private TreeMap<String, String> selectClassData;
    /**
     * Comma-separated uploaded image URLs, set only by uploadImageSuccess, so it stays null when
     * nothing needed uploading.
     */
    private String mPicUrls;
    private String mPicSUrls;
    private String title;


    //添加标题
    private void addTitleClick() {
        // Toggles whether the optional title field is shown; hiding it does not clear its text, so
        // getShareTitle still returns whatever was typed.
        addTitleFlg = !addTitleFlg;
        tvAddTitle.setSelected(addTitleFlg);
        if (addTitleFlg) {
            etTitle.setVisibility(View.VISIBLE);
        } else {
            etTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shortens a class name for the visibility label: more than 8 chars keeps the first 8 plus
     * "...", so "ABCDEFGHIJ" becomes "ABCDEFGH..."; null becomes an empty string.
     */
    private String getFormartClassName(String value) {
        if (value == null) {
            return "";
        }
        if (value.length() > 8) {
            value = value.substring(0, 8) + "...";
        }
        return value;
    }

    public void addItem(PicVideoData item) {
        // Inserts before the placeholder so the add button stays last; e.g. with [a, placeholder]
        // the new item lands at index 1. The adapter must already exist, so initRecycler has to
        // run before any call.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, item);
        imageFiles.add(item.imgPath);
        videoFiles.add(item.videoPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts a submit: shows the HUD and disables the button so it cannot be pressed twice, then
     * either uploads local images first or commits straight away.
     */
    public void commit() {
        showLoading(true);
        // The fields are cleared before the button is disabled because each setText fires the text
        // watchers, whose judgeCanCommit call in link mode would enable the button again.
        if (addLinkFlg) {
            etInput.setText("");
            etTitle.setText("");
        }
        tvCommit.setEnabled(false);
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        // uploadImageSuccess continues with mPresenter.commit() once the upload finishes, so both
        // paths end in a commit.
        if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            mPresenter.uploadImage();
        } else {
            mHud.setLabel("正在提交...");
            mPresenter.commit();
        }
    }

    /**
     * Counts grid items that still need uploading: real items with a non-empty path not starting
     * with "http"; getToUploadImageList uses the same filter to build the actual list.
     */
    private int getUploadCount() {
        int num = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                num++;
            }
        }
        return num;
    }

    @Override
    public void commitFail(String msg) {
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(this, "发布成功!");
        EventBus.getDefault().post(new CreateShareEvent());
        UserRepository.getInstance().updateIntegral();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void compressFile() {
        mHud.setLabel("压缩进度:0%");
    }

    @Override
    public void compressSuccess() {
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public String getContent() {
        if (addLinkFlg) {
            return "";
        } else {
            String input = etInput.getText().toString().trim();
            return input;
        }
    }

    @Override
    public String getDescribes() {
        if (mPicVideoDataList.size() > 1) {
            String[] desArrays = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String des = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(des)) {
                    desArrays[i] = des;
                } else {
                    desArrays[i] = "";
                }
            }
            for (int j = 0; j < desArrays.length; j++) {
                desArrays[j] = desArrays[j].replace("\n", "");
            }
            return new Gson().toJson(desArrays);
        } else {
            return "";
        }
    }

    @Override
    public String getLinkUrl() {
        if (addLinkFlg) {
            return mTvLinkUrl.getText().toString();
        }
        return "";
    }

    @Override
    public String getNType() {
        if (addLinkFlg) {
            if (TextUtils.isEmpty(getContent())) {
                return "04";
            }
            return "05";
        }
        // mPicUrls is set only after an image upload; "a,b" splits into 2 parts and gives "02" or
        // "03" depending on whether text was typed, while a string made only of commas splits into
        // 0 parts and falls through to "01".
        if (!StringUtils.isEmptyString(mPicUrls) && mPicUrls.split(",").length > 0) {
            if (TextUtils.isEmpty(getContent())) {
                return "02";
            }
            return "03";
        } else {
            return "01";
        }
    }

    @Override
    public String getPicSUrls() {
        return StringUtils.handleString(mPicSUrls);
    }

    @Override
    public String getPicUrls() {
        return StringUtils.handleString(mPicUrls);
    }


    @Override
    public String getShareTitle() {
        if (addLinkFlg) {
            return mEvWebTitle.getText().toString().trim();
        }

        return etTitle.getText().toString();
    }

    /**
     * 获取需要上传的图片列表
     *
     * @return
     */
    @Override
    public List<String> getToUploadImageList() {
        // Same filter as getUploadCount, so its size always equals that count; paths already
        // starting with "http" are assumed to be uploaded.
        List<String> uploadImgList = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                uploadImgList.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return uploadImgList;
    }


    @Override
    public String getVideoUrls() {
        // Serialises every video entry in grid order, so positions line up with the image URLs;
        // entries for plain images are included as empty or null values.
        if (videoFiles != null) {
            String[] s = videoFiles.toArray(new String[0]);
            return new Gson().toJson(s);
        }
        return "";
    }

    /**
     * Creates the non-cancellable progress HUD used by every upload and commit step; it must exist
     * before showLoading or any progress callback runs.
     */
    protected void initData() {
        mHud = HUDUtils.create(this);
        mHud.setCancellable(false);
        agent = new CreateShareAgent(new WeakReference<>(CreateShareActivity.this));
        agent.initWebView(webview, mEvWebTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onReceiveTitle(String title) {
                // Fills the title field with the page title once the link preview loads and puts
                // the cursor at its end.
                mEvWebTitle.setText(title);
                mEvWebTitle.setSelection(mEvWebTitle.getText().toString().length());
            }
        });
        // initRecycler also attaches the grid listeners through initListeners.
        initRecycler();

        // 监听输入框并提交
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text against the 10000-char limit: 120 chars shows "120/10000",
                // 10005 chars shows "超过5个字", and judgeCanCommit disables submit beyond the limit.
                int length = etInput.getText().toString().trim().length();
                if(length > 10000) {
                    tvNum.setText("超过" + (length - 10000) + "个字");
                } else {
                    tvNum.setText(String.valueOf(length) + "/10000");
                }
                judgeCanCommit();

            }
        });
    }

    /**
     * Seeds the grid from intent extras for an edited or reposted share: comma-separated image
     * URLs, a JSON array of video URLs and an optional JSON array of descriptions, always adding
     * the placeholder first.
     */
    public void initImgInfo() {
        PicVideoData picVideoData = new PicVideoData();
        picVideoData.isDefault = true;
        mPicVideoDataList.add(picVideoData);
        String pic_urls = getIntent().getStringExtra("arg_pic_urls");
        String video_urls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(pic_urls)) {
            String[] pic_urls_array = pic_urls.split(",");
            String[] video_urls_array = new Gson().fromJson(video_urls, String[].class);
            String describe = getIntent().getStringExtra("arg_pic_descs");
            String[] describeArray = null;
            // Descriptions are parsed only when the extra looks like a JSON array, so a plain
            // string is ignored instead of failing to parse.
            if (!TextUtils.isEmpty(describe) && describe.startsWith("[") && describe.endsWith("]")) {
                describeArray = new Gson().fromJson(describe, String[].class);
            }
            // Aligns the video array to the image count: with 3 images and ["v1"], Arrays.copyOf
            // pads it to ["v1", null, null], and a longer array is cut down, so index i is always
            // valid below.
            if (video_urls_array == null) {
                video_urls_array = new String[pic_urls_array.length];
            } else if (video_urls_array.length != pic_urls_array.length) {
                video_urls_array = Arrays.copyOf(video_urls_array, pic_urls_array.length);
            }
            if (pic_urls_array.length > 0) {
                for (int i = 0; i < pic_urls_array.length; i++) {
                    String desc = null;
                    // Missing descriptions stay null when the descriptions array is shorter than
                    // the image list.
                    if (describeArray != null && i < describeArray.length) {
                        desc = describeArray[i];
                    }
                    PicVideoData data = new PicVideoData(video_urls_array[i], pic_urls_array[i], desc, false);
                    addItem(data);
                }
            }
        }
    }

    public void initRecycler() {
        // Four-column grid with 4dp of horizontal spacing on each side of every cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(layoutManager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateShareActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateShareActivity.this, 4);
            }
        });
        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        mRvMutipleImgs.setAdapter(adapter);
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlag;
                // Drag is allowed in all four directions and swipe is disabled, so items can move
                // across rows and columns.
                dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlag, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int sP = viewHolder.getAdapterPosition();
                int tP = target.getAdapterPosition();
                int targetType = target.getItemViewType();
                int dragTargetType = viewHolder.getItemViewType();
                // 类型1为添加按钮，不参与拖动
                if (targetType != 1 && dragTargetType != 1 && tP != mPicVideoDataList.size() - 1) {
                    // All three lists are moved at the same indices so image and video paths stay
                    // aligned with the grid.
                    PicVideoData picVideoData = mPicVideoDataList.remove(sP);
                    String imgFile = imageFiles.remove(sP);
                    String videoFile = videoFiles.remove(sP);
                    mPicVideoDataList.add(tP, picVideoData);
                    imageFiles.add(tP, imgFile);
                    videoFiles.add(tP, videoFile);
                    adapter.notifyItemMoved(sP, tP);
                }
                // Returns true even when the move was refused, which only tells the touch helper
                // the event was handled.
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only through helper.startDrag in the adapter's long-click listener,
                // which checks the position first.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);
        initListeners();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Link mode needs a URL containing "http"; media mode needs text of at most 10000 chars plus
     * either some text or at least one real item (size 2 or more, counting the placeholder).
     * Enabled and disabled states also switch the button background.
     */
    public void judgeCanCommit() {
        if (addLinkFlg) {
            if (!TextUtils.isEmpty(getLinkUrl()) && getLinkUrl().contains("http")) {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            }
        } else {
            if (getContent().length() > 10000) {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            } else if (TextUtils.isEmpty(getContent()) && (mPicVideoDataList == null || mPicVideoDataList.size() < 2)) {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            } else {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 添加多行描述
         */
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) {
                if (curSelection != null) {
                    String desc = data.getStringExtra("arg_desc");
                    PicVideoData picVideoData = mPicVideoDataList.get(currentPos);
                    Debug.log("CURRENT DESCRIPTION:", desc);
                    picVideoData.description = desc;
                    adapter.notifyItemChanged(currentPos);
                }
            }
        }

        // Request code 23 carries paths picked in the image picker, each added as an image-only
        // item with an empty video path.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, CreateShareActivity.this).size(); i++) {
                PicVideoData picVideoData = new PicVideoData("", Matisse.obtainPathResult(data, CreateShareActivity.this).get(i), null, false);
                addItem(picVideoData);
            }
        }
        // Request code 3 matches the code passed to MatissePhotoHelper.selectVideo; the video's
        // first frame becomes the cover and the video is uploaded, and uploadSuccess adds the item
        // later.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, CreateShareActivity.this).size(); i++) {
                String videoUrl = Matisse.obtainPathResult(data, CreateShareActivity.this).get(i);
                Debug.log("视频地址", videoUrl);
                try {
                    // The cover path is kept in a field because uploadSuccess reads it when the
                    // upload finishes; if no frame can be extracted the upload is not started.
                    currentImgPath = CommonUtil.getFirstFrame(videoUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(CreateShareActivity.this, "视频封面不正确。");
                    return;
                }

                mHud.setLabel("正在上传...");
                showLoading(true);
                mUploadVideoPresenter.uploadVideo(videoUrl);
            }
        }

        // Request code 2 returns from OnLineVideoActivity with a video link and its image, which
        // are added without any upload.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String video = data.getStringExtra("video");
            String image = data.getStringExtra("image");
            PicVideoData picVideoData = new PicVideoData(video, image, null, false);
            addItem(picVideoData);
        }

        if (requestCode == RequestCode.SELECT_CLASS && resultCode == RESULT_OK) {
            if (data != null) {
                SelectClassData selectClass = (SelectClassData) data.getSerializableExtra("data");
                if (selectClass != null) {
                    handleSelectClass(selectClass.getTreeMap());
                }
            }
        }
        // Runs after every result, including cancelled ones, so the submit state always reflects
        // the current grid.
        judgeCanCommit();
    }

    @Override
    public void onBackPressed() {
        // An enabled submit button means there is unsent content, so leaving asks for
        // confirmation; the right button of the dialog finishes the activity.
        if (tvCommit.isEnabled()) {
            DialogUtil.showConcernDialog(this, "确认取消分享？", "确认取消", "我再看看", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    finish();
                }

                @Override
                public void onLeftClick() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.tv_add_title, R.id.btn_link, R.id.fl_show_range, R.id.tv_vivsible_class_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                //判断网络释放可用
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                commit();
                break;
            case R.id.btn_link:
                toggleAddLink();
                break;
            case R.id.tv_add_title:
                addTitleClick();
                break;
            case R.id.fl_show_range:
                // Passes the current class selection so the picker can open with it preselected;
                // the result arrives as RequestCode.SELECT_CLASS.
                Intent intent = new Intent(this, SelectClassActivity.class);
                if (selectClassData != null && selectClassData.size() > 0) {
                    SelectClassData data = new SelectClassData();
                    data.setTreeMap(selectClassData);
                    intent.putExtra("selectClass", data);
                }
                startActivityForResult(intent, RequestCode.SELECT_CLASS);
                break;
            case R.id.tv_vivsible_class_name:
                // The class-name label opens the edit dialog only when a selection exists.
                if (selectClassData == null || selectClassData.size() == 0) {
                    return;
                }
                DialogUtil.showSelectClassDialog(this, selectClassData, new DialogUtil.OnConfirmClass() {
                    @Override
                    public void onConfirm(TreeMap<String, String> treeMap) {
                        selectClassData = treeMap;
                        handleSelectClass(selectClassData);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_share);
        ButterKnife.bind(this);
        // The created presenters are not stored here; mPresenter and mUploadVideoPresenter are
        // assigned only in the setPresenter overrides.
        new MultipleInputPresenter(this);
        new CreateSharePresenter(this);
        // Order matters: initData creates the HUD and the adapter, and initImgInfo must come after
        // the adapter exists because addItem notifies it.
        initView();
        initData();
        initListener();
        initRecycler();
        initImgInfo();
        toGetPermission();
    }

    @Override
    public void onProcess(float percentNumber) {
        // Compression progress is shown as a whole-number percentage, e.g. 42.7 becomes
        // "压缩进度:42%".
        mHud.setLabel("压缩进度:" + (int) percentNumber + "%");
    }

    @Override
    public void onUploadProcess(float percentNumber) {
        final int percent = (int) percentNumber;
        // The label is updated on the UI thread so this callback can be called from a background
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + percent + "%");
            }
        });
    }

    /**
     * 初始化各类文案提示
     */
    private void initDialogBeans() {
        // Order matches the positions handled in showAddPicVideoDialog: 0 local image, 1 local
        // video, 2 video link.
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));

    }

    private void initListener() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A title change only rechecks the submit state; the title is not part of
                // judgeCanCommit's rules.
                judgeCanCommit();
            }
        });
    }

    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The add button opens the chooser for image, video or video link.
                showAddPicVideoDialog();
            }

            @Override
            public void onClickImg(PicVideoData picVideoData, PicVideoViewHolder holder) {
                // Opens the browser at the tapped position with all image paths, video paths and
                // descriptions, so it can page through every item.
                Intent intent = new Intent(CreateShareActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (ArrayList) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                //不是最后一个的都可以拖动，button不能被拖动
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    if (isDragable) {
                        helper.startDrag(holder);
                    }
                }
            }
        });
        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                Intent intent = new Intent(CreateShareActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", picVideoData.description);

                // The editor is told whether it is describing a video or an image, based on
                // whether the item has a video path.
                if (!TextUtils.isEmpty(picVideoData.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                curSelection = picVideoData;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData picVideoData, PicVideoViewHolder holder) {
                int adapterPosition = holder.getAdapterPosition();
                // Removes the same index from all three lists to keep them aligned, then rechecks
                // submit in case the last media item was removed.
                mPicVideoDataList.remove(adapterPosition);
                imageFiles.remove(adapterPosition);
                videoFiles.remove(adapterPosition);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(adapterPosition);
                judgeCanCommit();
            }
        });
    }

    private void initView() {
        initDialogBeans();
        txtTitle.setText("创建分享");
        // The visibility-range controls start hidden.
        mFlShowRange.setVisibility(View.GONE);
        mTvVivsibleClassName.setVisibility(View.GONE);
        // Submit starts disabled until judgeCanCommit finds content.
        tvCommit.setEnabled(false);
    }

    /**
     * 显示隐藏多文本内容
     */
    private void showAddLinkView(boolean add) {
        // Link mode hides the text input, title toggle, counter and grid and shows the link
        // container and WebView preview; media mode reverses this.
        if (add) {
            llInsertLinkContainer.setVisibility(View.VISIBLE);
            llEtInputContainer.setVisibility(View.GONE);
            tvAddTitle.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            mRvMutipleImgs.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        } else {
            llInsertLinkContainer.setVisibility(View.GONE);
            llEtInputContainer.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            mRvMutipleImgs.setVisibility(View.VISIBLE);
            tvAddTitle.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
        }
        btnLink.setSelected(add);
    }

    /**
     * 显示添加图片或者视频弹窗
     */
    private void showAddPicVideoDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Every option checks the same nine-item cap against imageFiles; when it
                        // is reached the dialog stays open with a toast.
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(CreateShareActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // The picker may return only the remaining slots, e.g. 4 existing items
                        // allow 5 more.
                        MatissePhotoHelper.selectPhoto(CreateShareActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                        dialog.dismiss();
                        break;
                    case 1:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(CreateShareActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // Request code 3 here is the one handled in onActivityResult for local
                        // videos.
                        MatissePhotoHelper.selectVideo(CreateShareActivity.this, 1, MimeType.ofVideo(), 3);
                        dialog.dismiss();
                        break;
                    case 2:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(CreateShareActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        Intent intent = new Intent(CreateShareActivity.this, OnLineVideoActivity.class);
                        startActivityForResult(intent, 2);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();

    }

    /**
     * 获取权限
     */
    private void toGetPermission() {
        // Asks for camera and both storage permissions if either storage permission is missing; no
        // result handler is shown, so the flow does not wait for the answer.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
        }
    }

    @Override
    public void showError(String msg) {
        mHud.dismiss();
        Debug.log("发生错误： ", msg);
        ToastUtil.toastCenter(this, msg);
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
    }

    @Override
    public void showLoading(boolean show) {
        // Skips the HUD once the activity is finishing or before initData has created it.
        if (!isViewFinished() && mHud != null) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void uploadImageFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap uploadMap) {
        // Stores the uploaded image URLs for getPicUrls and getNType, then commits; the commit
        // runs even when the map or its urls is null.
        if (uploadMap != null && uploadMap.urls != null) {
            mPicUrls = uploadMap.urls;
            mPicSUrls = uploadMap.suourls;
            // A single URL with no comma gets its size appended: URL "u" with width 100 and height
            // 200 becomes "u!@100:;200".
            if (!mPicSUrls.contains(",")) {
                mPicSUrls += "!@" + uploadMap.width + ":;" + uploadMap.height;
            }
        }
        mHud.setLabel("正在提交...");
        mPresenter.commit();
    }

    @Override
    public void uploadSuccess(final UploadImageBeanMap videoMap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The uploaded video URL is paired with the local first-frame path saved earlier;
                // since that path does not start with "http", it is uploaded as an image at commit
                // time.
                PicVideoData picVideoData = new PicVideoData(videoMap.urls, currentImgPath, null, false);
                addItem(picVideoData);
                mHud.dismiss();
                judgeCanCommit();
            }
        });
    }

    /**
     * 切换链接输入模式
     */
    protected void toggleAddLink() {
        // Entering link mode depends on the clipboard: loadLinkFromClipboard sets addLinkFlg only
        // when it finds a URL, so the view stays in media mode otherwise.
        if (!addLinkFlg) {
            loadLinkFromClipboard();
        } else {
            addLinkFlg = false;
        }
        showAddLinkView(addLinkFlg);
        judgeCanCommit();
    }

    /**
     * 从剪贴板加载链接
     */
    protected void loadLinkFromClipboard() {
        String clipString = agent.getClipString();
        if (clipString != null && clipString.indexOf("http://") != -1) {
            String clipUrl = clipString.substring(clipString.indexOf("http://"));
            mTvLinkUrl.setText(clipUrl);
            webview.loadUrl(clipUrl);
            mTvNoLinkTip.setVisibility(View.INVISIBLE);
            addLinkFlg = true;
        } else if (clipString != null && clipString.indexOf("https://") != -1) {
            String clipUrl = clipString.substring(clipString.indexOf("https://"));
            mTvLinkUrl.setText(clipUrl);
            webview.loadUrl(clipUrl);
            mTvNoLinkTip.setVisibility(View.INVISIBLE);
            addLinkFlg = true;
        } else {
            // No URL found, so the tip is shown and link mode stays off.
            mTvNoLinkTip.setVisibility(View.VISIBLE);
            addLinkFlg = false;
        }
        judgeCanCommit();
    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        mUploadVideoPresenter = presenter;
    }

    @Override
    public void setPresenter(CreateShareContract.CreateSharePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onUploadDone() {
    }

    /**
     * An empty or null selection resets to an empty map labelled "全部可见"; otherwise the label uses
     * the first entry in key order, e.g. 3 classes give "<name>等3个班级可见" and 1 class gives
     * "<name>可见".
     */
    private void handleSelectClass(TreeMap<String, String> data) {
        if (data == null || data.size() == 0) {
            selectClassData = new TreeMap<>();
            mTvVivsibleClassName.setText("");
            mTvShowRange.setText("全部可见");
        } else {
            selectClassData = data;
            StringBuilder title = new StringBuilder();
            title.append(getFormartClassName(selectClassData.firstEntry().getValue()));
            if (selectClassData.size() == 1) {
                title.append("可见");
            } else {
                title.append("等" + selectClassData.size() + "个班级可见");
            }
            mTvVivsibleClassName.setText(title);
            mTvShowRange.setText("可见班级");
        }
    }
}

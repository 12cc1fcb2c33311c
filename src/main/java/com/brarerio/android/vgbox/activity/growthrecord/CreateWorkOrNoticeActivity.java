/*
 * Screen for composing a reminder or a notice to students: free text, a title, pictures with
 * descriptions, or instead a web link taken from the clipboard. Pictures live in
 * mPicVideoDataList, which keeps a default placeholder entry last, alongside imageFiles and
 * videoFiles, which hold the same real items at the same indexes and must be edited in step with
 * it. Pressing send shows the HUD and either asks the presenter to upload local pictures first,
 * whose success callback then commits, or commits at once; the presenter reads the content through
 * the view getters. Text, list and mode changes re-run judgeCanCommit to enable or disable the
 * send button.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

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
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.growth_record.CreateRemindOrNoticeContract;
import com.brarerio.android.vgbox.presentation.growth_record.CreateRemindOrNoticePresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc: 发提醒/发通知 CreateRemindOrNotice/CreateWorkOrNotice
 */
public class CreateWorkOrNoticeActivity extends BaseActivity implements CreateRemindOrNoticeContract.CreateRemindOrNoticeView {



    private String TAG = CreateWorkOrNoticeActivity.class.getSimpleName();
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    //标题 输入框
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.webview)
    WebView webview;
    //插入的链接地址
    @BindView(R.id.tv_link_url)
    TextView mTvLinkUrl;
    //提示：未发现任何链接
    @BindView(R.id.tv_no_link_tip)
    TextView mTvNoLinkTip;
    //链接提示栏目
    @BindView(R.id.ll_insert_link_container)
    LinearLayout llInsertLinkContainer;
    //标题编辑框
    @BindView(R.id.ll_input_container)
    LinearLayout llEtInputContainer;
    @BindView(R.id.et_web_title)
    EditText mEvWebTitle;

    /**
     * True while link mode is on: the content is then the clipboard link, getContent returns ""
     * and commit empties both text fields.
     */
    private boolean addLinkFlg = false;

    /**
     * Assigned only through setPresenter; onCreate constructs the presenter but does not keep the
     * instance itself.
     */
    CreateRemindOrNoticeContract.CreateRemindOrNoticePresenter presenter;

    private CreateShareAgent agent;

    /**
     * Progress HUD created in initData; commit shows it and relabels it between the upload and
     * submit stages.
     */
    private KProgressHUD mHud;

    //全局变量：上传后的图片链接
    private String mPicUrls;
    //全局变量：上传后的图片缩略图链接
    private String mPicSUrls;
    /**
     * Read from the intent in initView; may hold several ids separated by commas, which is how
     * commitSuccess counts them.
     */
    private String mStudentId;
    private String mClassId;
    /**
     * "02" for a reminder and "01" for a notice, chosen in initView and handed out through
     * getType.
     */
    private String mType;


    /**
     * Counts entries that still need uploading: real (non-placeholder) items whose imgPath is set
     * and does not start with http. commit uses a count above zero to decide between uploading
     * first and committing directly.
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
     * Gives the presenter the local paths to upload, picked by the same test as getUploadCount and
     * in list order; withRemotePics later maps the uploaded URLs back onto these items by that
     * same order.
     */
    @Override
    public List<String> getToUploadImageList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null
                    && !mPicVideoDataList.get(i).isDefault
                    && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath)
                    && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                list.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return list;
    }


    @Override
    public void uploadImageSuccess(UploadImageBeanMap resultBean) {
        // If the result or its urls is null the fields keep their earlier values and the commit
        // still runs.
        if (resultBean != null && resultBean.urls != null) {
            mPicUrls = resultBean.urls;
            mPicSUrls = resultBean.suourls;

            // With a single thumbnail (no comma) its size is appended, e.g. thumb.jpg with width
            // 640 and height 480 becomes thumb.jpg!@640:;480.
            if (!mPicSUrls.contains(",")) {
                mPicSUrls += "!@" + resultBean.width + ":;" + resultBean.height;
            }
        }
        // Upload and submit are chained: the presenter is only asked to commit after the upload
        // has succeeded.
        mHud.setLabel("正在提交...");
        presenter.commit();
    }

    @Override
    public void uploadImageFail(String msg) {
        ToastUtil.toastCenter(CreateWorkOrNoticeActivity.this, msg);
        // Re-enables send so the user can retry after the upload failed.
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
    }

    @Override
    public void setPresenter(CreateRemindOrNoticeContract.CreateRemindOrNoticePresenter presenter) {
        this.presenter = presenter;
    }


    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.btn_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            // Sending is refused with a toast while offline, before any HUD or button state is
            // changed.
            case R.id.btn_top_bar_right:
                // 如果网络不给力
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(CreateWorkOrNoticeActivity.this, "当前网络不可用，请检查网络设置");
                    return;
                }
                commit();
                break;
            case R.id.btn_link:
                toggleLinkView();
                break;
            default:
                break;
        }
    }


    private PicVideoAdapter adapter;
    /**
     * Image and video paths of the real items in grid order, without the placeholder, so index i
     * matches entry i of mPicVideoDataList.
     */
    private List<String> imageFiles = new ArrayList<>();
    private List<String> videoFiles = new ArrayList<>();

    /**
     * Checked before each manual drag; no method here assigns it false.
     */
    private boolean isDragable = true;

    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    /**
     * Fills iconBeans with three choice entries: local pictures, local video with a five-minute
     * note, and video link.
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));
    }

    private ItemTouchHelper helper;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;

    /**
     * initImgInfo puts the default placeholder in first and addItem inserts before the last entry,
     * so the placeholder stays at the end and real items keep the same indexes as in imageFiles
     * and videoFiles.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();

    //标题 输入框监听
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
                judgeCanCommit();
            }
        });


    }

    /**
     * Starts sending, also reached from the top-bar button after the network check. The button is
     * disabled first so a second tap cannot start another send while the HUD is up; commitFail and
     * uploadImageFail enable it again.
     */
    public void commit() {
        showLoading(true);
        if (addLinkFlg) {
            //is add link need remove content
            etInput.setText("");
            etTitle.setText("");
        }
        tvCommit.setEnabled(false);
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        // Local pictures must become URLs first; lists with only remote pictures or none go
        // straight to commit.
        if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            presenter.uploadImage();
        } else {
            mHud.setLabel("正在提交...");
            presenter.commit();
        }
    }


    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // The limit counts real items only; with 6 already chosen the picker is opened for
                // at most 3 more images.
                if (imageFiles.size() >= 9) {
                    ToastUtil.toastCenter(CreateWorkOrNoticeActivity.this, "你最多只能选择9个图片或者视频");
                    return;
                }
                MatissePhotoHelper.selectPhoto(CreateWorkOrNoticeActivity.this, 9 - imageFiles.size(), MimeType.ofImage());

            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder vHolder) {
                // Passes the tapped position together with the description, video and image lists;
                // the placeholder is absent from the path lists, so real positions line up with
                // them.
                Intent intent = new Intent(CreateWorkOrNoticeActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", vHolder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (ArrayList<String>) videoFiles);//视频播放地址
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder vHolder) {
                // Dragging is started by hand here because long-press dragging is turned off in
                // the touch helper; the last position, the placeholder, is never dragged.
                if (vHolder.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable) {
                    helper.startDrag(vHolder);
                }
            }


        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder vHolder) {
                // Opens the description editor pre-filled, with desc_type telling it whether the
                // item has a video.
                Intent intent = new Intent(CreateWorkOrNoticeActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }

                // Remembered so the result for request code 1 can write the edited text back to
                // the right entry.
                curSelection = data;
                currentPos = vHolder.getAdapterPosition();

                startActivityForResult(intent, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder vHolder) {
                // The same position is removed from all three lists to keep them aligned; removing
                // from only one would pair every later picture with the wrong path or video.
                int pos = vHolder.getAdapterPosition();
                mPicVideoDataList.remove(pos);

                imageFiles.remove(pos);

                videoFiles.remove(pos);


                adapter.setListData(mPicVideoDataList);

                adapter.notifyItemRemoved(pos);

                // Deleting the last real item can leave the placeholder alone, which may require
                // send to be disabled.
                judgeCanCommit();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            //编辑描述返回
            if (requestCode == 1) {
                if (curSelection != null) {
                    String desc = data.getStringExtra("arg_desc");
                    PicVideoData vData = mPicVideoDataList.get(currentPos);
                    Debug.log("CURRENT DESCRIPTION:", desc);
                    vData.description = desc;
                    adapter.notifyItemChanged(currentPos);
                }
            }
        }

        // Request code 23 is read as the Matisse picker result; each chosen path becomes an image
        // item with an empty video path and no description.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
        }


        // Runs after every returned result, including cancelled ones, since new pictures can make
        // sending possible.
        judgeCanCommit();
    }

    @BindView(R.id.btn_link)
    TextView btnLink;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_remind_or_notice);
        ButterKnife.bind(this);

        new CreateRemindOrNoticePresenter(this);

        // Order matters: initData creates the HUD and agent that commit and the link toggle use,
        // and initRecycler must create the adapter before initImgInfo calls addItem.
        initView();

        initData();

        initListener();

        initRecycler();

        initImgInfo();

        toGetPermission();
    }

    /**
     * Set when the description editor opens; currentPos is the adapter position at that moment.
     */
    private PicVideoData curSelection;
    private int currentPos;

    /**
     * Asks for camera and both storage permissions together, but only when read or write storage
     * is not yet granted; a missing camera permission alone does not trigger the request.
     */
    private void toGetPermission() {
        // check permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CreateWorkOrNoticeActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void initView() {
        initDialogBeans();

        mStudentId = getIntent().getStringExtra("student_id");
        mClassId = getIntent().getStringExtra("class_id");
        //growth_record_type: 4—提醒，其余—通知
        int growthRecordType = getIntent().getIntExtra("growth_record_type", 4);
        // An absent extra defaults to 4, so the screen then opens as a reminder.
        if (growthRecordType == 4) {
            txtTitle.setText("发提醒");
            etInput.setHint("编辑提醒内容…");
            mType = "02";
        } else {
            txtTitle.setText("发通知");
            etInput.setHint("编辑通知内容…");
            mType = "01";
        }

        tvCommit.setText("发送");
        // Send starts disabled; judgeCanCommit enables it once there is something to send.
        tvCommit.setEnabled(false);
    }

    /**
     * Rebuilds pictures passed in the intent: arg_pic_urls is comma-separated, arg_video_urls and
     * arg_pic_descs are JSON string arrays matched to the pictures by index.
     */
    public void initImgInfo() {
        // The placeholder must exist before any addItem call, because addItem inserts at size
        // minus one.
        PicVideoData preData = new PicVideoData();
        preData.isDefault = true;
        mPicVideoDataList.add(preData);

        String pic_urls = getIntent().getStringExtra("arg_pic_urls");
        String video_urls = getIntent().getStringExtra("arg_video_urls");


        if (!TextUtils.isEmpty(pic_urls)) {
            String[] arg_pic_array = pic_urls.split(",");
            String[] arg_video_array = new Gson().fromJson(video_urls, String[].class);


            String descVal = getIntent().getStringExtra("arg_pic_descs");

            String[] descArrays = null;
            // Descriptions are parsed only when the value looks like a JSON array; anything else
            // leaves every item without a description.
            if (!TextUtils.isEmpty(descVal)
                    && descVal.startsWith("[")
                    && descVal.endsWith("]")) {
                descArrays = new Gson().fromJson(descVal, String[].class);
            }
            // The video array is forced to the picture count so index i stays in range: a null
            // parse gives all nulls, 3 pictures with 1 video give [video, null, null], and extra
            // videos are dropped.
            if (arg_video_array == null) {
                arg_video_array = new String[arg_pic_array.length];
            } else {
                if (arg_video_array.length != arg_pic_array.length) {
                    arg_video_array = Arrays.copyOf(arg_video_array, arg_pic_array.length);
                }
            }
            if (arg_pic_array.length > 0) {
                for (int i = 0; i < arg_pic_array.length; i++) {
                    String tDesc = null;
                    if (descArrays != null && i < descArrays.length) {
                        tDesc = descArrays[i];
                    }
                    addItem(new PicVideoData(arg_video_array[i], arg_pic_array[i], tDesc, false));
                }
            }
        }
    }

    public void addItem(PicVideoData data) {
        // Inserted before the placeholder; the path lists get the values at the same index because
        // they hold no placeholder.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);

        imageFiles.add(data.imgPath);

        videoFiles.add(data.videoPath);

        // Redraws the whole grid, so this needs the adapter from initRecycler to exist already.
        adapter.notifyDataSetChanged();
    }


    public void initRecycler() {

        // Four columns, with 4dp added to the left and right of each cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(layoutManager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateWorkOrNoticeActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateWorkOrNoticeActivity.this, 4);
            }
        });

        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);


        mRvMutipleImgs.setAdapter(adapter);

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions; swipe flags are zero, so swiping does
                // nothing.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int targetPosition = targetHolder.getAdapterPosition();

                // Moves touching a holder of view type 1 or aiming at the last position are
                // swallowed: returning true without moving keeps the placeholder last and all
                // lists unchanged.
                if (targetHolder.getItemViewType() == 1
                        || srcHolder.getItemViewType() == 1
                        || targetPosition == mPicVideoDataList.size() - 1) {
                    return true;
                }

                // The dragged entry moves in all three lists at once; dragging index 0 to 2
                // removes it and reinserts it at 2 in each, so pictures, videos and descriptions
                // stay paired.
                PicVideoData data = mPicVideoDataList.remove(fromPosition);
                String image = imageFiles.remove(fromPosition);
                String video = videoFiles.remove(fromPosition);

                mPicVideoDataList.add(targetPosition, data);
                imageFiles.add(targetPosition, image);
                videoFiles.add(targetPosition, video);

                adapter.notifyItemMoved(fromPosition, targetPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {


            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Off so that drags only start from onLongClick, which excludes the placeholder
                // and honours isDragable.
                return false;
            }
        });

        helper.attachToRecyclerView(mRvMutipleImgs);

        initListeners();

    }


    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(CreateWorkOrNoticeActivity.this, "发送成功!");

        // The event carries how many students were addressed, counted from the comma-separated
        // ids: "s1,s2,s3" gives 3.
        EventBus.getDefault().post(new CreateGrowthEvent(getStudentId().split(",").length));

        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void commitFail(String msg) {
        // Only the button is restored here; the message shown comes from the presenter.
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        ToastUtil.toastCenter(CreateWorkOrNoticeActivity.this, msg);
    }

    protected void initData() {
        mHud = HUDUtils.create(this);
        // Not cancellable, so the user cannot dismiss the HUD while an upload or submit is
        // running.
        mHud.setCancellable(false);

        // The agent holds the activity only weakly; it supplies the clipboard text and drives the
        // link preview web view.
        agent = new CreateShareAgent(new WeakReference<>(this));

        agent.initWebView(webview, mEvWebTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onReceiveTitle(String title) {
                // The loaded page title fills the editable web title with the cursor at its end,
                // and getShareTitle sends it in link mode.
                mEvWebTitle.setText(title);
                mEvWebTitle.setSelection(mEvWebTitle.getText().toString().length());
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured after trimming, as getContent does: 10005 characters show an
                // excess of 5, and 9000 show 9000/10000.
                int length = etInput.getText().toString().trim().length();
                if (length > 10000) {
                    tvNum.setText("超过" + (length - 10000) + "个字");
                } else {
                    tvNum.setText(String.valueOf(length) + "/" + "10000");
                }

                judgeCanCommit();


            }
        });
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Skipped while the activity is finishing or before the HUD exists.
        if (!isViewFinished()) {
            if (mHud != null) {
                if (isLoading) {
                    mHud.show();
                } else {
                    mHud.dismiss();
                }
            }
        }
    }

    @Override
    public String getContent() {
        if (addLinkFlg) {
            return "";
        }
        return etInput.getText().toString().trim();
    }

    @Override
    public String getShareTitle() {
        // Link mode sends the trimmed web page title; otherwise the typed title is sent untrimmed.
        if (addLinkFlg) {
            return mEvWebTitle.getText().toString().trim();
        }
        return etTitle.getText().toString();
    }

    @Override
    public String getLinkUrl() {
        return mTvLinkUrl.getText().toString();
    }

    @Override
    public String getVideoUrls() {
        String[] video_urls_array;
        // JSON array with one slot per real item in list order, so picker images contribute empty
        // strings and intent items whatever video entry they were given.
        if (videoFiles != null) {
            video_urls_array = videoFiles.toArray(new String[0]);
            return new Gson().toJson(video_urls_array);
        } else {
            return "";
        }
    }

    @Override
    public String getPicUrls() {
        // Uses the uploaded full-size URLs; before any upload mPicUrls is null and only remote
        // pictures appear.
        return withRemotePics(mPicUrls);
    }

    @Override
    public String getPicSUrls() {
        return withRemotePics(mPicSUrls);
    }

    /**
     * The real items' pictures in list order, comma-joined: a picture passed in as a URL as it is,
     * a local one by the next of the uploaded (comma-separated, in upload order) URLs. No pictures
     * give "".
     */
    private String withRemotePics(String uploaded) {
        String[] uploadedUrls = StringUtils.isEmptyString(uploaded) ? new String[0] : uploaded.split(",");
        int next = 0;
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            PicVideoData data = mPicVideoDataList.get(i);
            if (data != null && !data.isDefault && !StringUtils.isEmptyString(data.imgPath)) {
                if (data.imgPath.startsWith("http")) {
                    urls.add(data.imgPath);
                } else if (next < uploadedUrls.length) {
                    urls.add(uploadedUrls[next++]);
                }
            }
        }
        return CommonUtil.listToString(urls);
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getDescribes() {
        // JSON array of descriptions for every entry but the last, the placeholder; missing ones
        // become "" and newlines are stripped, so "a\nb" and null give ["ab",""]. With only the
        // placeholder the result is "".
        if (mPicVideoDataList.size() > 1) {

            int size = mPicVideoDataList.size() - 1;

            String[] descs = new String[size];

            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    descs[i] = desc;
                } else {
                    descs[i] = "";
                }
            }

            for (int i = 0; i < descs.length; i++) {
                descs[i] = descs[i].replace("\n", "");
            }

            return new Gson().toJson(descs);
        } else {
            return "";
        }
    }


    /**
     * 判断是否能发布
     */
    public void judgeCanCommit() {
        // In link mode only the link decides: it must be non-empty and contain http.
        if (addLinkFlg) {
            if (!TextUtils.isEmpty(getLinkUrl()) && getLinkUrl().contains("http")) {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            }
        } else {
            // Two or more entries means at least one real item beside the placeholder, which is
            // enough to send even with no text.
            if (mPicVideoDataList != null && mPicVideoDataList.size() >= 2) {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else {
                if (TextUtils.isEmpty(getContent()) || getContent().length() > 10000) { // 不能为空且不超过10000字

                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                }
            }
        }
    }

    /**
     * Entering link mode depends on the clipboard: loadLinkFromClipboard sets the flag only when a
     * link is found, otherwise the view stays in text mode and shows the no-link tip.
     */
    protected void toggleLinkView() {
        if (!addLinkFlg) {
            //if add link ,get link

            loadLinkFromClipboard();
        } else {
            // Leaving link mode keeps the loaded link text; getContent and judgeCanCommit just
            // stop using it.
            addLinkFlg = false;
        }

        showAddLinkView(addLinkFlg);

        judgeCanCommit();
    }

    /**
     * Swaps the text-and-picture editor for the link panel and page preview, and marks the link
     * button selected while link mode is shown.
     */
    private void showAddLinkView(boolean show) {
        if (show) {
            llInsertLinkContainer.setVisibility(View.VISIBLE);
            llEtInputContainer.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            mRvMutipleImgs.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        } else {
            llInsertLinkContainer.setVisibility(View.GONE);
            llEtInputContainer.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            mRvMutipleImgs.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
        }
        btnLink.setSelected(show);
    }

    protected void loadLinkFromClipboard() {
        String str = agent.getClipString();
        if (str != null && str.indexOf("http://") != -1) {//插入 html
            String link = str.substring(str.indexOf("http://"));
            mTvLinkUrl.setText(link);
            webview.loadUrl(link);
            mTvNoLinkTip.setVisibility(View.INVISIBLE);
            addLinkFlg = true;
        } else if (str != null && str.indexOf("https://") != -1) {//插入 html
            String link = str.substring(str.indexOf("https://"));
            mTvLinkUrl.setText(link);
            webview.loadUrl(link);
            mTvNoLinkTip.setVisibility(View.INVISIBLE);
            addLinkFlg = true;
        } else {//没有超链接，提示
            mTvNoLinkTip.setVisibility(View.VISIBLE);
            addLinkFlg = false;
        }

        judgeCanCommit();

    }

}

/*
 * Lets a user compose a post with a title, body text and up to nine images or one video, and
 * publish it for one or more organizations. Picked media live in mPicVideoDataList, which always
 * ends with a placeholder add-button item, and in two parallel path lists, imagePath and
 * videoPath, kept at the same indices. A picked video is uploaded first through videoPresenter,
 * and its progress drives the HUD label. Publishing either calls mPresenter.commit directly, which
 * reads the content back through this activity's getters, or hands local images to
 * UploadDynamicService through a bound binder and finishes. onCreate must run initView before
 * initListener and initImgButton, because initView replaces the list and adapter those steps use.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CreateDynamicEvent;
import com.brarerio.android.vgbox.fragment.community.pic_video.InputDescDialog;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.DynamicPicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.DynamicPicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.dynamics.select_org.SelectOrgAvtivity;
import com.brarerio.android.vgbox.service.UploadDynamicService;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.GridLayoutItemDecoration;
import com.brarerio.android.vgbox.widget.RoundShadowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for two presenters: the OrgDynamicsContact one that posts the result, and the
 * MultipleInputContract one that uploads a picked video.
 */
public class CreateOrgDynamicsActivity extends EditTextActivity implements OrgDynamicsContact.CreateDynamicsView, MultipleInputContract.View {

    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_content_count)
    TextView mTvContentCount;
    @BindView(R.id.tv_title_count)
    TextView mTvTitleCount;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.layout_org_bar)
    RoundShadowLayout mLayoutOrgBar;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    Unbinder unbinder;
    /**
     * Grid items in display order, with one trailing item whose isDefault is true acting as the
     * add button; every real item is inserted before it.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Passed to the picker; set true after an image is picked, false after a video is picked or
     * once the grid is emptied.
     */
    private boolean onlySelectImg = false;
    private DynamicPicVideoAdapter adapter;
    private ItemTouchHelper helper;
    //当前是否支持拖拽
    private boolean isDragable = true;


    private InputDescDialog inputDescDialog;
    /**
     * Remembers which item the description dialog was opened for, because the confirm callback and
     * onActivityResult fire later and index mPicVideoDataList by currentPos.
     */
    private PicVideoData curSelection;
    private int currentPos;

    /**
     * Local path of a video picked through request 23; commit uses a non-empty value to choose
     * commitVideo over commitImages.
     */
    private String videoAddress;
    /**
     * One entry per real grid item at the same index as mPicVideoDataList: images store "" in
     * videoPath, videos store their first-frame path in imagePath. For example, one image then one
     * video gives imagePath [img, frame] and videoPath ["", video].
     */
    private List<String> imagePath;
    private List<String> videoPath;
    private String currentImgPath;
    private OrgDynamicsContact.CreateDynamicsPresenter mPresenter;
    private MultipleInputContract.Presenter videoPresenter;
    private KProgressHUD mHud;
    /**
     * Filled by uploadImageSuccess and read back by the presenter through getPicSUrls and
     * getPicUrls.
     */
    private String mPicSUrls;
    private String mPicUrls;

    @BindView(R.id.rl_create_org_dynamics_sync)
    RelativeLayout rlSync;
    @BindView(R.id.iv_create_org_dynamics_sync)
    ImageView ivSync;
    /**
     * Organization ids the post targets, joined with commas by getSelectOrgids; replaced by the
     * list returned from the selection screen.
     */
    private ArrayList<String> selectOrgids;

    private static final String KEY_IS_SYNC_OPTIONAL="isSyncOptional";
    private boolean isSyncOptional;

    /**
     * Callers choose whether the sync toggle is offered; without the extra, initData reads false
     * and the toggle row stays hidden.
     */
    public static void startActivity(Activity activity, boolean isSyncOptional) {
        Intent intent = new Intent(activity, CreateOrgDynamicsActivity.class);
        intent.putExtra(KEY_IS_SYNC_OPTIONAL,isSyncOptional);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_org_dynamics);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initView must precede initListener and initImgButton, since it creates the adapter and
        // list those two attach listeners and the placeholder to; the permission request runs last
        // because a grant opens the picker.
        initData();
        initView();
        initListener();
        initImgButton();
        toGetPermission();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_input, R.id.et_title};
    }

    private void initData() {
        isSyncOptional=getIntent().getBooleanExtra(KEY_IS_SYNC_OPTIONAL,false);
        mHud = HUDUtils.create(this);
        mHud.setCancellable(false);
        videoPresenter = new MultipleInputPresenter(this);
        // The constructed presenter is not kept here; mPresenter is assigned only through
        // setPresenter(OrgDynamicsContact.CreateDynamicsPresenter).
        new CreateOrgDynamicsPresenterImpl(this);
        imagePath = new ArrayList<>();
        videoPath = new ArrayList<>();
        adapter = new DynamicPicVideoAdapter();
        adapter.setSpanCount(3);
        adapter.setImgButtonId(R.mipmap.add_ico);
        selectOrgids = new ArrayList<>();
        // Starts with the current organization so a post has a target even if the org bar is never
        // used.
        selectOrgids.add(UserRepository.getInstance().getCurrentOId());
    }

    private void initImgButton() {
        // The add-button placeholder; addItem and judgeCanCommit both rely on it being the last
        // element.
        PicVideoData picVideoData = new PicVideoData();
        picVideoData.isDefault = true;
        mPicVideoDataList.add(picVideoData);
        adapter.setImgButtonId(R.mipmap.add_ico);
    }

    private void initListener() {

        // The add button opens the picker; tapping a thumbnail opens the browser at that position.
        adapter.setImgListener(new DynamicPicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                selectImageOrVideo();
            }

            @Override
            public void onClickImg(PicVideoData data, DynamicPicVideoViewHolder holder) {
                Intent intent = new Intent(CreateOrgDynamicsActivity.this, PhotoVideoBrowserActivity.class);
                // Sends the tapped position together with the describe JSON and both parallel path
                // lists, so the browser sees items in the same order as the grid.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (ArrayList<String>) videoPath);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imagePath);

                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, DynamicPicVideoViewHolder holder) {

            }
        });

        adapter.setDescListener(new DynamicPicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, DynamicPicVideoViewHolder holder) {
                // The dialog is built once and reused; later openings only load the tapped item's
                // text into it.
                if (inputDescDialog == null) {
                    inputDescDialog = new InputDescDialog(CreateOrgDynamicsActivity.this, data.describe, 200);
                } else {
                    inputDescDialog.setDes(data.description);
                }
                curSelection = data;
                // Stored because the confirm callback runs after the dialog closes; it writes the
                // text into the item at this position.
                currentPos = holder.getAdapterPosition();
                inputDescDialog.setCallback(new InputDescDialog.OnConfirmCallback() {
                    @Override
                    public void onConfirm(String description) {
                        if (curSelection != null) {
                            PicVideoData data = mPicVideoDataList.get(currentPos);
                            Debug.log("CURRENT DESCRIPTION:", description);
                            data.description = description;
                            adapter.notifyItemChanged(currentPos);

                        }
                    }
                });
                inputDescDialog.show();

            }
        });

        adapter.setDelListener(new DynamicPicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, DynamicPicVideoViewHolder holder) {
                // The range check rejects -1, which a holder returns when it no longer has an
                // adapter position.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
                    mPicVideoDataList.remove(adapterPosition);
                    imagePath.remove(adapterPosition);
                    videoPath.remove(adapterPosition);
                    adapter.setListData(mPicVideoDataList);
                    adapter.notifyItemRemoved(adapterPosition);
                    // imagePath holds an entry for every real item, frames of videos included, so
                    // a size of 0 means the grid holds only the placeholder.
                    if (imagePath.size() == 0) {
                        onlySelectImg = false;
                    }
                    if (videoPath.size() == 0) {
                        adapter.setHasChooseVideo(false);
                    }

                    // Removing the last real item leaves only the placeholder, which turns the
                    // publish button off.
                    judgeCanCommit();
                }
            }
        });

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions; swipe flags are 0, so onSwiped is
                // never needed.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Items of view type 1 and the last position, where the placeholder sits, are
                // never swapped, so the placeholder stays at the end; all three lists move
                // together to stay aligned.
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1 && toPosition != mPicVideoDataList.size() - 1) {
                    //更改data数据
                    PicVideoData data = mPicVideoDataList.remove(fromPosition);

                    String des = imagePath.remove(fromPosition);
                    String des1 = videoPath.remove(fromPosition);
                    mPicVideoDataList.add(toPosition, data);

                    imagePath.add(toPosition, des);
                    videoPath.add(toPosition, des1);

                    adapter.notifyItemMoved(fromPosition, toPosition);

                }
                // Returns true even when the guard skipped the move.
                return true;
            }

            /**
             * 使拖动选中的item更新Description
             */
            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

                // After 100 ms both swapped positions are redrawn, passing the position as
                // payload.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemChanged(fromPos, fromPos);
                        adapter.notifyItemChanged(toPos, toPos);
                    }
                }, 100);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long press does not start a drag; onLongClick above is also empty.
                return false;
            }
        };
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        //输入框最大字数限制
        CommonUtil.setMaxInputFilter(this, mEtInput, 1000, "不能超过1000字");
        //输入框嵌套滑动
        mEtInput.setOnTouchListener((v, event) -> {
            // Stops the scrolling parent from taking the gesture so the long text box can scroll
            // itself, and returns false so the EditText still handles the touch.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows "length/2000", with the count in blue when there is text and grey when
                // empty.
                TextViewUtil.setSpanColorText(new String[]{mEtInput.length() + "", "/2000"},
                        new int[]{(mEtInput.length() > 0 ? 0xff1797CE : 0xffBBBBBB), 0xffBBBBBB}, mTvContentCount);
                // judgeCanCommit depends only on the grid size, so typing alone never enables
                // publishing.
                judgeCanCommit();
            }
        });

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the title, out of 30.
                TextViewUtil.setSpanColorText(new String[]{mEtTitle.length() + "", "/30"},
                        new int[]{(mEtTitle.length() > 0 ? 0xff1797CE : 0xffBBBBBB), 0xffBBBBBB}, mTvTitleCount);
            }
        });
        // The later 2000 filter on mEtInput follows the earlier 1000 one.
        CommonUtil.setMaxInputFilter(this, mEtTitle, 30, "不能超过30字");
        CommonUtil.setMaxInputFilter(this, mEtInput, 2000, "不能超过2000字");
    }

    private void initView() {
        mBtnTopBarRight.setText("发布");
        // Three columns, matching the span count given to the adapter.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        GridLayoutItemDecoration itemDecoration = new GridLayoutItemDecoration(
                SizeUtil.dip2px(this, 2),
                SizeUtil.dip2px(this, 12), 3);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(manager);
        // Replaces the list and adapter made in initData; listeners and the placeholder added
        // after this line go to these new objects.
        mPicVideoDataList = new ArrayList<>();
        adapter = new DynamicPicVideoAdapter();
        adapter.setSpanCount(3);
        adapter.setListData(mPicVideoDataList);
        mRecyclerView.setAdapter(adapter);

        mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
        //如果多公司才展示layout组件
        if (UserRepository.getInstance().isHasMutiOrgIdenty()) {
            mLayoutOrgBar.setVisibility(View.VISIBLE);
        } else {
            mLayoutOrgBar.setVisibility(View.GONE);

        }
        // The sync row shows only when the launcher passed isSyncOptional true.
        rlSync.setVisibility(isSyncOptional?View.VISIBLE:View.GONE);
    }

    private void selectImageOrVideo() {
        // Because image items also add "" to videoPath, a single non-empty entry means the grid
        // holds exactly one video and nothing else.
        if (videoPath.size() == 1 && !TextUtils.isEmpty(videoPath.get(0))) {
            ToastUtil.toastCenter(CreateOrgDynamicsActivity.this, "你最多只能选择9个图片或者一个视频");
            return;
        }
        if (imagePath.size() >= 9) {
            ToastUtil.toastCenter(CreateOrgDynamicsActivity.this, "你最多只能选择9个图片或者一个视频");
        } else {
            // Asks for the remaining image slots, for example 4 images picked leaves 9 - 4 = 5,
            // plus at most one video.
            MatissePhotoHelper.selectPhotoOrVideo(CreateOrgDynamicsActivity.this, 9 - imagePath.size(), 1, onlySelectImg);
        }
    }



    /**
     * Alternative chooser with separate image and video pickers instead of the combined one.
     */
    private void showDialog() {
        DialogUtil.showCreateOrgDynamicsDialog(this, new DialogUtil.CreateDyncmicsClickListener() {
            @Override
            public void onAddImgClick(View view) {
                if (videoPath.size() == 1 && !TextUtils.isEmpty(videoPath.get(0))) {
                    ToastUtil.toastCenter(CreateOrgDynamicsActivity.this, "你最多只能选择9个图片或者一个视频");
                    return;
                }
                if (imagePath.size() >= 9) {
                    ToastUtil.toastCenter(CreateOrgDynamicsActivity.this, "你最多只能选择9个图片或者一个视频");
                } else {
                    MatissePhotoHelper.selectPhoto(CreateOrgDynamicsActivity.this, 9 - imagePath.size(), MimeType.ofImage());
                }
            }

            @Override
            public void onAddVideoClick(View view) {
                // Any entry blocks a video, including the "" of an image, so a video can only be
                // added to an empty grid.
                if (videoPath.size() > 0) {
                    ToastUtil.toastCenter(CreateOrgDynamicsActivity.this, "你最多只能选择9个图片或者一个视频");
                    return;
                }
                if (imagePath.size() >= 9) {
                    ToastUtil.toastCenter(CreateOrgDynamicsActivity.this, "你最多只能选择9个图片或者一个视频");
                } else {
                    // Video results come back through the request 3 branch of onActivityResult,
                    // which uploads before adding the item.
                    MatissePhotoHelper.selectVideo(CreateOrgDynamicsActivity.this, 1, MimeType.ofVideo(), 3);
                }

            }
        });
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.layout_org_bar, R.id.tv_create_org_dynamics_sync, R.id.iv_create_org_dynamics_sync})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                KeyBoardUtils.closeKeybord(mEtInput, this);
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                commit();
                break;
            case R.id.layout_org_bar:
                // Request code 17102 is the one onActivityResult checks for the chosen
                // organizations.
                SelectOrgAvtivity.start(this, selectOrgids, 17102);
                break;
            case R.id.tv_create_org_dynamics_sync:
            case R.id.iv_create_org_dynamics_sync:
                // The text and the icon both flip the same selected state, which noNeedSync reads.
                ivSync.setSelected(!ivSync.isSelected());
                break;
        }
    }

    private void commit() {

        // The button is selected only when judgeCanCommit saw at least one media item besides the
        // placeholder.
        if (mBtnTopBarRight.isSelected()) {
            // Blocks a second tap while posting; commitFail and showError make it clickable again.
            mBtnTopBarRight.setClickable(false);
            // When there are no local image files left to upload, the presenter posts directly.
            if (getUploadCount() == 0) {
                mHud.setLabel("正在提交...");
                mPresenter.commit();
            } else {
                Intent intent = new Intent(this, UploadDynamicService.class);
                // From Android O a background app must use startForegroundService to start a
                // service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
                // Kept in a field so onDestroy can unbind it.
                conn = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {

                        UploadDynamicService.DynamicInfoBinder mBinder = (UploadDynamicService.DynamicInfoBinder) service;


                        // A non-empty videoAddress selects the video post; otherwise the images,
                        // passed as local paths, are posted.
                        if (!TextUtils.isEmpty(videoAddress)) {
                            mBinder.commitVideo(getDynamicsTitle(), getContent(), getToUploadImageList(), videoAddress, getDescribes(), null, getSelectOrgids(), noNeedSync());
                        } else {
                            mBinder.commitImages(getDynamicsTitle(), getContent(), getToUploadImageList(), getDescribes(), null, getSelectOrgids(), noNeedSync());
                        }
                        Debug.log(BaseActivity.TAG, "绑定services");
                        // The activity finishes only after the binder has taken the job.
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new CreateDynamicEvent());
                        finish();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {

                    }
                };
                bindService(intent, conn, BIND_AUTO_CREATE);
                // This toast appears as soon as bindService returns, before onServiceConnected
                // runs.
                ToastUtil.toastCenter(this, "提交成功");
            }

        } else {
            if (mEtInput.getText().toString().length() == 0) {
                ToastUtil.commonTip(this, "请输入内容");
            } else {
                ToastUtil.commonTip(this, "请添加图片或视频");
            }
        }
    }

    private ServiceConnection conn;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns a description under arg_desc, which is applied to the item last tapped
        // for a description.
        if (RESULT_OK == resultCode && requestCode == 1) {
            if (curSelection != null) {
                String des = data.getStringExtra("arg_desc");
                PicVideoData data1 = mPicVideoDataList.get(currentPos);
                Debug.log("CURRENT DESCRIPTION:", des);
                data1.description = des;
                adapter.notifyItemChanged(currentPos);
            }
        }
        //图片选取
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String path = Matisse.obtainPathResult(data, this).get(i);
                // Reset on every pass, so after the loop it holds the last path only if that path
                // was a video.
                videoAddress = null;

                // Lower-casing first makes ".MP4" match as well.
                if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".avi")
                        || path.toLowerCase().endsWith(".3gp")) {
                    onlySelectImg = false;
                    adapter.setHasChooseVideo(true);
                    videoAddress = path;
                    currentImgPath = CommonUtil.getFirstFrame(videoAddress);
                    // A video item keeps the local video path with its first frame as the
                    // thumbnail.
                    PicVideoData data2 = new PicVideoData(videoAddress, currentImgPath, null, false);
                    addItem(data2);
                } else {
                    onlySelectImg = true;
                    PicVideoData data2 = new PicVideoData("", path, null, false);
                    addItem(data2);

                }
            }
        }

        //视频选取
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // Each picked video has a first frame taken before upload; the item is added only in
            // uploadSuccess.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String address = Matisse.obtainPathResult(data, this).get(i);
                Debug.log("视频地址", address);

                try {
                    currentImgPath = CommonUtil.getFirstFrame(address);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    // Returning here skips the remaining results and the judgeCanCommit call at
                    // the end.
                    return;
                }
                mHud.show();
                videoPresenter.uploadVideo(address);

            }
        }
        // Organization picker result: the shown name and the id list replace the current ones.
        if (RESULT_OK == resultCode && requestCode == 17102 && data != null) {

            String name = data.getStringExtra("arg_org_name");
            mTvOrgName.setText(name);
            selectOrgids = data.getStringArrayListExtra("org_id");

        }
        // Runs for every result so the publish button matches the grid.
        judgeCanCommit();
    }


    private void toGetPermission() {
        // With all three permissions granted, the picker opens immediately.
        RxPermissions rxPermissions = new RxPermissions(this);// where this is an Activity instance
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> handlePermissionResult(granted));
    }

    private void handlePermissionResult(Boolean granted) {
        if (granted) {
            selectImageOrVideo();
        } else {
            ToastUtil.toastCenter(this, "此功能需要开启读写手机存储和拍照权限");
        }
    }

    public void addItem(PicVideoData data) {
        // Inserts before the placeholder: with 3 elements the new item goes to index 2 and the
        // placeholder moves to 3.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imagePath.add(data.imgPath);
        videoPath.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    public void judgeCanCommit() {
        // Fewer than 2 elements means only the placeholder, or nothing at all.
        if (mPicVideoDataList == null || mPicVideoDataList.size() < 2) {
            mBtnTopBarRight.setSelected(false);
        } else {
            mBtnTopBarRight.setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation when there is text, a title or any media; the right button
        // confirms and finishes.
        if (!TextUtils.isEmpty(getContent()) || !TextUtils.isEmpty(getDynamicsTitle()) || !CommonUtil.isListEmpty(imagePath)) {
            DialogUtil.showCommonHintDialog(this,
                    "友情提示!", "确认退出编辑？",
                    "取消", "确认",
                    new int[]{0, 0, 0, R.color.weilai_color_003},
                    new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            finish();
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * 视频上传完成
     */
    @Override
    public void uploadSuccess(UploadImageBeanMap map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The uploaded video's URL becomes the item's video path, with the frame taken in
                // onActivityResult as its thumbnail.
                PicVideoData data = new PicVideoData(map.urls, currentImgPath, null, false);
                addItem(data);
                mHud.dismiss();
                judgeCanCommit();
            }


        });
    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        this.videoPresenter = presenter;
    }


    @Override
    public void uploadImageProgress(int progress) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // conn is set only on the service route of commit, so it is unbound only when one was
        // bound.
        if (conn != null) {
            unbindService(conn);
        }
        unbinder.unbind();
    }



    @Override
    public void compressFile() {
        mHud.setLabel("压缩进度:" + 0 + "%");

    }

    @Override
    public void compressSuccess() {
        mHud.setLabel("正在上传:" + 0 + "%");

    }

    @Override
    public void onProcess(float count) {
        // The float is cut to an int, so 37.8 shows as 37.
        int count1 = (int) count;
        mHud.setLabel("压缩进度:" + count1 + "%");
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public void onUploadProcess(float uploadRatio) {
        int uploadRatio1 = (int) uploadRatio;
        // The label is updated inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mHud.setLabel("正在上传:" + uploadRatio1 + "%");

            }
        });
    }

    @Override
    public void setPresenter(OrgDynamicsContact.CreateDynamicsPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        // Skipped while finishing so the HUD is not shown on a closing window.
        if (isViewFinished()) return;
        if (mHud != null) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    public void showError(String message) {
        // Closes the HUD left open by the failed step before showing the message.
        mHud.dismiss();
        Debug.log("发生错误： ", message);
        ToastUtil.toastCenter(this, message);
        // The button is made usable again after an error so the user can retry.
        mBtnTopBarRight.setEnabled(true);
        mBtnTopBarRight.setClickable(true);
    }

    @Override
    public List<String> getToUploadImageList() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            // Keeps only real items whose imgPath is non-empty and not an http URL, meaning files
            // still to upload; getUploadCount counts with the same test.
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault &&
                    !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) &&
                    !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                paths.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return paths;
    }

    @Override
    public String getVideoUrls() {
        // Serializes every entry as a JSON array, so two images give ["",""].
        if (videoPath != null) {
            String[] list = videoPath.toArray(new String[0]);
            Gson gson = new Gson();

            String json = gson.toJson(list);

            return json;

        }
        return "";
    }

    @Override
    public String getSelectOrgids() {
        return CommonUtil.listToString(selectOrgids, ",");
    }

    @Override
    public boolean noNeedSync() {
        // True only when the toggle is offered and left unselected; when it is not offered, the
        // result is always false.
        return isSyncOptional&&!ivSync.isSelected();
    }

    @Override
    public boolean isViewFinished() {

        return isFinishing();
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap uploadImageBeanMap) {

        if (uploadImageBeanMap != null && uploadImageBeanMap.urls != null) {

            // Keeps both URL strings for getPicUrls and getPicSUrls.
            mPicUrls = uploadImageBeanMap.urls;
            mPicSUrls = uploadImageBeanMap.suourls;

            // With no comma in suourls, meaning a single image, its width and height are appended
            // in the form "!@width:;height".
            if (!mPicSUrls.contains(",")) {

                mPicSUrls = mPicSUrls + "!@" + uploadImageBeanMap.width + ":;" + uploadImageBeanMap.height;
            }
        }
        mHud.setLabel("正在提交...");

        // Posting goes on once the image URLs are stored.
        mPresenter.commit();
    }

    @Override
    public String getPicUrls() {
        return StringUtils.handleString(mPicUrls);
    }

    @Override
    public String getPicSUrls() {
        return StringUtils.handleString(mPicSUrls);
    }

    @Override
    public void uploadImageFail(String msg) {
        ToastUtil.toastCenter(this, "上传图片失败：" + msg);

    }

    @Override
    public void commitSuccess() {
        // Keeps the button unclickable since the activity is finishing.
        mBtnTopBarRight.setClickable(false);
        ToastUtil.toastCenter(this, "发送成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        // Only clickability is restored, so the selected state from judgeCanCommit still allows a
        // retry.
        mBtnTopBarRight.setClickable(true);
    }


    @Override
    public String getContent() {
        // Trimmed, so whitespace-only text counts as empty in onBackPressed.
        return mEtInput.getText().toString().trim();
    }

    @Override
    public String getDynamicsTitle() {
        return mEtTitle.getText().toString().trim();
    }

    @Override
    public String getDescribes() {
        // Covers every element except the last, the placeholder: items with "a\nb" and no text
        // give ["ab",""]; with only the placeholder the result is "".
        if (mPicVideoDataList.size()-1 > 0) {
            String[] descriptions = new String[mPicVideoDataList.size()-1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String descriptionStr = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(descriptionStr)) {
                    descriptions[i] = descriptionStr;
                } else {
                    descriptions[i] = "";
                }
            }
            for (int i = 0; i < descriptions.length; i++) {
                // Line breaks are removed rather than replaced, so "a\nb" becomes "ab".
                descriptions[i] = descriptions[i].replace("\n", "");
            }

            Gson gson = new Gson();
            String json = gson.toJson(descriptions);

            return json;

        } else {
            return "";
        }
    }


    /**
     * Zero sends commit straight to the presenter instead of the upload service.
     */
    private int getUploadCount() {
        int count = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault &&
                    !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                count++;
            }
        }
        return count;
    }


}

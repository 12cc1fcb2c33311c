/*
 * Lets the user create or edit one teacher's profile: name, job, seniority, introduction, a square
 * avatar, and a grid of up to nine images or videos, each with an optional description. The
 * teacher arrives as a JSON extra; when it is absent the screen starts in add mode with an empty
 * grid. Five parallel string lists (high quality, low quality, path, video and description) hold
 * one entry per media item in the same order. mImageDataList mirrors them for the adapter, plus a
 * trailing placeholder tile while fewer than nine items exist. Picking, cropping, describing and
 * video uploads come back through onActivityResult or the presenter's view callbacks. Saving
 * copies the fields and lists into editListBean and passes it to the presenter.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.AddClassImageData;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.check_headerphoto.CheckPhotoBigImageActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter.AddClassImageAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter.AddClassImageViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 机构简介-》老师列表-》老师详情-》编辑
 */
public class ToturDetailActivity extends BaseActivity implements ToturDetailContract.View {

    /**
     * Cap on grid items, images and videos counted together; nowCount is checked against it before
     * a picker opens, and the placeholder tile is only added while fewer items exist.
     */
    private static final int MAX_COUNT = 9;
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.img_userLogo)
    ImageView imgUserLogo;//老师头像
    @BindView(R.id.et_username)
    EditText etUsername;//老师姓名

    @BindView(R.id.et_job)
    EditText etJob;//老师职位

    @BindView(R.id.et_seniority)
    EditText etSeniority;//老师资历

    @BindView(R.id.et_selfDetail)
    ScrollEditText etSelfDetail;//老师简介

    @BindView(R.id.rv_teacher_images)
    RecyclerView rvTeacherImages;//老师展示图
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;//删除布局

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_job_top)
    TextView tvJobTop;
    @BindView(R.id.tv_seniority_top)
    TextView tvSeniorityTop;
    @BindView(R.id.tv_selfDetail_top)
    TextView tvSelfDetailTop;
    @BindView(R.id.tv_name_point)
    TextView tvNamePoint;
    @BindView(R.id.tv_job_point)
    TextView tvJobPoint;
    @BindView(R.id.tv_seniority_point)
    TextView tvSeniorityPoint;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout llSelfDetail;
    @BindView(R.id.tv_selfDetail_point)
    TextView tvSelfDetailPoint;
    @BindView(R.id.ll_seniority)
    LinearLayout llSeniority;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.rel_all)
    LinearLayout relAll;

    /**
     * REQUEST CODE
     */
    private static final int REQ_TOTUER_IMAGE = 110;

    /**
     * Assigned only through setPresenter, never in onCreate, so the presenter must hand itself
     * back before any save, delete or upload click reaches it.
     */
    private ToturDetailContract.Presenter mPresenter;
    Uri photoUri;

    private String mHeadImageLowPath;


    /**
     * In edit mode this is replaced by the bean parsed from the intent, so the save click writes
     * into the same object that filled the form; in add mode editInfoView replaces it with a fresh
     * empty bean.
     */
    private EditTeacherListBean.ListBean editListBean = new EditTeacherListBean.ListBean();

    private String mHeadImagesHighPath;
    /**
     * Parent record id from the intent; it is sent with both save and delete.
     */
    private String mrbiid = "";
    private String mOrgid;

    /**
     * Snapshot of the loaded teacher's values; the save click reads the EditTexts directly, not
     * these fields.
     */
    public String mUsername = "";
    public String mUserJob = "";
    public String mUserSeniority = "";
    public String mIntroduce = "";
    /**
     * Teacher id as text, used by delete; it stays empty in add mode, where the delete button is
     * hidden.
     */
    public String mId = "";
    private AddClassImageAdapter mAdapter;
    /**
     * Adapter rows: one per media item in the order of the parallel lists below, plus one
     * placeholder (isDefaulr true) at the end while fewer than MAX_COUNT items exist.
     */
    private List<AddClassImageData> mImageDataList = new ArrayList<>();
    /**
     * mHighQualityList, mLowQualityList, mVideoList, mDescList and mListPath must keep the same
     * length and order; every add, remove and move touches all five at the same index. Video
     * entries are empty strings for plain images.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private List<String> mLowQualityList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    private List<String> mListPath = new ArrayList<>();
    /**
     * Count of real media items, kept in step with the parallel lists by load, pick, delete and
     * upload success; it decides how many more items the picker may return.
     */
    private int nowCount;//当前的图片（ 视频） 张数。
    /**
     * 描述回调的图片下标
     */
    private int currentDescPosition;
    /**
     * REQUEST 选择视频
     */
    public static final int REQ_VIDEO_URLS = 0x15;
    /**
     * Cover frame taken from the chosen video before upload; uploadSuccess later adds it as that
     * item's image.
     */
    private String currentImgPath;
    private File[] files;
    private static final int REQ_CHOOSE_PICURL = 0x78;
    public static final String TYPE_EDIT = "01";
    public static final String TYPE_ADD = "00";
    private String mImagePath = "";

    private String type;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    /**
     * Recreated on every showDialog call so the click listener can dismiss the current instance.
     */
    private DialogMultiSelectICON dialog = null;

    /**
     * Drives drag reordering of the grid; long-press drag is off, so drags start only from the
     * adapter's long-click callback.
     */
    private ItemTouchHelper helper;

    /**
     * dialog
     */
    private KProgressHUD hud;//加载压缩视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_totur_detail);
        // Views must be bound before initView and initData touch them.
        ButterKnife.bind(this);
        new ToturDetailPresenter(this);

        // Order matters: initView creates the progress HUD, and initData creates mAdapter before
        // editInfoView fills it.
        initDialogBeans();
        initView();
        initData();

    }

    /**
     * Fills the form and grid from the teacher bean. Null means add mode: delete is hidden and the
     * grid holds only the placeholder. Otherwise the text fields and avatar are filled, and the
     * comma-separated image URLs are split into grid items, with video URLs and descriptions read
     * from JSON arrays aligned by index.
     */
    private void editInfoView(EditTeacherListBean.ListBean editListBean) {
        if (editListBean == null) {
            tvDelete.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            this.editListBean = new EditTeacherListBean.ListBean();
            mImageDataList.add(new AddClassImageData("", "", true));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            llBottom.setVisibility(View.VISIBLE);
            //编辑
            tvDelete.setVisibility(View.VISIBLE);
            mUsername = editListBean.name;
            mUserJob = editListBean.position;
            mUserSeniority = editListBean.certificate;
            mIntroduce = editListBean.introduction;
            mId = String.valueOf(editListBean.rteaid);

            etUsername.setText(editListBean.name);
            etJob.setText(editListBean.position);
            etSeniority.setText(editListBean.certificate);
            etSelfDetail.setText(editListBean.introduction);

            Glide.with(this).load(editListBean.logosurl).error(R.mipmap.head_default_grey2).into(imgUserLogo);
            // Reads this.editListBean, which initData has set to the same object as the parameter
            // before calling here.
            mImagePath = this.editListBean.logosurl;

            // Grid items exist only when the low-quality URL string is non-empty; otherwise the
            // grid starts with just the placeholder and nowCount is zero.
            if (!TextUtils.isEmpty(this.editListBean.picsurl)) {
                String[] images = this.editListBean.picurl.split(",");
                String[] imagesMin = this.editListBean.picsurl.split(",");
                nowCount = images.length;
                String videostring = this.editListBean.video;
                String originVideos = videostring;
                String descstring = this.editListBean.picviddesc;
                String originDesc = descstring;
                String[] Descs = null;
                String[] videos = null;
                // Only text that looks like a JSON array is parsed, and a parse error is
                // swallowed, leaving Descs null so it falls into the blank-array case below.
                if (!TextUtils.isEmpty(descstring) && descstring.startsWith("[") && originDesc.endsWith("]")) {
                    try {

                        Descs = new Gson().fromJson(descstring, String[].class);
                    } catch (JsonSyntaxException e) {
                    }
                }
                if (!TextUtils.isEmpty(videostring) && videostring.startsWith("[") && originVideos.endsWith("]")) {
                    try {

                        videos = new Gson().fromJson(videostring, String[].class);
                    } catch (JsonSyntaxException e) {
                    }
                }

                // Video and description arrays are forced to the image count so index i is valid
                // in the loop. For example, three images with a video array of one URL become that
                // URL followed by two nulls; a longer array is cut down to three.
                if (videos == null) {//新增的可能传回来null。
                    videos = new String[images.length];
                } else if (videos.length != images.length) {
                    videos = Arrays.copyOf(videos, images.length);
                }
                if (Descs == null) {
                    Descs = new String[images.length];
                } else if (Descs.length != images.length) {
                    Descs = Arrays.copyOf(Descs, images.length);
                }
                for (int i = 0; i < images.length; i++) {
                    mImageDataList.add(new AddClassImageData(images[i], imagesMin[i], false, videos[i], Descs[i]));
                    mHighQualityList.add(images[i]);
                    mLowQualityList.add(imagesMin[i]);
                    mListPath.add(images[i]);
                    mVideoList.add(videos[i]);
                    mDescList.add(Descs[i]);
                }
                // With nine images the grid gets no placeholder, so no more items can be added
                // until one is deleted.
                if (images.length < MAX_COUNT) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
            } else {
                nowCount = 0;
                mImageDataList.add(new AddClassImageData("", "", true));
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Serialises the descriptions as a JSON string array of the same length as the media list,
     * writing "" for null or empty entries; for example descriptions "a" and null give ["a",""].
     * An empty list returns a resource string, not "[]".
     */
    private String getDescbibe() {
        String[] descstring = new String[mDescList.size()];//需要和videoUrls数组的长度一一对应
        for (int i = 0; i < mDescList.size(); i++) {
            String string = mDescList.get(i);
            if (!TextUtils.isEmpty(string)) {//图片存在描述
                descstring[i] = string;
            } else {
                descstring[i] = "";//没有描述依旧需要占位
            }
        }
        if (mDescList.size() == 0) {//为空时返回默认文字
            return getResources().getString(R.string.no_desc_tex);
        } else {//不为空传对应的描述字符串
            String jsonString = new Gson().toJson(descstring);
            return jsonString;
        }

    }

    /**
     * Same shape as getDescbibe for video URLs: one JSON entry per media item, "" for plain
     * images, and the same resource string when the list is empty.
     */
    private String getVideoList() {
        String[] videoString = new String[mVideoList.size()];//需要和图片列表的长度一一对应
        for (int i = 0; i < mVideoList.size(); i++) {
            String string = mVideoList.get(i);
            if (!TextUtils.isEmpty(string)) {//存在视频地址
                videoString[i] = string;
            } else {
                videoString[i] = "";//没有视频依旧需要占位
            }
        }
        if (mVideoList.size() == 0) {//为空时返回默认文字
            return getResources().getString(R.string.no_desc_tex);
        } else {//不为空传对应的视频地址字符串
            String jsonString = new Gson().toJson(videoString);
            return jsonString;
        }
    }


    /**
     * Opens the large avatar view with a 1:1 aspect; a changed avatar path comes back under
     * REQ_TOTUER_IMAGE.
     */
    private void gotoCheckImageBigActivity() {
        Intent intent = new Intent(this, CheckPhotoBigImageActivity.class);
        intent.putExtra("org_imagepath", mImagePath);
        intent.putExtra("org_image_width", 1);
        intent.putExtra("org_image_height", 1);
        startActivityForResult(intent, REQ_TOTUER_IMAGE);
    }


    /**
     * Sets up the four-column grid, reads the intent extras, fills the form, then wires drag
     * reordering and the adapter callbacks for delete, open, describe and long press.
     */
    private void initData() {

        mAdapter = new AddClassImageAdapter();
        rvTeacherImages.setLayoutManager(new GridLayoutManager(this, 4));
        rvTeacherImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Adds 3dp of horizontal spacing on each side of every tile.
                outRect.left = ViewUtils.dp2px(ToturDetailActivity.this, 3);
                outRect.right = ViewUtils.dp2px(ToturDetailActivity.this, 3);
            }
        });

        mrbiid = getIntent().getStringExtra("rbiid");
        mOrgid = getIntent().getStringExtra("orgid");
        type = getIntent().getStringExtra("arg_totur_addorupdate");

        Gson gson = new Gson();
        String list = getIntent().getStringExtra("arg_toturbean");
        // Gson returns null for a null string, so a missing arg_toturbean extra leads editInfoView
        // into add mode.
        EditTeacherListBean.ListBean editListBean = gson.fromJson(list, EditTeacherListBean.ListBean.class);
        this.editListBean = editListBean;


        editInfoView(editListBean);

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions to fit the grid; a swipe flag of zero
                // turns swiping off.
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Moves that involve the placeholder are reported as handled but change nothing,
                // so the placeholder stays last.
                if (mImageDataList.get(from).isDefaulr || mImageDataList.get(to).isDefaulr) {
                    //选择照片视频的白色默认图片
                    return true;
                }
                // Each list is removed at from and reinserted at to, which keeps all six lists
                // aligned. For example, dragging item 0 onto slot 2 of [A,B,C] gives [B,C,A] in
                // every list.
                AddClassImageData addClassImageData = mImageDataList.remove(from);
                String s1 = mLowQualityList.remove(from);
                String s2 = mHighQualityList.remove(from);
                String s3 = mVideoList.remove(from);
                String s4 = mDescList.remove(from);
                String s5 = mListPath.remove(from);

                mImageDataList.add(to, addClassImageData);
                mLowQualityList.add(to, s1);
                mHighQualityList.add(to, s2);
                mVideoList.add(to, s3);
                mDescList.add(to, s4);
                mListPath.add(to, s5);
                mAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(rvTeacherImages);
        // Asks the grid's parent not to intercept touch events from the grid.
        rvTeacherImages.getParent().requestDisallowInterceptTouchEvent(true);
        rvTeacherImages.setAdapter(mAdapter);
        mAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData data, int position) {
                // Removes the item at the same index from all lists. If nine items drop to eight,
                // there was no placeholder before, so one is added back at the end.
                nowCount--;
                mImageDataList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mListPath.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                if (mHighQualityList.size() == 8) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.notifyDataSetChanged();

            }
        });

        mAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData data, int position) {
                // Tapping the placeholder opens the image or video chooser; tapping a real item
                // opens the browser at that position with all items, descriptions and videos.
                if (data.isDefaulr) {
                    showDialog();
                } else {
                    Intent intent = new Intent(ToturDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    // The casts hold because these lists are created as ArrayList at declaration
                    // and never reassigned.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe", getDescbibe());
                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                    startActivity(intent);
                }


            }

        });
        mAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData data, int position) {
                Intent intent = new Intent(ToturDetailActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.picdes);
                // Remembers which tile is being described; the text returns under request code 1
                // and is written back at this index.
                currentDescPosition = position;
                startActivityForResult(intent, 1);
            }
        });

        mAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData data, int position, AddClassImageViewHolder viewHolder) {
                // Drag starts only from a real item; the placeholder cannot be picked up.
                if (!data.isDefaulr) {
                    helper.startDrag(viewHolder);
                }
            }
        });

    }


    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        // Dialog rows in click order: index 0 opens the image picker and index 1 the video picker
        // in showDialog.
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    private void initView() {


        // Character limits per field: seniority 200, introduction 2000, name 12, job 16.
        etSeniority.addTextChangedListener(new MaxEditTextWatcher(0,200, this, etSeniority));
        etSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0,2000, this, etSelfDetail));
        etUsername.addTextChangedListener(new MaxEditTextWatcher(0,12, this, etUsername));
        etJob.addTextChangedListener(new MaxEditTextWatcher(0,16, this, etJob));

        // Shared HUD for video compression and upload progress, and for any presenter call to
        // showHud.
        hud = KProgressHUD.create(this);

        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存
                editListBean.type = type;//标识新增或编辑
                editListBean.introduction = etSelfDetail.getText().toString();
                editListBean.name = etUsername.getText().toString();
                editListBean.position = etJob.getText().toString();
                editListBean.certificate = etSeniority.getText().toString();
                editListBean.highList = mHighQualityList;
                editListBean.lowList = mLowQualityList;
                editListBean.picviddesc = getDescbibe();
                editListBean.video = getVideoList();
                editListBean.rbiid = mrbiid;
                mPresenter.requesttNowWith(editListBean, mListPath);
            }
        });
    }


    @OnClick({R.id.img_userLogo, R.id.ll_selfDetail, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_userLogo:
                // No avatar yet opens the single-image picker; an existing avatar opens the large
                // view, which can replace it.
                if (TextUtils.isEmpty(mImagePath)) {
                    showPickImage();
                } else {
                    //进入  查看大图
                    gotoCheckImageBigActivity();
                }
                break;
            case R.id.ll_selfDetail:
                etSelfDetail.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSelfDetail, InputMethodManager.SHOW_IMPLICIT);
                // Puts the cursor at the end of any existing text so typing appends.
                if (TextUtils.isEmpty(etSelfDetail.getText().toString())) {
                    etSelfDetail.setSelection(0);
                } else {
                    etSelfDetail.setSelection(etSelfDetail.getText().length());//光标定位在末尾
                }
                break;
            case R.id.tv_delete:
                IOSStyleDialog iosStyleDialog = new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //删除操作
                        mPresenter.deleteTeacher(mId, mrbiid);
                    }
                });
                iosStyleDialog.show();
                break;
            default:
                break;
        }
    }


    private void showPickImage() {
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }


    /**
     * Reads the cropped file path from the crop result and makes it the avatar. Memory and disk
     * caches are skipped so the image is loaded fresh from the path.
     */
    public void handleCorp(Intent result) {
        String path = result.getStringExtra("arg_crop_view_uri");
        Glide.with(this).load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(imgUserLogo);
        mHeadImageLowPath = path;
        editListBean.highImagePath = path;
        mImagePath = path;
    }


    @Override
    public boolean isViewFinished() {
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, including cancelled pickers; the REQ_VIDEO_URLS branch
        // below checks no result code and relies on this guard.
        if (data == null) {
            return;
        }

        if (requestCode == 23 && resultCode == RESULT_OK) {
            File photoFile;
            String imagePath;
            File di = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");
            if (!di.exists()) {
                di.mkdir();
            }
            // Each picked image goes to the crop screen. A zero-length file, which is also what
            // File.length reports for a missing file, shows a toast and stops the loop, so later
            // images are not cropped.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                photoFile = new File(imagePath);
                if (photoFile.length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法图片，请重新选择");
                    return;
                }

                startCorp(imagePath);
            }

        } else if (requestCode == RequestCode.CROP_VIEW_CODE && resultCode == RESULT_OK) {


            // Crop result, reached through startCorp.
            handleCorp(data);


        } else if (requestCode == 19 && resultCode == RESULT_OK) {

            // photoUri must already point at the captured file when this result arrives.
            mHeadImageLowPath = photoUri.getPath();
            editListBean.highImagePath = mHeadImageLowPath;
            Glide.with(this).load(photoUri.getPath()).into(imgUserLogo);
        } else if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            //选择相册图片
            File photoFile;
            String imagePath;
            // Unlike the avatar branch, a bad file here only breaks the loop: images added before
            // it are kept and the grid is still rebuilt. Each good image gets an empty video and
            // description so the lists stay aligned.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                photoFile = new File(imagePath);
                if (photoFile.length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法图片，请重新选择");
                    break;
                }
                nowCount++;
                mHighQualityList.add(imagePath);
                mLowQualityList.add(imagePath);
                mListPath.add(imagePath);
                mVideoList.add("");
                mDescList.add("");
            }
            // Rebuilds the adapter rows from the parallel lists. The placeholder is added only
            // while at most eight real items exist; for example, six plus three picked gives nine
            // and no placeholder.
            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }
            if (mImageDataList.size() <= 8) {
                mImageDataList.add(new AddClassImageData("", "", true));
            }
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == REQ_TOTUER_IMAGE && resultCode == RESULT_OK) {
            // The large view hands back a possibly new avatar path, loaded without caches so a
            // replaced file shows at once.
            mImagePath = data.getStringExtra("org_imagepath");
            Glide.with(this).load(mImagePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgUserLogo);
            mHeadImageLowPath = mImagePath;
            editListBean.highImagePath = mHeadImageLowPath;
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择视频   请求成功
            File videoFile;
            String videoPath;
            // The video picker is opened for one file, so this loop normally runs once. A
            // zero-length file or a failed cover frame shows a toast and stops before any upload
            // starts.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                videoPath = MatissePhotoHelper.handleReturnImagePath(data, i);
                videoFile = new File(videoPath);
                if (videoFile.length() == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法文件，请重新选择");
                    return;
                }
                Log.d("视频地址", videoPath);
                try {
                    currentImgPath = CommonUtil.getFirstFrame(videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }

                // Upload is asynchronous; the item is added to the grid only in uploadSuccess,
                // while the HUD shows compression and upload progress.
                mPresenter.uploadVideo(videoPath, mOrgid);
                hud.show();
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //获取描述 再刷新
            String label = data.getStringExtra("arg_desc");
            // Updates only the edited index in the description list and the adapter row, then
            // refreshes that one tile.
            mDescList.set(currentDescPosition, label);
            mImageDataList.set(currentDescPosition, new AddClassImageData(mHighQualityList.get(currentDescPosition), mLowQualityList.get(currentDescPosition), false, mVideoList.get(currentDescPosition), mDescList.get(currentDescPosition)));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyItemChanged(currentDescPosition);
        } else if (requestCode == REQ_VIDEO_URLS) {
            //获取视频
            mVideoList.add(data.getStringExtra("video"));
            mHighQualityList.add(data.getStringExtra("image"));
            mLowQualityList.add(data.getStringExtra("image"));
            mListPath.add(data.getStringExtra("image"));
            mDescList.add("");
            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
            }
            if (mImageDataList.size() <= 8) {
                mImageDataList.add(new AddClassImageData("", "", true));
            }
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the crop screen for a square 500x500 result; the output returns under CROP_VIEW_CODE
     * and is handled by handleCorp.
     */
    public void startCorp(String path) {
        Intent intent = new Intent(this, CropViewActivity.class);
        CropOption input = new CropOption();
        input.setSourceUri(path);
        input.setAspectX(1);
        input.setAspectY(1);
        input.setOutputWidth(500);
        input.setOutputHeight(500);
        intent.putExtra("crop_option", input);
        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
    }

    @Override
    public void setPresenter(ToturDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Builds a new chooser dialog on each call. At the limit, a toast shows and the dialog stays
     * open.
     */
    private void showDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        //图片上传。
                        if (nowCount >= MAX_COUNT) {
                            ToastUtil.toastCenter(ToturDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                            return;
                        }
                        // The picker may return only the remaining room; for example, with six
                        // items it allows up to three images.
                        MatissePhotoHelper.selectPhoto(ToturDetailActivity.this, (MAX_COUNT - nowCount), REQ_CHOOSE_PICURL, MimeType.ofImage());
                        dialog.dismiss();
                        break;
                    case 1:
                        //视频上传。
                        if (nowCount >= MAX_COUNT) {
                            ToastUtil.toastCenter(ToturDetailActivity.this, "你最多只能选择" + MAX_COUNT + "个图片或者视频");
                            return;
                        }
                        // One video per pick, returned under request code 100.
                        MatissePhotoHelper.selectVideo(ToturDetailActivity.this, 1, MimeType.ofVideo(), 100);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String hudLabel) {
        hud.show();
        hud.setLabel(hudLabel);
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK tells the caller that the teacher list changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void finish() {
        // Forces the soft keyboard closed whenever the screen finishes, whichever path calls
        // finish.
        super.finish();
        KeyBoardUtils.hideInputForce(this);
    }


    @Override
    public void compressSuccess() {
        // Both compression end and compression start reset the label to zero percent upload.
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressFile() {
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void onProcess(float process) {
        hud.setLabel("压缩进度:" + (int) process + "%");
    }

    @Override
    public void onUploadProcess(float uploadProcess) {
        final int per = (int) uploadProcess;
        // Progress may be reported off the main thread, so only the integer percent is captured
        // and the label is set on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + per + "%");
            }
        });
    }

    @Override
    public void uploadSuccess(final String urls) {
        // Runs on the UI thread because the list changes and adapter refresh must happen there.
        // The uploaded URL becomes the video entry and the saved cover frame its image; the grid
        // is rebuilt, the HUD is reset, and nowCount is raised.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoList.add(urls);
                mLowQualityList.add(currentImgPath);
                mHighQualityList.add(currentImgPath);
                mListPath.add(currentImgPath);
                mDescList.add("");
                mImageDataList.clear();
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    mImageDataList.add(new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i), false, mVideoList.get(i), mDescList.get(i)));
                }
                if (mImageDataList.size() <= 8) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
                hud.dismiss();
                hud.setLabel("正在加载");
                nowCount++;
            }
        });

    }

    /**
     * 请求add的回调。
     */
    @Override
    public void onEditOrgAddFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(boolean isShow) {
    }
}

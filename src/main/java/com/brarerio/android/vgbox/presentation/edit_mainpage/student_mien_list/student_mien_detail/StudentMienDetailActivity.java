/*
 * Builds a form for creating or editing one member record and hands the result to a
 * StudentMienDetailContract presenter to save or delete. The record holds a name, an age, a
 * duration, an introduction, a head image and a grid of pictures or videos with captions. It
 * arrives as JSON in the "arg_student" extra; when that extra is absent, a blank record is built
 * instead. The grid runs on six index-aligned lists: mImageDataList feeds the adapter and can end
 * with a placeholder "add" tile (isDefaulr), while the other five hold one entry per real item and
 * are appended, removed and moved together. Results from the picker, crop, caption and upload
 * screens return through onActivityResult or uploadSuccess, which rebuild the grid; the top bar's
 * right text copies the form into the record and submits it.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.student_mien_detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.android.applib.components.util.TimeUtil;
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
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter.AddClassImageAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter.AddClassImageViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * View side of the contract; mPresenter is assigned only in setPresenter, so the presenter built
 * in onCreate has to call it before any submit, delete or video upload can reach it.
 */
public class StudentMienDetailActivity extends BaseActivity implements StudentMienDetailContract.View {

    /**
     * These public keys are not read in this class, which reads its own extras by literal keys
     * such as "arg_stu_edit", "arg_student", "rbiid" and "orgid".
     */
    public static final String ARG_ADD = "arg_addd";

    public static final String ARG_EDIT = "arg_edit";

    public static final String ARG_TYPE_INTENT = "arg_type_intent";
    @BindView(R.id.img_student_logo)
    ImageView imgStudentLogo;
    @BindView(R.id.tv_photo)
    TextView tvPhotoHint;
    @BindView(R.id.tv_name_point)
    TextView tvNamePoint;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.rel_imageLogo)
    RelativeLayout relImageLogo;
    @BindView(R.id.tv_age_point)
    TextView tvAgePoint;
    @BindView(R.id.tv_age_top)
    TextView tvAgeTop;
    @BindView(R.id.tv_age_info)
    TextView tvAgeInfo;
    @BindView(R.id.img_age_right)
    ImageView imgAgeRight;
    @BindView(R.id.rel_userAge)
    RelativeLayout relUserAge;
    @BindView(R.id.tv_teachLong_point)
    TextView tvTeachLongPoint;
    @BindView(R.id.tv_teachLong_top)
    TextView tvTeachLongTop;
    @BindView(R.id.tv_teachLong_info)
    TextView tvTeachLongInfo;
    @BindView(R.id.img_teachLong_right)
    ImageView imgTeachLongRight;
    @BindView(R.id.rel_teach_long)
    RelativeLayout relTeachLong;
    @BindView(R.id.tv_selfDetail_point)
    TextView tvSelfDetailPoint;
    @BindView(R.id.tv_selfDetail_top)
    TextView tvSelfDetailTop;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.et_selfDetail)
    ScrollEditText etSelfDetail;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout llSelfDetail;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.rv_student_images)
    RecyclerView mRvStudentImages;

    private StudentMienDetailContract.Presenter mPresenter;

    @BindColor(R.color.color_100)
    int blackColor;

    /**
     * Replaced in initView by the Gson result of the "arg_student" extra; Gson returns null for a
     * null string, and setBeans turns that null into a fresh record.
     */
    private StudentListBean.ListBean studentListBean = new StudentListBean.ListBean();

    /**
     * Submit mode from the "arg_stu_edit" extra, passed unchanged to requesttNowWith.
     */
    private String mType;
    /**
     * Numeric string from the "rbiid" extra, parsed only when a new record is created.
     */
    private String mRbiid;
    private String mOrgid;
    private KProgressHUD hud;
    /**
     * nowMonth receives the whole-year part of the duration and nowDay the leftover months, both
     * from setBeans or the duration dialog; nowAge is the chosen age minus one, with 0 meaning no
     * age.
     */
    private int nowMonth;
    private int nowDay;
    private int nowAge;
    /**
     * Calendar-free approximations: a month counts as 31 days, so monthMillis is 2,678,400,000 ms
     * and yearMillis is twelve such months, 372 days.
     */
    long minuteMillis = 60 * 1000;
    long hourMillis = 60 * minuteMillis;
    long dayMillis = 24 * hourMillis;
    long monthMillis = 31 * dayMillis;
    long yearMillis = 12 * monthMillis;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ItemTouchHelper helper;

    /**
     * Adapter items: one per media entry, plus a trailing placeholder tile while fewer than nine
     * items are shown. Positions from the adapter are used directly as indexes into the other
     * lists, so the placeholder must stay last.
     */
    private List<AddClassImageData> mImageDataList = new ArrayList<>();
    /**
     * The high and low lists hold image locations: server URLs split from the record, or local
     * paths for new picks and video covers. mVideoList holds the video URL, or an empty or null
     * entry for a picture; mDescList holds captions; mListPath holds the paths handed to the
     * presenter on submit.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private List<String> mLowQualityList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    private List<String> mListPath = new ArrayList<>();
    private AddClassImageAdapter mAdapter;
    /**
     * Location of the head image; when empty, tapping the logo opens the picker instead of the
     * large-image viewer.
     */
    private String mImagePath = "";
    /**
     * Built once in initData and reused by showAgeDialog.
     */
    private Dialog agePicker;
    private String mHeadImagesHighPath;
    private String mHeadImageLowPath;

    private File[] files;
    private String currentImgPath;
    /**
     * Grid index whose caption editor is open, read back when request code 1 returns.
     */
    private int currentDescPosition;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    private DialogMultiSelectICON dialog = null;
    /**
     * Count of media items, kept by hand beside the lists; showDialog uses it to cap picks at
     * nine.
     */
    private int nowCount;
    /**
     * When true, initData relabels the screen for the employee variant.
     */
    private boolean isCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_mien_detail);
        ButterKnife.bind(this);
        new StudentMienDetailPresener(this);
        initDialogBeans();
        // initView must run before initData: initView calls setBeans, which sets nowAge, and
        // initData reads nowAge to pick the age picker's start value.
        initView();
        initData();
    }

    /**
     * Row order matters, because showDialog treats index 0 as the picture choice and index 1 as
     * the video choice.
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    /**
     * Wires the grid, drag handling, extras, input limits, the submit button and the adapter
     * callbacks, then fills the form through setBeans.
     */
    private void initView() {
        mAdapter = new AddClassImageAdapter();
        // Four tiles per row.
        mRvStudentImages.setLayoutManager(new GridLayoutManager(this, 4));
        mRvStudentImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 3dp on each horizontal side, so neighbouring tiles sit 6dp apart.
                outRect.left = ViewUtils.dp2px(StudentMienDetailActivity.this, 3);
                outRect.right = ViewUtils.dp2px(StudentMienDetailActivity.this, 3);
            }
        });
        // Drag-only helper that reorders media; swiping is turned off.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions with no swipe flags.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // 1. 更新你的 dataset
                // 2. 通知adapter 数据更新
                if (mImageDataList.get(fromPosition).isDefaulr || mImageDataList.get(toPosition).isDefaulr) {

                } else {
                    // Moves that touch the placeholder are skipped by the branch above. A real
                    // move removes and reinserts at the same indexes in all six lists so they stay
                    // aligned; for example, dragging item 0 to 2 turns a,b,c into b,c,a.
                    AddClassImageData fromData = mImageDataList.remove(fromPosition);
                    String fromLowString = mLowQualityList.remove(fromPosition);
                    String fromHighString = mHighQualityList.remove(fromPosition);
                    String fromVideoString = mVideoList.remove(fromPosition);
                    String fromDescString = mDescList.remove(fromPosition);
                    String fromString = mListPath.remove(fromPosition);

                    mImageDataList.add(toPosition, fromData);
                    mLowQualityList.add(toPosition, fromLowString);
                    mHighQualityList.add(toPosition, fromHighString);
                    mVideoList.add(toPosition, fromVideoString);
                    mDescList.add(toPosition, fromDescString);
                    mListPath.add(toPosition, fromString);
                    mAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                // Returns true even when a placeholder move was ignored.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                //滑动事件(这里我们禁止了)
            }

            /**
             * 重写拖拽不可用
             * @return
             */
            @Override
            public boolean isLongPressDragEnabled() {
                // A drag starts only from helper.startDrag in the long-click callback, which
                // filters out the placeholder.
                return false;
            }
        });
        helper.attachToRecyclerView(mRvStudentImages);
        // Stops the parent from intercepting touches, so grid drags are not taken over by the
        // parent.
        mRvStudentImages.getParent().requestDisallowInterceptTouchEvent(true);

        mRvStudentImages.setAdapter(mAdapter);
        mType = getIntent().getStringExtra("arg_stu_edit");
        mRbiid = getIntent().getStringExtra("rbiid");
        mOrgid = getIntent().getStringExtra("orgid");
        hud = KProgressHUD.create(this);
        //输入长度
        etUsername.addTextChangedListener(new MaxEditTextWatcher(0, 12, this, etUsername));
        // Length limits from MaxEditTextWatcher: 0 and 12 for the name above, 0 and 2000 for the
        // introduction.
        etSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etSelfDetail));
        String studentBean = getIntent().getStringExtra("arg_student");
        // A null or absent extra gives a null bean here, which selects the create branch of
        // setBeans.
        studentListBean = new Gson().fromJson(studentBean, StudentListBean.ListBean.class);
        setBeans();
        // Submit: copies every field into studentListBean, then calls the presenter with the
        // submit mode and the path list.
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                studentListBean.name = etUsername.getText().toString();
                studentListBean.introduction = etSelfDetail.getText().toString();
                // An empty age field clears the birthday rather than computing one.
                if (TextUtils.isEmpty(tvAgeInfo.getText().toString())) {
                    studentListBean.birthday = "";
                } else {
                    // The age becomes a birth year with a fixed 07-01 day. For age 8 the birthday
                    // is (current year − 8)-07-01, and setBeans reads back only its first four
                    // characters.
                    int birthOfYear = Integer.valueOf(TimeUtil.getCurrentYear())
                            - Integer.valueOf(tvAgeInfo.getText().toString());
                    studentListBean.birthday = birthOfYear + "-" + "07" + "-" + "01";
                }
                studentListBean.duration = tvTeachLongInfo.getText().toString();
                studentListBean.orgid = mOrgid;
                // The record now refers to these same list objects, so later grid edits also show
                // up in it.
                studentListBean.highList = mHighQualityList;
                studentListBean.lowList = mLowQualityList;
                // Captions and videos are sent as JSON string arrays, or as the no_desc_tex
                // resource string when the grid is empty.
                studentListBean.picviddesc = getDescbibe();
                studentListBean.video = getVideoList();
                mPresenter.requesttNowWith(studentListBean, mType, mListPath);
            }
        });
        // Removes the tapped item from all six lists at the same position.
        mAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData data, int position) {
                // Keeps nowCount in step with the removal so the nine-item cap frees a slot.
                nowCount = nowCount - 1;
                mImageDataList.remove(position);
                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mListPath.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);
                // With nine items no placeholder is shown, so a delete that leaves eight adds the
                // placeholder back. With fewer items the placeholder is already present.
                if (mHighQualityList.size() == 8) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData data, int position) {
                // The placeholder opens the picture/video chooser; a real item opens the browser
                // at its position, with all URLs, captions and videos.
                if (data.isDefaulr) {
                    showDialog();
                } else {
                    Intent intent = new Intent(StudentMienDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    // These casts hold because the fields are created as ArrayList.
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
                Intent intent = new Intent(StudentMienDetailActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.picdes);
                // Remembered so the result for request code 1 can update the right entry.
                currentDescPosition = position;
                startActivityForResult(intent, 1);
            }
        });
        mAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData data, int position, AddClassImageViewHolder holder) {
                // The placeholder cannot be dragged.
                if (!data.isDefaulr) {
                    helper.startDrag(holder);
                }
            }
        });
    }

    /**
     * Turns mDescList into a JSON string array, with null or empty entries written as "". For
     * example, ["a", null] becomes ["a",""].
     */
    private String getDescbibe() {
        String[] desc = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String mdesc = mDescList.get(i);
            if (!TextUtils.isEmpty(mdesc)) {
                desc[i] = mdesc;
            } else {
                desc[i] = "";
            }
        }
        // An empty list returns the no_desc_tex resource string instead of "[]".
        if (mDescList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        } else {
            return new Gson().toJson(desc);
        }
    }

    /**
     * Same conversion as getDescbibe, but for mVideoList; picture entries become "".
     */
    private String getVideoList() {
        String[] video = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String vi = mVideoList.get(i);
            if (!TextUtils.isEmpty(vi)) {
                video[i] = vi;
            } else {
                video[i] = "";
            }
        }
        // An empty list also returns the no_desc_tex resource string.
        if (mVideoList.size() == 0) {
            return getResources().getString(R.string.no_desc_tex);
        } else {
            return new Gson().toJson(video);
        }
    }

    /**
     * Opens the large-image view of the current head image with a 1:1 ratio; its result returns as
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
     * Reads the company flag and builds the age picker, using nowAge as left by setBeans.
     */
    private void initData() {
        isCompany = getIntent().getBooleanExtra("arg_iscompany", false);
        // Passes 100 and a start value of 7 when no age is set, or nowAge otherwise.
        agePicker = DataPickerDialog.showAgewithZeroCallBack(StudentMienDetailActivity.this, 100,
                nowAge == 0 ? 7 : nowAge, new DataPickerDialog.agePickerZeroCallBack() {
                    @Override
                    public void agePickerClick(String selectDate11) {
                        // Picking "0" clears the age. Any other pick stores the value minus one,
                        // so picking "8" gives nowAge 7, the same offset setBeans uses.
                        if (TextUtils.equals(selectDate11, "0")) {
                            nowAge = 0;
                            tvAgeInfo.setText("");
                        } else {
                            nowAge = Integer.valueOf(selectDate11) - 1;
                            tvAgeInfo.setText(String.valueOf(selectDate11));
                        }
                    }
                });

        // Employee variant: only the labels and hints change; the data handling is the same.
        if(isCompany){
            topOrgBar.setTitle("员工详情");
            tvNameTop.setText("员       工");
            tvPhotoHint.setText("员工图片");
            etUsername.setHint("请输入姓名、昵称，员工群体请输入代称");
            tvTeachLongTop.setText("在职时长");
            tvTeachLongInfo.setHint("在本企业在职时长");
        }
    }

    /**
     * Fills the form and the media lists from studentListBean, or prepares a blank record when it
     * is null.
     */
    private void setBeans() {
        // Create mode: delete and bottom views are hidden, and the grid shows only the
        // placeholder.
        if (studentListBean == null) {
            studentListBean = new StudentListBean.ListBean();
            tvDelete.setVisibility(View.GONE);
            // mRbiid must be a numeric string here; Integer.valueOf throws NumberFormatException
            // on a missing or non-numeric value.
            studentListBean.rbiid = Integer.valueOf(mRbiid);
            studentListBean.orgid = mOrgid;
            llBottom.setVisibility(View.GONE);
            nowAge = 0;
            nowMonth = 0;
            nowMonth = 0;
            mImageDataList.add(new AddClassImageData("", "", true));
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
            return;
        }
        llBottom.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.VISIBLE);
        // The logo view loads logosurl, while logourl is kept as the head image path for the
        // viewer.
        Glide.with(this).load(studentListBean.logosurl).error(R.mipmap.head_default_grey2).into(imgStudentLogo);
        mImagePath = studentListBean.logourl;
        etUsername.setText(studentListBean.name);
        etSelfDetail.setText(studentListBean.introduction);
        int year = 0;
        int month = 0;
        // A null duration becomes "" so the contains and substring calls below can run.
        if (studentListBean.duration == null) {
            studentListBean.duration = "";
        }
        String s = studentListBean.duration;
        // 已含“年”且不含“天”的时长保持原样，否则按月数换算成“x年x月”
        if (!s.contains("年") || s.contains("天")) {
            // Only the number before the month character is read: "14月" gives month 14, year 1 and
            // month 2, stored as "1年2月". A duration with no month character, such as "3天", becomes
            // "".
            if (s.contains("月")) {
                int index = s.indexOf("月");
                month = Integer.valueOf(s.substring(0, index));
                year = month / 12;
                if (year > 0) {
                    month = month % 12;
                }
            }
            String date = "";
            // Drops the zero parts: year 2 and month 0 give "2年", year 0 and month 5 give "5月".
            if (year == 0 && month == 0) {
                date = "";
            } else if (year != 0 && month == 0) {
                date = year + "年";
            } else if (year == 0 && month != 0) {
                date = month + "月";
            } else {
                date = year + "年" + month + "月";
            }
            studentListBean.duration = date;
        }

        tvTeachLongInfo.setText(studentListBean.duration);
        // Age is derived from the first four characters of birthday, the year.
        if (TextUtils.isEmpty(studentListBean.birthday)) {
            nowAge = 0;
            tvAgeInfo.setText("");
        } else {
            tvAgeInfo.setText("" + (Integer.valueOf(TimeUtil.getCurrentYear()) - Integer
                    .valueOf(studentListBean.birthday.substring(0, 4))));
            // Stored minus one to match the picker's offset; for example, age 8 gives nowAge 7.
            nowAge = (Integer.valueOf(TimeUtil.getCurrentYear()) - Integer
                    .valueOf(studentListBean.birthday.substring(0, 4))) - 1;
        }

        // Splits the duration for the dialog: "1年2月" gives nowMonth 1 and nowDay 2, "3年" gives 3
        // and 0, and "4月" gives 0 and 4.
        if (TextUtils.isEmpty(studentListBean.duration)) {
            nowMonth = 0;
            nowDay = 0;
        } else {
            String workLong = studentListBean.duration;
            if (workLong.contains("年") && workLong.contains("月")) {
                String s1 = workLong.substring(0, workLong.indexOf("年"));
                String s2 = workLong.substring(workLong.indexOf("年") + 1,
                        workLong.indexOf("月"));
                nowMonth = Integer.valueOf(s1);
                nowDay = Integer.valueOf(s2);
            } else if (workLong.contains("年") && !workLong.contains("月")) {
                String s1 = workLong.substring(0, workLong.indexOf("年"));
                nowMonth = Integer.valueOf(s1);
                nowDay = 0;
            } else if (!workLong.contains("年") && workLong.contains("月")) {
                String s2 = workLong.substring(0, workLong.indexOf("月"));
                nowMonth = 0;
                nowDay = Integer.valueOf(s2);
            } else {
                nowMonth = 0;
                nowDay = 0;
            }
        }
        mImagePath = studentListBean.logourl;

        // Media exist only when picsurl is non-empty.
        if (!TextUtils.isEmpty(studentListBean.picsurl)) {
            int i = 0;
            // picurl feeds the high-quality list and picsurl the low-quality list. picsurl needs
            // at least as many comma-separated entries as picurl, or split1[i] is out of bounds.
            String[] split = studentListBean.picurl.split(",");
            String[] split1 = studentListBean.picsurl.split(",");
            // Each entry in picurl counts toward the nine-item cap.
            nowCount = split.length;
            String videoLists = studentListBean.video;
            String mean = studentListBean.picviddesc;
            String[] descs = null;
            // Only bracketed strings are parsed as JSON arrays; malformed JSON is swallowed and
            // leaves the array null.
            if (!TextUtils.isEmpty(mean)&&mean.startsWith("[")&&mean.endsWith("]")) {
                try{
                    descs = new Gson().fromJson(mean, String[].class);
                }catch (JsonSyntaxException e){

                }
            }
            String[] videos = null;
            if(!TextUtils.isEmpty(videoLists)&&videoLists.startsWith("[")&&videoLists.endsWith("]")){
                try{
                    videos = new Gson().fromJson(videoLists, String[].class);
                }catch (JsonSyntaxException e){

                }
            }
            // Resizes both arrays to the picture count, padding with null. Three pictures with
            // videos ["v"] give ["v", null, null]; longer arrays are truncated.
            if(videos==null){
                videos = new String[split.length];
            }else if(videos.length !=split.length){
                videos = Arrays.copyOf(videos,split.length);
            }
            if(descs==null){
                descs = new String[split.length];
            }else if(descs.length != split.length){
                descs = Arrays.copyOf(descs,split.length);
            }
            // Fills all six lists in the same order, so a grid index maps to the same item in
            // each.
            for (String aSplit : split) {
                AddClassImageData addClassImageData = new AddClassImageData(aSplit, split1[i], false,videos[i],descs[i]);
                mImageDataList.add(addClassImageData);
                mHighQualityList.add(aSplit);
                mLowQualityList.add(split1[i]);
                mListPath.add(aSplit);
                mVideoList.add(videos[i]);
                mDescList.add(descs[i]);
                i++;
            }
            // Adds the placeholder only while fewer than nine items exist.
            if (split.length < 9) {
                AddClassImageData addClassImageData = new AddClassImageData("", "", true);
                mImageDataList.add(addClassImageData);
            }
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            // No media: the count is zero and the grid shows only the placeholder.
            nowCount = 0;
            AddClassImageData addClassImageData = new AddClassImageData("", "", true);
            mImageDataList.add(addClassImageData);
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the picker built in initData; nothing happens if it was never built.
     */
    private void showAgeDialog() {
        if (agePicker == null) {
            return;
        }
        agePicker.show();

    }

    /**
     * Chooser for adding media. Row 0 picks pictures under REQ_CHOOSE_PICURL, and row 1 picks one
     * video under request code 100.
     */
    private void showDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // Both rows refuse once nine items are counted; the dialog stays open
                        // after the toast.
                        if (nowCount >= 9) {
                            ToastUtil.toastCenter(StudentMienDetailActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // Limits the pick to the free slots; with nowCount 6, at most 3 pictures
                        // can be chosen.
                        MatissePhotoHelper.selectPhoto(StudentMienDetailActivity.this, 9 - nowCount, REQ_CHOOSE_PICURL, MimeType.ofImage());
                        dialog.dismiss();
                        break;
                    case 1:
                        if (nowCount >= 9) {
                            ToastUtil.toastCenter(StudentMienDetailActivity.this, "你最多只能选择9个图片或者视频");
                            return;
                        }
                        // Asks for a single video, so one currentImgPath is enough for the upload
                        // that follows.
                        MatissePhotoHelper.selectVideo(StudentMienDetailActivity.this, 1, MimeType.ofVideo(), 100);
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Used only while no head image exists; asks for one image and passes no request code.
     */
    private void showPickImage() {
        MatissePhotoHelper.selectPhoto(StudentMienDetailActivity.this, 1, MimeType.ofImage());
    }


    private static final int MAX_COUNT = 9;

    public static final int REQ_VIDEO_URLS = 21;
    /**
     * Result of the large-image viewer; it may return a replaced head image.
     */
    private static final int REQ_TOTUER_IMAGE = 110;
    /**
     * Result of the multi-picture pick started from showDialog.
     */
    private static final int REQ_CHOOSE_PICURL = 120;

    /**
     * Taps on the logo, age row, duration row and delete button.
     */
    @OnClick({R.id.img_student_logo, R.id.rel_userAge, R.id.rel_teach_long, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_student_logo:
                // Without a head image, tapping the logo picks one; with one, it opens the viewer.
                if (TextUtils.isEmpty(mImagePath)) {
                    showPickImage();
                } else {
                    gotoCheckImageBigActivity();
                }
                break;
            case R.id.rel_userAge:
                showAgeDialog();
                break;
            case R.id.rel_teach_long:
                // The dialog opens at nowMonth (years) and nowDay (months) and reports the pair
                // back.
                DialogUtil.showcreateNinityMonths(this, nowMonth, nowDay,
                        new DialogUtil.MonthAndDayCallBack() {
                            @Override
                            public void getMonthAndDay(int month, int day) {
                                // Formats the pair: (0,3) gives "3月", (2,0) gives "2年", (2,3)
                                // gives "2年3月", and (0,0) clears the field.
                                if (month == 0 && day != 0) {
                                    nowMonth = 0;
                                    nowDay = day;
                                    tvTeachLongInfo.setText((day) + "月");
                                } else if (month != 0 && day == 0) {
                                    nowMonth = month;
                                    nowDay = 0;
                                    tvTeachLongInfo.setText((month) + "年");
                                } else if (month != 0 && day != 0) {
                                    nowMonth = month;
                                    nowDay = day;
                                    tvTeachLongInfo.setText((month) + "年" + (day) + "月");
                                } else {
                                    nowDay = 0;
                                    nowMonth = 0;
                                    tvTeachLongInfo.setText("");
                                }
                            }
                        });
                break;
            case R.id.tv_delete:
                // Deletes by the record's sid only after confirmation.
                new IOSStyleDialog(this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.deleteStudent(studentListBean.sid, mOrgid);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showHud(String hin) {
        // Shows the HUD first, then sets the given label.
        hud.show();
        hud.setLabel(hin);
    }

    @Override
    public boolean isViewFinished() {
        // Always reports the view as still running.
        return false;
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void compressFile() {
        // compressFile and compressSuccess both reset the label to 0% upload progress.
        hud.setLabel("正在上传:" + 0 + "%");
    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:" + 0 + "%");
    }

    @Override
    public void finishActivity() {
        // RESULT_OK lets the caller know the record changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        // Hides the keyboard before every close, including ones from finishActivity.
        KeyBoardUtils.hideInputForce(this);
        super.finish();
    }

    @Override
    public void setPresenter(StudentMienDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onProcess(float v) {
        // Compression progress, truncated to an integer percent.
        hud.setLabel("压缩进度:" + (int) v + "%");
    }

    @Override
    public void onUploadProcess(final float v) {
        // Truncates the progress, so 42.9 shows as 42. The label is updated on the UI thread,
        // whatever thread reports the progress.
        final int progress = (int) v;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + progress + "%");
            }
        });
    }

    Uri cameraUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23: every picked path is checked, and any zero-length file stops the whole
        // loop. Each valid path is sent to cropping.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int index = 0; index < Matisse.obtainResult(data).size(); index++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, index);
                long path0Length = new File(path).length();
                if (path0Length == 0) {
                    ToastUtil.toastCenter(this, "所选图片中包含非法图片，请重新选择");
                    return;
                }
                startCorp(path);
            }


        } else if (requestCode == 19 && resultCode == RESULT_OK) {
            // Request code 19 uses cameraUri's path as the head image preview and as
            // highImagePath.
            mHeadImageLowPath = cameraUri.getPath();
            studentListBean.highImagePath = mHeadImageLowPath;
            Glide.with(this).load(cameraUri.getPath()).into(imgStudentLogo);
        } else if (requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK) {
            // A zero-length file stops the loop with break, so the pictures already added before
            // it are kept.
            int index=0;
            int size = Matisse.obtainResult(data).size();
            while (index < size){
                String path = MatissePhotoHelper.handleReturnImagePath(data, index);
                long path0Length = new File(path).length();
                if (path0Length == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    break;
                }
                nowCount = nowCount + 1;
                // New picks use the same local path for the high, low and submit lists, with an
                // empty video and caption.
                mHighQualityList.add(path);
                mLowQualityList.add(path);
                mListPath.add(path);
                mVideoList.add("");
                mDescList.add("");
                index++;
            }
            // Rebuilds the adapter list from the aligned lists instead of patching it.
            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                AddClassImageData addClassImageData = new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i),
                        false, mVideoList.get(i), mDescList.get(i));
                mImageDataList.add(addClassImageData);
            }
            // Eight or fewer items get a trailing placeholder; nine get none.
            if (mImageDataList.size() <= 8) {
                mImageDataList.add(new AddClassImageData("", "", true));
            }
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();

        } else if (requestCode == REQ_TOTUER_IMAGE && resultCode == RESULT_OK) {
            // The viewer may return without data, and the head image then stays unchanged.
            if (data == null) {
                return;
            }
            mImagePath = data.getStringExtra("org_imagepath");
            // Skips both Glide caches so a changed file at the same path is reloaded.
            Glide.with(this).load(mImagePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgStudentLogo);
            mHeadImageLowPath = mImagePath;
            studentListBean.highImagePath = mImagePath;
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request code 100, video: each file is checked, its first frame is taken as the
            // cover, and the presenter uploads it.
            int index=0;
            int size = Matisse.obtainPathResult(data,this).size();
            while (index < size){
                String path0Length = MatissePhotoHelper.handleReturnImagePath(data, index);
                if (new File(path0Length).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    // The cover path waits in currentImgPath until uploadSuccess appends it; a
                    // failed frame grab aborts with a toast.
                    currentImgPath = CommonUtil.getFirstFrame(path0Length);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(StudentMienDetailActivity.this, "视频封面不正确。");
                    return;
                }
                // The HUD stays up until uploadSuccess dismisses it.
                mPresenter.uploadVideo(path0Length, mOrgid);
                hud.show();
                index++;
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Caption result: an empty result leaves the item as it was.
            if (data == null) {
                return;
            }
            String desc = data.getStringExtra("arg_desc");
            // Updates both the caption list and the item at the remembered index, so the other
            // lists keep their entries.
            mDescList.set(currentDescPosition, desc);
            mImageDataList.set(currentDescPosition, new AddClassImageData(mHighQualityList.get(currentDescPosition), mLowQualityList.get(currentDescPosition),
                    false, mVideoList.get(currentDescPosition), mDescList.get(currentDescPosition)));
            mAdapter.setListData(mImageDataList);
            // Only the edited tile is redrawn.
            mAdapter.notifyItemChanged(currentDescPosition);
        } else if (requestCode == 21) {
            // Request code 21 is handled without checking the result code: the returned "video"
            // and "image" extras are appended as one item with an empty caption, and the grid is
            // rebuilt.
            mVideoList.add(data.getStringExtra("video"));
            mHighQualityList.add(data.getStringExtra("image"));
            mLowQualityList.add(data.getStringExtra("image"));
            mListPath.add(data.getStringExtra("image"));
            mDescList.add("");
            mImageDataList.clear();
            for (int i = 0; i < mHighQualityList.size(); i++) {
                AddClassImageData addClassImageData = new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i),
                        false, mVideoList.get(i), mDescList.get(i));
                mImageDataList.add(addClassImageData);
            }
            if (mImageDataList.size() <= 8) {
                mImageDataList.add(new AddClassImageData("", "", true));
            }
            mAdapter.setListData(mImageDataList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == RequestCode.CROP_VIEW_CODE && resultCode == RESULT_OK) {
            // The crop result becomes the new head image through handleCorp.
            handleCorp(data);
        }
    }

    @Override
    public void uploadSuccess(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread. Appends the uploaded video URL with its cover path in
                // every list, then rebuilds the grid.
                mVideoList.add(url);
                mLowQualityList.add(currentImgPath);
                mHighQualityList.add(currentImgPath);
                mListPath.add(currentImgPath);
                mDescList.add("");
                mImageDataList.clear();
                for (int i = 0; i < mHighQualityList.size(); i++) {
                    AddClassImageData addClassImageData = new AddClassImageData(mHighQualityList.get(i), mLowQualityList.get(i),
                            false, mVideoList.get(i), mDescList.get(i));
                    mImageDataList.add(addClassImageData);
                }
                if (mImageDataList.size() <= 8) {
                    mImageDataList.add(new AddClassImageData("", "", true));
                }
                mAdapter.setListData(mImageDataList);
                mAdapter.notifyDataSetChanged();
                hud.dismiss();
                // Resets the HUD label for its next use.
                hud.setLabel("正在加载");
                // The uploaded video counts toward the nine-item cap.
                nowCount = nowCount + 1;
            }
        });

    }

    @OnClick(R.id.ll_selfDetail)
    public void onViewClicked() {
        // Tapping anywhere in the introduction box focuses the field and asks for the keyboard.
        etSelfDetail.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .showSoftInput(etSelfDetail,
                        InputMethodManager.SHOW_IMPLICIT);

        // An empty field gets the cursor at 0; otherwise the cursor goes to the end.
        if (TextUtils.isEmpty(etSelfDetail.getText().toString())) {
            etSelfDetail.setSelection(0);
        } else {
            etSelfDetail.setSelection(etSelfDetail.getText().length());
        }
    }

    /**
     * 裁剪图片
     *
     * @param path
     */
    public void startCorp(String path) {
        // Starts a square crop of the picked image; the result returns under
        // RequestCode.CROP_VIEW_CODE.
        Intent intent = new Intent(this, CropViewActivity.class);
        CropOption option = new CropOption();
        option.setSourceUri(path);
        // 1:1 aspect ratio with a 500×500 output.
        option.setAspectX(1);
        option.setAspectY(1);
        option.setOutputWidth(500);
        option.setOutputHeight(500);
        intent.putExtra("crop_option", option);
        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
    }

    public void handleCorp(Intent data) {
        // The cropped file path comes back in "arg_crop_view_uri".
        String outOrg_imagePath = data.getStringExtra("arg_crop_view_uri");
        Glide.with(this).load(outOrg_imagePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(imgStudentLogo);
        // All three head-image fields point at the cropped file, so the logo tap then opens the
        // viewer instead of the picker.
        mHeadImageLowPath = outOrg_imagePath;
        studentListBean.highImagePath = outOrg_imagePath;
        mImagePath = outOrg_imagePath;
    }
}

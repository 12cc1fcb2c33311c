/*
 * Lets a user compose and send a record with text, a picked date, and up to 20 images or videos,
 * addressed to a student, class, course arrangement, teacher or group of students. The type in the
 * COMMENT_TYPE extra decides which intent extras `initView` reads and which selector rows it
 * shows. `mPicVideoDataList` holds the media items and always ends with a placeholder tile.
 * `imageFiles` and `videoFiles` are kept index-aligned with the real items, so every add, move,
 * delete and clear changes all three lists together. Sending first uploads any local image paths
 * through the class-image presenter, then commits. Picked videos are uploaded through the
 * multiple-input presenter before they join the grid.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.Manifest;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history.CommentRecordHistoryActivity;
import com.brarerio.android.vgbox.fragment.growthrecord.select_course_and_class.SelectClassAndCourseActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.class_image.ClassImageSelectClassActivity;
import com.brarerio.android.vgbox.presentation.class_image.StudentBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageSelectStuActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageSelectStuByCourseArrangeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.CreateClassImageContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.CreateClassImagePresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateCommentRecordActivity extends EditTextActivity implements CreateClassImageContract.CreateClassImageView, MultipleInputContract.View {

    /**
     * Intent extra keys. The caller passes the record type, the student's enrolment status, a
     * serialized `StudentBean` and an optional page title under these keys.
     */
    public static final String COMMENT_TYPE = "comment_type";
    public static final String STUDENT_STATUS = "student_status";
    public static final String STU_BEAN = "stu_bean";
    public static final String PAGE_TITLE = "page_title";

    /**
     * The currently selected date as year, month and day. It is seeded with today's date and
     * replaced by each choice made in the date picker.
     */
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    /**
     * Upper bound for the date picker. `initTimeData` sets it to today's date.
     */
    private int mMaxYear;
    private int mMaxMon;
    private int mMaxDay;
    /**
     * Lower bound for the date picker. `initTimeData` sets it to January 1 of the year three years
     * before the current one.
     */
    private int mMinYear;
    private int mMinMon;
    private int mMinDay;
    /**
     * Today's date and the time of day, both captured once in `initTimeData`. The time part is
     * appended to every date returned by `getDayTime`.
     */
    private String mCurYMD;
    private String mCurHM;
    /**
     * Image URL lists returned by the upload or taken from an imported history record. The
     * `mPicSUrls` variant is also used to decide whether importing a history record needs a
     * replace confirmation.
     */
    private String mPicUrls;
    private String mPicSUrls;
    private String mVideoUrls;
    /**
     * Comma-separated ids of the students the record is sent to. The send-target row shows how
     * many ids it holds.
     */
    private String mStudentIdS;

    /**
     * Target student and class. They start from intent extras and change with the class, course
     * and student pickers. For type "04", `mStudentId` being empty blocks sending.
     */
    private String mStudentId;
    private String mClassId;
    private String mTeacherId;
    private String mOrgId;
    @BindView(R.id.tv_moudle_or_history)
    TextView mTvMoudleOrHistory;
    /**
     * Drives manual drag reordering of grid tiles. `onLongClick` starts the drag.
     */
    private ItemTouchHelper helper;
    /**
     * Adapter position of the tile whose description is being edited. Together with
     * `curSelection`, it lets the request-code-1 result write the text back to the right item.
     */
    private int currentPos;
    private PicVideoAdapter adapter;
    private MultipleInputContract.Presenter mUploadVideoPresenter;
    /**
     * First-frame image of the most recently picked video. `uploadSuccess` uses it as the cover
     * image of the video item it adds.
     */
    private String currentImgPath;
    private PicVideoData curSelection;
    private KProgressHUD mHud;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_top_bar_right)
    TextView tvCommit;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    @BindView(R.id.img_arrow)
    ImageView mIvClassArrow;
    @BindView(R.id.img_arrow_teacher)
    ImageView mIvClassArrowTeacher;
    @BindView(R.id.tv_select_time_ymd)
    TextView mTvYMDTime;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_send_target)
    TextView mTvSendTarget;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.rl_teacher)
    RelativeLayout mRlTeacher;
    @BindView(R.id.rl_select_send_target)
    RelativeLayout mRlSelectSendTarget;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    @BindView(R.id.tv_teacher_hint)
    TextView mTvTeacherHint;

    /**
     * Record type from the intent: "01", "03", "04" and "05" each take their own branch in
     * `initView`, and any other value falls to the generic branch. `initView` overwrites this
     * field with the intent value, which may be null.
     */
    private String mCommentType = "00";

    private CreateClassImageContract.CreateClassImagePresenter mPresenter;

    /**
     * Enrolment status of the target student in the selected class. The value "01" stops the send
     * with a toast.
     */
    private String mStudentStatus = "00";

    /**
     * 布局类型 0 选择课程和班级
     * 1 选择课程
     */
    public static final int TYPE_COURSE_AND_CLASS = 0;
    /**
     * Values of the "arg_common_flag" extra. For type "04", they choose whether the class row asks
     * for a class, a course, both, or is hidden.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_CLASS = 2;
    public static final int TYPE_NONE = 3;
    private int mShowFlg;

    /**
     * Class list of the target student. `ClassImageSelectClassActivity` uses it when the user
     * switches class for types "01" and "03".
     */
    private StudentBean studentBean;
    private String className;
    private String mOneForOne;
    private String mSystid;

    /**
     * Course and class choices returned by `SelectClassAndCourseActivity`. They are passed back to
     * that picker so it can show the current selection.
     */
    private HashMap<String, String> mSelectCourseAndClassIds;
    private String mPageTitle;
    private String mCtId;

    /**
     * Media tiles shown in the grid, with one placeholder item (isDefault) kept as the last
     * element. Position i here matches position i in `imageFiles` and `videoFiles` for every real
     * item.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();


    /**
     * Builds `studentBean` from three comma-joined strings and pairs them by index. For example,
     * claid "c1,c2", stid "s1" and claname "A,B" give one class entry (c1, A, s1), because only
     * indexes present in all three lists are kept. If any argument is null, the bean keeps only
     * org id and student id and has no class list.
     */
    private void handleStuBean(String claid, String stid, String claname) {
        studentBean = new StudentBean();
        studentBean.setOrgid(mOrgId);
        studentBean.setStid(stid);
        if (claid == null || stid == null || claname == null) {
            return;
        }
        String[] stids = stid.split(",");
        String[] claids = claid.split(",");
        String[] clanames = claname.split(",");
        List<StudentBean.ClaidBean> claidBeanList = new ArrayList<>();
        for (int i = 0; i < claids.length; i++) {
            if (claids.length > i && stids.length > i && clanames.length > i) {
                StudentBean.ClaidBean claidBean = new StudentBean.ClaidBean();
                claidBean.setClaid(claids[i]);
                claidBean.setClaname(clanames[i]);
                claidBean.setStid(stids[i]);
                claidBeanList.add(claidBean);
            }
        }
        studentBean.setClaid(claidBeanList);
    }


    @Override
    public String getLinkUrl() {
        return "剪切板中未检测到有效链接";
    }

    @Override
    public String getShareTitle() {
        return "";
    }

    @Override
    public void onUploadDone() {

    }

    /**
     * Inserts before the trailing placeholder, so the placeholder must already be in the list.
     * Otherwise `size() - 1` is -1 and `ArrayList.add` throws. The item's image and video paths
     * are appended to the parallel lists at the same index as the new item.
     */
    public void addItem(PicVideoData o) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, o);
        imageFiles.add(o.imgPath);
        videoFiles.add(o.videoPath);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the progress HUD and picks one of two paths. If any tile still has a local image path,
     * images are uploaded first and `uploadImageSuccess` then commits. Otherwise the record is
     * committed at once with the URLs already held.
     */
    public void commit() {
        showLoading(true);
        if (getUploadCount() > 0) {
            mHud.setLabel("正在上传...");
            mPresenter.uploadImage();
        } else {
            mHud.setLabel("正在提交...");
            mPresenter.commit(mCommentType);
        }
    }


    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Marks the result OK for the caller and closes the screen after a successful send.
     */
    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(this, "发送成功");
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
    public String getClassId() {
        return StringUtils.handleString(mClassId);
    }

    @Override
    public String getContent() {

        // Trimmed text. Both the 10000-character limit and the empty-content check use this
        // trimmed value.
        return etInput.getText().toString().trim();
    }

    @Override
    public String getCtId() {
        return mCtId;
    }

    @Override
    public String getDayTime() {
        // Turns the date label back into yyyy-MM-dd and appends the time captured at startup,
        // giving "yyyy-MM-dd HH:mm:ss". Only the day part changes when the user picks a date.
        String time = TimeUtil.getDateWithDifferentPattern("yyyy年MM月dd日", "yyyy-MM-dd", mTvYMDTime.getText().toString());
        return time + " " + mCurHM;
    }

    @Override
    public String getDescribes() {
        // Returns one description per real tile and excludes the trailing placeholder. Missing
        // descriptions become "" and line breaks are removed, so two tiles with "a\nb" and null
        // give the JSON ["ab",""]. With only the placeholder present, the result is "".
        if (mPicVideoDataList.size() > 1) {
            String[] descrips = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    descrips[i] = description;
                } else {
                    descrips[i] = "";
                }
            }
            for (int i = 0; i < descrips.length; i++) {
                descrips[i] = descrips[i].replace("\n", "");
            }
            return new Gson().toJson(descrips);
        } else {
            return "";
        }
    }


    @Override
    public String getOrgId() {
        return mOrgId;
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
    public String getStudentId() {
        return StringUtils.handleString(mStudentId);
    }


    @Override
    public String getStudentIdS() {

        return StringUtils.handleString(mStudentIdS);
    }

    @Override
    public String getTId() {
        return mTeacherId;
    }

    @Override
    public List<String> getToUploadImageList() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            // A tile counts as still to upload when it is not the placeholder and its image path
            // is non-empty and does not start with "http". Remote images from a history import or
            // the intent are skipped. Local first-frame covers of uploaded videos are included.
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                paths.add(mPicVideoDataList.get(i).imgPath);
            }
        }
        return paths;
    }

    @Override
    public String getVideoUrls() {
        if (videoFiles != null) {
            // Serializes the whole `videoFiles` list as a JSON string array, one entry per tile in
            // grid order.
            mVideoUrls = new Gson().toJson(videoFiles.toArray(new String[]{}));
        } else {
            mVideoUrls = "";
        }
        return mVideoUrls;
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    private int getUploadCount() {
        int count = 0;
        for (int i = 0; i < mPicVideoDataList.size(); i++) {
            if (mPicVideoDataList.get(i) != null && !mPicVideoDataList.get(i).isDefault && !StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath) && !mPicVideoDataList.get(i).imgPath.startsWith("http")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Must run after ButterKnife binding, because it touches bound views. It also creates the
     * adapter through `initRecycler`, which `initImgInfo` later needs for `addItem`.
     */
    protected void initData() {
        mHud = HUDUtils.create(this);
        // The HUD cannot be cancelled, so the user cannot dismiss it while an upload or commit is
        // in progress.
        mHud.setCancellable(false);
        initRecycler();
        // Stops the scrolling parent from taking the touch stream while the text box is touched,
        // so the box can scroll its own long text. Returning false leaves normal `EditText`
        // handling in place.
        etInput.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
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
                // Counts the trimmed text. Up to 10000 it shows "len/10000". Above that it shows
                // how far over the limit the text is; for example, 10005 characters show an excess
                // of 5.
                int len = etInput.getText().toString().trim().length();
                if (len > 10000) {
                    tvNum.setText("超过" + (len - 10000) + "个字");
                } else {
                    tvNum.setText(String.valueOf(len) + "/" + "10000");
                }
                // Refreshes the send button state on every edit, because the content length is one
                // of its conditions.
                judgeCanCommit();
            }

        });
        initTimeData();
        // Starts with an empty selection, so the first call to `SelectClassAndCourseActivity`
        // opens with nothing checked.
        mSelectCourseAndClassIds = new HashMap<>();
    }

    private void initTimeData() {
        // Date and time come from the device clock at screen creation. The date string is split on
        // "-" into integer year, month and day.
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHM = TimeUtil.getDateWithFormater("HH:mm:ss");
        String[] YMDs = mCurYMD.split("-");
        mCurYear = Integer.parseInt(YMDs[0]);
        mCurMon = Integer.parseInt(YMDs[1]);
        mCurDay = Integer.parseInt(YMDs[2]);


        String[] maxYmds = mCurYMD.split("#");
        if (maxYmds != null && maxYmds.length == 2) {
            mMaxYear = Integer.parseInt(maxYmds[0].split("-")[0]);
            mMaxMon = Integer.parseInt(maxYmds[0].split("-")[1]);
            mMaxDay = Integer.parseInt(maxYmds[0].split("-")[2]);
        } else {
            mMaxYear = mCurYear;
            mMaxMon = mCurMon;
            mMaxDay = mCurDay;
        }

        // The picker allows dates from January 1 three years back up to today.
        mMinYear = mCurYear - 3;
        mMinMon = 1;
        mMinDay = 1;

        // Writes the initial date label in the same year-month-day pattern that `getDayTime`
        // parses.
        String selectTime = mCurYear + "年" + CommonUtil.handleZero(mCurMon + "") + "月" + CommonUtil
                .handleZero(mCurDay + "") + "日";
        mTvYMDTime.setText(selectTime);
    }

    /**
     * Reads the intent according to the record type, decides which rows and arrows are visible,
     * and sets the title. The class arrow's visibility is later read by the class-row click
     * handler to decide whether switching class is allowed.
     */
    private void initView() {
        tvCommit.setText("发送");
        mCommentType = getIntent().getStringExtra(COMMENT_TYPE);

        // Users for whom `isNormal()` is true do not see the history-template entry. All other
        // users see it, and the current teacher is filled in as the default author.
        if (UserRepository.getInstance().isNormal()) {
            mTvMoudleOrHistory.setVisibility(View.GONE);
        } else {
            mTvMoudleOrHistory.setVisibility(View.VISIBLE);
        }

        if (!UserRepository.getInstance().isNormal()) {
            mTvTeacherName.setText(UserRepository.getInstance().getTeacherInfo().getName());
            mTeacherId = UserRepository.getInstance().getTeacherInfo().getUid();
        }

        // Type "01": the serialized bean must carry at least one class entry, because entry 0
        // provides the initial student, class, class name and status. With fewer than two entries
        // the arrow is hidden, and tapping the row then shows a "no more classes" toast.
        if (TextUtils.equals("01", mCommentType)) {
            studentBean = (StudentBean) getIntent().getSerializableExtra(STU_BEAN);
            mOrgId = studentBean.getOrgid();
            mStudentId = studentBean.getClaid().get(0).getStid();
            mClassId = studentBean.getClaid().get(0).getClaid();
            mTvClassName.setText(studentBean.getClaid().get(0).getClaname());
            mStudentStatus = studentBean.getClaid().get(0).getStstatus();
            if (studentBean.getClaid().size() < 2) {
                mIvClassArrow.setVisibility(View.INVISIBLE);
            } else {
                mIvClassArrow.setVisibility(View.VISIBLE);
            }
            mRlTeacher.setVisibility(View.GONE);
        } else if (TextUtils.equals("03", mCommentType)) {
            mStudentStatus = getIntent().getStringExtra(STUDENT_STATUS);
            mOrgId = getIntent().getStringExtra("org_id");
            mStudentId = getIntent().getStringExtra("student_id");
            mClassId = getIntent().getStringExtra("class_id");
            String claname = getIntent().getStringExtra("class_name");
            handleStuBean(mClassId, mStudentId, claname);
            // The arrow is hidden only when the name is non-empty and has a single entry. A
            // missing name leaves it visible.
            if (!TextUtils.isEmpty(claname) && claname.split(",").length < 2) {
                mIvClassArrow.setVisibility(View.INVISIBLE);
            } else {
                mIvClassArrow.setVisibility(View.VISIBLE);
            }
            if (claname != null && claname.contains(",")) {
                claname = claname.split(",")[0];
            }
            if (mStudentId != null && mStudentId.contains(",")) {
                mStudentId = mStudentId.split(",")[0];
            }
            if (mClassId != null && mClassId.contains(",")) {
                mClassId = mClassId.split(",")[0];
            }
            mTvClassName.setText(claname);
            mRlTeacher.setVisibility(View.GONE);
        } else if (TextUtils.equals("05", mCommentType)) {
            mStudentId = getIntent().getStringExtra("student_id");
            mStudentIdS = getIntent().getStringExtra("arg_stids");
            mClassId = getIntent().getStringExtra("class_id");
            mPageTitle = getIntent().getStringExtra(PAGE_TITLE);
            mCtId = getIntent().getStringExtra("ctid");
            mRlTeacher.setVisibility(View.VISIBLE);
            mTeacherId = getIntent().getStringExtra("teacher_id");
            mTvTeacherName.setText(StringUtils.handleString(getIntent().getStringExtra("teacher_name")));

        } else {
            // Generic branch, which type "04" also uses. It reads the one-for-one flag, a value
            // passed to the course picker, and the layout flag that the "04" switch below uses.
            mStudentId = getIntent().getStringExtra("student_id");
            mStudentIdS = getIntent().getStringExtra("arg_stids");
            mOneForOne = getIntent().getStringExtra("arg_one_for_one");
            mClassId = getIntent().getStringExtra("class_id");
            mOrgId = getIntent().getStringExtra("org_id");
            mPageTitle = getIntent().getStringExtra(PAGE_TITLE);
            mSystid = getIntent().getStringExtra("systid");
            mShowFlg = getIntent().getIntExtra("arg_common_flag", 0);
            mRlTeacher.setVisibility(View.VISIBLE);
        }

        // Users for whom `isOnlyTeacher()` is true see no teacher arrow. The row click still opens
        // the teacher picker.
        mIvClassArrowTeacher.setVisibility(UserRepository.getInstance().isOnlyTeacher() ? View.INVISIBLE : View.VISIBLE);

        // The send-target row appears only for multi-student sends that are not one-for-one. It
        // shows the number of comma-separated ids; for example, "a,b,c" shows 3.
        if (StringUtils.isEmptyString(mStudentIdS) || "01".equals(mOneForOne)) {
            mRlSelectSendTarget.setVisibility(View.GONE);
        } else {
            mRlSelectSendTarget.setVisibility(View.VISIBLE);
            mTvSendTarget.setText(mStudentIdS.split(",").length + "人");
        }

        if (TextUtils.equals("01", mCommentType) || TextUtils.equals("03", mCommentType)) {
            // This brace-less if controls only the class row's visibility. The title below is set
            // for types "01" and "03" in every case.
            if (studentBean != null && studentBean.getClaid() != null)
                mRlClass.setVisibility(View.VISIBLE);
            txtTitle.setText("添加影像·评语");
        } else if (TextUtils.equals("04", mCommentType)) {
            mRlClass.setVisibility(View.VISIBLE);
            // For layouts 0–2 the preset student id is cleared, so sending stays blocked until the
            // class and course picker returns a choice. `TYPE_NONE` hides the row and keeps the
            // intent's student id.
            switch (mShowFlg) {
                case TYPE_COURSE_AND_CLASS:
                    //同时显示课程和班级
                    mStudentId = null;
                    mTvClassHint.setText("选择班级/课程");
                    break;
                case TYPE_COURSE:
                    // 仅显示课程
                    mStudentId = null;
                    mTvClassHint.setText("选择课程");
                    break;
                case TYPE_CLASS:
                    mStudentId = null;
                    mTvClassHint.setText("选择班级");
                    break;

                case TYPE_NONE:
                    mRlClass.setVisibility(View.GONE);
                    break;

                default:

                    break;
            }
            txtTitle.setText("添加影像·评语");
        } else {
            if (!StringUtils.isEmptyString(mPageTitle)) {
                txtTitle.setText(mPageTitle);
            } else {
                txtTitle.setText("发评语/成绩/课堂影像");
            }
        }
        initDialogBeans();
    }

    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    private DialogMultiSelectICON dialog = null;

    private void showAddPicVideoDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {

                    case 0: {
                        if (imageFiles.size() >= 20) {
                            ToastUtil.toastCenter(CreateCommentRecordActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            MatissePhotoHelper.selectPhoto(CreateCommentRecordActivity.this, 20 - imageFiles.size(), MimeType.ofImage());
                            dialog.dismiss();
                        }
                    }
                    break;

                    case 1:
                        if (imageFiles.size() >= 20) {
                            ToastUtil.toastCenter(CreateCommentRecordActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            MatissePhotoHelper.selectVideo(CreateCommentRecordActivity.this, 1, MimeType.ofVideo(),
                                    3);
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

    private void initListener() {


    }


    /**
     * Adds the trailing placeholder first, then any media preset through intent extras. Image URLs
     * are comma-separated; video URLs and descriptions are JSON arrays. Descriptions are parsed
     * only when the text is wrapped in brackets.
     */
    public void initImgInfo() {
        PicVideoData defData = new PicVideoData();
        defData.isDefault = true;
        mPicVideoDataList.add(defData);
        String urls = getIntent().getStringExtra("arg_pic_urls");
        String videoUrls = getIntent().getStringExtra("arg_video_urls");
        if (!TextUtils.isEmpty(urls)) {
            String[] picUrls = urls.split(",");
            String[] videoUrlArray = new Gson().fromJson(videoUrls, String[].class);
            String descriptions = getIntent().getStringExtra("arg_pic_descs");
            String[] descArray = null;
            if (!TextUtils.isEmpty(descriptions) && descriptions.startsWith("[") && descriptions.endsWith("]")) {
                descArray = new Gson().fromJson(descriptions, String[].class);
            }
            // Aligns the video array with the image list. `Arrays.copyOf` trims extra entries or
            // pads with null, so 3 images and 1 video give [v, null, null], and those tiles become
            // plain images.
            if (videoUrlArray == null) {
                videoUrlArray = new String[picUrls.length];
            } else if (videoUrlArray.length != picUrls.length) {
                String[] temp = Arrays.copyOf(videoUrlArray, picUrls.length);
                videoUrlArray = temp;
            }
            if (picUrls.length > 0) {
                for (int i = 0; i < picUrls.length; i++) {
                    String des = null;
                    if (null != descArray && i < descArray.length) {
                        des = descArray[i];
                    }
                    PicVideoData picVideoData = new PicVideoData(videoUrlArray[i], picUrls[i], des, false);
                    addItem(picVideoData);
                }
            }
        }
    }


    /**
     * Sets up a 4-column grid with 4dp side gaps and a cap of 20 items. It attaches the drag
     * helper and the tile listeners to the same adapter that renders `mPicVideoDataList`.
     */
    public void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(manager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(CreateCommentRecordActivity.this, 4);
                outRect.right = SizeUtil.dip2px(CreateCommentRecordActivity.this, 4);
            }
        });
        adapter = new PicVideoAdapter();
        adapter.setMaxCount(20);
        adapter.setShowDescFlag(false);
        adapter.setListData(mPicVideoDataList);
        mRvMutipleImgs.setAdapter(adapter);
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Drags never start automatically. They start only from `onLongClick`, which
                // excludes the placeholder.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int swipeFlags = 0;
                // Tiles can be dragged in all four directions. Swiping is disabled.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Tiles of view type 1 neither move nor accept drops, and the last position (the
                // placeholder) is never a drop target. A move repeats in all three lists so they
                // stay index-aligned. For example, with three tiles plus the placeholder, 0→2
                // moves but 0→3 is ignored. Returning true even when nothing moved leaves the
                // adapter unchanged.
                if (target.getItemViewType() != 1 && viewHolder.getItemViewType() != 1) {
                    if (to != mPicVideoDataList.size() - 1) {
                        PicVideoData data = mPicVideoDataList.remove(from);
                        String imgPath = imageFiles.remove(from);
                        String videoPath = videoFiles.remove(from);
                        mPicVideoDataList.add(to, data);
                        imageFiles.add(to, imgPath);
                        videoFiles.add(to, videoPath);
                        adapter.notifyItemMoved(from, to);
                    }
                }
                return true;
            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);
        initListeners();
    }

    private List<String> imageFiles = new ArrayList<>();
    private List<String> videoFiles = new ArrayList<>();
    private boolean isDragable = true;

    /**
     * Wires the tile callbacks. The add tile opens the picker, a tap opens the browser, a long
     * press starts a drag, the description tap opens the editor, and delete removes the tile from
     * all three lists.
     */
    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // `imageFiles` has one entry per real tile, so the picker is asked for only the
                // remaining slots; for example, 17 tiles allow 3 more.
                if (imageFiles.size() >= 20) {
                    ToastUtil.toastCenter(CreateCommentRecordActivity.this, "你最多只能选择20个图片或者视频");
                } else {
                    MatissePhotoHelper.selectPhotoOrVideo(CreateCommentRecordActivity.this, 20 - imageFiles.size(), 1, false);
                }
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder viewHolder) {
                Intent intent = new Intent(CreateCommentRecordActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", viewHolder.getAdapterPosition());
                // The browser receives the tile position plus the parallel image and video lists
                // and the description JSON. Because all are indexed the same way, the position
                // selects the matching media.
                intent.putExtra("describe", CreateCommentRecordActivity.this.getDescribes());
                intent.putExtra("video", (ArrayList<String>) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                CreateCommentRecordActivity.this.startActivity(intent);

            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder viewHolder) {
                if (viewHolder.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    if (isDragable) {
                        helper.startDrag(viewHolder);
                    }
                }


            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder viewHolder) {
                Intent intent = new Intent(CreateCommentRecordActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Stores the tile and its position before opening the editor. The request-code-1
                // branch in `onActivityResult` then writes the returned text into that position.
                CreateCommentRecordActivity.this.curSelection = data;
                currentPos = viewHolder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });
        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder viewHolder) {
                int pos = viewHolder.getAdapterPosition();
                // Removes the same index from all three lists to keep them aligned, then re-checks
                // sending, because deleting the last media may leave nothing to send.
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                videoFiles.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
                judgeCanCommit();
            }
        });

    }


    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left, R.id.rl_class,
            R.id.rl_select_send_target, R.id.rl_select_time, R.id.rl_teacher,R.id.tv_moudle_or_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                KeyBoardUtils.closeKeybord(etInput, this);
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // When the button is in its unselected state, the content rules are checked again
                // here to show the right toast. A selected button has already passed them in
                // `judgeCanCommit`. The network and enrolment checks below apply in both states.
                if (!tvCommit.isSelected()) {
                    if (TextUtils.equals("04", mCommentType) && TextUtils.isEmpty(mStudentId)) {
                        ToastUtil.toastCenter(CreateCommentRecordActivity.this, "请选择班级/课程");
                        return;
                    }
                    if (mPicVideoDataList.size() <= 1 && TextUtils.isEmpty(getContent())) {
                        ToastUtil.toastCenter(CreateCommentRecordActivity.this, "请输入内容");
                        return;
                    } else if (getContent().length() > 10000) {
                        ToastUtil.toastCenter(CreateCommentRecordActivity.this, "字数过多，无法提交");
                        return;
                    }
                }
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                // A student whose status is "01" in the selected class cannot receive the record,
                // whatever the content.
                if (TextUtils.equals("01", mStudentStatus)) {
                    ToastUtil.toastCenter(this, "学员在该班级已结业，无法上传课堂影像·评语！");
                    return;
                }
                commit();
                break;
            case R.id.rl_class:
                // Type "04" opens the combined course and class picker with the current selection.
                // Other types open the class picker for the student's own classes (result 9901),
                // unless a hidden arrow has marked a single class.
                if (TextUtils.equals("04", mCommentType)) {
                    SelectClassAndCourseActivity.start(this, mSystid, mTvClassHint.getText().toString(), mSelectCourseAndClassIds, RequestCode.SELECT_CLASS);
                } else {
                    if (mIvClassArrow.getVisibility() == View.INVISIBLE) {
                        ToastUtil.toastCenter(this, "无更多可选班级");
                        return;
                    }
                    Intent i = new Intent(this, ClassImageSelectClassActivity.class);
                    i.putExtra(STU_BEAN, studentBean);
                    i.putExtra("student_id", mStudentId);
                    startActivityForResult(i, 9901);
                }
                break;
            case R.id.rl_select_send_target:
                Intent intent;
                // Type "05" picks students through the course arrangement. Other types pick them
                // by class. Both receive the current ids so the picker can preselect them, and
                // both return under `SELECT_STU`.
                if (TextUtils.equals("05", mCommentType)) {
                    intent = new Intent(this, ClassImageSelectStuByCourseArrangeActivity.class);
                    intent.putExtra("ctid", mCtId);
                } else {
                    intent = new Intent(this, ClassImageSelectStuActivity.class);
                    intent.putExtra("arg_claid", mClassId);
                }
                intent.putExtra("arg_stids", mStudentIdS);
                intent.putExtra("view_type", "01");
                startActivityForResult(intent, RequestCode.SELECT_STU);
                break;
            case R.id.rl_select_time:
                showYMDDialog();
                break;
            case R.id.rl_teacher:
                CreateCommentSelectTeacherActivity.startActivity(this, mClassId, RequestCode.SELECT_TEACHER);
                break;
            case R.id.tv_moudle_or_history:
                CommentRecordHistoryActivity.startActivity(this, RequestCode.COMMEMT_REC_HISTORY);
                break;
        }
    }

    /**
     * Sets the send button's selected state and background. It stays unselected while the trimmed
     * text is over 10000 characters, or when there is neither media nor text, or when type "04"
     * has no student or class chosen. For example, type "04" with text but no chosen class stays
     * unselected.
     */
    public void judgeCanCommit() {
        if (getContent().length() > 10000) {
            tvCommit.setSelected(false);
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else {
            if (mPicVideoDataList.size() <= 1 && TextUtils.isEmpty(getContent())) {
                tvCommit.setSelected(false);
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            } else {
                if (TextUtils.equals("04", mCommentType)) {
                    if (TextUtils.isEmpty(mStudentId)) {
                        tvCommit.setSelected(false);
                        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                    } else {
                        tvCommit.setSelected(true);
                        tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                    }
                } else {
                    tvCommit.setSelected(true);
                    tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                }
            }
        }
    }


    private void showYMDDialog() {
        // Opens the picker on the current selection, limited to the range set in `initTimeData`. A
        // chosen date updates the fields and the label that `getDayTime` reads back.
        new DatePickerDialog.Builder(this)
                .setSelectYear(mCurYear)
                .setSelectMonth(mCurMon)
                .setSelectDay(mCurDay)
                .setMaxYear(mMaxYear)
                .setMaxMonth(mMaxMon)
                .setMaxDay(mMaxDay)
                .setMinYear(mMinYear)
                .setMinMonth(mMinMon)
                .setMinDay(mMinDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectDate) {
                        mCurYear = selectDate[0];
                        mCurMon = selectDate[1];
                        mCurDay = selectDate[2];
                        String selectTime = mCurYear + "年" + CommonUtil
                                .handleZero(mCurMon + "") + "月" + CommonUtil
                                .handleZero(mCurDay + "") + "日";
                        mTvYMDTime.setText(selectTime);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }

    private void toGetPermission() {
        if (ContextCompat.checkSelfPermission(CreateCommentRecordActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(CreateCommentRecordActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CreateCommentRecordActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Call order matters. Presenters are created first, views are read in `initView`, `initData`
     * builds the adapter, and `initImgInfo` adds the placeholder before any `addItem`.
     * `judgeCanCommit` runs last to set the initial button state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_comment_record);
        ButterKnife.bind(this);
        // the presenters register themselves through setPresenter
        new MultipleInputPresenter(this);
        new CreateClassImagePresenter(this);
        initView();
        initData();
        initListener();
        // initData has already built the recycler once. This call builds it only if no adapter
        // exists yet.
        if (adapter == null) {
            initRecycler();
        }
        initImgInfo();
        toGetPermission();
        judgeCanCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles every child-screen result. Each branch checks its own request code, and
     * `judgeCanCommit` runs at the end whatever the result was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {


                // The returned description replaces the text of the tile at `currentPos`, the
                // position recorded when the editor was opened.
                if (null != curSelection) {
                    String desc = data.getStringExtra("arg_desc");
                    PicVideoData picVideoData = mPicVideoDataList.get(currentPos);
                    Debug.log("CURRENT DESCRIPTION:", desc);
                    picVideoData.description = desc;
                    adapter.notifyItemChanged(currentPos);
                }
            }
        }
        // Mixed picker result (23): each path ending in .mp4, .avi or .3gp, in any case, is
        // treated as a video. Its first frame is extracted and the file is uploaded, and the tile
        // appears later in `uploadSuccess`. Any other path is added at once as an image tile with
        // an empty video path.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            // 视频
            for (int i = 0; i < Matisse.obtainPathResult(data, this)
                    .size(); i++) {


                String videoPath = Matisse.obtainPathResult(data, this)
                        .get(i);

                if (videoPath.toLowerCase().endsWith(".mp4") || videoPath.toLowerCase().endsWith(".avi") || videoPath.toLowerCase().endsWith(".3gp")) {
                    currentImgPath = CommonUtil.getFirstFrame(videoPath);
                    Debug.log("视频地址", videoPath);
                    mUploadVideoPresenter.uploadVideo(videoPath);
                    mHud.setLabel("正在上传...");
                    showLoading(true);
                } else {
                    PicVideoData picVideoData = new PicVideoData("", videoPath, null, false);
                    addItem(picVideoData);
                }
            }
        }

        // Video-only picker result (3): if the first frame cannot be extracted, a toast is shown
        // and any remaining paths are not processed. Otherwise each video is uploaded and added in
        // `uploadSuccess`.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // 视频
            for (int i = 0; i < Matisse.obtainPathResult(data, this)
                    .size(); i++) {
                String videoPath = Matisse.obtainPathResult(data, this)
                        .get(i);
                Debug.log("视频地址", videoPath);

                try {
                    currentImgPath = CommonUtil.getFirstFrame(videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                mUploadVideoPresenter.uploadVideo(videoPath);
                mHud.setLabel("正在上传...");
                showLoading(true);
            }

        }

        // Result 2 returns a video path and its cover image, which are added as one tile.
        if (requestCode == 2 && Activity.RESULT_OK == resultCode) {
            String videoPath = data.getStringExtra("video");
            String videoCover = data.getStringExtra("image");
            PicVideoData picVideoData = new PicVideoData(videoPath, videoCover, null, false);
            addItem(picVideoData);
        }

        // The class picker returns the new target student, class, name and enrolment status, so
        // the status check on send follows the chosen class.
        if (requestCode == 9901 && Activity.RESULT_OK == resultCode) {
            mStudentId = data.getStringExtra("student_id");
            mClassId = data.getStringExtra("class_id");
            className = data.getStringExtra("class_name");
            mStudentStatus = data.getStringExtra(STUDENT_STATUS);
            mTvClassName.setText(className);
        }

        if (requestCode == RequestCode.COMMEMT_REC_HISTORY && resultCode == RESULT_OK && null != data) {
            CommentRecordHistoryData.DataBean item = (CommentRecordHistoryData.DataBean) data.getSerializableExtra("data");
            if (item != null) {
                // A template is imported directly only when the text box is empty and no remote
                // image list is held. Otherwise the user confirms first, and confirming clears the
                // text and all media lists before importing.
                if (TextUtils.isEmpty(etInput.getText().toString()) && TextUtils.isEmpty(mPicSUrls)) {//未输入文本,且显示图为空
                    importDataFromMoudle(item);
                }else{
                    DialogUtil.showCommonHintDialog(CreateCommentRecordActivity.this, "温馨提示!", "是否替换当前编辑的内容？", "取消", "替换",
                            new int[]{0,0,0,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    etInput.setText("");
                                    // Resetting must restore the trailing placeholder, because
                                    // `addItem` inserts before the last element.
                                    mPicVideoDataList.clear();
                                    PicVideoData picVideoData = new PicVideoData();
                                    picVideoData.isDefault = true;
                                    mPicVideoDataList.add(picVideoData);
                                    imageFiles.clear();
                                    videoFiles.clear();
                                    adapter.notifyDataSetChanged();
                                    importDataFromMoudle(item);
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                }
            }
        }

        if (requestCode == RequestCode.SELECT_CLASS && resultCode == RESULT_OK && data != null) {
            mSelectCourseAndClassIds = (HashMap<String, String>) data.getSerializableExtra("arg_data");
            // "arg_claid" maps student id to class id. Its keys and values are comma-joined into
            // `mStudentId` and `mClassId`; for example, {s1=c1, s2=c2} gives "s1,s2" and "c1,c2".
            // HashMap iteration order decides the order of the pairs.
            HashMap<String, String> claid = (HashMap<String, String>) data.getSerializableExtra("arg_claid");
            if (mSelectCourseAndClassIds != null && mSelectCourseAndClassIds.size() > 0) {
                // The label shows the distinct selected names joined with "、". An empty selection
                // resets the label and clears the target, which blocks sending again.
                mTvClassName.setText(CommonUtil.getSetString(new HashSet<String>(mSelectCourseAndClassIds.values())).replace(",", "、"));
                StringBuilder sb_k = new StringBuilder();
                StringBuilder sb_v = new StringBuilder();
                Set<Map.Entry<String, String>> entrySet = claid.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    sb_k.append(entry.getKey() + ",");
                    sb_v.append(entry.getValue() + ",");
                }
                if (sb_k.length() > 1) {
                    sb_k.deleteCharAt(sb_k.length() - 1);
                    sb_v.deleteCharAt(sb_v.length() - 1);
                }
                mStudentId = sb_k.toString();
                mClassId = sb_v.toString();
            } else {
                mTvClassName.setText("请选择");
                mTvClassHint.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));

                mStudentId = "";
                mClassId = "";
            }
        }

        if (requestCode == RequestCode.SELECT_STU && RESULT_OK == resultCode) {
            mStudentIdS = data.getStringExtra("arg_stids");
            // The row shows the number of returned ids; for example, "a,b" shows 2.
            int peopleCount = mStudentIdS.split(",").length;
            mTvSendTarget.setText(peopleCount + "人");
        }

        // No result-code check applies here, only non-null data. The first map entry supplies the
        // teacher, and an empty name or id leaves the previous value in place.
        if (requestCode == RequestCode.SELECT_TEACHER && null != data) {
            Map<String, String> teaMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");//hashMap<id,name>
            if (teaMap != null && teaMap.size() > 0) {
                for (Map.Entry<String, String> entry : teaMap.entrySet()) {
                    if (!StringUtils.isEmptyString(entry.getValue())) {
                        mTvTeacherName.setText(entry.getValue());
                    }
                    if (!StringUtils.isEmptyString(entry.getKey())) {
                        mTeacherId = entry.getKey();
                    }
                    break;
                }
            }
        }
        judgeCanCommit();
    }


    @Override
    public void onProcess(final float value) {
        mHud.setLabel("压缩进度:" + (int) value + "%");

    }

    /**
     * Posts the label change to the UI thread, because this callback may arrive on another thread.
     */
    @Override
    public void onUploadProcess(final float value) {
        final int tempValue = (int) value;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + tempValue + "%");
            }
        });

    }

    @Override
    public void setClassId(String classId) {
        this.mClassId = classId;
    }

    @Override
    public void setStudentId(String studentId) {
        this.mStudentId = studentId;
    }

    /**
     * The toast runs on the calling thread. Only the HUD dismissal is posted to the UI thread.
     */
    @Override
    public void showError(String msg) {
        Debug.log("发生错误： ", msg);
        ToastUtil.toastCenter(this, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.dismiss();
            }
        });

    }

    @Override
    public void showLoading(boolean isShow) {
        // Does nothing when the activity is finishing or before `initData` has created the HUD.
        if (!isViewFinished() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }

    }

    @Override
    public void uploadImageFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        if (!isViewFinished()) {
            // Resets the upload progress for each real tile; the trailing placeholder is excluded.
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                adapter.resetProgress(i);
            }
        }
    }

    /**
     * Stores the returned image URL lists and then commits, which completes the upload-then-commit
     * path started in `commit`. If `msg` or its URL list is null, any earlier URLs are kept.
     */
    @Override
    public void uploadImageSuccess(UploadImageBeanMap msg) {
        if (msg != null && msg.urls != null) {
            mPicUrls = msg.urls;
            mPicSUrls = msg.suourls;
        }
        mHud.setLabel("正在提交...");
        mPresenter.commit(mCommentType);
    }

    @Override
    public void uploadSuccess(final UploadImageBeanMap item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The uploaded video URL becomes the tile's video path, and the local first frame
                // becomes its image. That local path does not start with "http", so the cover is
                // uploaded as an image when the record is sent.
                PicVideoData data = new PicVideoData(item.urls, currentImgPath, null, false);
                addItem(data);
                mHud.dismiss();
                judgeCanCommit();
            }
        });


    }

    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        this.mUploadVideoPresenter = presenter;
    }

    @Override
    public void setPresenter(CreateClassImageContract.CreateClassImagePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Fills the editor from a history record, placing the cursor at the end of the text. Images
     * come from `contentpicsurl`, or from `contentpicurl` when that is empty. Descriptions and
     * videos are JSON arrays. These URLs are remote, so `commit` will not upload them again.
     */
    private void importDataFromMoudle(CommentRecordHistoryData.DataBean b) {
        etInput.setText(b.content);
        etInput.setSelection(etInput.getText().toString().length());
        String[] picUrls = null;
        String[] picDescs = null;
        String[] picMediaUrls = null;

        if (!StringUtils.isEmptyString(b.contentpicsurl)) {
            picUrls = b.contentpicsurl.split(",");
        } else {
            if (!StringUtils.isEmptyString(b.contentpicurl)) {
                picUrls = b.contentpicurl.split(",");
            } else {
                picUrls = new String[0];
            }
        }
        if (!TextUtils.isEmpty(b.picdescribe)) {
            picDescs = new Gson().fromJson(b.picdescribe, String[].class);
        }
        if (!StringUtils.isEmptyString(b.contentvideo)) {
            picMediaUrls = new Gson().fromJson(b.contentvideo, String[].class);
        } else {
            if (picUrls != null && picUrls.length > 0) {
                picMediaUrls = new String[picUrls.length];
            } else {
                picMediaUrls = new String[0];
            }
        }
        // Pads the video array with nulls to the image count; for example, images "u1,u2" with no
        // videos give [null, null]. An array longer than the image count is left as it is.
        if (picMediaUrls.length < picUrls.length) {
            picMediaUrls = Arrays.copyOf(picMediaUrls, picUrls.length);
        }
        // Keeps the record's URL lists, so a send without new local images commits them unchanged.
        mPicUrls = b.contentpicurl;
        mPicSUrls = b.contentpicsurl;
        mVideoUrls = b.contentvideo;
        for (int i = 0; i < picUrls.length; i++) {
            // Each image is paired with the video and description at the same index. A missing
            // description becomes "".
            PicVideoData data = new PicVideoData(picMediaUrls[i], picUrls[i], picDescs != null && i < picDescs.length ? picDescs[i] : "", false);
            addItem(data);
        }
    }
}

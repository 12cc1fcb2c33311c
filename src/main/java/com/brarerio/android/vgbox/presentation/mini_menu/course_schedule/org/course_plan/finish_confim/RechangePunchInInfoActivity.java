/*
 * Lets a teacher edit or revoke one student's attendance record for one lesson: status, lesson
 * count deducted, payment package, teacher, subject, date, time and remark. onCreate reads the
 * launch extras into fields, picks a display state (showType), fills the views and installs
 * listeners, in that order. Every edit recomputes isFieldChanged against the old values to light
 * the send button. On send it builds a one-element request list, confirms in a dialog and asks the
 * presenter to submit. Presenter callbacks (recent records, teacher list, refresh after buying,
 * success and failure) come back through the RePunchInView methods.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_course_subject.SelectCourseSubjectActivity;
import com.brarerio.android.vgbox.activity.manage.payment_package.PaymentPackageListActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.ClassPunchInRecAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records.AttendanceRecordsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RechangePunchInInfoActivity extends EditTextActivity implements OrgCourseScheduleContract.RePunchInView {
    /**
     * Progress HUD created in onCreate; its label is changed before each presenter call (revert,
     * modify, reload) and shown or hidden through showLoading.
     */
    KProgressHUD loadingHud;
    /**
     * Only assigned in setPresenter; every network action in this screen goes through it.
     */
    private OrgCourseScheduleContract.RePunchInPresenter presenter;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.rl_select_tea)
    RelativeLayout mRlSelectTea;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_tea_phone)
    TextView mTvTeaPhone;
    @BindView(R.id.rb_attend)
    RadioButton mRbAttend;
    @BindView(R.id.rb_leave)
    RadioButton mRbLeave;
    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;
    @BindView(R.id.rb_absence)
    RadioButton mRbAbsence;
    @BindView(R.id.tv_day_time)
    TextView mTvDayTime;
    @BindView(R.id.iv_arrow_data)
    ImageView mIvArrowData;
    @BindView(R.id.iv_arrow_time)
    ImageView mIvArrowTime;
    @BindView(R.id.ll_day_time)
    RelativeLayout mLlDayTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    RelativeLayout mLlTime;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.et_class_num_leave)
    EditText mEtClassNumLeave;
    @BindView(R.id.et_class_num_attendance)
    EditText mEtClassNumAttendance;
    @BindView(R.id.ll_leave)
    LinearLayout mLlLeave;
    @BindView(R.id.ll_attendance)
    LinearLayout mLlAttendance;
    @BindView(R.id.ll_attendance_no_course)
    LinearLayout mLlAttendanceNoCourse;
    @BindView(R.id.rv_recent_rec)
    RecyclerView mRvRecentRec;
    @BindView(R.id.rl_recent_record)
    RelativeLayout mRlRecentRecord;
    @BindView(R.id.rl_no_course_pkg)
    RelativeLayout mRlNoCoursePkg;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;
    @BindView(R.id.ll_course_pkg)
    LinearLayout mLlCoursePkg;
    @BindView(R.id.tv_buy_or_select_course_pkg)
    TextView mTvBuyOrSelectCoursePkg;
    @BindView(R.id.ll_stu_course_info)
    LinearLayout mLlStuCourseInfo;
    @BindView(R.id.rl_buy_or_select_course_pkg)
    RelativeLayout mRlBuyOrSelectCoursePkg;
    @BindView(R.id.tv_remaining_hours)
    TextView mTvRemainingHours;
    @BindView(R.id.ll_remaining_hour)
    LinearLayout mLlRemaingHour;
    @BindView(R.id.tv_expiry_date)
    TextView mTvExpiryDate;
    @BindView(R.id.tv_more_rec)
    TextView mTvMoreRec;
    @BindView(R.id.tv_no_course_hint)
    TextView mTvNoCourseHint;
    @BindView(R.id.rl_attend_status)
    RelativeLayout mRlAttendStatus;
    @BindView(R.id.ll_reduce_attendance)
    LinearLayout mLlReduceAttendance;
    @BindView(R.id.ll_increase_attendance)
    LinearLayout mLlIncreaseAttendance;
    @BindView(R.id.tv_attend_tip)
    TextView mTvAttendTip;
    @BindView(R.id.ll_reduce_leave)
    LinearLayout mLlReduceLeave;
    @BindView(R.id.ll_increase_leave)
    LinearLayout mLlIncreaseLeave;
    @BindView(R.id.ll_absence)
    LinearLayout mLlAbsence;
    @BindView(R.id.et_class_num_absence)
    EditText mEtClassNumAbsence;
    @BindView(R.id.ll_reduce_absence)
    LinearLayout mLlReduceAbsence;
    @BindView(R.id.ll_increase_absence)
    LinearLayout mLlIncreaseAbsence;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.rl_select_course_subject)
    RelativeLayout mRlSelectCourseSubject;
    @BindView(R.id.iv_select_subject)
    ImageView mIvSelectSubject;
    @BindView(R.id.ll_has_course_arrow)
    LinearLayout mLlHasCourseArrow;
    @BindView(R.id.ll_revert)
    LinearLayout mLlRevert;

    /**
     * Resolved colours from onCreate; red marks a negative remaining-hours value in
     * setStuCourseInfo.
     */
    private int red;
    private int grey;

    /**
     * Selected subjects as id to name; only the first entry's key and value are read when
     * comparing or submitting, so a single selection is what the code expects.
     */
    private HashMap<String, String> mCourseSubjectHashMap;
    /**
     * Subject map passed in by the course-confirm starters; copied into mCourseSubjectHashMap in
     * initData.
     */
    private HashMap<String, String> mSelectData;
    /**
     * Original remark; isFieldChanged compares the remark box against it to detect edits.
     */
    private String back;
    private String defaultname;
    /**
     * True when the student owns at least one payment package; the radio listener uses it to
     * choose between the no-package states 0 to 2 and the package states 3 to 5.
     */
    boolean hasPkg = false;
    /**
     * Built by generatePunchInInfo on send and handed to the presenter through getSelectStuDatas;
     * null until the first send.
     */
    private List<PunchInRequestBean> punchInRequestBeans;
    private String defaultphone;
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    private int mCurhour;
    private int mCurmin;
    private String mCurHm;
    private PunchInDataResponse.StuListBean stuListBean;
    private String tid;
    private String lesdate;
    private String mCuryMd;
    private String teaName;
    private String teaPhone;
    private String teaId;
    private String mCtid;
    private String mStdid;
    private String mSthid;
    /**
     * Number of packages the student has; above 1 a count badge is shown next to the package name.
     */
    private int pkgSize = 0;
    /**
     * Working request bean shared by the display code and getCurPkgBean, which creates it on
     * demand and overwrites its fields on every call.
     */
    private PunchInRequestBean curPkgBean;
    /**
     * True when launched from a class punch-in record, false from course confirmation; decides
     * where initial values come from, which views are locked and which presenter call submits.
     */
    private boolean isFromClassRec;
    /**
     * Same list instance given to the adapter, so it is refilled in place rather than replaced.
     */
    private List<StuRecentRec.DataBean> stuRecordList;
    ClassPunchInRecAdapter recentRecAdapter;

    // 0/1/2 无课程包的请假/出勤/未到，3/4/5 有课程包的出勤/请假/未到，6 仅记录出勤
    private int showType;
    /**
     * Upper hour bound passed to the time picker.
     */
    private int maxHour = 23;
    /**
     * Record id used by presenter.punchInFromClass; filled from the arg_single_id extra.
     */
    private String mSingleid;

    /**
     * Set after a purchase brings in packages, and returned to the caller in the result intent.
     */
    private boolean newBuyCourse = false;

    private boolean isLeaveConsumeLessonFlag = false;

    /**
     * Last text of each count field, restored into the field when the matching radio button is
     * checked again.
     */
    private String leaveConsumeCnt = "0";
    private String attendConsumeCnt = "1";
    private String absenceConsumeCnt = "0";
    /**
     * Numeric copies of the counts, refreshed by NumTextWatcher and autoEdit.
     */
    private double mConsumeNum = 1;
    private double mleaveConsume = 0;
    private double mAbsenceConsumeCnt = 0;
    private String typeSign;//缴费单位

    /**
     * Latest date the date picker allows, set in initTimeData.
     */
    private int maxYear, maxMon, maxDay;

    /**
     * Earliest date the date picker allows: January 1 three years before the current year.
     */
    private int minYear;
    private int minMon;
    private int minDay;
    /**
     * Snapshot of the record as opened; isFieldChanged compares the current form against these
     * values.
     */
    private String oldSubjectId;
    private String oldAttendType;
    private String oldTid;
    private double oldExpcnt;
    /**
     * Cached teacher list so the list is fetched from the presenter only once.
     */
    private List<TeacherMsgBean.DataBean> teaBeanList;

    /**
     * Order matters: initData must fill stuListBean and create the presenter before initView,
     * getRecentPunchInRec and autoEdit use them, and initNumEditText must attach its watchers
     * before autoEdit writes the stored counts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechange_punch_in_info);
        ButterKnife.bind(this);

        red = ContextCompat.getColor(this, R.color.weilai_color_106);
        grey = ContextCompat.getColor(this, R.color.weilai_color_105);

        initData();
        initNumEditText();
        loadingHud = HUDUtils.create(this);
        initTimeData();
        initRecyclerView();
        getRecentPunchInRec();
        initView();
        lockView();
        autoEdit(stuListBean.getPunchInPkg());
        initListener();

        // Initial send-button state; it stays unselected until something differs from the
        // snapshot.
        mLlSend.setSelected(isFieldChanged());
    }

    /**
     * Installed last so that the programmatic radio checks made while loading the view do not run
     * this logic.
     */
    private void initListener() {

        mRbSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each status maps to a package or no-package showType; for package states the
                // field gets back the count last typed for that status, e.g. switching to leave
                // shows the cached leaveConsumeCnt, initially "0".
                switch (i) {
                    case R.id.rb_attend:
                        if (hasPkg) {
                            showType = 3;
                            setEditTextContent(mEtClassNumAttendance, attendConsumeCnt);
                        } else {
                            showType = 1;
                        }
                        break;
                    case R.id.rb_leave:
                        if (hasPkg) {
                            showType = 4;
                            setEditTextContent(mEtClassNumLeave, leaveConsumeCnt);
                        } else {
                            showType = 0;
                        }
                        break;
                    case R.id.rb_absence:
                        if (hasPkg) {
                            showType = 5;
                            setEditTextContent(mEtClassNumAbsence, absenceConsumeCnt);
                        } else {
                            showType = 2;
                        }
                        break;
                }

                // Redraws the panels for the new state, then re-evaluates whether anything
                // changed.
                loadView(showType);
                mLlSend.setSelected(isFieldChanged());
            }
        });


        // Any remark edit can toggle the send button.
        mEtBackup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mLlSend.setSelected(isFieldChanged());
            }
        });

    }

    /**
     * Asks the presenter for the student's recent records; the reply arrives in
     * onGetRecentRecordCallBack.
     */
    private void getRecentPunchInRec() {
        presenter.getRecentPunchInRec();
    }

    /**
     * Vertical list bound to stuRecordList; records are added later by the callback.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        mRvRecentRec.setLayoutManager(manager);
        recentRecAdapter = new ClassPunchInRecAdapter(this, stuRecordList);
        mRvRecentRec.setAdapter(recentRecAdapter);
        recentRecAdapter.notifyDataSetChanged();
    }

    /**
     * Reads every launch extra; the keys must match the static start methods at the end of the
     * class.
     */
    private void initData() {
        // The presenter is built with this view and reaches the presenter field only through
        // setPresenter.
        new RePunchInPresenterImpl(this);
        stuRecordList = new ArrayList<>();
        mCourseSubjectHashMap = new HashMap<>();
        stuRecordList = new ArrayList<>();

        defaultname = UserRepository.getInstance().getUserBean().getTeacher().getName();
        defaultphone = UserRepository.getInstance().getUserBean().getTeacher().getTecphone();
        // Student record to edit; both launch paths put it under the same key.
        stuListBean = (PunchInDataResponse.StuListBean) getIntent().getSerializableExtra("arg_punch_in_pre_data");
        isFromClassRec = getIntent().getBooleanExtra("arg_punch_in_info_type", false);
        mSingleid = getIntent().getStringExtra("arg_single_id");
        mCtid = getIntent().getStringExtra("ct_id");
        lesdate = getIntent().getStringExtra("course_time");
        teaName = getIntent().getStringExtra("teacher_name");
        teaPhone = getIntent().getStringExtra("teacher_phone");
        teaId = getIntent().getStringExtra("teacher_id");
        mSthid = getIntent().getStringExtra("arg_record_id");
        mStdid = getIntent().getStringExtra("arg_paymentid");
        mSelectData = (HashMap<String, String>) getIntent().getSerializableExtra("arg_course_subject_hashmap");


        // From course confirmation the teacher and time come from separate extras, and the subject
        // is fixed when one was passed in (its picker arrow is hidden).
        if (!isFromClassRec) {
            if (mSelectData != null && mSelectData.size() > 0) {
                mCourseSubjectHashMap.putAll(mSelectData);
                // The first key of the passed map becomes the subject id to compare against.
                oldSubjectId = mCourseSubjectHashMap.keySet().iterator().next();
            }

            // Falls back to the package bean's attend type when the record itself has none.
            oldAttendType = stuListBean.getType();
            if (oldAttendType == null) {
                if (stuListBean.getPunchInPkg() != null) {
                    oldAttendType = stuListBean.getPunchInPkg().getAttendType();
                }
            }
            oldExpcnt = stuListBean.getExpendcnt();

            back = stuListBean.getBack();
            if (mCourseSubjectHashMap.size() > 0) {
                mIvSelectSubject.setVisibility(View.GONE);
            }
            tid = teaId;
            oldTid = tid;
        } else {
            teaName = stuListBean.teaName;
            teaPhone = stuListBean.tecphone;
            lesdate = stuListBean.lesdate;
            back = stuListBean.getBack();
            tid = stuListBean.tid;
            oldTid = tid;
            oldAttendType = stuListBean.attendType;
            oldExpcnt = stuListBean.getExpendcnt();

            // A subject on the record seeds the map and the snapshot; with no subject the map
            // stays empty.
            if (!TextUtils.isEmpty(stuListBean.subjectid)) {
                oldSubjectId = stuListBean.subjectid;
                mCourseSubjectHashMap.put(stuListBean.subjectid, stuListBean.sname);
            }
        }

    }

    /**
     * Also hides the arrow icons so the locked rows do not look tappable.
     */
    private void lockView() {//从课程确认进入时，日期、时间和老师不可修改
        if (!isFromClassRec) {
            mIvArrowData.setVisibility(View.GONE);
            mIvArrowTime.setVisibility(View.GONE);
            mIvSelect.setVisibility(View.GONE);
            mLlDayTime.setEnabled(false);
            mLlTime.setEnabled(false);
            mRlSelectTea.setEnabled(false);
        }
    }

    /**
     * Derives the starting showType from the package count and the stored attend type, as the code
     * maps it in getPunchInInfoContent: "02" is leave, "03" absence, anything else attendance.
     */
    private void initView() {

        if (stuListBean != null) {
            if (TextUtils.isEmpty(stuListBean.getClaid())) {
                mTvMoreRec.setVisibility(View.GONE);
            }

            curPkgBean = stuListBean.getPunchInPkg();
            pkgSize = stuListBean.getPkgSize();
            // hasPkg is derived from the count, so a record with a package bean but pkgSize 0 is
            // still treated as having no package.
            hasPkg = pkgSize > 0 ? true : false;


            // With packages: leave gives 4, absence 5, attendance-only flag 6, otherwise 3; with
            // no bean it defaults to attendance 3.
            if (pkgSize > 0) {
                if (curPkgBean != null) {
                    // Prefixing "" turns a null attend type into "null", which matches neither
                    // code and so falls through to the attendance branch.
                    if ("02".equals("" + curPkgBean.getAttendType())) {
                        showType = 4;
                    } else if ("03".equals("" + curPkgBean.getAttendType())) {
                        showType = 5;
                    } else {
                        if (curPkgBean.isAttendOnlyFlg()) {
                            showType = 6;
                        } else {
                            showType = 3;
                        }
                    }
                } else {
                    showType = 3;
                }

            } else {
                // Without packages the same attend types map to 0, 2 and 1.
                if (curPkgBean != null) {
                    if ("02".equals("" + curPkgBean.getAttendType())) {
                        showType = 0;
                    } else if ("03".equals("" + curPkgBean.getAttendType())) {
                        showType = 2;
                    } else {
                        showType = 1;
                    }
                } else {
                    showType = 1;
                }

            }

        } else {
            // Missing record data: shows a failure tip and closes the screen.
            ToastUtil.loadFialTip(this, "学员打卡数据异常,请稍后重试");
            finish();
        }


    }

    /**
     * Central redraw for a showType: sets the title, the package row and the course info block,
     * then shows exactly one count panel (3, 4, 5) or the no-course panel (0, 1, 2, 6) and checks
     * the matching radio.
     */
    private void loadView(int type) {
        if (curPkgBean != null) {
            typeSign = curPkgBean.getTypesign();
        }

        // Title reads "Modify attendance" followed by the student name in brackets.
        mTvTitle.setText("修改考勤(" + stuListBean.getStname() + ")");
        showBuyOrSelectCoursePkg(type);
        setStuCourseInfo(type);
        // States 0 to 2 hide all three count panels because nothing is deducted without a package.
        switch (type) {
            case 0:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(false);
                mRbLeave.setChecked(true);
                mRbAbsence.setChecked(false);
                break;
            case 1:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mLlAttendance.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);

                mRbAttend.setChecked(true);
                mRbLeave.setChecked(false);
                mRbAbsence.setChecked(false);
                break;
            case 3:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(true);
                mRbLeave.setChecked(false);
                mRbAbsence.setChecked(false);
                mLlStuCourseInfo.setVisibility(View.VISIBLE);
                mLlAttendance.setVisibility(View.VISIBLE);
                mLlAttendanceNoCourse.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                break;
            case 2:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(false);
                mRbLeave.setChecked(false);
                mRbAbsence.setChecked(true);
                break;
            case 4:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(false);
                mRbLeave.setChecked(true);
                mRbAbsence.setChecked(false);
                mLlStuCourseInfo.setVisibility(View.VISIBLE);
                mLlLeave.setVisibility(View.VISIBLE);
                mLlAttendanceNoCourse.setVisibility(View.GONE);
                mLlAttendance.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                break;
            case 5:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(false);
                mRbLeave.setChecked(false);
                mRbAbsence.setChecked(true);
                mLlStuCourseInfo.setVisibility(View.VISIBLE);
                mLlAbsence.setVisibility(View.VISIBLE);
                mLlAttendanceNoCourse.setVisibility(View.GONE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                break;
            // Attendance-only hides the status radios and count panels, since no count is
            // deducted.
            case 6:
                mRbSelect.setVisibility(View.GONE);
                mRlAttendStatus.setVisibility(View.GONE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * States 0 to 2 show the "no package" row with a buy button that only managers see; other
     * states show the selected package row with its arrow.
     */
    private void showBuyOrSelectCoursePkg(int type) {
        if (1 == type || type == 0 || 2 == type) {  //无课程包（出勤/请假/未到）时，显示购买课包
            mRlNoCoursePkg.setVisibility(View.VISIBLE);
            mRlBuyOrSelectCoursePkg.setVisibility(View.GONE);
            mLlHasCourseArrow.setVisibility(View.GONE);

            if (UserRepository.getInstance().isManager()) {
                mTvBuyCourse.setVisibility(View.VISIBLE);
            } else {
                mTvBuyCourse.setVisibility(View.GONE);
            }
        } else {
            mRlNoCoursePkg.setVisibility(View.GONE);
            mRlBuyOrSelectCoursePkg.setVisibility(View.VISIBLE);
            mLlHasCourseArrow.setVisibility(View.VISIBLE);
            // State 6 shows "not selecting any package" and clears any icon.
            if (6 == type) {  //不选择课程包
                mTvBuyOrSelectCoursePkg.setText("不选择任何课程包");
                setDrawable(mTvBuyOrSelectCoursePkg, -1);
                // The badge shows the total package count only when there is more than one to
                // choose from.
                if (pkgSize > 1) {
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(pkgSize + "");
                } else {
                    mTvNum.setVisibility(View.GONE);
                }
            } else {
                // With a real payment id the row shows the package text, plus the selected course
                // name in brackets when both that name and altercilid are present.
                if (curPkgBean != null && curPkgBean.getStdid() != null && !StringUtils.isEmptyString(curPkgBean.getStdid())) {
                    String msg = curPkgBean.getPkgTextInfo();
                    if (!StringUtils.isEmptyString(curPkgBean.getSelectCourseName()) && !TextUtils.isEmpty(curPkgBean.getAltercilid())) {
                        msg = msg.concat("(" + curPkgBean.getSelectCourseName() + ")");
                    }
                    mTvBuyOrSelectCoursePkg.setText(msg);
                    setDrawable(mTvBuyOrSelectCoursePkg, -1);
                    if (pkgSize > 1) {
                        mTvNum.setVisibility(View.VISIBLE);
                        mTvNum.setText(pkgSize + "");
                    } else {
                        mTvNum.setVisibility(View.GONE);
                    }
                } else {
                    // Without a payment id the row asks the user to pick a payment record or
                    // package and adds a warning icon.
                    mTvBuyOrSelectCoursePkg.setText("请选择缴费记录/课程包");
                    setDrawable(mTvBuyOrSelectCoursePkg, R.mipmap.icon_exclamatory_mark);
                }
            }
        }
    }

    /**
     * Fills the remaining-hours and expiry block, shown only for states 3, 4 and 5 with a package
     * bean that has a non-empty stdid.
     */
    private void setStuCourseInfo(int type) {
        if (curPkgBean != null && curPkgBean.getStdid() != null && !StringUtils.isEmptyString(curPkgBean.getStdid())) {
            if (type != 3 && type != 4 && type != 5) {//已入账才显示学员购课信息
                mLlStuCourseInfo.setVisibility(View.GONE);
            } else {
                mLlStuCourseInfo.setVisibility(View.VISIBLE);
                if (curPkgBean != null) {
                    String typeSing = curPkgBean.getTypesign();
                    String remaHour = curPkgBean.getLasthour();
                    // canRed decides whether the remaining hours get the used-up label and red
                    // digits.
                    boolean canRed = false;

                    if (remaHour != null) {
                        // -1000 marks a parse failure; "-2" parses to -2 and turns red, while
                        // "abc" leaves -1000 and does not.
                        float f = -1000;
                        try {
                            f = Float.parseFloat(remaHour);
                        } catch (NumberFormatException e) {

                        }

                        if (f < 0 && f != -1000) {
                            canRed = true;
                        } else {
                            canRed = false;
                        }
                        // Only unit codes "00" and "01" can go red; "04" or "05" with a negative
                        // value stay plain.
                        if (!"00".equals(typeSing) && !"01".equals(typeSing)) {
                            canRed = false;
                        }

                    }
                    // The unit suffix depends on the unit code: "00" and "05" read lessons, "01"
                    // times, "04" both; any other code hides the line.
                    if (StringUtils.isEmptyString(remaHour)) {
                        mLlRemaingHour.setVisibility(View.GONE);
                    } else {
                        if ("00".equals(typeSing) || "05".equals(typeSing)) {
                            mLlRemaingHour.setVisibility(View.VISIBLE);

                            mTvRemainingHours.setText("剩余课时： " + remaHour + "课时");
                        } else if ("01".equals(typeSing)) {
                            mLlRemaingHour.setVisibility(View.VISIBLE);
                            mTvRemainingHours.setText("剩余课时： " + remaHour + "次");
                        } else if ("04".equals(typeSing)) {
                            mLlRemaingHour.setVisibility(View.VISIBLE);
                            mTvRemainingHours.setText("剩余课时： " + remaHour + "课时（次）");
                        } else {
                            mLlRemaingHour.setVisibility(View.GONE);
                        }
                        // setTextColor skips the first five characters of the six-character
                        // prefix, so the colour starts at the space and covers the number and
                        // unit.
                        if (canRed) {
                            setDrawable(mTvRemainingHours, R.mipmap.label_use_up);
                            setTextColor(mTvRemainingHours, red);
                        } else {
                            setDrawable(mTvRemainingHours, -1);
                            setTextColor(mTvRemainingHours, -1);
                        }
                    }

                    // Expired only when the end date is strictly before today; an end date equal
                    // to today is still valid.
                    boolean expiry;
                    Date curDate = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String endTime;
                    if (curPkgBean != null && !StringUtils.isEmptyString(curPkgBean.getEndtime())) {
                        endTime = curPkgBean.getEndtime();

                        // Today's date from TimeUtil is parsed with the same yyyy-MM-dd pattern as
                        // the end date so the comparison is day by day.
                        String week = TimeUtil.getBuryPointTime();
                        Date currentDate = null;
                        try {
                            currentDate = sdf.parse(week);
                            Date d2 = sdf.parse(endTime + "");
                            if (d2.getTime() >= currentDate.getTime()) {
                                expiry = false;
                            } else {
                                expiry = true;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            expiry = false;
                        }
                    } else {
                        // With no end date the text reads "none" and no expiry label appears.
                        expiry = false;
                        endTime = "暂无";
                    }
                    if (expiry) {
                        setDrawable(mTvExpiryDate, R.mipmap.label_out_of_date);
                    } else {
                        setDrawable(mTvExpiryDate, -1);
                    }
                    mTvExpiryDate.setText("有效期至： " + endTime);
                } else {
                    mLlStuCourseInfo.setVisibility(View.GONE);
                }
            }
        } else {
            mLlStuCourseInfo.setVisibility(View.GONE);
        }
        // A course-id extra or a one-to-one flag of "01" hides the package arrow; onClick ignores
        // package-row taps under the same condition.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("arg_course_id")) || TextUtils.equals(stuListBean.oneforone, "01")) {
            mLlHasCourseArrow.setVisibility(View.GONE);
        }
    }

    /**
     * 设置文字右侧图标，resId 为 -1 时清除
     *
     * @param v
     * @param resId
     */
    private void setDrawable(TextView v, @DrawableRes int resId) {

        if (v == null) {
            return;
        }
        if (resId == -1) {
            v.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the intrinsic
            // minimum size is applied first; the icon goes on the right.
            Drawable d1 = ContextCompat.getDrawable(this, resId);
            d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
            v.setCompoundDrawables(null, null, d1, null);
        }
    }

    /**
     * Shows a count and moves the cursor to the end.
     */
    private void setEditTextContent(EditText editText, String content) {
        // Only the exact text "1.0" is shortened to "1"; "2.0" or "0.5" are shown as given.
        editText.setText("" + ("1.0".equals(content) ? "1" : content));
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * 从第 5 个字符起设置文字颜色，color 为 -1 时不处理
     */
    private void setTextColor(TextView textView, int color) {
        // Texts shorter than five characters are left unchanged, because the span starts at index
        // 5.
        String text = textView.getText().toString();
        if (text.length() < 5) {
            return;
        }
        if (color == -1) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        // Replacing the text with a SpannableString keeps the characters and only adds colour from
        // index 5 to the end.
        spannableString.setSpan(new ForegroundColorSpan(color), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Loads the current date and time into the picker state and fills the date and time views,
     * either with now or with the original lesson time.
     */
    private void initTimeData() {

        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");
        // Splits "yyyy-MM-dd" and "HH:mm" into integers for the pickers.
        String[] tmpArr = mCuryMd.split("-");
        String[] temp = mCurHm.split(":");
        mCurYear = Integer.parseInt(tmpArr[0]);
        mCurMon = Integer.parseInt(tmpArr[1]);
        mCurDay = Integer.parseInt(tmpArr[2]);
        mCurhour = Integer.parseInt(temp[0]);
        mCurmin = Integer.parseInt(temp[1]);

        // The current date string holds no "#", so the split gives one element and the maximum
        // date falls back to today, keeping future dates out of the picker.
        String[] currentTimes = mCuryMd.split("#");
        if (currentTimes != null && currentTimes.length == 2) {
            maxYear = Integer.parseInt(currentTimes[0].split("-")[0]);
            maxMon = Integer.parseInt(currentTimes[0].split("-")[1]);
            maxDay = Integer.parseInt(currentTimes[0].split("-")[2]);

        } else {
            maxYear = mCurYear;
            maxMon = mCurMon;
            maxDay = mCurDay;
        }
        minYear = mCurYear - 3;
        minMon = 1;
        minDay = 1;
        // lesdate is expected as "date time" separated by a space; its two halves go into the two
        // views.
        if (TextUtils.isEmpty(lesdate)) {
            mTvDayTime.setText(mCuryMd);
            mTvTime.setText(mCurHm);
        } else {
            String[] lesdates = lesdate.split(" ");
            mTvDayTime.setText(lesdates[0]);
            mTvTime.setText(lesdates[1]);
        }
    }

    /**
     * Sets default counts (attendance 1, leave 0 unless isLeaveConsumeLessonFlag, absence 0), then
     * the input filter, rounding watcher and focus-loss cleanup for each of the three fields.
     */
    private void initNumEditText() {

        // mleaveConsume mirrors the shown leave text so the plus and minus buttons and the watcher
        // start from the same value.
        if (isLeaveConsumeLessonFlag) {
            mleaveConsume = 1;
            setEditTextContent(mEtClassNumLeave, "1");

        }else {
            mleaveConsume = 0;
            setEditTextContent(mEtClassNumLeave, "0");
        }
        setEditTextContent(mEtClassNumAttendance, "1");
        setEditTextContent(mEtClassNumAbsence, "0");

        // The filter comes from EditInputFilter; NumTextWatcher then rounds typed values down to
        // halves.
        mEtClassNumAttendance.setFilters(new InputFilter[]{new EditInputFilter(999, 1)
        });
        mEtClassNumAttendance.addTextChangedListener(new NumTextWatcher(mEtClassNumAttendance));
        mEtClassNumAttendance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On losing focus an empty field gets its default and a trailing dot is removed,
                // e.g. "3." becomes "3".
                if (!b) {
                    if (mEtClassNumAttendance.getText().toString().isEmpty()) {
                        mEtClassNumAttendance.setText("1");
                    } else if (mEtClassNumAttendance.getText().toString().endsWith(".")) {
                        mEtClassNumAttendance.setText(mEtClassNumAttendance.getText().toString().replace(".", ""));
                    }
                    mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                }
            }
        });

        mEtClassNumLeave.setFilters(new InputFilter[]{new EditInputFilter(999, 1)
        });
        mEtClassNumLeave.addTextChangedListener(new NumTextWatcher(mEtClassNumLeave));
        mEtClassNumLeave.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (mEtClassNumLeave.getText().toString().isEmpty()) {
                        mEtClassNumLeave.setText("0");
                    } else if (mEtClassNumLeave.getText().toString().endsWith(".")) {
                        mEtClassNumLeave.setText(mEtClassNumLeave.getText().toString().replace(".", ""));
                    }
                    mEtClassNumLeave.setSelection(mEtClassNumLeave.getText().toString().length());
                }
            }
        });

        mEtClassNumAbsence.setFilters(new InputFilter[]{new EditInputFilter(999, 1)
        });

        mEtClassNumAbsence.addTextChangedListener(new NumTextWatcher(mEtClassNumAbsence));
        mEtClassNumAbsence.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (mEtClassNumAbsence.getText().toString().isEmpty()) {
                        mEtClassNumAbsence.setText("0");
                    } else if (mEtClassNumAbsence.getText().toString().endsWith(".")) {
                        mEtClassNumAbsence.setText(mEtClassNumAbsence.getText().toString().replace(".", ""));
                    }
                    mEtClassNumAbsence.setSelection(mEtClassNumAbsence.getText().toString().length());
                }
            }
        });
    }

    /**
     * Date picker bounded by the min and max fields and opened at the last chosen date.
     */
    private void showYMDDialog() {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setSelectYear(mCurYear)
                .setSelectMonth(mCurMon)
                .setSelectDay(mCurDay)
                .setMaxYear(maxYear)
                .setMaxMonth(maxMon)
                .setMaxDay(maxDay)
                .setMinYear(minYear)
                .setMinMonth(minMon)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        // Stores the pick so reopening the picker starts there.
                        mCurYear = dates[0];
                        mCurMon = dates[1];
                        mCurDay = dates[2];

                        // Month and day are zero-padded, e.g. month 3 and day 7 become "03" and
                        // "07".
                        mTvDayTime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                        mLlSend.setSelected(isFieldChanged());
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    /**
     * Pads a single digit with a leading zero: "5" gives "05", "12" stays "12"; "0" is returned as
     * "0", so callers append the second zero themselves.
     */
    private String handleZero(String data) {
        StringBuffer buffer = new StringBuffer();
        if (data.length() == 1 && !data.equals("0")) {
            buffer.append("0");
        }
        buffer.append(data);
        return buffer.toString();
    }

    /**
     * Time picker limited by maxHour; the result is written as HH:mm.
     */
    private void showHmDialog() {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] timeArr) {
                mCurhour = timeArr[0];
                mCurmin = timeArr[1];

                // A zero hour or minute comes back from handleZero as "0", so an extra "0" is
                // appended: 9:00 becomes "09:00", 0:05 becomes "00:05", midnight "00:00".
                if (mCurmin == 0 && mCurhour != 0) {
                    mTvTime.setText(handleZero("" + mCurhour) + ":" + handleZero("" + mCurmin) + "0");
                } else if (mCurhour == 0 && mCurmin != 0) {
                    mTvTime.setText(handleZero("" + mCurhour) + "0" + ":" + handleZero("" + mCurmin));
                } else if (mCurhour == 0 && mCurmin == 0) {
                    mTvTime.setText(handleZero("" + mCurhour) + "0" + ":" + handleZero("" + mCurmin) + "0");
                } else {
                    mTvTime.setText(handleZero("" + mCurhour) + ":" + handleZero("" + mCurmin));
                }
                mLlSend.setSelected(isFieldChanged());
            }
        }).setMaxHour(maxHour)
                .setHour(mCurhour)
                .setMin(mCurmin)
                .create().show();
    }

    /**
     * Writes the current form into curPkgBean and returns it, creating a bare bean for the student
     * and class when none exists; isFieldChanged calls it too, so the bean always reflects the
     * form.
     */
    @Override
    public PunchInRequestBean getCurPkgBean() {
        if (curPkgBean == null) {
            curPkgBean = new PunchInRequestBean();
            curPkgBean.setStids(stuListBean.getStid());
            curPkgBean.setClaid(stuListBean.getClaid());
        }
        // Remark and "date time" are read straight from the views so edits made in the pickers are
        // included.
        curPkgBean.setBack(mEtBackup.getText().toString().trim());
        curPkgBean.setLesdate(mTvDayTime.getText().toString().trim() + " " + mTvTime.getText().toString().trim());

        if (showType == 4) {  //请假
            curPkgBean.setAttendType("02");
            curPkgBean.setExpendcnt(getExpendcnt());
        } else if (showType == 5) {  //未到
            curPkgBean.setAttendType("03");
            curPkgBean.setExpendcnt(getExpendcnt());
        } else if (showType == 3) {  //出勤
            curPkgBean.setAttendType("01");
            // If the attendance count panel is hidden, attendance deducts 1 instead of reading the
            // field.
            if (mLlAttendance.getVisibility() == View.VISIBLE) {
                curPkgBean.setExpendcnt(getExpendcnt());
            } else {
                curPkgBean.setExpendcnt(1);
            }
        } else if (showType == 6) {
            curPkgBean.setAttendType("04");
            curPkgBean.setAttendOnly(true);
            curPkgBean.setExpendcnt(0);
        } else if (showType == 1) {
            curPkgBean.setAttendType("01");
            curPkgBean.setExpendcnt(0);
        } else if (showType == 0) {
            curPkgBean.setAttendType("02");
            curPkgBean.setExpendcnt(0);
        } else if (showType == 2) {
            curPkgBean.setAttendType("03");
            curPkgBean.setExpendcnt(0);
        }
        curPkgBean.setTid(tid);
        curPkgBean.settName(mTvTea.getText().toString());
        curPkgBean.settPhone(mTvTeaPhone.getText().toString());
        curPkgBean.setPunchtype("00");
        curPkgBean.setClaid(stuListBean.getClaid());
        return curPkgBean;

    }

    /**
     * Only states 3, 4 and 5 read a field; any other state keeps "0" and returns 0.
     */
    private float getExpendcnt() {       //输入框中的课时数
        String num = "0";
        if (showType == 3) {
            num = mEtClassNumAttendance.getText().toString().trim();
        } else if (showType == 4) {
            num = mEtClassNumLeave.getText().toString().trim();
        } else if (showType == 5) {
            num = mEtClassNumAbsence.getText().toString().trim();
        }

        // An empty field counts as 1, and an unparseable one also falls back to 1.
        if (StringUtils.isEmptyString(num)) {
            return 1;
        }

        float numfloat = 1;
        try {
            numfloat = Float.parseFloat(num);
        } catch (NumberFormatException e) {

        }
        return numfloat;
    }

    /**
     * Fills the form from the loaded data and the stored bean; onCreate and
     * onRefreshStuInfoSuccess both call it.
     */
    private void autoEdit(PunchInRequestBean bean) {

        // The logged-in teacher fills the teacher row first and is then overwritten by the
        // record's teacher, so the default only remains visible when teaName is empty.
        loadView(showType);
        mTvTea.setText(StringUtils.handleString(defaultname));
        mTvTeaPhone.setHint(StringUtils.handlebracketsString(defaultphone));
        mEtBackup.setText(back);
        mEtBackup.setSelection(mEtBackup.getText().toString().length());
        mEtBackup.clearFocus();

        // With no phone the row shows "no phone number".
        mTvTea.setText(teaName);
        if (mCourseSubjectHashMap.size() > 0) {
            mTvCourseSubject.setText(mCourseSubjectHashMap.values().iterator().next());
        }
        if (TextUtils.isEmpty(teaPhone)) {
            mTvTeaPhone.setText(StringUtils.handlebracketsString("暂无手机号"));
        } else {
            mTvTeaPhone.setText(StringUtils.handlebracketsString(teaPhone));
        }
        if (bean != null) {

            // The bean's stored lesson time replaces the launch time only when it splits into
            // exactly two parts.
            if (!StringUtils.isEmptyString(bean.getLesdate())) {
                String[] tmpArr = bean.getLesdate().split(" ");
                if (tmpArr.length == 2) {
                    mTvDayTime.setText(tmpArr[0]);
                    mTvTime.setText(tmpArr[1]);
                }
            }

            // Only the field for the current state gets the stored deducted count, e.g. 1.5 shows
            // as "1.5".
            if (showType == 3) {
                mConsumeNum = bean.getExpendcnt();
                setEditTextContent(mEtClassNumAttendance, mConsumeNum + "");
            } else if (showType == 4) {
                mleaveConsume = bean.getExpendcnt();
                setEditTextContent(mEtClassNumLeave, mleaveConsume + "");
            } else if (showType == 5) {
                mAbsenceConsumeCnt = bean.getExpendcnt();
                setEditTextContent(mEtClassNumAbsence, bean.getExpendcnt() + "");
            }
        }

    }

    /**
     * Builds a JSON object with punchInDate, attendType, tid, expcnt and an empty backup;
     * punchInDate uses the original lesson time and falls back to now only when none was given.
     */
    @Override
    public String getGeneratePunchInData() {
        HashMap<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(lesdate)) {
            map.put("punchInDate", lesdate);
        } else {
            map.put("punchInDate", mCuryMd + " " + mCurHm);
        }
        // Each getCurPkgBean call refreshes the same bean from the form, so all three values come
        // from one state.
        map.put("attendType", getCurPkgBean().getAttendType());
        map.put("tid", getCurPkgBean().getTid());
        map.put("expcnt", "" + getCurPkgBean().getExpendcnt());
        map.put("backup", "");
        return new Gson().toJson(map);
    }

    @Override
    public String getCtid() {
        return mCtid;
    }

    @Override
    public String getStid() {
        if (stuListBean == null) {
            return null;
        }
        return stuListBean.getStid();
    }

    @Override
    public String getStdid() {
        return mStdid;
    }

    @Override
    public String getSthid() {
        return mSthid;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.RePunchInPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Entry code sent with the request: "02" for the class-record path, "16" for course
     * confirmation.
     */
    @Override
    public String getPunchentrant() {
        return isFromClassRec ? "02" : "16";
    }

    /**
     * Does nothing once the activity is finishing.
     */
    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) {
            return;
        }
        if (show && loadingHud != null) {
            loadingHud.show();
        } else {
            loadingHud.dismiss();
        }

    }

    /**
     * Returns RESULT_OK so the caller reloads, then closes.
     */
    @Override
    public void onPunchInSuccess() {
        ToastUtil.toastCenter(this, "修改成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Re-enables the send button that doChangeRec disabled, so the user can retry.
     */
    @Override
    public void onPunchInFailed(String msg) {
        mLlSend.setEnabled(true);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public List<PunchInRequestBean> getSelectStuDatas() {
        return punchInRequestBeans;
    }

    /**
     * Refills the shared list in place; the whole recent-record section is hidden when nothing
     * comes back.
     */
    @Override
    public void onGetRecentRecordCallBack(List<StuRecentRec.DataBean> data) {
        stuRecordList.clear();
        if (data != null && data.size() > 0) {
            mRlRecentRecord.setVisibility(View.VISIBLE);
            stuRecordList.addAll(data);
            recentRecAdapter.notifyDataSetChanged();

        } else {
            mRlRecentRecord.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the list so later taps on the teacher row open the dialog without reloading.
     */
    @Override
    public void onLoadTeaListSuccess(List<TeacherMsgBean.DataBean> dataBeans) {
        this.teaBeanList = dataBeans;
        showTeaListDialog(dataBeans);
    }

    @Override
    public void onLoadTeaListFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * 展示选择老师的列表
     */
    private void showTeaListDialog(final List<TeacherMsgBean.DataBean> teaBeens) {

        if (teaBeens != null) {
            DialogUtil.showSelectTeaDialog(this, teaBeens, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    DialogUtil.dissmiss();
                    // Null entries are ignored and leave the current teacher selected.
                    if (teaBeens.get(position) == null) {
                        return;
                    }

                    // Names are passed to getLongNameString with 8 and "..." to shorten long ones;
                    // the phone is shown in brackets.
                    mTvTea.setText(StringUtils.getLongNameString(teaBeens.get(position).getName(), 8, "..."));
                    mTvTeaPhone.setText(StringUtils.handlebracketsString(teaBeens.get(position).getTecphone()));

                    // The chosen teacher's uid becomes tid, which getCurPkgBean copies into the
                    // request and isFieldChanged compares with oldTid.
                    if (position >= 0 && teaBeens != null && teaBeens.size() > 0) {
                        tid = teaBeens.get(position).getUid();
                    } else {
                        tid = null;
                    }
                    mLlSend.setSelected(isFieldChanged());
                }
            });
        }
    }

    /**
     * One handler for every clickable row and button, bound by ButterKnife.
     */
    @OnClick({R.id.iv_finish,
            R.id.rl_select_tea,
            R.id.ll_day_time,
            R.id.ll_time,
            R.id.ll_send,
            R.id.ll_course_pkg,
            R.id.tv_buy_course,
            R.id.ll_reduce_attendance,
            R.id.ll_increase_attendance,
            R.id.ll_reduce_leave,
            R.id.ll_increase_leave,
            R.id.ll_reduce_absence,
            R.id.ll_increase_absence,
            R.id.rl_select_course_subject,
            R.id.ll_revert,
            R.id.tv_more_rec})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_more_rec:
                go2RecordActivity();
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_day_time:
                showYMDDialog();
                break;
            case R.id.ll_time:
                showHmDialog();
                break;
            case R.id.ll_course_pkg:
                // Package changes are blocked when a course id was passed or the lesson is
                // one-to-one.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("arg_course_id")) || TextUtils.equals(stuListBean.oneforone, "01")) {
                    return;
                }

                // Opens the package list only when packages exist, passing the current selection
                // so it can be preselected; the choice comes back in onActivityResult.
                if (pkgSize > 0) {
                    Intent intent = new Intent(RechangePunchInInfoActivity.this, PaymentPackageListActivity.class);
                    intent.putExtra("arg_stid", stuListBean.getStid());
                    intent.putExtra("arg_stname", stuListBean.getStname());
                    if (curPkgBean != null) {
                        intent.putExtra("arg_paymentid", curPkgBean.getPaymentid());
                        intent.putExtra("arg_select_org_course", curPkgBean.getSelectCourseName());
                        intent.putExtra("arg_select_org_course_id", curPkgBean.getAltercilid());
                    }
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
                }
                break;
            case R.id.tv_buy_course:  //缴费按钮点击（跳转缴费）
                // Payment screen only for managers and only while the student has no package;
                // returning with RESULT_OK triggers a data reload.
                if (UserRepository.getInstance().isManager() && pkgSize == 0) {
                    Intent intent = new Intent(this, StudentPayActivity.class);
                    intent.putExtra("student_id", stuListBean.getStid());
                    intent.putExtra("title_text", stuListBean.getStname());
                    intent.putExtra("stu_name", stuListBean.getStname());
                    intent.putExtra("phone_number", stuListBean.getStphone());
                    intent.putExtra("phone_identity", stuListBean.getRelation());
                    intent.putExtra("pay_type", "01");
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_BUY_COURSE);
                }
                break;
            case R.id.ll_revert:
                // Revert and modify are allowed when the user passes isOverClassHeaderTeacher or
                // when the user's uid equals the record's creator or teacher; everyone else gets a
                // "no permission" toast.
                if (!UserRepository.getInstance().isOverClassHeaderTeacher() &&
                        !TextUtils.equals(UserRepository.getInstance().getUid(), stuListBean.createuid) &&
                        !TextUtils.equals(UserRepository.getInstance().getUid(), stuListBean.tid)) {
                    ToastUtil.toastCenter(this, "您无此权限");
                    return;
                }
                // Confirmation warns that the student returns to the unrecorded state; the
                // presenter call runs only on the right-hand button.
                DialogUtil.showCommonHintDialog(this, "提示", "撤销后，该学员将变成未考勤状态，学员端的相关记录也将同步撤销，确定撤销吗？", "取消", "确定撤销", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        DialogUtil.dissmiss();
                    }

                    @Override
                    public void onRightClick() {
                        loadingHud.setLabel("正在撤销");
                        presenter.revert();
                    }
                });
                break;
            case R.id.ll_send:  //点击修改考勤
                // The send button ignores taps while the form matches the original record.
                if (!isFieldChanged()) {
                    return;
                }
                if (!UserRepository.getInstance().isOverClassHeaderTeacher() &&
                        !TextUtils.equals(UserRepository.getInstance().getUid(), stuListBean.createuid) &&
                        !TextUtils.equals(UserRepository.getInstance().getUid(), stuListBean.tid)) {
                    ToastUtil.toastCenter(this, "您无此权限");
                    return;
                }

                // Null means a package student has neither a payment id nor the attendance-only
                // flag, which leads to the "select a payment package" toast below.
                punchInRequestBeans = generatePunchInInfo();

                if (punchInRequestBeans != null) {
                    // A real package gets a dialog listing every detail row; attendance-only and
                    // no-package records get a short tips dialog. Both submit through doChangeRec.
                    if (punchInRequestBeans.get(0).getStdid() != null && !punchInRequestBeans.get(0).isAttendOnlyFlg()) {
                        DialogUtil.showMultipleInfoDialog(this,
                                getPunchInTip(), null, null,
                                getPunchInInfoContent(punchInRequestBeans.get(0)),
                                new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        doChangeRec();
                                    }
                                });
                    } else {
                        DialogUtil.showTipsDialog(RechangePunchInInfoActivity.this,
                                getPunchInTip(),
                                null, "确认打卡", new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        doChangeRec();
                                    }
                                });
                    }
                } else {
                    ToastUtil.toastCenter(this, "请选择打卡缴费包");
                }

                break;
            case R.id.rl_select_course_subject:
                // From course confirmation an already set subject cannot be changed; otherwise the
                // single-subject picker opens with the current map.
                if (!isFromClassRec) {
                    if (mCourseSubjectHashMap.size() > 0) {
                        return;
                    }
                }
                SelectCourseSubjectActivity.startActivitySelectSingle(RechangePunchInInfoActivity.this, mCourseSubjectHashMap, RequestCode.SELECT_SUBJECT);
                break;
            // Plus and minus buttons step the matching field by 0.5.
            case R.id.ll_reduce_attendance:  //出勤 —
                setReduceConsume(mEtClassNumAttendance, mConsumeNum);
                break;
            case R.id.ll_increase_attendance:
                setIncreaseConsume(mEtClassNumAttendance, mConsumeNum);
                break;
            case R.id.ll_reduce_leave:  //事假 —
                setReduceConsume(mEtClassNumLeave, mleaveConsume);
                break;
            case R.id.ll_increase_leave:
                setIncreaseConsume(mEtClassNumLeave, mleaveConsume);
                break;
            case R.id.ll_reduce_absence:  // 缺勤 —
                setReduceConsume(mEtClassNumAbsence, mAbsenceConsumeCnt);
                break;
            case R.id.ll_increase_absence:
                setIncreaseConsume(mEtClassNumAbsence, mAbsenceConsumeCnt);
                break;
            case R.id.rl_select_tea:
                loadTeacherList();
                break;
        }
    }

    /**
     * Fetches teachers once, then reuses teaBeanList.
     */
    private void loadTeacherList() {
        if (teaBeanList == null) {
            presenter.getTeaList();
        } else {
            this.showTeaListDialog(this.teaBeanList);
        }
    }

    /**
     * Steps a count down by 0.5: "3" gives "2.5", "2.5" gives "2", "1" gives "0.5", "0.5" gives
     * "0"; "0" is left as is, and an empty field becomes "1".
     */
    private void setReduceConsume(EditText editText, double mConsumeNum) {
        editText.requestFocus();
        if (editText.getText().toString().equals("")) {
            editText.setText(String.valueOf(1));
        } else {
            // Only positive values are lowered, so the count never goes below 0.
            if (Float.parseFloat(editText.getText().toString()) - 0 > 0) {
                double tmpConsumeNum = Float.parseFloat(editText.getText().toString());
                if (tmpConsumeNum == 1) {
                    editText.setText("0.5");
                    editText.setSelection(3);
                    return;
                }
                // A result with a half keeps its ".5"; whole results drop ".0" through the int
                // cast.
                double beforeConsumeNum = (float) (tmpConsumeNum - 0.5);
                if (String.valueOf(beforeConsumeNum).contains(".5")) {
                    editText.setText(String.valueOf(beforeConsumeNum));
                } else {
                    editText.setText(String.valueOf((int) beforeConsumeNum));
                }

            }
        }
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Steps a count up by 0.5: empty counts as 1 and gives "1.5", "2" gives "2.5", "49.5" gives
     * "50".
     */
    private void setIncreaseConsume(EditText editText, double mConsumeNum) {
        editText.requestFocus();
        double tmpNum = 0;
        if (editText.getText().toString().equals("")) {
            tmpNum = 1;
        } else {
            tmpNum = Float.parseFloat(editText.getText().toString());
        }

        // At 50 or more the value stays unchanged and a toast says the count cannot exceed 50.
        if (tmpNum >= 50) {
            ToastUtil.toastCenter(this, "打卡课时数不可大于50");
        } else {
            tmpNum = (float) (tmpNum + 0.5);
        }
        // Same formatting as decreasing: halves keep ".5", whole numbers are written without a
        // decimal part.
        if (String.valueOf(tmpNum).contains(".5")) {
            editText.setText(String.valueOf(tmpNum));
        } else {
            editText.setText(String.valueOf((int) tmpNum));
        }

        editText.setSelection(editText.getText().toString().length());
    }

    private void doChangeRec() {
        // Disabled until onPunchInFailed re-enables it or success closes the screen, which blocks
        // duplicate submissions.
        mLlSend.setEnabled(false);
        loadingHud.setLabel("正在修改");
        // Class-record edits go by the single record id, course-confirm edits by ctid.
        if (isFromClassRec) {
            presenter.punchInFromClass(mSingleid);
        } else {
            presenter.punchIn(mCtid);
        }

    }

    /**
     * Opens the student's full attendance history; the link is hidden when the record has no class
     * id.
     */
    public void go2RecordActivity() {
        AttendanceRecordsActivity.start(this, stuListBean.getStname(), stuListBean.getStid());
    }

    /**
     * Launch from a class punch-in record; teacher and subject are read from the record object
     * itself in initData.
     */
    public static void startFromClassPunchInRecActivity(Activity activity, PunchInDataResponse.StuListBean stuListBean, String lesdate, String paymentId, String sthid, String ctid, String courseId, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("course_time", lesdate);
        intent.putExtra("arg_punch_in_pre_data", stuListBean);
        intent.putExtra("arg_record_id", sthid);
        intent.putExtra("arg_paymentid", paymentId);
        intent.putExtra("arg_punch_in_info_type", true);
        // The ctid argument is stored as the single-record id used by punchInFromClass.
        intent.putExtra("arg_single_id", ctid);
        intent.putExtra("arg_course_id", courseId);

        intent.setClass(activity, RechangePunchInInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch from course confirmation with teacher, time and subject given separately; date, time
     * and teacher are then locked.
     */
    public static void startFromCourseConfirmActivity(Activity activity, PunchInDataResponse.StuListBean stuListBean, String lesdate, String tName,
                                                      String teacherId, String teaphone, String ctid, String paymentId, String sthid, String courseId,
                                                      HashMap<String, String> selectData, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("arg_punch_in_pre_data", stuListBean);
        intent.putExtra("course_time", lesdate);
        intent.putExtra("teacher_name", tName);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("teacher_phone", teaphone);
        intent.putExtra("ct_id", ctid);
        intent.putExtra("arg_paymentid", paymentId);
        intent.putExtra("arg_record_id", sthid);
        intent.putExtra("arg_punch_in_info_type", false);
        intent.putExtra("arg_course_id", courseId);
        intent.putExtra("arg_course_subject_hashmap", selectData);

        intent.setClass(activity, RechangePunchInInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the Activity version, started from the fragment so the result is delivered to
     * that fragment.
     */
    public static void startFromCourseConfirmActivity(FragmentBase fragent, PunchInDataResponse.StuListBean stuListBean, String lesdate, String tName,
                                                      String teacherId, String teaphone, String ctid, String paymentId, String sthid, String courseId,
                                                      HashMap<String, String> selectData, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("arg_punch_in_pre_data", stuListBean);
        intent.putExtra("course_time", lesdate);
        intent.putExtra("teacher_name", tName);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("teacher_phone", teaphone);
        intent.putExtra("ct_id", ctid);
        intent.putExtra("arg_paymentid", paymentId);
        intent.putExtra("arg_record_id", sthid);
        intent.putExtra("arg_punch_in_info_type", false);
        intent.putExtra("arg_course_id", courseId);
        intent.putExtra("arg_course_subject_hashmap", selectData);

        intent.setClass(fragent.getActivity(), RechangePunchInInfoActivity.class);
        fragent.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles results only when RESULT_OK; each block checks its own request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (RequestCode.REQUEST_CODE_PUNCH_IN_COURSE == requestCode && data != null) {
                // A package-select type of 0 means "no package": the bean is replaced with an
                // attendance-only bean of type "04" and state 6.
                int selectType = data.getIntExtra("arg_select_course_pkg_type", 0);
                if (selectType == 0) {
                    showType = 6;
                    curPkgBean = new PunchInRequestBean();
                    curPkgBean.setAttendType("04");
                    curPkgBean.setStids(stuListBean.getStid());
                    curPkgBean.setAttendOnly(true);
                    loadView(showType);
                } else {
                    // Otherwise the selected package bean replaces curPkgBean, resets its
                    // deduction to 1 and switches to attendance state 3.
                    curPkgBean = (PunchInRequestBean) data.getSerializableExtra("arg_stu_course_pkg");
                    curPkgBean.setAttendOnly(false);
                    showType = 3;
                    curPkgBean.setExpendcnt(1);
                    loadView(showType);
                }

            }//学员选择缴费包回调

            // After buying, the student data is reloaded; the result arrives in
            // onRefreshStuInfoSuccess.
            if (RequestCode.REQUEST_CODE_BUY_COURSE == requestCode) {
                loadingHud.setLabel("正在加载");
                presenter.getSinglePunchinData();
            }//立即购课回调

            // Marks this screen's result as OK and reloads the recent records.
            if (RequestCode.GO_TO_GROWTH_RECORD == requestCode) {
                setResult(RESULT_OK);
                getRecentPunchInRec();
            }

            if (RequestCode.SELECT_SUBJECT == requestCode) {//修改考勤重选课程科目回调
                HashMap<String, String> selectSubject = (HashMap<String, String>) data.getSerializableExtra("arg_course_subject_hashmap");
                if (selectSubject != null && selectSubject.size() > 0) {
                    mCourseSubjectHashMap = selectSubject;//把选中的值存进去
                    StringBuilder sb = new StringBuilder();
                    // Names are joined with "、" and the trailing one is removed, e.g. {id1: Piano}
                    // gives "Piano".
                    for (String key : selectSubject.values()) {
                        sb.append(key).append("、");
                    }

                    // An empty or missing selection clears both the text and the map.
                    mTvCourseSubject.setText(sb.deleteCharAt(sb.length() - 1).toString());

                } else {
                    mTvCourseSubject.setText("");
                    mCourseSubjectHashMap = new HashMap<>();//清空已选科目
                }
                mLlSend.setSelected(isFieldChanged());
            }
        }
    }

    /**
     * Compares the current form with the opening snapshot, returning true at the first difference
     * in order: attend type, shown count, remark, teacher, first subject, date and time.
     */
    private boolean isFieldChanged() {
        // Also refreshes curPkgBean from the form, since getCurPkgBean writes into it.
        PunchInRequestBean temBean = getCurPkgBean();

        if (temBean == null) {
            return false;
        }

        if (!TextUtils.equals(oldAttendType, temBean.getAttendType())) {
            return true;
        }

        // The count is compared only while a count panel is visible, so no-package states ignore
        // it.
        if (mLlAttendance.getVisibility() == View.VISIBLE || mLlLeave.getVisibility() == View.VISIBLE || mLlAbsence.getVisibility() == View.VISIBLE) {
            if (getExpendcnt() != oldExpcnt) {
                return true;
            }
        }
        // handleString is applied to the original remark before comparing with the box.
        if (!TextUtils.equals(mEtBackup.getText().toString(), StringUtils.handleString(back))) {
            return true;
        }
        if (!TextUtils.equals(temBean.getTid(), oldTid)) {
            return true;
        }

        // Only a non-empty subject map counts; clearing every subject does not on its own mark the
        // form changed.
        if (mCourseSubjectHashMap.size() > 0 &&
                !TextUtils.equals(oldSubjectId, mCourseSubjectHashMap.keySet().iterator().next())) {

            return true;
        }
        // lesdate is the original "date time" text; any picker change makes the joined strings
        // differ.
        if (!TextUtils.equals(temBean.getLesdate(), lesdate)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the confirmation prompt; it reads the first request bean, so ll_send must build
     * punchInRequestBeans first.
     */
    public String getPunchInTip() {
        String confimPunchTip = "请仔细核对学员的打卡信息，是否确认修改考勤？";
        if (punchInRequestBeans.get(0).getStdid() == null || punchInRequestBeans.get(0).isAttendOnlyFlg()) {
        }
        return confimPunchTip;
    }


    /**
     * Turns the form into the single request bean sent on submit; returns null when the student
     * data is missing or a package student has no valid selection.
     */
    private List<PunchInRequestBean> generatePunchInInfo() {
        if (stuListBean == null) {
            return null;
        }

        List<PunchInRequestBean> tmpPunchInRequestBeans = new ArrayList<>();
        PunchInRequestBean bean = getCurPkgBean();
        PunchInRequestBean punchInRequestBean = new PunchInRequestBean();
        // No-package students get type sign "21", zero deduction and the package name "unpaid".
        if (stuListBean.getPkgSize() == 0) {
            punchInRequestBean.setClaid(stuListBean.getClaid());
            punchInRequestBean.setTypesign("21");
            punchInRequestBean.setStids(stuListBean.getStid());
            punchInRequestBean.setPunchtype("00");
            punchInRequestBean.setExpendcnt(0);
            punchInRequestBean.setAttendType(bean.getAttendType());
            punchInRequestBean.setBack(bean.getBack());
            punchInRequestBean.setPaymentpackagename("未缴费");
        } else {
            if (bean == null) {
                return null;
            }

            // A package student must either have a payment id or be marked attendance-only.
            if (StringUtils.isEmptyString(bean.getStdid()) && !bean.isAttendOnlyFlg()) {
                return null;
            }

            punchInRequestBean.setClaid(stuListBean.getClaid());
            punchInRequestBean.setAttendType(bean.getAttendType());
            punchInRequestBean.setBack(bean.getBack());
            punchInRequestBean.setExpendcnt(bean.getExpendcnt());
            punchInRequestBean.setStids(bean.getStids());
            punchInRequestBean.setAttendOnlyFlg(bean.getAttendOnlyFlg());

            if (!TextUtils.isEmpty(bean.getAltercilid())) {
                punchInRequestBean.setSelectCourseName(bean.getSelectCourseName());
                punchInRequestBean.setAltercilid(bean.getAltercilid());
            }

            String paymentName = bean.getPkgTextInfo();
            // Attendance-only requests carry the name "attendance only" and none of the payment or
            // course fields.
            if (bean.isAttendOnlyFlg()) {
                paymentName = "仅记录出勤";
            } else {
                punchInRequestBean.setStdid(bean.getStdid());
                punchInRequestBean.setClaname(bean.getCilname());
                punchInRequestBean.setPaymentid(bean.getPaymentid());
                punchInRequestBean.setCilid(bean.getCilid());
                punchInRequestBean.setEndtime(bean.getEndtime());
            }
            punchInRequestBean.setPaymentpackagename(paymentName);
            punchInRequestBean.setTypesign(bean.getTypesign());
            punchInRequestBean.setPunchtype("00");
        }
        punchInRequestBean.setLesdate(bean.getLesdate());
        punchInRequestBean.setTid(bean.getTid());
        punchInRequestBean.settName(bean.gettName());
        // An empty stdid is turned into null so the check in onClick, which only tests for null,
        // treats it as no package.
        if (TextUtils.isEmpty(punchInRequestBean.getStdid())) {
            punchInRequestBean.setStdid(null);
        }

        // Only the first subject in the map is sent.
        if (mCourseSubjectHashMap != null && mCourseSubjectHashMap.size() > 0) {
            punchInRequestBean.setSubjectid(mCourseSubjectHashMap.keySet().iterator().next());
            punchInRequestBean.setSname(mCourseSubjectHashMap.values().iterator().next());
        }

        tmpPunchInRequestBeans.add(punchInRequestBean);
        return tmpPunchInRequestBeans;
    }

    /**
     * Rows for the confirmation dialog; a LinkedHashMap keeps them in the order they are added.
     */
    public LinkedHashMap<String, String> getPunchInInfoContent(PunchInRequestBean bean) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("学员姓名 : ", stuListBean.getStname());
        map.put("已缴费课程 : ", bean.getPaymentpackagename());

        if (!StringUtils.isEmptyString(bean.getClaname())) {
            map.put("课程名称 : ", bean.getClaname());
        }

        map.put("上课时间 : ", bean.getLesdate());

        String attendSignStr;
        if ("02".equals(bean.getAttendType())) {
            attendSignStr = "请假";
        } else if ("03".equals(bean.getAttendType())) {
            attendSignStr = "未到";
        } else {
            attendSignStr = "出勤";
        }
        map.put("出勤状态 : ", attendSignStr);
        // The deduction and its unit are formatted by CommonUtil, e.g. 1.5 with the bean's type
        // sign.
        String expCntHtml = CommonUtil.getDoubleString(bean.getExpendcnt()) + CommonUtil.getTypesignUnit(bean.getTypesign());
        map.put("课时扣减 : ", expCntHtml);

        // With no teacher name on the bean, the logged-in teacher and phone are shown; the phone
        // is put in brackets only when present.
        if (bean.gettName() == null) {
            map.put("教师教练 : ", defaultname + (!TextUtils.isEmpty(defaultphone) ? ("(" + defaultphone + ")") : ""));
        } else {
            map.put("教师教练 : ", bean.gettName() + (!TextUtils.isEmpty(bean.gettPhone()) ? ("(" + bean.gettPhone() + ")") : ""));
        }

        if (bean.getSubjectid() != null) {
            map.put("课程科目 : ", StringUtils.handleString(bean.getSname()));
        }
        return map;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Ids of the three count fields, handed to EditTextActivity.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_class_num_attendance, R.id.et_class_num_leave, R.id.et_class_num_absence};
    }

    /**
     * Applies reloaded student data after a purchase: takes the first student, re-derives the
     * package state and refills the form.
     */
    @Override
    public void onRefreshStuInfoSuccess(List<PunchInDataResponse.StuListBean> s) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新完成");
        if (s != null && s.size() > 0 && s.get(0) != null) {
            this.stuListBean = s.get(0);
            curPkgBean = stuListBean.getPunchInPkg();
            pkgSize = stuListBean.getPkgSize();
            // When packages now exist, leave becomes 4 and absence 5 with count "0", and anything
            // else becomes attendance 3 with count 1; without packages the state becomes plain
            // attendance 1.
            if (pkgSize > 0) {
                if (showType == 0) {
                    showType = 4;
                    leaveConsumeCnt = "0";
                    mleaveConsume = 0;
                } else if (2 == showType) {
                    showType = 5;
                    absenceConsumeCnt = "0";
                    mleaveConsume = 0;
                } else {
                    showType = 3;
                    attendConsumeCnt = "1";
                    mConsumeNum = 1;
                }
                newBuyCourse = true;
            } else {
                showType = 1;
            }
            hasPkg = pkgSize > 0 ? true : false;
            autoEdit(curPkgBean);
            // The result carries the refreshed bean and the new-purchase flag, so the caller
            // learns of the purchase even if no change is submitted.
            Intent intent = new Intent();
            intent.putExtra("arg_punch_in_data", getCurPkgBean());
            intent.putExtra("arg_new_buy_course", newBuyCourse);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onRefreshStuInfoFailed(String msg) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新失败" + msg);
    }

    /**
     * Closes with RESULT_OK so the caller reloads the reverted record.
     */
    @Override
    public void onRevertSuccess() {
        ToastUtil.toastCenter(this, "撤销成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRevertFailed(String msg) {
        ToastUtil.toastCenter(this, "撤销失败");
    }

    /**
     * Watcher for each count field: rounds the value down to a multiple of 0.5, then updates the
     * cached count for the checked status and the send button.
     */
    class NumTextWatcher implements TextWatcher {
        EditText editText = null;

        public NumTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Removed while rewriting the text so setText does not call this watcher again; it is
            // added back below.
            editText.removeTextChangedListener(this);

            if (editable != null && editable.toString() != null) {
                String tmpStr = editable.toString();
                if (tmpStr != null) {
                    // Leading zeros are handled by MoneyUtil before parsing; unparseable text is
                    // treated as 1.
                    tmpStr = MoneyUtil.handleStartZero(tmpStr);
                    double dd = 1;
                    try {
                        dd = Double.parseDouble(tmpStr);

                    } catch (NumberFormatException ee) {
                        dd = 1;
                    }

                    // 向下取整到 0.5 的倍数
                    double floorNum = Math.floor(dd / 0.5) * 0.5;
                    // "1.7" becomes "1.5"; "2" or "2.5" already match and are left untouched, so
                    // the cursor does not jump.
                    if (floorNum != dd) {
                        editText.setText(floorNum + "");
                        editText.setSelection(editText.getText().toString().trim().length());
                    }

                }
            }

            editText.addTextChangedListener(this);
            // The checked radio picks which field's text is cached, so plus and minus and later
            // state switches start from the latest value.
            if (mRbLeave.isChecked()) {
                leaveConsumeCnt = mEtClassNumLeave.getText().toString();
                try {
                    mleaveConsume = Float.parseFloat(leaveConsumeCnt);
                } catch (NumberFormatException e) {
                }

            } else if (mRbAbsence.isChecked()) {
                absenceConsumeCnt = mEtClassNumAbsence.getText().toString();
                try {
                    mAbsenceConsumeCnt = Float.parseFloat(absenceConsumeCnt);
                } catch (NumberFormatException e) {

                }


            } else {

                attendConsumeCnt = mEtClassNumAttendance.getText().toString();

                try {
                    mConsumeNum = Float.parseFloat(attendConsumeCnt);
                } catch (NumberFormatException e) {
                }


            }
            mLlSend.setSelected(isFieldChanged());

        }
    }

}

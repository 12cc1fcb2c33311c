/*
 * Shows and edits one student's punch-in (attendance) entry and returns the finished
 * PunchInRequestBean to the caller as an activity result. A static start method packs a
 * PunchInDataResponse.StuListBean and flags into the intent. parseIntent reads them, and initData
 * picks a display mode (showType) from the package count and the stored attend type. loadView,
 * showBuyOrSelectCoursePkg and setStuCourseInfo then redraw the sections for that mode. User edits
 * stay in widgets and fields until setResultData calls getCurPkgBean to copy them into curPkgBean.
 * The SetPunchInInfoPresenter does the loading and answers through the view callbacks, while
 * pickers, package choice, course purchase and subject choice come back through onActivityResult
 * and change the same shared state.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info;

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
import android.text.Spannable;
import android.text.SpannableString;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_course_subject.SelectCourseSubjectActivity;
import com.brarerio.android.vgbox.activity.manage.payment_package.PaymentPackageListActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.ClassPunchInRecAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records.AttendanceRecordsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses EditTextActivity, which receives the field ids from hideSoftByEditViewIds. It is the
 * view half of the SetPunchInContact pair, so the presenter built in initData calls back into the
 * methods below.
 */
public class PunchInInformationActivity extends EditTextActivity implements
        SetPunchInContact.ISetPunchInInfoView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_buy_or_select_course_pkg)
    RelativeLayout mRlBuyOrSelectCoursePkg;
    @BindView(R.id.tv_buy_or_select_course_pkg)
    TextView mTvBuyOrSelectCoursePkg;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_select_course_subject)
    RelativeLayout mRlSelectCourseSubject;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.iv_select_subject)
    ImageView mIvSelectSubject;
    @BindView(R.id.ll_stu_course_info)
    LinearLayout mLlStuCourseInfo;
    @BindView(R.id.tv_remaining_hours)
    TextView mTvRemainingHours;
    @BindView(R.id.tv_expiry_date)
    TextView mTvExpiryDate;
    @BindView(R.id.iv_arrow_data)
    ImageView mIvArrowData;
    @BindView(R.id.iv_arrow_time)
    ImageView mIvArrowTime;
    @BindView(R.id.ll_day_time)
    RelativeLayout mLlDayTime;
    @BindView(R.id.tv_day_time)
    TextView mTvDayTime;
    @BindView(R.id.ll_time)
    RelativeLayout mLlTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_attend_status)
    RelativeLayout mRlAttendStatus;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;
    @BindView(R.id.rb_attend)
    RadioButton mRbAttend;
    @BindView(R.id.rb_leave)
    RadioButton mRbLeave;
    @BindView(R.id.rb_absence)
    RadioButton mRbAbsence;
    @BindView(R.id.ll_attendance)
    LinearLayout mLlAttendance;
    @BindView(R.id.ll_leave)
    LinearLayout mLlLeave;
    @BindView(R.id.et_class_num_leave)
    EditText mEtClassNumLeave;
    @BindView(R.id.ll_absence)
    LinearLayout mLlAbsence;
    @BindView(R.id.et_class_num_absence)
    EditText mEtClassNumAbsence;
    @BindView(R.id.ll_attendance_no_course)
    LinearLayout mLlAttendanceNoCourse;
    @BindView(R.id.rl_select_tea)
    RelativeLayout mRlSelectTea;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_tea_phone)
    TextView mTvTeaPhone;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.rv_recent_rec)
    RecyclerView mRvRecentRec;
    @BindView(R.id.tv_more_rec)
    TextView mTvMoreRec;
    @BindView(R.id.ll_increase_attendance)
    LinearLayout mLlIncreaseAttendance;
    @BindView(R.id.ll_reduce_attendance)
    LinearLayout mLlReduceAttendance;
    @BindView(R.id.et_class_num_attendance)
    EditText mEtClassNumAttendance;
    @BindView(R.id.ll_has_course_arrow)
    LinearLayout mLlHasCourseArrow;
    @BindView(R.id.ll_course_pkg)
    LinearLayout mLlCoursePkg;
    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;
    @BindView(R.id.ll_remaining_hour)
    LinearLayout mLlRemaingHour;
    @BindView(R.id.rl_no_course_pkg)
    RelativeLayout mRlNoCoursePkg;
    @BindView(R.id.ll_increase_leave)
    LinearLayout mLlIncreaseLeave;
    @BindView(R.id.ll_reduce_leave)
    LinearLayout mLlReduceLeave;
    @BindView(R.id.ll_increase_absence)
    LinearLayout mLlIncreaseAbsence;
    @BindView(R.id.ll_reduce_absence)
    LinearLayout mLlReduceAbsence;
    @BindView(R.id.tv_no_course_hint)
    TextView mTvNoCourseHint;
    @BindView(R.id.rl_recent_record)
    RelativeLayout mRlRecentRecord;

    @BindView(R.id.tv_attend_tip)
    TextView mTvAttendTip;

    /**
     * Adapter over stuRecordList; onGetRecentRecordCallBack refills that same list object in place
     * and notifies this adapter, so the list reference is shared and must not be swapped.
     */
    ClassPunchInRecAdapter recentRecAdapter;
    /**
     * Course-time id from the "ct_id" extra, read only in course-arrange mode and passed to
     * getCourseArrageSinglePunchinData when a purchase returns.
     */
    private String mCtid;

    //课程数据
    private String lesdate;
    /**
     * These four course-flow values come from extras only when isCourseArrangeFlag is set and stay
     * null otherwise; autoEdit uses the teacher ones to override any saved teacher.
     */
    private String teaName;
    private String teaId;
    private String teaPhone;
    /**
     * Copied into curPkgBean's attend type in initData, and handed back by setResultData; on a
     * send it is first overwritten with the bean's current attend type.
     */
    private String attendTypeFromCourse;

    private String typeSign; //课程包类型标识

    /**
     * Today's date as yyyy-MM-dd and time as HH:mm, produced by initTimeData and used as the
     * default date and time texts.
     */
    private String mCuryMd;
    private String mCurHm;
    /**
     * Date and time last chosen; initTimeData seeds them with now, and each picker callback
     * overwrites them, so reopening a picker starts from the previous pick.
     */
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    private int mCurhour;
    private int mCurmin;
    /**
     * Upper bound handed to the date picker; initTimeData sets it to today's date.
     */
    private int maxYear;
    private int maxMon;
    private int maxDay;
    /**
     * Lower bound handed to the date picker: the first day of the first month of the year three
     * years before the current one.
     */
    private int minYear;
    private int minMon;
    private int minDay;

    /**
     * Backing list for recentRecAdapter, filled by onGetRecentRecordCallBack.
     */
    private List<StuRecentRec.DataBean> stuRecordList;

    private DropUpListDialog agentDialog;

    /**
     * Created in initData before any other method reaches it; every network call of the screen
     * goes through it.
     */
    private SetPunchInContact.ISetPunchInPresenter iSetPunchInPresenter;

    /**
     * Student data from the intent, later replaced by the first entry of a refreshed list in
     * onRefreshStuInfoSuccess. onCreate stops early when it is null, so the methods run after
     * initData treat it as non-null.
     */
    private PunchInDataResponse.StuListBean stuListBean;
    /**
     * The punch-in record being edited. It comes from stuListBean.getPunchInPkg or from the
     * package picker result, may be null, and getCurPkgBean creates one on demand.
     */
    private PunchInRequestBean curPkgBean;
    /**
     * Teacher list kept after the first successful load, so later taps on the teacher row reopen
     * the dialog without another presenter request.
     */
    private List<TeacherMsgBean.DataBean> teaBeanList;

    /**
     * Mirrors pkgSize > 0; the radio listener uses it to choose the package modes 3/4/5 rather
     * than 0/1/2.
     */
    boolean hasPackage = false;

    /**
     * Number of course packages the student has; when above 1 the count is shown next to the
     * package text.
     */
    private int pkgSize = 0;

    //通过课程页面确认打开标识,默认false
    private boolean isCourseArrangeFlag;

    /**
     * Highest hour the time picker offers.
     */
    private int maxHour = 23;

    /**
     * Resolved in onCreate; setStuCourseInfo paints negative or used-up remaining hours with it.
     */
    private int red;

    private int grey;

    /**
     * Display and save mode. Per the inline comments, 0, 1 and 2 are leave, attendance and absence
     * without a course package, and 3, 4 and 5 are attendance, leave and absence against a
     * package. 6 is attendance only with no package chosen. loadView, getCurPkgBean, getExpendcnt
     * and autoEdit all branch on it.
     */
    private int showType;

    /**
     * Teacher id written to the bean by getCurPkgBean; set from the saved record, the course flow
     * or the teacher dialog, and otherwise null.
     */
    private String tid;

    /**
     * Set once a refresh after a course purchase finds packages; from then on setResultData
     * returns the bean even when the user backs out.
     */
    private boolean newBuyCourse = false;

    private boolean isFromClassList = false;

    private HashMap<String, String> mCourseScheduleSubjectMap; //本节课程-学科的map

    private HashMap<String, String> mCourseSubjectHashMap; //已选择的学科map
    /**
     * Starts from the "bindSubject" extra; in course-arrange mode initData replaces it with
     * whether exactly one subject is preselected. While true, the subject row does not open the
     * picker.
     */
    private boolean isBindSubject; //考勤是否绑定过学科

    //请假是否消耗课时
    private boolean isLeaveConsumeLessonFlag = false;

    /**
     * String form of the last count typed for each mode, kept by NumTextWatcher. Switching radio
     * buttons refills the field of the new mode from these. The defaults are 0 for leave, 1 for
     * attendance and 0 for absence.
     */
    private String leaveConsumeCnt = "0";

    private String attendConsumeCnt = "1";

    private String absenceConsumeCnt = "0";

    private String courseId;

    /**
     * Numeric mirrors of the three count strings, written by NumTextWatcher, autoEdit and
     * onRefreshStuInfoSuccess. getCurPkgBean does not read them; it re-parses the field text
     * through getExpendcnt.
     */
    private double mConsumeNum = 1;//考勤用的消耗课时

    private double mleaveConsume = 0.0;//请假消耗课时

    private double mAbsenceConsumeCnt = 0.0;//缺勤消耗课时

    /**
     * Returned as "need_refresh_flg"; set after a course purchase or a return from the
     * growth-record screen.
     */
    private boolean needRefreshFlg = false; //是否需要刷新数据

    /**
     * True when stuListBean.oneforone is "01"; together with a non-empty courseId it blocks
     * choosing a different package.
     */
    private boolean isOvoStu = false;

    /**
     * HUD created in onCreate and toggled only through onProgressShow and onProgressDismiss.
     */
    KProgressHUD progressHud;

    /**
     * The order matters. parseIntent fills the flags and stuListBean that initData reads, and
     * initData finishes the activity when there is no student; the early return then keeps the
     * later steps, which dereference stuListBean, from running. initTimeData writes default date
     * and time before autoEdit so a saved lesson date overrides them. lockView follows initData
     * because initData may change isBindSubject.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in_info);
        ButterKnife.bind(this);
        // Resolved before initData because its loadView call reaches setStuCourseInfo, which may
        // paint with red.
        red = ContextCompat.getColor(this, R.color.weilai_color_106);
        grey = ContextCompat.getColor(this, R.color.weilai_color_105);
        progressHud = HUDUtils.create(this);
        parseIntent();
        initData();
        if (stuListBean == null) {
            return;
        }
        initTimeData();
        initRecyclerView();
        initListener();
        getRecentPunchInRec();
        lockView();//锁定控件
        autoEdit();//自动编辑
    }

    /**
     * Copies a saved record into the widgets, overriding the defaults set by initData and
     * initTimeData; onRefreshStuInfoSuccess runs it again. Record values apply only when
     * curPkgBean exists. The course-arrange teacher block always runs in that mode and wins over
     * the record's teacher.
     */
    private void autoEdit() {
        if (curPkgBean != null) {
            //如果课程时间不为空，则覆盖
            if (!StringUtils.isEmptyString(curPkgBean.getLesdate())) {
                // The lesson date is expected as a day part and an HH:mm part joined by one space,
                // the format getCurPkgBean writes; any other part count leaves the current texts
                // as they are.
                String lesdates[] = curPkgBean.getLesdate().split(" ");
                if (lesdates.length == 2) {
                    mTvDayTime.setText(lesdates[0]);
                    mTvTime.setText(lesdates[1]);
                }
            }
            // Only the package modes have a count field, so the stored count goes into the field
            // and the numeric mirror of the current mode alone.
            if (showType == 3) {
                mConsumeNum = curPkgBean.getExpendcnt();
                setEditTextContent(mEtClassNumAttendance, CommonUtil.getDoubleString(mConsumeNum));
            } else if (showType == 4) {
                mleaveConsume = curPkgBean.getExpendcnt();
                setEditTextContent(mEtClassNumLeave, CommonUtil.getDoubleString(mleaveConsume));
            } else if (showType == 5) {
                mAbsenceConsumeCnt = curPkgBean.getExpendcnt();
                setEditTextContent(mEtClassNumAbsence, CommonUtil.getDoubleString(curPkgBean.getExpendcnt()));
            }

            //如果老师id不为空 则老师相关打卡老师的信息
            if (!StringUtils.isEmptyString(curPkgBean.getTid())
                    && !StringUtils.isEmptyString(curPkgBean.gettName())
                    && !StringUtils.isEmptyString(curPkgBean.gettPhone())) {
                // The saved teacher replaces the default only when id, name and phone are all
                // non-empty; otherwise the logged-in teacher shown by initData stays.
                mTvTea.setText(curPkgBean.gettName());
                mTvTeaPhone.setText(StringUtils.handlebracketsString(curPkgBean.gettPhone()));
                tid = curPkgBean.getTid();
            }
            //备注（非空）
            mEtBackup.setText(StringUtils.handleString(curPkgBean.getBack()));
            mEtBackup.setSelection(mEtBackup.getText().toString().length());//调到输入末尾
            // Drops focus after filling so the remark field is not left focused when the screen
            // opens.
            mEtBackup.clearFocus();
            //授课科目
            if (!TextUtils.isEmpty(curPkgBean.getSname())) {
                mTvCourseSubject.setText(curPkgBean.getSname());
            }
        }
        //如果是经过课程安排流程 老师上锁
        if (isCourseArrangeFlag) {
            // In the course flow the course's teacher is shown; an empty phone shows the "暂无手机号"
            // placeholder in brackets, and tid follows the course teacher id.
            mTvTea.setText(teaName);
            if (TextUtils.isEmpty(teaPhone)) {
                mTvTeaPhone.setText(StringUtils.handlebracketsString("暂无手机号"));
            } else {
                mTvTeaPhone.setText(StringUtils.handlebracketsString(teaPhone));
            }
            tid = teaId;
        }
    }

    private void initListener() {
        // Each radio change maps to the package or non-package mode according to hasPackage,
        // refills that mode's count field from its saved string, then redraws. For example, with
        // packages, tapping leave gives showType 4 and the leave field gets leaveConsumeCnt;
        // without packages it gives 0 and no field is touched.
        mRbSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_attend:
                        showType = hasPackage ? 3 : 1;
                        if (hasPackage) {
                            setEditTextContent(mEtClassNumAttendance, attendConsumeCnt);
                        }
                        break;
                    case R.id.rb_leave:
                        showType = hasPackage ? 4 : 0;
                        if (showType == 4) {
                            setEditTextContent(mEtClassNumLeave, leaveConsumeCnt);
                        }
                        break;
                    case R.id.rb_absence:
                        showType = hasPackage ? 5 : 2;
                        if (showType == 5) {
                            setEditTextContent(mEtClassNumAbsence, absenceConsumeCnt);
                        }
                        break;
                }
                loadView(showType);
            }
        });
    }

    private void setEditTextContent(EditText editText, String s) {
        // A "1.0" input is passed on as "1" before CommonUtil.getDoubleString formats it; the
        // cursor then moves to the end so typing appends.
        editText.setText("" + CommonUtil.getDoubleString("1.0".equals(s) ? "1" : s));
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * 锁定界面控件
     */
    private void lockView() {
        // The course flow fixes date, time and teacher: the rows are disabled and their arrows
        // hidden. The date arrow stays visible only when no courseId was passed.
        if (isCourseArrangeFlag) {
            //如果是课程确认页面打开，日期时间，老师选择不可用
            mIvArrowData.setVisibility(TextUtils.isEmpty(courseId) ? View.VISIBLE : View.GONE);
            mIvArrowTime.setVisibility(View.GONE);
            mIvSelect.setVisibility(View.GONE);
            mLlDayTime.setEnabled(false);
            mLlTime.setEnabled(false);
            mRlSelectTea.setEnabled(false);
        }
        if (isBindSubject) {
            // With a bound subject only the arrow is hidden here; the click handler returns early
            // for the same flag.
            mIvSelectSubject.setVisibility(View.GONE);
        }

        //如果没有班级，就屏蔽点击
        if (TextUtils.isEmpty(stuListBean.getClaid())) {
            // Without a class id the link to the full record list is hidden, not removed, so the
            // layout keeps its space.
            mTvMoreRec.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(courseId) || isOvoStu) { //如果是一对一 则不能选课程包
            // A later loadView in a package mode makes this arrow visible again; the package-row
            // click handler repeats the same courseId/isOvoStu check.
            mLlHasCourseArrow.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the maps, presenter and count fields, sets teacher defaults, then chooses showType
     * from the student data and draws it. On a missing student it finishes instead. It runs before
     * initListener, so the radio checks made by its loadView call do not reach the change
     * listener.
     */
    private void initData() {
        stuRecordList = new ArrayList<>();
        mCourseSubjectHashMap = new HashMap<>();
        mCourseScheduleSubjectMap = new HashMap<>();
        iSetPunchInPresenter = new SetPunchInInfoPresenter(this);
        initNumEditText();

        // Local teaName and tecphone come from the logged-in teacher and shadow the course-flow
        // fields. The phone is set only as a hint, and tid stays null until a record, the course
        // flow or the dialog sets it.
        String teaName = UserRepository.getInstance().getUserBean().getTeacher().getName();
        String tecphone = UserRepository.getInstance().getUserBean().getTeacher().getTecphone();
        mTvTea.setText(StringUtils.handleString(teaName));
        mTvTeaPhone.setHint(StringUtils.handlebracketsString(tecphone));
        if (stuListBean != null) {
            isOvoStu = TextUtils.equals(stuListBean.oneforone, "01");
            if (!TextUtils.isEmpty(stuListBean.sname) && !TextUtils.isEmpty(stuListBean.subjectid)) {
                //班级下可能关联多个课程班
                if (!stuListBean.subjectid.contains(",")) {
                    // One subject id counts as already selected. A comma list becomes the choice
                    // map, pairing ids and names by position, so "a,b" with "X,Y" gives a→X and
                    // b→Y while the selected map stays empty.
                    mCourseSubjectHashMap.put(stuListBean.subjectid, stuListBean.sname);
                } else {
                    String sids[] = stuListBean.subjectid.split(",");
                    String snames[] = stuListBean.sname.split(",");
                    for (int s = 0; s < sids.length; s++) {
                        mCourseScheduleSubjectMap.put(sids[s], snames[s]);
                    }
                }
            }
            // May be null when the student has no pending record; later branches check it before
            // use.
            curPkgBean = stuListBean.getPunchInPkg();
            //如果是课程安排
            if (isCourseArrangeFlag) {
                if (!TextUtils.isEmpty(attendTypeFromCourse)) {
                    if (curPkgBean != null) {
                        curPkgBean.setAttendType(attendTypeFromCourse);
                    }
                }
                // In the course flow the subject counts as bound only when exactly one subject was
                // preselected above.
                isBindSubject = mCourseSubjectHashMap.size() == 1;
            }
            pkgSize = stuListBean.getPkgSize();
            hasPackage = pkgSize > 0;
            if (pkgSize > 0) {
                if (curPkgBean != null) {
                    //班级下只关联一节课程
                    if (!TextUtils.isEmpty(stuListBean.sname) && !TextUtils.isEmpty(stuListBean.subjectid)) {
                        if (!stuListBean.subjectid.contains(",")) {
                            // With a single subject the record takes it over, so a saved record
                            // carries the class's subject.
                            curPkgBean.setSubjectid(stuListBean.subjectid);
                            curPkgBean.setSname(stuListBean.sname);
                        }
                    }
                    // The "" + prefix turns a null attend type into "null", which matches no code,
                    // so a record without a type falls through to attend-only or attendance. For
                    // example, a record with "03" gives 5 with packages and 2 without.
                    if ("02".equals("" + curPkgBean.getAttendType())) {
                        showType = 4;//请假
                    } else if ("03".equals("" + curPkgBean.getAttendType())) {
                        showType = 5;//缺勤
                    } else if (curPkgBean.isAttendOnlyFlg()) {
                        showType = 6;
                    } else {
                        showType = 3;//打卡
                    }
                } else {
                    showType = 3;//打卡
                }
            } else {
                if (curPkgBean != null) {
                    if ("02".equals("" + curPkgBean.getAttendType())) {
                        showType = 0;//请假（无课程模式）
                    } else if ("03".equals("" + curPkgBean.getAttendType())) {
                        showType = 2;//缺课
                    } else {
                        showType = 1;//打卡（无课程模式）
                    }
                } else {
                    showType = 1;//打卡（无课程模式）
                }
            }
            loadView(showType);
        } else {
            // Without student data the screen cannot be drawn, so a toast is shown and the
            // activity closes; onCreate then returns early.
            ToastUtil.loadFialTip(this, "学员打卡数据异常,请稍后重试");
            finish();
        }
    }

    private void initNumEditText() {
        // The leave field starts at 1 only when the caller said leave consumes lessons. Attendance
        // starts at 1 and absence at 0. The three fields then get the same filter, watcher and
        // focus rule.
        if (isLeaveConsumeLessonFlag) {
            mleaveConsume = 1.0;
            setEditTextContent(mEtClassNumLeave, "1");
        } else {
            mleaveConsume = 0.0;
            setEditTextContent(mEtClassNumLeave, "0");
        }
        setEditTextContent(mEtClassNumAttendance, "1");
        setEditTextContent(mEtClassNumAbsence, "0");
        //Filter:输入框小数保留一位
        mEtClassNumAttendance.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});
        mEtClassNumAttendance.addTextChangedListener(new NumTextWatcher(mEtClassNumAttendance));
        mEtClassNumAttendance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss an empty field gets its default and a trailing dot is dropped, so
                // "2." becomes "2". Both setText calls pass through NumTextWatcher again.
                if (!hasFocus) {
                    if (mEtClassNumAttendance.getText().toString().isEmpty()) {
                        mEtClassNumAttendance.setText("1");
                    } else if (mEtClassNumAttendance.getText().toString().endsWith(".")) {
                        mEtClassNumAttendance.setText(mEtClassNumAttendance.getText().toString().replace(".", ""));
                    }
                    mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());//调到输入末尾
                }
            }
        });
        mEtClassNumLeave.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});
        mEtClassNumLeave.addTextChangedListener(new NumTextWatcher(mEtClassNumLeave));
        mEtClassNumLeave.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mEtClassNumLeave.getText().toString().isEmpty()) {
                        // Leave and absence default to 0 when emptied, unlike attendance, which
                        // defaults to 1.
                        mEtClassNumLeave.setText("0");
                    } else if (mEtClassNumLeave.getText().toString().endsWith(".")) {
                        mEtClassNumLeave.setText(mEtClassNumLeave.getText().toString().replace(".", ""));
                    }
                    mEtClassNumLeave.setSelection(mEtClassNumLeave.getText().toString().length());//调到输入末尾
                }
            }
        });
        mEtClassNumAbsence.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});
        mEtClassNumAbsence.addTextChangedListener(new NumTextWatcher(mEtClassNumAbsence));
        mEtClassNumAbsence.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mEtClassNumAbsence.getText().toString().isEmpty()) {
                        mEtClassNumAbsence.setText("0");
                    } else if (mEtClassNumAbsence.getText().toString().endsWith(".")) {
                        mEtClassNumAbsence.setText(mEtClassNumAbsence.getText().toString().replace(".", ""));
                    }
                    mEtClassNumAbsence.setSelection(mEtClassNumAbsence.getText().toString().length());//调到输入末尾
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecentRec.setLayoutManager(linearLayoutManager);
        recentRecAdapter = new ClassPunchInRecAdapter(this, stuRecordList);
        mRvRecentRec.setAdapter(recentRecAdapter);
        // The list is still empty here; onGetRecentRecordCallBack fills it.
        recentRecAdapter.notifyDataSetChanged();
    }


    private void getRecentPunchInRec() {
        // Asks the presenter for recent records; the answer arrives in onGetRecentRecordCallBack.
        iSetPunchInPresenter.getRecentPunchInRec();
    }

    public void go2RecordActivity() {
        // Opens the full record list for this student by name and id.
        AttendanceRecordsActivity.start(this, stuListBean.getStname(), stuListBean.getStid());
    }

    /**
     * 日期
     */
    private void initTimeData() {
        // Splitting the formatted texts yields numeric parts, for example "HH:mm" becomes hour and
        // minute, which seed the pickers.
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");

        String curYmd[] = mCuryMd.split("-");
        String curHm[] = mCurHm.split(":");
        mCurYear = Integer.parseInt(curYmd[0]);
        mCurMon = Integer.parseInt(curYmd[1]);
        mCurDay = Integer.parseInt(curYmd[2]);
        mCurhour = Integer.parseInt(curHm[0]);
        mCurmin = Integer.parseInt(curHm[1]);

        // A yyyy-MM-dd string contains no "#", so this split returns one element and the else
        // branch makes today the maximum.
        String limYmd[] = mCuryMd.split("#");
        if (limYmd != null && limYmd.length == 2) {
            String limMax[] = limYmd[0].split("-");

            maxYear = Integer.parseInt(limMax[0]);
            maxMon = Integer.parseInt(limMax[1]);
            maxDay = Integer.parseInt(limMax[2]);
        } else {
            maxYear = mCurYear;
            maxMon = mCurMon;
            maxDay = mCurDay;
        }

        // If the current year is Y, the earliest selectable day is the first day of the first
        // month of Y-3.
        minYear = mCurYear - 3;
        minMon = 1;
        minDay = 1;
        if (isCourseArrangeFlag) {
            //点击后如果课程时间为空，则复用当前日期
            if (TextUtils.isEmpty(this.lesdate)) {
                mTvDayTime.setText(mCuryMd);
                mTvTime.setText(mCurHm);
            } else {
                // The course time must hold both a day and a time part separated by a space; the
                // two parts fill the date and time rows.
                String lesdates[] = this.lesdate.split(" ");
                mTvDayTime.setText(lesdates[0]);
                mTvTime.setText(lesdates[1]);
            }
        } else {
            mTvDayTime.setText(mCuryMd);
            mTvTime.setText(mCurHm);
        }
    }

    /**
     * The picker opens on the last selected date within the min/max bounds set by initTimeData.
     * The result is written back zero-padded, so month 3, day 7 of year Y shows as "Y-03-07".
     */
    private void showYMDDialog() {
        new DatePickerDialog.Builder(this)
                .setSelectYear(mCurYear)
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
                    public void onDateSelected(int[] yearMonDay) {
                        mCurYear = yearMonDay[0];
                        mCurMon = yearMonDay[1];
                        mCurDay = yearMonDay[2];
                        mTvDayTime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" +
                                handleZero(mCurDay + ""));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * handleZero leaves "0" unpadded, so the branches append the missing zero. For example, 9:00
     * gives "09" + ":" + "0" + "0" = "09:00", 0:05 gives "0" + "0:" + "05" = "00:05", 0:00 gives
     * "00:00" and 14:30 gives "14:30".
     */
    private void showHmDialog() {
        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] hourMin) {
                        mCurhour = hourMin[0];
                        mCurmin = hourMin[1];
                        if(mCurmin==0 && mCurhour !=0){
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + "")+"0");
                        }else if(mCurhour ==0 && mCurmin !=0){
                            mTvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + ""));
                        }else if(mCurhour ==0 && mCurmin == 0){
                            mTvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + "")+"0");
                        }else{
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + ""));
                        }
                    }
                })
                .setMaxHour(maxHour)
                .setHour(mCurhour)
                .setMin(mCurmin)
                .create()
                .show();
    }


    /**
     * Pads a single digit to two characters except "0". For example, "5" gives "05", "12" stays
     * "12" and "0" stays "0", which showHmDialog compensates for.
     */
    private String handleZero(String mm) {
        StringBuffer sb = new StringBuffer();
        if (mm.length() == 1 && !mm.equals("0")) {
            sb.append("0");
        }
        sb.append(mm);
        return sb.toString();
    }

    private void parseIntent() {
        // The student bean is required, and initData finishes without it. The boolean extras
        // default to false when the caller did not set them.
        stuListBean = (PunchInDataResponse.StuListBean) getIntent().getSerializableExtra("arg_punch_in_pre_data");
        isLeaveConsumeLessonFlag = getIntent().getBooleanExtra("arg_leave_consume_flag", false);
        isCourseArrangeFlag = getIntent().getBooleanExtra("arg_punch_in_info_type", false);
        isBindSubject = getIntent().getBooleanExtra("bindSubject", false);
        courseId = getIntent().getStringExtra("arg_course_id");
        // The course-flow extras are read only in that mode, so their fields stay null on the
        // plain entry path.
        if (isCourseArrangeFlag) {
            mCtid = getIntent().getStringExtra("ct_id");
            //课程数据
            lesdate = getIntent().getStringExtra("course_time");
            teaName = getIntent().getStringExtra("teacher_name");
            teaPhone = getIntent().getStringExtra("teacher_phone");
            teaId = getIntent().getStringExtra("teacher_id");
            attendTypeFromCourse = getIntent().getStringExtra("attendTypeFromCourse");
        }
    }

    /**
     * Plain entry point: course-arrange is false, so the course-flow extras are never read. The
     * caller's onActivityResult receives the setResultData intent.
     */
    public static void startActivity(Activity activity, PunchInDataResponse.StuListBean stuListBean,
            boolean leaveConsumeFlag, String courseId, boolean bindSubject, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("arg_punch_in_pre_data", stuListBean);
        intent.putExtra("arg_leave_consume_flag", leaveConsumeFlag);
        intent.putExtra("arg_punch_in_info_type", false);
        intent.putExtra("arg_course_id", courseId);
        intent.putExtra("bindSubject", bindSubject);
        intent.setClass(activity, PunchInInformationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Course-flow entry point. It does not pass the leave-consume or bindSubject extras, so both
     * read as false and leave starts at 0 lessons.
     */
    public static void startFromCourseConfirmActivity(Activity activity, PunchInDataResponse.StuListBean stuListBean,
            String attendTypeFromCourse, String courseTime, String teacherName, String teacherId,
            String teacherPhone, String ctId, String courseId, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("arg_punch_in_pre_data", stuListBean);
        intent.putExtra("course_time", courseTime);
        intent.putExtra("teacher_name", teacherName);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("teacher_phone", teacherPhone);
        intent.putExtra("ct_id", ctId);
        intent.putExtra("arg_punch_in_info_type", true);
        intent.putExtra("attendTypeFromCourse", attendTypeFromCourse);
        intent.putExtra("arg_course_id", courseId);
        intent.setClass(activity, PunchInInformationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the Activity overload, but started through the fragment so the result reaches
     * the fragment's own onActivityResult.
     */
    public static void startFromCourseConfirmActivity(FragmentBase fragment, PunchInDataResponse.StuListBean stuListBean,
            String attendTypeFromCourse, String courseTime, String teacherName, String teacherId,
            String teacherPhone, String ctId, String courseId, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("arg_punch_in_pre_data", stuListBean);
        intent.putExtra("course_time", courseTime);
        intent.putExtra("teacher_name", teacherName);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("teacher_phone", teacherPhone);
        intent.putExtra("ct_id", ctId);
        intent.putExtra("arg_punch_in_info_type", true);
        intent.putExtra("attendTypeFromCourse", attendTypeFromCourse);
        intent.putExtra("arg_course_id", courseId);
        intent.setClass(fragment.getActivity(), PunchInInformationActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    private void setDrawable(TextView textView, @DrawableRes int drawable) {
        if (textView == null) {
            return;
        }
        // -1 means no drawable: all compound drawables are cleared. Otherwise the drawable goes on
        // the right side.
        if (drawable == -1) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable dr = ContextCompat.getDrawable(this, drawable);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            textView.setCompoundDrawables(null, null, dr, null);
        }
    }


    @OnClick({R.id.iv_finish, R.id.rl_select_course_subject, R.id.ll_day_time, R.id.rl_select_tea,
            R.id.ll_time, R.id.ll_send, R.id.tv_more_rec, R.id.ll_course_pkg, R.id.tv_buy_course,
            R.id.ll_increase_attendance, R.id.ll_reduce_attendance, R.id.ll_reduce_absence, R.id.ll_increase_absence
            , R.id.ll_reduce_leave, R.id.ll_increase_leave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reduce_leave:
                // Plus and minus act only on the field text; the double passed along is not what
                // decides the new value.
                setReduceConsume(mEtClassNumLeave, mleaveConsume);
                break;
            case R.id.ll_increase_leave:
                setIncreaseConsume(mEtClassNumLeave, mleaveConsume);
                break;
            case R.id.ll_reduce_absence:
                setReduceConsume(mEtClassNumAbsence, mAbsenceConsumeCnt);
                break;
            case R.id.ll_increase_absence:
                setIncreaseConsume(mEtClassNumAbsence, mAbsenceConsumeCnt);
                break;
            case R.id.ll_increase_attendance:
                setIncreaseConsume(mEtClassNumAttendance, mConsumeNum);
                break;
            case R.id.ll_reduce_attendance:
                setReduceConsume(mEtClassNumAttendance, mConsumeNum);
                break;
            case R.id.ll_course_pkg:
                // Package choice is blocked for a fixed course or a one-to-one student, matching
                // the arrow hidden in lockView.
                if (!TextUtils.isEmpty(courseId) || isOvoStu) {
                    return;
                }
                if (pkgSize > 0) {
                    Intent intent = new Intent(PunchInInformationActivity.this, PaymentPackageListActivity.class);
                    intent.putExtra("arg_stid", stuListBean.getStid());
                    intent.putExtra("arg_stname", stuListBean.getStname());
                    // The current package is preselected in the list unless the screen is in
                    // attend-only mode; the choice returns under REQUEST_CODE_PUNCH_IN_COURSE.
                    if (curPkgBean != null && showType != 6) {
                        intent.putExtra("arg_paymentid", curPkgBean.getPaymentid());
                        intent.putExtra("arg_select_org_course", curPkgBean.getSelectCourseName());
                        intent.putExtra("arg_select_org_course_id", curPkgBean.getAltercilid());
                    }
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
                }
                break;
            case R.id.tv_buy_course:
                // Buying is offered only to managers when the student has no package; the return
                // triggers a data refresh in onActivityResult.
                if (UserRepository.getInstance().isManager() && pkgSize == 0) {
                    Intent buyCourseIntent = new Intent(this, StudentPayActivity.class);
                    buyCourseIntent.putExtra("student_id", stuListBean.getStid());
                    buyCourseIntent.putExtra("title_text", stuListBean.getStname());
                    buyCourseIntent.putExtra("stu_name", stuListBean.getStname());
                    buyCourseIntent.putExtra("phone_number", stuListBean.getStphone());
                    buyCourseIntent.putExtra("phone_identity", stuListBean.getRelation());
                    buyCourseIntent.putExtra("pay_type", "01");
                    startActivityForResult(buyCourseIntent, RequestCode.REQUEST_CODE_BUY_COURSE);
                }
                break;
            case R.id.ll_time:
                showHmDialog();
                break;
            case R.id.ll_day_time:
                showYMDDialog();
                break;
            case R.id.tv_more_rec:
                go2RecordActivity();
                break;
            case R.id.ll_send:
                // Sends the entry (isFinish false, so the bean is always included); setResultData
                // also calls finish.
                setResultData(false);
                finish();
                break;
            case R.id.rl_select_tea:
                loadTeacherList();
                break;
            case R.id.iv_finish:
                // Goes through onBackPressed so the result intent, without the bean unless a
                // course was just bought, still reaches the caller.
                onBackPressed();
                break;
            case R.id.rl_select_course_subject:
                // A bound subject cannot be changed. With several class subjects the picker gets
                // the choice map; otherwise it opens in single-select mode.
                if (isBindSubject) {
                    return;
                }
                if (mCourseScheduleSubjectMap.size() > 0) {
                    SelectCourseSubjectActivity.startActivityWithData(this, mCourseSubjectHashMap, mCourseScheduleSubjectMap, RequestCode.SELECT_SUBJECT);
                } else {
                    SelectCourseSubjectActivity.startActivitySelectSingle(this, mCourseSubjectHashMap, RequestCode.SELECT_SUBJECT);
                }
                break;
        }
    }


    /**
     * 加载老师列表
     */
    private void loadTeacherList() {
        // The first tap asks the presenter, whose success callback caches the list and opens the
        // dialog; later taps reuse the cache.
        if (teaBeanList == null) {
            iSetPunchInPresenter.getTeaList();
        } else {
            showTeaListDialog(teaBeanList);
        }
    }

    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> teaList) {
        // Returns the teacher names in list order, or an empty list for null or empty input.
        if (teaList != null && teaList.size() > 0) {
            List<String> names = new ArrayList<>();
            for (TeacherMsgBean.DataBean bean : teaList) {
                names.add(bean.getName());
            }
            return names;
        }
        return new ArrayList<>();
    }

    /**
     * 加载老师列表对话框
     */
    private void showTeaListDialog(final List<TeacherMsgBean.DataBean> teaList) {
        // The click listener writes name, phone and tid together so the displayed teacher and the
        // saved id always match.
        if (teaList != null) {
            DialogUtil.showSelectTeaDialog(this, teaList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The dialog is closed before the widgets are updated.
                    DialogUtil.dissmiss();
                    if (teaList.get(i) != null) {
                        // The name is passed to getLongNameString with a limit of 8 and "..."
                        // before display.
                        mTvTea.setText(StringUtils.getLongNameString(teaList.get(i).getName(),
                                8, "..."));
                        mTvTeaPhone.setText(StringUtils.handlebracketsString(teaList.get(i).getTecphone()));
                        if (i >= 0 && teaList != null && teaList.size() > 0) {
                            tid = teaList.get(i).getUid();
                        } else {
                            tid = null;
                        }
                    }
                }
            });
        }
    }

    @Override
    public PunchInRequestBean getCurPkgBean() {
        // Creates a minimal record for the student and class when none exists, then overwrites it
        // from the widgets each call; the returned object is the shared curPkgBean, not a copy.
        if (curPkgBean == null) {
            curPkgBean = new PunchInRequestBean();
            curPkgBean.setStids(stuListBean.getStid());
            curPkgBean.setClaid(stuListBean.getClaid());

        }
        curPkgBean.setBack(mEtBackup.getText().toString().trim());
        // Date and time are joined with one space, the same format autoEdit and initTimeData split
        // back apart.
        curPkgBean.setLesdate(mTvDayTime.getText().toString().trim() + " " +
                mTvTime.getText().toString().trim());
        // Attend type codes per mode: attendance "01", leave "02", absence "03" and attend-only
        // "04". Only the package modes 3/4/5 take a count from the field. Attend-only and the
        // non-package modes always save 0.
        if (showType == 4) {
            //请假
            curPkgBean.setAttendType("02");
            curPkgBean.setExpendcnt(getExpendcnt());

        } else if (showType == 5) {
            //缺勤
            curPkgBean.setAttendType("03");
            curPkgBean.setExpendcnt(getExpendcnt());//若无输入录入默认值为1

        } else if (showType == 3) {
            //考勤
            //如果是考勤情况
            curPkgBean.setAttendType("01");
            // When the attendance section is hidden the count falls back to 1 rather than reading
            // the field.
            if (mLlAttendance.getVisibility() == View.VISIBLE) {
                curPkgBean.setExpendcnt(getExpendcnt());
            } else {
                curPkgBean.setExpendcnt(1);
            }
        } else if (showType == 6) {
            //仅考勤
            curPkgBean.setAttendType("04");
            curPkgBean.setAttendOnly(true);
            curPkgBean.setExpendcnt(0.0);
        } else if (showType == 1) {
            //无课程模式
            curPkgBean.setAttendType("01");
            curPkgBean.setExpendcnt(0.0);
        } else if (showType == 0) {
            curPkgBean.setAttendType("02");
            curPkgBean.setExpendcnt(0.0);
        } else if (showType == 2) {
            curPkgBean.setAttendType("03");
            curPkgBean.setExpendcnt(0.0);
        }

        // Teacher and phone are taken from the displayed texts, so a bracketed phone is saved as
        // shown.
        curPkgBean.setTid(tid);
        curPkgBean.settName(mTvTea.getText().toString());
        curPkgBean.settPhone(mTvTeaPhone.getText().toString());
        curPkgBean.setPunchtype("00");
        // The class id is always reset from the student, even on a bean that came back from the
        // package picker.
        curPkgBean.setClaid(stuListBean.getClaid());
        //设置课程
        if (mCourseSubjectHashMap.size() > 0) {
            // Takes whichever entry the HashMap iterator yields first, so with several selected
            // subjects only one is saved.
            curPkgBean.setSubjectid(mCourseSubjectHashMap.keySet().iterator().next());
            curPkgBean.setSname(mCourseSubjectHashMap.values().iterator().next());
        }
        return curPkgBean;
    }

    /**
     * Reads the field of the current package mode. Empty text or unparseable text gives 1, and any
     * non-package mode reads "0" and gives 0. For example, "2.5" gives 2.5 and "" gives 1.
     */
    private float getExpendcnt() {
        float consume = 1;//默认为1
        String dis = "0";
        if (showType == 3) {
            dis = mEtClassNumAttendance.getText().toString().trim();

        } else if (showType == 4) {
            dis = mEtClassNumLeave.getText().toString().trim();
        } else if (showType == 5) {
            dis = mEtClassNumAbsence.getText().toString().trim();
        }
        if (StringUtils.isEmptyString(dis)) {
            return consume;
        }
        try {
            consume = Float.parseFloat(dis);
        } catch (NumberFormatException e) {
            consume = 1;
        }
        return consume;
    }

    @Override
    public String getStid() {
        // Returns null when no student was loaded; the presenter reads the student id through this
        // method.
        if (stuListBean == null) {
            return null;
        }
        return stuListBean.getStid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker or purchase leaves the state
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (RequestCode.REQUEST_CODE_PUNCH_IN_COURSE == requestCode && data != null) {
                // A missing type extra reads as 0 and selects attend-only.
                int pkgType = data.getIntExtra("arg_select_course_pkg_type", 0);//0为仅考勤
                if (pkgType == 0) {
                    showType = 6;
                    if (curPkgBean != null) {
                        curPkgBean.setAttendType("04");
                        curPkgBean.setAttendOnly(true);
                    }
                    loadView(showType);
                } else {
                    // The returned package bean replaces curPkgBean wholesale. Remark, date and
                    // teacher are filled from the widgets later when getCurPkgBean runs.
                    curPkgBean = (PunchInRequestBean) data.getSerializableExtra("arg_stu_course_pkg");
                    curPkgBean.setAttendOnly(false);
                    showType = 3;
                    curPkgBean.setExpendcnt(1);
                    loadView(showType);
                }

            }
            // After a purchase the student data is reloaded, through the course-time id in the
            // course flow, and the answer lands in onRefreshStuInfoSuccess.
            if (RequestCode.REQUEST_CODE_BUY_COURSE == requestCode) {
                needRefreshFlg = true;
                if (isCourseArrangeFlag) {
                    iSetPunchInPresenter.getCourseArrageSinglePunchinData(mCtid);
                } else {
                    iSetPunchInPresenter.getSinglePunchinData();
                }
            }
            if (RequestCode.GO_TO_GROWTH_RECORD == requestCode) {
                needRefreshFlg = true;
                getRecentPunchInRec();
            }

            if (RequestCode.SELECT_SUBJECT == requestCode) {
                HashMap<String, String> hashMap = (HashMap<String, String>) data.getSerializableExtra("arg_course_subject_hashmap");
                if (hashMap != null && hashMap.size() > 0) {
                    mCourseSubjectHashMap = hashMap;
                    // Joins the subject names with "、" and deletes the trailing separator, so {X,
                    // Y} shows as "X、Y" in map order.
                    StringBuilder sb = new StringBuilder();
                    for (String item : mCourseSubjectHashMap.values()) {
                        sb.append(item).append("、");
                    }
                    mTvCourseSubject.setText(sb.deleteCharAt(sb.length() - 1).toString());
                } else {
                    // An empty or missing selection clears both the text and the selected map, so
                    // getCurPkgBean keeps the bean's previous subject.
                    mTvCourseSubject.setText("");
                    mCourseSubjectHashMap = new HashMap<>();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass method is not called; setResultData(true) sets the result and finishes.
        setResultData(true);
    }

    /**
     * 设置结果数据
     */
    public void setResultData(boolean isFinish) {
        // isFinish true means backing out and false means sending. The bean is attached when
        // sending, or after a fresh purchase even when backing out. The refresh flag is always
        // attached.
        Intent intent = new Intent();
        if (newBuyCourse) {
            //已经购过课程，把没存的购课数据传回去
            intent.putExtra("arg_punch_in_data",
                    getCurPkgBean());
            intent.putExtra("arg_new_buy_course", newBuyCourse);
        } else {
            if (!isFinish) {
                intent.putExtra("arg_punch_in_data",
                        getCurPkgBean());
            }
        }
        intent.putExtra("need_refresh_flg", needRefreshFlg);
        //如果是经过课程工作流 返回结果
        if (isCourseArrangeFlag) {
            if (!isFinish) {
                // getCurPkgBean ran just above whenever isFinish is false, so curPkgBean is
                // non-null here. When backing out, the original course attend type goes back
                // unchanged.
                attendTypeFromCourse = curPkgBean.getAttendType();
            }
            intent.putExtra("attendTypeFromCourse", attendTypeFromCourse);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Left empty; loading indicators are handled by onProgressShow and onProgressDismiss.
     */
    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoadClassFailed(String msg) {

    }

    @Override
    public void onLoadClassSuccess(List<FindClassByCourseIdResponse.ClassBean> classBeans, int classNum) {

    }

    @Override
    public void onLoadTeaListFailed(String msg) {
        // Shows the presenter's failure message centred; the cache stays empty, so the next tap
        // retries.
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onLoadTeaListSuccess(List<TeacherMsgBean.DataBean> teaList) {
        // A null list is ignored and nothing is cached, so the next tap asks the presenter again.
        if (teaList == null) {
            return;
        }
        teaBeanList = teaList;
        showTeaListDialog(teaList);
    }

    @Override
    public void onSetFailed(String msg) {
        // A failed save is only logged; no message is shown.
        Debug.log(BaseActivity.TAG, "保存打卡记录" + msg);
    }

    @Override
    public void onSetSuccess() {

    }

    @Override
    public void onProgressShow() {
        // The HUD is not touched once the activity is finishing, so a late callback after finish
        // does nothing.
        if (!isFinishing() && progressHud != null) {
            progressHud.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing() && progressHud != null) {
            progressHud.dismiss();
        }
    }

    /**
     * Reloads the first student from the presenter's list after a purchase; an empty list or null
     * first entry changes nothing.
     */
    @Override
    public void onRefreshStuInfoSuccess(List<PunchInDataResponse.StuListBean> punchInDataList) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新完成");
        if (punchInDataList != null && punchInDataList.size() > 0) {
            if (punchInDataList.get(0) != null) {
                stuListBean = punchInDataList.get(0);
                curPkgBean = stuListBean.getPunchInPkg();
                if (curPkgBean != null) {
                    // The attend type is cleared so the mode is chosen from the current showType
                    // below rather than from the stored record.
                    curPkgBean.setAttendType(null);
                }
                pkgSize = stuListBean.getPkgSize();
                if (pkgSize > 0) {
                    // Moves from the non-package modes to the matching package modes and resets
                    // their counts. For example, leave 0 becomes 4 with count 0, absence 2 becomes
                    // 5 with count 0, and anything else becomes attendance 3 with count 1.
                    if (showType == 0) {
                        showType = 4;
                        leaveConsumeCnt = "0";
                        mleaveConsume = 0.0;
                    } else if (2 == showType) {
                        showType = 5;
                        absenceConsumeCnt = "0";
                        mAbsenceConsumeCnt = 0.0;
                    } else {
                        showType = 3;
                        attendConsumeCnt = "1";
                        mConsumeNum = 1.0;
                    }
                    newBuyCourse = true;
                } else {
                    showType = 1;
                }
                hasPackage = pkgSize > 0;
                // Redraws for the new mode, then autoEdit refills date, count, teacher and remark
                // from the refreshed record.
                loadView(showType);
                autoEdit();
            }
        }
    }

    @Override
    public void onRefreshStuInfoFailed(String msg) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新失败" + msg);
    }

    @Override
    public void onGetRecentRecordCallBack(List<StuRecentRec.DataBean> dataBeanList) {
        // The shared list is cleared first so old rows never mix with new ones; an empty answer
        // hides the whole section.
        stuRecordList.clear();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mRlRecentRecord.setVisibility(View.VISIBLE);
            stuRecordList.addAll(dataBeanList);
            recentRecAdapter.notifyDataSetChanged();
        } else {
            mRlRecentRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // These are the three count fields, returned to the EditTextActivity base class.
        return new int[]{R.id.et_class_num_attendance, R.id.et_class_num_leave, R.id.et_class_num_absence};
    }

    /**
     * One watcher per count field; it holds the field so the same class can serve all three.
     */
    class NumTextWatcher implements TextWatcher {
        EditText editText;

        public NumTextWatcher(EditText text) {
            this.editText = text;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * The watcher removes itself before rewriting the text, so its own setText does not
         * recurse into this method, and adds itself back afterwards.
         */
        @Override
        public void afterTextChanged(Editable s) {
            //数值处理

            this.editText.removeTextChangedListener(this);
            if (s != null && s.toString() != null) {
                //过滤无意义的0
                String tmp = s.toString();
                if (tmp != null) {
                    tmp = MoneyUtil.handleStartZero(tmp);
                    // Unparseable text such as "" or "." counts as 1.0. The rounded value then
                    // equals it, so the text is left alone while the user is still typing.
                    double numTmp = 1.0;
                    try {
                        numTmp = Double.parseDouble(tmp);
                    } catch (NumberFormatException e) {
                        numTmp = 1.0;
                    }
                    //只保留0.5的倍数
                    double count = Math.floor(numTmp / 0.5);
                    // Rounds down to a multiple of 0.5. For example, 1.7 gives floor(3.4) = 3 and
                    // so 1.5, and 2.3 gives 2.0, both written back as text. 2.5 already matches
                    // and stays.
                    double tt = count * 0.5;
                    if (tt != numTmp) {
                        this.editText.setText("" + tt);
                        this.editText.setSelection(this.editText.getText().toString().trim().length());
                    }
                }
            }
            this.editText.addTextChangedListener(this);
            //更新变量
            if (mRbLeave.isChecked()) {
                // Which saved value is updated follows the checked radio button, not which field
                // fired. Parse failures keep the previous double.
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
        }
    }

    /**
     * Empty text or "." counts as 1 and becomes 1.5. Otherwise 0.5 is added unless the value is
     * already above 999, in which case a toast is shown. A result ending in ".5" is written as is,
     * and anything else is written as an integer, so 2 gives "2.5" and 2.5 gives "3".
     */
    private void setIncreaseConsume(EditText consumeCnt, double consumeCntFloat) {
        consumeCnt.requestFocus();
        double curConsumCnt;
        if (consumeCnt.getText().toString().equals("") || consumeCnt.getText().toString().equals(".")) {
            curConsumCnt = 1;
        } else {
            curConsumCnt = Float.parseFloat(consumeCnt.getText().toString());
        }
        if (curConsumCnt > 999) {
            ToastUtil.toastCenter(this, "打卡课时数不可大于999");
        } else {
            curConsumCnt = (float) (curConsumCnt + 0.5);
        }
        if ((curConsumCnt + "").contains(".5")) {
            consumeCnt.setText((curConsumCnt + ""));
        } else {
            consumeCnt.setText((int) curConsumCnt + "");
        }
        consumeCnt.setSelection(consumeCnt.getText().toString().length());
    }

    /**
     * Empty text or "." is reset to "1". A value of exactly 1 steps down to "0.5" with the cursor
     * after its three characters. Other positive values drop by 0.5, so 2.5 gives "2" and 0.5
     * gives "0". Zero or negative values stay unchanged.
     */
    private void setReduceConsume(EditText consumeCnt, double consumeCntFloat) {
        consumeCnt.requestFocus();
        if (consumeCnt.getText().toString().equals("") || consumeCnt.getText().toString().equals(".")) {
            consumeCnt.setText(String.valueOf(1));
        } else {
            double curConsumCnt = Float.parseFloat(consumeCnt.getText().toString());
            if (curConsumCnt - 0 > 0) {
                curConsumCnt = Float.parseFloat(consumeCnt.getText().toString());
                if (curConsumCnt - 1 == 0) {
                    consumeCnt.setText(0.5 + "");
                    consumeCnt.setSelection(3);
                    return;
                } else {
                    curConsumCnt = (float) (curConsumCnt - 0.5);
                }
                if ((curConsumCnt + "").contains(".5")) {
                    consumeCnt.setText((curConsumCnt + ""));
                } else {
                    consumeCnt.setText((int) curConsumCnt + "");
                }
            }
        }
        consumeCnt.setSelection(consumeCnt.getText().toString().length());
    }

    private void setStuCourseInfo(int showType) {
        // The course info block appears only for the package modes 3/4/5 and only when the record
        // has a non-empty package id.
        if (curPkgBean == null || curPkgBean.getStdid() == null ||
                StringUtils.isEmptyString(curPkgBean.getStdid())) {
            mLlStuCourseInfo.setVisibility(View.GONE);
        } else {
            if (showType == 3 || showType == 4 || showType == 5) {
                mLlStuCourseInfo.setVisibility(View.VISIBLE);
                if (curPkgBean != null) {
                    String stuCourseType = curPkgBean.getTypesign();
                    String rehour = curPkgBean.getLasthour();
                    //是否是负课时
                    boolean isOverLesson = false;
                    if (rehour != null) {
                        // -1000 marks an unparseable remaining count, so only a real negative
                        // number marks the package as used up.
                        float lessCnt = -1000;
                        try {
                            lessCnt = Float.parseFloat(rehour);
                        } catch (NumberFormatException e) {
                        }
                        // The used-up badge applies only to type signs "00", "01", "04" and "05",
                        // the same ones that get a unit below.
                        if (lessCnt < 0 && lessCnt != -1000 && ("00".equals(stuCourseType) || "01".equals(stuCourseType) || "04".equals(stuCourseType) ||
                                "05".equals(stuCourseType))) {
                            isOverLesson = true;
                        }
                    }

                    if (!StringUtils.isEmptyString(rehour)) {
                        // The unit after the count depends on the type sign; other signs hide the
                        // remaining-hours row.
                        if ("00".equals(stuCourseType) || "05".equals(stuCourseType)) {
                            mLlRemaingHour.setVisibility(View.VISIBLE);
                            mTvRemainingHours.setText("剩余课时： " + rehour + "课时");
                        } else if ("01".equals(stuCourseType)) {
                            mLlRemaingHour.setVisibility(View.VISIBLE);
                            mTvRemainingHours.setText("剩余课时： " + rehour + "次");
                        } else if ("04".equals(stuCourseType)) {
                            mLlRemaingHour.setVisibility(View.VISIBLE);
                            mTvRemainingHours.setText("剩余课时： " + rehour + "课时（次）");
                        } else {
                            mLlRemaingHour.setVisibility(View.GONE);
                        }

                        // Any "-" in the count paints the number red. Because setTextColor with -1
                        // returns early, the else branch below does not undo that.
                        if (("" + rehour).contains("-")) {
                            setTextColor(mTvRemainingHours, red);
                        }
                        if (isOverLesson) {
                            setDrawable(mTvRemainingHours, R.mipmap.label_use_up);
                            setTextColor(mTvRemainingHours, red);
                        } else {
                            setDrawable(mTvRemainingHours, -1);
                            setTextColor(mTvRemainingHours, -1);
                        }
                    } else {
                        mLlRemaingHour.setVisibility(View.GONE);
                    }

                    // The expiry check compares at day level: an end day on or after today shows
                    // no badge, an earlier one shows the out-of-date badge, and a parse failure
                    // shows none.
                    Date curData = new Date();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String etime = "暂无";
                    if (curPkgBean != null && !StringUtils.isEmptyString(curPkgBean.getEndtime())) {
                        etime = curPkgBean.getEndtime();
                        String curTimereYMDHM = TimeUtil.getBuryPointTime();
                        try {
                            Date nowDt = df.parse(curTimereYMDHM);
                            Date creatDt = df.parse("" + etime);
                            if (creatDt.getTime() >= nowDt.getTime()) {
                                setDrawable(mTvExpiryDate, -1);
                            } else {
                                setDrawable(mTvExpiryDate, R.mipmap.label_out_of_date);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            setDrawable(mTvExpiryDate, -1);
                        }
                    } else {
                        setDrawable(mTvExpiryDate, -1);
                    }

                    mTvExpiryDate.setText("有效期至： " + etime);
                } else {
                    mLlStuCourseInfo.setVisibility(View.GONE);
                }
            } else {
                mLlStuCourseInfo.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Colours everything from index 5 to the end and leaves the first five characters as they are.
     * Texts shorter than five characters and the colour -1 are left untouched.
     */
    private void setTextColor(TextView textView, int color) {
        String text = textView.getText().toString();
        if (text.length() < 5) {
            return;
        }

        if (color == -1) {
            return;
        }

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan s = new ForegroundColorSpan(color);
        int start = 5;
        int end = spannableString.length();
        spannableString.setSpan(s, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Sets the title, the package row and the sections for the given mode. Modes 3, 4 and 5 show
     * their own count section, while 0, 1, 2 and 6 show the no-course section. Mode 6 also hides
     * the status radios.
     */
    private void loadView(int showType) {

        if (curPkgBean != null) {
            typeSign = curPkgBean.getTypesign();
        }
        mTvTitle.setText(stuListBean.getStname());
        showBuyOrSelectCoursePkg(showType);
        switch (showType) {
            case 3:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(true);
                mRbLeave.setChecked(false);
                mRbAbsence.setChecked(false);
                mLlStuCourseInfo.setVisibility(View.VISIBLE); //如果有有效的课程包才显示剩余课程信息
                mLlAttendance.setVisibility(View.VISIBLE);
                mLlAttendanceNoCourse.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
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
            case 4:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(false);
                mRbLeave.setChecked(true);
                mRbAbsence.setChecked(false);
                mLlStuCourseInfo.setVisibility(View.VISIBLE); //如果有有效的课程包才显示剩余课程信息
                mLlLeave.setVisibility(View.VISIBLE);
                mLlAttendanceNoCourse.setVisibility(View.GONE);
                mLlAttendance.setVisibility(View.GONE);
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
            case 5:
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(false);
                mRbLeave.setChecked(false);
                mRbAbsence.setChecked(true);
                mLlStuCourseInfo.setVisibility(View.VISIBLE); //如果有有效的课程包才显示剩余课程信息
                mLlAbsence.setVisibility(View.VISIBLE);
                mLlAttendanceNoCourse.setVisibility(View.GONE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                break;
            case 6:
                mRbSelect.setVisibility(View.GONE);
                mRlAttendStatus.setVisibility(View.GONE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
                break;
        }
        // The course info block made visible in the switch is shown or hidden here for good, after
        // checking the package id.
        setStuCourseInfo(showType);
    }


    /**
     * The non-package modes 0, 1 and 2 show the no-package row, with the buy link for managers
     * only. Every other mode shows the package row with either the attend-only text, a prompt to
     * pick a package or the package description.
     */
    private void showBuyOrSelectCoursePkg(int showType) {
        //无课程包模式
        if (2 == showType || showType == 0 || 1 == showType) {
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
            // Attend-only still shows the package count when there are several, so the user can
            // see that packages exist.
            if (6 == showType) {
                mTvBuyOrSelectCoursePkg.setText("不选择任何课程包");
                setDrawable(mTvBuyOrSelectCoursePkg, -1);

                if (pkgSize > 1) {
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(pkgSize + "");
                } else {
                    mTvNum.setVisibility(View.GONE);
                }
            } else {
                // Without a package id the prompt is shown with an exclamation icon.
                if (curPkgBean == null || curPkgBean.getStdid() == null ||
                        StringUtils.isEmptyString(curPkgBean.getStdid())) {
                    mTvBuyOrSelectCoursePkg.setText("请选择缴费记录/课程包");
                    setDrawable(mTvBuyOrSelectCoursePkg, R.mipmap.icon_exclamatory_mark);
                } else {
                    // The package text gets the selected course name appended in brackets when one
                    // is set.
                    String courseName = curPkgBean.getPkgTextInfo();
                    if (!StringUtils.isEmptyString(curPkgBean.getSelectCourseName())) {
                        courseName = courseName.concat("(" + curPkgBean.getSelectCourseName() + ")");
                    }
                    mTvBuyOrSelectCoursePkg.setText(courseName);
                    setDrawable(mTvBuyOrSelectCoursePkg, -1);

                    if (pkgSize > 1) {
                        mTvNum.setVisibility(View.VISIBLE);
                        mTvNum.setText(pkgSize + "");
                    } else {
                        mTvNum.setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}

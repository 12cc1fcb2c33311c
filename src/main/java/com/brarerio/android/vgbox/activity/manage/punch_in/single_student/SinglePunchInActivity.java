/*
 * Shows and submits an attendance punch-in for one student. onCreate binds the views, reads the
 * launch extras, defaults the date and time to now, wires the three lesson-count editors and
 * builds two presenters, then asks for the student's punch-in data. When onRefreshStuInfoSuccess
 * delivers the student, loadData picks a SHOW_TYPE from the package count and the current package
 * bean, and loadView, AutoEdit, setLockInfo and showPunchInTips render it. Radio buttons,
 * steppers, pickers and the teacher, class and package screens change showType and curPkgBean. On
 * send, generatePunchInInfo builds one request from getCurPkgBean, a confirmation dialog asks, and
 * the punch-in presenter submits, reading its inputs back through the view-interface getters.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.single_student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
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
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInModeType;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.SetPunchInContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.SetPunchInInfoPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.PunchSuccessEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records.AttendanceRecordsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.KeyboardChangeListener;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for both presenters. The presenters pull their inputs from getCurPkgBean,
 * getStid, getPunchInEntrant, getSelectStuDatas and getSource, and push results back through the
 * on… callbacks below. The EditTextActivity base is given the count editor ids by
 * hideSoftByEditViewIds.
 */
public class SinglePunchInActivity extends EditTextActivity implements SetPunchInContact.ISetPunchInInfoView,
        PunchInContact.IDoPunchInView{

    /**
     * The seven form states. The three NO_COURSE values are chosen when the student has no payment
     * packages. The HAS_COURSE values show a lesson-count editor for the chosen status.
     * TYPE_ATTENDANCE_ONLY records presence without a package. getCurPkgBean maps each state to an
     * attend type code and a deduction, and loadView maps each state to the panels it shows.
     */
    @IntDef({SHOW_TYPE.NO_COURSE_LEAVE, SHOW_TYPE.NO_COURSE_ATTENDANCE, SHOW_TYPE.NO_COURSE_ABSENCE,
            SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE, SHOW_TYPE.HAS_COURSE_TYPE_LEAVE, SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE,
            SHOW_TYPE.TYPE_ATTENDANCE_ONLY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHOW_TYPE {
        // 无课时：请假：0
        int NO_COURSE_LEAVE = 0x00;
        // 无课时：出勤：1
        int NO_COURSE_ATTENDANCE = 0x01;
        // 无课时：缺勤：2
        int NO_COURSE_ABSENCE = 0x02;
        // 有课时：出勤：3
        int HAS_COURSE_TYPE_ATTENDANCE = 0x03;
        // 有课时：请假：4
        int HAS_COURSE_TYPE_LEAVE = 0x04;
        // 有课时：缺勤：5
        int HAS_COURSE_TYPE_ABSENCE = 0x05;
        // 仅记录出勤 6
        int TYPE_ATTENDANCE_ONLY = 0x06;
    }

    /**
     * Made visible once onRefreshStuInfoSuccess has a student to show.
     */
    @BindView(R.id.container)
    RelativeLayout mContainer;
    /**
     * Inline progress overlay toggled by onProgressShow and onProgressDismiss.
     */
    @BindView(R.id.rl_pb)
    RelativeLayout mPbRefresh;
    /**
     * Created in onCreate only after initData has already started the first request, so every
     * callback that uses it checks for null first.
     */
    KProgressHUD progressHud;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tea_phone)
    TextView mTvTeaPhone;
    /**
     * Send button. It is hidden while the soft keyboard is up, disabled while a submit is in
     * flight, and disabled for course-planning launches.
     */
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    /**
     * Teacher row. It is disabled when the screen is launched with locked course info.
     */
    @BindView(R.id.rl_select_tea)
    RelativeLayout mRlSelectTea;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.iv_select)
    ImageView ivTeacherArrow;
    /**
     * Lesson count for attendance. It and the leave and absence editors get the same filter,
     * watcher and blur handling in initNumEditText.
     */
    @BindView(R.id.et_class_num_attendance)
    EditText mEtClassNumAttendance;
    /**
     * Arrow on the package row. It is hidden when a course id was passed in, or when manual
     * deduction mode has at most one payment, matching the guards on the ll_course_pkg click.
     */
    @BindView(R.id.ll_has_course_arrow)
    LinearLayout mLlHasCourseArrow;
    /**
     * Attendance status radio group. initListener turns its changes into a new showType.
     */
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
    @BindView(R.id.ll_absence)
    LinearLayout mLlAbsence;
    /**
     * Lesson date text. getCurPkgBean joins it with mTvTime using one space, and AutoEdit and
     * setLockInfo split a stored value on that space.
     */
    @BindView(R.id.tv_day_time)
    TextView mTvDayTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.ll_day_time)
    RelativeLayout mLlDayTime;
    @BindView(R.id.ll_time)
    RelativeLayout mLlTime;
    @BindView(R.id.et_class_num_leave)
    EditText mEtClassNumLeave;
    @BindView(R.id.et_class_num_absence)
    EditText mEtClassNumAbsence;
    @BindView(R.id.iv_arrow_data)
    ImageView ivDayArrow;
    @BindView(R.id.iv_arrow_time)
    ImageView ivTimeArrow;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.tv_remaining_hours)
    TextView mTvRemainingHours;
    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;
    @BindView(R.id.tv_expiry_date)
    TextView mTvExpiryDate;
    /**
     * Package selection label. Its text and warning icon are set by showBuyOrSelectCoursePkg.
     */
    @BindView(R.id.tv_buy_or_select_course_pkg)
    TextView mTvBuyOrSelectCoursePkg;
    @BindView(R.id.ll_stu_course_info)
    LinearLayout mLlStuCourseInfo;
    @BindView(R.id.ll_remaining_hour)
    LinearLayout mLlRemaingHour;
    @BindView(R.id.ll_course_pkg)
    LinearLayout mLlCoursePkg;
    @BindView(R.id.tv_no_course_hint)
    TextView mTvNoCourseHint;
    @BindView(R.id.ll_attendance_no_course)
    LinearLayout mLlAttendanceNoCourse;
    @BindView(R.id.rl_attend_status)
    RelativeLayout mRlAttendStatus;
    @BindView(R.id.ll_increase_attendance)
    LinearLayout mLlIncreaseAttendance;
    @BindView(R.id.ll_increase_leave)
    LinearLayout mLlIncreaseLeave;
    @BindView(R.id.ll_increase_absence)
    LinearLayout mLlIncreaseAbsence;
    @BindView(R.id.ll_reduce_attendance)
    LinearLayout mLlReduceAttendance;
    @BindView(R.id.ll_reduce_leave)
    LinearLayout mLlReduceLeave;
    @BindView(R.id.ll_reduce_absence)
    LinearLayout mLlReduceAbsence;
    @BindView(R.id.rl_buy_or_select_course_pkg)
    RelativeLayout mRlBuyOrSelectCoursePkg;
    @BindView(R.id.rl_no_course_pkg)
    RelativeLayout mRlNoCoursePkg;
    @BindView(R.id.tv_attend_tip)
    TextView mTvAttendTip;
    /**
     * Recent-records section. It is shown only when onGetRecentRecordCallBack receives a non-empty
     * list.
     */
    @BindView(R.id.rl_recent_record)
    RelativeLayout mRlRecentRecord;
    @BindView(R.id.tv_more_rec)
    TextView mTvMoreRec;
    /**
     * Recent records list, backed by stuRecordList.
     */
    @BindView(R.id.rv_recent_rec)
    RecyclerView mRvRecentRec;
    @BindView(R.id.rl_select_course_subject)
    RelativeLayout mRlSelectCourseSubject;
    /**
     * Badge with the package count. It is shown only when there is more than one package.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Retry link. It is shown after a failed student refresh and hidden again when tapped or when
     * data arrives.
     */
    @BindView(R.id.refresh)
    TextView mTvRefresh;
    /**
     * Class picker row. It is visible only in manual deduction mode, through updateClassView.
     */
    @BindView(R.id.ll_select_class_container)
    LinearLayout llSelectClassContainer;
    @BindView(R.id.tv_select_class)
    TextView tvSelectClass;
    @BindView(R.id.rl_select_class)
    RelativeLayout rlSelectClass;
    @BindView(R.id.iv_select_class)
    ImageView ivSelectClass;

    /**
     * Teacher id from the locked-launch extras. It is copied into tid.
     */
    private String teaId;
    /**
     * Teacher name placed in the request. It is set only by a teacher pick or a locked launch. It
     * stays null otherwise, and the confirmation dialog then falls back to defaultTName.
     */
    private String tname;
    /**
     * Teacher id written into the request by getCurPkgBean.
     */
    private String tid;
    /**
     * Teacher list cached after the first successful load, so later taps reopen the dialog without
     * another request.
     */
    private List<TeacherMsgBean.DataBean> teaBeanList;
    /**
     * Upper date bound for the date picker, set to today by initTimeData.
     */
    private int maxYear;
    private int maxMon;
    private int maxDay;
    /**
     * Lower date bound for the date picker: January 1, three years before the current year.
     */
    private int minYear;
    private int minMon;
    private int minDay;
    private int maxHour = 23;
    /**
     * Current picker selection. It starts at now and is replaced by each date or time pick, so the
     * next dialog opens at the last choice.
     */
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    private int mCurhour;
    private int mCurmin;
    private String mCuryMd;
    private String mCurHm;
    /**
     * The adapter holds this same instance, so it is refilled in place rather than replaced.
     */
    private List<StuRecentRec.DataBean> stuRecordList;
    /**
     * Selected subjects, keyed by subject id with the subject name as value. getCurPkgBean uses
     * only the first entry.
     */
    private HashMap<String, String> mCourseSubjectHashMap;
    /**
     * Central mutable state for the punch-in. loadData and onActivityResult set it, getCurPkgBean
     * lazily creates it and overwrites it with the form values, and generatePunchInInfo copies
     * from it.
     */
    private PunchInRequestBean curPkgBean;
    private DropUpListDialog agentDialog;

    /**
     * Launcher for fragments. It does nothing when stid is empty. A non-empty courseId hides the
     * package arrow and blocks changing the package.
     */
    public static void startSinglePunchInActivity(FragmentBase fragment, String stid, @PunchInModeType String punchInEntrant, String courseId, int requestCode) {
        if (StringUtils.isEmptyString(stid)) return;
        Intent intent = new Intent(fragment.getActivity(), SinglePunchInActivity.class);
        intent.putExtra("arg_stid", stid);
        intent.putExtra("arg_punch_in_entrant", punchInEntrant);
        intent.putExtra("arg_course_id", courseId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Launcher for manual hour deduction. payCount later replaces the student's package count in
     * loadData, and a value of 1 or less locks the package choice.
     */
    public static void startSinglePunchInActivity(Activity activity, String stid, @PunchInModeType String punchInEntrant, String className, boolean isFromHourDeductionManual, int payCount, String source, int requestCode) {
        if (StringUtils.isEmptyString(stid)) return;
        Intent intent = new Intent(activity, SinglePunchInActivity.class);
        intent.putExtra("arg_stid", stid);
        intent.putExtra("arg_punch_in_entrant", punchInEntrant);
        intent.putExtra("class_name", className);
        intent.putExtra("ARG_FROM_HOUR_DEDUCTION_MANUAL", isFromHourDeductionManual);
        intent.putExtra("ARG_PAY_COUNT", payCount);
        intent.putExtra("ARG_SOURCE", source);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launcher with locked course info. The "arg_punch_in_info_type" flag makes setLockInfo apply
     * these values and disable the date, time and teacher pickers. courseTime must be a date and a
     * time separated by a space, because setLockInfo reads both halves. No result is returned to
     * the caller.
     */
    public static void startSinglePunchInActivity(Context context, String stid, String courseTime,
                                                  String teacherId, String teacherName, String teacherPhone,
                                                  String ctId, String selectCourseId, String source,
                                                  boolean isCoursePlanning) {
        Intent intent = new Intent(context, SinglePunchInActivity.class);
        intent.putExtra("arg_punch_in_entrant", "16");
        intent.putExtra("arg_punch_in_info_type", true);
        intent.putExtra("arg_stid", stid);
        intent.putExtra("course_time", courseTime);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("teacher_name", teacherName);
        intent.putExtra("teacher_phone", teacherPhone);
        intent.putExtra("ct_id", ctId);
        intent.putExtra("arg_course_id", selectCourseId);
        intent.putExtra("ARG_SOURCE", source);
        intent.putExtra("ARG_IS_COURSE_PLANING", isCoursePlanning);
        context.startActivity(intent);
    }

    /**
     * Current form state. It drives loadView and the attend type and deduction chosen in
     * getCurPkgBean.
     */
    private @SHOW_TYPE
    int showType;
    private float mConsumeNum = 1; //出勤消耗课时
    private float mleaveConsume; // 请假消耗课时
    private float mAbsenceConsumeCnt; // 缺勤消耗课时

    /**
     * Last count typed for each status, kept as raw text. NumTextWatcher updates these, and the
     * radio listener restores them when the user switches back to a status.
     */
    private String leaveConsumeCnt = "0"; // 编辑框默认消耗课时
    private String attendConsumeCnt = "1";
    private String absenceConsumeCnt = "0";
    private boolean isLeaveConsumeLessonFlag = false;

    // 是否有课包
    boolean hasPkg = false;
    /**
     * First student of the refreshed list. It is null until data arrives, and generatePunchInInfo
     * and getCurPkgBean then return null.
     */
    private PunchInDataResponse.StuListBean stuListBean;

    private String typeSign; //课程类型
    /**
     * Package count. In manual deduction mode it is taken from payCount instead of the server
     * data.
     */
    private int pkgSize = 0;
    private boolean newBuyCourse = false;
    /**
     * Course-time id from a locked launch. When present, the submit calls punchIn(ctid) instead of
     * punchIn().
     */
    private String ctid;

    private String lesdate;
    /**
     * Logged-in teacher's name. It is used in the confirmation rows when the request has no
     * teacher name.
     */
    private String defaultTName;
    private SetPunchInContact.ISetPunchInPresenter iSetPunchInPresenter;
    private PunchInContact.IPunchInPresenter iPunchInPresenter;
    /**
     * Request list built on the last send tap and exposed to the presenter through
     * getSelectStuDatas.
     */
    private List<PunchInRequestBean> punchInRequestBeans;
    /**
     * True for launches by the locked-info launcher. Read from the intent in setLockInfo.
     */
    private boolean isLockInfo;
    private String teaPhone;
    private int grey;
    private int red;
    ClassPunchInRecAdapter recentRecAdapter;

    /**
     * Set from the intent in parseIntentData before any data loads. In this mode the class row is
     * shown and class lists are requested.
     */
    private boolean isFromHourDeductionManual = false;//销课时手动打卡
    private int payCount;
    /**
     * Builds the single request to submit, or returns null so the send handler shows the
     * choose-package toast. getCurPkgBean first writes the current form into curPkgBean. With no
     * packages, the request is an unpaid punch-in with typesign "21", zero deduction and the label
     * "未缴费" (unpaid). Otherwise it requires a payment record id or the attendance-only flag, and
     * copies the package fields.
     */
    private List<PunchInRequestBean> generatePunchInInfo() {
        if (stuListBean == null) return null;

        List<PunchInRequestBean> resultList = new ArrayList<>();
        PunchInRequestBean requestBean = getCurPkgBean();
        PunchInRequestBean punchInRequestBean = new PunchInRequestBean();
        if (stuListBean.getPkgSize() == 0) {
            punchInRequestBean.setClaid(stuListBean.getClaid());
            punchInRequestBean.setTypesign("21");
            punchInRequestBean.setStids(stuListBean.getStid());
            punchInRequestBean.setPunchtype("00");
            punchInRequestBean.setExpendcnt(0d);
            punchInRequestBean.setAttendType(requestBean.getAttendType());
            punchInRequestBean.setBack(requestBean.getBack());
            punchInRequestBean.setPaymentpackagename("未缴费");
        } else {
            // These two returns are what the send handler treats as "no package chosen".
            if (requestBean == null) return null;
            if (StringUtils.isEmptyString(requestBean.getStdid()) && !requestBean.isAttendOnlyFlg()) return null;
            punchInRequestBean.setClaid(stuListBean.getClaid());
            punchInRequestBean.setAttendType(requestBean.getAttendType());
            punchInRequestBean.setBack(requestBean.getBack());
            punchInRequestBean.setExpendcnt(requestBean.getExpendcnt());
            punchInRequestBean.setStids(requestBean.getStids());
            punchInRequestBean.setAttendOnlyFlg(requestBean.getAttendOnlyFlg());
            // The alternate course is copied only when the user picked one on the package screen.
            if (!TextUtils.isEmpty(requestBean.getAltercilid())) {
                punchInRequestBean.setSelectCourseName(requestBean.getSelectCourseName());
                punchInRequestBean.setAltercilid(requestBean.getAltercilid());
            }
            String pkgTextInfo = requestBean.getPkgTextInfo();
            // An attendance-only punch-in is labelled "仅记录出勤" (attendance only) and carries no
            // payment, package, class name or end-time fields.
            if (requestBean.isAttendOnlyFlg()) {
                pkgTextInfo = "仅记录出勤";
            } else {
                punchInRequestBean.setStdid(requestBean.getStdid());
                punchInRequestBean.setClaname(requestBean.getCilname());
                punchInRequestBean.setPaymentid(requestBean.getPaymentid());
                punchInRequestBean.setCilid(requestBean.getCilid());
                punchInRequestBean.setEndtime(requestBean.getEndtime());
            }
            punchInRequestBean.setPaymentpackagename(pkgTextInfo);
            punchInRequestBean.setTypesign(requestBean.getTypesign());
            punchInRequestBean.setPunchtype("00");
        }

        // Date, teacher id and subject come from the form in both branches.
        punchInRequestBean.setLesdate(requestBean.getLesdate());
        punchInRequestBean.setTid(requestBean.getTid());
        // The teacher name comes from the tname field rather than the label, so it stays null
        // unless a teacher was picked or the launch was locked.
        punchInRequestBean.settName(tname);

        if (requestBean != null && requestBean.getSubjectid() != null) {
            punchInRequestBean.setSubjectid(requestBean.getSubjectid());
            punchInRequestBean.setSname(requestBean.getSname());
        }
        resultList.add(punchInRequestBean);
        return resultList;
    }

    /**
     * Copies an existing punch-in bean back into the form after loadView. The date and time are
     * split only when the stored value has exactly one space. The stored count goes into the
     * editor for the current status; for example 1.0 is shown as "1" through setEditTextContent.
     * The teacher label is replaced only when both id and name are present, and the package badge
     * is refreshed.
     */
    private void AutoEdit(){
        if(curPkgBean != null){
            if(!StringUtils.isEmptyString(curPkgBean.getLesdate())){
                String[] ss = curPkgBean.getLesdate().split(" ");
                if(ss.length == 2){
                    mTvDayTime.setText(ss[0]);
                    mTvTime.setText(ss[1]);
                }
            }
            if(showType == SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE){
                setEditTextContent(mEtClassNumAttendance,curPkgBean.getExpendcnt()+"");
            }
            else if(showType == SHOW_TYPE.HAS_COURSE_TYPE_LEAVE){
                setEditTextContent(mEtClassNumLeave,curPkgBean.getExpendcnt()+"");
            }
            else if(showType == SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE){
                setEditTextContent(mEtClassNumAbsence,curPkgBean.getExpendcnt()+"");
            }
            // Shows the student's current class. This has a visible effect only in manual
            // deduction mode.
            updateClassView(stuListBean.getClaid(), stuListBean.getCourseid(),
                    stuListBean.getClassname());
            if(!StringUtils.isEmptyString(curPkgBean.getTid()) && !StringUtils.isEmptyString(curPkgBean.gettName())){
                mTvTea.setText(curPkgBean.gettName());
            }

            mEtBackup.setText(StringUtils.handleString(curPkgBean.getBack()));
            // Places the cursor at the end of the restored remark, then drops focus so the
            // keyboard does not open.
            mEtBackup.setSelection(mEtBackup.getText().toString().length());
            mEtBackup.clearFocus();

            if(pkgSize>1){
                mTvNum.setVisibility(View.VISIBLE);
                mTvNum.setText(pkgSize+"");
            }else {
                mTvNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles a class pick from the dialog. The index refers to the list shown. Nothing is updated
     * before the student has loaded.
     */
    private void onClassSelected(List list, int which) {
        DialogUtil.dissmiss();
        if (this.stuListBean != null)
            updateClassView(
                    ((FindClassByCourseIdResponse.ClassBean) list.get(which)).claid,
                    ((FindClassByCourseIdResponse.ClassBean) list.get(which)).courseid,
                    ((FindClassByCourseIdResponse.ClassBean) list.get(which)).claname);
    }

    /**
     * Handles a teacher pick. It stores the full name in tname, shows it shortened to 8 characters
     * plus "...", shows the phone in brackets and stores the teacher uid in tid.
     */
    private void onTeacherSelected(List list, int which) {
        DialogUtil.dissmiss();
        if (list.get(which) != null) {
            this.tname = (StringUtils.handleString(((TeacherMsgBean.DataBean) list.get(which)).getName()));
            mTvTea.setText(StringUtils.getLongNameString(tname, 8, "..."));
            mTvTeaPhone.setText(StringUtils.handlebracketsString(((TeacherMsgBean.DataBean) list.get(which)).getTecphone()));
            this.tid = which >= 0 && list.size() > 0 ?
                    ((TeacherMsgBean.DataBean) list.get(which)).getUid() : null;
        }
    }

    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            List<String> lists = new ArrayList<>();
            for (TeacherMsgBean.DataBean bean : list) {
                lists.add(bean.getName());
            }
            return lists;
        }
        return new ArrayList<>();
    }

    // 当前出勤状态对应输入框中的课时数，为空或无法解析时按1课时
    private float getExpendcnt() {
        String num;
        if (showType == SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE) {
            num = mEtClassNumAttendance.getText().toString().trim();
        } else if (showType == SHOW_TYPE.HAS_COURSE_TYPE_LEAVE) {
            num = mEtClassNumLeave.getText().toString().trim();
        } else if (showType == SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE) {
            num = mEtClassNumAbsence.getText().toString().trim();
        } else {
            // Statuses without a count editor read as zero.
            num = "0";
        }
        if (StringUtils.isEmptyString(num)) {
            return 1;
        }
        try {
            return Float.parseFloat(num);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Refreshes the recent records after returning from the growth-record screen.
     */
    private void getRecentPunchInRec(){
        iSetPunchInPresenter.getRecentPunchInRec();

    }

    // 将输入的课时数向下取整为0.5的倍数
    private void handleNum(EditText editText) {
        String num = editText.getText().toString();
        if (num != null) {
            String handledNum = MoneyUtil.handleStartZero(num);
            double numValue = 1;
            try {
                numValue = Double.parseDouble(handledNum);
            } catch (NumberFormatException e) {
            }
            double value = Math.floor(numValue / 0.5) * 0.5;
            if (!(value + "").equals(num)) {
                editText.setText(value + "");
            }
        }
    }

    /**
     * @Description Initialize date time
     */
    private void initTimeData() {
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");

        String[] curYmd = mCuryMd.split("-");
        String[] curHm = mCurHm.split(":");

        //current time
        mCurYear = Integer.parseInt(curYmd[0]);
        mCurMon = Integer.parseInt(curYmd[1]);
        mCurDay = Integer.parseInt(curYmd[2]);
        mCurhour = Integer.parseInt(curHm[0]);
        mCurmin = Integer.parseInt(curHm[1]);

        //max time
        String[] times = mCuryMd.split("#");
        if (times != null && times.length == 2) {
            maxYear = Integer.parseInt(times[0].split("-")[0]);
            maxMon = Integer.parseInt(times[0].split("-")[1]);
            maxDay = Integer.parseInt(times[0].split("-")[2]);
        } else { //最大只能选当前日期
            maxYear = mCurYear;
            maxMon = mCurMon;
            maxDay = mCurDay;
        }

        //min time
        minYear = mCurYear - 3;
        minMon = 1;
        minDay = 1;

        // These defaults can be overwritten by AutoEdit or setLockInfo once data arrives.
        mTvDayTime.setText(mCuryMd);
        mTvTime.setText(mCurHm);
    }

    /**
     * Order matters here. parseIntentData must run before data arrives, because loadData reads the
     * manual-mode flags. initData creates stuRecordList, which initRecyclerView hands to the
     * adapter. progressHud is created after the first request has started, which is why the
     * loading callbacks check it for null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_punch_in_info);
        ButterKnife.bind(this);
        // Colors for remaining-hours text. Of the two, only red is passed to setTextColor in the
        // shown code.
        red = ContextCompat.getColor(this, R.color.weilai_color_106);
        grey = ContextCompat.getColor(this, R.color.weilai_color_105);
        parseIntentData();
        initTimeData();
        initNumEditText();
        initData();
        initRecyclerView();
        progressHud = HUDUtils.create(this);
        initListener();
    }

    /**
     * Sets up the three count editors the same way: a 999 input filter, a NumTextWatcher that
     * snaps to 0.5 steps, and a blur handler. On blur, an empty editor gets its default, "1" for
     * attendance and "0" for leave and absence. A trailing dot is dropped, so "2." becomes "2".
     * The cursor then moves to the end.
     */
    private void initNumEditText() {
        mEtClassNumAttendance.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});
        mEtClassNumAttendance.addTextChangedListener(new NumTextWatcher(mEtClassNumAttendance));
        mEtClassNumAttendance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mEtClassNumAttendance.getText().toString().isEmpty()) {
                        mEtClassNumAttendance.setText("1");
                    } else if (mEtClassNumAttendance.getText().toString().endsWith(".")) {
                        mEtClassNumAttendance.setText(mEtClassNumAttendance.getText().toString().replace(".", ""));
                    }
                    mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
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
                        mEtClassNumLeave.setText("0");
                    } else if (mEtClassNumLeave.getText().toString().endsWith(".")) {
                        mEtClassNumLeave.setText(mEtClassNumLeave.getText().toString().replace(".", ""));
                    }
                    mEtClassNumLeave.setSelection(mEtClassNumLeave.getText().toString().length());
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
                    mEtClassNumAbsence.setSelection(mEtClassNumAbsence.getText().toString().length());
                }
            }
        });
    }


    /**
     * @Description Binding data
     */
    private void loadData() {
        if (stuListBean != null) {
            // Manual deduction mode trusts the caller's payment count over the server's and asks
            // for the class list with action 1.
            if (isFromHourDeductionManual) {
                stuListBean.setPkgSize(payCount);
                iSetPunchInPresenter.getClassList(stuListBean.getStid(), stuListBean.getCourseid(), 1);
            }
            curPkgBean = stuListBean.getPunchInPkg();
            pkgSize = stuListBean.getPkgSize();
            hasPkg = pkgSize > 0;
            if (pkgSize > 0) { //有课包状态
                if (curPkgBean == null) {
                    showType = SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE;

                } else {
                    // Prefixing with "" turns a null attend type into "null", so it falls through
                    // to the attendance branch instead of throwing.
                    if ("02".equals(""+curPkgBean.getAttendType())) { //出勤方式请假
                        showType = SHOW_TYPE.HAS_COURSE_TYPE_LEAVE;
                        mleaveConsume = 0;
                        curPkgBean.setExpendcnt(0D);
                    } else if ("03".equals(""+curPkgBean.getAttendType())) { //出勤方式缺勤
                        showType = SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE;
                        mAbsenceConsumeCnt = 0;
                        curPkgBean.setExpendcnt(0D);
                    } else {
                        if(curPkgBean.isAttendOnlyFlg()){
                            showType = SHOW_TYPE.TYPE_ATTENDANCE_ONLY;
                        }else{
                            mConsumeNum = 1;
                            showType = SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE;
                            curPkgBean.setExpendcnt(curPkgBean.getExpendcnt());
                        }


                    }
                }
            } else { //无课包状态
                if (curPkgBean != null) {
                    if ("02".equals(""+curPkgBean.getAttendType())) {
                        showType = SHOW_TYPE.NO_COURSE_LEAVE;
                    } else if ("03".equals(""+curPkgBean.getAttendType())) {
                        showType = SHOW_TYPE.NO_COURSE_ABSENCE;
                    } else {
                        showType = SHOW_TYPE.NO_COURSE_ATTENDANCE;
                    }
                } else {
                    showType = SHOW_TYPE.NO_COURSE_ATTENDANCE;
                }
            }
            // setLockInfo runs after AutoEdit so that locked launch values win over stored ones.
            // The planning notice comes last, over the rendered form.
            loadView(showType);
            AutoEdit();
            setLockInfo();
            showPunchInTips();
        } else {
            ToastUtil.loadFialTip(this, "学员打卡数据异常,请稍后重试");
            finish();
        }

    }

    /**
     * For course-planning launches, disables both send views and shows a notice saying punching in
     * opens two hours before class.
     */
    private void showPunchInTips() {
        if (getIntent().getBooleanExtra("ARG_IS_COURSE_PLANING", false)) {
            mLlSend.setEnabled(false);
            findViewById(R.id.ll_inner_send).setEnabled(false);
            DialogUtil.showCommitDialog(this, "提示", "打卡功能在上课前两小时才能启用",
                    "我知道了", null, DialogUtil::dissmiss);
        }
    }

    /**
     * The first tap requests the list, and onLoadTeaListSuccess opens the dialog. Later taps use
     * the cached list.
     */
    private void loadTeacherList() {
        if (teaBeanList == null) iSetPunchInPresenter.getTeaList();
        else showTeaListDialog(teaBeanList);
    }

    /**
     * Renders one state. It sets the title to the student's name (replacing initData's
     * placeholder), updates the package row and course info, then shows the status panel for the
     * state and checks the matching radio button. Attendance-only hides the status selector and
     * all count panels. NO_COURSE states show the plain attendance panel.
     */
    private void loadView(@SHOW_TYPE int showType) {
        if (curPkgBean != null) {
            typeSign = curPkgBean.getTypesign();
        }

        mTvTitle.setText(stuListBean.getStname());
        showBuyOrSelectCoursePkg(showType);
        setStuCourseInfo(showType);
        switch (showType) {
            case SHOW_TYPE.TYPE_ATTENDANCE_ONLY:
                mRbSelect.setVisibility(View.GONE);
                mRlAttendStatus.setVisibility(View.GONE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
                break;
            case SHOW_TYPE.NO_COURSE_LEAVE: //请假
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
            case SHOW_TYPE.NO_COURSE_ATTENDANCE: //出勤
                mRbSelect.setVisibility(View.VISIBLE);
                mRlAttendStatus.setVisibility(View.VISIBLE);
                mLlAttendance.setVisibility(View.GONE);
                mLlLeave.setVisibility(View.GONE);
                mLlAbsence.setVisibility(View.GONE);
                mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
                mRbAttend.setChecked(true);
                mRbLeave.setChecked(false);
                mRbAbsence.setChecked(false);
                break;
            case SHOW_TYPE.NO_COURSE_ABSENCE: //缺勤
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
            case SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE:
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
            case SHOW_TYPE.HAS_COURSE_TYPE_LEAVE:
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
            case SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE:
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
            default:
                break;
        }

        // When launched with a fixed course id or a single manual-mode payment, the package arrow
        // is hidden even though showBuyOrSelectCoursePkg just made it visible.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("arg_course_id"))) {
            mLlHasCourseArrow.setVisibility(View.GONE);
        }

        if (isFromHourDeductionManual && payCount <= 1) {
            mLlHasCourseArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Shows remaining hours and expiry only for the three HAS_COURSE states, and only when a
     * payment record id is set. "Used up" needs a remaining value that parses below zero and a
     * typesign of 00, 01, 04 or 05. -1000 marks a parse failure and never counts. For example,
     * "-2" with typesign "01" gets the used-up label in red. "-2" with typesign "02" is still red
     * from the minus sign, because setTextColor ignores -1.
     */
    private void setStuCourseInfo(@SHOW_TYPE int showType) {
        if (curPkgBean == null || curPkgBean.getStdid() == null || StringUtils.isEmptyString(curPkgBean.getStdid())) { //未选缴费记录时不显示学员课程信息
            mLlStuCourseInfo.setVisibility(View.GONE);
        } else {
            if (showType == SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE || showType == SHOW_TYPE.HAS_COURSE_TYPE_LEAVE
                    || showType == SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE) {// 只有这三种显示学员信息

                mLlStuCourseInfo.setVisibility(View.VISIBLE);
                //设置剩余课时和有效期
                if (curPkgBean != null) {
                    String typesign = curPkgBean.getTypesign();
                    String lasthour = curPkgBean.getLasthour();
                    boolean isUseUp = false;
                    if (lasthour != null) {
                        float lasthourF = -1000;
                        try {
                            lasthourF = Float.parseFloat(lasthour);
                        } catch (NumberFormatException e) {
                        }

                        isUseUp = lasthourF < 0 && lasthourF != -1000
                                && ("00".equals(typesign) || "01".equals(typesign)
                                || "04".equals(typesign) || "05".equals(typesign));
                    }
                    if (!StringUtils.isEmptyString(lasthour)) {
                        mTvRemainingHours.setText("剩余课时：" + lasthour+curPkgBean.getTypeSignUnit());
                        mTvRemainingHours.setVisibility(View.VISIBLE);
                        mLlRemaingHour.setVisibility(View.VISIBLE);
                        if ((lasthour + "").contains("-")) {
                            setTextColor(mTvRemainingHours, red);
                        }
                        if (isUseUp) {
                            setDrawable(mTvRemainingHours, R.mipmap.label_use_up);
                            setTextColor(mTvRemainingHours, red);
                        } else {
                            setDrawable(mTvRemainingHours, -1);
                            setTextColor(mTvRemainingHours, -1);
                        }
                    } else {
                        mLlRemaingHour.setVisibility(View.GONE);
                    }
                    // Expiry is compared at day precision. Both sides are parsed with yyyy-MM-dd,
                    // and an end before the reference day gets the out-of-date label. A parse
                    // failure or a missing end time clears the icon, and a missing end time is
                    // shown as "暂无" (none).
                    Date now = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String endTime;
                    if (curPkgBean == null || StringUtils.isEmptyString(curPkgBean.getEndtime())) {
                        setDrawable(mTvExpiryDate, -1);
                        endTime = "暂无";
                    } else {
                        endTime = curPkgBean.getEndtime();
                        String endTimeType = TimeUtil.getBuryPointTime();
                        try {
                            Date d1 = sdf.parse(endTimeType);
                            Date d2 = sdf.parse(endTime + "");
                            long diff = d2.getTime() - d1.getTime();
                            if (diff < 0) {
                                // 过期
                                setDrawable(mTvExpiryDate, R.mipmap.label_out_of_date);
                            } else {
                                setDrawable(mTvExpiryDate, -1);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            setDrawable(mTvExpiryDate, -1);
                        }
                    }
                    mTvExpiryDate.setText("有效期至： " + endTime);
                } else {
                    mLlStuCourseInfo.setVisibility(View.GONE);
                }

            } else {
                mLlStuCourseInfo.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Switches between the no-package row and the package row. In the no-package row the buy link
     * is shown only to managers. In the package row the label reads "不选择任何课程包" (no package) for
     * attendance-only, or a prompt with a warning icon when no payment record is selected.
     * Otherwise it shows the package text, with an alternate course appended in brackets when
     * there is no course id, for example "PkgA(Piano)".
     */
    private void showBuyOrSelectCoursePkg(@SHOW_TYPE int showType) {
        if (SHOW_TYPE.NO_COURSE_ATTENDANCE == showType || showType == SHOW_TYPE.NO_COURSE_LEAVE
                || SHOW_TYPE.NO_COURSE_ABSENCE == showType) {
            //未选课程包而为无课包状态
            mRlNoCoursePkg.setVisibility(View.VISIBLE);
            mRlBuyOrSelectCoursePkg.setVisibility(View.GONE);
            mLlHasCourseArrow.setVisibility(View.GONE);
            if (UserRepository.getInstance().isManager()) mTvBuyCourse.setVisibility(View.VISIBLE);
            else mTvBuyCourse.setVisibility(View.GONE);
        } else {
            mRlNoCoursePkg.setVisibility(View.GONE);
            mRlBuyOrSelectCoursePkg.setVisibility(View.VISIBLE);
            mLlHasCourseArrow.setVisibility(View.VISIBLE);
            if(SHOW_TYPE.TYPE_ATTENDANCE_ONLY == showType) {
                mTvBuyOrSelectCoursePkg.setText("不选择任何课程包");
                setDrawable(mTvBuyOrSelectCoursePkg, -1);
                if(pkgSize>1){
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(pkgSize+"");
                }else {
                    mTvNum.setVisibility(View.GONE);
                }
            } else if (curPkgBean == null
                    || curPkgBean.getStdid() == null
                    || StringUtils.isEmptyString(curPkgBean.getStdid())) {
                mTvBuyOrSelectCoursePkg.setText("请选择缴费记录/课程包");
                setDrawable(mTvBuyOrSelectCoursePkg, R.mipmap.icon_exclamatory_mark);
            } else {
                String selectCourseInfo = curPkgBean.getPkgTextInfo();

                if((StringUtils.isEmptyString(curPkgBean.getCilid())) &&
                        !StringUtils.isEmptyString(curPkgBean.getSelectCourseName())) {
                    selectCourseInfo = selectCourseInfo.concat("(" + curPkgBean.getSelectCourseName() + ")");
                }
                mTvBuyOrSelectCoursePkg.setText(selectCourseInfo);
                setDrawable(mTvBuyOrSelectCoursePkg, -1);
                if(pkgSize>1){
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(pkgSize+"");
                }else {
                    mTvNum.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uses -1 as "no icon". setCompoundDrawables draws nothing without bounds, so the bounds are
     * set from the drawable's minimum size before it is attached on the right.
     */
    private void setDrawable(TextView mTvSelectedCourse, @DrawableRes int drawableId) {
        if (mTvSelectedCourse == null) return;
        if (drawableId == -1) mTvSelectedCourse.setCompoundDrawables(null, null, null, null);
        else {
            Drawable drawable = ContextCompat.getDrawable(this, drawableId);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvSelectedCourse.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Colors from index 5 to the end, leaving the five-character "剩余课时：" prefix in the default
     * color. Text shorter than 5 characters, or a color of -1, is left untouched. setText always
     * replaces earlier spans, so each call starts fresh.
     */
    private void setTextColor(TextView textView, int color) {
        final String string = textView.getText().toString();
        if (string.length() < 5 || color == -1) return;
        SpannableString spannableString = new SpannableString(string);

        spannableString.setSpan(new ForegroundColorSpan(color), 5, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Adds half a lesson to the editor, treating an empty editor as 1. At a value above 999 it
     * shows a toast and leaves the value unchanged. Halves are shown with one decimal and whole
     * numbers without, so 1 becomes "1.5" and "1.5" becomes "2".
     */
    private void setIncreaseConsume(EditText et, float value) {
        et.requestFocus();
        float v = et.getText().toString().equals("") ? 1 : Float.parseFloat(et.getText().toString());
        if (v > 999) {
            ToastUtil.toastCenter(this, "打卡课时数不可大于999");
        } else {
            v = (float) (v + 0.5);
        }
        if (String.valueOf(v).contains(".5")) {
            et.setText(String.valueOf(v));
        } else {
            et.setText(String.valueOf((int) v));
        }
        et.setSelection(et.getText().toString().length());
    }


    /**
     * Subtracts half a lesson. An empty editor becomes "1", and zero or below is left as is. A
     * value of 1 goes straight to "0.5". Otherwise the result is printed like the increase, so 2
     * becomes "1.5" and 1.5 becomes "1".
     */
    private void setReduceConsume(EditText et, float value) {
        et.requestFocus();
        if (et.getText().toString().equals("")) {
            et.setText(String.valueOf(1));
        } else {
            if (Float.parseFloat(et.getText().toString()) - 0 > 0) { //最低减到0
                float v = Float.parseFloat(et.getText().toString());
                //为1时只能减为0.5，不可再减0
                if (v == 1.0) {
                    et.setText("0.5");
                    et.setSelection(3);
                    return;
                }
                v = (float) (v - 0.5);
                if (String.valueOf(v).contains(".5")) {
                    et.setText(String.valueOf(v));
                } else {
                    et.setText(String.valueOf((int) v));
                }
            }

        }
        et.setSelection(et.getText().toString().length());
    }


    /**
     * Normalizes "1.0" to "1". Any other text, such as "2.5", is shown as given, and the cursor
     * moves to the end.
     */
    private void setEditTextContent(EditText editText, String content) {
        content = "1.0".equals(content) ? "1" : content;
        editText.setText("" + content);
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Applies the locked-launch extras. It takes the date, time, teacher and course-time id from
     * the intent, hides the picker arrows, disables the date, time and teacher rows, and checks
     * attendance. The teacher phone falls back to "暂无手机号" (no phone). tid is taken from the
     * intent's teacher id so the request carries it.
     */
    private void setLockInfo() {
        this.isLockInfo = getIntent().getBooleanExtra("arg_punch_in_info_type", false);
        if (isLockInfo) {
            this.lesdate = getIntent().getStringExtra("course_time");
            this.teaId = getIntent().getStringExtra("teacher_id");
            this.tname = getIntent().getStringExtra("teacher_name");
            this.teaPhone = getIntent().getStringExtra("teacher_phone");
            this.ctid = getIntent().getStringExtra("ct_id");

            ivDayArrow.setVisibility(View.INVISIBLE);
            ivTimeArrow.setVisibility(View.INVISIBLE);
            ivTeacherArrow.setVisibility(View.INVISIBLE);

            mLlDayTime.setEnabled(false);
            mLlTime.setEnabled(false);
            mRlSelectTea.setEnabled(false);

            mRbAttend.setChecked(true);

            if (!TextUtils.isEmpty(lesdate)) {
                // course_time must contain a space; both halves are read.
                String[] ss = lesdate.split(" ");
                mTvDayTime.setText(ss[0]);
                mTvTime.setText(ss[1]);
            }

            mTvTea.setText(tname);
            mTvTeaPhone.setText(StringUtils.handlebracketsString(TextUtils.isEmpty(teaPhone) ? "暂无手机号" : teaPhone));
            tid = teaId;
        }
    }

    private void showTeaListDialog(List<TeacherMsgBean.DataBean> teaBeanList) {
        DialogUtil.showSelectTeacherOrClassDialog(this, teaBeanList, which1 -> onTeacherSelected(teaBeanList, which1));
    }

    /**
     * Opens at the last chosen date within the bounds set by initTimeData. The month and day are
     * zero-padded, so March 5 is written with "-03-05".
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
                    public void onDateSelected(int[] result) {
                        mCurYear = result[0];
                        mCurMon = result[1];
                        mCurDay = result[2];
                        mTvDayTime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * Writes the picked time as HH:mm. handleZero leaves "0" unpadded, so the zero-hour and
     * zero-minute branches add the missing digit. For example 9 and 0 become "09:00", 0 and 5
     * become "00:05", and 0 and 0 become "00:00".
     */
    private void showHmDialog() {
        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] result) {
                        mCurhour = result[0];
                        mCurmin = result[1];
                        if (mCurmin == 0 && mCurhour != 0)
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + "") + "0");
                        else if (mCurhour == 0 && mCurmin != 0)
                            mTvTime.setText(handleZero(mCurhour + "") + "0" + ":" + handleZero(mCurmin + ""));
                        else if (mCurhour == 0 && mCurmin == 0)
                            mTvTime.setText(handleZero(mCurhour + "") + "0" + ":" + handleZero(mCurmin + "") + "0");
                        else
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + ""));
                    }
                })
                .setMaxHour(maxHour)
                .setHour(mCurhour)
                .setMin(mCurmin)
                .create()
                .show();
    }

    /**
     * 处理时小于两位数的自动前面加0
     */
    private String handleZero(String hm) {
        StringBuffer sb = new StringBuffer();
        if (hm.length() == 1 && !hm.equals("0")) {
            sb.append("0");
        }
        sb.append(hm);
        return sb.toString();
    }

    /**
     * Sets a placeholder title, creates both presenters and starts the student data request. It
     * defaults the teacher label to the logged-in user. It also creates the records list and
     * subject map, which initRecyclerView and getCurPkgBean rely on being non-null.
     */
    private void initData() {
        mTvTitle.setText("学员打卡信息");
        iPunchInPresenter = new PunchInPresenter(this);
        iSetPunchInPresenter = new SetPunchInInfoPresenter(this);
        iSetPunchInPresenter.getSinglePunchinData();
        String defName = UserRepository.getInstance().getUserBean().getTeacher().getName();
        defaultTName = defName;
        String phone = UserRepository.getInstance().getUserBean().getTeacher().getTecphone();
        mTvTea.setText(StringUtils.handleString(defName));
        mTvTeaPhone.setText(StringUtils.handlebracketsString(phone));
        stuRecordList = new ArrayList<>();
        mCourseSubjectHashMap = new HashMap<>();
    }

    /**
     * The radio listener moves between the HAS_COURSE and NO_COURSE states depending on hasPkg.
     * With packages it restores the count last typed for that status. The keyboard listener hides
     * the send bar while typing and shows it again 200 ms after the keyboard closes.
     */
    private void initListener() {
        mRbSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_attend:
                        if (hasPkg) {
                            showType = SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE;
                            setEditTextContent(mEtClassNumAttendance,attendConsumeCnt);
                        }
                        else {
                            showType = SHOW_TYPE.NO_COURSE_ATTENDANCE;
                        }
                        break;
                    case R.id.rb_leave:
                        if(hasPkg) {
                            showType = SHOW_TYPE.HAS_COURSE_TYPE_LEAVE;
                            setEditTextContent(mEtClassNumLeave,leaveConsumeCnt);
                        }
                        else {
                            showType = SHOW_TYPE.NO_COURSE_LEAVE;
                        }
                        break;
                    case R.id.rb_absence:
                        if(hasPkg) {
                            showType = SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE;
                            setEditTextContent(mEtClassNumAbsence,absenceConsumeCnt);
                        }
                        else {
                            showType = SHOW_TYPE.NO_COURSE_ABSENCE;
                        }
                        break;
                }
                loadView(showType);
            }
        });
        //监听键盘
        KeyboardChangeListener keyboardChangeListener;
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    mLlSend.setVisibility(View.GONE);
                } else {
                    //键盘收起后 delay 200 再显示打卡按钮
                    mLlSend.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLlSend.setVisibility(View.VISIBLE);
                        }
                    }, 200);

                }
            }
        });
    }

    /**
     * The adapter keeps stuRecordList, so later updates go through clear and addAll on that list.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecentRec.setLayoutManager(layoutManager);
        recentRecAdapter = new ClassPunchInRecAdapter(this, stuRecordList);
        mRvRecentRec.setAdapter(recentRecAdapter);
        recentRecAdapter.notifyDataSetChanged();
    }

    /**
     * A null list is ignored, so the dialog does not open and nothing is cached.
     */
    @Override
    public void onLoadTeaListSuccess(List<TeacherMsgBean.DataBean> data) {
        if (data == null) return;
        this.teaBeanList = data;
        showTeaListDialog(data);
    }

    @Override
    public void onLoadTeaListFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * The isFinishing checks keep late presenter callbacks from showing a dialog on a closing
     * activity.
     */
    @Override
    public void showLoading() {
        if (!isFinishing() && progressHud != null) progressHud.show();
    }

    @Override
    public void dismissLoading() {
        if (!isFinishing() && progressHud != null) progressHud.dismiss();
    }

    @Override
    public void onProgressShow() {
        if (!isFinishing() && mPbRefresh != null) mPbRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing() && mPbRefresh != null) mPbRefresh.setVisibility(View.GONE);
    }

    /**
     * Only the first student is used. An empty list or a null first entry leaves the screen
     * unchanged.
     */
    @Override
    public void onRefreshStuInfoSuccess(List<PunchInDataResponse.StuListBean> stuList) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新完成");
        if (stuList != null && stuList.size() > 0 && stuList.get(0) != null) {
            stuListBean = stuList.get(0);
            mContainer.setVisibility(View.VISIBLE);
            mTvRefresh.setVisibility(View.GONE);
            loadData();
        }
    }

    /**
     * Offers the retry link and hides recent records. The form keeps whatever it last showed.
     */
    @Override
    public void onRefreshStuInfoFailed(String errorMsg) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新失败" + errorMsg);
        mTvRefresh.setVisibility(View.VISIBLE);
        mRlRecentRecord.setVisibility(View.GONE);
    }

    /**
     * The action code tells the purpose of the request. Action 2 opens the class picker, or a
     * toast ("暂无班级可选" means no class available) when the list is empty. Action 3 silently selects
     * the first class. Other codes do nothing here.
     */
    @Override
    public void onLoadClassSuccess(List<FindClassByCourseIdResponse.ClassBean> classList, int actionType) {
        if (isFinishing() || isDestroyed()) return;
        switch (actionType) {
            case 2:
                if (CommonUtil.isListEmpty(classList)) {
                    ToastUtil.toastCenter(this, "暂无班级可选");
                    return;
                }
                DialogUtil.showSelectTeacherOrClassDialog(this, classList, which -> onClassSelected(classList, which));
                break;
            case 3:
                if (!CommonUtil.isListEmpty(classList)) {
                    updateClassView(classList.get(0).claid, classList.get(0).courseid, classList.get(0).claname);
                }
                break;
        }
    }

    @Override
    public void onLoadClassFailed(String msg) {
        if (isFinishing() || isDestroyed()) return;
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onSetSuccess() {

    }

    /**
     * Failures here are only logged, not shown to the user.
     */
    @Override
    public void onSetFailed(String msg) {
        Debug.log(BaseActivity.TAG, "保存打卡记录" + msg);

    }


    /**
     * class NumTextWatcher
     * [自定义输入框格式]
     */
    class NumTextWatcher implements TextWatcher {
        /**
         * The editor this watcher formats.
         */
        EditText editText;

        public NumTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Snaps the text down to a multiple of 0.5; for example "1.7" becomes "1.5". "2.5" and "3"
         * are left alone, because the value equals the parsed number. Text that does not parse
         * counts as 1, which also matches, so an empty editor stays empty until blur fills it. The
         * watcher detaches itself around setText so that its own edit does not call it again.
         */
        @Override
        public void afterTextChanged(Editable s) {
            editText.removeTextChangedListener(this);
            if (s != null && s.toString() != null) {
                String num = s.toString();
                if (num != null) {
                    num = MoneyUtil.handleStartZero(num);
                    double numInt;
                    try {
                        numInt = Double.parseDouble(num);
                    } catch (NumberFormatException e) {
                        numInt = 1;
                    }
                    //保留小数位数
                    double value = Math.floor(numInt / 0.5) * 0.5;
                    if (value != numInt) {
                        editText.setText(value + "");
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                }
            }
            editText.addTextChangedListener(this);

            // Remembers the raw text of the editor for the checked status, which the radio
            // listener restores later.
            if (mRbLeave.isChecked()) {
                leaveConsumeCnt = mEtClassNumLeave.getText().toString();
            } else if (mRbAbsence.isChecked()) {
                absenceConsumeCnt = mEtClassNumAbsence.getText().toString();
            } else {
                attendConsumeCnt = mEtClassNumAttendance.getText().toString();
            }
        }
    }

    /**
     * One handler for every tap on the form.
     */
    @OnClick({R.id.iv_finish, R.id.ll_day_time, R.id.ll_time, R.id.ll_send, R.id.rl_select_tea,
            R.id.ll_increase_leave, R.id.ll_reduce_leave, R.id.ll_increase_absence, R.id.ll_reduce_absence,
            R.id.tv_more_rec, R.id.rl_select_course_subject, R.id.refresh, R.id.ll_course_pkg, R.id.ll_increase_attendance, R.id.ll_reduce_attendance,
            R.id.tv_buy_course, R.id.rl_select_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Marks the screen as cancelled before closing, so callers waiting for a result
                // get RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                onBackPressed();
                break;
            case R.id.ll_day_time:
                showYMDDialog();
                break;
            case R.id.ll_time:
                showHmDialog();
                break;
            case R.id.ll_send:
                // A send without a payment record, or an attendance-only send, gets a plain
                // confirmation. A send with a package gets a dialog listing the punch-in details.
                // A null request means no usable package, and a toast asks the user to choose one.
                punchInRequestBeans = generatePunchInInfo();
                if (punchInRequestBeans != null) {
                    if (punchInRequestBeans.get(0).getStdid()==null||punchInRequestBeans.get(0).isAttendOnlyFlg()) {
                        DialogUtil.showTipsDialog(this, getPunchInTip(), null,
                                "确认打卡",
                                new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        // Disabled until the presenter answers, to prevent
                                        // duplicate submits. onPunchInFailed enables it again.
                                        mLlSend.setEnabled(false);
                                        if (isLockInfo && !TextUtils.isEmpty(ctid)) {
                                            iPunchInPresenter.punchIn(ctid);
                                        } else {
                                            iPunchInPresenter.punchIn();
                                        }
                                    }
                                });
                    } else {
                        DialogUtil.showMultipleInfoDialog(this,
                                getPunchInTip(), null, null,
                                getPunchInInfoContent(punchInRequestBeans.get(0)),
                                new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        mLlSend.setEnabled(false);
                                        if (isLockInfo && !TextUtils.isEmpty(ctid)) {
                                            iPunchInPresenter.punchIn(ctid);
                                        } else {
                                            iPunchInPresenter.punchIn();
                                        }
                                    }
                                });
                    }
                }else{
                    ToastUtil.toastCenter(this, "请选择打卡缴费包");
                }
                break;
            case R.id.rl_select_tea:
                loadTeacherList();
                break;
            case R.id.ll_increase_attendance: //加课时
                setIncreaseConsume(mEtClassNumAttendance, mConsumeNum);
                break;
            case R.id.ll_increase_leave: //请假加课时
                setIncreaseConsume(mEtClassNumLeave, mleaveConsume);
                break;
            case R.id.ll_increase_absence:
                setIncreaseConsume(mEtClassNumAbsence, mAbsenceConsumeCnt);
                break;
            case R.id.ll_reduce_attendance:
                setReduceConsume(mEtClassNumAttendance, mConsumeNum);
                break;
            case R.id.ll_reduce_leave: //请假减课时
                setReduceConsume(mEtClassNumLeave, mleaveConsume);
                break;
            case R.id.ll_reduce_absence:
                setReduceConsume(mEtClassNumAbsence, mAbsenceConsumeCnt);
                break;
            // Opens the payment package list with the current selection pre-filled. It does
            // nothing when the package is fixed by a course id or by a single manual-mode payment,
            // or when there are no packages. Manual mode adds query type "01".
            case R.id.ll_course_pkg:
                if(!TextUtils.isEmpty(getIntent().getStringExtra("arg_course_id"))) {
                    return;
                }
                if (isFromHourDeductionManual && payCount <= 1) {
                    return;
                }

                if (pkgSize > 0) {
                    //转到缴费管理
                    Intent intent = new Intent(this, PaymentPackageListActivity.class);
                    intent.putExtra("arg_stid", stuListBean.getStid());
                    intent.putExtra("arg_stname", stuListBean.getStname());
                    if (curPkgBean != null) {
                        intent.putExtra("arg_paymentid", curPkgBean.getPaymentid());
                        intent.putExtra("arg_select_org_course", curPkgBean.getSelectCourseName());
                        intent.putExtra("arg_select_org_course_id", curPkgBean.getAltercilid());
                    }
                    if (isFromHourDeductionManual) {
                        intent.putExtra("ARG_PAYMENT_PACKAGE_QUERY_TYPE", "01");
                    }
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
                }
                break;
            // Only managers can buy, and only when the student has no packages. A successful
            // purchase reloads the student data in onActivityResult.
            case R.id.tv_buy_course:
                if (!UserRepository.getInstance().isManager() || pkgSize != 0) {
                    return;
                }
                //购买课程包
                Intent intent = new Intent(this, StudentPayActivity.class);
                intent.putExtra("student_id", stuListBean.getStid());
                intent.putExtra("title_text", stuListBean.getStname());
                intent.putExtra("stu_name", stuListBean.getStname());
                intent.putExtra("phone_number", stuListBean.getStphone());
                intent.putExtra("phone_identity", stuListBean.getRelation());
                intent.putExtra("pay_type", "01");
                startActivityForResult(intent, RequestCode.REQUEST_CODE_BUY_COURSE);
                break;
            case R.id.rl_select_course_subject:
                SelectCourseSubjectActivity.startActivitySelectSingle(this, mCourseSubjectHashMap, RequestCode.SELECT_SUBJECT);
                break;
            case R.id.tv_more_rec:
                go2RecordActivity();
                break;
            case R.id.refresh:
                mTvRefresh.setVisibility(View.GONE);
                iSetPunchInPresenter.refreshStuInfo();
                break;
            // Action 2 makes onLoadClassSuccess open the class picker.
            case R.id.rl_select_class:
                iSetPunchInPresenter.getClassList(stuListBean.getStid(), stuListBean.getCourseid(), 2);
                break;
        }
    }

    public void go2RecordActivity() {
        AttendanceRecordsActivity
                .start(this,
                        stuListBean.getStname(),
                        stuListBean.getStid());
    }

    /**
     * Returns the fixed confirmation prompt, which asks the user to check the punch-in details.
     */
    public String getPunchInTip() {
        if (punchInRequestBeans.get(0).getStdid() != null && !punchInRequestBeans.get(0).isAttendOnlyFlg()) {
        }
        String tip = "请仔细核对学员的打卡信息，是否确认打卡？";
        return tip;
    }

    /**
     * Builds the rows of the detail dialog. A LinkedHashMap keeps the rows in insertion order.
     * Attend type "02" reads "请假" (leave), "03" reads "未到" (absent) and any other type reads "出勤"
     * (present). The deduction is printed with the unit for its typesign. The class and subject
     * rows appear only when those values exist, and a missing teacher name falls back to
     * defaultTName.
     */
    public LinkedHashMap<String, String> getPunchInInfoContent(PunchInRequestBean punchInRequestBean) {
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("学员姓名 : ", stuListBean.getStname());
        hashMap.put("已缴费课程 : ", punchInRequestBean.getPaymentpackagename());
        if(!StringUtils.isEmptyString(punchInRequestBean.getClaname())){
            hashMap.put("课程名称 : ", punchInRequestBean.getClaname());
        }
        hashMap.put("上课时间 : ", punchInRequestBean.getLesdate());
        String conditionCn;
        if ("02".equals(punchInRequestBean.getAttendType())) {
            conditionCn = "请假";
        } else if ("03".equals(punchInRequestBean.getAttendType())) {
            conditionCn = "未到";
        } else {
            conditionCn = "出勤";
        }
        hashMap.put("出勤状态 : ", conditionCn);
        hashMap.put("课时扣减 : ", CommonUtil.getDoubleString(punchInRequestBean.getExpendcnt()) + CommonUtil.getTypesignUnit(punchInRequestBean.getTypesign()));
        if (punchInRequestBean.gettName() == null) {
            hashMap.put("教师教练 : ", defaultTName);
        } else {

            hashMap.put("教师教练 : ", punchInRequestBean.gettName());
        }

        if (punchInRequestBean.gettName() == null) {
            hashMap.put("教师教练 : ", defaultTName);
        } else {

            hashMap.put("教师教练 : ", punchInRequestBean.gettName());
        }

        if (punchInRequestBean.getSubjectid() != null) {
            hashMap.put("课程科目 : ", StringUtils.handleString(punchInRequestBean.getSname()));
        }

        return hashMap;
    }

    /**
     * The list is cleared and refilled in place because the adapter holds this same instance. An
     * empty or null result hides the section.
     */
    @Override
    public void onGetRecentRecordCallBack(List<StuRecentRec.DataBean> emptyData) {
        stuRecordList.clear();
        if (emptyData != null && emptyData.size() > 0) {
            mRlRecentRecord.setVisibility(View.VISIBLE);
            stuRecordList.addAll(emptyData);
            recentRecAdapter.notifyDataSetChanged();
        }else {
            mRlRecentRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Only successful results are handled. A package result of type 0 switches to attendance-only
     * with a fresh bean of type "04". Any other type takes the returned bean and shows attendance.
     * In manual mode the class is first cleared to the package's course, and a class list for that
     * course is requested with action 3 to pick the first class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (RequestCode.REQUEST_CODE_PUNCH_IN_COURSE == requestCode && data != null) {
                if (data.getIntExtra("arg_select_course_pkg_type", 0) == 0) {
                    showType = SHOW_TYPE.TYPE_ATTENDANCE_ONLY;
                    curPkgBean = new PunchInRequestBean();
                    curPkgBean.setAttendType("04");
                    curPkgBean.setStids(stuListBean.getStid());
                    curPkgBean.setAttendOnly(true);
                    loadView(showType);
                } else {
                    curPkgBean = (PunchInRequestBean) data.getSerializableExtra("arg_stu_course_pkg");
                    curPkgBean.setAttendOnly(false);
                    if (isFromHourDeductionManual) {
                        updateClassView(null,
                                curPkgBean.courseid, null);
                        iSetPunchInPresenter.getClassList(stuListBean.getStid(), stuListBean.getCourseid(), 3);
                    }
                    showType = SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE;
                    loadView(SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE);
                }

            }

            // A purchase changes the package count, so the whole student payload is reloaded.
            if(RequestCode.REQUEST_CODE_BUY_COURSE==requestCode){
                //更新课程包
                iSetPunchInPresenter.getSinglePunchinData();
            }
            if(RequestCode.GO_TO_GROWTH_RECORD == requestCode){
                getRecentPunchInRec();
            }
            // Joins the chosen subject names with "、" and drops the trailing one, so two names A
            // and B give "A、B". An empty result clears both the label and the map.
            if (RequestCode.SELECT_SUBJECT == requestCode) {
                HashMap<String, String> courseSubjectHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_course_subject_hashmap");
                if (courseSubjectHashMap != null && courseSubjectHashMap.size() > 0) {
                    mCourseSubjectHashMap = courseSubjectHashMap;
                    StringBuilder courseNameBuilder = new StringBuilder();
                    for (String courseName : courseSubjectHashMap.values()) {
                        courseNameBuilder.append(courseName);
                        courseNameBuilder.append("、");
                    }
                    courseNameBuilder.deleteCharAt(courseNameBuilder.length() - 1);
                    mTvCourseSubject.setText(courseNameBuilder.toString());
                } else {
                    mTvCourseSubject.setText("");
                    mCourseSubjectHashMap = new HashMap<>();
                }
            }
        }
    }

    /**
     * Broadcasts the success so other screens can refresh, returns RESULT_OK and closes.
     */
    @Override
    public void onPunchInSuccess() {
        EventBus.getDefault().post(new PunchSuccessEvent());

        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "打卡成功");
        finish();


    }

    @Override
    public void onPunchInFailed(String msg) {
        mLlSend.setEnabled(true);
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Checks isShowing so repeated progress signals do not show or dismiss the HUD twice.
     */
    @Override
    public void onPunchInProgress(boolean isShow) {
        if (!isFinishing() && progressHud != null) {
            if (isShow) {
                if (!progressHud.isShowing()) {
                    progressHud.show();
                }
            } else {
                if (progressHud.isShowing()) {
                    progressHud.dismiss();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns null until the student has loaded, and otherwise lazily creates curPkgBean. Each
     * call writes the current form into the bean. The attend code is "01" for present, "02" for
     * leave, "03" for absence and "04" for attendance only. HAS_COURSE states take the editor
     * count; attendance falls back to 1 when its panel is hidden. Every other state deducts 0.
     */
    @Override
    public PunchInRequestBean getCurPkgBean() {
        if (stuListBean == null) return null;
        if (curPkgBean == null) {
            curPkgBean = new PunchInRequestBean();
            curPkgBean.setStids(stuListBean.getStid());
            curPkgBean.setClaid(stuListBean.getClaid());
        }

        curPkgBean.setBack(mEtBackup.getText().toString().trim());
        curPkgBean.setLesdate(mTvDayTime.getText().toString().trim() + " " + mTvTime.getText().toString().trim());
        if (showType == SHOW_TYPE.HAS_COURSE_TYPE_LEAVE) {
            curPkgBean.setAttendType("02");
            curPkgBean.setExpendcnt(getExpendcnt());
        }
        else if (showType == SHOW_TYPE.HAS_COURSE_TYPE_ABSENCE) {
            curPkgBean.setAttendType("03");
            curPkgBean.setExpendcnt(getExpendcnt());
        }
        else if (showType == SHOW_TYPE.HAS_COURSE_TYPE_ATTENDANCE) {
            curPkgBean.setAttendType("01");
            if(mLlAttendance.getVisibility() == View.VISIBLE) {
                curPkgBean.setExpendcnt(getExpendcnt());
            } else {
                curPkgBean.setExpendcnt(1D);
            }

        }
        else if (showType == SHOW_TYPE.TYPE_ATTENDANCE_ONLY) {
            curPkgBean.setAttendType("04");
            curPkgBean.setAttendOnly(true);
            curPkgBean.setExpendcnt(0d);
        }
        else if (showType == SHOW_TYPE.NO_COURSE_ATTENDANCE) {
            curPkgBean.setAttendType("01");
            curPkgBean.setExpendcnt(0d);
        }
        else if (showType == SHOW_TYPE.NO_COURSE_LEAVE) {
            curPkgBean.setAttendType("02");
            curPkgBean.setExpendcnt(0d);
        }
        else if (showType == SHOW_TYPE.NO_COURSE_ABSENCE) {
            curPkgBean.setAttendType("03");
            curPkgBean.setExpendcnt(0d);
        }
        curPkgBean.setTid(tid);
        // The name is read from the label, which may be the shortened form set by
        // onTeacherSelected.
        curPkgBean.settName(mTvTea.getText().toString());
        // Strips the brackets added for display, so "(138)" is stored as "138".
        curPkgBean.settPhone(mTvTeaPhone.getText().toString().replace("(", "").replace(")", ""));
        curPkgBean.setPunchtype("00");
        curPkgBean.setClaid(stuListBean.getClaid());
        // Only the first subject in the map's iteration order is sent.
        if (mCourseSubjectHashMap.size() > 0) {
            curPkgBean.setSubjectid(mCourseSubjectHashMap.keySet().iterator().next());
            curPkgBean.setSname(mCourseSubjectHashMap.values().iterator().next());
        }
        return curPkgBean;
    }

    @Override
    public String getStid() {
        return getIntent().getStringExtra("arg_stid");
    }

    @Override
    public String getPunchInEntrant() {
        return getIntent().getStringExtra("arg_punch_in_entrant");
    }

    /**
     * Always returns null here.
     */
    @Override
    public String getGeneratePunchInData() {
        return null;
    }

    /**
     * Returns the list built on the last send tap, or null before any tap.
     */
    @Override
    public List<PunchInRequestBean> getSelectStuDatas() {
        return punchInRequestBeans;
    }
    @Override
    public String getSource() {
        return getIntent().getStringExtra("ARG_SOURCE");
    }

    /**
     * Ids of the three count editors, handed to EditTextActivity.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_class_num_attendance, R.id.et_class_num_leave, R.id.et_class_num_absence};
    }

    /**
     * Missing extras default to normal mode with a payment count of 0.
     */
    private void parseIntentData() {
        isFromHourDeductionManual = getIntent().getBooleanExtra("ARG_FROM_HOUR_DEDUCTION_MANUAL", false);
        payCount = getIntent().getIntExtra("ARG_PAY_COUNT", 0);
    }

    /**
     * In manual deduction mode the choice is written into the student bean, which feeds claid into
     * getCurPkgBean and generatePunchInInfo, and the class row is shown. Outside that mode the row
     * is hidden and the bean is left unchanged.
     */
    private void updateClassView(String claid, String cilid, String clasName) {
        if (isFromHourDeductionManual && stuListBean != null) {
            stuListBean.setClaid(claid);
            stuListBean.setCourseid(cilid);
            stuListBean.setClassname(clasName);
            llSelectClassContainer.setVisibility(View.VISIBLE);
            tvSelectClass.setText(stuListBean.getClassname());
        } else {
            llSelectClassContainer.setVisibility(View.GONE);
        }
    }
}

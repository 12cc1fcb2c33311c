/*
 * Shows one student's attendance (punch-in) record and lets the user edit or revoke it. The
 * status, deducted class hours, note, lesson date and time, teacher and subject can all be
 * changed. The static launchers pack the record into the Intent, and the first three first run an
 * eligibility check. onCreate reads the record, and loadView copies its ids into fields and fills
 * the views. Every edit listener then refreshes the send button's selected state through
 * isFieldChanged, which compares the edits with the original record. On send, generatePunchInInfo
 * builds the request, a dialog confirms it, and doChangeRec picks a presenter call. The
 * presenter's success callbacks, or a revoke or punch-in event, finish the screen with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.PunchInEvent;
import com.brarerio.android.vgbox.event.RevokePunchInEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.RePunchInPresenterImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records.AttendanceRecordsActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec.TeaClassRecordHistoryActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.KeyboardChangeListener;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StuAttendanceDetailActivity extends BaseActivity implements OrgCourseScheduleContract.RePunchInView{

    /**
     * Intent extra key used on input by the Activity launcher, and set to true on the result
     * Intent after a successful edit or revoke.
     */
    public static final String FLG_SAME_REC = "flg_same_rec";
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_revert)
    LinearLayout mLlRevert;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.tv_stu)
    TextView mTvStu;
    @BindView(R.id.tv_rec_num)
    TextView mTvRecNum;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.ll_course)
    LinearLayout mLlCourse;
    @BindView(R.id.tv_course_subject_name)
    TextView mTvCourseSubjectName;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_attend_status_tip)
    TextView mTvAttendStatusTip;
    @BindView(R.id.tv_attend_tip)
    TextView mTvAttendTip;
    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;
    @BindView(R.id.rl_attend_status)
    RelativeLayout mRlAttendStatus;
    @BindView(R.id.ll_reduce_attendance)
    LinearLayout mLlReduceAttendance;
    @BindView(R.id.et_class_num_attendance)
    EditText mEtClassNumAttendance;
    @BindView(R.id.ll_increase_attendance)
    LinearLayout mLlIncreaseAttendance;
    @BindView(R.id.ll_attendance)
    LinearLayout mLlAttendance;
    @BindView(R.id.rb_attend)
    RadioButton mRbAttend;
    @BindView(R.id.ll_reduce_leave)
    LinearLayout mLlReduceLeave;
    @BindView(R.id.et_class_num_leave)
    EditText mEtClassNumLeave;
    @BindView(R.id.ll_increase_leave)
    LinearLayout mLlIncreaseLeave;
    @BindView(R.id.ll_leave)
    LinearLayout mLlLeave;
    @BindView(R.id.rb_leave)
    RadioButton mRbLeave;
    @BindView(R.id.ll_reduce_absence)
    LinearLayout mLlReduceAbsence;
    @BindView(R.id.et_class_num_absence)
    EditText mEtClassNumAbsence;
    @BindView(R.id.ll_increase_absence)
    LinearLayout mLlIncreaseAbsence;
    @BindView(R.id.ll_absence)
    LinearLayout mLlAbsence;
    @BindView(R.id.rb_absence)
    RadioButton mRbAbsence;
    @BindView(R.id.ll_attendance_no_course)
    LinearLayout mLlAttendanceNoCourse;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.ll_select_lesdate)
    LinearLayout mLlSelectLesdate;
    @BindView(R.id.iv_arrow_data)
    ImageView mIvArrowData;
    @BindView(R.id.tv_day_time)
    TextView mTvDayTime;
    @BindView(R.id.iv_arrow_time)
    ImageView mIvArrowTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    RelativeLayout mLlTime;
    @BindView(R.id.ll_day_time)
    RelativeLayout mLlDayTime;
    @BindView(R.id.ll_tea)
    LinearLayout mLlTea;
    @BindView(R.id.ll_course_date)
    LinearLayout mLlCourseDate;
    @BindView(R.id.tv_course_date)
    TextView mTvCourseDate;
    @BindView(R.id.ll_select_tea)
    LinearLayout mLlSelectTea;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.ll_select_subject)
    LinearLayout mLlSelectSubject;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.iv_select_subject)
    ImageView mIvSelectSubject;
    @BindView(R.id.rl_select_course_subject)
    RelativeLayout mRlSelectCourseSubject;
    @BindView(R.id.tv_tea_phone)
    TextView mTvTeaPhone;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.rl_select_tea)
    RelativeLayout mRlSelectTea;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Maps subject id to subject name. Only the first entry is used as the chosen subject.
     * loadView seeds it from the record, and the subject picker result replaces it.
     */
    private HashMap<String, String> mCourseSubjectHashMap;
    /**
     * Today's date as "yyyy-MM-dd", set in initTimeData and split there into year, month and day.
     */
    private String mCuryMd;
    private String mCurHm;

    /**
     * Launcher for fragments that waits for a result. Nothing starts if showCantPunchInTip refuses
     * the record; that method has already shown the reason as a toast.
     */
    public static void startActivity(FragmentBase fragment, PunchInRecStuResponse.DataBean punchInRecData, int commonFlag, int requestCode) {
        if(showCantPunchInTip(fragment.getActivity(), punchInRecData)){
            final Intent intent = new Intent(fragment.getActivity(), StuAttendanceDetailActivity.class);
            intent.putExtra("arg_common_flag", commonFlag);
            intent.putExtra("arg_data", punchInRecData);
            if(punchInRecData == null) return;
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Teacher-side launcher with comeFrom 3 and no eligibility check. It does not wait for a
     * result. Only the presence of "arg_record_type" is read later: onCreate hides the right title
     * button when it exists, whatever the boolean.
     */
    public static void startActivity(FragmentBase fragment, PunchInRecStuResponse.DataBean punchInRecData, String ctid, String teaId, String name, boolean sameRec) {
        final Intent intent = new Intent(fragment.getActivity(), StuAttendanceDetailActivity.class);
        intent.putExtra("arg_data", punchInRecData);
        intent.putExtra("arg_common_flag", 3);
        intent.putExtra("teacher_id", teaId);
        intent.putExtra("arg_single_id", ctid);
        intent.putExtra("teacher_name", name);
        intent.putExtra("arg_record_type", sameRec);
        // Returns without starting anything when no record was given.
        if(punchInRecData == null) return;
        fragment.startActivity(intent);
    }

    /**
     * Launcher for activities that waits for a result. It also forwards the same-record flag under
     * FLG_SAME_REC.
     */
    public static void startActivity(Activity activity, PunchInRecStuResponse.DataBean punchInRecData, int commonFlag, boolean sameRec, int requestCode) {
        if(showCantPunchInTip(activity, punchInRecData)){
            final Intent intent = new Intent(activity, StuAttendanceDetailActivity.class);
            intent.putExtra("arg_common_flag", commonFlag);
            intent.putExtra("arg_data", punchInRecData);
            intent.putExtra(FLG_SAME_REC, sameRec);
            if(punchInRecData == null) return;
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 检查学员课程状态是否允许修改，不允许时弹出提示
     * @param pirData
     * @return true:允许修改，false:不允许
     */
    public static boolean showCantPunchInTip(Context context, PunchInRecStuResponse.DataBean pirData){
        // A null record counts as not editable, and no toast is shown.
        if(pirData == null) return false;

        // Checks run in order: refund, stop, closure, adjustment, transfer. The first flag equal
        // to "01" shows its toast and ends the check, so only one reason is ever shown.
        if(TextUtils.equals(pirData.refundflg, "01")){
            ToastUtil.toastCenter(context, "学员课程已退费，不支持修改");
            return false;
        }
        if(TextUtils.equals(pirData.stopflg, "01")){
            ToastUtil.toastCenter(context, "学员课程已停课，不支持修改");
            return false;
        }
        if(TextUtils.equals(pirData.closureflg, "01")){
            ToastUtil.toastCenter(context, "学员课程已结课，不支持修改");
            return false;
        }
        if(TextUtils.equals("01", pirData.isAdjust)){
            ToastUtil.toastCenter(context, "学员已调课，不支持修改");
            return false;
        }

        if(TextUtils.equals("01", pirData.transferflg)){
            ToastUtil.toastCenter(context, "学员课程已转课，不支持修改");
            return false;
        }
        return true;
    }

    @Override
    public String getCtid() {
        // mCtid is copied from the record in loadView, so it is empty before that runs or when the
        // record has no ctid.
        return mCtid;
    }

    public LinkedHashMap<String, String> getPunchInInfoContent(PunchInRequestBean bean) {
        // LinkedHashMap keeps insertion order, so the confirmation dialog lists the rows in the
        // order they are put here.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("学员姓名 : ", punchInRecData.stname);
        // Payment package and course rows appear only for a record tied to a payment (non-empty
        // stdid).
        if (!TextUtils.isEmpty(bean.getStdid())) {
            if (!TextUtils.isEmpty(bean.getPaymentpackagename()))
                map.put("已缴费课程 : ", bean.getPaymentpackagename());

            if (!StringUtils.isEmptyString(bean.getClaname()))
                map.put("课程名称 : ", bean.getClaname());
        }

        map.put("上课时间 : ", bean.getLesdate());
        // Maps attendance codes to labels: "04" record only, "02" leave, "03" absent. Any other
        // value, including "01" and null, shows as attended.
        String attendTypeStr = "04".equals(bean.getAttendType()) ? "仅记录考勤不扣减课时"
                : "02".equals(bean.getAttendType()) ? "请假"
                : "03".equals(bean.getAttendType()) ? "未到"
                : "出勤";
        map.put("出勤状态 : ", attendTypeStr);
        // Count plus unit label. For example, an expendcnt of 1.5 becomes the formatted "1.5"
        // followed by whatever unit CommonUtil gives for the typesign.
        map.put("课时扣减 : ", CommonUtil.getDoubleString(bean.getExpendcnt()) + CommonUtil.getTypesignUnit(bean.getTypesign()));
        map.put("教师教练 : ", bean.gettName());
        // The subject row is skipped when subjectid is null, which generatePunchInInfo sets for a
        // record without ctid and with no subject chosen.
        if (bean.getSubjectid() != null )
            map.put("课程科目 : ", StringUtils.handleString(bean.getSname()));
        return map;
    }

    @Override
    public String getPunchentrant() {
        // Record type "02" gives "18". Otherwise a non-empty ctid gives "16". A null record or
        // type, or neither case, falls through to "00".
        if(punchInRecData != null && punchInRecData.type != null) {
            if(punchInRecData.type.equals("02")) {
                return "18";
            }else if(!TextUtils.isEmpty(punchInRecData.ctid)) {
                return "16";
            }
        }
        return "00";
    }

    @Override
    public List<PunchInRequestBean> getSelectStuDatas() {
        // The list assigned in the send handler just before the confirmation dialog, so the
        // presenter reads the request built for this submit.
        return punchInRequestBeans;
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
    public String getStid() {
        // Reads the record directly. Every launcher returns before starting the Activity when the
        // record is null.
        return punchInRecData.stid;
    }

    /**
     * Schedule id from the record. A non-empty value means subject, date and teacher are
     * read-only, and it can route submit to presenter.punchIn(ctid).
     */
    private String mCtid;
    /**
     * Used by doChangeRec: a non-empty value sends the edit through punchInFromClass.
     */
    private String mSingleid;
    /**
     * Uid of the currently chosen teacher. It starts as the record's tid and changes when a
     * teacher is picked from the list.
     */
    private String tid;
    private String mStdid;
    private String mSthid;
    /**
     * Not assigned in this class except in setPresenter.
     */
    private OrgCourseScheduleContract.RePunchInPresenter presenter;
    /**
     * Launch mode from "arg_common_flag", 2 when absent. 1 hides the record count, and 3 shows the
     * history button and triggers the teacher-side refresh.
     */
    private int comeFrom;
    PunchInRecStuResponse.DataBean punchInRecData;
    private String back;
    KProgressHUD progressHud;
    /**
     * Upper hour bound passed to the time picker.
     */
    private int maxHour = 23;
    /**
     * Lesson date-time as day text, a space, then time text. The pickers, loadView and
     * generatePunchInInfo rewrite it, and isFieldChanged compares it with the record's lesdate.
     */
    private String lesdate;
    private String leaveConsumeCnt = "0";//请假课时记录
    /**
     * Current status code: "01" attend, "02" leave, "03" absent, or the record's own value, which
     * may be something else, such as "04".
     */
    private String attendType;
    private String attendConsumeCnt = "1";//出勤课时记录
    private String absenceConsumeCnt = "0";//未到课时记录
    private List<PunchInRequestBean> punchInRequestBeans;
    private List<TeacherMsgBean.DataBean> teaBeanList;
    /**
     * Each status keeps a string copy (for restoring the edit text on radio switch) and a numeric
     * copy (used by loadShowType). NumTextWatcher keeps both copies in step.
     */
    private double mConsumeNum = 1;
    private double mleaveConsume = 0;
    private double mAbsenceConsumeCnt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. initData must give the record and presenter before loadView reads them.
        // initTimeData runs first so that loadView can overwrite the default day and time text
        // with the record's values. The number watchers are attached before loadView, so its
        // setText calls go through their rounding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_attendance_record_detail);
        ButterKnife.bind(this);
        progressHud = HUDUtils.create(this);
        mTvTitle.setText("考勤详情");
        initData();
        // The record-history button shows only for comeFrom 3 when the launcher did not add
        // "arg_record_type".
        mTvRight.setVisibility(comeFrom == 3 && !getIntent().hasExtra("arg_record_type") ? View.VISIBLE : View.GONE);
        initTimeData();
        initListener();
        initNumEditText();

        loadView();
        lockView();

        // For comeFrom 3, record data is fetched again from the server. onRefreshStuInfoSuccess
        // copies the result into punchInRecData and calls loadView again.
        if (comeFrom == 3) {
            presenter.getStuPunchInfoFromTea(getIntent().getStringExtra("arg_single_id"), getIntent().getStringExtra("teacher_id"));
        }
    }

    private void initListener() {
        // Switching status restores that status's saved count into its edit text and sets the
        // status code. loadShowType then shows the matching section and writes the numeric copy
        // into the same field.
        mRbSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_attend:
                        setEditTextContent(mEtClassNumAttendance, attendConsumeCnt);
                        attendType = "01";
                        break;
                    case R.id.rb_leave:
                        setEditTextContent(mEtClassNumLeave, leaveConsumeCnt);
                        attendType = "02";
                        break;
                    case R.id.rb_absence:
                        setEditTextContent(mEtClassNumAbsence, absenceConsumeCnt);
                        attendType = "03";
                        break;
                }
                loadShowType();
                // The selected state of the send button only shows whether anything changed.
                // onClick checks isFieldChanged again before submitting.
                mLlSend.setSelected(isFieldChanged());
            }
        });

        mEtBackup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the note re-evaluates whether the form differs from the record.
                mLlSend.setSelected(isFieldChanged());
            }
        });

        // Hides the bottom action bar while the soft keyboard is up. It reappears 200 ms after the
        // keyboard hides.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    mLlBottom.setVisibility(View.GONE);
                } else {
                    mLlBottom.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLlBottom.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
            }
        });

    }

    private void initNumEditText() {
        // All three count fields share the same filter, NumTextWatcher rounding and focus-loss
        // clean-up. They differ only in the value written into an empty field.
        mEtClassNumAttendance.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});//设置保留小数位数
        mEtClassNumAttendance.addTextChangedListener(new NumTextWatcher(mEtClassNumAttendance));
        mEtClassNumAttendance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus loss an empty attendance field becomes "1", and a trailing dot is
                // stripped, so "2." becomes "2".
                if (!b) {
                    //失去焦点时空格填充默认值
                    if (mEtClassNumAttendance.getText().toString().isEmpty()) {
                        mEtClassNumAttendance.setText("1");
                    } else if (mEtClassNumAttendance.getText().toString().endsWith(".")) {
                        mEtClassNumAttendance.setText(mEtClassNumAttendance.getText().toString().replace(".", ""));
                    }
                    mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                }
            }
        });

        mEtClassNumLeave.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});//设置保留小数位数
        mEtClassNumLeave.addTextChangedListener(new NumTextWatcher(mEtClassNumLeave));
        mEtClassNumLeave.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //失去焦点时空格填充默认值
                    if (mEtClassNumLeave.getText().toString().isEmpty()) {
                        // Leave defaults to "0" rather than "1" when left empty.
                        mEtClassNumLeave.setText("0");
                    } else if (mEtClassNumLeave.getText().toString().endsWith(".")) {
                        mEtClassNumLeave.setText(mEtClassNumLeave.getText().toString().replace(".", ""));
                    }
                    mEtClassNumLeave.setSelection(mEtClassNumLeave.getText().toString().length());
                }
            }
        });

        mEtClassNumAbsence.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});//设置保留小数位数
        mEtClassNumAbsence.addTextChangedListener(new NumTextWatcher(mEtClassNumAbsence));
        mEtClassNumAbsence.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //失去焦点时空格填充默认值
                    if (mEtClassNumAbsence.getText().toString().isEmpty()) {
                        // Absence also defaults to "0" when left empty.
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
     * Rounds the typed count down to a multiple of 0.5. It then saves the result into the string
     * and number pair of whichever status radio is checked.
     */
    class NumTextWatcher implements TextWatcher {

        EditText editText;

        public NumTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // The listener detaches itself before setText so that its own write does not call
            // afterTextChanged again, and it is re-attached below.
            editText.removeTextChangedListener(this);
            if (s != null && s.toString() != null) {
                String str = s.toString();
                if (str != null) {
                    str = MoneyUtil.handleStartZero(str);
                    // Text that cannot be parsed, such as an empty field, keeps d at 1. That
                    // rounds to 1 and equals d, so the text is left as it is.
                    double d = 1;
                    try {
                        d = Double.parseDouble(str);
                    } catch (NumberFormatException nfe) {
                    }

                    // floor(d / 0.5) * 0.5 rounds down. For example, 1.7 gives floor(3.4) = 3,
                    // which is 1.5, so the field becomes "1.5". A value of 2 stays 2 and is not
                    // rewritten.
                    double rounded = (Math.floor(d / 0.5) * 0.5);

                    //向下取0.5的整数倍，与原d值不等，就输出计算值，否则不输出
                    if (rounded != d) {
                        editText.setText("" + rounded);
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                }

            }
            editText.addTextChangedListener(this);
            // Reads the field of the checked status, not necessarily the field this watcher is
            // attached to. When parsing fails, for example on empty text, the number copy keeps
            // its last value while the string copy becomes empty.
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
            // Each count edit refreshes the send button's changed state.
            mLlSend.setSelected(isFieldChanged());
        }
    }

    private void setEditTextContent(EditText editText, String payNum) {
        // "1.0", which comes from formatting a float 1 in loadView, is reduced to "1" before
        // CommonUtil formats it.
        payNum = "1.0".equals(payNum) ? "1" : payNum;
        editText.setText(CommonUtil.getDoubleString(payNum) + "");
        editText.setSelection(editText.getText().toString().length());
    }

    private void initData() {
        new RePunchInPresenterImpl(this);
        // The presenter is created before the record is read. Its instance is not kept here.
        comeFrom = getIntent().getIntExtra("arg_common_flag", 2);
        punchInRecData = (PunchInRecStuResponse.DataBean) getIntent().getSerializableExtra("arg_data");
    }

    //时间模块相关
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    private int mCurhour;
    private int mCurmin;
    private int maxYear;
    private int maxMon;
    private int maxDay;
    private int minYear;
    private int minMon;
    private int minDay;

    /**
     * Builds the default day and time texts and the date picker's range from the current clock.
     */
    private void initTimeData() {
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");
        String[] curArray = mCuryMd.split("-");
        String[] curHm = mCurHm.split(":");
        mCurYear = Integer.parseInt(curArray[0]);//年
        mCurMon = Integer.parseInt(curArray[1]);//月
        mCurDay = Integer.parseInt(curArray[2]);//日
        mCurhour = Integer.parseInt(curHm[0]);
        mCurmin = Integer.parseInt(curHm[1]);
        String mCuryMda[] = mCuryMd.split("#");
        if (mCuryMda != null && !(mCuryMda.length != 2)) {
            String cunYMa[] = mCuryMda[0].split("-");//当前年月日
            maxYear = Integer.parseInt(cunYMa[0]);//年
            maxMon = Integer.parseInt(cunYMa[1]);//月
            maxDay = Integer.parseInt(cunYMa[2]);//日
        } else {
            maxYear = mCurYear;//年
            maxMon = mCurMon;//月
            maxDay = mCurDay;//日
        }
        // The earliest selectable date is January 1st three years before the current year.
        minYear = mCurYear - 3;//3年前
        minMon = 1;//1月
        minDay = 1;//1日

        // Month and day are zero-padded, so March 7th shows as "-03-07". The year is used as is.
        mTvDayTime.setText(mCurYear + "-" + (handleZero(mCurMon + "") + "-" + (handleZero(mCurDay + ""))));
        // A zero minute becomes "00", and other minutes are padded by handleZero. The hour is not
        // padded here, so 9:05 shows as "9:05".
        if (mCurmin == 0) {
            mTvTime.setText(mCurhour + ":" + (0 + "" + mCurmin));
        } else {
            mTvTime.setText(mCurhour + ":" + handleZero(mCurmin + ""));//发送默认时间点击发送时，发布时间为当前

        }
    }

    /**
     * Pads a single digit other than "0" with a leading zero, so "5" gives "05". "0" and two-digit
     * strings come back unchanged, which is why showHmDialog appends its own 0 for zero values.
     */
    private String handleZero(String s) {
        StringBuffer sb = new StringBuffer();
        if (s.length() == 1 && !s.equals("0")) {
            sb.append("0");
        }
        String a = sb.append(s).toString();
        return a;
    }

    /**
     * 切换显示的样式
     */
    private void loadShowType() {
        // Shows only the count section of the current status. A status other than "01", "02" or
        // "03" hides the radio group and status row and shows only the no-deduction section.
        if (TextUtils.equals(attendType, "01")) {
            // Writes the numeric copy back into the edit text, so the field shows the saved count
            // for this status.
            setEditTextContent(mEtClassNumAttendance, CommonUtil.getDoubleString(mConsumeNum));
            mRbAttend.setChecked(true);
            mLlAttendance.setVisibility(View.VISIBLE);
            mLlAttendanceNoCourse.setVisibility(View.GONE);
            mLlLeave.setVisibility(View.GONE);
            mLlAbsence.setVisibility(View.GONE);
        } else if (TextUtils.equals(attendType, "02")) {
            setEditTextContent(mEtClassNumLeave, CommonUtil.getDoubleString(mleaveConsume));
            mRbLeave.setChecked(true);
            mLlLeave.setVisibility(View.VISIBLE);
            mLlAttendanceNoCourse.setVisibility(View.GONE);
            mLlAttendance.setVisibility(View.GONE);
            mLlAbsence.setVisibility(View.GONE);
        } else if (TextUtils.equals(attendType, "03")) {
            setEditTextContent(mEtClassNumAbsence, CommonUtil.getDoubleString(mAbsenceConsumeCnt));
            mRbAbsence.setChecked(true);
            // Absent is checked explicitly and the other two buttons are cleared.
            mRbAttend.setChecked(false);
            mRbLeave.setChecked(false);
            mRbAbsence.setChecked(true);
            mLlAbsence.setVisibility(View.VISIBLE);
            mLlAttendanceNoCourse.setVisibility(View.GONE);
            mLlAttendance.setVisibility(View.GONE);
            mLlLeave.setVisibility(View.GONE);
        } else {
            setEditTextContent(mEtClassNumAttendance, CommonUtil.getDoubleString(mConsumeNum));
            mRbAttend.setChecked(true);
            mRbSelect.setVisibility(View.GONE);
            mRlAttendStatus.setVisibility(View.GONE);
            mLlAttendance.setVisibility(View.GONE);
            mLlLeave.setVisibility(View.GONE);
            mLlAbsence.setVisibility(View.GONE);
            mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
        }
        // A record without a payment (empty stdid) always shows the status row and the
        // no-deduction section and hides every count section. isFieldChanged then skips the count
        // comparison.
        if (TextUtils.isEmpty(punchInRecData.stdid)) {
            mRlAttendStatus.setVisibility(View.VISIBLE);
            mLlAttendance.setVisibility(View.GONE);
            mLlLeave.setVisibility(View.GONE);
            mLlAbsence.setVisibility(View.GONE);
            mLlAttendanceNoCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 装载用户数据
     */
    private void loadView() {
        // Runs at start and again after a server refresh. It rebuilds every derived field from
        // punchInRecData, which stays the baseline for isFieldChanged.
        mCourseSubjectHashMap = new HashMap<>();
        // The map is seeded only when both subject id and name are present. Otherwise it stays
        // empty, and the subject comparison in isFieldChanged is skipped.
        if (!TextUtils.isEmpty(punchInRecData.sname) && !TextUtils.isEmpty(punchInRecData.subjectid))
            mCourseSubjectHashMap.put(punchInRecData.subjectid, punchInRecData.sname);
        mStdid = punchInRecData.stdid;
        mSthid = punchInRecData.sthid;
        mCtid = punchInRecData.ctid;
        mSingleid = punchInRecData.singleid;
        tid = punchInRecData.tid;
        lesdate = punchInRecData.lesdate;
        mTvStu.setText(punchInRecData.stname);

        // For a one-on-one record ("01"), the class line shows the student name, plus "-" and the
        // course name when there is one.
        if (TextUtils.equals("01", punchInRecData.oneforone)) {
            //1对1显示学员姓名+课程名称
            if (!TextUtils.isEmpty(punchInRecData.cilname)) mTvClassName.setText(punchInRecData.stname + "-" + punchInRecData.cilname);
            else mTvClassName.setText(punchInRecData.stname);
        } else if (TextUtils.isEmpty(punchInRecData.className)) {
            mTvClassName.setText("暂无班级");
            mLlClass.setVisibility(View.GONE);
        } else {
            mLlClass.setVisibility(View.VISIBLE);
            mTvClassName.setText(punchInRecData.className);
        }

        // One-on-one records put the course name in the class line, so the separate course line is
        // hidden for them.
        if (!TextUtils.equals("01", punchInRecData.oneforone) && !TextUtils.isEmpty(punchInRecData.cilname))
            mTvCourseName.setText(punchInRecData.cilname);
        else {
            mTvCourseName.setText("暂无课程");
            mLlCourse.setVisibility(View.GONE);
        }

        mTvCreateTime.setText(TimeUtil.InformationTime(punchInRecData.createtime));

        // A record with a ctid shows subject, date and teacher as fixed text. Without a ctid, the
        // selectable rows are shown instead.
        if (!TextUtils.isEmpty(punchInRecData.ctid)) {
            if (TextUtils.isEmpty(punchInRecData.sname)) {
                mTvCourseSubjectName.setText("暂无科目");
                mLlSubject.setVisibility(View.GONE);
            } else {
                mTvCourseSubjectName.setText(punchInRecData.sname);
                mLlSubject.setVisibility(View.VISIBLE);
            }
            mLlSelectSubject.setVisibility(View.GONE);//选择科目隐藏

            if (TextUtils.isEmpty(punchInRecData.lesdate)) {
                mTvCourseDate.setText("暂无上课时间");
                mTvCourseDate.setVisibility(View.GONE);
            } else {
                mTvCourseDate.setText(punchInRecData.lesdate);
            }


            mLlSelectLesdate.setVisibility(View.GONE);//选择日期隐藏
            mLlTea.setVisibility(View.VISIBLE);//显示教师

            mLlSelectTea.setVisibility(View.GONE);//隐藏选择教师
            if (TextUtils.isEmpty(punchInRecData.teaName)) mLlTea.setVisibility(View.GONE);
            else {
                // The teacher is shown as name followed by the phone in parentheses, or a no-phone
                // text when the phone is empty.
                mTvTeaName.setText(punchInRecData.teaName + "("   +
                        (TextUtils.isEmpty(punchInRecData.tecphone) ? "暂无手机号" : punchInRecData.tecphone) + ")");
            }
        } else {
            mLlSubject.setVisibility(View.GONE);
            mLlSelectSubject.setVisibility(View.VISIBLE);
            mTvCourseSubject.setText(punchInRecData.sname);//科目

            mLlSelectLesdate.setVisibility(View.VISIBLE);
            mLlCourseDate.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(punchInRecData.lesdate)) {
                // A stored "date time" string with exactly one space fills the picker texts, such
                // as day "yyyy-MM-dd" and time "HH:mm". Any other shape keeps today's defaults.
                String[] times = punchInRecData.lesdate.split(" ");
                //保持上课日期，防止未修改也提交修改
                lesdate = punchInRecData.lesdate;
                if (times.length == 2) {
                    mTvDayTime.setText(times[0]);
                    mTvTime.setText(times[1]);
                }
            }

            mLlTea.setVisibility(View.GONE);
            mLlSelectTea.setVisibility(View.VISIBLE);
            // The logged-in teacher is set only as a hint. generatePunchInInfo reads the text,
            // which stays empty unless the record's teacher is filled in or a teacher is picked.
            String teaName = UserRepository.getInstance().getUserBean().getTeacher().getName();
            String teaPhone = UserRepository.getInstance().getUserBean().getTeacher().getTecphone();
            mTvTea.setHint(StringUtils.handleString(teaName));
            mTvTeaPhone.setHint(StringUtils.handlebracketsString(teaPhone));
            // The record's teacher is pre-filled only when tid, name and phone are all non-empty.
            if (!StringUtils.isEmptyString(punchInRecData.tid) && !StringUtils.isEmptyString(punchInRecData.teaName) && !StringUtils.isEmptyString(punchInRecData.tecphone)) {
                mTvTea.setText(punchInRecData.teaName);
                mTvTeaPhone.setText(StringUtils.handlebracketsString(punchInRecData.tecphone));
                tid = punchInRecData.tid;
            }
        }

        // The stored count goes into the pair of the record's status. Through a float, 1.5 gives
        // "1.5" and 1 gives "1.0", which setEditTextContent reduces to "1". Unknown statuses use
        // the attendance pair.
        attendType = punchInRecData.attendType;
        if (TextUtils.equals(attendType, "01")) {
            mConsumeNum = (float) punchInRecData.expendcnt;
            attendConsumeCnt = mConsumeNum + "";
        } else if (TextUtils.equals(attendType, "02")) {
            mleaveConsume = (float) punchInRecData.expendcnt;
            leaveConsumeCnt = mleaveConsume + "";
        } else if (TextUtils.equals(attendType, "03")) {
            mAbsenceConsumeCnt = (float) punchInRecData.expendcnt;
            absenceConsumeCnt = mAbsenceConsumeCnt + "";
        } else {
            mConsumeNum = (float) punchInRecData.expendcnt;
            attendConsumeCnt = mConsumeNum + "";
        }
        loadShowType();

        // Falls back to the backup field when back is empty and writes it into the record. That
        // way isFieldChanged compares the note against the same text that was shown.
        back = punchInRecData.back;
        if (TextUtils.isEmpty(back)) {
            back = punchInRecData.backup;
            punchInRecData.back = back;
        }
        mEtBackup.setText(StringUtils.handleString(back));
        mEtBackup.setSelection(mEtBackup.getText().toString().length());
        mEtBackup.clearFocus();
        // Right after loading this is normally false, unless a value such as lesdate differs after
        // reformatting.
        mLlSend.setSelected(isFieldChanged());
    }

    /**
     * 显示考勤记录条数
     */
    private void lockView() {
        // Launch mode 1 never shows the count. Other modes show "共N条考勤记录" only when the total is
        // non-zero.
        if (comeFrom == 1) {
            mTvRecNum.setVisibility(View.GONE);
        } else {
            if (punchInRecData.recordTotalNum == 0) {
                mTvRecNum.setVisibility(View.GONE);
            } else {
                mTvRecNum.setVisibility(View.VISIBLE);
                mTvRecNum.setText("共" + punchInRecData.recordTotalNum + "条考勤记录");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the subject picker result is handled here. Other request codes, such as the
            // history screen's 17103, are ignored.
            if (RequestCode.SELECT_SUBJECT == requestCode) {
                // 选择课程科目后返回
                if (data != null) {
                    HashMap<String, String> selectCourseSubjectHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_course_subject_hashmap");
                    if (selectCourseSubjectHashMap != null && selectCourseSubjectHashMap.size() > 0) {
                        mCourseSubjectHashMap = selectCourseSubjectHashMap;
                        StringBuilder selectCourseSubjectsStringBuilder = new StringBuilder();
                        // Joins the names with "、" and removes the trailing separator, so one
                        // subject named "数学" shows as "数学".
                        for (String value : selectCourseSubjectHashMap.values()) {
                            selectCourseSubjectsStringBuilder.append(value);
                            selectCourseSubjectsStringBuilder.append("、");
                        }
                        mTvCourseSubject.setText(selectCourseSubjectsStringBuilder.deleteCharAt(selectCourseSubjectsStringBuilder.length() - 1).toString());
                    } else {
                        // An empty or missing map clears the chosen subject.
                        mTvCourseSubject.setText("");
                        mCourseSubjectHashMap = new HashMap<>();
                    }
                    mLlSend.setSelected(isFieldChanged());
                }
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.ll_send, R.id.ll_revert
            , R.id.ll_day_time, R.id.ll_reduce_attendance, R.id.ll_increase_attendance
            , R.id.ll_reduce_leave, R.id.ll_increase_leave
            , R.id.ll_reduce_absence, R.id.ll_increase_absence, R.id.ll_time, R.id.tv_rec_num, R.id.tv_right
            , R.id.rl_select_tea, R.id.rl_select_course_subject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_day_time:
                showYMDDialog();
                break;
            case R.id.ll_reduce_attendance:
                setReduceConsume(mEtClassNumAttendance);
                break;
            case R.id.ll_increase_attendance:
                setIncreaseConsume(mEtClassNumAttendance);
                break;
            case R.id.ll_reduce_absence:
                setReduceConsume(mEtClassNumAbsence);
                break;
            case R.id.ll_increase_absence:
                setIncreaseConsume(mEtClassNumAbsence);
                break;
            case R.id.ll_reduce_leave:
                setReduceConsume(mEtClassNumLeave);
                break;
            case R.id.ll_increase_leave:
                setIncreaseConsume(mEtClassNumLeave);
                break;
            // Revoking is allowed for users passing isOverClassHeaderTeacher, for the record's
            // creator and for its teacher. Confirming calls presenter.revert, which reports back
            // through onRevertSuccess or onRevertFailed.
            case R.id.ll_revert:
                if(UserRepository.getInstance().isOverClassHeaderTeacher()
                        || TextUtils.equals(UserRepository.getInstance().getUid(), punchInRecData.createuid)
                        || TextUtils.equals(UserRepository.getInstance().getUid(), punchInRecData.tid)){
                    DialogUtil.showCommonHintDialog(this,
                            "提示", "撤销后，该学员将变成未考勤状态，学员端的相关记录也将同步撤销，确定撤销吗？", "取消", "确定撤销", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {
                                    DialogUtil.dissmiss();
                                }

                                @Override
                                public void onRightClick() {
                                    progressHud.setLabel("正在撤销");
                                    presenter.revert();
                                }
                            }
                    );
                }else ToastUtil.toastCenter(this, "您无此权限");
                break;
            case R.id.ll_send:
                // Submitting does nothing, with no toast, when nothing has changed. The same
                // permission rule as revoke applies.
                if(isFieldChanged()){
                    if(UserRepository.getInstance().isOverClassHeaderTeacher()
                            || TextUtils.equals(UserRepository.getInstance().getUid(), punchInRecData.createuid)
                            || TextUtils.equals(UserRepository.getInstance().getUid(), punchInRecData.tid)){
                        // Stored in the field so that getSelectStuDatas gives the presenter this
                        // request.
                        punchInRequestBeans = generatePunchInInfo();
                        if(punchInRequestBeans != null){
                            // A paid record that is not attend-only gets the detailed row-by-row
                            // confirmation. Any other record gets a plain confirmation. Both run
                            // doChangeRec on confirm.
                            if (punchInRequestBeans.get(0).getStdid() != null && !punchInRequestBeans.get(0).isAttendOnlyFlg()) {
                                DialogUtil.showMultipleInfoDialog(this, "请仔细核对学员的打卡信息，是否确认修改？", null, null,
                                        getPunchInInfoContent(punchInRequestBeans.get(0)), new DialogUtil.CommonHintCallBack() {
                                            @Override
                                            public void onLeftClick() {
                                            }

                                            @Override
                                            public void onRightClick() {
                                                doChangeRec();
                                            }
                                        });
                            } else {
                                DialogUtil.showTipsDialog(this, "请仔细核对学员的打卡信息，是否确认修改？", null, "确认打卡", new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    @Override
                                    public void onRightClick() {
                                        doChangeRec();
                                    }
                                });
                            }
                        }else ToastUtil.toastCenter(this, "请选择打卡缴费包");
                    }else ToastUtil.toastCenter(this, "您无此权限");
                }
                break;
            case R.id.ll_time:
                showHmDialog();
                break;
            case R.id.rl_select_course_subject://选择课程科目
                SelectCourseSubjectActivity.startActivitySelectSingle(this, mCourseSubjectHashMap, RequestCode.SELECT_SUBJECT);
                break;
            case R.id.rl_select_tea:
                loadTeacherList();
                break;
            case R.id.tv_rec_num:
                AttendanceRecordsActivity.start(this, punchInRecData.stname, punchInRecData.stid, punchInRecData.sthid);
                break;
            case R.id.tv_right:
                TeaClassRecordHistoryActivity.startForResult(this, getIntent().getStringExtra("teacher_id"), getIntent().getStringExtra("teacher_name"), 17103);
                break;
        }
    }

    /**
     * Returns true at the first difference from the original record. The checks run in this order:
     * status, count (only while a count section is visible), note, teacher, first subject id,
     * date-time.
     */
    private boolean isFieldChanged() {
        if(!TextUtils.equals(attendType, punchInRecData.attendType))
            return true;
        // Counts move in 0.5 steps. Halves are exact in binary floating point, so an unchanged 1.5
        // compares equal.
        if((mLlAttendance.getVisibility() == View.VISIBLE || mLlLeave.getVisibility() == View.VISIBLE || mLlAbsence.getVisibility() == View.VISIBLE) && getExpendcnt() != punchInRecData.expendcnt)
            return true;
        // Compares with the record's note after StringUtils.handleString, the same form loadView
        // put in the field.
        if(!TextUtils.equals(mEtBackup.getText().toString(), StringUtils.handleString(punchInRecData.back)))
            return true;
        if(!TextUtils.equals(punchInRecData.tid, tid))
            return true;
        // Only the first map key counts, which matches the single-subject picker.
        if(mCourseSubjectHashMap.size() > 0 && !TextUtils.equals(punchInRecData.subjectid, mCourseSubjectHashMap.keySet().iterator().next()))
            return true;

        return !TextUtils.equals(punchInRecData.lesdate, lesdate);
    }

    /**
     * Picks the endpoint. A ctid with a punchstatus other than "00" updates by schedule.
     * Otherwise, no singleid means a plain punch-in, and a singleid means a class punch-in. For
     * example, ctid "x" with punchstatus "00" and singleid "s" goes to punchInFromClass.
     */
    private void doChangeRec() {
        progressHud.setLabel("正在修改");
        if(!TextUtils.isEmpty(mCtid) && !"00".equals(punchInRecData.punchstatus)) {
            presenter.punchIn(mCtid);
        }else if(TextUtils.isEmpty(mSingleid)){
            presenter.punchIn();
        }else {
            presenter.punchInFromClass(mSingleid);
        }
    }

    /**
     * Builds a one-element request list from the record plus the current edits. It also resets
     * lesdate from the displayed texts.
     */
    private List<PunchInRequestBean> generatePunchInInfo(){
        List<PunchInRequestBean> punchInRequestBeans = new ArrayList<>();
        PunchInRequestBean bean = new PunchInRequestBean();

        lesdate = mTvDayTime.getText().toString() + " " + mTvTime.getText().toString();
        bean.setStids(punchInRecData.stid);
        bean.setClaid(punchInRecData.claid);
        bean.setCilid(punchInRecData.courseid);
        bean.setClaname(punchInRecData.cilname);
        bean.setCilname(punchInRecData.cilname);
        // Without a ctid, the chosen date, teacher and subject are sent. With one, the record's
        // own values are sent unchanged.
        if(TextUtils.isEmpty(punchInRecData.ctid)){
            bean.setLesdate(lesdate);
            bean.setTid(tid);
            bean.settName(mTvTea.getText().toString());

            if(mCourseSubjectHashMap.size() > 0){
                bean.setSubjectid(mCourseSubjectHashMap.keySet().iterator().next());
            }else {
                bean.setSubjectid(null);
            }
        }else {
            bean.settName(punchInRecData.teaName);
            bean.setTid(punchInRecData.tid);
            bean.setLesdate(punchInRecData.lesdate);
            bean.setSubjectid(punchInRecData.subjectid);
        }
        bean.setBack(mEtBackup.getText().toString().trim());

        // A paid record sends its package fields and the edited count. An unpaid record is sent
        // with typesign "21", the unpaid package label and a count of 0.
        if(!TextUtils.isEmpty(punchInRecData.stdid)){
            bean.setTypesign(punchInRecData.typesign);
            bean.setPaymentpackagename(punchInRecData.paymentpackagename);
            bean.setPaymentid(punchInRecData.paymentid);
            bean.setStdid(punchInRecData.stdid);
            bean.setExpendcnt(getExpendcnt());
        }else {
            bean.setTypesign("21");
            bean.setPaymentpackagename("未缴费");
            bean.setExpendcnt(0F);
        }

        bean.setAttendType(attendType);
        bean.setPunchtype("00");

        // A non-empty subject map overrides the subject id set above and adds the name. For a ctid
        // record the map was seeded from the same record.
        if(mCourseSubjectHashMap.size() > 0){
            bean.setSubjectid(mCourseSubjectHashMap.keySet().iterator().next());
            bean.setSname(mCourseSubjectHashMap.values().iterator().next());
        }
        punchInRequestBeans.add(bean);
        return punchInRequestBeans;
    }

    /**
     * EventBus handler. Any revoke or punch-in event finishes the screen with RESULT_OK but,
     * unlike the success callbacks, without the FLG_SAME_REC extra.
     */
    @Subscribe
    public void onReceive(BaseEvent event){
        if(!isFinishing() && !isDestroyed()) {
            if(event instanceof RevokePunchInEvent || event instanceof PunchInEvent) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Reads the count field of the current status. Other status codes, such as "04", stay at "0"
     * and give 0.
     */
    private float getExpendcnt(){
        String strExpendcnt = "0";
        if(TextUtils.equals(attendType, "01"))
            strExpendcnt = mEtClassNumAttendance.getText().toString().trim();
        else if(TextUtils.equals(attendType, "02"))
            strExpendcnt = mEtClassNumLeave.getText().toString().trim();
        else if(TextUtils.equals(attendType, "03"))
            strExpendcnt = mEtClassNumAbsence.getText().toString().trim();
        // An empty field counts as 1, and text that cannot be parsed also gives 1. For example,
        // status "02" with an empty leave field gives 1.
        strExpendcnt = StringUtils.isEmptyString(strExpendcnt) ? "1" : strExpendcnt;
        try {
            return Float.parseFloat(strExpendcnt);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public void onLoadTeaListFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onLoadTeaListSuccess(List<TeacherMsgBean.DataBean> teacherList) {
        // A null list is ignored. Otherwise the list is cached, so later teacher clicks open the
        // dialog without loading again.
        if (teacherList == null)
            return;
        teaBeanList = teacherList;
        showTeaListDialog(teaBeanList);
    }

    @Override
    public void onPunchInFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onPunchInSuccess() {
        ToastUtil.toastCenter(this, "修改成功");
        Intent result = new Intent();
        // Signals the caller through RESULT_OK with FLG_SAME_REC set to true.
        result.putExtra(FLG_SAME_REC, true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onRefreshStuInfoFailed(String msg) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新失败" + msg);
    }

    @Override
    public void onRefreshStuInfoSuccess(List<PunchInDataResponse.StuListBean> data) {
        Debug.log(BaseActivity.TAG, "学员缴费数据刷新完成");
        if(!CommonUtil.isListEmpty(data)) {
            // Copies fields of the first refreshed item into the record and re-runs loadView, so
            // all baselines and views follow the new data.
            CommonUtil.copyFields(data.get(0), punchInRecData);
            loadView();
        }
    }

    @Override
    public void onRevertFailed(String msg) {
        // The failure message from the presenter is not shown; a fixed text is used instead.
        ToastUtil.toastCenter(this,"撤销失败");
    }

    @Override
    public void onRevertSuccess() {
        ToastUtil.toastCenter(this, "撤销成功");
        Intent result = new Intent();
        result.putExtra(FLG_SAME_REC, true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips the progress HUD once the Activity is finishing.
        if (isViewFinished()) {
            return;
        }
        if (isShow && progressHud != null) {
            progressHud.show();
        } else {
            progressHud.dismiss();
        }
    }

    @Override
    public PunchInRequestBean getCurPkgBean() {
        return null;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getGeneratePunchInData() {
        return null;
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.RePunchInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetRecentRecordCallBack(List<StuRecentRec.DataBean> beans) {
        
    }

    /**
     * Steps the count up by 0.5. An empty field is treated as 1, so it becomes "1.5". Halves print
     * as "x.5" and whole values as integers, so 1.5 + 0.5 shows "2". At 50 or more only a toast
     * appears and the value is rewritten unchanged.
     */
    private void setIncreaseConsume(EditText et) {
        et.requestFocus();
        float d = 1;
        if (et.getText().toString().equals("")) {
            d = 1;
        } else
            d = Float.parseFloat(et.getText().toString());
        if (d >= 50) {
            ToastUtil.toastCenter(this, "打卡课时数不可大于50");
        } else
            d = (float) (d + 0.5);
        if (String.valueOf(d).contains(".5")) {
            et.setText(String.valueOf(d));
        } else
            et.setText(String.valueOf((int) d));


        et.setSelection(et.getText().toString().length());
    }

    /**
     * Steps the count down by 0.5. An empty field becomes "1", 1 jumps straight to "0.5", and 2.5
     * becomes "2". Zero or negative values are left as they are.
     */
    private void setReduceConsume(EditText et) {
        et.requestFocus();
        if (et.getText().toString().equals("")) {
            et.setText(String.valueOf(1));
        } else if (Float.parseFloat(et.getText().toString()) - (float) 0 > 0) {
            float d = Float.parseFloat(et.getText().toString());
            if (d == 1) {
                et.setText("0.5");
                et.setSelection(3);
                return;
            }
            d = (float) (d - 0.5);
            if (String.valueOf(d).contains(".5")) {
                et.setText(String.valueOf(d));
            } else
                et.setText(String.valueOf((int) d));

        }

        et.setSelection(et.getText().toString().length());
    }

    /**
     * Fourth launcher, also comeFrom 3. stid goes under "arg_single_id", sthid under "teacher_id"
     * and stname under "teacher_name", and onCreate passes the first two to
     * getStuPunchInfoFromTea.
     */
    public static void startActivity(FragmentBase fragment, PunchInRecStuResponse.DataBean punchInRecData, String stid, String sthid, String stname) {
        final Intent intent = new Intent(fragment.getActivity(), StuAttendanceDetailActivity.class);
        intent.putExtra("arg_data", punchInRecData);
        intent.putExtra("arg_common_flag", 3);
        intent.putExtra("teacher_id", sthid);
        intent.putExtra("arg_single_id", stid);
        intent.putExtra("teacher_name", stname);
        if(punchInRecData == null) return;
        fragment.startActivity(intent);
    }

    private void showHmDialog() {
        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] date) {
                        mCurhour = date[0];
                        mCurmin = date[1];


                        // handleZero leaves 0 as "0", so a 0 is appended for zero parts. Hour 9
                        // and minute 0 give "09:00", hour 0 and minute 5 give "00:05", and both
                        // zero give "00:00". 14:30 stays "14:30".
                        if (mCurmin == 0 && mCurhour != 0) {
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + (handleZero(mCurmin + "") + 0));
                        } else if (mCurhour == 0 && mCurmin != 0) {
                            mTvTime.setText(handleZero(mCurhour + "") + 0 + ":" + (handleZero(mCurmin + "")));
                        } else if (mCurhour == 0 && mCurmin == 0) {
                            mTvTime.setText(handleZero(mCurhour + "") + 0 + ":" + (handleZero(mCurmin + "") + 0));
                        } else {
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + (handleZero(mCurmin + "")));//发送默认时间点击发送时，发布时间为当前
                        }
                        // The date-time is rebuilt from both texts so that the change check sees
                        // the new time.
                        lesdate = mTvDayTime.getText().toString().trim() + " " + mTvTime.getText().toString().trim();
                        mLlSend.setSelected(isFieldChanged());
                    }
                })
                .setMaxHour(maxHour)
                .setHour(mCurhour)
                .setMin(mCurmin)
                .create();
        timePickerDialog.show();
    }

    private void showYMDDialog() {
        // Opens on the last picked date and is limited from January 1st three years back to today.
        DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(this)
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
                    public void onDateSelected(int[] date) {
                        mCurYear = date[0];
                        mCurMon = date[1];
                        mCurDay = date[2];

                        mTvDayTime.setText(mCurYear + "-" + (handleZero(mCurMon + "")) + "-" + (handleZero(mCurDay + "")));

                        // Rebuilds the date-time from the new day and the current time text.
                        lesdate = mTvDayTime.getText().toString().trim() + " " + mTvTime.getText().toString().trim();
                        mLlSend.setSelected(isFieldChanged());
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        datePickerDialog.show();
    }

    /**
     * 加载教师列表
     */
    private void loadTeacherList() {
        // The teacher list loads through the presenter only once, and the cached list is reused
        // afterwards.
        if (teaBeanList == null) {
            presenter.getTeaList();
        } else showTeaListDialog(teaBeanList);
    }

    private void showTeaListDialog(List<TeacherMsgBean.DataBean> teaBeanList) {
        if (teaBeanList != null) {
            DialogUtil.showSelectTeaDialog(this, teaBeanList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    DialogUtil.dissmiss();
                    // The choice sets the shown name and bracketed phone and stores the teacher
                    // uid in tid. isFieldChanged compares tid with the record, and
                    // generatePunchInInfo sends it for records without a ctid.
                    if (teaBeanList.get(position) != null) {
                        mTvTea.setText(StringUtils.getLongNameString(teaBeanList.get(position).getName(), 8, "..."));//教师名称
                        mTvTeaPhone.setText(StringUtils.handlebracketsString(teaBeanList.get(position).getTecphone()));
                        if (position >= 0 && teaBeanList != null && teaBeanList.size() > 0) {//教师UID
                            tid = teaBeanList.get(position).getUid();
                        } else {
                            tid = null;
                        }
                        mLlSend.setSelected(isFieldChanged());
                    }
                }
            });
        }
    }
}

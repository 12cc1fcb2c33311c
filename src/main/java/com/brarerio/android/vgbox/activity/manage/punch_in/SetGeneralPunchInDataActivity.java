/*
 * Edits one punch-in (attendance) entry shared by a group of selected students: date and time,
 * status (attend, leave or absence), lessons to deduct in steps of 0.5, teacher, optional subject
 * and a note. A caller launches it through start with a PunchInGeneralBean and flags. onCreate
 * reads these in initData and fills the form in autoEdit. Save writes the form back into the same
 * bean in onSaveDate and returns it as the activity result. The lesson-count field is shared by
 * all three statuses: a TextWatcher rounds it down to a multiple of 0.5 and remembers it per
 * status, so switching statuses restores each one's last count. The teacher list is fetched once
 * through SetPunchInInfoPresenter and cached, and the subject comes back from
 * SelectCourseSubjectActivity through onActivityResult.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.app.Activity;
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
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.SetPunchInContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info.SetPunchInInfoPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInGeneralBean;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.util.HashMap;
import java.util.List;

/**
 * As the presenter's view, only the teacher-list, progress and refresh-failure callbacks do
 * anything here; the other callbacks are empty and the two getters return null.
 */
public class SetGeneralPunchInDataActivity extends EditTextActivity implements SetPunchInContact.ISetPunchInInfoView {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_day_time)
    RelativeLayout mLlDayTime;
    @BindView(R.id.tv_day_time)
    TextView mTvDayTime;
    @BindView(R.id.ll_time)
    RelativeLayout mLlTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rb_leave)
    RadioButton mRbLeave;
    @BindView(R.id.rb_absence)
    RadioButton mRbAbsence;
    @BindView(R.id.rb_attend)
    RadioButton mRbAttend;
    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;
    @BindView(R.id.et_class_num_attendance)
    EditText mEtClassNumAttendance;
    @BindView(R.id.ll_increase_attendance)
    LinearLayout mLlIncreaseAttendance;
    @BindView(R.id.ll_attendance)
    LinearLayout mLlAttendance;
    @BindView(R.id.rl_select_tea)
    RelativeLayout mRlSelectTea;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_tea_phone)
    TextView mTvTeaPhone;
    @BindView(R.id.tv_hint_2)
    TextView mTvHint2;
    @BindView(R.id.rl_select_course_subject)
    RelativeLayout mRlSelectCourseSubject;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.ck_leave_still_deduct)
    ImageView mCkLeaveStillDeduct;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    private PunchInContact.IPunchInPresenter iPunchInPresenter;

    /**
     * 字段
     */
    private int mCurYear;//当前年
    private int mCurMon;//当前月
    private int mCurDay;//当前日
    private int mCurhour;//当前小时
    private int mCurmin;//当前分钟

    /**
     * Working value for the minus and plus buttons, parsed from the count field on each tap.
     */
    private float mConsumeNum;

    private int pkgSize = 0;
    private String mCuryMd;//获取当前年月日
    private String mCurHm;//获取当前时分
    /**
     * Upper bound handed to the date picker; set in initTimeData and, in the plain case, equal to
     * today.
     */
    private int maxYear;//可设置的最大年
    private int maxMon;//可设置的最大月
    private int maxDay;//可设置的最大日
    private int minYear;//可设置的最小年
    private int minMon;//可设置的最小月
    private int minDay;//可选设的最小日

    /**
     * Passed to the time picker as its highest selectable hour.
     */
    private int maxHour = 23;

    private String defaultTname;
    private String defaultTphone;
    /**
     * Full name of the picked teacher, kept apart from the shortened text shown in mTvTea so
     * onSaveDate can save the whole name.
     */
    private String tname;
    /**
     * Uid of the picked teacher, or the tid carried in by the incoming bean; written back to the
     * bean on save as it stands, null included.
     */
    private String tid;
    private int seletStuCount;
    private String typeSign;
    /**
     * Subject id to subject name; handed to the subject picker as the current selection and
     * replaced by what it returns.
     */
    private HashMap<String, String> mCourseSubjectHashMap;
    /**
     * The entry being edited; received from the intent, created empty in autoEdit when absent, and
     * returned filled in by onSaveDate.
     */
    private PunchInGeneralBean generalPkgBean;
    private SetPunchInContact.ISetPunchInPresenter iSetPunchInPresenter;
    private DropUpListDialog agentDialog;
    /**
     * Cache of the teacher list, so only the first tap on the teacher row asks the presenter.
     */
    private List<TeacherMsgBean.DataBean> teaBeanList;
    private boolean newBuyCourse = false;
    private KProgressHUD hud;
    /**
     * Whether leave still deducts lessons; starts from the intent, flips with the checkbox, and is
     * also set by the count watcher when leave is the chosen status.
     */
    private boolean isLeaveConsumeLessonFlag = false;
    //出勤次数
    private String attendConsumeCnt = "1";
    //请假消课次数
    private String leaveConsumeCnt = "0";
    //缺勤消课次数
    private String absenceConsumeCnt = "0";

    /**
     * Packs the bean, student count and both flags under the keys that initData and autoEdit read;
     * the result returns under the same bean key and deduct-flag key.
     */
    public static void start(Activity activity, PunchInGeneralBean generalBean, int stuNum,
                             boolean isLeaveConsumeLesson, boolean isCommon, int requestCode) {
        Intent intent = new Intent(activity, SetGeneralPunchInDataActivity.class);
        intent.setClass(activity, SetGeneralPunchInDataActivity.class);
        intent.putExtra("arg_set_general_params", generalBean);
        intent.putExtra("arg_select_stu_num", stuNum);
        intent.putExtra("arg_common_flag", isCommon);
        intent.putExtra("arg_set_leave_deducted_flag", isLeaveConsumeLesson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_general_punch_in_data);
        ButterKnife.bind(this);
        // The order matters: initTimeData puts today's date and time in the views before autoEdit
        // may replace them, the watcher is attached before autoEdit sets the count so prefilled
        // text is rounded and stored too, and initData must run first because autoEdit uses the
        // bean, flags and subject map it loads.
        initTimeData();
        initNumEditText();
        initData();
        hud = HUDUtils.create(this);
        autoEdit();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_class_num_attendance};
    }

    /**
     * 自动填充
     */
    private void autoEdit() {
        // The student count defaults to 1 when the intent lacks it.
        mTvHint2.setText("学员人数：" + seletStuCount);
        mCkLeaveStillDeduct.setSelected(isLeaveConsumeLessonFlag);

        boolean isCommon = getIntent().getBooleanExtra("arg_common_flag", false);
        if (isCommon) {
            mLlSubject.setVisibility(View.VISIBLE);
        }
        if (null != generalPkgBean) {

            if (!StringUtils.isEmptyString(generalPkgBean.punchInDate)) {
                // punchInDate is expected as "date time", the same shape onSaveDate writes;
                // anything that does not split into exactly two parts keeps today's date and time.
                String[] times = generalPkgBean.punchInDate.split(" ");
                if (times.length == 2) {
                    mTvDayTime.setText(times[0]);
                    mTvTime.setText(times[1]);
                }
            }

            // For leave and absence, a set deduct flag turns a zero count into 1, and a clear flag
            // forces the count to 0. For attendance the stored count is kept as is.
            if ("02".equals(generalPkgBean.attendType)) { // 请假
                mRbLeave.setChecked(true);
                if (isLeaveConsumeLessonFlag) {
                    if (generalPkgBean.expcnt == 0) {
                        generalPkgBean.expcnt = 1;
                    }
                } else {
                    generalPkgBean.expcnt = 0;
                }
                leaveConsumeCnt = generalPkgBean.expcnt + "";
            } else if ("03".equals(generalPkgBean.attendType)) { // 缺勤
                mRbAbsence.setChecked(true);
                if (isLeaveConsumeLessonFlag) {
                    if (generalPkgBean.expcnt == 0) {
                        generalPkgBean.expcnt = 1;
                    }
                } else {
                    generalPkgBean.expcnt = 0;
                }
                absenceConsumeCnt = generalPkgBean.expcnt + "";
            } else { // 出勤
                mRbAttend.setChecked(true);
                attendConsumeCnt = generalPkgBean.expcnt + "";
            }
            // A whole count such as 1 prints as "1.0" through string concatenation and is
            // shortened to "1". Other values, such as 2.0 or 1.5, are shown as printed.
            if (generalPkgBean.expcnt == 0) {
                mEtClassNumAttendance.setText("0");
            } else {
                mEtClassNumAttendance.setText(generalPkgBean.expcnt + "");
                if ("1.0".equals(mEtClassNumAttendance.getText().toString())) {
                    mEtClassNumAttendance.setText("1");
                }
            }
            // Puts the cursor at the end of the prefilled text.
            mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
            // The bean's teacher is shown only when both its id and name are present; otherwise
            // the logged-in teacher stays as the hint.
            if (!StringUtils.isEmptyString(generalPkgBean.tid) && !StringUtils.isEmptyString(generalPkgBean.teaName)) {
                mTvTea.setText(generalPkgBean.teaName);
                mTvTeaPhone.setText(StringUtils.handlebracketsString(generalPkgBean.teaPhone));
                tid = generalPkgBean.tid;
            }
            mEtBackup.setText(StringUtils.handleString(generalPkgBean.backUp));
            mEtBackup.clearFocus();

            if (!TextUtils.isEmpty(generalPkgBean.subjectid) && !TextUtils.isEmpty(generalPkgBean.sname)) {
                mTvCourseSubject.setText(generalPkgBean.sname);
                // Seeds the map so the subject picker opens with this subject already chosen.
                mCourseSubjectHashMap.put(generalPkgBean.subjectid, generalPkgBean.sname);
            }
        } else {
            // An empty bean here lets onSaveDate write into it unconditionally.
            generalPkgBean = new PunchInGeneralBean();
        }

    }

    /**
     * Reads the count field, treating blank or unparseable text as 0; for example "2.5" gives 2.5
     * and "abc" gives 0.
     */
    private float getExpendcnt() {
        String expcnt = mEtClassNumAttendance.getText().toString().trim();
        if (StringUtils.isEmptyString(expcnt)) {
            return 0;
        } else {
            try {
                return Float.parseFloat(expcnt);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

    }

    private void initNumEditText() {

        mEtClassNumAttendance.setFilters(new InputFilter[]{new EditInputFilter(999.0, 1)});
        mEtClassNumAttendance.addTextChangedListener(new NumTextWatcher(mEtClassNumAttendance));

        // When the field loses focus, empty text becomes "0" if leave is checked and "1"
        // otherwise. A trailing dot is dropped, so "2." becomes "2".
        mEtClassNumAttendance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mEtClassNumAttendance.getText().toString().isEmpty()) {
                        if (mRbLeave.isChecked()) {
                            mEtClassNumAttendance.setText("0");
                        } else {
                            mEtClassNumAttendance.setText("1");
                        }
                    } else if (mEtClassNumAttendance.getText().toString().endsWith(".")) {
                        mEtClassNumAttendance.setText(mEtClassNumAttendance.getText().toString().replace(".", ""));
                    }
                    mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                }
            }
        });
    }

    private void handleNum(EditText editText) {
        String number = editText.getText().toString();
        if (number != null) {
            String num = MoneyUtil.handleStartZero(number);
            double value = 1;
            try {
                value = Double.parseDouble(num);
            } catch (NumberFormatException e) {
            }
            double v = Math.floor(value / 0.5);
            double realValue = v * 0.5;
            if (!(realValue + "").equals(number)) {
                editText.setText(realValue + "");
            }
        }
    }

    /**
     * Keeps the count a multiple of 0.5 while typing and copies it into the remembered count of
     * whichever status is checked.
     */
    class NumTextWatcher implements TextWatcher {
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

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher detaches itself while it may call setText, so its own edit does not
            // re-enter afterTextChanged; it attaches again after rounding.
            this.editText.removeTextChangedListener(this);
            if (s != null && s.toString() != null) {
                String number = s.toString();
                if (number != null) {
                    String num = MoneyUtil.handleStartZero(number);
                    // Text that fails to parse leaves value at 1, already a multiple of 0.5, so
                    // the field is left untouched.
                    double value = 1;
                    try {
                        value = Double.parseDouble(num);
                    } catch (NumberFormatException e) {
                    }
                    // Rounds down to the nearest half: "1.3" gives floor(2.6) = 2, times 0.5 =
                    // 1.0, and the field is rewritten as "1.0". "1.5" and "2" already match, so
                    // nothing changes.
                    double v = Math.floor(value / 0.5);
                    double realValue = v * 0.5;
                    if (realValue != value) {
                        editText.setText(realValue + "");
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                }

                this.editText.addTextChangedListener(this);
            }

            // On leave, a count of exactly "0" clears the deduct checkbox and any other text ticks
            // it, keeping the flag in step with the count.
            if (mRbLeave.isChecked()) {//请假
                if ("0".equals(editText.getText().toString())) {
                    isLeaveConsumeLessonFlag = false;
                    mCkLeaveStillDeduct.setSelected(isLeaveConsumeLessonFlag);
                } else {
                    isLeaveConsumeLessonFlag = true;
                    mCkLeaveStillDeduct.setSelected(isLeaveConsumeLessonFlag);
                }
                leaveConsumeCnt = mEtClassNumAttendance.getText().toString();
            } else if (mRbAbsence.isChecked()) {//缺勤
                absenceConsumeCnt = mEtClassNumAttendance.getText().toString();
            } else {//出勤
                attendConsumeCnt = mEtClassNumAttendance.getText().toString();
            }
        }

    }

    /**
     * Left-pads a single digit other than 0 with a zero: "5" becomes "05", "12" stays "12", and
     * "0" stays "0". Because of that last case, callers add their own extra "0" when a part is
     * zero.
     */
    private String handleZero(String number) {
        StringBuffer sb = new StringBuffer();
        if (number.length() == 1 && !number.equals("0")) {
            sb.append("0");
        }
        sb.append(number);
        return sb.toString();
    }

    /**
     * 初始化年月日时分
     */
    private void initTimeData() {
        // Both strings come from the current time, then are split into numeric year, month, day,
        // hour and minute.
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");

        String[] mdSplit = mCuryMd.split("-");
        String[] hmSplit = mCurHm.split(":");
        mCurYear = Integer.parseInt(mdSplit[0]);
        mCurMon = Integer.parseInt(mdSplit[1]);
        mCurDay = Integer.parseInt(mdSplit[2]);
        mCurhour = Integer.parseInt(hmSplit[0]);
        mCurmin = Integer.parseInt(hmSplit[1]);

        // The upper date bound is taken from a '#'-separated pair only when the string splits into
        // exactly two parts; otherwise today is the latest selectable date.
        String[] buyTimeSplit = mCuryMd.split("#");
        if (null != buyTimeSplit && buyTimeSplit.length == 2) {
            maxYear = Integer.parseInt(buyTimeSplit[0].split("-")[0]);
            maxMon = Integer.parseInt(buyTimeSplit[0].split("-")[1]);
            maxDay = Integer.parseInt(buyTimeSplit[0].split("-")[2]);
        } else {
            maxYear = mCurYear;
            maxMon = mCurMon;
            maxDay = mCurDay;
        }
        //最小为三年前
        minYear = mCurYear - 3;
        minMon = 1;
        minDay = 1;

        mTvDayTime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
        // A zero minute gives "h:00". Other minutes are padded, so 9:05 shows as "9:05"; the hour
        // itself is not padded here.
        if (mCurmin == 0) {
            mTvTime.setText(mCurhour + ":0" + mCurmin);
        } else {
            mTvTime.setText(mCurhour + ":" + handleZero(mCurmin + ""));
        }
    }

    private void initData() {
        // The logged-in teacher's name and phone become the hints and the fallback values used in
        // onSaveDate.
        defaultTname = UserRepository.getInstance().getUserBean().getTeacher().getName();
        defaultTphone = UserRepository.getInstance().getUserBean().getTeacher().getTecphone();
        iSetPunchInPresenter = new SetPunchInInfoPresenter(this);
        mTvTea.setHint(StringUtils.handleString(defaultTname));
        mTvTeaPhone.setHint(StringUtils.handlebracketsString(defaultTphone));
        generalPkgBean = (PunchInGeneralBean) getIntent().getSerializableExtra("arg_set_general_params");
        isLeaveConsumeLessonFlag = getIntent().getBooleanExtra("arg_set_leave_deducted_flag", false);
        seletStuCount = getIntent().getIntExtra("arg_select_stu_num", 1);
        mCourseSubjectHashMap = new HashMap<>();
    }

    @OnClick({R.id.iv_finish, R.id.tv_save, R.id.ll_day_time, R.id.ll_time, R.id.rb_leave,
            R.id.ll_reduce_attendance, R.id.ll_increase_attendance, R.id.rl_select_tea, R.id.rb_attend,
            R.id.rb_absence, R.id.rl_select_course_subject, R.id.ck_leave_still_deduct
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_save:
                // The result is set inside onSaveDate before finish, so the caller receives
                // RESULT_OK with the edited bean. The back arrow skips onSaveDate, so no result is
                // set by this code.
                onSaveDate();
                finish();
                break;
            case R.id.ll_day_time:
                showYMDDialog();
                break;
            case R.id.ll_time:
                showHmDialog();
                break;
            // The field ends up holding leaveConsumeCnt, the last count remembered for leave,
            // whatever the checkbox branch wrote first.
            case R.id.rb_leave://请假

                if (mCkLeaveStillDeduct.isSelected()) {
                    if ("0".equals(mEtClassNumAttendance.getText().toString())) {
                        mEtClassNumAttendance.setText("1");
                    } else if (leaveConsumeCnt == null) {
                        mEtClassNumAttendance.setText("1");
                    }
                } else {
                    mEtClassNumAttendance.setText("0");
                }
                mEtClassNumAttendance.setText(leaveConsumeCnt);
                mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                break;
            case R.id.rb_absence:
                if (mCkLeaveStillDeduct.isSelected()) {
                    if ("0".equals(mEtClassNumAttendance.getText().toString())) {
                        mEtClassNumAttendance.setText("1");
                    } else if (leaveConsumeCnt == null) {
                        mEtClassNumAttendance.setText("1");
                    }
                } else {
                    mEtClassNumAttendance.setText("0");
                }
                // Absence restores its own remembered count in the same way leave does.
                mEtClassNumAttendance.setText(absenceConsumeCnt);
                mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                break;
            case R.id.rb_attend:
                mEtClassNumAttendance.setText(attendConsumeCnt);
                mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                break;
            case R.id.ll_reduce_attendance:
                mEtClassNumAttendance.requestFocus();
                // An empty field becomes "1". A count of exactly 1 drops to "0.5" and returns
                // early with the cursor at its end. Any other positive count loses 0.5, so 3
                // becomes "2.5" and 2.5 becomes "2". At 0 nothing changes.
                if (mEtClassNumAttendance.getText().toString().equals("")) {
                    mEtClassNumAttendance.setText(String.valueOf(1));
                } else {
                    mConsumeNum = Float.parseFloat(mEtClassNumAttendance.getText().toString());
                    if (mConsumeNum - 0f > 0) {
                        mConsumeNum = Float.parseFloat(mEtClassNumAttendance.getText().toString());
                        if (mConsumeNum == 1) {
                            mEtClassNumAttendance.setText("0.5");
                            mEtClassNumAttendance.setSelection(3);
                            mConsumeNum = 0.5F;
                            return;
                        }
                        mConsumeNum -= 0.5;
                        // Halves are shown with their decimal, such as "2.5"; whole results are
                        // cast to int, so 2.0 shows as "2".
                        if (String.valueOf(mConsumeNum).contains(".5")) {
                            mEtClassNumAttendance.setText(String.valueOf(mConsumeNum));
                        } else {
                            int num = (int) mConsumeNum;
                            mEtClassNumAttendance.setText(String.valueOf(num));
                        }
                    }
                }
                mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                break;
            case R.id.ll_increase_attendance:
                mEtClassNumAttendance.requestFocus();
                // An empty field counts as 1, so one tap gives 1.5. At 50 or more a toast is shown
                // and the value is written back unchanged; for example 49.5 becomes 50, and 50
                // stays 50.
                if (mEtClassNumAttendance.getText().toString().equals("")) {
                    mConsumeNum = 1.0f;
                } else {
                    mConsumeNum = Float.parseFloat(mEtClassNumAttendance.getText().toString());
                }
                if (mConsumeNum >= 50) {
                    ToastUtil.toastCenter(this, "打卡课时数不可大于50");
                } else {
                    mConsumeNum += 0.5;
                }
                if (String.valueOf(mConsumeNum).contains(".5")) {
                    mEtClassNumAttendance.setText(String.valueOf(mConsumeNum));
                } else {
                    int num = (int) mConsumeNum;
                    mEtClassNumAttendance.setText(String.valueOf(num));
                }
                mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                break;
            case R.id.rl_select_tea:
                loadTeacherList();
                break;
            case R.id.rl_select_course_subject:
                SelectCourseSubjectActivity.startActivitySelectSingle(this, mCourseSubjectHashMap, RequestCode.SELECT_SUBJECT);
                break;
            // Flipping the checkbox resets the remembered leave count to "1" when ticked or "0"
            // when cleared. The field only shows it when leave is the checked status.
            case R.id.ck_leave_still_deduct:
                isLeaveConsumeLessonFlag = !isLeaveConsumeLessonFlag;
                mCkLeaveStillDeduct.setSelected(isLeaveConsumeLessonFlag);
                leaveConsumeCnt = isLeaveConsumeLessonFlag ? "1" : "0";
                if (mRbLeave.isChecked()) {
                    mEtClassNumAttendance.setText(leaveConsumeCnt);
                    mEtClassNumAttendance.setSelection(mEtClassNumAttendance.getText().toString().length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.SELECT_SUBJECT:
                    // The picker returns its whole map; the names are joined with "、" and the
                    // trailing separator is removed, so {a: Math, b: Art} shows "Math、Art" in
                    // HashMap iteration order. An empty or null map clears the subject.
                    HashMap<String, String> coursesHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_course_subject_hashmap");
                    if (coursesHashMap != null && coursesHashMap.size() > 0) {
                        mCourseSubjectHashMap = coursesHashMap;
                        StringBuilder sb = new StringBuilder();
                        for (String courseName : coursesHashMap.values()) {
                            sb.append(courseName).append("、");
                        }
                        mTvCourseSubject.setText(sb.deleteCharAt(sb.length() - 1).toString());
                    } else {
                        mTvCourseSubject.setText("");
                        mCourseSubjectHashMap = new HashMap<>();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示年月选择
     */
    private void showYMDDialog() {
        // The picker opens on the last chosen date and is limited to the range set in
        // initTimeData; a selection updates the mCur fields, so the next opening starts there.
        new DatePickerDialog.Builder(this).setSelectYear(mCurYear).setSelectMonth(mCurMon)
                .setSelectDay(mCurDay).setMaxYear(maxYear).setMaxMonth(maxMon).setMaxDay(maxDay)
                .setMinYear(minYear).setMinMonth(minMon).setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mCurYear = date[0];
                        mCurMon = date[1];
                        mCurDay = date[2];
                        mTvDayTime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                    }

                    @Override

                    public void onCancel() {
                    }
                }).create().show();
    }

    private void showHmDialog() {
        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {

                    @Override
                    public void onTimeSelected(int[] time) {
                        mCurhour = time[0];
                        mCurmin = time[1];
                        // The zero cases add the extra "0" that handleZero leaves out: 9:00 gives
                        // "09:00", 0:05 gives "00:05", 0:00 gives "00:00", and 14:30 gives
                        // "14:30".
                        if (mCurmin == 0 && mCurhour != 0) {
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + "") + "0");
                        } else if (mCurhour == 0 && mCurmin != 0) {
                            mTvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + ""));
                        } else if (mCurhour == 0 && mCurmin == 0) {
                            mTvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + "") + "0");
                        } else {
                            mTvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + ""));
                        }
                    }
                }).setMaxHour(maxHour).setHour(mCurhour).setMin(mCurmin).create().show();
    }

    @Override
    public void onSetSuccess() {

    }

    @Override
    public void onSetFailed(String msg) {

    }

    /**
     * @description 加载班级信息列表失败
     */
    @Override
    public void onLoadClassFailed(String msg) {

    }

    @Override
    public void onLoadClassSuccess(List<FindClassByCourseIdResponse.ClassBean> data, int selectedClassIndex) {

    }

    @Override
    public void onLoadTeaListFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onLoadTeaListSuccess(List<TeacherMsgBean.DataBean> data) {
        // A null list is ignored; otherwise it is cached for later taps and shown at once.
        if (null == data) {
            return;
        }
        teaBeanList = data;
        showTeaListDialog(data);
    }

    /**
     * 初始化获取老师列表
     */
    private void loadTeacherList() {
        // The first tap asks the presenter, and onLoadTeaListSuccess shows the dialog when the
        // list arrives; later taps reuse the cache.
        if (null == teaBeanList) {
            iSetPunchInPresenter.getTeaList();
        } else {
            showTeaListDialog(teaBeanList);
        }
    }

    /**
     * 出现老师列表
     */
    private void showTeaListDialog(final List<TeacherMsgBean.DataBean> teaList) {
        if (null != teaList) {
            DialogUtil.showSelectTeaDialog(this, teaList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    DialogUtil.dissmiss();
                    // The full name goes to tname. The display text is the name passed through
                    // getLongNameString with 8 and "...". The phone is shown through
                    // handlebracketsString, and onSaveDate strips "(" and ")" again.
                    if (teaList.get(position) != null) {
                        tname = StringUtils.handleString(teaList.get(position).getName());
                        mTvTea.setText(StringUtils.getLongNameString(tname, 8, "..."));
                        mTvTeaPhone.setText(StringUtils.handlebracketsString(teaList
                                .get(position).getTecphone()));
                        if (position >= 0 && null != teaList && teaList.size() > 0) {
                            tid = teaList.get(position).getUid();
                        } else {
                            tid = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * @description 刷新确认打卡成功后学员信息
     */
    @Override
    public void onRefreshStuInfoSuccess(List<PunchInDataResponse.StuListBean> data) {

    }

    /**
     * @description 刷新确认打卡成功后学员信息失败
     */
    @Override
    public void onRefreshStuInfoFailed(String msg) {
        Debug.log(BaseActivity.d, "学员缴费数据刷新失败" + msg);
    }

    @Override
    public void onGetRecentRecordCallBack(List<StuRecentRec.DataBean> recordList) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onProgressShow() {
        // The HUD is touched only while the activity is not finishing and after onCreate has
        // created it.
        if (!isFinishing() && null != hud) {
            hud.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing() && null != hud) {
            hud.dismiss();
        }
    }

    /**
     * 保存当前数据
     */

    private void onSaveDate() {
        // The count comes from the field, so a blank field saves 0.
        generalPkgBean.expcnt = getExpendcnt();

        // Status codes match those autoEdit reads: "01" attend, "02" leave, "03" absence.
        generalPkgBean.attendType = mRbAttend.isChecked() ? "01"
                : mRbLeave.isChecked() ? "02" : "03";
        // A blank note leaves the bean's earlier note in place rather than clearing it.
        if (!StringUtils.isEmptyString(mEtBackup.getText().toString().trim())) {
            generalPkgBean.backUp = mEtBackup.getText().toString().trim();
        }
        // mTvTea only holds a hint until a teacher is picked, so blank text falls back to the
        // logged-in teacher. A picked name is saved in full from tname, not as displayed.
        if (!StringUtils.isEmptyString(mTvTea.getText().toString().trim())) {
            generalPkgBean.teaName = tname != null ? tname : mTvTea.getText().toString().trim();
        } else {
            generalPkgBean.teaName = defaultTname;
        }
        // The shown phone has its brackets removed before saving; when it is blank, the logged-in
        // teacher's phone is used.
        if (!StringUtils.isEmptyString(mTvTeaPhone.getText().toString().trim())) {
            generalPkgBean.teaPhone = mTvTeaPhone.getText().toString().replace("(", "")
                    .replace(")", "").trim();
        } else {
            generalPkgBean.teaPhone = defaultTphone;
        }
        generalPkgBean.tid = tid;
        // Rebuilt as "date time" so autoEdit can split it on the space next time.
        generalPkgBean.punchInDate = mTvDayTime.getText().toString() + " " + mTvTime.getText()
                .toString();
        // Only the first map entry is saved, since the bean holds one subject; an empty map clears
        // both fields.
        if (mCourseSubjectHashMap != null && mCourseSubjectHashMap.size() > 0) {
            generalPkgBean.subjectid = mCourseSubjectHashMap.keySet().iterator().next();
            generalPkgBean.sname = mCourseSubjectHashMap.values().iterator().next();
        } else {
            generalPkgBean.subjectid = null;
            generalPkgBean.sname = null;
        }
        Intent intent = new Intent();
        intent.putExtra("arg_set_general_params", generalPkgBean);
        // The deduct flag is returned from the checkbox state, which the count watcher may have
        // changed while leave was checked.
        intent.putExtra("arg_set_leave_deducted_flag", mCkLeaveStillDeduct.isSelected());
        setResult(RESULT_OK, intent);
    }

    @Override
    public PunchInRequestBean getCurPkgBean() {
        return null;
    }

    @Override
    public String getStid() {
        return null;
    }
}

/*
 * Collects a student's course payment or renewal on one form and hands it to a presenter through
 * the ICoursePayView getters. Intent extras supply the ids in initData. The user then picks a
 * charge unit, an amount, hours, dates, a payment method and an agent, and edits to the amount,
 * hours, dates and term call judgeCanCommit to mark the commit button. The unit, held in
 * chargeType, decides which rows show, whether the hours field takes decimals, and whether the end
 * date is picked or derived from the start date plus the hours. Committing asks the presenter to
 * verify first; a same-course reply can switch payType to renewal and commit again, and success
 * closes with RESULT_OK.
 */
package com.brarerio.android.vgbox.activity.course.pay_renewal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.SelectCourseActivity;
import com.brarerio.android.vgbox.activity.course.coursetemplate.CreateNewOrEditCourseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SameCuurseBean;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Serves as the presenter's view: the presenter reads form values only through the getters below
 * and reports back through the on... callbacks, while onClick receives picks from the agent
 * drop-up list.
 */
public class PayOrRenewCourseActivity extends EditTextActivity implements CoursePayOrRenewalContact.ICoursePayView, DropUpListDialog.DialogItemClickListener {
    /**
     * Step for the hours field: the text watchers round the value down to a multiple of it, so 1.7
     * becomes 1.5 and 2.4 becomes 2.0.
     */
    private static final double STEP = 0.5;
    @BindView(R.id.ll_term)
    LinearLayout llTerm;
    @BindView(R.id.et_class_name)
    EditText etClassName;
    @BindView(R.id.et_coller)
    EditText etColler;
    @BindView(R.id.et_buy_time)
    EditText etBuyTime;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.ll_buy_data)
    LinearLayout llBuyData;
    @BindView(R.id.ll_freq)
    LinearLayout llFreq;
    @BindView(R.id.et_give)
    EditText etGive;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_buy_data)
    TextView tvBuyData;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_freq)
    TextView tvFreq;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_select_cuurse)
    TextView tvSelectCuurse;
    @BindView(R.id.tv_starttime_id)
    TextView tvStartimeId;
    @BindView(R.id.tv_endtime_id)
    TextView tvEndtimeId;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_give)
    LinearLayout llGiev;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStarttime;
    @BindView(R.id.tv_end_time)
    TextView tvEndtime;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_term_clear)
    TextView mTvTermClear;

    KProgressHUD progressHud;
    CourseDataSourse courseDataSource;
    /**
     * Filled only by setPresenter; initData builds the presenter but keeps no reference, so commit
     * and agent loading depend on that callback having run.
     */
    CoursePayOrRenewalContact.ICoursePayOrRenewalPresenter presenter;
    private DropUpListDialog dropUpShowDialog;
    /**
     * Agent list from the last successful load; while it is null, showAgentDialog asks the
     * presenter instead of showing a list.
     */
    private List<TeacherMsgBean.DataBean> teaBean;
    String studentId;
    String className;
    /**
     * Size of the last loaded course list; only whether it is above zero is used, to choose
     * between the course picker and the setup hint.
     */
    int courseCount;
    /**
     * Code for the chosen payment button, 01 to 04 in the order of the four buttons in
     * showdialogCompany; it stays empty until one is picked.
     */
    String payMethod = "";
    /**
     * Id of the chosen agent, sent by getAgent only while the agent label is non-empty.
     */
    String agentId = "";
    String buyType, lessonId;
    /**
     * Charge unit code: 00 hours, 01 count, 03 semester, and 21 to 24 for day, month, quarter and
     * year; 03 and 21 to 24 require both start and end dates before commit.
     */
    String chargeType = "00";
    /**
     * Set once a start date is picked under a time-span unit; editclick then derives the end date
     * from the shown start date instead of from today.
     */
    Boolean startDateSelected = false;
    /**
     * Previous end date from the intent, in yyyy-MM-dd form, which initView shows as the default
     * start date for a repeat purchase.
     */
    private String lastEndTime;
    /**
     * Start date parts, where zero means none picked; they are set by the start picker, by
     * initView from lastEndTime, and to today by showTermDialog.
     */
    private int mStrYear, mStrMon, mStrDay;
    /**
     * End date parts shared by the end date picker and the term picker; zero means none, and the
     * term clear button resets them.
     */
    private int mEndYear, mEndMon, mEndDay;
    private int mCurYear, mCurMon, mCurDay;  // 当前日期和 终止日期最小值
    private String mCurYMd;
    private String cilid, orgid, claid;
    /**
     * Payment date parts; zero means the buy date picker opens on today.
     */
    private int mPayYear, mPayMon, mPayDay;
    /**
     * The first five are filled only when a same-course renewal is accepted in onCourseSameName;
     * payType is 00 for a new purchase and becomes 01 for that renewal.
     */
    private String paymentid, aliasname, mClaids, payType = "00"; // 缴费方式
    /**
     * True for day, month, quarter and year units, where the end date is computed and the start
     * picker skips its start-before-end check.
     */
    boolean endTimeFixed = false;
    /**
     * Maps a chosen course's name to its cilid so getCilid can tell whether the name field still
     * shows that course.
     */
    HashMap<String, String> courseNameIds = new HashMap<>();
    /**
     * Appended to each time TeaBean2List runs; onClick reads agent ids from it by the clicked
     * position.
     */
    List<TeacherMsgBean.DataBean> teacherList = new ArrayList<>();
    private String mStids;

    /**
     * Turns agents into the names shown in the drop-up list, in the same order, so a clicked
     * position maps back to an agent; it also appends them to teacherList. Null or empty input
     * returns an empty list and leaves teacherList unchanged.
     */
    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> teaBean) {
        if (teaBean != null && teaBean.size() > 0) {
            teacherList.addAll(teaBean);
            List<String> strList = new ArrayList<>();
            for (TeacherMsgBean.DataBean bean : teaBean) {
                strList.add(bean.getName());
            }
            return strList;
        }
        return new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_course);
        // Views must be bound before initView touches them, and initData runs first because
        // initView reads buyType, lastEndTime and mCurYMd.
        ButterKnife.bind(this);
        initData();
        initView();

    }

    //获取带过滤的控件
    @Override
    public View[] filterViewByIds() {
        // Keep this list in step with hideSoftByEditViewIds, which names the same six fields by
        // id.
        return new View[]{etClassName, etColler, etBuyTime, etSignature, etGive, etDiscount};
    }

    //特殊处理的控件如隐藏
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_class_name, R.id.et_coller, R.id.et_buy_time, R.id.et_signature, R.id.et_give, R.id.et_discount};
    }

    /**
     * Reads the intent extras and splits today's date into three ints; those ints set the bounds
     * and default selection of every date picker.
     */
    private void initData() {
        // The new presenter is not stored here; its reference reaches this activity only through
        // setPresenter.
        new CoursePayOrRenewalPresenter(this);
        studentId = getIntent().getStringExtra("stid");
        className = getIntent().getStringExtra("claname");
        buyType = getIntent().getStringExtra("mBuyType");
        lastEndTime = getIntent().getStringExtra("endTime");
        lessonId = getIntent().getStringExtra("lid");
        cilid = getIntent().getStringExtra("cilid");
        orgid = getIntent().getStringExtra("orgid");
        claid = getIntent().getStringExtra("claid");
        courseDataSource = new CourseDataSourse();
        // 当前日期
        mCurYMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        // The yyyy-MM-dd format gives exactly three dash-separated parts, year, month and day,
        // which the next three lines parse.
        String[] curYearMon = mCurYMd.split("-");
        mCurYear = Integer.parseInt(curYearMon[0]);
        mCurMon = Integer.parseInt(curYearMon[1]);
        mCurDay = Integer.parseInt(curYearMon[2]);
    }

    /**
     * Sets field limits, the title, the default start date for repeat purchases, the hours and
     * amount watchers, and shows today as the payment date.
     */
    private void initView() {
        progressHud = HUDUtils.create(this);
        // Caps the extra-amount field at nine characters; getLargess applies the same cap again on
        // each call.
        etBuyTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etSignature.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiFilter()});
        etDiscount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiFilter()});
        // An empty buyType extra selects the first-purchase title; any other value selects the
        // repeat-purchase title, and that is the only difference made here.
        if (StringUtils.isEmptyString(buyType)) {
            title.setText("缴费/购买课程");
        } else {
            title.setText("重新购买课时/课程");
        }
        tvSelectCuurse.setVisibility(View.VISIBLE);
        llGiev.setVisibility(View.VISIBLE);
        // 课程包名称 最多能输入15个字符
        etClassName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new EmojiFilter()});
        etClassName.setSingleLine();
        etClassName.setEllipsize(TextUtils.TruncateAt.END);
        etClassName.setMaxEms(9);

        // For buyType values other than 00 and 01, the previous end date becomes the start date,
        // but only when it splits into exactly three dash parts.
        if (!"00".equals(buyType) && !"01".equals(buyType) && lastEndTime != null) {
            String[] endTimes = lastEndTime.split("-");
            if (endTimes != null && endTimes.length == 3) {
                mStrYear = Integer.parseInt(endTimes[0]);
                mStrMon = Integer.parseInt(endTimes[1]);
                mStrDay = Integer.parseInt(endTimes[2]);
                tvStarttime.setText(lastEndTime);
            }
        }

        etGive.setSelection(etGive.length());
        etGive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On losing focus a trailing dot is dropped, so 3. becomes 3, and the cursor is
                // moved to the end.
                if (!b && etGive.getText().toString().endsWith(".")) {
                    etGive.setText(etGive.getText().toString().replace(".", ""));  //失去焦点，去掉小数点
                    etGive.setSelection(etGive.getText().toString().length());
                }
            }
        });
        // This filter replaces any earlier filters on the field; editclick then snaps the typed
        // value to STEP.
        etGive.setFilters(new EditInputFilter[]{new EditInputFilter(1000.0, 1)});
        etGive.addTextChangedListener(editclick);
        // Starts in hours mode, so the field accepts a decimal point.
        setEditTextInputType(false);
        tvSave.setVisibility(View.GONE);
        etColler.setFilters(new EditInputFilter[]{new EditInputFilter(100000.0, 2)});
        etColler.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removing the watcher while rewriting stops setText from re-entering this method;
                // it is added back at the end.
                etColler.removeTextChangedListener(this);
                String collerPrice = etColler.getText().toString();
                if (!collerPrice.isEmpty()) {
                    String handleCap = MoneyUtil.handleStartZero(collerPrice);
                    // Leading zeros are stripped with MoneyUtil.handleStartZero only when the text
                    // starts with 0 and has more than one character, so a lone 0 stays as typed.
                    if (collerPrice.startsWith("0") && collerPrice.trim().length() > 1) {
                        etColler.setText(handleCap);
                        if (handleCap.length() > 0)
                            etColler.setSelection(etColler.getText().toString().length());
                    }
                }
                judgeCanCommit();
                etColler.addTextChangedListener(this);
            }
        });
        if (null != mCurYMd) {
            tvBuyData.setText(mCurYMd);
        }
    }

    /**
     * Zeroes the start and end parts so the next picker opens on today; it does not clear the date
     * texts.
     */
    private void initSelectTime() {
        mStrYear = 0;
        mStrMon = 0;
        mStrDay = 0;
        mEndYear = 0;
        mEndMon = 0;
        mEndDay = 0;
    }

    /**
     * Dispatches every tappable row and button of the form; commit and the two date rows check
     * their required inputs first and toast the first one missing.
     */
    @OnClick({R.id.img_back, R.id.ll_agent, R.id.ll_company, R.id.ll_buy_data, R.id.tv_commit,
            R.id.ll_freq, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_select_cuurse, R.id.ll_term, R.id.tv_term_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_agent:
                showAgentDialog();
                break;
            case R.id.ll_company:
                showdialogCompany();   //选择付费方式
                break;
            case R.id.ll_buy_data:
                showBuyDialog();
                break;
            case R.id.tv_commit:
                // Every tap starts as a new purchase; only onCourseSameName switches payType to
                // renewal.
                payType = "00";
                // Checks run in order and stop at the first failure: amount present, amount valid,
                // hours present, hours above 0, hours valid, and for semester and time-span units
                // both dates present.
                if (StringUtils.isEmptyString(etColler.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请填写缴费金额");
                } else if (!MoneyUtil.checkMoney(etColler.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请填写正确缴费金额");
                } else if ("".equals(etGive.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请填写购买课时");
                } else if (!MoneyUtil.checkGreaterThanZero(etGive.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "课时必须大于0");
                } else if (!MoneyUtil.checkMoney(etGive.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请填写正确课时");
                } else if ("03".equals(chargeType) || "21".equals(chargeType) || "22".equals(chargeType) || "23".equals(chargeType) || "24".equals(chargeType)) {
                    if ("".equals(tvStarttime.getText().toString())) {
                        ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请选择开始日期");
                    } else if ("".equals(tvEndtime.getText().toString())) {
                        ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请选择结束日期");
                    } else if (TimeUtil.getCompareDays(tvEndtime.getText().toString(), TimeUtil.getDateWithFormater("yyyy-MM-dd")) == -1) {
                        // Reached when TimeUtil.getCompareDays of the end date against today
                        // returns -1; the hint dialog is shown instead of the confirm dialog, so
                        // nothing is submitted.
                        showCommitDialog();
                    } else {
                        commitDialog();
                    }
                } else {
                    commitDialog();
                }
                break;
            case R.id.ll_freq:
                showdialog();//选择单位
                break;
            case R.id.ll_start_time:
                // The start picker needs the amount and hours first because picking a start date
                // derives the end date from the hours.
                if ("".equals(etColler.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请填写缴费金额");
                } else if ("".equals(etGive.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请填写购买课时");
                } else {
                    showStartTimeDialog();
                }
                break;
            case R.id.ll_end_time:
                // A shown start date is enough to open the end picker; otherwise the toast names
                // the first missing input in form order.
                if (!StringUtils.isEmptyString(tvStarttime.getText().toString())) {
                    showEndTimeDialog();
                } else if ("".equals(etColler.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请填写缴费金额");
                } else if ("".equals(etGive.getText().toString())) {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请填写购买课时");
                } else {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请选择开始日期");
                }
                break;
            case R.id.ll_term:
                showTermDialog();
                break;
            case R.id.tv_select_cuurse:
                requestData();
                break;
            case R.id.tv_term_clear:
                // Clearing the term also zeroes the end parts, since the term picker stores its
                // date in them.
                tvTerm.setText("");
                mTvTermClear.setVisibility(View.GONE);
                mEndDay = 0;
                mEndMon = 0;
                mEndYear = 0;
                break;
            default:
                break;
        }

    }

    /**
     * Picks the valid-until date for hour and count units, from today up to December 31 ten years
     * ahead, opening on the previous pick or today. It also resets the start parts to today. A
     * pick before today stays in the end parts but is not shown, and a toast explains why.
     */
    private void showTermDialog() {
        int maxYear = mCurYear + 10, maxMon = 12, maxDay = 31;
        int minYear = mCurYear, minMon = mCurMon, minDay = mCurDay;
        mStrYear = mCurYear;
        mStrMon = mCurMon;
        mStrDay = mCurDay;
        if (mEndYear <= 0) {
            mEndYear = mCurYear;
            mEndMon = mCurMon;
            mEndDay = mCurDay;
        } else {
            doDateGreaterThanCurrent(mEndYear, mEndMon, mEndDay);
        }
        new DatePickerDialog.Builder(this)
                .setSelectYear(mEndYear).setSelectMonth(mEndMon).setSelectDay(mEndDay)
                .setMaxYear(maxYear).setMaxMonth(maxMon).setMaxDay(maxDay)
                .setMinYear(minYear).setMinMonth(minMon).setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mEndYear = date[0];
                        mEndMon = date[1];
                        mEndDay = date[2];
                        // handleZero pads month and day so the string matches today's yyyy-MM-dd
                        // form, e.g. month 3 and day 7 become -03-07.
                        int countdays = TimeUtil.getCompareDays(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                        if (countdays >= 0) {
                            tvTerm.setText(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay));
                            mTvTermClear.setVisibility(View.VISIBLE);
                        } else {
                            mTvTermClear.setVisibility(View.GONE);
                            ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "有效期至不能小于当前日期");
                        }
                        judgeCanCommit();
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                })
                .create().show();
    }

    /**
     * 如果结束日期已选择， 则判断 当前日期小于 已选择的结束日期
     */
    private void doDateGreaterThanCurrent(int endYear, int endMon, int endDay) {
        if (mCurYear == endYear) { //同一年
            if (mCurMon > endMon) {
            }
            if (mCurMon == endMon) {

                if (mCurDay >= endDay) {
                }
            }

        }
    }

    /**
     * Picks the end date, bounded below by the chosen start parts and above by December 31 ten
     * years ahead, opening on the previous pick or today. With no start parts it toasts and
     * returns before building the picker.
     */
    private void showEndTimeDialog() {
        int maxYear = mCurYear + 10;
        int maxMon = 12;
        int maxDay = 31;
        int minYear = mStrYear;
        int minMon = mStrMon;
        int minDay = mStrDay;
        if (minYear <= 0 || minMon <= 0 || minDay <= 0) {
            ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "请先选择开始日期");
            return;
        }

        if (mEndYear <= 0 || mEndMon <= 0 || mEndDay <= 0) {
            mEndYear = mCurYear;
            mEndMon = mCurMon;
            mEndDay = mCurDay;
        } else {
            doDateGreaterThanCurrent(mEndYear, mEndMon, mEndDay);
        }

        new DatePickerDialog.Builder(this)
                .setSelectYear(mEndYear).setSelectMonth(mEndMon).setSelectDay(mEndDay)
                .setMaxYear(maxYear).setMaxMonth(maxMon).setMaxDay(maxDay)
                .setMinYear(minYear).setMinMonth(minMon).setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mEndYear = date[0];
                        mEndMon = date[1];
                        mEndDay = date[2];
                        int countdays = TimeUtil.getCompareDays(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                        // Only an end date of today or later is shown; an earlier pick still
                        // remains in the end parts.
                        if (countdays >= 0) {
                            tvEndtime.setText(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay));
                        } else {
                            ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "结束日期不能小于当前日期");
                        }
                        judgeCanCommit();
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                })
                .create().show();
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PayType {
        int type_frequency = 0x000, type_period = 0x001;
        int type_semester = 0x002, type_time = 0x003;
    }


    /**
     * Shown instead of the confirm dialog when the end date is before today; its only button
     * dismisses it and leaves the form unchanged for the user to edit.
     */
    private void showCommitDialog() {
        DialogUtil.showCommitDialog(this, "提示", "结束日期不能小于当前日期，请根据您输入的“购买课时”重新选择开始日期 ", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }


    /**
     * Loads the teacher's course templates for the current auth id. A non-empty list opens
     * SelectCourseActivity, and an empty one offers to create a template instead; both screens use
     * request code 2 and report back through onActivityResult. The HUD is dismissed on both error
     * and data.
     */
    private void requestData() {
        progressHud.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        courseDataSource.appTacherFindCourseList(map, new Subscriber<SelectCourseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(PayOrRenewCourseActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appTeacherFindCourseList"));

            }

            @Override
            public void onNext(SelectCourseBean selectCourseBean) {
                progressHud.dismiss();
                if (selectCourseBean.isSucceed()) {
                    // Only the count of the returned list is used here.
                    courseCount = selectCourseBean.getData().size();
                    if (courseCount > 0) {
                        Intent intent = new Intent(PayOrRenewCourseActivity.this, SelectCourseActivity.class);
                        intent.putExtra("BuyCourseActivity", "01");
                        startActivityForResult(intent, 2);
                    } else {
                        DialogUtil.showCommonHintDialog(PayOrRenewCourseActivity.this, "友情提示!",
                                "无需设置课程包也可直接充值购买课时，但设置模板可以将课程相关参数打包，对于课程类型复杂多样的培训机构会有较大帮助。",
                                "现在设置", "我知道了",
                                new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                        Intent intent = new Intent(PayOrRenewCourseActivity.this, CreateNewOrEditCourseActivity.class);
                                        intent.putExtra("Buyflg", "01");
                                        intent.putExtra("lid", lessonId);
                                        startActivityForResult(intent, 2);
                                    }

                                    @Override
                                    public void onRightClick() {
                                        DialogUtil.dissmiss();
                                    }
                                });
                    }
                } else {
                    ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "获取课程列表失败");
                }
            }
        });
    }


    /**
     * Left-pads a one-digit number with 0, so 7 becomes 07, while 0 and two-digit values pass
     * through unchanged.
     */
    private String handleZero(String time) {
        StringBuffer sbuff = new StringBuffer();
        if (time.length() == 1 && !time.equals("0")) {
            sbuff.append("0").append(time);
        } else {
            sbuff.append(time);
        }
        return sbuff.toString();
    }

    /**
     * Picks the payment date between the start of 1960 and today, opening on the previous pick or
     * today, and shows it in yyyy-MM-dd form; getPayTime reads it back from the label.
     */
    private void showBuyDialog() {
        int maxYear = mCurYear;
        int maxMon = mCurMon;
        int maxDay = mCurDay;
        int minYear = 1960, minMon = 1, minDay = 1;
        if (mPayYear <= 0) {
            mPayYear = mCurYear;
            mPayMon = mCurMon;
            mPayDay = mCurDay;
        }

        new DatePickerDialog.Builder(this)
                .setSelectYear(mPayYear).setSelectMonth(mPayMon).setSelectDay(mPayDay)
                .setMaxYear(maxYear).setMaxMonth(maxMon).setMaxDay(maxDay)
                .setMinYear(minYear).setMinMonth(minMon).setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mPayYear = date[0];
                        mPayMon = date[1];
                        mPayDay = date[2];
                        tvBuyData.setText(mPayYear + "-" + handleZero("" + mPayMon) + "-" + handleZero("" + mPayDay));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    /**
     * Picks the start date from 1960 up to the chosen end parts, or up to December 31 ten years
     * ahead if there are none. After a pick, time-span units recompute the end date from the start
     * plus the rounded-up hours and set startDateSelected, so later hour edits keep using this
     * start.
     */
    private void showStartTimeDialog() {
        int maxYear = mCurYear + 10;
        int maxMon = 12;
        int maxDay = 31;
        int minYear = 1960;
        int minMon = 1;
        int minDay = 1;

        if (mStrYear <= 0 || mStrMon <= 0 || mStrDay <= 0) {
            mStrYear = mCurYear;
            mStrMon = mCurMon;
            mStrDay = mCurDay;
        }
        if (mEndYear > 0) {
            doDateGreaterThanCurrent(mEndYear, mEndMon, mEndDay);
            maxYear = mEndYear;
            maxMon = mEndMon;
            maxDay = mEndDay;
        }

        new DatePickerDialog.Builder(this)
                .setSelectYear(mStrYear).setSelectMonth(mStrMon).setSelectDay(mStrDay)
                .setMaxYear(maxYear).setMaxMonth(maxMon).setMaxDay(maxDay)
                .setMinYear(minYear).setMinMonth(minMon).setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mStrYear = date[0];
                        mStrMon = date[1];
                        mStrDay = date[2];
                        // With no end date shown yet, or with a derived one, any start date is
                        // taken; for semester units a start after the shown end is refused with a
                        // toast.
                        if (StringUtils.isEmptyString(tvEndtime.getText().toString()) || endTimeFixed) {
                            tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));
                        } else {
                            int countdays = TimeUtil.getCompareDays(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay), tvEndtime.getText().toString());
                            if (countdays <= 0) {
                                tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));
                            } else {
                                ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "所选时间必须小于结束时间");
                            }
                        }
                        // The hours are rounded up to whole units, e.g. 2.5 becomes 3; the click
                        // handler has already checked that the hours field is not empty.
                        double time = Double.parseDouble(etGive.getText().toString());
                        int day = (int) Math.ceil(time);
                        // Example: chargeType 22 with hours 3 sets the end to the start plus 3
                        // months through TimeUtil.addTimemonth; 21, 23 and 24 use the day, quarter
                        // and year helpers in the same way.
                        if ("21".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(mStrYear + "-" + mStrMon + "-" + mStrDay), day));
                            startDateSelected = true;
                        } else if ("22".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(mStrYear + "-" + mStrMon + "-" + mStrDay), day));
                            startDateSelected = true;
                        } else if ("23".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(mStrYear + "-" + mStrMon + "-" + mStrDay), day));
                            startDateSelected = true;
                        } else if ("24".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(mStrYear + "-" + mStrMon + "-" + mStrDay), day));
                            startDateSelected = true;
                        }
                        judgeCanCommit();
                    }

                    @Override
                    public void onCancel() {
                        // do nothing
                    }
                })
                .create().show();
    }


    /**
     * Maps the four payment buttons to payMethod codes 01 to 04 and shows the matching label;
     * cancel keeps the previous choice.
     */
    private void showdialogCompany() {
        etGive.requestFocus();
        DialogUtil.showCuurseMode(PayOrRenewCourseActivity.this, "付款方式", "现金", "刷卡", "微信", "支付宝", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCurrseClick() {
                tvPayMode.setText("现金");
                payMethod = "01";
            }

            @Override
            public void onFreqClick() {
                tvPayMode.setText("刷卡");
                payMethod = "02";
            }

            @Override
            public void onSemster() {
                tvPayMode.setText("微信");
                payMethod = "03";
            }

            @Override
            public void onTime() {
                DialogUtil.dissmiss();
                tvPayMode.setText("支付宝");
                payMethod = "04";
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Unit picker. Hours and count hide the date rows, show the term row and reset the date parts;
     * semester shows the start and end rows, clears both and locks the hours to 1 through
     * editboolean; the fourth button opens showTimedialog for time spans.
     */
    private void showdialog() {
        etGive.requestFocus();
        DialogUtil.showCuurseMode(PayOrRenewCourseActivity.this, "单位选择", "按课时", "按次数", "按学期", "按时间", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCurrseClick() {
                tvFreq.setText("课时");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                llTerm.setVisibility(View.VISIBLE);
                tvCompany.setText("课时");
                // editboolean reads tvFreq, so the unit label must be set before it is called, as
                // here.
                editboolean();
                chargeType = "00";
                initSelectTime();
                endTimeFixed = false;
                setEditTextInputType(false);
            }

            @Override
            public void onFreqClick() {
                tvFreq.setText("次数");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                tvCompany.setText("次数");
                llTerm.setVisibility(View.VISIBLE);
                editboolean();
                chargeType = "01";
                initSelectTime();
                endTimeFixed = false;
                setEditTextInputType(false);
            }

            @Override
            public void onSemster() {
                tvFreq.setText("学期");
                llEndTime.setClickable(true);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType = "03";
                initSelectTime();
                tvStarttime.setText("");
                tvEndtime.setText("");
                endTimeFixed = false;
                // Semester hours must be whole numbers, so any decimal part is cut off and the
                // keyboard turns integer-only.
                setEditTextInputType(true);
            }

            @Override
            public void onTime() {
                DialogUtil.dissmiss();
                showTimedialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
                // Cancel runs editboolean again so the hours field's focus matches the unit label
                // still shown.
                editboolean();
            }
        });
    }

    /**
     * 根据 参数选择 输入规则
     *
     * @param integer
     */
    private void setEditTextInputType(boolean integer) {
        // true cuts the hours at the dot, e.g. 2.5 becomes 2, and allows digits only; false allows
        // a decimal point again without changing the text.
        if (integer) {
            String courseTime = etGive.getText().toString().trim();
            if (courseTime != null && courseTime.contains(".")) {
                courseTime = courseTime.substring(0, courseTime.indexOf("."));
            }
            etGive.setText(courseTime);
            etGive.setSelection(etGive.getText().toString().trim().length());
            etGive.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etGive.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * Picks a time-span unit: day, month, quarter and year map to chargeType 21 to 24. Each choice
     * shows the date rows, makes the end row unclickable because the end date is derived, clears
     * dates through endtime and makes the hours integer-only. Go back reopens the unit picker.
     */
    private void showTimedialog() {
        etBuyTime.requestFocus();
        DialogUtil.showTimeMode(PayOrRenewCourseActivity.this, new DialogUtil.ClickTimeTypeCallBack() {
            @Override
            public void onDayClick() {
                tvFreq.setText("天");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType = "21";
                endtime();
                endTimeFixed = true;
                setEditTextInputType(true);
            }

            @Override
            public void onMonthClick() {
                tvFreq.setText("月");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType = "22";
                endtime();
                endTimeFixed = true;
                setEditTextInputType(true);
            }

            @Override
            public void onQuarter() {
                tvFreq.setText("季");
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType = "23";
                endtime();
                endTimeFixed = true;
                setEditTextInputType(true);
            }

            @Override
            public void onyear() {
                tvFreq.setText("年");
                llTerm.setVisibility(View.GONE);
                llEndTime.setClickable(false);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType = "24";
                endtime();
                endTimeFixed = true;
                setEditTextInputType(true);
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
                editboolean();
            }

            @Override
            public void onGoBack() {
                showdialog();
            }
        });
    }

    /**
     * Locks the hours field to 1 and makes it unfocusable when the unit label reads semester; any
     * other label makes it editable and focused again.
     */
    private void editboolean() {
        if (tvFreq.getText().toString().equals("学期")) {
            etGive.setFocusable(false);
            etGive.setFocusableInTouchMode(false);
            etGive.setText("1");
        } else {
            etGive.setFocusableInTouchMode(true);
            etGive.setFocusable(true);
            etGive.requestFocus();
        }
    }

    /**
     * The dates depend on the unit, so switching to a time-span unit clears both, with their
     * picks, and marks the end date as derived.
     */
    private void endtime() {
        endTimeFixed = true;
        initSelectTime();
        tvStarttime.setText("");
        tvEndtime.setText("");
    }

    /**
     * Handles result code 3 from either course screen opened with request code 2; the request code
     * itself is not checked. The chosen template fills the name, amount, unit and hours, and the
     * unit row is disabled with its arrow hidden so the template's unit cannot be changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {
            SelectCourseBean.DataBean cuurseBean = (SelectCourseBean.DataBean) data.getSerializableExtra("selectcuursebean");
            if (!StringUtils.isEmptyString(cuurseBean.getCilid())) {
                cilid = cuurseBean.getCilid();
            }
            // The name is recorded with its cilid so getCilid can drop the id if the name is
            // edited later.
            courseNameIds.put("" + cuurseBean.getCilname(), cilid);
            // Setting the amount runs its watcher, which strips leading zeros and refreshes the
            // commit state.
            etColler.setText(cuurseBean.getPrice());
            imgSanjiao.setVisibility(View.GONE);
            tvFreq.setTextColor(getResources().getColor(R.color.weilai_color_101));
            llFreq.setEnabled(false);
            getDiaplay(cuurseBean);
            // Hours are set after getDiaplay so editclick sees the template's unit; while no start
            // date is shown, the value is snapped to STEP, e.g. 2.3 becomes 2.0.
            etGive.setText(cuurseBean.getHour());
            etGive.setSelection(etGive.getText().toString().length());
            userDefined = false;
        }
    }

    /**
     * Starts true and is set to false once a course template has filled the form.
     */
    private boolean userDefined = true;

    /**
     * Copies a template into the form: the name if present, then the unit from getChargetype,
     * where any value other than 00, 01 and 03 is a time span whose getUnittime chooses year for
     * 03, month for 01, quarter for 02 and day for anything else. Each branch repeats the row
     * setup of the matching choice in showdialog or showTimedialog, so changes there must be
     * mirrored here.
     */
    private void getDiaplay(SelectCourseBean.DataBean viewholder) {
        if (viewholder != null) {
            if (!StringUtils.isEmptyString(viewholder.getCilname())) {
                etClassName.setText(viewholder.getCilname());
                etClassName.setSelection(etClassName.getText().toString().length());
            }

            if ("00".equals(viewholder.getChargetype())) {
                tvFreq.setText("课时");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                llTerm.setVisibility(View.VISIBLE);
                tvCompany.setText("课时");
                editboolean();
                endTimeFixed = false;
                chargeType = "00";
            } else if ("01".equals(viewholder.getChargetype())) {
                tvFreq.setText("次数");
                llGiev.setVisibility(View.VISIBLE);
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                tvCompany.setText("次数");
                llTerm.setVisibility(View.VISIBLE);
                editboolean();
                chargeType = "01";
                endTimeFixed = false;
            } else if ("03".equals(viewholder.getChargetype())) {
                tvFreq.setText("学期");
                llEndTime.setClickable(true);
                tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                llTerm.setVisibility(View.GONE);
                llStartTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.VISIBLE);
                llGiev.setVisibility(View.GONE);
                editboolean();
                chargeType = "03";
                endTimeFixed = false;
            } else {
                // endtime, called in each branch below, sets this flag again and also clears both
                // dates and their parts.
                endTimeFixed = true;
                if ("03".equals(viewholder.getUnittime())) {
                    tvFreq.setText("年");
                    llTerm.setVisibility(View.GONE);
                    llEndTime.setClickable(false);
                    tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    llStartTime.setVisibility(View.VISIBLE);
                    llEndTime.setVisibility(View.VISIBLE);
                    llGiev.setVisibility(View.GONE);
                    editboolean();
                    chargeType = "24";
                    endtime();
                } else if ("01".equals(viewholder.getUnittime())) {
                    tvFreq.setText("月");
                    llEndTime.setClickable(false);
                    tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    llTerm.setVisibility(View.GONE);
                    llStartTime.setVisibility(View.VISIBLE);
                    llEndTime.setVisibility(View.VISIBLE);
                    llGiev.setVisibility(View.GONE);
                    editboolean();
                    chargeType = "22";
                    endtime();
                } else if ("02".equals(viewholder.getUnittime())) {
                    tvFreq.setText("季");
                    llEndTime.setClickable(false);
                    tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    llTerm.setVisibility(View.GONE);
                    llStartTime.setVisibility(View.VISIBLE);
                    llEndTime.setVisibility(View.VISIBLE);
                    llGiev.setVisibility(View.GONE);
                    editboolean();
                    chargeType = "23";
                    endtime();
                } else {
                    tvFreq.setText("天");
                    llEndTime.setClickable(false);
                    tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    llTerm.setVisibility(View.GONE);
                    llStartTime.setVisibility(View.VISIBLE);
                    llEndTime.setVisibility(View.VISIBLE);
                    llGiev.setVisibility(View.GONE);
                    editboolean();
                    chargeType = "21";
                    endtime();
                }
            }
            // Only hour and count units keep decimal input; every other unit cuts the hours to an
            // integer.
            setEditTextInputType(!"01".equals(chargeType) &&
                    !"00".equals(chargeType));
        }
    }

    /**
     * This getter and the next two return null until onCourseSameName fills their fields during a
     * renewal.
     */
    @Override
    public String getAliasname() {
        return aliasname;
    }

    @Override
    public String getClaids() {
        return mClaids;
    }

    @Override
    public String getStids() {
        return mStids;
    }

    @Override
    public String getOrgid() {
        return orgid;
    }

    /**
     * Falls back to today when the payment date label is empty.
     */
    @Override
    public String getPayTime() {
        if (StringUtils.isEmptyString(tvBuyData.getText().toString())) {
            return mCurYMd;
        } else {
            return "" + tvBuyData.getText().toString();
        }
    }

    @Override
    public String getStid() {
        return studentId;
    }

    @Override
    public String getflg() {
        return null;
    }

    @Override
    public String getClaname() {
        return etClassName.getText().toString().trim();
    }

    /**
     * Returns the cilid only while the name field matches the course it was recorded for. Example:
     * choosing template A with cilid c1 stores A to c1; if the name field later reads A2, the
     * lookup misses and an empty id is sent.
     */
    @Override
    public String getCilid() {
        if (courseNameIds.containsKey(etClassName.getText().toString()) && courseNameIds.get(etClassName.getText().toString()).equals(cilid)) {
            return cilid;
        } else {
            return "";
        }
    }

    /**
     * An empty agent label means no agent was chosen, so an empty id is sent in that case.
     */
    @Override
    public String getAgent() {
        if (!StringUtils.isEmptyString(tvAgent.getText().toString().trim())) {
            return agentId;
        } else {
            return "";
        }
    }

    @Override
    public String getPmethod() {
        return payMethod;
    }

    @Override
    public String getTypesign() {
        return chargeType;
    }

    @Override
    public String getPaymentId() {
        return paymentid;
    }

    /**
     * Empty input is sent as 0; any other text is returned as typed.
     */
    @Override
    public String getLargess() {
        etBuyTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        if ("".equals(etBuyTime.getText().toString())) {
            return "0";
        } else {
            Log.i("Buy", "getLargess: " + etBuyTime.getText().toString());
            return etBuyTime.getText().toString();
        }

    }

    @Override
    public String getBackup() {
        return "" + etSignature.getText().toString();
    }

    @Override
    public String getCause() {
        return "" + etDiscount.getText().toString();
    }

    @Override
    public String getActualmoney() {
        return "" + etColler.getText().toString();
    }

    @Override
    public String getTime() {
        return etGive.getText().toString();
    }

    /**
     * Falls back to today when no start date is shown, which is the normal case for hour and count
     * units.
     */
    @Override
    public String getStarttime() {
        if (StringUtils.isEmptyString("" + tvStarttime.getText().toString())) {
            return mCurYMd;
        } else {
            return "" + tvStarttime.getText().toString();
        }
    }

    @Override
    public String getType() {
        return payType;
    }

    /**
     * Delegates to overTime, which picks the term date or the end date according to the unit.
     */
    @Override
    public String getOvertime() {
        return overTime();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Skips the HUD once the activity is finishing.
     */
    @Override
    public void showLoading(boolean show) {
        if (!isViewFinished()) {
            if (show) {
                progressHud.show();
            } else {
                progressHud.dismiss();
            }
        }
    }

    /**
     * Re-enables commit, reports RESULT_OK to the caller and closes the form.
     */
    @Override
    public void onCoursePaySuccess() {
        tvCommit.setEnabled(true);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the presenter's message and re-enables commit so the user can edit and retry.
     */
    @Override
    public void onCoursePayFailed(String message) {
        ToastUtil.toastCenter(this, message);
        tvCommit.setEnabled(true);
    }

    /**
     * Caches the agents so later taps skip the request, then shows the same list dialog as
     * showAgentDialog unless one is already open; a null list changes nothing.
     */
    @Override
    public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> teacherBean) {
        if (teacherBean != null) {
            this.teaBean = teacherBean;
            if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
                return;
            }

            dropUpShowDialog = new DropUpListDialog(this, R.style.transdialog);
            dropUpShowDialog.addViews(TeaBean2List(this.teaBean));
            dropUpShowDialog.setTvTitle("经办人");
            dropUpShowDialog.setDialogItemClickListener(this);
            dropUpShowDialog.show();
        }
    }

    @Override
    public void onLoadAgentFailed(String message) {
        ToastUtil.toastCenter(this, message);
    }

    /**
     * Called when verification finds the student already holds this course. Commit is re-enabled
     * while the user decides; accepting the renewal copies the payment id, alias, class name,
     * cilid, class ids and student ids from the first returned entry, switches payType to 01,
     * disables commit and commits through the presenter. An empty data list does nothing beyond
     * dismissing.
     */
    @Override
    public void onCourseSameName(final SameCuurseBean sameCuurseBean) {
        tvCommit.setEnabled(true);
        DialogUtil.showAcceptDialog(this, "该学员已购买此课程，是否直接续费？", "续费", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                DialogUtil.dissmiss();
                if (sameCuurseBean.getData() != null && sameCuurseBean.getData().size() > 0) {
                    SameCuurseBean.DataBean bean = sameCuurseBean.getData().get(0);
                    if (bean != null) {
                        paymentid = bean.getPaymentid();
                        aliasname = bean.getAliasname();
                        className = bean.getClaname();
                        cilid = bean.getCilid();
                        mClaids = bean.getClaids();
                        mStids = bean.getStids();
                        payType = "01";
                        tvCommit.setEnabled(false);
                        presenter.commit();
                    } else {
                        ToastUtil.toastCenter(PayOrRenewCourseActivity.this, "后台数据异常");
                    }

                }
            }
        });
    }

    /**
     * The only place the presenter field is assigned; every presenter call in this form relies on
     * it.
     */
    @Override
    public void setPresenter(CoursePayOrRenewalContact.ICoursePayOrRenewalPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the chosen name and, for a non-negative position, takes the agent id from teacherList
     * at that index; a negative position keeps the previous id.
     */
    @Override
    public void onClick(int position, String s) {
        tvAgent.setText(s);
        if (position >= 0 && teacherList != null && teacherList.size() > 0) {
            agentId = teacherList.get(position).getUid();
        }
        dropUpShowDialog.dismiss();
    }

    /**
     * Snaps the text of the given field down to a multiple of STEP, like editclick but without the
     * date logic, e.g. 1.2 becomes 1.0; text that fails to parse counts as 1, which needs no
     * change.
     */
    class NumTextWatcher implements TextWatcher {

        EditText editText;

        public NumTextWatcher(EditText et) {
            this.editText = et;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Detached while rewriting so setText does not re-enter this method; re-attached at
            // the end.
            editText.removeTextChangedListener(this);
            if (editable != null && editable.toString() != null) {
                String value = editable.toString();
                if (value != null) {
                    String handleCap = MoneyUtil.handleStartZero(value);
                    double price = 1D;
                    try {
                        price = Double.parseDouble(handleCap);
                    } catch (NumberFormatException e) {

                    }
                    // Example: 2.7 / 0.5 = 5.4, floor gives 5, times 0.5 gives 2.5, which differs
                    // from 2.7 and replaces it.
                    double _d = Math.floor(price / STEP) * STEP;
                    if (_d != price) {
                        editText.setText(_d + "");
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                }
                judgeCanCommit();
                editText.addTextChangedListener(this);
            }
        }
    }

    /**
     * Watches the hours field. Without a start date it snaps the value down to a multiple of STEP.
     * With a start date and a time-span unit it recomputes the end date from the hours, based on
     * the picked start date, or on today when the start came from the intent without a pick; other
     * units only refresh the commit state.
     */
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The rounding branch runs only while no start date is shown; once a start exists the
            // hours are taken as whole units for date math instead.
            if (StringUtils.isEmptyString(tvStarttime.getText().toString())) {
                etGive.removeTextChangedListener(this);
                if (editable != null && editable.toString() != null) {
                    String value = editable.toString();
                    if (value != null) {
                        String handleCap = MoneyUtil.handleStartZero(value);
                        double price = 1D;
                        try {
                            price = Double.parseDouble(handleCap);
                        } catch (NumberFormatException e) {

                        }
                        double _d = Math.floor(price / STEP) * STEP;
                        if (_d != price) {
                            String _s = _d + "";
                            if (_s.endsWith(".")) {
                                _s = _s.substring(0, _s.length() - 1);
                            }
                            etGive.setText(_s);
                            etGive.setSelection(etGive.getText().toString().trim().length());
                        }
                    }
                }
                judgeCanCommit();
                etGive.addTextChangedListener(this);
            } else {
                // Semester units also reach this branch but derive nothing, since their end date
                // is picked by hand.
                if (chargeType.equals("21") || chargeType.equals("22") || chargeType.equals("23") || chargeType.equals("24")) {
                    // startDateSelected is set by a start pick under a time-span unit, so the
                    // shown start text is the base for the end date.
                    if (startDateSelected) {
                        // Clearing the amount also clears the derived end date and refreshes the
                        // commit button before returning.
                        if ("".equals(etGive.getText().toString())) {
                            tvEndtime.setText("");
                            judgeCanCommit();
                            return;
                        }
                        String starttime = tvStarttime.getText().toString();
                        String[] startTimes = starttime.split("-");
                        // A start text that does not split into three parts clears both dates and
                        // returns without refreshing the commit state.
                        if (startTimes == null || startTimes.length != 3) {
                            tvStarttime.setText("");
                            tvEndtime.setText("");
                            return;
                        }
                        int startYear = Integer.parseInt(startTimes[0]);
                        int startMonth = Integer.parseInt(startTimes[1]);
                        int startDay = Integer.parseInt(startTimes[2]);
                        if ("21".equals(chargeType)) {
                            // Example: unit 21, a start of y-m-d and hours 10 set the end to
                            // TimeUtil.addTimeday of that start and 10; the other units use their
                            // month, quarter and year helpers.
                            tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(startYear + "-" + startMonth + "-" + startDay), Integer.parseInt(etGive.getText().toString())));
                        } else if ("22".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(startYear + "-" + startMonth + "-" + startDay), Integer.parseInt(etGive.getText().toString())));
                        } else if ("23".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(startYear + "-" + startMonth + "-" + startDay), Integer.parseInt(etGive.getText().toString())));
                        } else if ("24".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(startYear + "-" + startMonth + "-" + startDay), Integer.parseInt(etGive.getText().toString())));
                        } else {
                            tvEndtime.setText("");
                        }
                    } else if ("".equals(tvStarttime.getText().toString()) || "".equals(etGive.getText().toString())) {
                    } else {
                        // startDateSelected is false here, so the start text came from lastEndTime
                        // and was never picked; the end is computed from today's parts, not from
                        // that text.
                        if ("21".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                        } else if ("22".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                        } else if ("23".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                        } else if ("24".equals(chargeType)) {
                            tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                        } else {
                            tvEndtime.setText("");
                        }
                    }
                }
                judgeCanCommit();
            }
        }
    };

    /**
     * Marks the commit button selected, not enabled, when the amount is present and valid, the
     * hours are present, valid and above 0, and, for semester and time-span units, both dates are
     * shown. Example: unit 22 with amount and hours but no start date gives false. The click
     * handler repeats these checks with toasts.
     */
    private void judgeCanCommit() {
        boolean canCommit = !StringUtils.isEmptyString(etColler.getText().toString().trim()) && MoneyUtil.checkMoney(etGive.getText().toString())
                && MoneyUtil.checkMoney(etColler.getText().toString()) && !"".equals(etGive.getText().toString()) && MoneyUtil.checkGreaterThanZero(etGive.getText().toString())
                && (!("03".equals(chargeType) || "21".equals(chargeType) || "22".equals(chargeType)
                || "23".equals(chargeType) ||
                "24".equals(chargeType)) || !"".equals(tvStarttime.getText().toString()) && !"".equals(tvEndtime.getText().toString()));

        tvCommit.setSelected(canCommit);
    }

    /**
     * Hour and count units send the optional term date, which may be empty; every other unit sends
     * the end date.
     */
    private String overTime() {
        String repair = "";
        if ("00".equals(chargeType) || "01".equals(chargeType)) {
            repair += tvTerm.getText().toString();
        } else {
            repair += tvEndtime.getText().toString();
        }

        return repair;
    }

    /**
     * Asks for confirmation; confirming disables commit until the presenter answers through the
     * success, failure or same-course callback, and starts verification with commentVerfir.
     */
    private void commitDialog() {
        DialogUtil.showAcceptDialog(PayOrRenewCourseActivity.this, "提交后不可更改，您确认要提交？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                tvCommit.setEnabled(false);
                presenter.commentVerfir();
            }
        });
    }

    /**
     * Shows cached agents in a drop-up list and ignores the tap if one is already open; with no
     * cache it asks the presenter, whose reply arrives in onLoadAgentSucess or onLoadAgentFailed.
     */
    private void showAgentDialog() {
        if (teaBean != null) {
            if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
                return;
            }
            dropUpShowDialog = new DropUpListDialog(this, R.style.transdialog);
            dropUpShowDialog.addViews(TeaBean2List(this.teaBean));
            dropUpShowDialog.setTvTitle("经办人");
            dropUpShowDialog.setDialogItemClickListener(this);
            dropUpShowDialog.show();
        } else {
            presenter.requestTeachersBeans();
        }
    }

}

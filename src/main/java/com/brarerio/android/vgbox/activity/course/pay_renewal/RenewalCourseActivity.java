/*
 * Runs the form for renewing a student's course package. initData reads the course record and
 * extras from the launching intent and splits today's date into year, month and day. initView then
 * shapes the form by the course's type sign: lesson hours "00", counts "01", days "21", term "03",
 * months "22", quarters "23" or years "24". From there, the amount watcher, the date pickers and
 * the click handler share the start, end and pay date fields and the startFixed flag, and together
 * they keep the start date, end date and commit button state in step. The getters implement the
 * view contract that supplies form values once the confirm dialog calls presenter.commit(). The
 * result comes back through onCoursePaySuccess or onCoursePayFailed.
 */
package com.brarerio.android.vgbox.activity.course.pay_renewal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.brarerio.android.vgbox.bean.StuCourseListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Shows the form for one existing course record, so the course name field is disabled and the
 * course picker link is hidden. DropUpListDialog reports the chosen handler (agent) back through
 * onClick.
 */
public class RenewalCourseActivity extends EditTextActivity implements CoursePayOrRenewalContact.ICoursePayView, DropUpListDialog.DialogItemClickListener {


    /**
     * Unit label next to the amount field: lesson hours, times, days, term, month, quarter or
     * year. editboolean reads its text to detect the term type, so initView must set it first.
     */
    @BindView(R.id.tv_freq)
    TextView tvFreq;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_coller)
    EditText etColler;
    @BindView(R.id.et_class_name)
    EditText etClassName;
    @BindView(R.id.et_buy_time)
    EditText etBuyTime;
    /**
     * Valid-until date for hour and count types. overTime returns it for those types, and it may
     * be left empty.
     */
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_starttime_id)
    TextView tvStartimeId;
    /**
     * Start date as "yyyy-MM-dd", or empty when none is set. The amount watcher branches on
     * whether it is empty.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime_id)
    TextView tvEndtimeId;
    /**
     * End date. For the day, month, quarter and year types it is derived from the start date plus
     * the amount; for the term type it is picked by hand.
     */
    @BindView(R.id.tv_end_time)
    TextView tvEndtime;
    /**
     * Shows the chosen handler's name. getAgent returns agentId only while this text is non-empty.
     */
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.et_signature)
    EditText etSignature;
    /**
     * Shows the chosen payment method label; the matching code lives in payMode.
     */
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.tv_select_cuurse)
    TextView tvSelectCuurse;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Its selected state is the "ready" look set by judgeCanCommit. Its enabled state is switched
     * off while a commit is in flight.
     */
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_buy_data)
    TextView tvBuyData;
    @BindView(R.id.tv_renewal_hint)
    TextView tvRenewalHint;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_buy_data)
    LinearLayout llBuyData;
    /**
     * Row holding the amount field; hidden for date-based types in initView.
     */
    @BindView(R.id.ll_give)
    LinearLayout llGiev;

    @BindView(R.id.ll_course_input)
    LinearLayout llCourseInput;


    //开始时间
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    //结束时间
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    @BindView(R.id.ll_term)
    LinearLayout llTerm;
    KProgressHUD progressHud;
    /**
     * Amount being bought, measured in the unit shown by tvFreq. The watcher rounds it for hour
     * types and derives the end date from it for duration types.
     */
    @BindView(R.id.et_give)
    EditText etGive;
    private String orgid;

    /**
     * Remaining hours from the course record. A value containing "-" (a negative balance) shows
     * the overdue hint and the owe options.
     */
    private String remhour;

    /**
     * The two radio buttons map to the flg codes "01" and "02" in getflg.
     */
    @BindView(R.id.rb_auto_deduction)
    RadioButton mRbAutoDeduction;

    @BindView(R.id.rb_ignore_zeroing)
    RadioButton mRbIgnoreZeroing;

    @BindView(R.id.rl_owe_func)
    RelativeLayout mRlOweFunc;

    /**
     * Stays null until getflg finds one of the owe radio buttons checked.
     */
    private String mflg;
    /**
     * Teacher list cached from the first successful load, so later taps on the handler row open
     * the dialog without a new request.
     */
    private List<TeacherMsgBean.DataBean> teaBean;
    private DropUpListDialog dropUpShowDialog;

    /**
     * Clear button beside the valid-until date; visible only while a valid date is shown.
     */
    @BindView(R.id.tv_term_clear)
    TextView mTvTermClear;


    /**
     * Runs after each edit of the amount field. With no start date it rounds the amount down to a
     * 0.5 step. With a start date and a duration type it recomputes the end date from the start
     * date and the amount.
     */
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty start date is the normal case for hour and count types, whose start row is
            // hidden, so rounding applies to them.
            if (StringUtils.isEmptyString(tvStarttime.getText().toString())) {
                // The listener is detached before setText below so the rewrite does not re-enter
                // this method; it is re-attached at the end of this branch.
                etGive.removeTextChangedListener(editclick);
                //课时按0.5向下取整
                if (s != null && s.toString() != null) {
                    String hour = s.toString();
                    if (hour != null) {
                        hour = MoneyUtil.handleStartZero(hour);
                        // If parsing fails, hours keeps 1, the rounded value equals it, and the
                        // text is left unchanged.
                        double hours = 1D;
                        try {
                            hours = Double.parseDouble(hour);
                        } catch (NumberFormatException e) {
                        }
                        // Rounds down to the nearest half. For example 2.7 / 0.5 = 5.4, floor
                        // gives 5, and 5 * 0.5 = 2.5, so "2.7" becomes "2.5". An input of 3.0
                        // rounds to itself and is left alone.
                        double houer = Math.floor(hours / 0.5) * 0.5;
                        if (houer != hours) {
                            hour = houer + "";
                            if (hour.endsWith(".")) {
                                hour = hour.substring(0, hour.length() - 1);
                            }
                            // Moves the cursor to the end after the rewrite; trim keeps the index
                            // within the text length.
                            etGive.setText(hour);
                            etGive.setSelection(etGive.getText().toString().trim().length());
                        }
                    }
                }

                judgeCanCommit();
                etGive.addTextChangedListener(editclick);
            } else {
                // With a start date set, only the day, month, quarter and year types derive an end
                // date. The term type "03" keeps its hand-picked end date.
                if (typeCode.equals("21") || typeCode.equals("22") || typeCode.equals("23") || typeCode.equals("24")) {
                    // startFixed is true once the start came from lastEndTime in initView or from
                    // the start picker. In that case the end date is counted from the shown start
                    // date.
                    if (startFixed) {
                        // An emptied count clears the end date and refreshes the commit button
                        // before returning.
                        if ("".equals(etGive.getText().toString())) {
                            tvEndtime.setText("");
                            judgeCanCommit();
                            return;
                        } else {
                            // Expects "yyyy-MM-dd". Any other shape clears both dates so the user
                            // has to pick the start again.
                            String[] dateSplit = tvStarttime.getText().toString().split("-");
                            if (dateSplit == null || dateSplit.length != 3) {
                                tvStarttime.setText("");
                                tvEndtime.setText("");
                                return;
                            } else {
                                // parseInt drops zero padding, so a "05" month becomes 5. The
                                // string rebuilt for TimeUtil.getTime is therefore unpadded.
                                int tempYear = Integer.parseInt(dateSplit[0]);
                                int tempSolar = Integer.parseInt(dateSplit[1]);
                                int tempDay = Integer.parseInt(dateSplit[2]);
                                if ("21".equals(typeCode)) {
                                    // Adds the amount as whole days. Integer.parseInt works here
                                    // because initView limits these types to integer-only input.
                                    tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(tempYear + "-" + tempSolar + "-" + tempDay), Integer.parseInt(etGive.getText().toString())));
                                } else if ("22".equals(typeCode)) {
                                    tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(tempYear + "-" + tempSolar + "-" + tempDay), Integer.parseInt(etGive.getText().toString())));
                                } else if ("23".equals(typeCode)) {
                                    tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(tempYear + "-" + tempSolar + "-" + tempDay), Integer.parseInt(etGive.getText().toString())));
                                } else if ("24".equals(typeCode)) {
                                    tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(tempYear + "-" + tempSolar + "-" + tempDay), Integer.parseInt(etGive.getText().toString())));
                                } else {
                                    tvEndtime.setText("");
                                }
                            }

                        }
                    } else {
                        // Without a fixed start, the end date is counted from today's date
                        // (mCurYear, mCurMon, mCurDay) rather than from the shown start text.
                        if (!"".equals(tvStarttime.getText().toString())) {
                            if (!"".equals(etGive.getText().toString())) {
                                if ("21".equals(typeCode)) {
                                    tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                                } else if ("22".equals(typeCode)) {
                                    tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                                } else if ("23".equals(typeCode)) {
                                    tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                                } else if ("24".equals(typeCode)) {
                                    tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime(mCurYear + "-" + mCurMon + "-" + mCurDay), Integer.parseInt(etGive.getText().toString())));
                                } else {
                                    tvEndtime.setText("");
                                }
                            }
                        }
                    }

                    // Refreshes the commit button after any end date change in the duration
                    // branch.
                    judgeCanCommit();
                }


            }
        }

    };
    /**
     * Today's month, day and year, parsed once in initData and used as picker defaults and bounds.
     */
    private int mCurMon;
    private int mCurDay;
    private int mCurYear;
    /**
     * True once the start date is settled, either from the previous end date or from the start
     * picker. It controls which date the watcher counts the end date from.
     */
    Boolean startFixed = false;
    private String hour;
    private String money;
    private String paymentid;
    private String aliasname;
    CoursePayOrRenewalContact.ICoursePayOrRenewalPresenter presenter;
    String claName;
    String typeSign;
    /**
     * Type code sent to the presenter. initView overwrites it from typeSign; if typeSign matches
     * no branch, it stays "00".
     */
    String typeCode = "00";
    /**
     * Payment method code: "01" cash, "02" card, "03" WeChat, "04" Alipay, or empty until chosen.
     */
    String payMode = "";
    /**
     * End date of the current course package. For non-hour types, initView uses it as the default
     * renewal start.
     */
    private String lastEndTime;
    String stid;
    private String cilid = "";
    private String claid;
    String lid;
    private StuCourseListBean.DataBean stuCourseBean;
    String agentId = "";
    List<TeacherMsgBean.DataBean> teachers = new ArrayList<>();
    /**
     * Today as "yyyy-MM-dd". It is the fallback for the pay date and start date getters.
     */
    private String mCurYMd;
    private String mStids;
    private String mClaids;
    /**
     * Picker state for the start, end and pay dates. A value of 0 in any part means "not chosen",
     * and the pickers test each part for > 0.
     */
    private int mStrYear;
    private int mStrMon;
    private int mStrDay;
    private int mEndYear;
    private int mEndMon;
    private int mEndDay;
    private int mPayYear;
    private int mPayMon;
    private int mPayDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must come before initData and initView, because initView writes to
        // the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_course);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Reads the intent and today's date. If the StuCourseListBean extra is absent, every course
     * field stays null, including money and hour, which are read only inside that branch.
     */
    private void initData() {
        // The presenter is built with this view; the presenter field itself is filled only through
        // setPresenter.
        CoursePayOrRenewalPresenter payOrRenewalPresenter = new CoursePayOrRenewalPresenter(this);
        stuCourseBean = (StuCourseListBean.DataBean) getIntent().getSerializableExtra("StuCourseListBean");

        claid = getIntent().getStringExtra("claid");
        lid = getIntent().getStringExtra("lid");
        if (stuCourseBean != null) {
            stid = stuCourseBean.getStid();
            claName = stuCourseBean.getClaname();
            typeSign = stuCourseBean.getTypesign();
            lastEndTime = stuCourseBean.getAllendtime();
            cilid = stuCourseBean.getCilid();
            orgid = stuCourseBean.getOrgid();
            money = getIntent().getStringExtra("money");
            hour = getIntent().getStringExtra("hour");
            paymentid = stuCourseBean.getPaymentid();
            aliasname = stuCourseBean.getAliasname();
            remhour = stuCourseBean.getRemhour();
            mStids = stuCourseBean.getStids();
            mClaids = stuCourseBean.getClaids();
        }



        // Splits today into ints for the pickers. The format guarantees three parts, for example
        // "yyyy-MM-dd" gives index 0 for the year and index 2 for the day.
        mCurYMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] curYMd = mCurYMd.split("-");

        mCurYear = Integer.parseInt(curYMd[0]);
        mCurMon = Integer.parseInt(curYMd[1]);
        mCurDay = Integer.parseInt(curYMd[2]);
    }

    /**
     * Puts the start and end picker fields back to 0, the "not chosen" value the pickers test for.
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
     * Lays out the form for the course type, prefills money and amount, then attaches the input
     * filters and watchers. The order matters: the amount is prefilled before its watcher is
     * attached, so a prefilled value is not rounded.
     */
    private void initView() {
        progressHud = HUDUtils.create(this);
        title.setText("续费");
        // Limits the gift field to 9 characters; getLargess applies the same limit again.
        etBuyTime.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etSignature.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiFilter()});
        etDiscount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), new EmojiFilter()});
        imgSanjiao.setVisibility(View.GONE);
        tvFreq.setTextColor(getResources().getColor(R.color.weilai_color_101));
        if (StringUtils.isEmptyString(claName)) {
            llCourseInput.setVisibility(View.GONE);
        } else {
            llCourseInput.setVisibility(View.VISIBLE);
            // Names longer than 15 characters after trimming show their first 15 characters of the
            // untrimmed text plus "...". A 20-character name shows 15 characters and the dots.
            if (claName != null && claName.trim().length() > 15) {
                etClassName.setText(claName.substring(0, 15) + "...");
            } else {
                etClassName.setText(claName);
            }
        }

        // The overdue hint and owe options apply only to hour and count types whose remaining
        // balance text contains a minus sign.
        if (("00".equals(typeSign) || "01".equals(typeSign)) && !StringUtils.isEmptyString(remhour) && remhour.contains("-")) {
            tvRenewalHint.setVisibility(View.VISIBLE);
            tvRenewalHint.setText("当前过期课时为" + remhour);
            mRlOweFunc.setVisibility(View.VISIBLE);
        } else {
            mRlOweFunc.setVisibility(View.GONE);
            tvRenewalHint.setVisibility(View.GONE);
        }
        etClassName.setEnabled(false);
        tvSelectCuurse.setVisibility(View.GONE);
        // Each branch sets the unit label, shows either the valid-until row (hour and count types)
        // or the start and end rows (date types), and stores the matching typeCode.
        if ("00".equals(typeSign)) {
            //按有效课时
            llGiev.setVisibility(View.VISIBLE);
            llStartTime.setVisibility(View.GONE);
            llEndTime.setVisibility(View.GONE);
            llTerm.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.VISIBLE);
            tvFreq.setText("课时");
            tvCompany.setText("课时");
            typeCode = "00";
        } else if ("01".equals(typeSign)) {
            //按有效次数
            tvFreq.setText("次");
            llGiev.setVisibility(View.VISIBLE);
            llStartTime.setVisibility(View.GONE);
            llEndTime.setVisibility(View.GONE);
            tvCompany.setText("次数");
            llTerm.setVisibility(View.VISIBLE);
            typeCode = "01";
        } else if ("21".equals(typeSign)) {
            //按天计算
            tvFreq.setText("天");
            llStartTime.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.GONE);
            llTerm.setVisibility(View.GONE);
            tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            typeCode = "21";
        } else if ("03".equals(typeSign)) {
            //按学期
            tvFreq.setText("学期");
            tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            llStartTime.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.GONE);
            llTerm.setVisibility(View.GONE);
            tvStarttime.setText("");
            tvEndtime.setText("");
            typeCode = "03";
        } else if ("22".equals(typeSign)) {
            //按月份时长
            tvFreq.setText("月");
            tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            llTerm.setVisibility(View.GONE);
            llStartTime.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.GONE);
            typeCode = "22";
        } else if ("23".equals(typeSign)) {
            //按季度时长
            tvFreq.setText("季");
            tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            llTerm.setVisibility(View.GONE);
            llStartTime.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.GONE);
            typeCode = "23";
        } else if ("24".equals(typeSign)) {
            //按年时长
            tvFreq.setText("年");
            tvStartimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            tvEndtimeId.setTextColor(getResources().getColor(R.color.weilai_color_003));
            llTerm.setVisibility(View.GONE);
            llStartTime.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.VISIBLE);
            llGiev.setVisibility(View.GONE);
            typeCode = "24";
        }
        // Runs after tvFreq is set, since editboolean detects the term type from that label. The
        // amount watcher is not attached yet, so setting "1" here does not recompute dates.
        editboolean();
        //默认续费开始时间
        boolean isCourseLesson = "00".equals(typeSign) || "01".equals(typeSign);
        if (!isCourseLesson && lastEndTime != null) {
            String[] dateSplit = lastEndTime.split("-");
            if (dateSplit != null && dateSplit.length == 3) {
                mStrYear = Integer.parseInt(dateSplit[0]);
                mStrMon = Integer.parseInt(dateSplit[1]);
                mStrDay = Integer.parseInt(dateSplit[2]);
                tvStarttime.setText(lastEndTime);
                // Only the term type keeps its end row clickable. For the other date types the end
                // date is derived from the start date and the amount.
                if ("03".equals(typeSign)) {
                    llEndTime.setClickable(true);
                } else {
                    llEndTime.setClickable(false);
                }
                startFixed = true;
            }
        }

        // Money and amount may be passed in through the intent; the cursor is placed after the
        // prefilled text.
        if (money != null) {

            etColler.setText(money);
            etColler.setSelection(etColler.getText().toString().length());
        }
        if (hour != null) {
            etGive.setText(hour);
            etGive.setSelection(etGive.getText().toString().length());
        }
        //续课课时输入限制
        etGive.setFilters(new EditInputFilter[]{new EditInputFilter(1000D, 1)});
        // When focus leaves the amount field, a dangling decimal point is removed, so "5." becomes
        // "5".
        etGive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && etGive.getText().toString().endsWith(".")) {
                    etGive.setText(etGive.getText().toString().replace(".", ""));
                    etGive.setSelection(etGive.getText().toString().length());
                }
            }
        });
        //课时类型不为课时或次数时，输入框只能输入整数
        setEditTextInputType(!"00".equals(typeSign)&&!"01".equals(typeSign));
        etGive.setSelection(etGive.length());
        // Attached last so the prefill and truncation above do not trigger rounding or end date
        // updates.
        etGive.addTextChangedListener(editclick);
        tvSave.setVisibility(View.GONE);

        //缴费金额输入格式限定
        etColler.setFilters(new EditInputFilter[]{new EditInputFilter(100000D, 2)});
        // Detaches itself while rewriting the text to avoid recursion. It rewrites only text that
        // starts with "0" and is longer than one character, so a lone "0" is kept.
        etColler.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etColler.removeTextChangedListener(this);
                String money = etColler.getText().toString();
                if (!money.isEmpty()) {
                    money = MoneyUtil.handleStartZero(money);
                    if (etColler.getText().toString().startsWith("0") && etColler.getText().toString().trim().length() > 1) {
                        etColler.setText(money);
                        if (money.length() > 0) {
                            etColler.setSelection(etColler.getText().toString().length());
                        }
                    }
                }
                judgeCanCommit();
                etColler.addTextChangedListener(this);
            }
        });
        // 默认提交时间
        if (mCurYMd != null) {
            tvBuyData.setText(mCurYMd);
        }
    }

    /**
     * 点击学期时的编辑框是否可编辑
     */
    private void editboolean() {
        // The term type always buys exactly one term, so the field is locked at "1". Every other
        // type gets an editable, focused field.
        if (tvFreq.getText().toString().equals("学期")) {
            //设置不可获取焦点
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
     * 清空开始、结束时间
     */
    private void endtime() {
        // Clears both dates and sets endCleared. After that, the start picker for the term type no
        // longer checks the new start against the old end date.
        endCleared = true;
        tvStarttime.setText("");
        tvEndtime.setText("");
    }

    /**
     * 点击提交按钮弹出对话框
     */
    private void commitDialog() {

        // Asks for confirmation before the renewal is sent.
        DialogUtil.showAcceptDialog(this, "提交后不可更改，您确认要续费？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                //防止快速点击
                tvCommit.setEnabled(false);
                presenter.commit();
            }
        });
    }

    /**
     * 选择付款方式
     */
    private void showdialogCompany() {
        // Each callback stores the label shown in tvPayMode and the code returned by getPmethod.
        // Only the Alipay and cancel callbacks call dismiss here.
        etGive.requestFocus();
        DialogUtil.showCuurseMode(this, "付款方式", "现金", "刷卡", "微信", "支付宝", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onFreqClick() {
                //刷卡
                tvPayMode.setText("刷卡");
                payMode = "02";
            }

            @Override
            public void onTime() {
                //支付宝
                DialogUtil.dissmiss();
                tvPayMode.setText("支付宝");
                payMode = "04";
            }

            @Override
            public void onCurrseClick() {
                //现金
                tvPayMode.setText("现金");
                payMode = "01";
            }

            @Override
            public void onSemster() {
                //微信
                tvPayMode.setText("微信");
                payMode = "03";
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 课时、次数类型取有效期至，其他类型取结束日期
     */
    private String overTime() {
        // Hour and count types send the valid-until date. All other types send the end date.
        // Either one may be empty.
        if ("00".equals(typeCode) || "01".equals(typeCode)) {
            return tvTerm.getText().toString() + "";
        } else {
            return tvEndtime.getText().toString() + "";
        }

    }

    /**
     * Pads a one-character value with a leading zero, except for "0": "7" becomes "07", "12" stays
     * "12", and "0" stays "0". This builds zero-padded "yyyy-MM-dd" strings from the picker ints.
     */
    private String handleZero(String temp) {
        StringBuffer buffer = new StringBuffer();
        if (temp.length() == 1 && !temp.equals("0")) {
            buffer.append("0");
        }
        buffer.append(temp);
        return buffer.toString();
    }

    @Override
    public void onCoursePaySuccess() {
        tvCommit.setEnabled(true);
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onCoursePayFailed(String msg) {
        tvCommit.setEnabled(true);
    }

    @Override
    public void setPresenter(CoursePayOrRenewalContact.ICoursePayOrRenewalPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    CourseDataSourse courseDataSource;
    int courseCount;

    @Override
    public void showLoading(boolean show) {
        // Skips the HUD once the activity is finishing, so a late callback does not show a dialog
        // on a closing screen.
        if (isViewFinished()) {
            return;
        }
        if (show) {
            progressHud.show();
        } else {
            progressHud.dismiss();
        }
    }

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
        return payMode;
    }

    /**
     * 选择经办人
     */
    private void showAgentDialog() {
        if (teaBean != null) {
            if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
                return;
            }
            dropUpShowDialog = new DropUpListDialog(RenewalCourseActivity.this, R.style.transdialog);
            dropUpShowDialog.addViews(TeaBean2List(teaBean));
            dropUpShowDialog.setTvTitle("经办人");
            dropUpShowDialog.setDialogItemClickListener(this);
            dropUpShowDialog.show();
        }else {
            presenter.requestTeachersBeans();
        }

    }


    /**
     * Builds the name list for the dialog and appends the same teachers to the teachers field on
     * every call. Because the first appended copy stays at the front, a dialog index i still maps
     * to the i-th teacher in onClick.
     */
    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> teaBean) {
        if (teaBean != null && teaBean.size() > 0) {
            teachers.addAll(teaBean);
            List<String> ts = new ArrayList<>();
            for (TeacherMsgBean.DataBean t : teaBean) {
                ts.add(t.getName());
            }
            return ts;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void onClick(int index, String teacherName) {
        tvAgent.setText(teacherName);
        if (index >= 0 && teachers != null && teachers.size() > 0) {
            agentId = teachers.get(index).getUid();
        }
        dropUpShowDialog.dismiss();
    }

    @Override
    public void onLoadAgentFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> teaBean) {
        if (teaBean != null) {
            this.teaBean = teaBean;
            if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
                return;
            }
            dropUpShowDialog = new DropUpListDialog(RenewalCourseActivity.this, R.style.transdialog);
            dropUpShowDialog.addViews(TeaBean2List(this.teaBean));
            dropUpShowDialog.setTvTitle("经办人");
            dropUpShowDialog.setDialogItemClickListener(this);
            dropUpShowDialog.show();
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_class_name, R.id.et_coller, R.id.et_buy_time, R.id.et_signature, R.id.et_give, R.id.et_discount};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{etClassName, etColler, etBuyTime, etSignature, etGive, etDiscount};
    }


    @OnClick({R.id.tv_commit, R.id.ll_agent, R.id.img_back, R.id.ll_buy_data, R.id.ll_start_time, R.id.ll_company, R.id.ll_term, R.id.ll_end_time, R.id.tv_term_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_agent:
                showAgentDialog();
                break;
            case R.id.ll_buy_data:
                showBuyDialog();
                break;
            case R.id.ll_start_time:
                // The start picker needs the amount, because choosing a start date immediately
                // computes the end date from it.
                if ("".equals(etColler.getText().toString())) {
                    ToastUtil.toastCenter(this, "请填写缴费金额");
                } else if ("".equals(etGive.getText().toString())) {
                    ToastUtil.toastCenter(this, "请填写购买课时");
                } else {
                    showStartTimeDialog();
                }
                break;
            case R.id.ll_end_time:
                // The end picker opens only after a start date exists. Otherwise the toast names
                // the first missing input in the order money, amount, start date.
                if (!StringUtils.isEmptyString(tvStarttime.getText().toString())) {
                    showEndTimeDialog();
                } else {
                    if ("".equals(etColler.getText().toString())) {
                        ToastUtil.toastCenter(this, "请填写缴费金额");
                    } else if ("".equals(etGive.getText().toString())) {
                        ToastUtil.toastCenter(this, "请填写购买课时");
                    } else {
                        ToastUtil.toastCenter(this, "请选择开始日期");
                    }
                }
                break;
            case R.id.ll_term:

                showTermDialog();
                break;
            case R.id.tv_select_cuurse:
                requestData();
                break;
            case R.id.ll_company:
                showdialogCompany();
                break;
            case R.id.tv_commit:
                // Checks run in order and show the first failure: money present, amount and money
                // well formed, amount present and above zero, then both dates for the date-based
                // types.
                if (StringUtils.isEmptyString(etColler.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请填写缴费金额");
                } else if (!MoneyUtil.checkMoney(etGive.getText().toString())) {
                    ToastUtil.toastCenter(this, "请填写正确课时");
                } else if (!MoneyUtil.checkMoney(etColler.getText().toString())) {
                    ToastUtil.toastCenter(this, "请填写正确缴费金额");
                } else if ("".equals(etGive.getText().toString())) {
                    ToastUtil.toastCenter(this, "请填写购买课时");
                } else if (!MoneyUtil.checkGreaterThanZero(etGive.getText().toString())) {
                    ToastUtil.toastCenter(this, "课时必须大于0");
                } else if ("03".equals(typeCode) || "21".equals(typeCode) || "22".equals(typeCode) || "23".equals(typeCode) || "24".equals(typeCode)) {
                    if ("".equals(tvStarttime.getText().toString())) {
                        ToastUtil.toastCenter(this, "请选择开始日期");
                    } else if ("".equals(tvEndtime.getText().toString())) {
                        ToastUtil.toastCenter(this, "请选择结束日期");
                    } else {
                        // An end date that compares to today as -1 (the value the end picker
                        // rejects, since it accepts only results >= 0) shows the warning instead
                        // of the confirm dialog.
                        if (TimeUtil.getCompareDays(tvEndtime.getText().toString(), TimeUtil.getDateWithFormater("yyyy-MM-dd")) == -1) {
                            showCommitDialog();
                        } else {
                            commitDialog();
                        }
                    }
                } else {
                    commitDialog();
                }
                break;
            case R.id.tv_term_clear:
                // Clears the valid-until date, so overTime returns an empty string for hour and
                // count types.
                tvTerm.setText("");
                mTvTermClear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 结束日期早于当前日期时的提示
     */
    private void showCommitDialog() {
        // Information-only dialog that closes on its button; it does not reset any dates.
        DialogUtil.showCommitDialog(this, "提示", "结束日期不能小于当前日期，请根据您输入的“购买课时”重新选择开始日期 ", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Opens the end date picker, bounded from the start date up to December 31 of the year ten
     * years after the current one. The start date must exist. The initial selection is the
     * previous end date or today, raised to the start date when earlier.
     */
    private void showEndTimeDialog() {

        int startYear = mCurYear + 10;

        int firstYear, firstMonth, firstDay;

        if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
            //存在起始日期
            firstYear = mStrYear;
            firstMonth = mStrMon;
            firstDay = mStrDay;

        } else {
            //无法选择结束日期
            ToastUtil.toastCenter(this, "请先选择开始日期");
            return;
        }

        if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
            //存在结束日期

            doDateGreaterThanCurrent(mEndYear, mEndMon, mEndDay);

        } else {
            mEndYear = mCurYear;
            mEndMon = mCurMon;
            mEndDay = mCurDay;

        }

        //结束日期不小于开始日期
        if (mEndYear < mStrYear) {
            mEndYear = mStrYear;
        } else if (mEndYear == mStrYear && mEndMon < mStrMon) {
            mEndMon = mStrMon;
        } else if (mEndYear == mStrYear && mEndMon == mStrMon && mEndDay < mStrDay) {
            mEndDay = mStrDay;
        }

        new DatePickerDialog.Builder(RenewalCourseActivity.this)
                .setSelectYear(mEndYear)
                .setSelectMonth(mEndMon)
                .setSelectDay(mEndDay)
                .setMaxYear(startYear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(firstYear)
                .setMinMonth(firstMonth)
                .setMinDay(firstDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mEndYear = date[0];
                        mEndMon = date[1];
                        mEndDay = date[2];

                        int dayNumber = TimeUtil.getCompareDays(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                        if (dayNumber >= 0) {
                            tvEndtime.setText(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay));
                        } else {
                            ToastUtil.toastCenter(RenewalCourseActivity.this, "结束日期不能小于当前日期");
                        }
                        judgeCanCommit();

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    /**
     * Opens the start date picker, from 1960 up to ten years ahead, or up to the stored end date
     * when one exists. With no prior start, today becomes both the initial selection and the
     * stored start.
     */
    private void showStartTimeDialog() {
        int startYear = mCurYear + 10;

        int selectYear = mCurYear;
        int selectMonth = mCurMon;
        int selectDay = mCurDay;

        if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
            selectYear = mStrYear;
            selectMonth = mStrMon;
            selectDay = mStrDay;

        } else {

            mStrYear = selectYear;
            mStrMon = selectMonth;
            mStrDay = selectDay;
        }

        int lastMonth = 12, lastDay = 31;
        if (mEndYear > 0) {
            //存在结束日期

            doDateGreaterThanCurrent(mEndYear, mEndMon, mEndDay);
            startYear = mEndYear;
            lastMonth = mEndMon;
            lastDay = mEndDay;



        }

        new DatePickerDialog.Builder(RenewalCourseActivity.this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(startYear)
                .setMaxMonth(lastMonth)
                .setMaxDay(lastDay)
                .setMinYear(1960)
                .setMinMonth(1)
                .setMinDay(1)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {

                        mStrYear = date[0];
                        mStrMon = date[1];
                        mStrDay = date[2];

                        // The amount is rounded up to whole units for date math, so "2.5" gives 3.
                        // The click handler has already ensured the field is not empty.
                        int hour = (int) Math.ceil(Double.parseDouble(etGive.getText().toString()));
                        // For the day, month, quarter and year types, the end date is start plus
                        // the amount in that unit, and the start becomes fixed so later amount
                        // edits count from it.
                        if ("21".equals(typeCode)) {
                            tvEndtime.setText(TimeUtil.addTimeday(TimeUtil.getTime((mStrYear) + "-" + mStrMon + "-" + mStrDay), hour));
                            startFixed = true;
                            tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));
                        } else if ("22".equals(typeCode)) {
                            tvEndtime.setText(TimeUtil.addTimemonth(TimeUtil.getTime((mStrYear) + "-" + mStrMon + "-" + mStrDay), hour));
                            startFixed = true;
                            tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));
                        } else if ("23".equals(typeCode)) {
                            tvEndtime.setText(TimeUtil.addTimeper(TimeUtil.getTime((mStrYear) + "-" + mStrMon + "-" + mStrDay), hour));
                            startFixed = true;
                            tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));
                        } else if ("24".equals(typeCode)) {
                            tvEndtime.setText(TimeUtil.addTimeyear(TimeUtil.getTime((mStrYear) + "-" + mStrMon + "-" + mStrDay), hour));
                            startFixed = true;
                            tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));

                        } else {
                            // For the term type, a new start is accepted only if it is not after
                            // the shown end date. The check is skipped when there is no end date
                            // or after endtime has cleared the dates.
                            if (!StringUtils.isEmptyString(tvEndtime.getText().toString()) && !endCleared) {
                                // 开始时间比结束日期早
                                if (TimeUtil.getCompareDays("" + mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay), tvEndtime.getText().toString()) <= 0) {
                                    tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));
                                } else {
                                    ToastUtil.toastCenter(RenewalCourseActivity.this, "所选时间必须小于结束时间");
                                }
                            } else {
                                tvStarttime.setText(mStrYear + "-" + handleZero("" + mStrMon) + "-" + handleZero("" + mStrDay));
                            }
                        }
                        judgeCanCommit();

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    private void doDateGreaterThanCurrent(int year, int month, int day) {
        if ((mCurYear == year && mCurMon > month) ||
                (mCurYear == year && mCurMon == month && mCurDay >= day)) {
            //当前日期大于期望结束日期
        }
    }

    /**
     * 选择购买日期
     */
    private void showBuyDialog() {

        int buyYear = mCurYear;
        int buyMonth = mCurMon;
        int buyDay = mCurDay;

        if (mPayYear <= 0) {
            mPayYear = buyYear;
            mPayMon = buyMonth;
            mPayDay = buyDay;
        }

        new DatePickerDialog.Builder(RenewalCourseActivity.this)
                .setSelectYear(mPayYear)
                .setSelectMonth(mPayMon)
                .setSelectDay(mPayDay)
                .setMaxYear(buyYear)
                .setMaxMonth(buyMonth)
                .setMaxDay(buyDay)
                .setMinYear(1960)
                .setMinMonth(1)
                .setMinDay(1)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        mPayYear = date[0];
                        mPayMon = date[1];
                        mPayDay = date[2];

                        tvBuyData.setText("" + mPayYear + "-" + handleZero("" + mPayMon) + "-" + handleZero("" + mPayDay));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    /**
     * 选择有效期至
     */
    private void showTermDialog() {

        int startYear = mCurYear + 10;

        int selectYear = mCurYear;
        int selectMonth = mCurMon;
        int selectDay = mCurDay;

        int lastMonth = 12, lastDay = 31;

        int firstYear = mCurYear;
        int firstMonth = mCurMon;
        int firstDay = mCurDay;

        mStrYear = mCurYear;
        mStrMon = mCurMon;
        mStrDay = mCurDay;

        if (mEndYear > 0) {
            doDateGreaterThanCurrent(mEndYear, mEndMon, mEndDay);
            selectYear = mEndYear;
            selectMonth = mEndMon;
            selectDay = mEndDay;

        } else {
            mEndYear = selectYear;
            mEndMon = selectMonth;
            mEndDay = selectDay;

        }

        new DatePickerDialog.Builder(RenewalCourseActivity.this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(startYear)
                .setMaxMonth(lastMonth)
                .setMaxDay(lastDay)
                .setMinYear(firstYear)
                .setMinMonth(firstMonth)
                .setMinDay(firstDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // As in the end picker, the date is stored even when rejected. A date
                        // before today hides the clear button and leaves the previous text in
                        // place.
                        mEndYear = date[0];
                        mEndMon = date[1];
                        mEndDay = date[2];
                        int dayNumber = TimeUtil.getCompareDays(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                        if (dayNumber >= 0) {
                            tvTerm.setText(mEndYear + "-" + handleZero("" + mEndMon) + "-" + handleZero("" + mEndDay) + "");
                            mTvTermClear.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.toastCenter(RenewalCourseActivity.this, "有效期至不能小于当前日期");
                            mTvTermClear.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }


    @Override
    public String getStid() {
        return stid;
    }

    @Override
    public String getTypesign() {
        return typeCode;
    }

    @Override
    public String getTime() {
        return etGive.getText().toString();
    }

    @Override
    public String getAliasname() {
        return aliasname;
    }

    @Override
    public String getClaname() {
        return StringUtils.handleString(claName);
    }

    @Override
    public String getOvertime() {
        return overTime();
    }

    @Override
    public String getBackup() {
        return etSignature.getText().toString() + "";
    }

    //实收金额
    @Override
    public String getActualmoney() {
        return etColler.getText().toString() + "";

    }

    @Override
    public String getOrgid() {
        return orgid;
    }

    @Override
    public String getCilid() {
        return cilid;
    }

    @Override
    public String getPaymentId() {
        return paymentid;
    }


    //赠送课时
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
    public String getClaids() {
        return mClaids;
    }

    @Override
    public String getStids() {
        return mStids;
    }

    //优惠原因
    @Override
    public String getCause() {
        return etDiscount.getText().toString() + "";
    }

    @Override
    public String getflg() {
        if (mRbAutoDeduction.isChecked()) {
            mflg = "01";
        }
        if (mRbIgnoreZeroing.isChecked()) {
            mflg = "02";
        }
        return mflg;
    }

    @Override
    public String getPayTime() {
        if (StringUtils.isEmptyString("" + tvBuyData.getText().toString())) {
            return "" + mCurYMd;
        } else {
            return "" + tvBuyData.getText().toString();
        }
    }

    //获取输入框中时间
    @Override
    public String getStarttime() {
        if (StringUtils.isEmptyString("" + tvStarttime.getText().toString())) {
            if (!StringUtils.isEmptyString(mCurYMd)) {
                return mCurYMd;
            }
        }
        return "" + tvStarttime.getText().toString();
    }

    /**
     * Loads the teacher's course templates. If any exist, SelectCourseActivity opens with request
     * code 2. If none exist, a hint dialog offers to create one, also with request code 2.
     */
    private void requestData() {
        progressHud.show();
        Map<String, String> datas = new HashMap<>();
        datas.put("authId", UserRepository.getInstance().getAuthId());
        courseDataSource.appTacherFindCourseList(datas, new Subscriber<SelectCourseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(RenewalCourseActivity.this, CommonUtil.getNetErrorMessage(RenewalCourseActivity.this.getLocalClassName(), e, "appTeacherFindCourseList"));

            }

            @Override
            public void onNext(SelectCourseBean selectCourseBean) {
                progressHud.dismiss();
                // A failed response only hides the HUD and shows nothing further.
                if (selectCourseBean.isSucceed()) {
                    courseCount = selectCourseBean.getData().size();
                    if (courseCount > 0) {
                        Intent intent = new Intent(RenewalCourseActivity.this, SelectCourseActivity.class);
                        intent.putExtra("BuyCourseActivity", "01");
                        startActivityForResult(intent, 2);
                    } else {
                        DialogUtil.showCommonHintDialog(RenewalCourseActivity.this, "友情提示!", "无需设置课程包也可直接充值购买课时，但设置模板可以将课程相关参数打包，对于课程类型复杂多样的培训机构会有较大帮助。", "现在设置", "我知道了"
                        , new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onLeftClick() {
                                        Intent intent = new Intent(RenewalCourseActivity.this, CreateNewOrEditCourseActivity.class);
                                        intent.putExtra("Buyflg", "01");
                                        intent.putExtra("lid", lid);
                                        startActivityForResult(intent, 2);
                                    }

                                    @Override
                                    public void onRightClick() {
                                        DialogUtil.dissmiss();
                                    }
                                }
                        );
                    }
                }
            }
        });
    }


    /**
     * Set by endtime. It lets the start picker for the term type accept any start date.
     */
    private boolean endCleared = false;

    /**
     * Uses the same rules as the commit click handler, but only switches the button's selected
     * look. Date-based types also need both dates, and an end date before today is not checked
     * here.
     */
    private void judgeCanCommit() {

        // True for the term, day, month, quarter and year types, the ones that need both start and
        // end dates.
        final boolean b = "03".equals(typeCode) || "21".equals(typeCode) || "22".equals(typeCode) || "23".equals(typeCode) || "24".equals(typeCode);

        boolean canCommit = !StringUtils.isEmptyString(etColler.getText().toString().trim())
                && MoneyUtil.checkMoney(etGive.getText().toString())
                && MoneyUtil.checkMoney(etColler.getText().toString())
                && !"".equals(etGive.getText().toString())
                && MoneyUtil.checkGreaterThanZero(etGive.getText().toString())
                && (!b || !tvStarttime.getText().toString().isEmpty() && !tvEndtime.getText().toString().isEmpty());

        tvCommit.setSelected(canCommit);


    }

    /**
     * Integer-only mode cuts everything from the first "." onward, so "3.5" becomes "3", and then
     * allows digits only. Hour and count types keep decimal input.
     */
    private void setEditTextInputType(boolean isIntegerOnly) {
        if (isIntegerOnly) {
            String hour = etGive.getText().toString().trim();
            if (hour != null && hour.contains(".")) {
                hour = hour.substring(0, hour.indexOf("."));
            }
            etGive.setText(hour);
            etGive.setSelection(etGive.getText().toString().trim().length());
            etGive.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etGive.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    @Override
    public void onCourseSameName(SameCuurseBean bean) {

    }

    @Override
    public String getType() {
        return "01";
    }
}

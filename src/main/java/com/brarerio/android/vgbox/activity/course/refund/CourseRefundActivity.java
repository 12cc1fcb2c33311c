/*
 * Shows one student's course purchase, read from the intent extra "arg_refund_data", and collects
 * a refund form: amount, how remaining time is handled, hours to deduct, refund method, handling
 * agent and a note. onCreate runs initData, initView and initListener in that order, because
 * loadView fills currentBlance and surplusDay from the bean before initListener and the stepper
 * read them. Dialog callbacks write the chosen options into selectPos, pmethodflg and ttnameId,
 * and the getters expose those fields and the edit texts to the presenter created in initData. The
 * form reaches presenter.refund() only after judgeCanCommit's checks pass; the result callbacks
 * close the progress HUD and either finish with RESULT_OK or toast the message.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseRefundActivity extends BaseActivity implements CourseRefundContact.ICourseRefundView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_classname)
    TextView mTvClassname;
    @BindView(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.tv_give_time)
    TextView mTvGiveTime;
    @BindView(R.id.tv_consume_time)
    TextView mTvConsumeTime;
    @BindView(R.id.tv_surplus_day)
    TextView mTvSurplusDay;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_refund_money)
    EditText mEtRefundMoney;
    @BindView(R.id.tv_time_treatment)
    TextView mTvTimeTreatment;
    @BindView(R.id.ll_time_treatment)
    LinearLayout mLlTimeTreatment;
    @BindView(R.id.ll_reduce)
    LinearLayout mLlReduce;
    @BindView(R.id.et_class_num)
    EditText mEtClassNum;
    @BindView(R.id.ll_increase)
    LinearLayout mLlIncrease;
    @BindView(R.id.tv_refund_way)
    TextView mTvRefundWay;
    @BindView(R.id.ll_refund_way)
    LinearLayout mLlRefundWay;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.ll_agent)
    LinearLayout mLlAgent;
    @BindView(R.id.rl_deduce_time)
    RelativeLayout mRlDecucetime;
    @BindView(R.id.et_refund_backup)
    EditText mEtRefundBackup;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Purchase record from the intent; loadView and the getStdid, getAliasname and getPaymentId
     * getters all dereference it, so the activity expects the extra to be present.
     */
    private CourseListBean.DataBean data;
    private KProgressHUD kProgressHUD;
    private CourseRefundContact.ICourseRefundPresenter presenter;
    private DropUpListDialog timeTreatementDialog;
    private DropUpListDialog agentDialog;

    private String stuName;
    /**
     * Raw strings from the bean: currentBlance sets the bound for the refund amount filter and
     * surplusDay caps the deduction stepper.
     */
    private String currentBlance, surplusDay;

    List<TeacherMsgBean.DataBean> teacherList = new ArrayList<>();
    List<String> treatmentOptions = new ArrayList<>();
    List<String> unusedNames = new ArrayList<>();

    private String ttnameId;
    /**
     * Set by loadView to true when typesign is neither "00" nor "01", the case where quantities
     * are labelled in days and the deduction row is hidden.
     */
    private boolean AccordingTimeFlag = false;
    /**
     * Refund method code written by the method dialog, "01" to "04" for the four listed options;
     * it stays null until a choice is made, which blocks commit.
     */
    private String pmethodflg;
    /**
     * Index of the chosen treatment option; 2 is the "扣减课时" entry that loadView appends third for
     * "00" and "01" courses, after the two entries added in initData.
     */
    private int selectPos = 2;

    private int reduceTime = 1;
    /**
     * Deduction amount moved by the plus and minus steppers in steps of 0.5.
     */
    private float classnum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_refund);
        setContentView(R.layout.activity_course_refund);

        ButterKnife.bind(this);

        // The order matters: initView needs the bean read in initData, and initListener parses
        // currentBlance, which loadView sets.
        initData();
        initView();
        initListener();
    }

    private void initView() {
        mTvTitle.setText("退费");
        loadView();
        // The HUD is created after loadView; until then showProgress and dismissProgress do
        // nothing.
        kProgressHUD = HUDUtils.create(this);
    }

    private void loadView() {
        String typesign = data.getTypesign();
        String name = data.getName();
        String claname = data.getClaname();
        currentBlance = data.getAlllastmoney();
        String total = data.getTotalPurchase();
        String donation = data.getAllldonationargess();
        surplusDay = data.getAlllasthour();
        String starttime = data.getStarttime();
        String endtime = data.getEndtime();
        String consume = data.getConsumehours();

        String small_unit = handleTypesign(typesign);
        String big_unit;

        // Any other code, e.g. "21", is treated as time based: the larger unit becomes 天, no
        // deduction option is added and the deduction row is hidden.
        if (!"00".equals(typesign) && !"01".equals(typesign)) {
            AccordingTimeFlag = true;
            big_unit = "天";
            mRlDecucetime.setVisibility(View.GONE);
        } else {
            AccordingTimeFlag = false;
            big_unit = "00".equals(typesign) ? "课时" : "次";
            // Appended after "不处理" and "直接结课", so it lands at index 2, matching the default
            // selectPos and the pos == 2 check in the treatment dialog.
            treatmentOptions.add("扣减课时");
            mTvTimeTreatment.setText("扣减课时");
            mRlDecucetime.setVisibility(View.VISIBLE);
        }

        mTvName.setText(StringUtils.handleString(name));
        mTvClassname.setText("·" + StringUtils.handleString(claname));
        mTvCurrentBalance.setText("当前余额:" + StringUtils.handleString(currentBlance) + "元");
        // The purchased amount uses the unit from handleTypesign, while given, consumed and
        // remaining amounts use big_unit; e.g. typesign "22" shows 月 for the purchase but 天 for
        // the rest.
        mTvBuyTime.setText("购买:" + StringUtils.handleString(total) + small_unit);
        mTvGiveTime.setText("赠送:" + StringUtils.handleString(donation) + big_unit);

        // An empty consumed value is shown as 0 rather than passed through
        // StringUtils.handleString.
        consume = TextUtils.isEmpty(consume) ? "0" : consume;
        mTvConsumeTime.setText("消耗:" + consume + big_unit);
        mTvSurplusDay.setText("剩余:" + StringUtils.handleString(surplusDay) + big_unit);
        mTvStartTime.setText(StringUtils.handleString(starttime));
        mTvEndTime.setText(StringUtils.handleString(endtime));
    }

    private void showTimeTreateMentDialog() {
        // Any open dialog is dismissed and a fresh one built, so the list always reflects
        // treatmentOptions and the current selectPos.
        if (timeTreatementDialog != null && timeTreatementDialog.isShowing()) {
            timeTreatementDialog.dismiss();
        }
        timeTreatementDialog = new DropUpListDialog(this, R.style.transdialog);
        timeTreatementDialog.addViews(treatmentOptions, new int[]{}, selectPos);//默认选择时长扣减
        timeTreatementDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
            @Override
            public void onClick(int pos, String item) {
                selectPos = pos;
                mTvTimeTreatment.setText(item);
                // Index 2 is the hour-deduction option; any other choice hides the deduction
                // stepper row.
                if (pos == 2) {
                    mRlDecucetime.setVisibility(View.VISIBLE);
                } else {
                    mRlDecucetime.setVisibility(View.GONE);
                }
                timeTreatementDialog.dismiss();
            }
        });
        timeTreatementDialog.show();
    }

    private void initListener() {

        Double balance;

        try {
            // An unparsable balance falls back to 0, which is passed to EditInputFilter together
            // with 2 as the refund field's only filter.
            balance = Double.parseDouble(currentBlance);
        } catch (NumberFormatException e) {
            balance = 0d;
        }

        mEtRefundMoney.setFilters(new InputFilter[]{new EditInputFilter(balance, 2)});
    }

    private void initData() {
        data = (CourseListBean.DataBean) getIntent().getSerializableExtra("arg_refund_data");
        stuName = getIntent().getStringExtra("arg_student_name");
        presenter = new CourseRefundPresenter(this);
        treatmentOptions.add("不处理");
        treatmentOptions.add("直接结课");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_finish, R.id.ll_time_treatment, R.id.ll_reduce, R.id.ll_increase, R.id.ll_refund_way, R.id.ll_agent, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_time_treatment:
                showTimeTreateMentDialog();
                break;
            case R.id.ll_reduce:
                doReduce();
                break;
            case R.id.ll_increase:
                doIncrease();
                break;
            case R.id.ll_refund_way:
                showRefundWayDialog();
                break;
            case R.id.ll_agent:
                showAgentDialog();
                break;
            case R.id.tv_commit:
                judgeCanCommit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first missing value is reported: amount, then agent
     * (ttnameId), then method (pmethodflg).
     */
    private void judgeCanCommit() {
        if (TextUtils.isEmpty(getRefundMoney())) {
            ToastUtil.toastCenter(this, "请输入退费金额");
        } else if (TextUtils.isEmpty(getUid())) {
            ToastUtil.toastCenter(this, "请选择经办人");
        } else if (TextUtils.isEmpty(getPmethod())) {
            ToastUtil.toastCenter(this, "请选择退费方式");
        } else {
            // refund() takes no arguments; the presenter was built with this activity in initData,
            // and the getters below return the form's current values.
            presenter.refund();
        }
    }

    private void doIncrease() {
        // Cap used when surplusDay is missing or not a number.
        float maxhour = 10f;
        try {
            maxhour = Float.parseFloat(surplusDay);
        } catch (NumberFormatException | NullPointerException e) {
        }

        mEtClassNum.requestFocus();
        // An empty field counts as 1, so the first tap shows 1.5.
        if (mEtClassNum.getText().toString().equals("")) {
            classnum = 1f;
        } else {
            classnum = Float.parseFloat(mEtClassNum.getText().toString());
        }

        // At or above the cap the value is not raised but is still written back; e.g. with
        // surplusDay "3" and the field at 3, a toast appears and 3 stays.
        if (classnum >= maxhour) {
            ToastUtil.toastCenter(this, "扣减课时数不可大于" + maxhour);
        } else {
            classnum += 0.5;
        }

        // Whole values are shown without a decimal part: 2.0 becomes "2" while 2.5 stays "2.5".
        if (classnum != (int) classnum) {
            mEtClassNum.setText(String.valueOf(classnum));
        } else {
            mEtClassNum.setText(String.valueOf((int) classnum));
        }
        // Moves the cursor to the end of the rewritten text.
        mEtClassNum.setSelection(mEtClassNum.getText().toString().length());
    }

    private void doReduce() {
        mEtClassNum.requestFocus();

        // An empty field is reset to 1 without changing classnum.
        if (mEtClassNum.getText().toString().equals("")) {
            mEtClassNum.setText(String.valueOf(1));
        } else {
            classnum = Float.parseFloat(mEtClassNum.getText().toString());
            if ((classnum - 0) > 0) {
                classnum = Float.parseFloat(mEtClassNum.getText().toString());
                // From exactly 1 the value goes to 0.5 and the method returns early, skipping the
                // cursor move below.
                if (classnum == 1) {
                    mEtClassNum.setText("0.5");
                    classnum = 0.5f;
                    return;
                } else {
                    // Otherwise it steps down by 0.5; e.g. 0.5 becomes 0 and 2.5 becomes 2.
                    classnum -= 0.5;
                }
                if (classnum != (int) classnum) {
                    mEtClassNum.setText(String.valueOf(classnum));
                } else {
                    mEtClassNum.setText(String.valueOf((int)classnum));
                }
            } else {
                // Zero or negative input is reset to 0.
                mEtClassNum.setText(String.valueOf(0));
            }
        }
        mEtClassNum.setSelection(mEtClassNum.getText().toString().length());
    }

    private void showAgentDialog() {
        // Only requests the teacher list; the picker itself is built in onLoadAgentSucess.
        presenter.getTeaList();
    }

    private void showRefundWayDialog() {
        // Each callback stores the method code that getPmethod returns, alongside the label it
        // shows.
        DialogUtil.showCuurseMode(this, "付款方式", "现金", "刷卡", "微信", "支付宝", new DialogUtil.ClickCuurseCallBack() {
            @Override
            public void onCurrseClick() {
                mTvRefundWay.setText("现金");
                pmethodflg = "01";
            }

            @Override
            public void onFreqClick() {
                mTvRefundWay.setText("刷卡");
                pmethodflg = "02";
            }

            @Override
            public void onSemster() {
                mTvRefundWay.setText("微信");
                pmethodflg = "03";
            }

            @Override
            public void onTime() {
                DialogUtil.dissmiss();
                mTvRefundWay.setText("支付宝");
                pmethodflg = "04";
            }

            @Override
            public void onCancel() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * 处理返回的 typesign
     */
    private String handleTypesign(String typesign) {
        String small_unit;
        // Maps the course type code to the unit of the purchased amount; unknown codes give an
        // empty unit.
        switch (typesign) {
            case "21":
                small_unit = "天";
                break;
            case "01":
                small_unit = "次";
                break;
            case "22":
                small_unit = "月";
                break;
            case "23":
                small_unit = "季度";
                break;
            case "24":
                small_unit = "年";
                break;
            case "00":
                small_unit = "课时";
                break;
            case "03":
                small_unit = "学期";

                break;

            default:
                small_unit = "";
                break;
        }
        return small_unit;
    }

    @Override
    public void onRefundSuccessed() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        dismissProgress();
        ToastUtil.toastCenter(this, "退费成功");
        finish();
    }

    @Override
    public void onRefundFailed(String msg) {
        dismissProgress();
        ToastUtil.toastCenter(this, "退费失败！\n" + msg);
    }

    @Override
    public void onLoadAgentSucess(final List<TeacherMsgBean.DataBean> teachers) {
        dismissProgress();
        // A response that arrives while the picker is already open is ignored.
        if (agentDialog != null && agentDialog.isShowing()) return;

        agentDialog = new DropUpListDialog(this, R.style.transdialog);
        // Names keep the order of teachers, so the clicked position indexes the same teacher whose
        // uid becomes ttnameId.
        agentDialog.addViews(TeaBean2List(teachers), new int[]{});
        agentDialog.setTvTitle("经办人");
        agentDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
            @Override
            public void onClick(int pos, String item) {
                mTvAgent.setText(item);
                if (pos >= 0 && teachers != null && teachers.size() > 0) {
                    ttnameId = teachers.get(pos).getUid();
                }
                agentDialog.dismiss();
            }
        });
        agentDialog.show();
    }

    @Override
    public void onLoadAgentFailed(String msg) {
        dismissProgress();
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing or before initView has created the HUD.
        if (isFinishing() || kProgressHUD == null) return;
        kProgressHUD.show();
    }

    @Override
    public void dismissProgress() {
        if (isFinishing() || kProgressHUD == null) return;
        kProgressHUD.dismiss();
    }

    @Override
    public String getStdid() {
        return data.getStdid();
    }

    @Override
    public String getAliasname() {
        return data.getAliasname();
    }

    @Override
    public String getPaymentId() {
        return data.getPaymentid();
    }

    @Override
    public String getRefundMoney() {
        return mEtRefundMoney.getText().toString();
    }

    @Override
    public String getBackup() {
        return mEtRefundBackup.getText().toString();
    }

    @Override
    public String getUid() {
        return ttnameId;
    }

    @Override
    public String getPmethod() {
        return pmethodflg;
    }

    /**
     * Turns the zero-based selectPos into a two-digit code: 0 gives "01", 1 gives "02" and the
     * default 2 gives "03".
     */
    @Override
    public String getChoose() {
        //默认选择的是按时长扣减
        return "0" + (selectPos + 1);
    }

    /**
     * An empty deduction field is sent as "0"; otherwise the raw text is returned.
     */
    @Override
    public String getHour() {
        return TextUtils.isEmpty(mEtClassNum.getText().toString()) ? "0" :
                "" + mEtClassNum.getText().toString();
    }

    /**
     * Builds picker labels from teacher names and appends each non-empty list to teacherList; null
     * or empty input yields an empty list.
     */
    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> teaList) {
        List<String> uNames;
        if (teaList != null && teaList.size() > 0) {
            teacherList.addAll(teaList);
            uNames = new ArrayList<>();
            for (TeacherMsgBean.DataBean teacher : teaList) {
                uNames.add(teacher.getName());
            }
        } else {
            uNames = new ArrayList<>();
        }

        return uNames;
    }
}

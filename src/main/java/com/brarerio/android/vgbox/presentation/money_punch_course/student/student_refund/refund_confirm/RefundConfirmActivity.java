/*
 * Shows the details of the purchase a student is being refunded for, and submits the refund
 * through RefundConfirmContract. onCreate reads the course name and a serialized
 * RefundBean.DataBean from the Intent. It then creates the shared RefundCommitBean and the
 * presenter, and fills the summary rows, whose wording changes between periods, class hours and
 * days according to the purchase's typesign. The refund method dialog, the date picker and the
 * teacher picker each set a visible label and the matching field of mCommitBean. On confirm the
 * remaining fields are copied in, and the presenter reads the bean through getCommitBean and
 * reports back through onSuccess or onFail.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.refund_confirm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退费确认
 */
public class RefundConfirmActivity extends BaseActivity implements RefundConfirmContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_buy_course)
    LinearLayout mLlBuyCourse;

    //显示在最上面的操作时间
    @BindView(R.id.tv_operate_time)
    TextView mTvOperateTime;

    //购买课时字样
    @BindView(R.id.tv_buy_course_hint)
    TextView mTvBuyCourseHint;

    //购买课时
    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;

    //赠送课时的父布局（需要动态隐藏）
    @BindView(R.id.ll_give_course)
    LinearLayout mLlGiveCourse;

    @BindView(R.id.tv_give_course)
    TextView mTvGiveCourse;

    //优惠的父布局（需要动态隐藏）
    @BindView(R.id.ll_discount)
    LinearLayout mLlDiscount;

    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    //有效期的父布局（需要动态隐藏）
    @BindView(R.id.ll_period_validity)
    LinearLayout mLlPeriodValidity;

    @BindView(R.id.tv_period_validity)
    TextView mTvPeriodValidity;

    @BindView(R.id.ll_consume_course)
    LinearLayout mLlConsumeCourse;

    //消耗课时字样
    @BindView(R.id.tv_consume_course_hint)
    TextView mTvConsumeCourseHint;

    //消耗课时
    @BindView(R.id.tv_consume_course)
    TextView mTvConsumeCourse;

    @BindView(R.id.ll_consume_tuition)
    LinearLayout mLlConsumeTuition;

    //消耗学费
    @BindView(R.id.tv_consume_tuition)
    TextView mTvConsumeTuition;

    @BindView(R.id.ll_remain_course)
    LinearLayout mLlRemainCourse;

    //剩余课时或剩余天数字样
    @BindView(R.id.tv_remain_course_hint)
    TextView mTvRemainCourseHint;

    //剩余课时、剩余天数
    @BindView(R.id.tv_remain_course)
    TextView mTvRemainCourse;

    //剩余余额
    @BindView(R.id.tv_remain_balance)
    TextView mTvRemainBalance;

    //剩余余额的外层
    @BindView(R.id.ll_remain_balance)
    LinearLayout mLlRemainBalance;

    //退款金额
    @BindView(R.id.et_refund_money)
    EditText mEtRefundMoney;

    //退款方式
    @BindView(R.id.tv_refund_method)
    TextView mTvRefundMethod;

    //办理人
    @BindView(R.id.tv_handle_person)
    TextView mTvHandlePerson;

    //办理日期
    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;

    //备注
    @BindView(R.id.et_content)
    EditText mEtContent;


    //课程名
    private String courseName;
    /**
     * Purchase being refunded, taken from the Intent; initView expects it to be non-null and
     * expects consumeMoney and surplusMoney to parse as numbers.
     */
    private RefundBean.DataBean dataBean;
    private KProgressHUD mHud;
    private RefundConfirmContract.Presenter presenter;
    private DropUpShowDialog payMethodDialog;
    /**
     * A single instance is created in initData and shared with the presenter through
     * getCommitBean; the dialogs and click handlers all write into it, so the request carries
     * whatever was chosen last.
     */
    private RefundCommitBean mCommitBean;

    /**
     * Intent extra key for the serialized DataBean; the course name arrives separately under
     * "course_name".
     */
    public static final String REFUND_BEAN = "refund_bean";

    //选择办理人，哈希表
    private HashMap<String, String> mTeaHashMap = new HashMap<>();
    //选择办理人请求码
    private static final int HANDLE_PERSON_CODE = 1;

    /**
     * Lets the presenter read the current form state; it returns the live bean held by this
     * screen.
     */
    @Override
    public RefundCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other result code, such as a cancelled picker, leaves the current
        // handler unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case HANDLE_PERSON_CODE:
                    // The picker returns a map of teacher id to name; it replaces the local map,
                    // so the next launch starts from this selection.
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if(mTeaHashMap != null && mTeaHashMap.size()>0){
                        StringBuffer names = new StringBuffer();//教师名-用来显示
                        StringBuffer ids = new StringBuffer();//教师id-用来提交接口
                        // Example: {"12"→"A", "34"→"B"} gives names "A、B" and ids "12,34" once the
                        // trailing separator is removed; the order follows HashMap iteration, but
                        // names and ids stay paired because both are built in the same pass.
                        for(Map.Entry<String, String> entry : mTeaHashMap.entrySet()) {
                            names.append(entry.getValue() + "、");
                            ids.append(entry.getKey() + ",");
                        }
                        if (names.length() > 0) {
                            names.deleteCharAt(names.length() - 1);
                        }
                        if (ids.length() > 0) {
                            ids.deleteCharAt(ids.length() - 1);
                        }
                        mTvHandlePerson.setText(names.toString());
                        mCommitBean.handlePersonName = names.toString();
                        mCommitBean.handlePersonId = ids.toString();
                    } else {
                        mTvHandlePerson.setText("");
                        mCommitBean.handlePersonName = "";
                        mCommitBean.handlePersonId = "";
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_confirm);
        unbinder = ButterKnife.bind(this);
        // Order matters: initView reads dataBean and courseName and writes into mCommitBean, so
        // the intent data and initData must come first.
        getIntentData();
        initData();
        initView();
    }


    private void getIntentData(){
        courseName = getIntent().getStringExtra("course_name");
        dataBean = (RefundBean.DataBean) getIntent().getSerializableExtra(REFUND_BEAN);
    }

    private void initData(){
        mCommitBean = new RefundCommitBean();
        presenter = new RefundConfirmPresenter(this, this);
        // The HUD is shown on confirm and dismissed by onSuccess or onFail.
        mHud = HUDUtils.create(this, "正在提交");
    }

    private void initView(){
        mTvTitle.setText("退费（" + courseName + "）");
        // Payment type label, followed by the pay time in full-width brackets only when paytime is
        // non-empty.
        mTvOperateTime.setText(CommonUtil.getPaymentType(dataBean.type) + (TextUtils.isEmpty(dataBean.paytime) ? "" : "（" + dataBean.paytime + "）"));
        // Three layouts: scheduled classes show one period with its money and hours; typesign 04,
        // 01 or 00 shows bought hours; any other value is treated as time-based and shows days.
        if(CommonUtil.isOnSchedule(dataBean.typesign)){//在学班
            //购买课时
            mTvBuyCourseHint.setText("购买课时");
            mTvBuyCourse.setText("1期（" + dataBean.actualmoney + "元，含" + dataBean.allhour + "课时）");
            //消耗课时
            mTvConsumeCourseHint.setText("已用课时");
            mTvRemainCourseHint.setText("剩余课时");
        }else if(TextUtils.equals(dataBean.typesign, "04") ||
                TextUtils.equals(dataBean.typesign, "01") ||
                TextUtils.equals(dataBean.typesign, "00")){

            //购买课时
            mTvBuyCourseHint.setText("购买课时");
            mTvBuyCourse.setText(dataBean.allhour + CommonUtil.getChargePattern3(dataBean.typesign) + "（" + CommonUtil.getChargeStandard3(dataBean.typesign,dataBean.hour, dataBean.price, String.valueOf(dataBean.allhour)) + "元）");
            //消耗课时
            mTvConsumeCourseHint.setText("已用课时");
            mTvRemainCourseHint.setText("剩余课时");
        }else {

            //购买时长
            mTvBuyCourseHint.setText("购买时长");
            // DecimalFormat("0") prints no decimals, so a buyDay of 30.0 shows as 30.
            mTvBuyCourse.setText(new DecimalFormat("0").format(dataBean.buyDay)
                    + CommonUtil.getChargePattern3(dataBean.typesign)
                    + "（" + CommonUtil.getChargeStandard3(dataBean.typesign,dataBean.hour, dataBean.price, String.valueOf(dataBean.allhour)) + "）");
            //消耗时长
            mTvConsumeCourseHint.setText("已用时长");
            mTvRemainCourseHint.setText("剩余天数");
        }

        //优惠赠送,如果没有赠送，就不显示
        mLlGiveCourse.setVisibility(dataBean.alllargess == 0 ? View.GONE : View.VISIBLE);
        // The gift text is set even when the row is hidden because alllargess is zero.
        mTvGiveCourse.setText(dataBean.alllargess + CommonUtil.getChargePattern3(dataBean.typesign));

        // The discount row appears whenever discountType is set, but its text is filled only when
        // the amount is positive.
        mLlDiscount.setVisibility(TextUtils.isEmpty(dataBean.discountType) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(dataBean.discountType)){
            // discountType 00 is a fixed reduction; any other non-empty value is a rate, where
            // discount is divided by 10, so 85 is passed on as 8.5.
            if(TextUtils.equals(dataBean.discountType, "00")){//优惠类型为直减
                if(dataBean.reducemoney > 0){
                    mTvDiscount.setText("学费直减" + CommonUtil.getDoubleString(dataBean.reducemoney) + "元");
                }
            }else {//优惠类型为折扣
                if(dataBean.discount > 0){
                    mTvDiscount.setText("学费折扣" + CommonUtil.getDoubleString(dataBean.discount / 10.0) + "折");
                }
            }
        }

        //有效期
        mLlPeriodValidity.setVisibility(TextUtils.isEmpty(dataBean.endtime) ? View.GONE : View.VISIBLE);
        // Only visibility depends on endtime; the text is set either way.
        mTvPeriodValidity.setText(dataBean.endtime);

        //已用课时、已用时长
        mTvConsumeCourse.setText(dataBean.consumeHour + CommonUtil.getChargePattern3(dataBean.typesign));
        //已用学费
        mTvConsumeTuition.setText("￥" + CommonUtil.formatMoney(Double.parseDouble(dataBean.consumeMoney)));

        //剩余课时、剩余天数
        mTvRemainCourse.setText(dataBean.surplus + CommonUtil.getChargePattern3(dataBean.typesign));

        //剩余余额
        mTvRemainBalance.setText("￥" + CommonUtil.formatMoney(Double.parseDouble(dataBean.surplusMoney)));
        //退款金额
        mEtRefundMoney.setText("" + CommonUtil.formatMoney(Double.parseDouble(dataBean.surplusMoney)));
        // The amount field is prefilled with the formatted remaining balance and then locked, so
        // the submitted refundMoney is always that value.
        mEtRefundMoney.setEnabled(false);


        //如果为机构身份
        if(UserRepository.getInstance().isOrgIdenty()){
            //办理日期
            mCommitBean.handleDate = TimeUtil.getBuryPointTime();
            // Date and handler defaults are set only for an organisation account; for other
            // accounts handleDate, handlePersonName and handlePersonId stay null until the user
            // picks them.
            mTvHandleDate.setText(mCommitBean.handleDate);
            //办理人
            mTvHandlePerson.setText(UserRepository.getInstance().getUserBean().getTeacher().getName());
            mCommitBean.handlePersonName = UserRepository.getInstance().getUserBean().getTeacher().getName();
            mCommitBean.handlePersonId = UserRepository.getInstance().getUid();
            //添加默认选中的项到哈希表中
            mTeaHashMap.clear();
            // Seeding the map makes the teacher picker open with the current user already
            // selected.
            mTeaHashMap.put(mCommitBean.handlePersonId, mCommitBean.handlePersonName);
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_cancel, R.id.tv_confirm_refund, R.id.rl_refund_method, R.id.rl_handle_person, R.id.rl_handle_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://完成
                finish();
                break;
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.tv_confirm_refund://确认退费
                // Student id, amount and remark are copied only here, just before submission;
                // refundMethod and the handler and date fields come from earlier choices and may
                // still be null or empty.
                mCommitBean.stdid = dataBean.stdid;
                mCommitBean.refundMoney = mEtRefundMoney.getText().toString();
                mCommitBean.backup = mEtContent.getText().toString();
                // The HUD is shown before the request so that onSuccess or onFail can dismiss it.
                mHud.show();
                presenter.refund();
                break;
            case R.id.rl_refund_method://退费方式
                showRefundMethodDialog();
                break;
            case R.id.rl_handle_person://办理人
                // Passes the current map so the picker can preselect it; the result comes back in
                // onActivityResult under HANDLE_PERSON_CODE.
                NewCourseSelectTeachersActivity.startActivity(this, mTeaHashMap, false, HANDLE_PERSON_CODE);
                break;
            case R.id.rl_handle_date://办理日期
                showHandleDateDialog();
                break;
        }
    }

    private void showHandleDateDialog(){
        // Starts from today's date, split into year, month and day numbers.
        String dateString = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] dateArray = dateString.split("-");
        int currentYear = Integer.parseInt(dateArray[0]);
        int currentMonth = Integer.parseInt(dateArray[1]);
        int currentDay = Integer.parseInt(dateArray[2]);
        // If a date is already shown, the picker reopens on it instead; the text must be three
        // dash-separated integers, as onDateSelected writes them.
        if (!TextUtils.isEmpty(mTvHandleDate.getText())) {
            String[] dateArray2 = mTvHandleDate.getText().toString().split("-");
            currentYear = Integer.parseInt(dateArray2[0]);
            currentMonth = Integer.parseInt(dateArray2[1]);
            currentDay = Integer.parseInt(dateArray2[2]);
        }
        // The selectable range is two years either side of the current year, whatever date the
        // picker reopens on.
        new DatePickerDialog.Builder(this).setSelectYear(currentYear)
                .setSelectMonth(currentMonth).setSelectDay(currentDay).setMaxYear(Integer.parseInt(dateArray[0]) + 2).setMaxMonth(12).setMaxDay(31)
                .setMinYear(Integer.parseInt(dateArray[0]) - 2).setMinMonth(1).setMinDay(1).setCancelText("清除")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Stores the same year-month-day text that the next opening splits on the
                        // dash.
                        mTvHandleDate.setText(date[0] + "-" + CommonUtil.handleZero(date[1]+"") + "-" + CommonUtil.handleZero(date[2]+""));
                        mCommitBean.handleDate = mTvHandleDate.getText().toString();
                    }

                    @Override
                    public void onCancel() {
                        // The cancel button is labelled as clear, and it empties the date instead
                        // of keeping it.
                        mTvHandleDate.setText("");
                        mCommitBean.handleDate = "";
                    }
                }).create().show();
    }

    /**
     * 退费方式
     */
    private void showRefundMethodDialog(){
        // Prevents a second dialog from being stacked while one is open; in every other case a new
        // dialog is built.
        if (payMethodDialog != null && payMethodDialog.isShowing()) return;
        payMethodDialog = new DropUpShowDialog(this, R.style.transdialog);
        payMethodDialog.setTvTitle("退款方式");
        List<View> views = new ArrayList<>();
        views.add(DialogUtil.generateMiddleItemView(this, "现金", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "刷卡", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "微信", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "支付宝", -1));
        payMethodDialog.addViews(views);
        payMethodDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {
                // List position maps to the submitted code: cash 01, card 02, WeChat 03, Alipay
                // 04.
                switch (position){
                    case 0:
                        mTvRefundMethod.setText("现金");
                        mCommitBean.refundMethod = "01";
                        break;
                    case 1:
                        mTvRefundMethod.setText("刷卡");
                        mCommitBean.refundMethod = "02";
                        break;
                    case 2:
                        mTvRefundMethod.setText("微信");
                        mCommitBean.refundMethod = "03";
                        break;
                    case 3:
                        mTvRefundMethod.setText("支付宝");
                        mCommitBean.refundMethod = "04";
                        break;
                }
                payMethodDialog.dismiss();
            }
        });
        payMethodDialog.show();
    }

    @Override
    public void onFail(String msg) {
        // Dismisses the HUD only if it is still showing, then shows the message passed by the
        // presenter.
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onSuccess() {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "退费成功");
        // RESULT_OK tells the calling screen that the refund went through before this one closes.
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Shows the details of one hand-entered income or expense record. A caller opens it through
 * startActiviy, which puts the record into the intent under the key "data". onCreate binds the
 * views, initdata reads the record back into incomeRecord, and initView fills the bound views from
 * it. initView reads incomeRecord on its first line, so initdata must run before it, and a missing
 * extra makes initView fail at once. handleTypesign supplies the unit text added to purchased and
 * gifted quantities.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

/**
 * @description 手动录入的收支记录的详情页面
 */

public class IncomeManualDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_pay_name_phone)
    TextView mTvPayNamePhone;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_pay_time_hint)
    TextView mTvPayTimeHint;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_purchase_course)
    TextView mTvPurchaseCourse;
    @BindView(R.id.tv_start_time_hint)
    TextView mTvStartTimeHint;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_endtime_tip)
    TextView mTvEndtimeTip;
    @BindView(R.id.tv_period_time)
    TextView mTvPeriodTime;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTv;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.tv_discounts)
    TextView mTvDiscounts;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;
    @BindView(R.id.tv_gift_course)
    TextView mTvGiftCourse;
    @BindView(R.id.ll_gift_course)
    LinearLayout mLlGiftCourse;
    @BindView(R.id.ll_discount_info)
    LinearLayout mLlDiscountInfo;
    @BindView(R.id.ll_class_name)
    LinearLayout mLlClassName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_hour)
    LinearLayout mLlHour;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.ll_discount)
    LinearLayout mLlDiscount;
    @BindView(R.id.ll_course_name)
    LinearLayout mLlcourseName;
    /**
     * The record on display; initdata sets it once and initView only reads it.
     */
    IncomeListResponse.DataBean incomeRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_manual_details);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // Order matters: initView reads incomeRecord, which initdata sets, and writes to the views
        // bound just above.
        initdata();
        initView();
    }

    /**
     * Fills every row from the record: a type line, a title and a signed amount, then each text
     * row. Most rows fall back to a placeholder when their value is empty, and rows that do not
     * apply are hidden.
     */
    private void initView() {
        String type = incomeRecord.getType();
        String ctype = incomeRecord.getCtype();

        // The ctype check takes precedence over type: a transfer-fee or transfer-refund ctype is
        // shown as it is with a student prefix, whatever the type code is.
        if ("转课费用".equals(ctype) || "转课退费".equals(ctype)) {
            mTvType.setText("学员" + ctype);
        } else {
            if ("01".equals(type)) {
                mTvType.setText("续费（手动录入）");
            } else if ("03".equals(type)) {
                mTvType.setText("学员缴费-退费");

            } else if ("10".equals(type)) {
                mTvType.setText("学员转课-退费");

            } else {
                mTvType.setText("缴费（手动录入）");
            }
        }

        // money is worked out once here, and the refund branch below may add a minus before the
        // sign check further down decides its selected state.
        String money = CommonUtil.formartDouble(incomeRecord.getActualmoney());

        // Types 03 and 10 get the expense title, hide the discount and hour rows, and force a
        // leading minus; for example, type 03 with money 50.00 becomes -50.00.
        if ("03".equals(type) || "10".equals(type)) {
            mTvTitle.setText("支出详情");
            if ("10".equals(type)) {
                mLlDiscount.setVisibility(View.GONE);
            }else{
                mLlDiscount.setVisibility(View.GONE);
            }
            mLlHour.setVisibility(View.GONE);
            // Skips the prefix when the amount already has a minus, so a negative stored amount is
            // not shown with two.
            if (!money.contains("-")) {
                money = "-" + money;

            }
        } else {
            mTvTitle.setText("收入详情");

        }
        String claname = incomeRecord.getClaname();
        // Name and phone each fall back on their own, so a record with a name but no phone shows
        // the name followed by a phone placeholder in full-width brackets.
        String payNamePhone = (TextUtils.isEmpty(incomeRecord.getStname()) ? "暂无" : incomeRecord.getStname()) + "（" + (TextUtils.isEmpty(incomeRecord.getPhone()) ? "暂无手机号" : incomeRecord.getPhone()) + "）";
        String typesign = incomeRecord.getTypesign();

        String buyTimes = CommonUtil.getDoubleString(incomeRecord.getAllhour());
        String startTime = incomeRecord.getStarttime();
        String endTime = incomeRecord.getEndtime();
        String giftCourse = CommonUtil.getDoubleString(incomeRecord.getAlllargess());
        String dicounInfo = incomeRecord.getCause();
        String remark = incomeRecord.getBackup();
        String payMethod = incomeRecord.getPmethod();
        String payTime = incomeRecord.getTime();
        String agent = incomeRecord.getName();
        String payMeth = CommonUtil.getPayMethod(incomeRecord.getPmethod());

        // The minus sign drives both the text and the selected state: negative amounts stay
        // unselected and are shown as they are, while others are selected with a plus added, so
        // 120.00 is shown as +120.00.
        if (!StringUtils.isEmptyString(money)) {
            if (money.contains("-")) {
                mTvMoney.setSelected(false);
                mTvMoney.setText(money);
            } else {
                mTvMoney.setSelected(true);
                mTvMoney.setText("+" + money);
            }
        } else {
            mTvMoney.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(payNamePhone)) {
            mTvPayNamePhone.setText(payNamePhone);
        } else {
            mTvPayNamePhone.setText("暂无");
        }

        // The class row is hidden only when oneforone is exactly "01"; any other value, null
        // included, shows it.
        if (TextUtils.equals("01", incomeRecord.getOneforone())) {
            mLlClassName.setVisibility(View.GONE);
        } else {
            mLlClassName.setVisibility(View.VISIBLE);
        }

        String className = incomeRecord.getClassName();
        // An empty class or course name leaves the layout's existing text in place instead of
        // setting a placeholder.
        if (!StringUtils.isEmptyString(className)) {
            mTvClassName.setText(className);
        }
        if (!StringUtils.isEmptyString(claname)) {
            mTvCourseName.setText(claname);
        }
        // Without a typesign neither quantity can be given a unit, so the gift row is hidden and
        // the purchase row gets the placeholder.
        if (!StringUtils.isEmptyString(typesign)) {
            StringBuilder sb = new StringBuilder();
            // An empty purchased count is shown as a bare 0 with no unit.
            if (!StringUtils.isEmptyString(buyTimes)) {
                sb.append(buyTimes);
                sb.append(handleTypesign(typesign));

            } else {
                sb.append(0);
            }
            // Typesigns 00, 01 and 05 hide the start row and relabel the end row; every other
            // typesign shows both dates.
            if ("00".equals(typesign) || "01".equals(typesign) || "05".equals(typesign)) {
                mTvStartTimeHint.setText("开始时间");
                mTvEndtimeTip.setText("有效期至");
                mLlStartTime.setVisibility(View.GONE);
            } else {
                mTvStartTimeHint.setText("开始日期");
                mTvEndtimeTip.setText("结束日期");
                mLlStartTime.setVisibility(View.VISIBLE);

            }
            // The gift row appears only for a non-empty value other than the string 0.0; for
            // example, "2" with typesign 22 shows 2 followed by the month unit.
            if (!StringUtils.isEmptyString(giftCourse) && !"0.0".equals(giftCourse)) {
                mTvGiftCourse.setText(giftCourse + handleTypesign(typesign));
                mLlGiftCourse.setVisibility(View.VISIBLE);
            } else {
                mLlGiftCourse.setVisibility(View.GONE);
            }

            mTvPurchaseCourse.setText(sb.toString());
        } else {
            mLlGiftCourse.setVisibility(View.GONE);
            mTvPurchaseCourse.setText("暂无");
        }

        // This runs after the typesign branch, so an empty start time hides the start row even
        // when that branch made it visible.
        if (!StringUtils.isEmptyString(startTime)) {
            mTvStartTime.setText(startTime);
        } else {
            mLlStartTime.setVisibility(View.GONE);
            mTvStartTime.setText("暂无");
        }
        if (!StringUtils.isEmptyString(endTime)) {
            mTvPeriodTime.setText(endTime);
        } else {
            mTvPeriodTime.setText("暂无");
        }

        // The discount text is set directly, with no placeholder fallback.
        mTvDiscounts.setText(incomeRecord.getDiscountInformation());

        if (!StringUtils.isEmptyString(remark)) {
            mTvRemark.setText(remark);
        } else {
            mTvRemark.setText("暂无");
        }

        if (!StringUtils.isEmptyString(agent)) {
            mTvAgent.setText(agent);
        } else {
            mTvAgent.setText("暂无");
        }
        // payMeth is the display text from CommonUtil.getPayMethod, not the raw pmethod code.
        if (!StringUtils.isEmptyString(payMeth)) {
            mTvPayMethod.setText(payMeth);
        } else {
            mTvPayMethod.setText("暂无");
        }
        if (!StringUtils.isEmptyString(payTime)) {
            mPayTimeTv.setText(payTime);
        } else {
            mPayTimeTv.setText("暂无");
        }

    }

    /**
     * Maps a typesign code to the unit text added to quantities; codes that are not listed, 00 and
     * 05 among them, keep the default unit. It is called only inside the non-empty typesign
     * branch, since a String switch throws on null.
     */
    private String handleTypesign(String typesign) {
        String result = "课时";
        switch (typesign) {
            case "01":
                result = "次";
                break;
            case "03":
                result = "学期";
                break;
            case "04":
                result = "课时（次）";
                break;
            case "21":
                result = "天";
                break;
            case "22":
                result = "月";
                break;
            case "23":
                result = "季度";
                break;
            case "24":
                result = "年";
                break;
        }
        return result;
    }


    private void initdata() {
        // The cast assumes startActiviy put the extra under this same key; a missing extra yields
        // null.
        incomeRecord = (IncomeListResponse.DataBean) getIntent().getSerializableExtra("data");
    }

    /**
     * The key "data" must match the one initdata reads.
     */
    public static void startActiviy(Context context, IncomeListResponse.DataBean data) {
        Intent intent = new Intent(context, IncomeManualDetailsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Only the back arrow is wired, and it acts like the system back action.
     */
    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }
}

/*
 * Shows the full details of one course payment record that the launching Intent carries. onCreate
 * sets the layout, binds the views, then initdata reads the serialized record and a student info
 * string from the Intent before initView fills every field, and initView depends on that order
 * because it dereferences paymentData. Most fields fall back to a placeholder text when their
 * value is empty. The purchased-quantity line is built from the amount, a unit label from
 * handleTypesign and, for count-based units, any bonus amount. The back button finishes the
 * activity, and onDestroy releases the view bindings.
 */
package com.brarerio.android.vgbox.activity.course.paymentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.text.DecimalFormat;

public class PaymentDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_edit)
    ImageView mImgEdit;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.pro_name_tv)
    TextView mProNameTv;
    @BindView(R.id.stu_infor_tv)
    TextView mStuInforTv;
    @BindView(R.id.class_name_tv)
    TextView mClassNameTv;
    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;
    @BindView(R.id.purchase_course_tv)
    TextView mPurchaseCourseTv;
    @BindView(R.id.start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.tv_endtime_tip)
    TextView mTvEndTimeTip;
    @BindView(R.id.period_time_tv)
    TextView mPeriodTimeTv;
    @BindView(R.id.discounts_tv)
    TextView mDiscountsTv;
    @BindView(R.id.remark_tv)
    TextView mRemarkTv;
    @BindView(R.id.pay_method_tv)
    TextView mPayMethodTv;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTv;
    @BindView(R.id.agent_tv)
    TextView mAgentTv;
    @BindView(R.id.org_name_tv)
    TextView mOrgNameTv;
    @BindView(R.id.tv_refund_flag)
    TextView mTvRefundFlag;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlstartTime;
    /**
     * Set by initdata from the Intent; it must be non-null before initView runs.
     */
    CoursePayListBean.DataBean paymentData;
    private String stuInfo;
    private Unbinder unbinder;
    private DecimalFormat decimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details_two);
        ButterKnife.bind(this);
        // The returned Unbinder is kept so onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this);
        decimalFormat = new DecimalFormat("#,##0.00");
        // initdata has to come first, since initView reads paymentData and stuInfo.
        initdata();
        initView();

    }

    /**
     * Maps a unit code to its unit label: "00" and "01" are count-based units, "03" and "21" to
     * "24" are period units, and any other code, "02" included, returns an empty string so only
     * the number is shown. A null sign would throw in the switch, so callers pass only non-empty
     * codes.
     */
    private String handleTypesign(String sign) {
        switch (sign) {
            case "00":
                return "课时";
            case "01":
                return "次";
            case "03":
                return "学期";
            case "21":
                return "天";
            case "22":
                return "月";
            case "23":
                return "季度";
            case "24":
                return "年";
        }
        return "";
    }

    private void initView() {
        String refundStatus = paymentData.getRefundStatus();
        String claname = paymentData.getClaname();
        String type = paymentData.getType();
        String typesign = paymentData.getTypesign();
        String allhour = paymentData.getAllhour();
        String starttime = paymentData.getStarttime();
        String endtime = paymentData.getEndtime();
        String alllargess = paymentData.getAlllargess();
        String cause = paymentData.getCause();
        String backup = paymentData.getBackup();
        String pMethod = paymentData.getPmethod();
        String payTime = paymentData.getPaytime();
        String oname = paymentData.getName();
        String org_name = paymentData.getOname();
        String payStyle;
        // The same method-code mapping as the list rows: placeholder for null or empty, three
        // named codes, and every other code gets the fourth label.
        if (pMethod == null || pMethod.equals("")) {
            payStyle = "暂无";
        } else {
            if (pMethod.equals("01")) {
                payStyle = "现金";
            } else if (pMethod.equals("02")) {
                payStyle = "刷卡";
            } else if (pMethod.equals("03")) {
                payStyle = "微信";
            } else {
                payStyle = "支付宝";
            }
        }
        // The save action is hidden because this screen only displays the record.
        mTvSave.setVisibility(View.GONE);
        String moneyStr = CommonUtil.formartDouble(paymentData.getActualmoney());
        if (!StringUtils.isEmptyString(moneyStr)) {
            // Unlike the list rows, which decide the sign from statusflg, the sign here comes from
            // the formatted amount itself: text already containing "-" is shown as is and
            // unselected, anything else gets a "+" prefix and the selected state.
            if (moneyStr.contains("-")) {
                mTvMoney.setSelected(false);
                mTvMoney.setText(moneyStr);
            } else {
                mTvMoney.setSelected(true);
                mTvMoney.setText("+" + moneyStr);
            }
        } else {
            mTvMoney.setVisibility(View.GONE);
        }
        mTitle.setText("缴费详情");
        mProNameTv.setText("课程缴费");
        if (!StringUtils.isEmptyString(stuInfo)) {
            mStuInforTv.setText(stuInfo);
        } else {
            mStuInforTv.setText("暂无");
        }
        String className = paymentData.getClassName();
        // Class and course names are set only when present, with no placeholder, so empty values
        // leave the views with their layout text.
        if (!StringUtils.isEmptyString(className)) {
            mClassNameTv.setText(className);
        }
        if (!StringUtils.isEmptyString(claname)) {
            mCourseNameTv.setText(claname);
        }
        if ("03".equals(refundStatus)) {
            mTvRefundFlag.setVisibility(View.VISIBLE);
        } else {
            mTvRefundFlag.setVisibility(View.GONE);
        }
        // Without a unit code the whole line becomes the placeholder. With typesign "00", allhour
        // "20" and alllargess "2.0" the line reads 20 plus the unit label, then the bonus label
        // with 2.0 and the unit in brackets. An empty allhour gives just "0" with no unit.
        if (!StringUtils.isEmptyString(typesign)) {
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmptyString(allhour)) {
                sb.append(allhour);
                sb.append(handleTypesign(typesign));
            } else {
                sb.append(0);
            }
            // Count-based units have only an expiry date, so the start-date row is hidden and the
            // end label changes. The bonus is appended only when alllargess is non-empty and not
            // exactly the string "0.0". Period units show the start row with an end-date label.
            if ("00".equals(typesign) || "01".equals(typesign)) {
                mTvEndTimeTip.setText("有效期至");
                mLlstartTime.setVisibility(View.GONE);
                if (!StringUtils.isEmptyString(alllargess) && !"0.0".equals(alllargess)) {
                    sb.append("(赠送课时：");
                    sb.append(alllargess);
                    sb.append(handleTypesign(typesign));
                    sb.append(")");
                }
            } else {
                mTvEndTimeTip.setText("结束日期");
                mLlstartTime.setVisibility(View.VISIBLE);
            }

            mPurchaseCourseTv.setText(sb.toString());
        } else {
            mPurchaseCourseTv.setText("暂无");
        }
        // From here on each text field shows its value or the placeholder text when the value is
        // null or empty.
        if (!StringUtils.isEmptyString(starttime)) {
            mStartTimeTv.setText(starttime);
        } else {
            mStartTimeTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(endtime)) {
            mPeriodTimeTv.setText(endtime);
        } else {
            mPeriodTimeTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(cause)) {
            mDiscountsTv.setText(cause);
        } else {
            mDiscountsTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(backup)) {
            mRemarkTv.setText(backup);
        } else {
            mRemarkTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(oname)) {
            mAgentTv.setText(oname);
        } else {
            mAgentTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(org_name)) {
            mOrgNameTv.setText(org_name);
        } else {
            mOrgNameTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(payStyle)) {
            mPayMethodTv.setText(payStyle);
        } else {
            mPayMethodTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(payTime)) {
            mPayTimeTv.setText(payTime);

        } else {
            mPayTimeTv.setText("暂无");
        }

    }

    private void initdata() {
        Intent intent = getIntent();
        // The launcher must put the record under this key, because initView reads it with no null
        // check; the student info may be missing and then shows the placeholder.
        paymentData = (CoursePayListBean.DataBean) intent.getSerializableExtra("arg_details_payment_data");
        stuInfo = intent.getStringExtra("arg_details_payment_stu_info");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields ButterKnife bound in onCreate so the destroyed activity holds no view
        // references.
        unbinder.unbind();
    }

    /**
     * Only the back image is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
        }
    }
}

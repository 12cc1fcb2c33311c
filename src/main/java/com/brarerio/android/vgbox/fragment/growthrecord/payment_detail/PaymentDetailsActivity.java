/*
 * Shows one course payment record. onCreate creates the presenter, hides the content scroll view
 * and starts the load, and the presenter toggles the progress overlay through showLoading. The
 * presenter then delivers either an error, shown as a centred toast, or the record, which reveals
 * the scroll view and fills the text fields through loadView. The record id sent to the server
 * comes from the serialized item passed in the launching intent, so that extra must be present
 * before the activity starts. Most fields without a value show a placeholder label instead of
 * being left blank.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.payment_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.base.Preconditions;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.text.DecimalFormat;

public class PaymentDetailsActivity extends BaseActivity implements GrowthPaymentDetailContact.IgrowthPaymentDetailView {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.img_edit)
    ImageView mImgEdit;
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
    @BindView(R.id.ll_start_time)
    LinearLayout mLlstartTime;
    @BindView(R.id.rl_pb)
    RelativeLayout mProgressView;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    private Unbinder unbinder;
    private DecimalFormat decimalFormat;
    /**
     * Intent payload set in initData; its record id is what getStdid hands to the presenter for
     * the request.
     */
    GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetail;
    private String stuInfo;
    private GrowthPaymentDetailContact.IgrowthPaymentDetailPresenter detailPresenter;
    public static final int TYPE_PAY = 0;//缴费
    public static final int TYPE_REFUND = 1;//退费
    private int detailType;//0：缴费；1：退费

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details_two);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        decimalFormat = new DecimalFormat("#,##0.00");
        // initData must run before the load call below, because it creates the presenter that call
        // uses and stores the payload that getStdid reads.
        initData();
        initView();
        detailPresenter.getPaymentDetail();
    }

    private void initData() {
        // The launching screen must put the record under this key; getSerializableExtra returns
        // null when the extra is absent.
        growthRecDetail = (GrowthRecDetailListBean.GrowthRecDetailBean) getIntent().getSerializableExtra("arg_growth_payment_data");
        // The presenter's constructor already calls setPresenter on this activity, so the field is
        // assigned the same object twice.
        detailPresenter = new GrowthPaymentDetailPresenter(this);

    }

    private void initView() {
        mTitle.setText("缴费详情");
        mProNameTv.setText("课程缴费");
        // Content stays hidden until a non-null record reaches getPaymentDetailSuccess, so after
        // an error only the title bar and the toast are shown.
        scrollView.setVisibility(View.GONE);
        mTvSave.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps a billing-unit code to the unit word appended after quantities, e.g. "00" gives 课时 and
     * "24" gives 年; any unlisted code yields an empty string, so the number is shown with no unit.
     */
    private String handleTypesign(String typesign) {
        String sign = "";
        switch (typesign) {
            case "00":
                sign = "课时";
                break;
            case "01":
                sign = "次";
                break;
            case "03":
                sign = "学期";
                break;
            case "21":
                sign = "天";
                break;
            case "22":
                sign = "月";
                break;
            case "23":
                sign = "季度";
                break;
            case "24":
                sign = "年";
                break;
        }
        return sign;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        // Skipped while the activity is finishing, since the network reply can arrive after the
        // user has left the screen.
        if (!isViewFinished()){
            if (show){
                mProgressView.setVisibility(View.VISIBLE);
            }else{
                mProgressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPresenter(GrowthPaymentDetailContact.IgrowthPaymentDetailPresenter presenter) {
        // checkNotNull throws NullPointerException for a null presenter instead of storing it.
        detailPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * Runs only after getPaymentDetailSuccess has checked that the record is non-null and the
     * activity is not finishing.
     */
    private void loadView(CoursePayListBean.DataBean data) {
        String roll_status = data.getStatusflg();
        String course_name = data.getClaname();
        String type = data.getType();
        String actualmoney = CommonUtil.formartDouble(data.getActualmoney());
        String typesign = data.getTypesign();
        StringBuilder builder = new StringBuilder();
        // The student line is built as name/sex, then /age岁 only when age is non-empty and not
        // "-"; e.g. age "8" gives name/sex/8岁, and age "-" leaves name/sex.
        builder.append(StringUtils.handleString(data.getStname())+"/");
        builder.append(CommonUtil.findSexByValue(data.getSex()));
        if (!StringUtil.isEmpty(data.getAge())&&!data.getAge().equals("-")) {
            builder.append("/" + data.getAge() + "岁");
        }
        String stu_infor = builder.toString();
        String allhour = data.getAllhour();
        String startTime = data.getStarttime();
        String endTime = data.getEndtime();
        String alllargess = data.getAlllargess();//赠送课时
        String discounts = data.getCause();
        String remarks = data.getBackup();
        String pmethod = data.getPmethod();//支付类型
        String paytime = data.getPaytime();
        String agentName = data.getName();
        String oName = data.getOname();
        String payType;
        // Payment-method codes 01, 02 and 03 each have their own label; any other non-empty code
        // gets the fourth label, and a null or empty code gets the placeholder.
        if (pmethod != null && !pmethod.equals("")) {
            if (pmethod.equals("01")) {
                payType = "现金";
            } else if (pmethod.equals("02")) {
                payType = "刷卡";
            } else if (pmethod.equals("03")) {
                payType = "微信";
            } else {
                payType = "支付宝";
            }
        } else {
            payType = "暂无";
        }

        if (!StringUtils.isEmptyString(actualmoney)) {
            // The sign of the formatted amount picks the style: "-100.00" is shown as is with
            // selected false, while "100.00" becomes "+100.00" with selected true.
            if (actualmoney.contains("-")) {
                mTvMoney.setSelected(false);
                mTvMoney.setText(actualmoney);
            } else {
                mTvMoney.setSelected(true);
                mTvMoney.setText("+" + actualmoney);
            }
        } else {
            // With no amount the money view is hidden entirely rather than showing a placeholder.
            mTvMoney.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(stu_infor)) {
            mStuInforTv.setText(stu_infor);
        } else {
            mStuInforTv.setText("暂无");
        }
        String cName = data.getClassName();
        // Class and course names are set only when present; otherwise each view keeps whatever
        // text it already had.
        if (!StringUtils.isEmptyString(cName)) {
            mClassNameTv.setText(cName);
        }
        if (!StringUtils.isEmptyString(course_name)) {
            mCourseNameTv.setText(course_name);
        }
        // Status 03 shows the refund badge; any other status, null included, hides it.
        if("03".equals(roll_status)){
            mTvRefundFlag.setVisibility(View.VISIBLE);
        }else{
            mTvRefundFlag.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(typesign)) {
            StringBuilder builder1 = new StringBuilder();
            // With a quantity the unit word is appended, e.g. allhour "20" and typesign "00" give
            // 20课时; without a quantity only 0 is written, with no unit.
            if (!StringUtils.isEmptyString(allhour)) {
                builder1.append(allhour);
                builder1.append(handleTypesign(typesign));
            } else {
                builder1.append(0);
            }

            // Codes 00 and 01 hide the start-date row and label the end date as an expiry, and
            // they append a bonus amount unless it is empty or "0.0", e.g. 20课时(赠送课时：2.0课时). All
            // other codes show both the start date and the end date.
            if ("00".equals(typesign) || "01".equals(typesign)) {
                mTvEndTimeTip.setText("有效期至");
                mLlstartTime.setVisibility(View.GONE);
                if (!StringUtils.isEmptyString(alllargess) && !"0.0".equals(alllargess)) {
                    builder1.append("(赠送课时：");
                    builder1.append(alllargess);
                    builder1.append(handleTypesign(typesign));
                    builder1.append(")");
                }
            } else {
                mTvEndTimeTip.setText("结束日期");
                mLlstartTime.setVisibility(View.VISIBLE);
            }
            mPurchaseCourseTv.setText(builder1.toString());
        } else {
            mPurchaseCourseTv.setText("暂无");
        }

        if (!StringUtils.isEmptyString(startTime)) {
            mStartTimeTv.setText(startTime);
        } else {
            mStartTimeTv.setText("暂无");
        }

        if (!StringUtils.isEmptyString(endTime)) {
            mPeriodTimeTv.setText(endTime);
        } else {
            mPeriodTimeTv.setText("暂无");
        }

        if (!StringUtils.isEmptyString(discounts)) {
            mDiscountsTv.setText(discounts);
        } else {
            mDiscountsTv.setText("暂无");
        }


        if (!StringUtils.isEmptyString(remarks)) {
            mRemarkTv.setText(remarks);
        } else {
            mRemarkTv.setText("暂无");
        }

        if (!StringUtils.isEmptyString(agentName)) {
            mAgentTv.setText(agentName);
        } else {
            mAgentTv.setText("暂无");
        }

        if (!StringUtils.isEmptyString(oName)) {
            mOrgNameTv.setText(oName);
        } else {
            mOrgNameTv.setText("暂无");
        }

        if (!StringUtils.isEmptyString(payType)) {
            mPayMethodTv.setText(payType);
        } else {
            mPayMethodTv.setText("暂无");
        }
        if (!StringUtils.isEmptyString(paytime)) {
            mPayTimeTv.setText(paytime);
        } else {
            mPayTimeTv.setText("暂无");
        }
    }

    @Override
    public void getPaymentDetailFailed(String msg) {
        // Only the toast is shown; the content view stays hidden because initView hid it and only
        // the success path reveals it.
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void getPaymentDetailSuccess(CoursePayListBean.DataBean dataBean) {
        // Both checks guard loadView: a null record would fail inside it, and a finishing activity
        // is not updated.
        if (dataBean!=null && !isViewFinished()) {
            scrollView.setVisibility(View.VISIBLE);
            loadView(dataBean);
        }
    }

    @Override
    public String getStdid() {
        // Reads the payload stored by initData, so this must not be called before initData has
        // run.
        return growthRecDetail.getRecoedid();
    }
}

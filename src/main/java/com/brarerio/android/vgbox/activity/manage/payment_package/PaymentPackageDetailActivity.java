/*
 * Shows the payment records of one course package and how much of it is left. The package arrives
 * as a serialized extra, and its ids are exposed through the contract getters. The page implements
 * the contract's callbacks onSuccess and onError. onSuccess replaces the list rows, then colours
 * the expiry and remaining-amount labels by comparing the end date with the current day and the
 * remaining amount with zero. In onCreate the list and presenter must exist before the adapter is
 * built and the request is sent.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PaymentPkgDetailResponse;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 缴费课程包详情页面
 */

public class PaymentPackageDetailActivity extends BaseActivity implements View.OnClickListener, PaymentPackageDetailContact.IPaymentPackageDetailView {

    private ImageView mIvFinish;
    private TextView mTvTitle;
    private RecyclerView mRvPayList;
    private TextView mTvExpiryDate;
    private TextView mTvRemainingHours;
    private RelativeLayout mPb;

    /**
     * Shared with the adapter: onSuccess changes this same instance in place and then notifies, so
     * it must not be replaced by a new list.
     */
    private List<PaymentPkgDetailResponse.DetailsListBean> data;
    private PaymentPkgDetailAdapter paymentPkgDetailAdapter;

    /**
     * Null until the presenter built in initData hands itself over through setPresenter, so
     * loadData must run after initData.
     */
    private PaymentPackageDetailContact.IPaymentPkgDetailPresenter iPaymentPkgDetailPresenter;
    private StuCoursePkgResponse.CoursePkgBean coursePkgBean;
    /**
     * Stays null when no package extra was passed; then the remaining label is hidden and
     * showExpiry writes no text into it.
     */
    private String typesign;
    /**
     * 有效颜色
     */
    int effectiveColor;
    /**
     * 失效颜色
     */
    int expiredColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_package_detail);
        // initData must come first because it creates data and the presenter, which
        // initRecyclerView and loadData use; initView must come before initRecyclerView because it
        // finds mRvPayList.
        initData();
        initView();
        initRecyclerView(mRvPayList);
        loadData();
    }

    private void loadData() {
        // 仅这几种套餐类型显示剩余量
        if ("00".equals(typesign)
                || "01".equals(typesign)
                || "05".equals(typesign)) {
            // showExpiry fills this label only for the same three types: "00" and "05" as hours,
            // "01" as a count.
            mTvRemainingHours.setVisibility(View.VISIBLE);
        } else {
            mTvRemainingHours.setVisibility(View.GONE);
        }
        iPaymentPkgDetailPresenter.getPaymentPkgDetail();
    }

    /**
     * Called with mRvPayList, so the parameter and the field used for setAdapter are the same
     * view.
     */
    private void initRecyclerView(RecyclerView rvPayList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPayList.setLayoutManager(layoutManager);
        rvPayList.addItemDecoration(new DividerDecoration(this));
        paymentPkgDetailAdapter = new PaymentPkgDetailAdapter(this, data);
        mRvPayList.setAdapter(paymentPkgDetailAdapter);
    }

    private void initData() {
        data = new ArrayList<>();
        // presenter 通过 setPresenter 回传给本页面
        new PaymentPkgDetailPresenter(this);
        // If the extra is missing, coursePkgBean and typesign stay null, and every getter below
        // depends on this bean.
        coursePkgBean = (StuCoursePkgResponse.CoursePkgBean) getIntent().getSerializableExtra("arg_course_pkgbean");
        if (coursePkgBean != null) {
            typesign = coursePkgBean.getTypesign();
        }
        // expiredColor goes to both labels once the package has ended or is used up;
        // effectiveColor is applied only to the remaining label.
        expiredColor = ContextCompat.getColor(this, R.color.weilai_color_106);
        effectiveColor = ContextCompat.getColor(this, R.color.weilai_color_003);

    }

    private void initView() {
        mIvFinish = findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvExpiryDate = (TextView) findViewById(R.id.tv_expiry_date);
        mTvRemainingHours = (TextView) findViewById(R.id.tv_remaining_hours);
        mRvPayList = (RecyclerView) findViewById(R.id.rv_pay_list);
        mPb = (RelativeLayout) findViewById(R.id.rl_pb);

        mTvTitle.setText("详情");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_finish) {
            onBackPressed();
        }
    }

    @Override
    public boolean isViewFinished() {
        // True once the activity is finishing, so late callbacks such as showLoading stop touching
        // views.
        return isFinishing();
    }

    @Override
    public void setPresenter(PaymentPackageDetailContact.IPaymentPkgDetailPresenter paymentPkgDetailPresenter) {
        iPaymentPkgDetailPresenter = paymentPkgDetailPresenter;
    }

    @Override
    public String getPaymentid() {
        // Each contract getter reads straight from the passed package; getStid returns the bean's
        // stids value.
        return coursePkgBean.getPaymentid();
    }

    @Override
    public String getCilid() {
        return coursePkgBean.getCilid();
    }

    @Override
    public String getStdid() {
        return coursePkgBean.getStdid();
    }

    @Override
    public String getClaname() {
        return coursePkgBean.getClaname();
    }

    @Override
    public String getStid() {
        return coursePkgBean.getStids();
    }

    @Override
    public void showLoading(boolean isloading) {
        // A loading callback that arrives after the page starts finishing is ignored.
        if (!isViewFinished()) {
            mPb.setVisibility(isloading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSuccess(PaymentPkgDetailResponse bean) {
        // A null or empty details list keeps the rows already shown, but the expiry labels are
        // still updated.
        if (bean.getDetailsList() != null && bean.getDetailsList().size() > 0) {
            data.clear();
            data.addAll(bean.getDetailsList());
            paymentPkgDetailAdapter.notifyDataSetChanged();
        }
        // 显示有效期
        showExpiry(bean);
    }

    @Override
    public void onError(String err) {
        ToastUtil.toastCenter(this, err);
    }

    private void showExpiry(PaymentPkgDetailResponse bean) {
        if (bean == null) {
            return;
        }
        // 按课时或次数显示剩余量
        if ("00".equals(typesign) || "05".equals(typesign)) {
            mTvRemainingHours.setText("剩余课时：" + bean.getAlllasthour());
        } else if ("01".equals(typesign)) {
            mTvRemainingHours.setText("剩余次数：" + bean.getAlllasthour());
        }
        // Stays 0 when parsing fails, so an unreadable amount counts as used up. Example: a null
        // amount becomes the text "null", parseFloat throws, and the labels get the expired
        // colour.
        float allLastHour = 0;
        try {
            allLastHour = Float.parseFloat(bean.getAlllasthour() + "");
        } catch (NumberFormatException e) {

        }
        // 截止时间为空时显示暂无
        if (StringUtils.isEmptyString(bean.getEndtime())) {
            mTvExpiryDate.setText("有效期至:暂无");
            // 如果 >0 代表还有剩余课时,否则代表这个课程已经用完，变成失效
            if (allLastHour <= 0) {
                mTvExpiryDate.setTextColor(expiredColor);
                mTvRemainingHours.setTextColor(expiredColor);
            } else {
                // 还有课时
                mTvRemainingHours.setTextColor(effectiveColor);
            }
        } else {
            mTvExpiryDate.setText("有效期至：" + bean.getEndtime());
            // Both strings are parsed with the yyyy-MM-dd pattern and parse ignores text after the
            // date, so only the day counts; an end day equal to the current day still counts as
            // valid.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String curTime = TimeUtil.getBuryPointTime();
            try {
                Date parse = simpleDateFormat.parse(curTime);
                Date endtime = simpleDateFormat.parse(bean.getEndtime());
                // 未失效
                if (endtime.getTime() >= parse.getTime()) {
                    if (allLastHour <= 0) {
                        mTvExpiryDate.setTextColor(expiredColor);
                        mTvRemainingHours.setTextColor(expiredColor);
                    } else {
                        // 还有课时
                        mTvRemainingHours.setTextColor(effectiveColor);
                    }
                } else {
                    mTvExpiryDate.setTextColor(expiredColor);
                    mTvRemainingHours.setTextColor(expiredColor);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                mTvExpiryDate.setText("有效期至：" + "暂无");
                if (allLastHour <= 0) {
                    mTvRemainingHours.setTextColor(expiredColor);
                    mTvExpiryDate.setTextColor(expiredColor);
                } else {
                    // 还有课时
                    mTvRemainingHours.setTextColor(effectiveColor);
                }
            }
        }
    }
}

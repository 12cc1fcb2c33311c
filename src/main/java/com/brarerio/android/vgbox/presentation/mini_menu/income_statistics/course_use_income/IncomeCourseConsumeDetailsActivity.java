/*
 * Shows the full details of one course-consumption record on its own screen. startActiviy puts the
 * record into the launch Intent under the key "data". onCreate inflates the layout and binds the
 * views, then initdata reads the record back and initView copies its fields into the text views.
 * The record is read once and not refreshed, so the screen keeps the values it had when it was
 * opened.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.util.CommonUtil;

public class IncomeCourseConsumeDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_pay_name_phone)
    TextView mTvPayNamePhone;
    @BindView(R.id.tv_attend_time)
    TextView mTvAttendTime;
    @BindView(R.id.tv_consume_hour)
    TextView mTvConsumeHour;
    @BindView(R.id.tv_attend_type)
    TextView mTvAttendType;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_tname)
    TextView mTvTname;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_back_up)
    TextView mTvBackUp;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;

    IncomeCourseComsumeList.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_course_consume_details);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initdata must come before initView, which dereferences dataBean; if the Intent lacks the
        // "data" extra, dataBean is null and initView throws a NullPointerException.
        initdata();
        initView();
    }

    private void initView() {
        mTvTitle.setText("课消详情");
        // Puts a yuan sign in front of CommonUtil's formatting of the income value.
        String moeny = "¥" + CommonUtil.formartDouble(dataBean.getIncome());
        mTvMoney.setText(moeny);
        // Name, then phone in full-width parentheses; for example, name A and phone 123 give
        // "A（123）".
        String payINfo = dataBean.getStname() + "（" + dataBean.getPhone() + "）";
        mTvPayNamePhone.setText(payINfo);
        String attendTime = dataBean.getLesdate();
        mTvAttendTime.setText(attendTime);
        String consumeHour = CommonUtil.getDoubleString(dataBean.getExpendcnt()) + "课时";
        mTvConsumeHour.setText(consumeHour);
        String type = dataBean.getType();
        // Only type "02" counts as leave, giving the label 请假 in the unselected state; any other
        // value, null included, shows 出勤 in the selected state. Calling equals on the constant
        // keeps a null type from throwing.
        mTvAttendType.setSelected(!"02".equals(type));
        mTvAttendType.setText("02".equals(type) ? "请假" : "出勤");
        String courseName = dataBean.getClaname();
        mTvCourseName.setText(courseName);
        String className = dataBean.getClassName();
        mTvClassName.setText(className);
        String teacherName = dataBean.getTname();
        mTvTname.setText(teacherName);
        dataBean.getCname();
        mTvAgent.setText(dataBean.getCname());
        String createTime = dataBean.getCreatetime();
        mTvCreateTime.setText(createTime);
        //备注
        String back = dataBean.getBack();
        // With a null or empty remark the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(back)) {
            mTvBackUp.setText(back);
        }

    }

    /**
     * 获取类型标识对应的单位
     */
    private String handleTypesign(String typesign) {
        switch (typesign) {
            case "00":
                return "课时";
            case "01":
                return "次";
            case "21":
                return "天";
            case "22":
                return "月";
            case "23":
                return "季度";
            case "24":
                return "年";
            case "03":
                return "学期";
        }
        return "";
    }

    private void initdata() {
        // The key has to match the one used in startActiviy.
        dataBean = (IncomeCourseComsumeList.DataBean) getIntent().getSerializableExtra("data");
    }


    /**
     * @param dataBean 入账明细数据。
     */
    public static void startActiviy(Context context, IncomeCourseComsumeList.DataBean dataBean){
        // The record travels as a Serializable extra, so DataBean must stay Serializable for
        // putExtra and getSerializableExtra to pair up.
        Intent intent = new Intent(context, IncomeCourseConsumeDetailsActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        // The binding wires only iv_finish to this method, and pressing it closes the screen
        // through the normal back handling.
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }
}

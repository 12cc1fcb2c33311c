/*
 * Shows the details of one income record on its own screen. startActiviy puts the record into the
 * intent under the key "data". onCreate inflates the layout, binds the views, then has initdata
 * read the record back under that same key before initView fills the text views. If the intent
 * carries no record, only the title is set.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income;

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
import com.brarerio.android.vgbox.bean.EndClassIncomeListData;
import com.brarerio.android.vgbox.util.CommonUtil;

public class EndclassIncomeDetailsActivity extends BaseActivity {

    /**
     * Record being shown. It is set by initdata from the intent extra and is null when the extra
     * is absent, so initView must run after initdata.
     */
    EndClassIncomeListData.DataBean bean;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_pay_name_phone)
    TextView mTvPayNamePhone;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_consume_hour)
    TextView mTvConsumeHour;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;

    private void initView() {
        // The title is set before the null check, so a screen opened without data still shows its
        // heading.
        mTvTitle.setText("收入详情");
        if (bean == null) {
            return;
        }
        // The formatted actualmoney is prefixed with "+" and a currency sign.
        String moneyString = "+\u00A5" + (CommonUtil.formartDouble(bean.actualmoney));
        mTvMoney.setText(moneyString);
        mTvMoney.setSelected(true);

        // A null or empty phone is replaced by fixed placeholder text. The result is the student
        // name followed by the phone in parentheses.
        String studentNamePhone = bean.stname + "(" + (TextUtils.isEmpty(bean.phone) ? "\u6682\u65e0\u624b\u673a\u53f7" : bean.phone) + ")";
        mTvPayNamePhone.setText(studentNamePhone);
        // Hours pass through CommonUtil.getDoubleString and get a fixed unit suffix appended.
        String consumeHour = CommonUtil.getDoubleString(bean.invalidhour) + "\u8bfe\u65f6";
        mTvConsumeHour.setText(consumeHour);
        String courseName = bean.claname;
        mTvCourseName.setText(courseName);
        // With no teacher name, the agent view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(bean.teaname)) {
            mTvAgent.setText(bean.teaname);
        }
    }

    private void initdata() {
        // The key must match the one startActiviy writes. A missing extra yields null.
        bean = (EndClassIncomeListData.DataBean) getIntent().getSerializableExtra("data");
    }

    /**
     * The bean goes in as a Serializable extra, which is how initdata reads it back.
     */
    public static void startActiviy(Context context, EndClassIncomeListData.DataBean bean) {
        Intent intent = new Intent(context, EndclassIncomeDetailsActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_endclass_details);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // Data is loaded before the views are filled because initView reads bean.
        initdata();
        initView();
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        // Only the close button is bound to this handler. It finishes the screen through the
        // normal back path.
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the status page of a group-buy course order. onCreate inflates the layout, binds views,
 * colours and status drawables with ButterKnife, then sets the title and shows the status image.
 * Tapping cancel order opens a confirmation dialog. Its confirm button opens
 * CancelCourseOrderActivity, and its other callback does nothing. setData switches the visible
 * sections, texts and colours for one of three group states.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.DialogUtil;

public class CollageCourseStatusActivity extends BaseActivity {

    @BindView(R.id.tv_group_status)
    TextView mTvGroupStatus;
    @BindView(R.id.iv_course_status)
    ImageView mIvCourseStatus;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.iv_poster)
    ImageView mIvPoster;
    @BindView(R.id.tv_course_title_group_size)
    TextView mTvCourseTitleGroupSize;
    @BindView(R.id.tv_publisher)
    TextView mTvPublisher;
    @BindView(R.id.ll_grouping)
    LinearLayout mLlGrouping;
    @BindView(R.id.rv_grouping)
    RecyclerView mRvGrouping;
    @BindView(R.id.ll_fail_group)
    LinearLayout mLlFailGroup;
    @BindView(R.id.rv_fail_group)
    RecyclerView mRvFailGroup;
    @BindView(R.id.ll_success_group)
    LinearLayout mLlSuccessGroup;
    @BindView(R.id.rv_success_group)
    RecyclerView mRvSuccessGroup;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_student_info)
    TextView mTvStuInfo;
    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStuContactPhone;
    @BindView(R.id.tv_tea_contact_phone)
    TextView mTvTeaContactPhone;
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_group_time)
    TextView mTvGroupTime;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.tv_resume_member_size)
    TextView mTvResumeMemberSize;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_count)
    TextView mTvPayCount;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_pay_time_hint)
    TextView mTvPayTimeHint;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_common_hint)
    TextView mTvCommonHint;
    @BindView(R.id.ll_common_status)
    LinearLayout mLlCommonStatus;

    /**
     * Colours for the group-status text as applied in setData: green for a formed group, yellow
     * while grouping, red for a group that did not form.
     */
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.holo_orange_score)
    int yellowColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindDrawable(R.mipmap.ymt_lable)
    Drawable fullDrawable;
    @BindDrawable(R.mipmap.ysc_lable)
    Drawable deleteDrawable;
    @BindDrawable(R.mipmap.ygq_lable)
    Drawable overDueDrawable;
    @BindDrawable(R.mipmap.jxz_lable)
    Drawable inProgressDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_course_status);
        // Binding must come after setContentView, because the bound views come from that layout,
        // and before initView, which writes to them; the unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView(){
        // The title text means group buy.
        mTvTitle.setText("拼团");
        mIvCourseStatus.setVisibility(View.VISIBLE);
    }

    private void initData(){

    }

    private void initListener(){

    }

    /**
     * One handler serves three buttons, dispatched by view id; the collect-information case has no
     * action.
     */
    @OnClick({R.id.iv_finish, R.id.tv_cancel_order, R.id.tv_collect_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_cancel_order:
                // Cancellation starts only after confirmation: the dialog warns that a cancelled
                // order cannot be restored and that the paid amount is refunded to the original
                // account within 1 to 3 working days; its right button, "confirm cancel", starts
                // the cancel screen, and the left, "think again", does nothing in its callback.
                DialogUtil.showCommonHintDialog(this, "温馨提示", "订单一旦取消，将无法恢复，取消成功后，已支付金额会在1-3个工作日内自动退回原支付账号", "再考虑一下", "确定取消",
                        new int[]{0,0,R.color.weilai_color_003,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // No extras are put on the intent, so the cancel screen gets no
                                // order data from here.
                                Intent intent=new Intent(CollageCourseStatusActivity.this,CancelCourseOrderActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });

                break;
            case R.id.tv_collect_information:
                break;
        }
    }
    // state: 0 已成团, 1 拼团中, 2 未成团
    private void setData(int state){
        if(state==0){
            mTvGroupStatus.setText("已成团");
            mTvGroupStatus.setTextColor(greenColor);
            mLlGrouping.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.GONE);
        }
        // While grouping, the cancel row becomes visible, so an order can be cancelled only from
        // this state among those handled.
        if(state==1){
            mTvGroupStatus.setText("拼团中");
            mTvGroupStatus.setTextColor(yellowColor);
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlGrouping.setVisibility(View.VISIBLE);
            mLlFailGroup.setVisibility(View.GONE);
            mLlCancel.setVisibility(View.VISIBLE);
            mTvResumeMemberSize.setText("123");
            mTvCountDown.setText("123");
        }
        // A group that did not form is shown as refunded: the payment status reads "refunded", the
        // time label becomes "refund time", and the common status row is hidden.
        if(state==2){
            mTvGroupStatus.setText("未成团");
            mTvGroupStatus.setTextColor(redColor);
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlGrouping.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            mLlCommonStatus.setVisibility(View.GONE);
            mTvPayStatus.setText("已退款");
            mTvPayTimeHint.setText("退款时间");
            mTvCommonHint.setText("温馨提示：如果对此订单有疑问，请致电400-0000000");
        }
    }

}

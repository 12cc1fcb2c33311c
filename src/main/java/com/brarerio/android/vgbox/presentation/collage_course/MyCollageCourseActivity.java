/*
 * Shows a paid group-course order. After binding views and reading the ids passed in the intent,
 * it asks the presenter for the latest registration count. Only when that succeeds does it ask for
 * the group detail, which setData renders. View and presenter meet through the contract interface:
 * the presenter is handed in through setPresenter, and the getters at the bottom hand the intent
 * values back to it. setData picks one of two layouts by comparing member count with the group
 * size, and each failure callback only shows a centered toast.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.GroupMemberAdapter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundBackgroundColorSpan;

public class MyCollageCourseActivity extends BaseActivity implements PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_group_time)
    TextView mTvGroupTime;

    @BindView(R.id.tv_group_status)
    TextView mTvGroupStatus;

    @BindView(R.id.iv_course_status)
    ImageView mIvGroupStatus;

    @BindView(R.id.iv_poster)
    ImageView mIvPoster;

    @BindView(R.id.tv_course_title_group_size)
    TextView mTvCourseTitleGroupSize;

    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;

    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;

    @BindView(R.id.tv_publisher)
    TextView mTvPublisher;

    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;

    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.rv_group_members)
    RecyclerView mRvGroupMembers;

    @BindView(R.id.ll_grouping_layout)
    LinearLayout mLlGroupingLayout;

    @BindView(R.id.tv_resume_num)
    TextView mTvResumeNum;

    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;

    @BindView(R.id.ll_success_group)
    LinearLayout mLlSuccessLayout;

    @BindView(R.id.tv_pay_count)
    TextView mTvPayCount;

    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;

    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;

    @BindView(R.id.tv_tea_contact_phone)
    TextView mTvTeaContactPhone;

    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;

    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;

    @BindView(R.id.tv_batch)
    TextView mTvBatch;

    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;

    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStudentContactPhone;

    /**
     * Status text color for a full group; yellowColor below is used while members are still
     * missing.
     */
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.holo_orange_score)
    int yellowColor;

    /**
     * Assigned only through setPresenter. onCreate uses it right after constructing the presenter,
     * so that constructor must have called setPresenter or the next call throws a
     * NullPointerException.
     */
    private PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailPresenter mPresenter;

    /**
     * Created in initData, so showLoading must not run before onCreate has reached that point.
     */
    private KProgressHUD hud;

    /**
     * Intent values read once in initData; the getters at the bottom return them, and each is null
     * when the launching intent omitted that extra.
     */
    private String nid;

    private String gid;

    private String arid;

    private String payType;

    private String billNo;

    private String billId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collage_course);
        unbinder = ButterKnife.bind(this);
        // The new object is not kept; mPresenter is filled when the presenter calls back
        // setPresenter.
        new PaySuccessCollageCourseDetailPresenter(this);
        // Must run before the presenter request so the HUD and the ids exist when callbacks and
        // getters fire.
        initData();

        //获取最新报名数量
        mPresenter.getLatestRegistrationNum();

    }

    private void initData() {
        mTvTitle.setText("参与拼课");
        hud = KProgressHUD.create(this);
        nid = getIntent().getStringExtra("arg_collage_course_id");
        gid = getIntent().getStringExtra("arg_collage_course_group_id");
        arid = getIntent().getStringExtra("arg_collage_course_ar_id");
        payType = getIntent().getStringExtra("arg_pay_type");
        billNo = getIntent().getStringExtra("arg_bill_no");
        billId = getIntent().getStringExtra("arg_bill_id");
    }

    /**
     * Only the close button has its own case, and it behaves like the system back key.
     */
    @OnClick({R.id.iv_finish, R.id.tv_invite_friends})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the pay-success dialog, passing the number of places still open as text.
     */
    private void showPaySuccess(String remainNum) {
        DialogUtil.ShowPaySuccess(MyCollageCourseActivity.this, remainNum, new DialogUtil.InvitationCallBack() {
            @Override
            public void onWeChatClick() {

            }

            @Override
            public void onWeZoneClick() {

            }

            @Override
            public void onQQClick() {

            }

            @Override
            public void onQZoneClick() {

            }

            @Override
            public void onWeBlockClick() {

            }
        });
    }

    /**
     * Renders the group detail; when getData() is null nothing on screen changes. The group counts
     * as full when the member list is non-null and its size reaches getStudentnum(). With 5 places
     * and 5 members the paid-order layout is shown; with 3 members the waiting layout shows 2
     * remaining.
     */
    private void setData(PaySuccessCollageCourseDetailBean bean) {
        if (bean.getData() != null) {
            mIvGroupStatus.setVisibility(View.VISIBLE);
            PaySuccessCollageCourseDetailBean.DataBean dataBean = bean.getData();

            mTvGroupTime.setText(TimeUtil.InformationTime(dataBean.getOpenGroupTime()));

            if (dataBean.getUserInfo() != null && dataBean.getUserInfo().size() >= dataBean.getStudentnum()) {
                mTvGroupStatus.setText("已成团");
                mTvGroupStatus.setTextColor(greenColor);
                mLlGroupingLayout.setVisibility(View.GONE);
                mLlSuccessLayout.setVisibility(View.VISIBLE);
                mTvPayCount.setText("（¥" + dataBean.getMoney() + "）");
                mTvOrgNameBottom.setText(dataBean.getOname());
                mTvOrgAddress.setText(dataBean.getAddress());
                mTvTeaContactPhone.setText(dataBean.getContphone());
                mTvPayType.setText(dataBean.getPaytype());
                mTvPayTime.setText(dataBean.getTransactiondate());
                mTvBatch.setText(dataBean.getBillno());
                // TextUtils.equals tolerates null, so any sex value other than Constants.SEX_MAN,
                // null included, gets the female label.
                String studentInfo = TextUtils.equals(Constants.SEX_MAN, dataBean.getSex())
                        ? dataBean.getName() + "/男/" + dataBean.getAge() + "岁"
                        : dataBean.getName() + "/女/" + dataBean.getAge() + "岁";
                mTvStudentInfo.setText(studentInfo);
                mTvStudentContactPhone.setText(dataBean.getPhone());
            } else {
                mTvGroupStatus.setText("拼团中");
                mTvGroupStatus.setTextColor(yellowColor);
                mLlGroupingLayout.setVisibility(View.VISIBLE);
                mLlSuccessLayout.setVisibility(View.GONE);
                // A null member list counts as zero, so the remaining count is then the full group
                // size; a null list with group size 0 also lands here and shows 0.
                int memberCount = dataBean.getUserInfo() == null ? 0 : dataBean.getUserInfo().size();
                mTvResumeNum.setText(String.valueOf(dataBean.getStudentnum() - memberCount));

                //显示拼课报名成功弹窗
                if (TextUtils.equals("01", dataBean.getStatus())) {
                    // Reached only while the group is still waiting and the status equals "01";
                    // the dialog gets the same remaining count as the label above.
                    showPaySuccess(String.valueOf(dataBean.getStudentnum() - memberCount));
                }
            }

            //海报
            PicassoUtil.showImageWithDefault(MyCollageCourseActivity.this, dataBean.getPicurl(), mIvPoster, R.mipmap.baoming_bg1);

            //x人团
            String x = dataBean.getStudentnum() + "人团 ";
            // The title follows the size prefix, so group size 12 gives "12人团 " followed by the
            // title.
            String xInvitation = x + dataBean.getTitle();
            SpannableString groupSizeSpannable = new SpannableString(xInvitation);
            int bgColor = Color.parseColor("#FF9700");
            int strokeColor = Color.parseColor("#FF9700");
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(bgColor, strokeColor, 2);
            // The span length is the digit count plus 2, covering the number and the two
            // characters after it but not the trailing space; for size 12 it spans indices 0 to 4,
            // end exclusive.
            groupSizeSpannable.setSpan(span, 0, ("" + dataBean.getStudentnum()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvCourseTitleGroupSize.setText(groupSizeSpannable);
            mTvCourseTitleGroupSize.setMaxLines(2);
            mTvCourseTitleGroupSize.setEllipsize(TextUtils.TruncateAt.END);

            //拼团价
            mTvBenefitPrice.setText("¥" + dataBean.getMoney());

            //原价
            SpannableString originSpan = new SpannableString("原价：¥" + dataBean.getOrig());
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // Strikes through the whole string, the label included.
            originSpan.setSpan(strikethroughSpan, 0, originSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvOriginPrice.setText(originSpan);
            // Caps the width at 6 ems; longer prices are cut with an ellipsis at the end.
            mTvOriginPrice.setMaxEms(6);
            mTvOriginPrice.setEllipsize(TextUtils.TruncateAt.END);

            //机构全称
            mTvOrgName.setText(dataBean.getOname());

            // Publisher and creation time are set only when non-empty; otherwise the text from the
            // layout stays.
            if (!StringUtils.isEmptyString(dataBean.getPublisher())) {
                mTvPublisher.setText(dataBean.getPublisher());
            }

            if (!StringUtils.isEmptyString(dataBean.getCreatetime())) {
                mTvCreateTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
            }

            // The adapter is replaced only when there are members, so an empty or null list leaves
            // any earlier adapter in place.
            if (dataBean.getUserInfo() != null && dataBean.getUserInfo().size() > 0) {
                GroupMemberAdapter adapter = new GroupMemberAdapter(this, dataBean.getUserInfo(), dataBean.getStudentnum());
                mRvGroupMembers.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setPresenter(PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Shows or hides the HUD created in initData.
     */
    @Override
    public void showLoading(boolean isShow) {
        if (isShow)
            hud.show();
        else
            hud.dismiss();
    }

    /**
     * True once finish() has been called or the activity is otherwise closing.
     */
    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    /**
     * Second step of the load sequence: the detail request is sent only after the registration
     * count succeeds, so a failure there leaves the detail unrendered and only toasts.
     */
    @Override
    public void getLatestRegistrationNumSuccess() {
        //获取拼课组详情
        mPresenter.getPaySuccessCollageCourseDetail();
    }

    @Override
    public void getLatestRegistrationNumFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void getDetailSuccess(PaySuccessCollageCourseDetailBean bean) {
        setData(bean);
    }

    @Override
    public void getDetailFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    public String getNid() {
        return nid;
    }

    /**
     * These getters return the intent extras read in initData, each null if that extra was not
     * passed.
     */
    @Override
    public String getArId() {
        return arid;
    }

    @Override
    public String getGid() {
        return gid;
    }

    @Override
    public String getPaymentType() {
        return payType;
    }

    @Override
    public String getOrderNo() {
        return billNo;
    }

    @Override
    public String getBillId() {
        return billId;
    }
}

/*
 * Shows one course adjustment detail for a student. It reads the student, leave and organization
 * ids from the launching intent, sets up an empty edit-record list, then creates its presenter and
 * asks it for the detail. The presenter answers with getDetailDataSuccess or getDetailDataFail,
 * and the success path fills the course time, class, organization, teacher, classroom, student
 * name and edit records, hiding rows whose data is absent. The ll_refresh layout acts as the
 * loading indicator and is hidden when either callback arrives.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.presentation.stu_notification.adapter.AdjustCourseAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view half of StuAdjustCourseDetailContract; the presenter reads getStudentId, getFlag,
 * getLId and getOrgId below as its request arguments.
 */
public class StuAdjustCourseDetailActivity extends BaseActivity implements StuAdjustCourseDetailContract.StuAdjustCourseDetailView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ask_for_leave)
    TextView mTvAskForLeave;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_week_day)
    TextView mTvWeekDay;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.ll_edit_record)
    LinearLayout mLlEditRecord;
    @BindView(R.id.rv_adjust_record)
    RecyclerView mRvAdjustRecord;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.v_teacher_address_divider)
    View mVTeacherAddressDivider;
    @BindView(R.id.v_address_stu_divider)
    View mVAddressStuDivider;

    /**
     * Assigned only in setPresenter, so it stays null until the presenter registers itself with
     * this view.
     */
    private StuAdjustCourseDetailContract.StuAdjustCourseDetailPresenter mPresenter;
    /**
     * The same list instance is handed to mAdapter in initData; showDetail refills it in place so
     * the adapter sees the new records.
     */
    private List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> mDataList;
    private StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean mDetailBean;
    private AdjustCourseAdapter mAdapter;
    private String mStudentId;
    private String mLeaveId;
    private String mOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_course_detail);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        // initView must run before the presenter is created because getDetailInfo reads the ids it
        // pulls from the intent, and initData must run before any result arrives because
        // showDetail writes into mDataList and mAdapter.
        initView();
        initData();
        initListener();

        // The new presenter is not kept in a local; the next line goes through mPresenter, which
        // setPresenter must already have filled.
        new StuAdjustCourseDetailPresenter(this);
        mPresenter.getDetailInfo();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new AdjustCourseAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvAdjustRecord, false,
                R.drawable.recycler_view_divider_bg_height_0, R.drawable.recycler_view_divider_bg_height_12);
        mRvAdjustRecord.setAdapter(mAdapter);

    }

    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        // A missing extra comes back as null and is passed on unchanged to the detail request.
        mStudentId = getIntent().getStringExtra("student_id");
        mLeaveId = getIntent().getStringExtra("leave_id");
        mOrgId = getIntent().getStringExtra("org_id");

        mTvTitle.setText("调课详情");
        mTvAskForLeave.setVisibility(View.GONE);
    }

    @Override
    public void getDetailDataSuccess(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean bean) {
        // The presenter has already called showLoading(false) before this, so hiding mLlRefresh
        // here only repeats that state.
        showDetail(bean);
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void getDetailDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public String getFlag() {
        // Always the constant "01"; the presenter sends it as the flag argument of the detail
        // request.
        return "01";
    }

    @Override
    public String getLId() {
        return mLeaveId;
    }

    @Override
    public String getOrgId() {
        return mOrgId;
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this first in both callbacks and drops results once the activity is
        // finishing.
        return isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        // Skipped while finishing so a late call does not touch the views of a closing screen.
        if (isViewFinished()) return;
        if (show)mLlRefresh.setVisibility(View.VISIBLE);
        else mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(StuAdjustCourseDetailContract.StuAdjustCourseDetailPresenter presenter) {
        mPresenter = presenter;
    }

    private void showDetail(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean bean) {
        // A null response or null data leaves every field as the layout defines it, with no
        // placeholder text.
        if (bean == null || bean.data == null) return;
        mDetailBean = bean.data;
        // With a date, the time line is the formatted date, a space, then the raw starttime and
        // endtime joined by a hyphen, for example the date followed by 09:00-10:30, and the
        // weekday is taken from the same date. Without a date, only the two times are shown, each
        // passed through StringUtils.handleString, and the weekday row is hidden.
        if (!StringUtils.isEmptyString(mDetailBean.exactdate)){
            mTvCourseTime.setText(TimeUtil.getTodayOrDateNoMinute(mDetailBean.exactdate,"yyyy-MM-dd")+ " "
                    + mDetailBean.starttime + "-" + mDetailBean.endtime);
            mTvWeekDay.setText(TimeUtil.getWeekString(mDetailBean.exactdate, "yyyy-MM-dd"));
        } else {
            mTvCourseTime.setText(StringUtils.handleString(mDetailBean.starttime) + "-" + StringUtils.handleString(mDetailBean.endtime));
            mTvWeekDay.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(mDetailBean.className)){
            mTvClassName.setText(mDetailBean.className);
        }else {
            mTvClassName.setText("暂无班级信息");
        }

        PicassoUtil.showImageWithDefault(this, mDetailBean.logosurl, mIvOrgLogo, R.mipmap.pre_default_image);

        if (!StringUtils.isEmptyString(mDetailBean.oname)){
            mTvOrgName.setText(mDetailBean.oname);
        }else {
            mTvOrgName.setText("暂无机构名");
        }
        // Four cases on teacher text and classroom. If both are empty, the teacher row shows a
        // placeholder and the classroom row is hidden. If only the teacher is set, only the
        // teacher row shows, and if only the classroom is set, only the classroom row shows. If
        // both are set, both rows show with the divider between them. The divider above the
        // student row is visible in every case, while the teacher-classroom divider appears only
        // in the last one.
        if (StringUtils.isEmptyString(mDetailBean.uText) && StringUtils.isEmptyString(mDetailBean.classroom)) {
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText("暂无教师教室信息");
            mVTeacherAddressDivider.setVisibility(View.GONE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
            mTvClassAddress.setVisibility(View.GONE);
        } else if (!StringUtils.isEmptyString(mDetailBean.uText) && StringUtils.isEmptyString(mDetailBean.classroom)) {
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText(mDetailBean.uText);
            mVTeacherAddressDivider.setVisibility(View.GONE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
            mTvClassAddress.setVisibility(View.GONE);
        } else if (!StringUtils.isEmptyString(mDetailBean.classroom) && StringUtils.isEmptyString(mDetailBean.uText)){
            mTvClassAddress.setVisibility(View.VISIBLE);
            mTvClassAddress.setText(mDetailBean.classroom);
            mVTeacherAddressDivider.setVisibility(View.GONE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
            mTvTeaName.setVisibility(View.GONE);
        } else {
            mTvClassAddress.setVisibility(View.VISIBLE);
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText(mDetailBean.uText);
            mTvClassAddress.setText(mDetailBean.classroom);
            mVTeacherAddressDivider.setVisibility(View.VISIBLE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptyString(mDetailBean.stname)){
            mTvStuName.setText(mDetailBean.stname);
        }else {
            mTvStuName.setText("暂无学员信息");
        }
        //展示编辑记录，没记录则隐藏此项
        List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> classTableUpdateLogList
                = mDetailBean.classTableUpdateLogList;
        // Records replace the list contents rather than the list itself, keeping the instance
        // mAdapter holds; a null or empty log hides the whole edit-record section.
        if (classTableUpdateLogList!=null && !classTableUpdateLogList.isEmpty()) {
            mLlEditRecord.setVisibility(View.VISIBLE);
            mDataList.clear();
            mDataList.addAll(classTableUpdateLogList);
            mAdapter.notifyDataSetChanged();
        } else {
            mLlEditRecord.setVisibility(View.GONE);
        }
    }
}

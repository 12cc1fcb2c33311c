/*
 * Shows one student, identified by come_from, systid and stid, and passes those three values to
 * its three page fragments and to the screens it opens. onCreate builds the course card list, the
 * three-page ViewPager and its tabs, then asks StudentDetailsPresenter for the details. The
 * presenter answers through onSuccessInfo, onSuccessCourse or onFail. stuInfo stays null until an
 * info answer arrives, and actions that need the student's name or phone do nothing until then.
 * Any child screen that returns RESULT_OK makes this screen reload and pass RESULT_OK on to its
 * own caller.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StudentDetailsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account.AccountChargeActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account.AccountDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments.AttendanceRecordsFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments.CoursePlanFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.fragments.HomeworkFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.PaymentDetailsListActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.StudentCourseShowActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info.StudentInfoActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.SharingControlView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A student's details: the student's information and account, the paid courses, and the course
 * plan, attendance records and homework, one page each. Started with the extras "come_from",
 * "systid" and "stid".
 */
public class StudentDetailsActivity extends BaseActivity implements StudentDetailsContract.View {

    /**
     * Request codes for the child screens opened for a result; onActivityResult does not tell them
     * apart, so any RESULT_OK reloads.
     */
    private static final int STUDENT_INFO_CODE = 17101;
    private static final int TO_PAY_CODE = 17102;
    private static final int CHARGE_CODE = 17103;
    private static final int COURSE_SHOW_CODE = 17104;

    ImageView mIvFinish;
    TextView mTvTitle;
    TextView mTvInvite;
    ImageView mIvMore;
    RelativeLayout mRlTitleBar;
    FrameLayout mFlAvantar;
    ImageView mIvHeadGaussianBlur;
    TextView mTvName;
    TextView mTvAge;
    LinearLayout mLlGenderAge;
    TextView mTvStuRemark;
    TextView mTvPhone;
    TextView mTvTotalPay;
    TextView mTvPayDetail;
    TextView mTvBuyCourse;
    TextView mTvCourseNum;
    RecyclerView mRvCourse;
    View mViewCoursePlanGrayBg;
    View mViewCoursePlanStrokeBg;
    TextView mTvCoursePlanNum;
    ImageView mIvCoursePlanUnderline;
    RelativeLayout mRlCoursePlan;
    View mViewAttendanceRecordsGrayBg;
    View mViewAttendanceRecordsStrokeBg;
    TextView mTvAttendanceRecordsNum;
    ImageView mIvAttendanceRecordsUnderline;
    RelativeLayout mRlAttendanceRecords;
    View mViewGrowthTrackGrayBg;
    View mViewGrowthTrackStrokeBg;
    TextView mTvGrowthTrackNum;
    ImageView mIvGrowthTrackUnderline;
    RelativeLayout mRlGrowthTrack;
    LinearLayout mLlAddGrowthTrack;
    SharingControlView mShareView;
    View mViewHomeworkGrayBg;
    View mViewHomeworkStrokeBg;
    TextView mTvHomeworkNum;
    ImageView mIvHomeworkUnderline;
    RelativeLayout mRlHomework;
    NestedScrollView mLlContent;
    ViewPager mViewPager;
    LinearLayout mLlRefresh;
    TextView mTvMoney;
    TextView mTvDetail;
    TextView mTvCharge;

    private StudentDetailsPresenter presenter;
    private String mComeFrom;
    private String mSystid;
    private String mStid;
    private StudentDetailsBean.StuInfoBean stuInfo;
    /**
     * Final and filled in place, because the course adapter is built from this same list in
     * onCreate.
     */
    private final List<StudentDetailsBean.PaylistBean> payList = new ArrayList<>();
    private StudentCourseAdapter courseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        // Keeps the Unbinder returned by ButterKnife.bind in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        mComeFrom = getIntent().getStringExtra("come_from");
        mSystid = getIntent().getStringExtra("systid");
        mStid = getIntent().getStringExtra("stid");
        mTvTitle.setText("学员详情");
        // The growth track tab, its add button and the share view are hidden; no growth track page
        // is built, so the pager has only three pages.
        mRlGrowthTrack.setVisibility(View.GONE);
        mLlAddGrowthTrack.setVisibility(View.GONE);
        mShareView.setVisibility(View.GONE);

        courseAdapter = new StudentCourseAdapter(payList);
        courseAdapter.setOnClickListener(new StudentCourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                showCourse(position);
            }
        });
        mRvCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvCourse.setAdapter(courseAdapter);

        final List<Fragment> pages = new ArrayList<>();
        pages.add(CoursePlanFragment.newInstance(mComeFrom, mSystid, mStid));
        pages.add(AttendanceRecordsFragment.newInstance(mComeFrom, mSystid, mStid));
        pages.add(HomeworkFragment.newInstance(mComeFrom, mSystid, mStid));
        // A limit equal to the page count keeps all three fragments attached, so switching tabs
        // does not destroy any page's view.
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is built once above, and the same instance is returned for its
                // position every time.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager does not report its first page through onPageSelected, so the tabs are marked
        // by hand for page 0.
        selectTab(0);

        // The view is given to the presenter after construction; loadDetails must come after
        // setView so the answers have a view to reach.
        presenter = new StudentDetailsPresenter(this);
        presenter.setView(this);
        loadDetails();
    }

    private void loadDetails() {
        // The loading indicator is dismissed by onSuccessInfo or onFail; onSuccessCourse leaves it
        // alone.
        showLoading();
        presenter.getStudentDetails(mComeFrom, mSystid, mStid);
    }

    /**
     * Marks the tab of the page shown: 0 course plan, 1 attendance records, 2 homework.
     */
    private void selectTab(int position) {
        markTab(position == 0, mViewCoursePlanGrayBg, mViewCoursePlanStrokeBg, mIvCoursePlanUnderline);
        markTab(position == 1, mViewAttendanceRecordsGrayBg, mViewAttendanceRecordsStrokeBg, mIvAttendanceRecordsUnderline);
        markTab(position == 2, mViewHomeworkGrayBg, mViewHomeworkStrokeBg, mIvHomeworkUnderline);
    }

    private void markTab(boolean selected, View grayBg, View strokeBg, ImageView underline) {
        // A selected tab swaps the grey background for the outlined one; an unselected tab's
        // underline becomes INVISIBLE rather than GONE, so it keeps its space and the tab row does
        // not shift.
        grayBg.setVisibility(selected ? View.GONE : View.VISIBLE);
        strokeBg.setVisibility(selected ? View.VISIBLE : View.GONE);
        underline.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Opens the paid course of a card; the placeholder card (no course) opens nothing.
     */
    private void showCourse(int position) {
        // stuInfo supplies the name and phone extras, and an index past the end of payList is not
        // a course.
        if (stuInfo == null || position >= payList.size()) {
            return;
        }
        StudentDetailsBean.PaylistBean course = payList.get(position);
        Intent intent = new Intent(this, StudentCourseShowActivity.class);
        intent.putExtra("student_name", stuInfo.stname);
        intent.putExtra("phone", stuInfo.phone);
        intent.putExtra("phone_identity", stuInfo.relation);
        intent.putExtra("come_from", mComeFrom);
        intent.putExtra("systid", mSystid);
        intent.putExtra("stid", mStid);
        intent.putExtra("payment_id", course.paymentid);
        intent.putExtra("course_type", course.type);
        // The chosen course's id goes out as exclude_course_id, together with its payment id and
        // type.
        intent.putExtra("exclude_course_id", course.courseid);
        startActivityForResult(intent, COURSE_SHOW_CODE);
    }

    /**
     * The student's name, for the screens the pages open.
     */
    public String getStuName() {
        // Returns an empty string, not null, before the info has loaded.
        return stuInfo == null ? "" : stuInfo.stname;
    }

    /**
     * The course plan and homework counts are set from outside this class; the attendance count
     * comes from the student info instead.
     */
    public void setCoursePlanNum(int num) {
        mTvCoursePlanNum.setText(String.valueOf(num));
    }

    public void setHomeworkNum(int num) {
        mTvHomeworkNum.setText(String.valueOf(num));
    }

    @Override
    public void onSuccessInfo(StudentDetailsBean.StuInfoBean infoData) {
        dismissLoading();
        // Any answer, even a null one, hides the refresh layout and replaces stuInfo; a null info
        // leaves the old texts on screen but turns off the actions that need stuInfo.
        mLlRefresh.setVisibility(View.GONE);
        stuInfo = infoData;
        if (infoData == null) {
            return;
        }
        // The note name is shown in place of the registered name whenever it is set.
        mTvName.setText(TextUtils.isEmpty(infoData.notename) ? infoData.stname : infoData.notename);
        // Example: age "8" shows as "8岁", while an empty age shows nothing rather than the unit
        // alone.
        mTvAge.setText(TextUtils.isEmpty(infoData.age) ? "" : infoData.age + "岁");
        // Gender is shown through the layout's selected state, which is set only when sex is "01".
        mLlGenderAge.setSelected("01".equals(infoData.sex));
        mTvStuRemark.setText(infoData.backup);
        mTvPhone.setText(infoData.phone);
        PicassoUtil.showImage(this, infoData.picurl, mIvHeadGaussianBlur);
        // The pattern gives two fixed decimals and no grouping: 1234.5 shows as "1234.50" and 0 as
        // "0.00".
        DecimalFormat format = new DecimalFormat("0.00");
        mTvTotalPay.setText(format.format(infoData.totalamount));
        mTvMoney.setText(format.format(infoData.balance));
        mTvAttendanceRecordsNum.setText(String.valueOf(infoData.totalPunch));
    }

    @Override
    public void onSuccessCourse(List<StudentDetailsBean.PaylistBean> paylist) {
        payList.clear();
        // A null list becomes empty, so the count reads "0" and the adapter is still refreshed.
        if (paylist != null) {
            payList.addAll(paylist);
        }
        mTvCourseNum.setText(String.valueOf(payList.size()));
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        dismissLoading();
        // The refresh layout stays visible until a later info answer hides it.
        mLlRefresh.setVisibility(View.VISIBLE);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // Tells a caller whether this screen is closing, so it can skip UI updates.
        return isFinishing();
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_more:
            // The more icon, the invite text and the info row all open the same student info
            // screen.
            case R.id.tv_invite_face:
            case R.id.rl_stu_info:
                intent = new Intent(this, StudentInfoActivity.class);
                intent.putExtra("come_from", mComeFrom);
                intent.putExtra("systid", mSystid);
                intent.putExtra("stid", mStid);
                startActivityForResult(intent, STUDENT_INFO_CODE);
                break;
            case R.id.ll_phone:
                // No call is placed before the student info has loaded.
                if (stuInfo != null) {
                    CommonUtil.callPhone(this, stuInfo.phone);
                }
                break;
            case R.id.tv_pay_detail:
                // The payment list opens without a result, so returning from it never reloads this
                // screen.
                intent = new Intent(this, PaymentDetailsListActivity.class);
                intent.putExtra("come_from", mComeFrom);
                intent.putExtra("systid", mSystid);
                intent.putExtra("stid", mStid);
                startActivity(intent);
                break;
            case R.id.tv_buy_course:
                // The permission checks come first: class head teachers and plain teachers get a
                // toast and never reach the payment screen, whatever stuInfo holds.
                if (UserRepository.getInstance().isClassHeaderTeacher()) {
                    ToastUtil.toastCenter(this, "您无此权限");
                } else if (UserRepository.getInstance().isOnlyTeacher()) {
                    ToastUtil.toastCenter(this, "普通教师没有权限");
                } else if (stuInfo != null) {
                    intent = new Intent(this, StudentPayActivity.class);
                    intent.putExtra("student_id", mStid);
                    intent.putExtra("title_text", stuInfo.stname);
                    intent.putExtra("stu_name", stuInfo.stname);
                    intent.putExtra("phone_number", stuInfo.phone);
                    intent.putExtra("phone_identity", stuInfo.relation);
                    intent.putExtra("pay_type", "01");
                    startActivityForResult(intent, TO_PAY_CODE);
                }
                break;
            case R.id.rl_course_plan:
                // Tapping a tab only moves the pager; the tab marks follow through onPageSelected.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_attendance_records:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_homework:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.tv_detail:
                // The account screens receive only systid.
                intent = new Intent(this, AccountDetailActivity.class);
                intent.putExtra("systid", mSystid);
                startActivity(intent);
                break;
            case R.id.tv_charge:
                intent = new Intent(this, AccountChargeActivity.class);
                intent.putExtra("systid", mSystid);
                startActivityForResult(intent, CHARGE_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Passing RESULT_OK upward tells the screen that opened this one that the student's
            // data may have changed; results other than RESULT_OK are ignored.
            setResult(RESULT_OK);
            loadDetails();
        }
    }
}

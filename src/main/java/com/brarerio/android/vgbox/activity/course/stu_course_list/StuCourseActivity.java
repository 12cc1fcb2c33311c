/*
 * Shows one student's courses as a collapsing header with photo, name and total paid above a list
 * of course cards that a presenter loads. onCreate reads the student and class extras and creates
 * the presenter, which must have stored itself in coursePresenter before onResume calls
 * getStuCourseList. Results come back through showLoading, onSuccess and onError. courseList is
 * shared with the adapter and refilled in place, so new data appears only after
 * notifyDataSetChanged. Buy, renew, record and shared-class actions open other screens, passing on
 * the ids taken from this screen's intent.
 */
package com.brarerio.android.vgbox.activity.course.stu_course_list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.adapter.StuCourseAdapter;
import com.brarerio.android.vgbox.activity.course.course_record.CourseRecordActivity;
import com.brarerio.android.vgbox.activity.course.pay_renewal.PayOrRenewCourseActivity;
import com.brarerio.android.vgbox.activity.course.pay_renewal.RenewalCourseActivity;
import com.brarerio.android.vgbox.activity.course.shared_course.SharedCourseActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StuCourseActivity extends BaseActivity implements View.OnClickListener, StuCourseContact.IStuCourseView {

    @BindView(R.id.rl_pb)
    RelativeLayout pb;
    @BindView(R.id.img_head)
    RoundImageViewEdge mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_lession)
    TextView mTvLession;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;
    @BindView(R.id.tv_attance_pay_record)
    TextView mTvAttancePayRecord;
    @BindView(R.id.rv_card_course)
    RecyclerView mRvCardCourse;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.toolbar_layout)
    Toolbar mToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_name_2)
    TextView mTvName2;
    @BindView(R.id.tv_money_2)
    TextView mTvMoney2;
    @BindView(R.id.img_head_2)
    RoundImageViewEdge mImgHead2;
    @BindView(R.id.tv_buy_course_2)
    TextView mTvBuyCourse2;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    private TextView mTvBuy;
    private KProgressHUD hud;
    private StuCourseAdapter couresAdapter;
    /**
     * 总金额
     **/
    private String allMoney;

    /**
     * lid, classid and className come from the intent and are passed unchanged to the buy,
     * renewal, record and shared-class screens.
     */
    private String lid;

    /**
     * Student from the data extra. Buy taps, getStdid and the empty branch of onSuccess read its
     * stid directly, so it must be supplied.
     */
    private ManageStudentBean.DataBean stuDateBean;

    private String classid;

    String className;

    /**
     * The adapter holds this same list object, so it is always cleared and refilled, never
     * reassigned.
     */
    List<StuCourseListBean.DataBean> courseList = new ArrayList<>();

    /**
     * True until the first loading request. That request shows the pb overlay and later ones use
     * the HUD.
     */
    boolean firstLoad = true;

    /**
     * Holds the intent's class name as a one-entry list, or stays empty if none was passed. It
     * becomes the class list of the placeholder card when the student has no courses.
     */
    private ArrayList<String> mDefaultClassNameList;

    private boolean isEmptyData = true;

    private StuCourseContact.ICoursePresenter coursePresenter;

    private int REQUEST_CODE_REFUND = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stu_courses_list);
        ButterKnife.bind(this);
        // initData must come first: it reads the student and className that initRecyclerView and
        // loadView use, and it creates the presenter before onResume needs it.
        initData();
        initView();
        initListener();
        initRecyclerView();
        loadView();
    }

    private void initData() {
        stuDateBean = (ManageStudentBean.DataBean) this.getIntent().getSerializableExtra("data");
        lid = getIntent().getStringExtra("lid");
        classid = getIntent().getStringExtra("classid");
        className = getIntent().getStringExtra("claname");

        mDefaultClassNameList = new ArrayList<>();
        if (className != null) {
            mDefaultClassNameList.add(className);
        }

        // the presenter hands itself back through setPresenter
        new StuCoursePressenter(this);
    }

    private void initListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int mMaxScrollSize;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The scroll range is taken once, on the first offset callback, and reused after
                // that.
                if (mMaxScrollSize == 0)
                    mMaxScrollSize = appBarLayout.getTotalScrollRange();
                // The offset is zero when expanded and grows negative as the bar collapses. For
                // example, an offset of -240 with a range of 300 gives 240*100/300 = 80.
                int percentage = (Math.abs(i)) * 100 / mMaxScrollSize;
                Debug.log(TAG, "当前收缩比例：" + percentage);

                // At exactly 80 both blocks run and the second one wins, so the toolbar shows only
                // above 80 and the header fades back at 80 or below.
                if (percentage >= 80) {
                    mRlHeadLayout.animate().alpha(0).setDuration(100).start();
                    mToolbarLayout.setVisibility(View.VISIBLE);
                    mToolbarLayout.animate().setDuration(500).alpha(1).start();
                }
                if (percentage <= 80) {
                    mToolbarLayout.setVisibility(View.INVISIBLE);
                    mRlHeadLayout.animate().alpha(1).setDuration(100).start();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvCardCourse.setLayoutManager(layoutManager);
        mRvCardCourse.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = mRvCardCourse.getItemAnimator();
        // Turning off change animations makes updated cards redraw in place without a cross-fade.
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        // The adapter receives courseList by reference along with the intent's class name.
        couresAdapter = new StuCourseAdapter(courseList, this, className);
        couresAdapter.setClickListener(new StuCourseAdapter.OnClickListener() {
            @Override
            public void onClickBuyCourse() {
                // Returning from this screen fires onResume, which reloads the list.
                // onActivityResult adds nothing beyond the default handling.
                Intent intent = new Intent(StuCourseActivity.this, PayOrRenewCourseActivity.class);
                intent.putExtra("stid", stuDateBean.getStid());
                intent.putExtra("claname", className);
                intent.putExtra("lid", lid);
                intent.putExtra("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid() + "");
                intent.putExtra("claid", classid);
                startActivityForResult(intent, RequestCode.REQUEST_CODE_BUY_COURSE);
            }

            @Override
            public void onClickItem(int position) {
            }

            @Override
            public void onClickClassName(int position) {
                // Opens the shared-class screen only when the student id and this card's paymentid
                // and systid are all present. Otherwise it only logs.
                if (stuDateBean != null && stuDateBean.getStid() != null && courseList != null && courseList.get(position) != null
                        && courseList.get(position).getPaymentid() != null && courseList.get(position).getSystid() != null) {
                    SharedCourseActivity.startSharedCourseActivity(StuCourseActivity.this, stuDateBean.getStid(), courseList.get(position).getPaymentid(), courseList.get(position).getSystid(), classid);
                } else {
                    Debug.log(TAG, "进共享班级 参数缺少");
                }

            }

            @Override
            public void onClickHandOn(StuCourseListBean.DataBean data) {
                if (data != null) {
                    Intent intent = new Intent();
                    intent.setClass(StuCourseActivity.this, RenewalCourseActivity.class);
                    intent.putExtra("StuCourseListBean", data);
                    intent.putExtra("lid", lid);
                    intent.putExtra("claid", classid);
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_BUY_COURSE);
                }
            }

            @Override
            public void onClickRefund(StuCourseListBean.DataBean data) {
                // No refund is made here. The dialog shows a message, and its button runs an empty
                // callback.
                DialogUtil.showComfirmDialog(StuCourseActivity.this, "提示", "请登录portal.example执行退费操作", "知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {

                    }
                });
            }
        });
        mRvCardCourse.setAdapter(couresAdapter);
    }

    private void initView() {
        // The header starts at zero paid with the buy buttons hidden until onSuccess receives at
        // least one course.
        mTvMoney.setText("累计缴费：¥ " + 0);
        mTvMoney2.setText("累计缴费：¥ " + 0);
        mTvBuyCourse.setVisibility(View.GONE);
        mTvBuyCourse2.setVisibility(View.GONE);
        // This HUD covers every loading request after the first.
        hud = HUDUtils.create(this);
    }

    private void loadView() {
        if (stuDateBean != null) {
            // Photo and name keep their layout defaults when the student, or either of those
            // values, is missing.
            if (!StringUtils.isEmptyString(stuDateBean.getPicurl())) {
                Picasso.get().load(stuDateBean.getPicurl()).placeholder(R.mipmap.students).into(mImgHead);
                Picasso.get().load(stuDateBean.getPicurl()).placeholder(R.mipmap.students).into(mImgHead2);
            }

            if (!StringUtils.isEmptyString(stuDateBean.getStname())) {
                mTvName.setText(stuDateBean.getStname());
                mTvName2.setText(stuDateBean.getStname());
            }

        }
    }

    /**
     * 查看记录activity
     */
    @SuppressLint("WrongConstant")
    public void go2RecordActivity() {
        if (stuDateBean == null) {
            return;
        }
        // After any load the list holds at least one card, counting the placeholder, so this only
        // blocks taps made before the first result arrives.
        if (courseList == null || courseList.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, CourseRecordActivity.class);
        intent.setFlags(2);
        intent.putExtra("stname", stuDateBean.getStname() + "");
        intent.putExtra("age", stuDateBean.getAge() + "");
        intent.putExtra("sex", stuDateBean.getSex() + "");
        intent.putExtra("claid", classid);
        intent.putExtra("stid", stuDateBean.getStid());
        intent.putExtra("className", className);
        this.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_back, R.id.tv_attance_pay_record, R.id.tv_buy_course, R.id.tv_buy_course_2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The list is emptied and the adapter reference dropped before the screen is
                // closed.
                if (couresAdapter != null) {
                    courseList.clear();
                    couresAdapter = null;
                }
                onBackPressed();
                break;
            case R.id.tv_attance_pay_record:
                go2RecordActivity();
                break;
            case R.id.tv_buy_course:
            case R.id.tv_buy_course_2:
                // The same extras as the card's buy callback. These buttons become visible only
                // after a load returns courses, and stuDateBean must be non-null.
                Intent intent = new Intent(StuCourseActivity.this, PayOrRenewCourseActivity.class);
                intent.putExtra("stid", stuDateBean.getStid());
                intent.putExtra("claname", className);
                intent.putExtra("lid", lid);
                intent.putExtra("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid() + "");
                intent.putExtra("claid", classid);
                StuCourseActivity.this.startActivityForResult(intent, RequestCode.REQUEST_CODE_BUY_COURSE);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String errorMsg) {
        // Errors that arrive after finish() are ignored, so no toast targets a closing screen.
        if (isViewFinished()) {
            return;
        }
        ToastUtil.toastCenter(this, errorMsg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example after buying or renewing, so the
        // list is reloaded each time.
        coursePresenter.getStuCourseList();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isViewFinished()) {
            return;
        }
        if (isShow) {
            // Only the first request uses the inline pb overlay. Hiding dismisses the HUD and also
            // hides pb, which covers either case.
            if (firstLoad) {
                firstLoad = false;
                pb.setVisibility(View.VISIBLE);
            } else {
                hud.show();
            }
        } else {
            hud.dismiss();
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(StuCourseListBean data) {
        if (isViewFinished()) {
            return;
        }
        // A result with courses fills the header total, shows both buy buttons and replaces
        // courseList with the returned cards.
        if (data.getData() != null && data.getData().size() > 0) {
            if (isEmptyData) {
                isEmptyData = false;
            }
            // The assignment keeps the latest total in allMoney. An empty total leaves the header
            // text from before.
            if (!StringUtils.isEmptyString(allMoney = data.getAllmoney())) {
                BigDecimal temp = new BigDecimal(allMoney);
                // The format always gives two decimals. For example, 1200.5 becomes 1200.50 and 99
                // becomes 99.00. A total that is not a decimal number makes BigDecimal throw.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                mTvMoney.setText("累计缴费：¥ " + decimalFormat.format(temp));
                mTvMoney2.setText("累计缴费：¥ " + decimalFormat.format(temp));
            }
            mTvBuyCourse.setVisibility(View.VISIBLE);
            mTvBuyCourse2.setVisibility(View.VISIBLE);
            courseList.clear();
            courseList.addAll(data.getData());

        } else {
            // With no courses, one placeholder card is shown so the list is never empty. It
            // carries only the student id and the intent's class name.
            isEmptyData = true;
            courseList.clear();
            mTvBuyCourse.setVisibility(View.GONE);
            mTvBuyCourse2.setVisibility(View.GONE);

            StuCourseListBean.DataBean defaultData = new StuCourseListBean.DataBean();
            defaultData.setStid(stuDateBean.getStid());
            defaultData.setClassname(mDefaultClassNameList);
            List<StuCourseListBean.DataBean> defaultDataList = new ArrayList<>();
            defaultDataList.add(defaultData);
            courseList.addAll(defaultDataList);
        }
        if (couresAdapter != null) {
            // courseList always has at least one entry at this point, so on each result index 0
            // alone is passed to setOpenIndex while the adapter exists.
            if (courseList != null && courseList.size() > 0) {
                List<Integer> l = new ArrayList<>();
                l.add(0);
                couresAdapter.setOpenIndex(l);
            }
        }
        couresAdapter.notifyDataSetChanged();
    }


    @Override
    public void setPresenter(StuCourseContact.ICoursePresenter presenter) {
        this.coursePresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Becomes true as soon as finish() has been called, and the view callbacks check it before
        // touching views.
        return isFinishing();
    }

    @Override
    public String getStdid() {
        // The presenter reads the student id from here, so stuDateBean must be set.
        return stuDateBean.getStid();
    }
}

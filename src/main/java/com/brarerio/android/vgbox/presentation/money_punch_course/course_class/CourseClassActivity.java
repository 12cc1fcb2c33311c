/*
 * Shows the organisation's courses in a horizontal strip above a two-page pager of class lists:
 * group classes on page 0 and one-to-one classes on page 1. onCreate builds the presenter, sets up
 * the strip and pager, then asks the presenter for courses. The presenter answers through the
 * HomePageView callbacks, which rebuild the list shared with CourseAdapter. Each pager page keeps
 * its own sort choice, which is applied to whichever fragment is visible. Child screens started
 * for a result make the screen reload when they return RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseActivity;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.CreateClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course.AllCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.CourseDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments.ClassFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments.OneToOneClassFragment;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.List;

public class CourseClassActivity extends BaseActivity implements CourseClassContract.HomePageView {

    /**
     * Request codes let onActivityResult tell returning screens apart; codes 1 to 3 all reload the
     * course list, and CreateClassActivity uses the literal 4, so no new code may reuse 4.
     */
    private static final int CREATE_COURSE_CODE = 1;
    private static final int COURSE_DETAILS_CODE = 2;
    private static final int ALL_COURSE_DETAILS_CODE = 3;

    /**
     * Set by setCourseTotalNum; while it is 0, the add-class button shows a dialog instead of
     * opening CreateClassActivity.
     */
    public int mCourseNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_num)
    TextView mTvCourseNum;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_one_to_one)
    TextView mTvOneToOne;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_add_class)
    LinearLayout mLlAddClass;

    /**
     * Kept as a field so a repeated custom-sort pick can call toSortActivity on the same instance
     * the pager shows.
     */
    ClassFragment classFragment;
    private List<Fragment> mFragmentList;
    private FragmentPagerAdapter mFragmentAdapter;

    /**
     * The same list instance is handed to CourseAdapter, so clearing or adding here followed by
     * notifyDataSetChanged is how the strip updates; it may end with a null entry that stands for
     * the add button.
     */
    private List<NewCourseBean.DataBean> dataBeanList;
    private CourseAdapter mCourseAdapter;
    private CourseClassContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * The refresh layout hides only once both the course flag and the class flag are true; neither
     * flag is reset anywhere in this class.
     */
    private boolean isCourseLoadComplete = false;
    private boolean isClassLoadComplete = false;

    /**
     * Each page keeps its own sort choice, so switching pages restores that page's label; both
     * start at ZuiJinCaoZuo.
     */
    private SortFlag mSortFlagCla = SortFlag.ZuiJinCaoZuo;
    private SortFlag mSortFlag1v1 = SortFlag.ZuiJinCaoZuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_class);
        unbinder = ButterKnife.bind(this);
        // Order matters: initData creates the presenter that the getCourseList call below uses,
        // and initView creates mCourseAdapter, which initListener attaches to.
        initData();
        initView();
        initListener();
        presenter.getCourseList();
    }

    private void initData() {
        presenter = new CourseClassPresenter(this);
        ((CourseClassPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("课程班级");
        dataBeanList = new ArrayList<>();
        // The cast holds because dataBeanList was just created as an ArrayList; the adapter
        // receives this exact list, not a copy.
        mCourseAdapter = new CourseAdapter((ArrayList<NewCourseBean.DataBean>) dataBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCourse.setLayoutManager(linearLayoutManager);
        // Adds 15dp before the first course card and after the last one; see LeftSpaceDecoration.
        mRvCourse.addItemDecoration(new LeftSpaceDecoration(SizeUtil.dip2px(this, 15)));

        mRvCourse.setAdapter(mCourseAdapter);


        mFragmentList = new ArrayList<>();
        classFragment = new ClassFragment();
        mFragmentList.add(classFragment);
        mFragmentList.add(new OneToOneClassFragment());

        // The limit equals the page count (2), so both fragments stay attached while the user
        // moves between pages.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

        mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return null == mFragmentList ? 0 : mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {

                // Returns the instances held in mFragmentList, so the casts in sortList and
                // onActivityResult get the same fragment objects created above.
                return (null == mFragmentList || mFragmentList.size() == 0) ?
                        null : mFragmentList.get(position);
            }

        };

        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int index) {
                setCurrentPage(index);
            }
        });

        // Runs once at start-up so the tab highlight, sort label and add-class button match page
        // 0.
        setCurrentPage(0);
    }

    /**
     * The tab highlight follows index, while the sort label and add-class visibility follow the
     * pager's current item; the add-class button shows only on the class page and only for users
     * who are not teacher-only.
     */
    private void setCurrentPage(int index) {


        mTvClass.setSelected(index == 0);
        mTvOneToOne.setSelected(index == 1);

        if (mViewPager.getCurrentItem() == 0) {
            mTvSort.setText(mSortFlagCla.des);
        } else {
            mTvSort.setText(mSortFlag1v1.des);
        }

        if (mViewPager.getCurrentItem() == 0 && !UserRepository.getInstance().isOnlyTeacher()) {
            mLlAddClass.setVisibility(View.VISIBLE);
        } else {
            mLlAddClass.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mCourseAdapter.setOnClickListener(new CourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example courses inserted by noData are for display only, so tapping one opens
                // nothing.
                if (!dataBeanList.get(position).isExampleFlg) {
                    Intent intent = new Intent(CourseClassActivity.this, CourseDetailsActivity.class);
                    intent.putExtra("course_id", dataBeanList.get(position).courseid);
                    startActivityForResult(intent, COURSE_DETAILS_CODE);
                }

            }

            @Override
            public void onButtonClick() {
                Intent intent = new Intent(CourseClassActivity.this, NewCourseActivity.class);
                startActivityForResult(intent, CREATE_COURSE_CODE);
            }
        });
    }

    /**
     * Network and cached results are handled the same way: replace the list, re-append the button
     * entry, redraw, jump back to the first card and mark the course load as finished.
     */
    @Override
    public void getCourseSuccess(List<NewCourseBean.DataBean> dataBean) {
        // Callbacks can arrive after the activity has started finishing; the update is skipped
        // then.
        if (isFinishing()) return;
        dataBeanList.clear();
        dataBeanList.addAll(dataBean);
        addButton();
        mCourseAdapter.notifyDataSetChanged();
        mRvCourse.scrollToPosition(0);
        setDataStatus();
    }

    @Override
    public void getCacheSuccess(List<NewCourseBean.DataBean> dataBean) {
        if (isFinishing()) return;
        dataBeanList.clear();
        dataBeanList.addAll(dataBean);
        addButton();
        mCourseAdapter.notifyDataSetChanged();
        mRvCourse.scrollToPosition(0);
        setDataStatus();
    }

    /**
     * With no real courses, the strip shows two sample cards plus the add button; mCourseNum is
     * not changed here.
     */
    @Override
    public void noData() {
        if (isFinishing()) return;
        dataBeanList.clear();
        addExample();
        addButton();
        mCourseAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setCourseTotalNum(int total) {
        mCourseNum = total;
        // For example, a total of 3 shows "课程·3".
        mTvCourseNum.setText("课程·" + total);
    }

    /**
     * Appends null as the final item to mark the add-course button, so 3 courses give a list of 4;
     * teacher-only users get no button.
     */
    private void addButton() {
        if (UserRepository.getInstance().isOnlyTeacher()) return;
        if (dataBeanList != null) {
            dataBeanList.add(null);
        }
    }

    /**
     * Builds two sample courses flagged with isExampleFlg: an art course with two pricing modes
     * (10 hours for 2000, 20 hours for 3000) and a dance course with one mode (30 hours for 3000).
     */
    private void addExample() {
        //添加一个综合美术
        NewCourseBean.DataBean artCourse = new NewCourseBean.DataBean();
        artCourse.isExampleFlg = true;
        artCourse.type = "03";
        artCourse.cilname = "综合美术课";

        CourseModeBean courseModeBean = new CourseModeBean();
        courseModeBean.typesign = "04";
        courseModeBean.hour = "10";
        courseModeBean.money = "2000";

        CourseModeBean courseModeBean2 = new CourseModeBean();
        courseModeBean2.typesign = "04";
        courseModeBean2.hour = "20";
        courseModeBean2.money = "3000";

        artCourse.courseInfo = new ArrayList<>();
        artCourse.courseInfo.add(courseModeBean);
        artCourse.courseInfo.add(courseModeBean2);


        NewCourseBean.DataBean danceCourse = new NewCourseBean.DataBean();
        danceCourse.isExampleFlg = true;
        danceCourse.type = "02";
        danceCourse.cilname = "少儿舞蹈课";

        CourseModeBean courseModeBean3 = new CourseModeBean();
        courseModeBean3.typesign = "03";
        courseModeBean3.hour = "30";
        courseModeBean3.money = "3000";

        danceCourse.courseInfo = new ArrayList<>();
        danceCourse.courseInfo.add(courseModeBean3);


        dataBeanList.add(artCourse);
        dataBeanList.add(danceCourse);
    }

    /**
     * Every course callback ends here, so the HUD shown in onActivityResult is dismissed whether
     * loading succeeded, failed or found nothing.
     */
    private void setDataStatus() {
        courseListLoadComplete();
        if (mHud.isShowing())
            mHud.dismiss();
    }

    public void courseListLoadComplete() {
        isCourseLoadComplete = true;
        hideRefreshLayout();
    }

    public void classListLoadComplete() {
        isClassLoadComplete = true;
        hideRefreshLayout();
    }

    /**
     * Requires both loads; if only the courses have finished, the refresh layout stays visible
     * until classListLoadComplete is called.
     */
    public void hideRefreshLayout() {
        if (isCourseLoadComplete && isClassLoadComplete) mLlRefresh.setVisibility(View.GONE);
    }


    @Override
    public void getCourseFail(String msg) {
        // A failure still marks the course load complete, so the refresh layout and HUD do not
        // stay up after an error.
        if (isFinishing()) return;
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled child screen, leaves the current lists untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CREATE_COURSE_CODE:
                case COURSE_DETAILS_CODE:
                case ALL_COURSE_DETAILS_CODE:
                    mHud.show();
                    presenter.getCourseList();
                    break;
                // Returning from CreateClassActivity reloads the class page with the current class
                // sort flag instead of reloading courses.
                case 4:
                    ClassFragment classFragment = (ClassFragment) mFragmentAdapter.getItem(0);
                    classFragment.requestWithHud(mSortFlagCla.flg);

                    break;
            }
        }
    }


    @OnClick({R.id.rl_course_bar, R.id.tv_class, R.id.tv_one_to_one, R.id.tv_sort, R.id.ll_add_class, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_one_to_one:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_sort:
                showSortDialog(mViewPager.getCurrentItem());
                break;
            case R.id.rl_course_bar:
                Intent intent = new Intent(this, AllCourseActivity.class);
                startActivityForResult(intent, ALL_COURSE_DETAILS_CODE);
                break;
            case R.id.ll_add_class:
                // A class must be linked to a course, so with zero courses the user is offered to
                // create a course first.
                if (mCourseNum == 0)
                    showCreateClassDialog();
                else startActivityForResult(new Intent(this, CreateClassActivity.class), 4);
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * The class page offers four orders, including the custom order ZiDingYi; the one-to-one page
     * offers only the first three.
     */
    private void showSortDialog(int index) {
        switch (index) {
            case 0:
                List<String> listClass = new ArrayList<>();
                listClass.add(SortFlag.ZuiJinCaoZuo.des);
                listClass.add(SortFlag.ZuiXinChuangJian.des);
                listClass.add(SortFlag.ZuiZaoChuangJian.des);
                listClass.add(SortFlag.ZiDingYi.des);
                DialogUtil.showFloatPopwindow(this, mTvSort, listClass, mSortFlagCla.des,
                        false, 0, str -> onClassSortSelected(str));
                break;
            case 1:
                List<String> list = new ArrayList<>();
                list.add(SortFlag.ZuiJinCaoZuo.des);
                list.add(SortFlag.ZuiXinChuangJian.des);
                list.add(SortFlag.ZuiZaoChuangJian.des);
                DialogUtil.showFloatPopwindow(this, mTvSort, list, mSortFlag1v1.des,
                        false, 0, str -> onOneToOneSortSelected(str));
                break;
        }

    }

    private void onClassSortSelected(String str) {
        DialogUtil.dissmiss();

        // The old label is read before it is overwritten, which is how a second consecutive pick
        // of the custom order is detected.
        String lastSort = mTvSort.getText().toString();

        mTvSort.setText(str);

        mSortFlagCla = SortFlag.getByDes(str);
        // For example, with the label already at ZiDingYi, choosing ZiDingYi again opens the sort
        // settings and skips re-sorting.
        if (TextUtils.equals(lastSort, SortFlag.ZiDingYi.des)
                && TextUtils.equals(str, SortFlag.ZiDingYi.des)) {
            // custom sort picked twice in a row: open the sort settings page
            classFragment.toSortActivity();
            return;
        } else if (TextUtils.equals(str,
                SortFlag.ZiDingYi.des) && !PreferenceUtil.contains(Constants.KEY_CLICK_CUSTOM_SORY)) {
            // On the first custom pick, a hint explains that picking it again opens the settings;
            // the hint appears until the user confirms it.
            DialogUtil.showCommitDialog(this, "提示",
                    "再次点击可进入排序设置页面", null, null,
                    () -> {
                        // Only the key's presence is checked by contains, so an empty value is
                        // enough to suppress the hint later.
                        PreferenceUtil.put(Constants.KEY_CLICK_CUSTOM_SORY, "");
                        DialogUtil.dissmiss();
                    });
        }
        sortList();
    }

    private void onOneToOneSortSelected(String str) {
        DialogUtil.dissmiss();
        mTvSort.setText(str);
        mSortFlag1v1 = SortFlag.getByDes(str);
        sortList();
    }

    /**
     * Sorts only the fragment whose user-visible hint is true (the pager's current page) and
     * passes that page's own sort flag.
     */
    private void sortList() {
        ClassFragment classFragment = (ClassFragment) mFragmentAdapter.getItem(0);
        OneToOneClassFragment oneToOneClassFragment = (OneToOneClassFragment) mFragmentAdapter.getItem(1);

        if (classFragment.getUserVisibleHint()) {
            classFragment.sortList(mSortFlagCla.flg);
        } else if (oneToOneClassFragment.getUserVisibleHint()) {
            oneToOneClassFragment.sortList(mSortFlag1v1.flg);
        }
    }


    /**
     * The right button starts NewCourseActivity under CREATE_COURSE_CODE, so a successful creation
     * reloads the course list; the left button only closes the dialog.
     */
    public void showCreateClassDialog() {
        DialogUtil.showCommonDialog(this, "提示",
                "建班需要绑定课程，本机构暂无课程，请先建课程再建班级。", "我知道了",
                "新建课程", null, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(CourseClassActivity.this, NewCourseActivity.class);
                startActivityForResult(intent, CREATE_COURSE_CODE);
            }
        });

    }


    /**
     * Pads only the ends of the horizontal strip. With a single item, only the left space is
     * applied, because the first-position check wins.
     */
    public class LeftSpaceDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public LeftSpaceDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = space;
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = space;
            }
        }
    }

}

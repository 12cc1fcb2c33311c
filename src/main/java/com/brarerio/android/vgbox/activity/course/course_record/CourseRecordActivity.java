/*
 * Shows a student's course records as two swipeable pages, the attendance-check page first and the
 * payment page second, both created from the student id and name passed in the launching Intent.
 * onCreate binds the views, reads the extras and creates the presenter, then builds the fragments
 * and the pager. Every onResume asks the presenter for the course package name list, and the
 * result is pushed into whichever fragments are already attached. Tab taps and page swipes both
 * recolor the tab header through the same two helpers, so the header follows the visible page. The
 * activity is also the presenter's view and hands it the student id.
 */
package com.brarerio.android.vgbox.activity.course.course_record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.fragment.course.CourseCheckRecordFragment;
import com.brarerio.android.vgbox.fragment.course.CoursePayRecordFragment;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员课次情况
 */
public class CourseRecordActivity extends BaseActivity implements View.OnClickListener,CourseContact.ICoursePkgNameView{

    private final static String TAG = CourseRecordActivity.class.getSimpleName();

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_tab_check)
    TextView mTvTabCheck;
    @BindView(R.id.line_tab1)
    View mLineTab1;
    @BindView(R.id.rl_tab_check)
    RelativeLayout mRlTabCheck;
    @BindView(R.id.tv_tab_pay)
    TextView mTvTabPay;
    @BindView(R.id.line_tab2)
    View mLineTab2;
    @BindView(R.id.rl_tab_pay)
    RelativeLayout mRlTabPay;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.record_titlebar)
    RelativeLayout mRecordTitlebar;
    @BindView(R.id.vp_content)
    ViewPager mVpRecord;

    private Intent intent;
    private String stname;
    private String stid;
    private List<Fragment> fragments;
    private CoursePayRecordFragment coursePayRecordFragment;
    private CourseCheckRecordFragment courseCheckRecordFragment;
    private int pos;
    private CourseContact.ICoursePkgNamePresenter iCoursePkgNamePresenter;

    /**
     * Runs after onCreate, so the presenter built in initData already exists; the list is
     * requested again each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取课包列表的网络请求
        iCoursePkgNamePresenter.getCoursePkgNameList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_record);
        ButterKnife.bind(this);
        // initData must come first: the fragments are created from stid and stname, and onResume
        // relies on the presenter it builds.
        initData();
        initFragment();
        // The pager adapter reads the fragments list for its count and items, so that list has to
        // be filled before this call.
        initViewPager();
    }

    private void initData(){
        intent = getIntent();
        stname = intent.getStringExtra("stname");
        stid = intent.getStringExtra("stid");
        // pos chooses the page shown first; without the extra it is 0, the check page.
        pos = intent.getIntExtra("pos",0);
        // The presenter keeps this activity as its view and calls back getStid and the success and
        // failure methods.
        iCoursePkgNamePresenter = new CourseRecordPresenter(this);
    }

    private void initFragment(){
        fragments = new ArrayList<>();
        coursePayRecordFragment = CoursePayRecordFragment.newInstance(stid,stname);
        courseCheckRecordFragment = CourseCheckRecordFragment.newInstance(stid,stname);
        // The order of adding sets the page index: 0 is the check page and 1 is the pay page,
        // which onPageSelected and onClick both rely on.
        fragments.add(courseCheckRecordFragment);
        fragments.add(coursePayRecordFragment);
    }

    private void initViewPager(){
        // With only two pages, a limit of 2 keeps both fragments alive while swiping, so neither
        // is torn down and recreated.
        mVpRecord.setOffscreenPageLimit(2);
        mVpRecord.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        mVpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the pay page.
                if(position == 0){
                    showCheck();
                }else{
                    showpay();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager reports onPageSelected only when the page changes, so pos 1 recolors the
        // header through showpay, while pos 0 leaves the colors set in the layout.
        mVpRecord.setCurrentItem(pos);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.img_back,R.id.rl_tab_check,R.id.rl_tab_pay})
    @Override
    public void onClick(View view){
        // A tab tap recolors the header and then switches pages; the switch fires onPageSelected,
        // which applies the same colors again.
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_tab_check:
                showCheck();
                mVpRecord.setCurrentItem(0);
                break;
            case R.id.rl_tab_pay:
                showpay();
                mVpRecord.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the check tab with color 003 on its text and underline, and sets the pay tab to
     * 101 text with a 001 underline; showpay is the exact mirror.
     */
    private void showCheck(){
        mTvTabCheck.setTextColor(getResources().getColor(R.color.weilai_color_003));
        mLineTab1.setBackgroundResource(R.color.weilai_color_003);
        mTvTabPay.setTextColor(getResources().getColor(R.color.weilai_color_101));
        mLineTab2.setBackgroundResource(R.color.weilai_color_001);
    }

    private void showpay(){
        mTvTabCheck.setTextColor(getResources().getColor(R.color.weilai_color_101));
        mLineTab1.setBackgroundResource(R.color.weilai_color_001);
        mTvTabPay.setTextColor(getResources().getColor(R.color.weilai_color_003));
        mLineTab2.setBackgroundResource(R.color.weilai_color_003);
    }

    /**
     * Returns the id from the Intent extra, which is null when the extra was not supplied.
     */
    @Override
    public String getStid() {
        return stid;
    }

    @Override
    public void getCoursePkgNameListSuccess(List<CoursePkgNameResponse.DataBean> coursePkgNameList) {
        // Only fragments that are currently attached get the list. A result that arrives earlier
        // is dropped for that fragment until the next onResume requests it again.
        if(coursePayRecordFragment!=null&&coursePayRecordFragment.isAdded()){
            coursePayRecordFragment.getCoursePkgNameListSuccess(coursePkgNameList);
        }
        if(courseCheckRecordFragment!=null&&courseCheckRecordFragment.isAdded()){
            courseCheckRecordFragment.getCoursePkgNameListSuccess(coursePkgNameList);
        }
    }

    @Override
    public void getCoursePkgNameListFailed(String errorMsg) {
        // The message comes from the request layer and may be the text "null" when no message was
        // available.
        ToastUtil.toastCenter(this,errorMsg);
    }
}

/*
 * Hosts a four-page ViewPager under a row of tappable tabs, each tab with a text label and an
 * underline view. onCreate binds the views, then initView reads the launching Intent's extras and
 * fills fragmentList, then initListener attaches an adapter over that list and a page-change
 * listener. The "arg_cam_or_course_flag" extra picks page 0: "01" gives a SignPayFragment, any
 * other value gives a CollageCourseFragment. Pages 1 to 3 are always the consult, visitors and
 * edit-record fragments. Tab clicks and swipes both end in updateTabIndicator, and a result for
 * request code 17055 refreshes page 0 when it is the course page.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.campaign_survey.CampaignEditRecordFragment;
import com.brarerio.android.vgbox.fragment.campaign_survey.CampaignVisitorsFragment;
import com.brarerio.android.vgbox.fragment.campaign_survey.SignPayFragment;
import com.brarerio.android.vgbox.fragment.campaign_survey.consult_call.ConsultCallFragment;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class CampaignSurveyActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_tab_sign_pay)
    TextView mTvTabSignPay;
    @BindView(R.id.tv_tab_consult_record)
    TextView mTvTabConsultRecord;
    @BindView(R.id.tv_tab_read_record)
    TextView mTvTabReadRecord;
    @BindView(R.id.tv_tab_edit_record)
    TextView mTvTabEditRecord;
    /**
     * Applied by updateTabIndicator to the label of the selected tab, while blackColor goes to the
     * other three labels.
     */
    @BindColor(R.color.weilai_color_003)
    public int blueColor;
    @BindColor(R.color.weilai_color_101)
    public int blackColor;

    @BindView(R.id.line_tab_sign_pay)
    View mLineSignUp;
    @BindView(R.id.line_tab_consult_record)
    View mLineConsultRecord;
    @BindView(R.id.line_tab_read_record)
    View mLineReadRecord;
    @BindView(R.id.line_tab_edit_record)
    View mLineEditRecord;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Public Intent extra key; its value is handed to CampaignVisitorsFragment as its first
     * argument.
     */
    public static final String CAM_TITLE = "cam_title";
    /**
     * List order is the page order: onViewClicked and updateTabIndicator assume index 0 is the
     * sign-pay or course page and indexes 1, 2 and 3 are consult, visitors and edit-record.
     */
    private List<FragmentBase> fragmentList;
    /**
     * Read from "arg_if_org_k12" but passed on only to SignPayFragment; the course branch reads
     * the same extra again directly.
     */
    private String mK12;
    /**
     * Defaults to 0 when the extra is absent and is passed only to SignPayFragment.
     */
    private int mCancelCount;

    private Unbinder unbinder;

    private void initListener() {
        // The adapter reads fragmentList on each call, so initView must have filled it first; with
        // four entries getCount returns 4.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Entries are stored as FragmentBase, so each one must also be a Fragment or this
                // cast throws ClassCastException.
                return (Fragment) fragmentList.get(position);
            }

        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moving to any page other than 0 tells page 0 to hide its popup; of the two
                // checks below, only the one matching page 0's type does anything.
                if (position != 0) {
                    if (fragmentList.get(0) instanceof SignPayFragment) {
                        ((SignPayFragment) fragmentList.get(0)).hidePop();
                    }

                    if(fragmentList.get(0) instanceof CollageCourseFragment){
                        ((CollageCourseFragment) fragmentList.get(0)).hidePop();
                    }

                }
                // Runs for swipes and for tab clicks alike, so the highlight always follows the
                // pager.
                updateTabIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initView() {
        fragmentList = new ArrayList<>();
        mK12 = getIntent().getStringExtra("arg_if_org_k12");
        mCancelCount=getIntent().getIntExtra("arg_cancel_count",0);
        // TextUtils.equals is null-safe, so a missing flag extra takes the else branch and shows
        // the course page.
        if(TextUtils.equals("01",getIntent().getStringExtra("arg_cam_or_course_flag"))){
            mTvTabSignPay.setText("报名/缴费");
            // Sign-up count defaults to 0 when the "sign_up_count" extra is missing.
            SignPayFragment signPayFgt = SignPayFragment.newInstance(getIntent().getIntExtra("sign_up_count", 0),
                    getIntent().getStringExtra("arg_nid"),
                    getIntent().getStringExtra("arg_org_id"), mK12,mCancelCount);
            fragmentList.add(signPayFgt);
        }else {
            mTvTabSignPay.setText("拼团情况");
            CollageCourseFragment courseFragment = CollageCourseFragment.newInstance(
                    getIntent().getStringExtra("arg_course_end_time"),
                    getIntent().getStringExtra("arg_nid"),
                    getIntent().getStringExtra("arg_org_id"),
                    getIntent().getStringExtra("arg_if_org_k12")
            );
            fragmentList.add(courseFragment);
        }
        ConsultCallFragment consultCallFragment = ConsultCallFragment.newInstance(getIntent().getStringExtra("arg_nid"));
        CampaignVisitorsFragment readRecordFragment = CampaignVisitorsFragment.newInstance(getIntent().getStringExtra(CAM_TITLE),getIntent().getStringExtra("arg_nid"));
        CampaignEditRecordFragment editRecordFragment = CampaignEditRecordFragment.newInstance(getIntent().getStringExtra("arg_nid"),getIntent().getStringExtra("arg_org_name"));
        fragmentList.add(consultCallFragment);
        fragmentList.add(readRecordFragment);
        fragmentList.add(editRecordFragment);
        // With four pages, a limit of 3 keeps every other page attached around whichever page is
        // selected, so no page's view is torn down while switching.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_survey);
        // Binding must come before initView, which writes to mTvTabSignPay and mViewPager.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        // Must follow initView because the adapter and the listener both index into fragmentList.
        initListener();

    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate has assigned unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Each tab container maps to a fixed page index, 0 to 3. Selecting a page that is already
     * current fires no onPageSelected, so the indicator stays as it is.
     */
    @OnClick({R.id.iv_finish, R.id.rl_tab_sign_pay, R.id.rl_tab_consult_record, R.id.rl_tab_read_record, R.id.rl_tab_edit_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_tab_sign_pay:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_consult_record:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_tab_read_record:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rl_tab_edit_record:
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Each case makes exactly one underline VISIBLE and colors exactly one label with blueColor. A
     * position outside 0..3 leaves every view unchanged.
     */
    void updateTabIndicator(int position) {
        switch (position) {
            case 0:
                mLineSignUp.setVisibility(View.VISIBLE);
                mLineConsultRecord.setVisibility(View.INVISIBLE);
                mLineReadRecord.setVisibility(View.INVISIBLE);
                mLineEditRecord.setVisibility(View.INVISIBLE);
                mTvTabSignPay.setTextColor(blueColor);
                mTvTabReadRecord.setTextColor(blackColor);
                mTvTabConsultRecord.setTextColor(blackColor);
                mTvTabEditRecord.setTextColor(blackColor);
                break;
            case 1:
                mLineSignUp.setVisibility(View.INVISIBLE);
                mLineConsultRecord.setVisibility(View.VISIBLE);
                mLineReadRecord.setVisibility(View.INVISIBLE);
                mLineEditRecord.setVisibility(View.INVISIBLE);
                mTvTabSignPay.setTextColor(blackColor);
                mTvTabConsultRecord.setTextColor(blueColor);
                mTvTabReadRecord.setTextColor(blackColor);
                mTvTabEditRecord.setTextColor(blackColor);
                break;
            case 2:
                mLineSignUp.setVisibility(View.INVISIBLE);
                mLineConsultRecord.setVisibility(View.INVISIBLE);
                mLineReadRecord.setVisibility(View.VISIBLE);
                mLineEditRecord.setVisibility(View.INVISIBLE);
                mTvTabSignPay.setTextColor(blackColor);
                mTvTabConsultRecord.setTextColor(blackColor);
                mTvTabReadRecord.setTextColor(blueColor);
                mTvTabEditRecord.setTextColor(blackColor);
                break;
            case 3:
                mLineSignUp.setVisibility(View.INVISIBLE);
                mLineConsultRecord.setVisibility(View.INVISIBLE);
                mLineReadRecord.setVisibility(View.INVISIBLE);
                mLineEditRecord.setVisibility(View.VISIBLE);
                mTvTabSignPay.setTextColor(blackColor);
                mTvTabReadRecord.setTextColor(blackColor);
                mTvTabConsultRecord.setTextColor(blackColor);
                mTvTabEditRecord.setTextColor(blueColor);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17055 with RESULT_OK triggers a refresh, and only when page 0 is a
        // CollageCourseFragment; the instanceof test is already false for null.
        if (requestCode == 17055 && resultCode == RESULT_OK) {
            if(fragmentList.get(0)!=null&&fragmentList.get(0) instanceof CollageCourseFragment){
                ((CollageCourseFragment) fragmentList.get(0)).refreshFragmentStatus();
            }
        }
    }
}

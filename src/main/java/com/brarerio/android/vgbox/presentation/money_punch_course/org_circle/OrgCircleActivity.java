/*
 * Hosts two swipeable pages, an OrgFragment and a CircleFragment, under two tab labels that track
 * the current page. onCreate binds the views, reads two counts from the launching intent and hands
 * one to each fragment when the pager is built. Tapping a label moves the pager, and each page
 * change updates which label is selected. This keeps labels and pager in step whichever one the
 * user touches.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.org_circle.circle_fragment.CircleFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.org_circle.org_fragment.OrgFragment;

import java.util.ArrayList;
import java.util.List;

public class OrgCircleActivity extends BaseActivity {

    @BindView(R.id.tv_org)
    TextView mTvOrg;
    @BindView(R.id.tv_circle)
    TextView mTvCircle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Always two pages in a fixed order: position 0 is OrgFragment and position 1 is
     * CircleFragment. The tab selection and click handling below rely on that order.
     */
    private List<Fragment> mFragmentList;
    private int totalNum;
    private int newFansNum;

    /**
     * Builds a comma-separated string of three cache key names, each followed by the suffix from
     * UserRepository.
     */
    @Override
    protected String getCacheKeys() {
        StringBuilder sb = new StringBuilder();
        sb.append("appFindSelfGroupList").append(UserRepository.getInstance().getCacheKeySuffix());
        sb.append(",").append("appFindOtherGroupList").append(UserRepository.getInstance().getCacheKeySuffix());
        sb.append(",").append("appFindConcernGroupList").append(UserRepository.getInstance().getCacheKeySuffix());
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_circle);
        unbinder = ButterKnife.bind(this);
        // Intent data must be read before the pager is built, because the fragments are created
        // with these counts.
        getIntentData();
        initViewPager();
    }

    private void getIntentData() {
        // A missing extra defaults to 0 for either count.
        totalNum = getIntent().getIntExtra(OrgFragment.CACHE_ORG_NUM_KEY, 0);
        newFansNum = getIntent().getIntExtra(CircleFragment.CACHE_FANS_NUM_KEY, 0);
    }

    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(OrgFragment.newInstance(totalNum));
        mFragmentList.add(CircleFragment.newInstance(newFansNum));
        // Setting the limit to the page count keeps both fragments alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one label is selected for each of the two page positions.
                mTvOrg.setSelected(position == 0);
                mTvCircle.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
        // Calling setCurrentItem(0) on a new pager already at 0 does not fire onPageSelected, so
        // the first label is marked here by hand.
        mTvOrg.setSelected(true);
    }

    @OnClick({R.id.iv_finish, R.id.tv_org, R.id.tv_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_org:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_circle:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}

/*
 * Shows two pages in a swipeable pager, an information page and an organisation page, under a
 * two-tab header whose underline and text colours follow the selected page. onCreate binds the
 * views, fills the fragment list and only then wires the pager, because the adapter reads that
 * list for its count and items. Tapping a tab moves the pager, and the page-change listener then
 * restyles the header, so both paths end in selectTab. The count labels beside each tab are set
 * from CollectManageEvent messages delivered to handleEvent.
 */
package com.brarerio.android.vgbox.activity.collections;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.fragment.collections.CollectOrgFragment;
import com.brarerio.android.vgbox.fragment.collections.InfoShareFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CollectionsActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.line_tab_information)
    View mVLineInformation;
    @BindView(R.id.rl_tab_information)
    RelativeLayout mRlTabInformation;
    @BindView(R.id.line_tab_org)
    View mVLineOrg;
    @BindView(R.id.rl_tab_org)
    RelativeLayout mRlTabOrg;
    @BindView(R.id.tv_tab_information)
    TextView mTvInformation;
    @BindView(R.id.tv_count_information)
    TextView mTvCountInformation;
    @BindView(R.id.tv_tab_org)
    TextView mTvOrg;
    @BindView(R.id.tv_count_org)
    TextView mTvCountOrg;
    /**
     * The order of this list fixes the page positions: index 0 is the information page and index 1
     * the organisation page. The cases in selectTab and onViewClicked rely on that order.
     */
    private List<Fragment> mFragmentList;
    private Unbinder mUnBinder;


    private void initFragments() {
        mFragmentList.add(new InfoShareFragment());
        mFragmentList.add(new CollectOrgFragment());
    }


    private void initViewPager() {
        // A limit of 2 keeps both pages alive, so neither fragment is torn down while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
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
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener only reacts to later page changes, so the header is styled for page 0 here.
        selectTab(0);
    }

    /**
     * Shows the underline under the chosen tab and hides the other with INVISIBLE, which keeps its
     * space so the header does not shift. The chosen tab's title and count get colour 003, and the
     * other tab's get 101. Any index other than 0 or 1 leaves the header unchanged.
     */
    void selectTab(int tabIdx) {
        switch (tabIdx) {
            case 0:
                mVLineInformation.setVisibility(View.VISIBLE);
                mVLineOrg.setVisibility(View.INVISIBLE);
                mTvInformation.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                mTvCountInformation.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                mTvOrg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                mTvCountOrg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                break;
            case 1:
                mVLineInformation.setVisibility(View.INVISIBLE);
                mVLineOrg.setVisibility(View.VISIBLE);
                mTvInformation.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                mTvCountInformation.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                mTvOrg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                mTvCountOrg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                break;
        }
    }


    /**
     * Puts the event message into the count label whose type matches, so "collectOrg" updates the
     * organisation count. Events of any other type are ignored, and the message text is shown as
     * it arrives.
     */
    @Subscribe
    public void handleEvent(CollectManageEvent event){
        if("collectInfoShare".equals(event.getEventType())){
            mTvCountInformation.setText(event.getEventMsg());
        }
        if("collectOrg".equals(event.getEventType())){
            mTvCountOrg.setText(event.getEventMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collections);

        mUnBinder = ButterKnife.bind(this);

        mFragmentList = new ArrayList<>();
        initFragments();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        mUnBinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.rl_tab_information, R.id.rl_tab_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_tab_information:
                // When the page actually changes, the pager calls onPageSelected, which restyles
                // the header through selectTab.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_org:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}

/*
 * Shows a pager for one news item with a visitors page and, unless come_from is "10", an edit
 * record page. onCreate inflates the layout, binds views, then calls initData and then initView.
 * initData reads the intent extras and builds the fragment list. initView hands that list to the
 * pager. The tab header and the pager stay in sync both ways: tapping a tab moves the pager, and a
 * page change recolors the tab labels and shows the selected tab's underline.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.campaign_survey.CampaignEditRecordFragment;
import com.brarerio.android.vgbox.fragment.campaign_survey.CampaignVisitorsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsEditRecordActivity extends BaseActivity {

    /**
     * Intent extra key for the news title, which is also passed under the same key in the visitors
     * fragment's arguments.
     */
    public static final String CAM_TITLE = "cam_title";
    /**
     * Any value other than "10", including a missing extra, keeps the edit record tab.
     */
    public static final String COME_FROM = "come_from";//come_from=10表示只能查看阅读情况

    @BindView(R.id.tv_tab_read_record)
    TextView tvTabReadRecord;
    @BindView(R.id.line_tab_read_record)
    View lineTabReadRecord;
    @BindView(R.id.rl_tab_edit_record)
    RelativeLayout rlTabEditRecord;
    @BindView(R.id.tv_tab_edit_record)
    TextView tvTabEditRecord;
    @BindView(R.id.line_tab_edit_record)
    View lineTabEditRecord;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private Unbinder unbinder;

    private String nid;
    private String newsTitle;
    private String comefrom; //come_from=10表示只能查看阅读情况

    /**
     * Pages in tab order: index 0 is always the visitors fragment, and index 1 is the edit record
     * fragment when it is added; the adapter and onViewClicked both depend on this order.
     */
    private List<Fragment> fragmentList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_edit_record);
        // Binding must come before initData, because initData may hide rlTabEditRecord and that
        // field is null until bound.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        nid = getIntent().getStringExtra("arg_nid");
        newsTitle = getIntent().getStringExtra(CAM_TITLE);
        comefrom = getIntent().getStringExtra(COME_FROM);


        fragmentList = new ArrayList<Fragment>();
        Bundle bundleRead = new Bundle();
        bundleRead.putString("arg_nid", nid);
        bundleRead.putString(CAM_TITLE, newsTitle);
        Fragment readFragment = new CampaignVisitorsFragment();
        readFragment.setArguments(bundleRead);
        fragmentList.add(readFragment);

        // TextUtils.equals accepts null, so a missing come_from extra counts as not "10" and the
        // second page is added.
        if (!TextUtils.equals(comefrom, "10")) {//come_from=10表示只能查看阅读情况
            fragmentList.add(CampaignEditRecordFragment.newInstance(getIntent().getStringExtra("arg_nid")
                    , getIntent().getStringExtra("arg_org_name")));
        } else {
            // With only one page, the edit tab header is hidden so it cannot be tapped to select
            // page 1.
            rlTabEditRecord.setVisibility(View.GONE);
        }
    }


    private void initView() {

        // Page 0 is showing at start, so its header is styled as selected here; onPageSelected
        // does the styling after that.
        tvTabReadRecord.setTextColor(getResources().getColor(R.color.weilai_color_003));
        lineTabReadRecord.setVisibility(View.VISIBLE);

        // The limit equals the page count (one or two), so neither page is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // getCount is 1 or 2, depending on whether initData added the edit record fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Only positions 0 and 1 are handled: color 003 marks the selected tab and 101 the
                // other. The unselected underline is set INVISIBLE rather than GONE, so the header
                // layout does not shift.
                if (position == 0) {
                    tvTabReadRecord.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    lineTabReadRecord.setVisibility(View.VISIBLE);

                    tvTabEditRecord.setTextColor(getResources().getColor(R.color.weilai_color_101));
                    lineTabEditRecord.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    tvTabReadRecord.setTextColor(getResources().getColor(R.color.weilai_color_101));
                    lineTabReadRecord.setVisibility(View.INVISIBLE);

                    tvTabEditRecord.setTextColor(getResources().getColor(R.color.weilai_color_003));
                    lineTabEditRecord.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; unbind clears the bound fields and would throw if called a
        // second time.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_tab_edit_record, R.id.iv_finish, R.id.rl_tab_read_record})
    public void onViewClicked(View view) {
        // Tab clicks only set the pager item; the header styling then follows through
        // onPageSelected.
        switch (view.getId()) {
            case R.id.rl_tab_read_record:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_edit_record:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }
}

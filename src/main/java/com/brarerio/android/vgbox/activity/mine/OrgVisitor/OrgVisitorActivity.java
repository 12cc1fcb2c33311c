/*
 * Hosts two visitor pages in a ViewPager, with a matching pair of tab headers: a home-page visitor
 * fragment at index 0 and a news visitor fragment at index 1. onCreate binds the views, then
 * initData builds the fragment list, initView installs an adapter over that list, and initListener
 * restyles the headers when the page changes. initData must run before initView, because the
 * adapter reads the list. Header clicks move the pager, and the page-change listener then updates
 * the colours and underlines.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.widget.DragBubbleView;

import java.util.ArrayList;
import java.util.List;

public class OrgVisitorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_home_page_visitor)
    TextView tvHomePageVisitor;
    @BindView(R.id.underline_home_page_visitor)
    View underlineHomePageVisitor;
    @BindView(R.id.tv_news_visitor)
    TextView tvNewsVisitor;
    @BindView(R.id.underline_news_visitor)
    View underlineNewsVisitor;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private HomePageVisitorFragment homePageVisitorFragment;
    private NewsVisitorFragment newsVisitorFragment;
    Unbinder unbinder;

    /**
     * Public, and filled with findViewById in onCreate rather than by the binder.
     */
    public DragBubbleView tvReadPointHomePage;
    public DragBubbleView tvReadPointNews;

    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_visitor);
        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        tvReadPointHomePage = findViewById(R.id.tv_read_point_home_page);
        tvReadPointNews = findViewById(R.id.tv_read_point_news);

        initData();
        initView();
        initListener();
    }

    private void initData() {
        fragments = new ArrayList<>();
        newsVisitorFragment = new NewsVisitorFragment();
        homePageVisitorFragment = new HomePageVisitorFragment();
        // List order fixes the page indexes: home page visitor is 0 and news visitor is 1, which
        // onPageSelected and onViewClicked both rely on.
        fragments.add(homePageVisitorFragment);
        fragments.add(newsVisitorFragment);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets weilai_color_003 and a visible underline, and the other
                // gets weilai_color_005 and an INVISIBLE underline, which still keeps its layout
                // space; positions other than 0 and 1 change nothing.
                if (position == 0) {
                    tvHomePageVisitor.setTextColor(OrgVisitorActivity.this.getResources().getColor(R.color.weilai_color_003));
                    underlineHomePageVisitor.setVisibility(View.VISIBLE);
                    tvNewsVisitor.setTextColor(OrgVisitorActivity.this.getResources().getColor(R.color.weilai_color_005));
                    underlineNewsVisitor.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    tvHomePageVisitor.setTextColor(OrgVisitorActivity.this.getResources().getColor(R.color.weilai_color_005));
                    underlineHomePageVisitor.setVisibility(View.INVISIBLE);
                    tvNewsVisitor.setTextColor(OrgVisitorActivity.this.getResources().getColor(R.color.weilai_color_003));
                    underlineNewsVisitor.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        // Sets the title width to 12 ems before the organisation name is shown in it.
        tvTitle.setEms(12);
        tvTitle.setText(UserRepository.getInstance().getCurrentOName());
        tvReadPointHomePage.setBubbleShape(1);
        tvReadPointNews.setBubbleShape(1);

        // With a limit of 2 and only two pages, both fragments stay alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);
        // The adapter serves fragments straight from the list, so getCount is 2 and getItem(1)
        // returns the news fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_finish, R.id.rl_home_page_visitor, R.id.rl_news_visitor})
    public void onViewClicked(View view) {
        // Ids outside the switch are ignored, and only these three ids are bound by the annotation
        // above.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_home_page_visitor:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_news_visitor:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after super.onDestroy; a second unbind on the same Unbinder
        // would throw.
        unbinder.unbind();
    }
}

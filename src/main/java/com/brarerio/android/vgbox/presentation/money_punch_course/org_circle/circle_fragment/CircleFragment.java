/*
 * Builds a screen of two or three swipeable list pages under a custom tab strip, with the pages
 * and tab labels chosen by the current user's role from UserRepository. initData is the entry
 * point: it registers for EventBus events, fills fragmentList in initFragments, then hands that
 * list to a ViewPager adapter in initViewPager. Page swipes and tab clicks both go through the
 * ViewPager, whose page-change listener calls updateTabsForPage to move the underline and
 * highlight colour. CircleManageEvent posts update the count shown beside each tab, and the view
 * fields are filled by CircleFragment_ViewBinding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle.circle_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CircleManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.circle.CircleFansFragment;
import com.brarerio.android.vgbox.fragment.circle.CircleMySchoolFragment;
import com.brarerio.android.vgbox.fragment.circle.CircleNearbyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleFragment extends FragmentBase {
    /**
     * Computed once when the class is loaded, so the suffix from UserRepository at that moment is
     * fixed for the process; newInstance writes and initFragments reads this same constant, so the
     * two always agree.
     */
    public static final String CACHE_FANS_NUM_KEY = "cache_fans_num_key" + UserRepository.getInstance().getCacheKeySuffix();
    @BindView(R.id.tv_tab_nearby)
    TextView tvTabNearby;
    @BindView(R.id.tv_count_nearby)
    TextView tvCountNearby;
    @BindView(R.id.line_tab_nearby)
    View lineTabNearby;
    @BindView(R.id.rl_tab_nearby)
    RelativeLayout rlTabNearby;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_count_mine)
    TextView tvCountMine;
    @BindView(R.id.line_tab_mine)
    View lineTabMine;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;
    @BindView(R.id.tv_tab_concern)
    TextView tvTabConcern;
    @BindView(R.id.tv_count_concern)
    TextView tvCountConcern;
    @BindView(R.id.line_tab_concern)
    View lineTabConcern;
    @BindView(R.id.rl_tab_concern)
    RelativeLayout rlTabConcern;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_new_fans)
    TextView mTvNewFans;

    /**
     * Unread new-fan count taken from the arguments; it is only read for manager or creator users.
     */
    private int newFansNum = 0;

    /**
     * Page order here is the tab index used everywhere else: 0 is the "mine" tab, 1 is nearby, and
     * 2 is the fans tab, which is added only for managers and creators.
     */
    private List<Fragment> fragmentList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_list;
    }

    /**
     * Must run after fragmentList is created and before the adapter is set, because the adapter
     * reads this list directly.
     */
    private void initFragments() {
        fragmentList.add(new CircleMySchoolFragment());
        tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
        lineTabMine.setVisibility(View.VISIBLE);
        tvCountMine.setVisibility(View.VISIBLE);

        rlTabNearby.setVisibility(View.VISIBLE);
        rlTabConcern.setVisibility(View.GONE);
        fragmentList.add(new CircleNearbyFragment());

        // Later checks overwrite the label, so a user who is both a manager and a teacher ends up
        // with the teacher's "内部·" label.
        if (UserRepository.getInstance().isNormal()){
            tvTabMine.setText("同学·");
        }
        if (UserRepository.getInstance().isManager()||(UserRepository.getInstance().isCreater())){
            tvTabMine.setText("内部·");
            tvTabConcern.setText("粉丝·");
            fragmentList.add(new CircleFansFragment());
            // Expects arguments set by newInstance; a missing key yields 0, which leaves the badge
            // hidden.
            newFansNum=getArguments().getInt(CACHE_FANS_NUM_KEY,0);
            if (newFansNum>0){
                // Caps the badge at 99: a count of 150 shows "+99" and a count of 7 shows "+7".
                mTvNewFans.setText("+"+(newFansNum>99?99:newFansNum));
                mTvNewFans.setVisibility(View.VISIBLE);
            }
        }
        if (UserRepository.getInstance().isTeacher()){
            tvTabMine.setText("内部·");
        }
    }
    private void initViewPager() {
        // With at most three pages, a limit of 2 keeps every page alive from any position, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(2);
        // The adapter returns the prebuilt instances in the list rather than creating new ones, so
        // the page count follows fragmentList.size().
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updateTabsForPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // onPageSelected does not fire for the first page, so the tab strip is styled for page 0
        // here by hand.
        updateTabsForPage(0);
    }

    /**
     * 创建CircleFragment的实例。
     */
    public static final CircleFragment newInstance(int newFansNum) {
        CircleFragment circleFragment = new CircleFragment();
        Bundle args = new Bundle();
        args.putInt(CACHE_FANS_NUM_KEY,newFansNum);
        circleFragment.setArguments(args);
        return circleFragment;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View contentView) {
        return ButterKnife.bind(this, contentView);
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        fragmentList = new ArrayList<>();
        initFragments();
        initViewPager();
    }

    /**
     * Re-applies the fans tab's visibility by role on every call, then highlights the tab for pos
     * with color 003 and dims the others to color 101.
     */
    void updateTabsForPage(int pos) {
        if (UserRepository.getInstance().isNormal()){
            rlTabConcern.setVisibility(View.GONE);
        }
        if (UserRepository.getInstance().isManager()||(UserRepository.getInstance().isCreater())){
            rlTabConcern.setVisibility(View.VISIBLE);
        }
        if (UserRepository.getInstance().isTeacher()){
            rlTabConcern.setVisibility(View.GONE);
        }

        // Positions outside 0 to 2 change nothing.
        switch (pos){
            case 0:
                lineTabMine.setVisibility(View.VISIBLE);
                lineTabNearby.setVisibility(View.INVISIBLE);
                lineTabConcern.setVisibility(View.INVISIBLE);

                tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvCountMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvTabNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvTabConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));

                break;
            case 1:
                lineTabMine.setVisibility(View.INVISIBLE);
                lineTabNearby.setVisibility(View.VISIBLE);
                lineTabConcern.setVisibility(View.INVISIBLE);

                tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvCountNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvTabConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                break;
            case 2:
                // Selecting the fans page clears the new-fan badge; it is not shown again while
                // this view exists.
                mTvNewFans.setVisibility(View.GONE);
                lineTabMine.setVisibility(View.INVISIBLE);
                lineTabNearby.setVisibility(View.INVISIBLE);
                lineTabConcern.setVisibility(View.VISIBLE);

                tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvTabConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvCountConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initData, so events stop reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each tab container to its page index, matching the order in fragmentList.
     */
    @OnClick({R.id.rl_tab_nearby, R.id.rl_tab_mine, R.id.rl_tab_concern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_nearby:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_tab_mine:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_concern:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Subscribe
    public void validateCircleCount(CircleManageEvent event) {
        switch (event.getEventType()) {
            case 0:
                tvCountMine.setText(event.getEventMsg());
                break;
            case 1:
                tvCountNearby.setText(event.getEventMsg());
                break;
            case 2:
                tvCountConcern.setText(event.getEventMsg());
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the school circle screen: a ViewPager of circle fragments under a custom tab row, where
 * the pages and tabs offered depend on the current user's role in UserRepository. onCreate binds
 * the views, builds the fragment list in initFragments, and then wires the pager in initViewPager;
 * that order matters because the pager adapter reads fragmentList. Tab clicks move the pager, page
 * changes restyle the tabs through updateTabSelection, and CircleManageEvent messages update each
 * tab's count. Page 0 is the own-school list, page 1 the nearby list and page 2 the fans list, and
 * every switch in the class relies on that order.
 */
package com.brarerio.android.vgbox.activity.circle;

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
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CircleManageEvent;
import com.brarerio.android.vgbox.fragment.circle.CircleFansFragment;
import com.brarerio.android.vgbox.fragment.circle.CircleMySchoolFragment;
import com.brarerio.android.vgbox.fragment.circle.CircleNearbyFragment;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 校园圈
 */
public class SchoolCircleActivity extends BaseActivity {

    /**
     * Used as the intent extra key for the new-fans count. Because the field is static final, the
     * user suffix is read only once, when the class is initialised, so the key carries the suffix
     * of whoever was logged in at that time.
     */
    public static final String CACHE_FANS_NUM_KEY = "cache_fans_num_key" +
            UserRepository.getInstance().getCacheKeySuffix();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_tab_nearby)
    TextView tvTabNearby;
    @BindView(R.id.tv_count_nearby)
    TextView tvCountNearby;
    @BindView(R.id.rl_tab_nearby)
    RelativeLayout rlTabNearby;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_count_mine)
    TextView tvCountMine;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;
    @BindView(R.id.tv_tab_concern)
    TextView tvTabConcern;
    @BindView(R.id.tv_count_concern)
    TextView tvCountConcern;
    @BindView(R.id.rl_tab_concern)
    RelativeLayout rlTabConcern;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_new_fans)
    TextView mTvNewFans;

    private Unbinder unbinder;
    private List<Fragment> fragmentList;
    /**
     * Number of new fans passed in by the starting intent. It is read only for managers and
     * creators.
     */
    private int newFansNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_circle);
        // Binding must happen before initFragments, which writes to the bound tab views.
        unbinder = ButterKnife.bind(this);
        imgBack.setVisibility(View.VISIBLE);
        fragmentList = new ArrayList<>();
        initFragments();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        // Cancels pending requests registered under these tags, each formed from a request name
        // plus the current user's cache-key suffix.
        RxApiManager.get().cancel("appFindSelfGroupList"
                + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindOtherGroupList"
                + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindConcernGroupList"
                + UserRepository.getInstance().getCacheKeySuffix());
    }

    private void initFragments() {
        // Fragments are added in page order: own-school first, nearby second, and fans third only
        // for managers and creators. The tab indices in onViewClicked and updateTabSelection
        // assume this order.
        fragmentList.add(new CircleMySchoolFragment());

        tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
        tvCountMine.setVisibility(View.VISIBLE);
        rlTabNearby.setVisibility(View.VISIBLE);
        // The fans tab starts hidden. Only updateTabSelection shows it again, and only for
        // managers and creators.
        rlTabConcern.setVisibility(View.GONE);
        fragmentList.add(new CircleNearbyFragment());

        // The label checks run in the order normal, then manager or creator, then teacher. A later
        // matching role overwrites an earlier label.
        if (UserRepository.getInstance().isNormal()) {
            tvTabMine.setText("同学·");
        }

        if (UserRepository.getInstance().isManager() ||
                UserRepository.getInstance().isCreater()) {
            tvTabMine.setText("内部·");
            tvTabConcern.setText("粉丝·");
            fragmentList.add(new CircleFansFragment());
            // The badge caps the count at 99: 5 shows "+5" and 150 shows "+99". Zero or a missing
            // extra leaves the badge hidden.
            newFansNum = getIntent().getIntExtra(CACHE_FANS_NUM_KEY, 0);
            if (newFansNum > 0) {
                mTvNewFans.setText("+" + (newFansNum > 99 ? 99 : newFansNum));
                mTvNewFans.setVisibility(View.VISIBLE);
            }
        }

        if (UserRepository.getInstance().isTeacher()) {
            tvTabMine.setText("内部·");
        }
    }

    private void initViewPager() {
        // A limit of 2 keeps both neighbours of the current page alive, so with at most three
        // pages none is destroyed while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updateTabSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // ViewPager does not call onPageSelected for the first page, so the initial tab state is
        // applied here directly.
        updateTabSelection(0);
    }

    /**
     * Recomputes the fans tab's visibility from the role on every call, marks the tab at index as
     * selected, and gives its label and count the highlight colour while the other two tabs get
     * the plain colour. The teacher check runs last, so a teacher who is also a manager or creator
     * still has the fans tab hidden. A user with none of these roles keeps the visibility set in
     * initFragments. Index 2 also hides the new-fans badge, and nothing here shows it again.
     */
    void updateTabSelection(int index) {
        if (UserRepository.getInstance().isNormal()) {
            rlTabConcern.setVisibility(View.GONE);
        }

        if (UserRepository.getInstance().isManager()
                || UserRepository.getInstance().isCreater()) {
            rlTabConcern.setVisibility(View.VISIBLE);
        }

        if (UserRepository.getInstance().isTeacher()) {
            rlTabConcern.setVisibility(View.GONE);
        }

        rlTabMine.setSelected(index == 0);
        rlTabNearby.setSelected(index == 1);
        rlTabConcern.setSelected(index == 2);

        switch (index) {
            case 0:
                tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                break;
            case 1:
                tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                break;
            case 2:
                mTvNewFans.setVisibility(View.GONE);
                tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.rl_tab_nearby, R.id.rl_tab_mine, R.id.rl_tab_concern})
    public void onViewClicked(View view) {
        // Tab clicks only move the pager. The onPageSelected listener then applies the tab
        // styling.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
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

    /**
     * Routes a count message to the tab whose index matches event type 0, 1 or 2, and ignores any
     * other type. The message text replaces the count label unchanged.
     */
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
        }
    }
}

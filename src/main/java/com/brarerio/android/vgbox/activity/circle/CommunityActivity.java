/*
 * Shows a community screen as a ViewPager of circle fragments under a custom row of up to three
 * tabs, each with a label, a count and an underline. onCreate binds the views, then initFragments
 * picks the fragments and tab labels from the current user's flag and roles in UserRepository, and
 * then initViewPager attaches them. Page index and tab are tied by position: 0 is the mine tab, 1
 * nearby and 2 concern. Swipes and tab clicks both go through highlightTab to restyle the row.
 * CircleManageEvent messages update the count beside each tab.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommunityActivity extends BaseActivity {

    /**
     * Intent extra key for the new-fan count read in initFragments. The per-user suffix is
     * appended only once, when the class is initialized, so the key stays the same for the rest of
     * the process.
     */
    public static final String CACHE_FANS_NUM_KEY = "cache_fans_num_key" + UserRepository.getInstance().getCacheKeySuffix();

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


    @BindView(R.id.line_tab_nearby)
    View lineTabNearby;
    @BindView(R.id.line_tab_mine)
    View lineTabMine;
    @BindView(R.id.line_tab_concern)
    View lineTabConcern;
    @BindView(R.id.tv_new_fans)
    TextView mTvNewFans;

    private Unbinder unbinder;

    /**
     * Pages in ViewPager order; the adapter reads this list directly, so it must be complete
     * before initViewPager runs. It holds 1, 2 or 3 entries depending on the user.
     */
    private List<Fragment> fragmentList;
    /**
     * New-fan count from the launching intent; stays 0 unless the user is a manager or creator.
     */
    private int newFansNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_list);
        // Binding must follow setContentView and come before initFragments, which writes to the
        // bound views; initViewPager runs last because its adapter reads fragmentList.
        unbinder = ButterKnife.bind(this);

        fragmentList = new ArrayList<>();
        initFragments();
        initViewPager();
    }

    /**
     * The school fragment is always page 0. Without the "00" flag the nearby fragment becomes page
     * 1, and for managers or creators the fans fragment becomes page 2.
     */
    private void initFragments() {
        fragmentList.add(new CircleMySchoolFragment());
        // An empty flag counts as not "00". With "00" only one page exists, so the other two tabs
        // are hidden and the mine tab is styled as a plain, unselected title with no underline or
        // count.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUserwhiteflg()) &&
                "00".equals(UserRepository.getInstance().getUserBean().getUserwhiteflg())){
            lineTabMine.setVisibility(View.GONE);
            tvCountMine.setVisibility(View.GONE);
            tvTabMine.setText("家校圈子");
            tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
            tvTabMine.setTextSize(SizeUtil.px2sp(this,getResources().getDimension(R.dimen.text_size_1)));
            rlTabNearby.setVisibility(View.GONE);
            rlTabConcern.setVisibility(View.GONE);
        }else {
            tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
            tvTabMine.setTextSize(SizeUtil.px2sp(this,getResources().getDimension(R.dimen.text_size_3)));
            lineTabMine.setVisibility(View.VISIBLE);
            tvCountMine.setVisibility(View.VISIBLE);
            rlTabNearby.setVisibility(View.VISIBLE);
            rlTabConcern.setVisibility(View.VISIBLE);
            fragmentList.add(new CircleNearbyFragment());
            // Label checks run in sequence, so a later match overrides an earlier one: a user who
            // is both normal and a manager ends up with "内部".
            if (UserRepository.getInstance().isNormal()){
                tvTabMine.setText("同学");
            }
            if (UserRepository.getInstance().isManager() || UserRepository.getInstance().isCreater()){
                tvTabMine.setText("内部");
                tvTabConcern.setText("粉丝");
                fragmentList.add(new CircleFansFragment());
                // Read only in the manager/creator branch because only that branch adds the fans
                // page where the badge belongs.
                newFansNum = getIntent().getIntExtra(CACHE_FANS_NUM_KEY,0);
                if (newFansNum > 0){
                    // The badge is capped at two digits. For example, 7 shows "+7" and 150 shows
                    // "+99"; a value of 0 or less leaves the badge in its layout default state.
                    mTvNewFans.setText("+" + (newFansNum <=99 ? newFansNum : 99));
                    mTvNewFans.setVisibility(View.VISIBLE);
                }
            }
            if (UserRepository.getInstance().isTeacher()){
                tvTabMine.setText("内部");
            }
        }
    }

    private void initViewPager() {
        // With at most three pages, a limit of 2 on each side keeps every fragment alive while
        // swiping, so none is rebuilt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                highlightTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // This is the negation of the branch test in initFragments. It applies the selected style
        // to page 0 only when the full tab row is shown, leaving the single-tab "00" styling
        // untouched. It is needed because onPageSelected does not fire for the initial page.
        if (StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUserwhiteflg()) ||
                !"00".equals(UserRepository.getInstance().getUserBean().getUserwhiteflg())){
            highlightTab(0);
        }
    }

    @Subscribe
    public void validateCircleCount(CircleManageEvent event) {
        // Event types match page indices: 0 sets the mine count, 1 nearby and 2 concern. Any other
        // type is ignored, and the message text is shown as it is.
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

    @OnClick({R.id.img_back, R.id.rl_tab_nearby, R.id.rl_tab_mine, R.id.rl_tab_concern})
    public void onViewClicked(View view) {
        // Each tab maps to its page index, the reverse of highlightTab's switch. In "00" mode the
        // nearby and concern tabs are GONE, so they cannot be clicked.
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
            default:
                break;
        }
    }

    /**
     * Role-based tab layout is reapplied on every call before the selection styling. Normal users
     * and teachers have no fans page, so the concern tab is hidden and the nearby tab is shifted.
     * Managers and creators get it shown. A position outside 0–2 only reapplies this layout.
     */
    void highlightTab(int position) {
        if(UserRepository.getInstance().isNormal()){
            rlTabConcern.setVisibility(View.GONE);

            // Replacing the params with new LinearLayout params assumes the tab row is a
            // LinearLayout and drops any margins or weights from the layout file. Only the 55dp
            // left margin remains.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            //  权限不一样，导致控件位置不一样。
            layoutParams.leftMargin=SizeUtil.dip2px(this,55);
            rlTabNearby.setLayoutParams(layoutParams);

        }
        if (UserRepository.getInstance().isManager() || UserRepository.getInstance().isCreater()){
            rlTabConcern.setVisibility(View.VISIBLE);
        }

        if(UserRepository.getInstance().isTeacher()){

            rlTabConcern.setVisibility(View.GONE);


            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            // Same shift as for normal users: the concern tab is GONE here too, so the nearby tab
            // needs the same offset.
            layoutParams.leftMargin=SizeUtil.dip2px(this,55);
            rlTabNearby.setLayoutParams(layoutParams);

        }
        switch (position) {
            case 0:
                // Selection style: the chosen tab shows its underline and uses colour 003 for its
                // label and count, while the others use 101 and hide their underlines with
                // INVISIBLE so the row keeps its height.
                lineTabMine.setVisibility(View.VISIBLE);
                lineTabNearby.setVisibility(View.INVISIBLE);
                lineTabConcern.setVisibility(View.INVISIBLE);
                tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                break;
            case 1:
                lineTabMine.setVisibility(View.INVISIBLE);
                lineTabNearby.setVisibility(View.VISIBLE);
                lineTabConcern.setVisibility(View.INVISIBLE);
                tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                break;
            case 2:
                // Opening the fans page clears the new-fan badge; it is not shown again during
                // this activity.
                mTvNewFans.setVisibility(View.GONE);
                lineTabMine.setVisibility(View.INVISIBLE);
                lineTabNearby.setVisibility(View.INVISIBLE);
                lineTabConcern.setVisibility(View.VISIBLE);
                tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
                tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and detaches the click listeners. The binding
        // throws if unbind is called a second time, so it must run only here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

/*
 * Hosts two tabs in a ViewPager: page 0 shows ShieldMechanismFragment and page 1 shows
 * ShieldUserFragment. Tapping a tab header sets the pager's current item. Any page change, by tap
 * or swipe, reaches selectTab through onPageSelected, which recolors the headers and moves the
 * underline. handleEvent receives ShieldEvent posts and writes each count into the header that
 * matches the event's flag. The VisitorsInterface.IView methods are left empty.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield;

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

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.activityShield.Fragmentment.ShieldMechanismFragment;
import com.brarerio.android.vgbox.activity.mine.activityShield.Fragmentment.ShieldUserFragment;
import com.brarerio.android.vgbox.activity.mine.activityVisitors.VisitorsInterface;
import com.brarerio.android.vgbox.bean.ShielUserBean;
import com.brarerio.android.vgbox.event.ShieldEvent;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShieldActivity extends BaseActivity implements VisitorsInterface.IView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.line_tab_nearby)
    View lineTabNearby;
    @BindView(R.id.line_tab_mine)
    View lineTabMine;
    @BindView(R.id.tv_tab_nearby)
    TextView tvTabNearby;
    @BindView(R.id.tv_count_nearby)
    TextView tvCountNearby;
    @BindView(R.id.rl_tab_user)
    RelativeLayout rlTabUser;
    @BindView(R.id.tv_tab_shield)
    TextView tvTabShield;
    @BindView(R.id.tv_shield_mechanism)
    TextView tvShieldmechanism;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;

    private List<Fragment> fragmentList;
    private Unbinder unbinder;

    ShielUserBean.PagerBean pager;

    KProgressHUD progressHud;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield_list);
        // Views must be bound before initViewPager, which uses viewPager and the tab header views.
        unbinder = ButterKnife.bind(this);
        fragmentList = new ArrayList<>();
        progressHud = HUDUtils.create(PreferenceUtil.context);
        initFragments();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The order here fixes the page indexes that selectTab and onViewClicked rely on: 0 for
     * organizations, 1 for users.
     */
    private void initFragments() {
        fragmentList.add(new ShieldMechanismFragment());
        fragmentList.add(new ShieldUserFragment());
    }

    private void initViewPager() {
        // With only two pages and a limit of 1, both fragments stay created whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(1);

        // The adapter returns the same fragment instances held in fragmentList instead of creating
        // new ones.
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
        // Called directly because the listener just added is not called for the page that is
        // already showing at start.
        selectTab(0);
    }

    /**
     * Index 0 shows lineTabMine and gives the organization header texts color 003 and the user
     * header texts color 101; index 1 swaps both the underline and the colors; any other index
     * changes nothing.
     */
    void selectTab(int index) {
        switch (index) {
            case 0:
                lineTabMine.setVisibility(View.VISIBLE);
                lineTabNearby.setVisibility(View.INVISIBLE);
                tvTabShield.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_003));
                tvShieldmechanism.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_003));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_101));
                break;
            case 1:
                lineTabMine.setVisibility(View.INVISIBLE);
                lineTabNearby.setVisibility(View.VISIBLE);
                tvTabShield.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_101));
                tvShieldmechanism.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_003));
                tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.weilai_color_003));
                break;
            default:
                break;
        }
    }

    /**
     * Tab clicks only move the pager; header colors then follow through onPageSelected, so a click
     * on the tab already showing changes nothing.
     */
    @OnClick({R.id.img_back, R.id.rl_tab_user, R.id.rl_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_tab_user:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_tab_mine:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override()
    public void setCurrentPage(int position) {

    }

    @Override
    public void onPageChanged() {

    }
    /**
     * The flag picks the header: "ShieldUser" updates tvCountNearby and "ShieldMechanism" updates
     * tvShieldmechanism; other flags are ignored.
     */
    @Subscribe
    public void handleEvent(ShieldEvent event){
        if("ShieldUser".equals(event.getFlg())){
            tvCountNearby.setText(event.getMsg());
        }
        if("ShieldMechanism".equals(event.getFlg())){
            tvShieldmechanism.setText(event.getMsg());
        }
    }
}

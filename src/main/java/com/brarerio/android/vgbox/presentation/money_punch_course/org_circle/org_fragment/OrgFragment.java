/*
 * Shows a paged organization screen with custom tab headers, each with a count. The pages are the
 * user's own organizations and nearby ones, plus a guarantee page for users who are not normal
 * users. loadData registers for EventBus events, builds the page list and starts a count query.
 * initFragments first fills the counts from PreferenceUtil, then findOrgCount replaces them with
 * server values and writes those back to preferences. Swipes and tab taps both reach selectTab
 * through the ViewPager listener. EventBus events update counts or the new-fans badge, and
 * onDestroyView unregisters and cancels the pending query.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle.org_fragment;

import android.os.Bundle;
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
import com.brarerio.android.vgbox.activity.manage.orgManage.OrgGuaranteeFragment;
import com.brarerio.android.vgbox.bean.OrgCountBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.attend.orgManage.MyOrgsFragment;
import com.brarerio.android.vgbox.fragment.attend.orgManage.NearbyOrgsFragment;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * 找机构
 */

public class OrgFragment extends FragmentBase {

    /**
     * Computed once when the class is initialized, so it carries the cache suffix of whichever
     * user was current then. It is both the argument key used by newInstance and the preference
     * key written when the concern page or the fans badge is opened.
     */
    public static final String CACHE_ORG_NUM_KEY = "cache_org_num_key" + UserRepository.getInstance().getCacheKeySuffix();

    //附近
    @BindView(R.id.tv_tab_nearby)
    TextView tvTabNearby;
    @BindView(R.id.tv_count_nearby)
    TextView tvCountNearby;
    @BindView(R.id.rl_tab_nearby)
    RelativeLayout rlTabNearby;
    //关注
    @BindView(R.id.tv_tab_concern)
    TextView tvTabConcern;
    @BindView(R.id.tv_count_concern)
    TextView tvCountConcern;
    @BindView(R.id.rl_tab_concern)
    RelativeLayout rlTabConcern;
    //我的
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_count_mine)
    TextView tvCountMine;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.line_tab_nearby)
    View lineTabNearby;
    @BindView(R.id.line_tab_mine)
    View lineTabMine;
    @BindView(R.id.line_tab_concern)
    View lineTabConcern;
    /**
     * Badge shown by a "newFunsCount" event for creators and managers. It is hidden by a
     * "clickFans" event, by an identity change, or by a normal user or teacher opening page 2.
     */
    @BindView(R.id.tv_new_fans)
    TextView tvNewFans;


    /**
     * Page order is 0 own, 1 nearby, 2 guarantee. The index cases in selectTab and onViewClicked
     * depend on this order.
     */
    private List<Fragment> fragmentList;
    private ManageDataSource dataSource;
    /**
     * Stays null for normal users because initFragments creates it only when the user is not
     * normal, so every use is guarded by !isNormal().
     */
    private OrgGuaranteeFragment concernOrgsFragment;
    /**
     * Kept so onDestroyView can cancel the query. It is replaced on each findOrgCount call, so
     * only the latest query is cancelled.
     */
    private Subscriber<OrgCountBean> orgCountSubscriber;
    /**
     * Read from the arguments in initFragments and written to preferences under CACHE_ORG_NUM_KEY
     * when the concern page is reached.
     */
    int cacheOrgNum = 0;
    /**
     * Must be positive before findOrgCount passes the new-fans count to the guarantee page.
     */
    int concernFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_list;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }


    @Override
    protected void loadData() {
        // fragmentList must exist before initFragments fills it, and initViewPager must come
        // after, because the adapter reads the list.
        super.loadData();
        EventBus.getDefault().register(this);
        fragmentList = new ArrayList<>();
        initFragments();
        initViewPager();
    }

    /**
     * Queries counts for the current authId. Results arrive on the main flow through onNext, which
     * updates the tab texts and the per-user preference cache.
     */
    private void findOrgCount() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.findOrgCount(map, orgCountSubscriber = new Subscriber<OrgCountBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the cached counts stay on screen, and only a toast with the exception
                // text appears.
                ToastUtil.toastCenter(getContext(), "查询机构数出错:" + e.toString());
            }

            @Override
            public void onNext(OrgCountBean orgCountBean) {
                if (orgCountBean.isSucceed()) {
                    // The new-fans count is put in a "newNum" argument only when new concern count
                    // > 0, the user is normal or a teacher, and concernFlag > 0. The inner
                    // !isNormal check then leaves only teachers.
                    if (orgCountBean.getData().getNewOrgConCnt() > 0 && (UserRepository.getInstance().isNormal() || UserRepository.getInstance().isTeacher()) && concernFlag > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("newNum", orgCountBean.getData().getNewfunscnt());
                        if (!UserRepository.getInstance().isNormal()) {
                            concernOrgsFragment.setArguments(bundle);
                        }
                    }

                        // Cached under per-user keys so that initFragments can show these counts
                        // before the next reply arrives.
                        PreferenceUtil.put("getSelfOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), orgCountBean.getData().getSelfOrgCnt());
                        PreferenceUtil.put("getNbOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), orgCountBean.getData().getNbOrgCnt());

                    int conCnt = 0;
                    int creditcnt = orgCountBean.getData().getCreditcnt();
                        // conCnt ends up equal to creditcnt, so teachers and managers show the
                        // same credit count.
                        conCnt = orgCountBean.getData().getCreditcnt();
                    int conOrgCnt = orgCountBean.getData().getConOrgCnt();   //家长关注机构数量
                    // The role picks the concern count. For example, with conOrgCnt 4 and
                    // creditcnt 7, a normal user sees "4", a teacher or manager sees "7", and any
                    // other role sees "0".
                    if (UserRepository.getInstance().isNormal()){
                        tvCountConcern.setText(conOrgCnt+"");
                    }else if (UserRepository.getInstance().isTeacher()){
                        tvCountConcern.setText(conCnt+"");
                    }else if (UserRepository.getInstance().isManager()){
                        tvCountConcern.setText(creditcnt+"");
                    }else {
                        tvCountConcern.setText("0");
                    }
                    // Caches the concern count by parsing the text just shown. Every branch above
                    // sets an integer string, so the parse succeeds.
                    PreferenceUtil.put("ConOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), Integer.parseInt(tvCountConcern.getText().toString()));

                        tvCountMine.setText("" + orgCountBean.getData().getSelfOrgCnt());
                        tvCountNearby.setText("" + orgCountBean.getData().getNbOrgCnt());

                } else {
                    ToastUtil.toastCenter(getContext(), orgCountBean.errmsg);
                }

            }
        });
    }

    /**
     * Builds the page list and shows cached counts right away, while findOrgCount fetches fresh
     * ones. The own-organizations tab starts highlighted to match page 0.
     */
    private void initFragments() {
        fragmentList.add(new MyOrgsFragment());
        // A missing preference yields the default 0.
        int cacheSelfOrg = (int) PreferenceUtil.get("getSelfOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), 0);
        tvCountMine.setText("" + cacheSelfOrg);
        // dataSource must be created before findOrgCount, which uses it.
        dataSource = new ManageDataSource();
        findOrgCount();
        lineTabMine.setVisibility(View.VISIBLE);
        tvCountMine.setVisibility(View.VISIBLE);
        tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));


        // Normal users get no third page, so their concern tab is hidden.
        if (UserRepository.getInstance().isNormal()) {
            rlTabConcern.setVisibility(View.GONE);
        } else {
            rlTabConcern.setVisibility(View.VISIBLE);
        }


        rlTabNearby.setVisibility(View.VISIBLE);

        if (UserRepository.getInstance().isNormal()) {
            tvTabMine.setText("在读·");
        } else if (UserRepository.getInstance().isManager()) {
            tvTabMine.setText("在职·");
            tvTabConcern.setText("担保·");
        } else {
            tvTabMine.setText("在职·");
        }

        fragmentList.add(new NearbyOrgsFragment());  //附近
        // The guarantee page exists only for users who are not normal, so normal users have two
        // pages.
        if (!(UserRepository.getInstance().isNormal())) {
            concernOrgsFragment = new OrgGuaranteeFragment(); //担保
            fragmentList.add(concernOrgsFragment);
        }
        int cacheConOrgNum = (int) PreferenceUtil.get("ConOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), 0);
        int nearbyNum = (int) PreferenceUtil.get("getNbOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), 0);
        tvCountNearby.setText(nearbyNum + "");

        // Expects the arguments bundle set by newInstance.
        cacheOrgNum = getArguments().getInt(CACHE_ORG_NUM_KEY, 0);

        // The cached concern count stays visible until the server reply overwrites it.
        tvCountConcern.setText(cacheConOrgNum + "");
    }


    private void initViewPager() {
        // A limit of 2 keeps every page of a three-page list alive, so switching tabs does not
        // recreate pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }
        });

        // Only onPageSelected is used. Both swipes and setCurrentItem calls from tab taps end in
        // selectTab.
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
    }

    /**
     * Puts cacheOrgNum in the arguments under CACHE_ORG_NUM_KEY, where initFragments reads it
     * back.
     */
    public static final OrgFragment newInstance(int cacheOrgNum) {
        OrgFragment orgFragment = new OrgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CACHE_ORG_NUM_KEY, cacheOrgNum);
        orgFragment.setArguments(bundle);
        return orgFragment;
    }

    /**
     * For positions 0 to 2, shows the matching underline and colors that tab's label and count
     * weilai_color_003 and the others weilai_color_101. Any other position does nothing.
     */
    void selectTab(int pos) {
        switch (pos) {
            case 0:
                lineTabNearby.setVisibility(View.INVISIBLE);
                lineTabMine.setVisibility(View.VISIBLE);
                lineTabConcern.setVisibility(View.INVISIBLE);
                tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvCountMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvTabConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                if (UserRepository.getInstance().isCreater()) {

                }
                break;
            case 1:
                lineTabNearby.setVisibility(View.VISIBLE);
                lineTabMine.setVisibility(View.INVISIBLE);
                lineTabConcern.setVisibility(View.INVISIBLE);
                tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvCountNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvTabConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                break;
            case 2:
                // Opening the concern page stores cacheOrgNum under CACHE_ORG_NUM_KEY.
                PreferenceUtil.put(CACHE_ORG_NUM_KEY, cacheOrgNum);
                lineTabNearby.setVisibility(View.INVISIBLE);
                lineTabMine.setVisibility(View.INVISIBLE);
                lineTabConcern.setVisibility(View.VISIBLE);
                tvTabMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountMine.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvTabNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));
                tvCountNearby.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_101));

                tvTabConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                tvCountConcern.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
                if (UserRepository.getInstance().isNormal() || UserRepository.getInstance().isTeacher()) {
                    tvNewFans.setVisibility(View.GONE);
                }
                // The guard matters because concernOrgsFragment is null for normal users.
                // isCanRequest is set before requestData is called.
                if (!UserRepository.getInstance().isNormal()) {
                    //关注界面请求数据
                    concernOrgsFragment.isCanRequest = true;
                    concernOrgsFragment.requestData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives every BaseEvent posted on the default bus while registered. The type checks below
     * are independent, so one event can match several of them.
     */
    @Subscribe
    public void handleEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof OrgsManageEvent) {
            OrgsManageEvent event = (OrgsManageEvent) baseEvent;
            // For example, a message of "3" shows the badge as "+3", for creators and managers
            // only.
            if ("newFunsCount".equals(event.getEventType()) && (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager())) {
                tvNewFans.setText("+" + event.getEventMsg());
                tvNewFans.setVisibility(View.VISIBLE);
            }
            if ("clickFans".equals(event.getEventType())) {
                tvNewFans.setVisibility(View.GONE);
                PreferenceUtil.put(CACHE_ORG_NUM_KEY, cacheOrgNum);
            }
            // Count messages are shown as they arrive, without parsing or caching.
            if ("ConOrgCnt".equals(event.getEventType())) {
                tvCountConcern.setText(event.getEventMsg());
            }

            if ("SelfOrgCnt".equals(event.getEventType())) {
                tvCountMine.setText(event.getEventMsg());
            }
            if ("NbOrgCnt".equals(event.getEventType())) {
                tvCountNearby.setText(event.getEventMsg());
            }
        }
        // After an identity change, the nearby and concern counts reset to "0" and the badge hides
        // until the new query answers. The own-organizations count keeps its old text.
        if (baseEvent instanceof ChangeIdentyEvent) {
            tvNewFans.setVisibility(View.GONE);
            tvCountNearby.setText("0");
            tvCountConcern.setText("0");
            findOrgCount();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in loadData. Unsubscribing stops a late onNext from
        // touching views after they are unbound.
        EventBus.getDefault().unregister(this);
        if (orgCountSubscriber != null) {
            orgCountSubscriber.unsubscribe();
        }
    }

    /**
     * Tab taps map to the page indices used in fragmentList: concern 2, own 0, nearby 1.
     */
    @OnClick({R.id.rl_tab_concern, R.id.rl_tab_mine, R.id.rl_tab_nearby, R.id.click_view, R.id.tv_new_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_concern:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_tab_mine:
                viewPager.setCurrentItem(0);
                break;
            case R.id.click_view:
                // Both click_view and the badge store cacheOrgNum. They switch to page 2 unless
                // the badge is showing for a creator or manager.
                PreferenceUtil.put(CACHE_ORG_NUM_KEY, cacheOrgNum);
                if (!(tvNewFans.getVisibility() == View.VISIBLE && (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()))) {
                    viewPager.setCurrentItem(2);
                }
                break;
            case R.id.rl_tab_nearby:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_new_fans:
                PreferenceUtil.put(CACHE_ORG_NUM_KEY, cacheOrgNum);
                if (!(tvNewFans.getVisibility() == View.VISIBLE && (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()))) {
                    viewPager.setCurrentItem(2);
                }
                break;
        }
    }

}

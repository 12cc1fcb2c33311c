/*
 * Shows the school circle screen as two fixed pages, activated and non-activated, inside a custom
 * pager, with a header tab above each page. Tapping a tab calls setCurrentItem, and the page
 * change listener then recolors both tab labels and swaps which underline is visible. initViews
 * builds the page list and a CirclePresenter with flag 0, then the pager adapter that reads that
 * list, then the listener. The progress callbacks show and dismiss a loading HUD that is created
 * along with the pages.
 */
package com.brarerio.android.vgbox.fragment.circle.CircleMySchool;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.circle.CircleContact;
import com.brarerio.android.vgbox.fragment.circle.CirclePresenter;
import com.brarerio.android.vgbox.widget.MyNotSlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class CircleMySchoolFragment extends FragmentBase implements CircleContact.ICircleView {

    @BindView(R.id.tv_activated)
    TextView tvActivated;
    @BindView(R.id.underline_activated)
    ImageView underlineActivated;
    @BindView(R.id.tv_nonactivated)
    TextView tvNonactivated;
    @BindView(R.id.underline_nonactivated)
    ImageView underlineNonactivated;
    @BindView(R.id.view_pager)
    MyNotSlideViewPager viewPager;

    private List<CircleListBean.DataBean> mDataList;
    private KProgressHUD kProgressHUD;
    private CircleMySchoolActivatedFragment activatedFragment;
    private CircleMySchoolNonActivatedFragment nonActivatedFragment;
    /**
     * Shared with MyFragmentPagerAdapter, which reads it on every getCount and getItem call rather
     * than keeping its own copy.
     */
    private List<Fragment> fragmentList;
    private CirclePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_circle_my_school;
    }

    @Nullable
    @Override
    protected Unbinder bindUnbinder(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initViews() {
        // initPageData must run before initPageView, because initPageView adds pages to the list that initPageData
        // creates.
        super.initViews();
        initPageData();
        initPageView();
        initPageListener();
    }

    private void initPageData(){
        fragmentList = new ArrayList<>();
        // Flag 0 makes the presenter use the appFindSelfGroupList cache key, and this fragment is
        // passed as the view that receives list results and progress calls.
        presenter = new CirclePresenter(this,0);
    }

    private void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled, matching the two pages added in
                // initPageView: the selected tab's label gets weilai_color_113 and its underline
                // is shown, while the other label gets weilai_color_114 and its underline is
                // hidden.
                if(position == 0){
                    tvActivated.setTextColor(getResources().getColor(R.color.weilai_color_113));
                    tvNonactivated.setTextColor(getResources().getColor(R.color.weilai_color_114));

                    underlineActivated.setVisibility(View.VISIBLE);
                    underlineNonactivated.setVisibility(View.GONE);
                }else if(position == 1){
                    tvActivated.setTextColor(getResources().getColor(R.color.weilai_color_114));
                    tvNonactivated.setTextColor(getResources().getColor(R.color.weilai_color_113));


                    underlineActivated.setVisibility(View.GONE);
                    underlineNonactivated.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPageView() {
        // The HUD is built from the host activity, so the activity must be attached when initViews
        // runs.
        kProgressHUD = HUDUtils.create(getActivity());
        activatedFragment = new CircleMySchoolActivatedFragment();
        nonActivatedFragment = new CircleMySchoolNonActivatedFragment();

        fragmentList.add(activatedFragment);
        fragmentList.add(nonActivatedFragment);
        viewPager.setNoScroll(true);
        // An offscreen limit of 2 covers both pages, so neither child fragment's view is torn down
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // The child fragment manager scopes both pages to this fragment's lifecycle rather than to
        // the activity's.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows fragmentList, so the add order in initPageView fixes positions 0
            // and 1.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    @Override
    public void LoadingData() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void netError() {

    }

    @Override
    public void getCircleListSuccess(List<CircleListBean.DataBean> beans, boolean clearlist) {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void getCircleListFail(String erromsg) {

    }

    @Override
    public void showIntentDialog(String opentcount) {

    }

    @Override
    public void showProgress() {
        // The HUD exists only after initPageView has run, hence the null check.
        if (kProgressHUD != null){
            kProgressHUD.setLabel("正在加载");
            kProgressHUD.show();
        }
    }

    @Override
    public void dissProgress() {
        // Checking isShowing means a dismiss without an earlier show does nothing.
        if (kProgressHUD != null && kProgressHUD.isShowing()){
            kProgressHUD.dismiss();
        }
    }

    /**
     * The activated tab is bound on its rl_activated container and the non-activated tab on its
     * tv_nonactivated label, so these ids must match the switch cases below.
     */
    @OnClick({R.id.rl_activated, R.id.tv_nonactivated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_activated:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_nonactivated:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}

/*
 * Presenter for the visitors screen that keeps the context and view the activity passes in.
 * initViewPager stores the pager and gives it a FragmentPagerAdapter whose page count and pages
 * come from fragmentList. It also registers a listener that reports each page selection back to
 * the view.
 */
package com.brarerio.android.vgbox.activity.mine.activityVisitors;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class VisitorsPresenter implements VisitorsInterface.IPresenter {

    private VisitorsInterface.IView iView;
    private Context context;
    private ViewPager viewPager ;

    public VisitorsPresenter(Context context, VisitorsInterface.IView iView){
        this.context = context ;
        this.iView = iView ;
    }

    @Override
    public void getDataList() {

    }

    /**
     * This list stays null until initViewPager creates it. The pager adapter reads it on every
     * call, so its contents are exactly the pages the pager shows.
     */
    private List<Fragment>  fragmentList ;

    @Override
    public void initViewPager(ViewPager viewpager, FragmentManager fragmentManager) {
        viewPager = viewpager ;
        /**
         * 新建fragment集合对象，用于填充ViewPager
         */
        fragmentList = new ArrayList<>();
        /**
         * 定义FragmentPagerAdapter对象，与ViewPager关联，填充数据信息
         */
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        /**
         * 定义ViewPager的页面切换监听器，页面切换时通知视图
         */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            // Only page selection is passed on to the view, through onPageChanged. Scroll progress
            // and scroll state changes are ignored.
            @Override
            public void onPageSelected(int position) {
                iView.onPageChanged();

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

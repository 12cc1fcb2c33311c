/*
 * Declares an IView contract for page changes and the current page, and an IPresenter contract for
 * ViewPager setup and data loading.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

public class ShieldInterface {
    public interface IView{
        void onPageChanged();

        void setCurrentPage(int position);
    }

    public interface IPresenter {
        void initViewPager(ViewPager viewPager, FragmentManager fm);

        void getDataList();
    }
}

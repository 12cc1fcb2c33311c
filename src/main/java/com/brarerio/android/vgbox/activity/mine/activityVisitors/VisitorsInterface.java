/*
 * Declares the contract between the visitors screen and its presenter: the view receives page
 * callbacks, and the presenter loads data and sets up a ViewPager.
 */
package com.brarerio.android.vgbox.activity.mine.activityVisitors;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

public class VisitorsInterface {
    public interface IView{

        void onPageChanged();

        void setCurrentPage(int pos);
    }

    public interface IPresenter {
        void getDataList();
        void initViewPager(ViewPager viewPager, FragmentManager manager);
    }

}

/*
 * Declares the view and presenter roles for a class detail screen. IView covers what a presenter
 * may ask of the screen: per-list counts, the delete dialog, selection state, class identifiers
 * and navigation to the add screens. IPresenter supplies list refresh and scroll listeners, a
 * page-change listener and a pager adapter, and it issues the student, parent and teacher requests
 * and the relation add and delete actions. Of the three callback interfaces, only the student one
 * declares methods.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.bean.ManageParentBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.fragment.ListFragment;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassDetailContract {
    interface IView {

        /**
         * These three setters update the displayed size of the student, parent and teacher lists
         * separately.
         */
        void setStuCount(int size);
        void setParCount(int size);
        void setTeaCount(int size);

        void showDelDialog();

        void setAllCcheck(boolean isAll);

        /**
         * Passes the number of selected students together with a map from position to selected
         * flag.
         */
        void setSelectStuSize(int size, Map<Integer, Boolean> selectMap);

        void setClassComment(TextView tvDonote);

        void onPageSelected(int index);

        String getClassId();
        String getGroupid();
        String getTvClassName();
        String getClassname();
        String getLid();
        String getOrgId();


        void toAddStudentActivity(Intent intent);

        void toAddParentActivity(Intent intent);

        void toAddTeacherActivity(Intent intent);
    }


    interface IPresenter {
        /**
         * The presenter builds a pull-down refresh listener and a pull-up scroll listener for each
         * AutoLoadDataListView it is given.
         */
        PullToRefreshBase.OnRefreshListener2 getPullDownListener(AutoLoadDataListView listView);
        AbsListView.OnScrollListener getPullUpListener(AutoLoadDataListView listView);
        ViewPager.OnPageChangeListener getPageChangeListener();
        /**
         * Builds the pager adapter over ListFragment pages using the given FragmentManager.
         */
        FragmentPagerAdapter getFragmentPagerAdapter(List<ListFragment> fragments, FragmentManager fragmentManager);

        void requestStudentsBeans();

        void requestParentsBeans();

        void requestTeachersBeans();

        void addRelations(ManageParentBean.DataBean data, ArrayList<String> relations);

        void add();

        void delRelation();

        void doDelRelation();

        void initListViews(AutoLoadDataListView studentListView, AutoLoadDataListView parentNewListView, AutoLoadDataListView teacherListView);
    }


    interface onGetStuDataCallBack {
        /**
         * A student load reports either the parsed ManageStudentBean or a failure message.
         */
        public void onGetStuDataSuccess(ManageStudentBean beans);
        public void onGetStuDataFailed(String msg);
    }

    /**
     * The parent and teacher callbacks declare no methods.
     */
    interface onGetParDataCallBack {
    }



    interface onGetTeaDataCallBack {
    }

}

/*
 * Sets the contract between the course list screen and its presenter. The presenter receives the
 * reordered course list together with an org id. The view shows or hides the empty state, a
 * progress HUD and toast messages.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;

import java.util.List;

public interface ClassListContract {


    interface Presenter {
        /**
         * 请求拖动课程名换课程排序
         * @param list 课程列表
         */
        void changeCourseList(List<ClassListBean.ListBean> list, String arg_orgid);
    }

    /**
     * Implemented by ClassListFragment, which receives its presenter through setPresenter and uses
     * hud for showHud and dismissHud.
     */
    interface View extends BaseView<Presenter> {
        void setNoDataView();
        void showHud();
        void dismissHud();
        void toastMsg(String s);
    }
}

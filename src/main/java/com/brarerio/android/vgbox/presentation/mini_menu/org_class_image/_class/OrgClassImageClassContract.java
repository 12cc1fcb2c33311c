/*
 * Groups the presenter and view interfaces for the class image screens: a class list, a one-to-one
 * class list, and the image modules of a single class. Each view extends BaseListView with its own
 * presenter type and row type. Each view also supplies the filter values its screen needs, such as
 * the time flag, the search key or the class id. The two class list views also accept a total
 * count through getTotalNumSuccess.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;

import java.util.List;

public interface OrgClassImageClassContract {
    public interface GetOrgClassImageClassListPresenter {
        void getOrgClassImageClassList(boolean isNeedScrollToLast);
    }

    public interface GetListModuleByClassPresenter {
        void getOrgClassImageListModuleByClass(boolean isNeedScrollToLast);
    }

    public interface GetOrgClassImageClassListView extends BaseListView<GetOrgClassImageClassListPresenter, List<ClassImageClassListBean.DataBean>> {
        String getTimeFlag();

        String getSearchKey();

        String getCountFlag();

        void getTotalNumSuccess(int totalNum);
    }

    public interface GetOrgClassImageClass1V1ListPresenter {
        void getOrgClassImageClass1V1List(boolean isNeedTimeFilter);

        void getOrgClassImageClass1V1ListCache();
    }

    public interface GetOrgClassImageClass1V1ListView extends BaseListView<GetOrgClassImageClass1V1ListPresenter, List<ClassImageClassListBean.DataBean>> {
        String getTimeFlag();

        String getSearchKey();

        String getSelectType();

        void getTotalNumSuccess(int totalNum);
    }

    /**
     * showLoading is redeclared from the base list view, and takes a flag that shows or hides the
     * loading state.
     */
    public interface GetListModuleByClassView extends BaseListView<GetListModuleByClassPresenter, List<ClassImageListModuleBean.DataBean>> {
        String getClassId();

        @Override
        void showLoading(boolean isShow);
    }
}

/*
 * Declares two pairs of view and presenter interfaces for the organisation's class image screens.
 * One pair loads the list of teachers. The other loads the modules sent by a single teacher. Each
 * view type names its presenter type through BaseListView, so a view and its presenter are matched
 * at compile time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;

import java.util.List;

public interface OrgClassImageTeacherContract {
    /**
     * Besides list callbacks, the view supplies the search key and two flag strings that the
     * presenter reads. It also receives the total count through getTotalNumSuccess.
     */
    interface GetOrgClassImageTeacherListView extends BaseListView<GetOrgClassImageTeacherListPresenter, List<ClassImageTeacherListBean.DataBean>> {
        String getSearchKey();
        String getTimeFlag();
        String getCountFlag();
        void getTotalNumSuccess(int total);
    }

    interface GetOrgClassImageTeacherListPresenter {
        /**
         * false reloads from the start. true requests the next portion to append, which is how the
         * detail activity uses the matching module call.
         */
        void getOrgClassImageTeacherList(boolean loadMore);
        void getOrgClassImageTeacherListCache();
    }

    interface GetListModuleByTeacherView extends BaseListView<GetListModuleByTeacherPresenter, List<ClassImageListModuleBean.DataBean>> {
        /**
         * Identifies the teacher whose modules are requested.
         */
        String getUId();
        @Override
        void showLoading(boolean isLoading);
    }

    interface GetListModuleByTeacherPresenter {
        void getOrgClassImageListModuleByTeacher(boolean loadMore);
    }
}

/*
 * Groups the contract for the source-channel screens. View receives list, add and delete results,
 * and EditView receives edit results. Both are typed on the one Presenter, whose fetch, add,
 * update and delete requests are each answered through the matching success or failure callback on
 * one of the two views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.EnrollMangeComeFromBean;

import java.util.List;

public class ComeFromContact {
    public interface View extends BaseListView<Presenter, List<EnrollMangeComeFromBean.ListBean>> {
        void onSuccessAdd();

        void onFailAdd(String message);

        void onSuccessDelete();

        void onFailDelete(String message);
    }

    public interface EditView extends BaseView<Presenter> {
        void onSuccessEdit();

        void onFailEdit(String message);
    }

    public interface Presenter {
        // 获取列表
        void getComeFromList();

        // 添加自定义
        void addCustomComeFrom(String description);

        //修改自定义来源
        void updateCustomComeFrom(String id, String description);

        // 删除自定义
        void deleteCustomComeFrom(String id);
    }
}

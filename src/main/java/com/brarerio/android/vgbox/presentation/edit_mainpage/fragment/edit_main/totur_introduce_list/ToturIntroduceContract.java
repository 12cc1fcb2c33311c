/*
 * Splits the teacher list screen into a presenter that saves the order and deletes teachers, and a
 * view it reports back to through toasts, a progress HUD and a deletion refresh. isViewFinish lets
 * callbacks skip a closed screen.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;

import java.util.List;

public interface ToturIntroduceContract {
    interface Presenter {
        void changeTeacherQueue(List<EditTeacherListBean.ListBean> data, String orgId);
        void deleteTeacher(String orgId, String teacherId);
    }

    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        void showHud();

        void dismissHud();

        void finishActivity();

        boolean isViewFinish();

        void setDeleteVIew();
    }
}

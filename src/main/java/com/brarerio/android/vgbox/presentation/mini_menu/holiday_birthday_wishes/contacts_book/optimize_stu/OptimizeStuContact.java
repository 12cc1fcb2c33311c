/*
 * Defines the contract between the student-details screen and its presenter: the presenter loads
 * pages of students and the class list, and the view gets list results through BaseListView plus
 * two class-list callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.optimize_stu;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.WishesStudentBean;

import java.util.List;

public class OptimizeStuContact {

    public interface Presenter {
        void getWaitingPrfectList(String claId, boolean isLoadMore);
        void getClassList();
    }

    public interface View extends BaseListView<Presenter, List<WishesStudentBean.DataBean>> {
        void onSuccessClassList(List<ClassInfoBean.DataBean> data);

        void onFailClasssList(String errmsg);
    }

}

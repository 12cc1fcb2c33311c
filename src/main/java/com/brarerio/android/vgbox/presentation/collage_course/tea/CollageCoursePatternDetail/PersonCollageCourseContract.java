/*
 * Defines the contract between a presenter and a paged list view of group-course orders. The
 * presenter loads pages, gives a group price and refunds. The view supplies every request
 * parameter through its getters, such as filter code, bill id, arid and message flag. It receives
 * each outcome through a matching success or fail callback.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;

import java.util.List;

public interface PersonCollageCourseContract {

    interface GetOneCollageCourseStatusPresenter {
        void getPersonCollageCourseStatus(boolean isLoadMore);

        void giveGroupPrice();

        void collageCourseRefund();
    }

    interface GetPersonCollageCourseStatusView extends BaseListView<GetOneCollageCourseStatusPresenter,List<PersonCollageCourseStatusBean.DataBean>> {

        String getNId();

        String getSelectStatus();

        void getGroupStatusSuccess(PersonCollageCourseStatusBean.EveryStatusSizeBean everystatus);

        String getHandleGroupStatus();

        String getBillId();

        String getArId();

        String getMsgFlag();

        void giveGroupPriceSuccess();

        void giveGroupPriceFail(String msg);

        void collageCourseRefundSuccess();

        void collageCourseRefundFail(String msg);
    }
}

/*
 * Declares the view and presenter interfaces for the group-course screens. Each view is paired
 * with its presenter through the generic parameter of BaseView or BaseListView, and list views are
 * also typed by the element list they display. Presenter methods take no ids, so a presenter reads
 * request values such as group id, arId, billId, msgFlag and group status from its view's getters.
 * It then answers through the view's success and fail callbacks. GetOneCollageCourseStatusView and
 * GetPersonCollageCourseStatusView share one presenter interface, which has one fetch method for
 * each.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberOrderInfo;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;

import java.util.List;

/**
 * 说明: 拼课契约接口
 */
public interface CollageCourseTeaContract {
    /**
     * 获取拼团成员
     */
    interface GetOneStatusMemberListView extends BaseListView<GetOneStatusMemberListPresenter , List<OneStatusMemberListBean.DataBean>>{
        /**
         * The group id has to come from here, since getOneStatusMemberList takes only the loading
         * flag and no id argument.
         */
        String getGroupId();
    }

    /**
     * 获取拼团成员
     */
    interface GetOneStatusMemberListPresenter{
        void getOneStatusMemberList(boolean isLoading);
    }


    /**
     * 点开详情页获取订单信息
     */
    interface GetOneStatusMemberOrderInfoView extends BaseView<GetOneStatusMemberOrderInfoPresenter>{
        void getOrderInfoSuccess(OneStatusMemberOrderInfo bean);

        void getOrderInfoFail(String errmsg);

        String getArId();

        String getBillId();

        String getMsgFlag();

        String getGroupStatus();

        String getGroupId();

        /**
         * Outcome callbacks for giveGroupPriceInDetailPage; the refund pair below answers
         * collageCourseRefundInDetailPage.
         */
        void giveGroupPriceSuccess();

        void giveGroupPriceFail(String errmsg);

        void collageCourseRefundSuccess();

        void collageCourseRefundFail(String errMsg);
    }

    /**
     * 点开详情页获取订单信息
     */
    interface GetOneStatusMemberOrderInfoPresenter{
        void getOneStatusMemberOrderInfo();

        void giveGroupPriceInDetailPage();

        void collageCourseRefundInDetailPage();
    }

    /**
     * 获取拼团成员  不带分页
     */
    interface GetOneStatusMemberListWithoutPageView extends BaseListView<GetOneStatusMemberListWithoutPagePresenter , List<OneStatusMemberListBean.DataBean>>{
        String getGroupId();
    }

    /**
     * 获取拼团成员
     */
    interface GetOneStatusMemberListWithoutPagePresenter{
        void getOneStatusMemberListWithoutPage();
    }


    /**
     * 获取拼团状态列表
     */
    interface GetOneCollageCourseStatusView extends BaseListView<GetOneCollageCourseStatusPresenter , List<OneCollageCourseStatusBean.DataBean>>{
        String getNId();

        String getGroupStatus();

        /**
         * Receives an EveryStatusSizeBean apart from the list rows; the presenter's
         * isNeedGetAllStatusSize flag says whether status counts are requested.
         */
        void getGroupStatusSuccess(OneCollageCourseStatusBean.EveryStatusSizeBean bean);
    }

    /**
     * 获取拼团状态列表
     */
    interface GetPersonCollageCourseStatusView extends BaseListView<GetOneCollageCourseStatusPresenter , List<PersonCollageCourseStatusBean.DataBean>>{
        /**
         * Typed with GetOneCollageCourseStatusPresenter, the same presenter interface as
         * GetOneCollageCourseStatusView, but this screen's rows are
         * PersonCollageCourseStatusBean.DataBean.
         */
        String getNId();

        String getGroupStatus();

        String getArId();

        String getBillId();

        String getMsgFlag();

        void giveGroupPriceSuccess();

        void giveGroupPriceFail(String errmsg);

        void collageCourseRefundSuccess();

        void getGroupStatusSuccess(PersonCollageCourseStatusBean.EveryStatusSizeBean bean);

        void collageCourseRefundFail(String errMsg);
    }

    /**
     * 获取拼团状态列表
     */
    interface GetOneCollageCourseStatusPresenter{
        //isNeedGetAllStatusSize 是否获取所有状态的课程数量
        void getOneCollageCourseStatus(boolean isLoading, boolean isNeedGetAllStatusSize);

        /**
         * Takes no status-size flag, unlike getOneCollageCourseStatus.
         */
        void getPersonCollageCourseStatus(boolean isLoading);
    }

    /**
     * 拼课失败名单列表
     */
    interface FailedGroupMemberListView extends BaseListView<FailedGroupMemberListPresenter , List<OneStatusMemberListBean.DataBean>>{
        String getGroupId();

        String getBillId();

        String getMsgFlag();

        String getArId();

        String getGroupStatus();

        /**
         * Answers giveGroupPrice and collageCourseRefund from FailedGroupMemberListPresenter, each
         * with its own fail callback below.
         */
        void giveGroupPriceSuccess();

        void collageCourseRefundSuccess();

        void giveGroupPriceFail(String errMsg);

        void collageCourseRefundFail(String errMsg);
    }

    /**
     * 拼课失败名单列表
     */
    interface FailedGroupMemberListPresenter{
        void collageCourseRefund();

        void giveGroupPrice();

        void getFailedGroupMemberList(boolean load);
    }

    interface CommitCourseView extends BaseView<CommitCoursePresenter> {
        /**
         * commitCourse takes no arguments, so the whole payload to submit comes from this bean.
         */
        CollageCourseCommitBean getCommitBean();

        void commitSuccess();

        void commitFail(String msg);

        void copyOrReeditSuccess();
    }

    interface CommitCoursePresenter {
        void commitCourse();
    }
}

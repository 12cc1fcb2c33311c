/*
 * Defines the calls between the campaign visitors screen and its presenter: the presenter loads
 * paged visitor data and reports back through the View methods.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;

import java.util.List;

public interface CampaignVisitorsContract {
    interface View extends BaseView<Presenter>{
        /**获取当前活动的id*/
        String getCampaignId();
        /**获取app类型 写死为“APP”*/
        String getAppType();
        /**获取拜访者总人数*/
        void getTotalCount(int totalCount);

        void getVisitorsFail(String errmsg);

        /**
         * isRefresh true means replace the held list; false means append to it.
         */
        void getVisitorsSuccess(@NonNull List<CampaignVisitorsBean.ListBean> list, boolean isRefresh);




        void loadComplete();

        void noData();

        void noMoreData();


        @Override
        void showLoading(boolean show);
    }

    interface Presenter{

        /**
         * false reloads page 1; true requests the next page.
         */
        void loadCampaignVisitorsInfo(boolean isMore);

    }
}

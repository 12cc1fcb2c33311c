/*
 * Groups the consult-call contracts: the view, the presenter that drives loading, the biz layer
 * that performs the request, and the callback the biz layer reports through. IConsultCallView
 * extends ConsultCallBack, so the fragment receives the same success and failure calls that the
 * presenter relays.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.consult_call;

import com.brarerio.android.vgbox.bean.ConsultCallBean;

import java.util.List;
import java.util.Map;

public class ConsultCallContact {
    interface IConsultCallView extends ConsultCallBack{
        String getNid();
        /**
         * 展示加载转轮
         */
        void onProgressShow();
        /**
         * 关闭加载转轮
         */
        void onProgressDismiss();
    }
    interface ConsultCallBack{
        /**
         * 电话回访记录加载失败
         * @param reason 加载失败原因
         */
        void onLoadDataFailed(String reason);
        /**
         * 电话回访记录加载成功
         */
        void onConsultCallSuccess(List<ConsultCallBean> consultCallBeans, int page);
    }
    interface IConsultCallBiz{
        /**
         * The map holds the request parameters that the presenter builds, and the results arrive
         * asynchronously on response.
         */
        void doGetConsultCallData(Map map, ConsultCallContact.ConsultCallBack response);
    }
    interface IConsultPresenter{
        void getConsultCallData(boolean loadMore);
    }
}

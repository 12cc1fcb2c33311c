/*
 * Defines the contract between a visitor screen and its presenter: the View supplies query values
 * and receives each parsed result, while the Presenter starts the requests.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import com.brarerio.android.vgbox.bean.HomePageUpdateRviscntBean;
import com.brarerio.android.vgbox.bean.HomePageUpdateVisgpscntBean;
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;
import com.brarerio.android.vgbox.bean.VisitorGPSBean;

public class OrgVisitorContact {
    interface View{
        /**
         * The presenter reads the time range and nid afresh each time it builds a request.
         */
        String getStartTime();

        String getEndTime();

        String getNid();

        void getNewsVisitorNewsSuccess(NewsVisitorNewsBean result);
        void getGPSSuccess(VisitorGPSBean result);

        /**
         * isLoadMore comes back unchanged from the presenter call that started the request.
         */
        void getHomePageVisitorSuccess(HomePageVisitorBean result, boolean isLoadMore);

        void getNewsVisitorSuccess(NewsVisitorBean result, boolean isLoadMore);

        void updateRviscntSuccess(HomePageUpdateRviscntBean result);

        void updateVisgpscntSuccess(HomePageUpdateVisgpscntBean result);
    }

    interface  Presenter{
        /**
         * Each method starts one asynchronous request, and its result arrives through the matching
         * View callback.
         */
        void getHomePageGpsNum();
        void getHomePageVisitor(boolean isLoadMore);

        void getInfoGpsNum();
        void getNewsVisitor(boolean isLoadMore);
        void getNewsVisitorNews();

        void updateRviscnt();

        void updateVisgpscnt();
    }
}

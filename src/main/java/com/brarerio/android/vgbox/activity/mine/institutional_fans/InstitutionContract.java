/*
 * Pairs the fans screen with its presenter: the presenter fetches counts and the organisation
 * list, and hands results back through the view's setters, progress and message methods.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;

import java.util.List;

public interface InstitutionContract {
    interface View extends BaseView<Presenter> {

        /**
         * Presenter callbacks drop their results when this returns true.
         */
        boolean onViewFinished();


        void setFansCounts(int allFansCount, int adFansCount, int hdFansCount);

        void setMyOrgList(List<NewConcrenMarketListBeans.ListBean> list);

        void setFansCount(int fansCount);

        void showHud();

        void dismissHud();

        void toastMsg(String msg);
    }

    interface Presenter {


        void getFansTypesCountS(String concerncnt);

        void getNewConcrenList();
    }
}

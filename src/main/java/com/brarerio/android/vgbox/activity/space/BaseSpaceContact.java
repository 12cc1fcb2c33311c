/*
 * Groups the contracts between the space presenter and the two views it reports to: one for
 * profile data, praise and actions, one for the shared-item list.
 */
package com.brarerio.android.vgbox.activity.space;

import com.brarerio.android.vgbox.bean.BaseSpaceBean;
import com.brarerio.android.vgbox.bean.ShareListBean;

public class BaseSpaceContact {

    /**
     * Implemented by BaseSpacePresenter; the overload with hideBottomMenu also passes that flag
     * on.
     */
    public interface ISpacePresenter {
        void loadInfoData(String usId, String type, String mOrgid);

        void loadInfoData(String usId, String type, String mOrgid, boolean hideBottomMenu);

        void loadShareData(String frienflg, String usId, int pageno, String orgid);

        void addPraise(String orgid, String reciid, String uid, String priseflag);
    }

    /**
     * Receives the profile result and praise outcome from BaseSpacePresenter.
     */
    public interface ISpaceView {
        void loadDataSucess(BaseSpaceBean spaceBean);

        void loadDatafailed(String message);

        void share();

        void editSelf();

        void sendMsg();

        void review();

        void praiseSuccess();
    }

    /**
     * Receives pages of shared items from BaseSpacePresenter.loadShareData.
     */
    public interface IShareSpaceView {
        void loadDataSucess(ShareListBean mShareLists);

        void loadDatafailed(String message);
    }
}

/*
 * Groups four callback interfaces, one for each kind of organisation list: fans, followed, nearby
 * and own. Each one lets a tapped row pass its data bean and string flags to the code that opens
 * the organisation home page.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.bean.FansOrgsBean;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;

/**
 * 机构列表的点击接口
 */
public class OrgsContract {
    public interface IFansOrgs {
        void toOrgHomePage(FansOrgsBean.DataBean dataBean, String isManage, String flg, String creflg);
    }

    public interface IConcernOrgs {
        /**
         * Only this callback carries an isCredit boolean alongside the string flags.
         */
        void toOrgHomePage(ConcernOrgBean.DataBean dataBean, boolean isCredit, String isManage, String flg, String creflg);
    }

    public interface INearbyOrgs {
        void toOrgHomePage(NearbyOrgsBean.DataBean dataBean,String isManage,String flg,String creflg);
    }

    /**
     * The own-organisations list also reports long presses, and selection changes by position.
     */
    public interface IMyOrgs {
        void toOrgHomePage(MyOrgsBean.DataBean dataBean, String isManage, String flg, String creflg);
        void onItemLongClick(MyOrgsBean.DataBean dataBean);
        void changeSelectOrg(int position, boolean s);
    }
}

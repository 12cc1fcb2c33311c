/*
 * Collects the contracts of the registration records screen. They cover a data source with one
 * fetch per grouping (by student and by link), a list presenter that adds no methods, and one list
 * view per grouping typed to that grouping's row class. Only the student view adds
 * onNeedHandleNum, which carries the pending count from the presenter to the fragment.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.RegistrationRecLinkBean;
import com.brarerio.android.vgbox.bean.StuRegistrationRec;

import java.util.List;
import java.util.Map;

public class RegistrationRecContact {
    interface RegistrationRecViewModel{

        /**
         * 获取报名记录-按学员
         * @param map
         * @param commonCallback
         */
        void getRegistrationRecByStu(Map<String, String> map, CommonCallback<StuRegistrationRec> commonCallback);
        /**
         * 获取报名记录-按链接
         * @param map
         * @param commonCallback
         */
        void getRegistrationRecByLink(Map map, CommonCallback<RegistrationRecLinkBean> commonCallback);
    }
    interface RegistrationRecPresenter extends BaseListInterfacePresenter{

    }

    interface ByStuRecView extends BaseListView<RegistrationRecPresenter,List<StuRegistrationRec.DataBean>>{
        void onNeedHandleNum(int needHandleNum);

    }
    interface ByLinkRecView extends BaseListView<RegistrationRecPresenter,List<RegistrationRecLinkBean.DataBean>>{


    }
}

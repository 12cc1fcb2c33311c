/*
 * Pairs the store list screen with its presenter: the presenter receives a reordered item list
 * with an id string, and the view offers a HUD, toasts and an empty-state switch.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

import java.util.List;

public interface StoreListContract {

    interface Presenter {
        void changeStoreList(List<ShippingListBean.ListBean> listBeans, String rbiid);
    }
    
    interface View extends BaseView<Presenter> {

        void showHud();

        void dismissHud();

        void toastMsg(String msg);

        void setNoDataView();
    }
}

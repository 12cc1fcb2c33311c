/*
 * Declares the contract between the shop list screen and its presenter. The view receives list
 * data, cached data, the shop manager's name and phone, totals, paging state and the results of
 * its requests. The presenter loads pages, updates the manager and toggles item visibility.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.EShopBean;

import java.util.List;

public class EShopContract {

    public interface View extends BaseListView<Presenter, List<EShopBean.CommodityListBean.DataBean>> {

        void onShopManager(String lname, String lphone);

        void onSuccessVisibility();

        void onFailVisibility(String errmsg);

        void onSuccessManager(String lname, String lphone);

        /**
         * Gives cached list data and manager details before a network reply arrives.
         */
        void getCacheSuccess(List<EShopBean.CommodityListBean.DataBean> list, String lname, String lphone);

        void setTotalNum(int totalRows);

        void onFailManager(String errmsg);

        void noMoreData(boolean noMore);
    }

    public interface Presenter {

        void getDataList(boolean isRefresh);

        void setShopManager(String lname, String lphone);

        void setVisibility(String pid, String showType);
    }
}

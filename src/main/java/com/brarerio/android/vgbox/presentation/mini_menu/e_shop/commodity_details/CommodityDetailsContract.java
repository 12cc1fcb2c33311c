/*
 * Pairs the screen and presenter interfaces for one commodity's details. The presenter takes a pid
 * to load it, delete it or change its visibility, and answers through matching success and failure
 * callbacks on the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details;

import com.brarerio.android.vgbox.bean.EShopBean;

public class CommodityDetailsContract {
    public interface View {

        void onSuccess(EShopBean.CommodityDetailsBean.DataBean data);

        void onFail(String errmsg);

        boolean isViewFinished();

        void onSuccessDelete();

        void onFailDelete(String errmsg);

        void onSuccessVisibility();

        void onFailVisibility(String errmsg);

    }

    public interface Presenter {
        void getData(String pid);

        void deleteCommodity(String pid);

        void setVisibility(String pid, String showType);

    }
}

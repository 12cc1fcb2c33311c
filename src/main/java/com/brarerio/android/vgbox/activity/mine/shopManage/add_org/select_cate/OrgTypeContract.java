/*
 * Pairs the presenter's single data request with the view callbacks for list, error toast and
 * loading indicator.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate;

import com.brarerio.android.vgbox.bean.CateV2Bean;

import java.util.List;

public interface OrgTypeContract {

    public interface OrgTypePresenterInterface{
        void getData();
    }

    public interface OrgTypeViewInterface{
        void showData(List<CateV2Bean> list);
        void showToast(String msg);
        void showLoading();
        void hideLoading();
    }
}

/*
 * Groups the dynamic-message screen's interfaces: the presenter sets up the list, loads or
 * refreshes data and starts activities, while the view shows data, network errors or an empty
 * state.
 */
package com.brarerio.android.vgbox.activity.exchange.dynamicmessage;

import android.content.Intent;

import com.brarerio.android.vgbox.bean.DynamicListBean;

import java.util.List;

public class DynamicMessageContract {
    interface IPresenter{

        void initListView();

        void requestData(boolean isRefresh);

        void startActivity(Intent intent);
    }

    public interface IView{

        void refreshAdapter(List<DynamicListBean.DataBean> data);

        void netError();

        void noData();

    }
}

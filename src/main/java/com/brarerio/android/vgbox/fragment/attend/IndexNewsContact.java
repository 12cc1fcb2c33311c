/*
 * Groups the home news list contracts: a presenter that loads, refreshes and pages data, a view
 * with success and empty callbacks that exposes its MyXRecycler, plus notice-bar click and data
 * callbacks.
 */
package com.brarerio.android.vgbox.fragment.attend;

import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.List;

public class IndexNewsContact {
    public interface IPresenter {

        void loadMore();
        /**
         * 下拉刷新
         */
        void pullToRefresh();


        void LoadData();

    }

    /**
     * Any view must also handle notice results, because IView extends onGetNoticeDataCallBack.
     */
    public interface IView extends onGetNoticeDataCallBack {

        void getDataSuccess();

        void noData();

        MyXRecycler getDataListView();
    }
    public interface onNoticeClickCallBack {
        void onClickNotice(int position);
    }
    public interface onGetNoticeDataCallBack {
        void getNoticeDataSuccess(List<NoticeBarData.DataBean> list);

        void getNoticeDataFailed();
    }
}

/*
 * Declares the view and presenter interfaces for the nearby organisation list. The presenter's
 * requestData(isLoadMore) leads to the view's success, failure and no-more-data callbacks.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;

import java.util.List;

public class RelativeOrgsListContact {
    public interface RelativeOrgsListView extends BaseView<RelativeOrgsListPresenter> {
        /**
         * 显示已更新的列表数据
         *
         * @param data        列表数据
         * @param isLoadMore  是否是加载更多
         */
        void onGetOrgListSuccess(List<NearbyOrgsBean.DataBean> data, boolean isLoadMore);

        /**
         * 给用户提供提示信息
         *
         * @param message 消息描述
         */
        void onGetOrgListFailed(String message);

        /**
         * 设置空视图
         */
        void setEmptyView(boolean isManager);

        /**
         * True means the last page has been reached; OrgsListPresenter compares the pager's
         * current page with its total pages.
         */
        void setNomoreData(boolean b);
    }

    public interface RelativeOrgsListPresenter {
        /**
         * isLoadMore true asks for the next page; false asks again for the current one.
         */
        void requestData(boolean isLoadMore);
    }
}

/*
 * Holds the two contracts of the favorites screens. ICollectView is what CollectPresenter calls
 * back into to update the screen. ICollectBiz is the network layer the presenter calls,
 * implemented by CollectBiz.
 */
package com.brarerio.android.vgbox.fragment.collections;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.fragment.collections.bean.CollectOrgBean;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;

import java.util.List;
import java.util.Map;

public class CollectContact {

    public interface ICollectView{
        /**
         * position is the index of the cancelled item in the view's own list, passed through
         * unchanged from the cancel request.
         */
        void cancelCollectSuccess(int position);
        void cancelCollectFail(String msg);
        void setNoMore(boolean noMore);
        void loadComplete();
        void noData();
        void getCollectListFail(String msg);
        /**
         * isRefresh true means replace the shown items, and false means append another page.
         * totalRows is the server's total count.
         */
        void getCollectInfoShareSuccess(List<InfoShareBean.DataBean> dataBeanList, int totalRows, boolean isRefresh);
        void getCollectOrgSuccess(List<CollectOrgBean.DataBean> dataBeanList,boolean isRefresh);
    }

    /**
     * Each method takes the full request parameter map and reports back only through the callback.
     */
    public interface ICollectBiz{
        void cancelCollect(Map<String,String> params, CommonCallback<StringResponseData> callback);
        void getCollectOrg(Map<String,String> params, CommonCallback<CollectOrgBean> callback);
        void getCollectInfoShare(Map<String,String> params, CommonCallback<InfoShareBean> callback);
    }
}

/*
 * Declares the view and presenter callbacks for a paged share list: the presenter loads and
 * requests pages, and the view receives items, progress, errors and end-of-data signals.
 */
package com.brarerio.android.vgbox.fragment.community;

import com.brarerio.android.vgbox.bean.ShareListBean;

import java.util.List;

public class CommunityContact {

    public interface IView {
        void  refreshAdapter(List<ShareListBean.DataBean> data, boolean b);

        void  LoadingData();

        void  loadComplete();

        void netError(String m);

        void noData();

        void noMoreData();
    }

    public interface IPresenter {
        void loadData();

        void requestData(boolean ifLoadMore);
    }
}

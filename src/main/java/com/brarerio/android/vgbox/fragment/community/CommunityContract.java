/*
 * Declares a second share-list contract, in which the view can switch load-more on or off and the
 * presenter fetches the list, optionally from cache, and adds praise to an item.
 */
package com.brarerio.android.vgbox.fragment.community;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.ShareListBean;

import java.util.List;

public interface CommunityContract {

    interface GetCommunityView extends BaseListView<GetCommunityPresenter, List<ShareListBean.DataBean>> {

        void enableLoadMore(boolean enable);
    }

    interface GetCommunityPresenter {

        void getCommunityList(boolean loadCache, boolean loadMore);

        void addPraise(ShareListBean.DataBean bean);
    }
}

/*
 * Pairs the tutorial list screen's view callbacks with its presenter. The view receives cached
 * rows, fresh pages and an end-of-data flag, and the presenter exposes one call that loads either
 * a first page or the next page.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;

import java.util.List;

public class OnlineTutorialsContract {
    public interface View extends BaseListView<Presenter, List<OnlineTutorialsBean.TutorialsListBean.ListBean>> {

        /**
         * 是否加载所有数据(用来隐藏加载更多footer的显示)
         */
        void isNoMoreData(boolean isNoMoreData);

        /**
         * 获取缓存数据成功
         * @param data 缓存数据
         */
        void getCacheSuccess(List<OnlineTutorialsBean.TutorialsListBean.ListBean> data);
    }

    public interface Presenter {

        /**
         * 拉取在线辅导列表
         *
         * @param isLoadMore 是否是加载更多
         */
        void getDataList(boolean isLoadMore);
    }
}

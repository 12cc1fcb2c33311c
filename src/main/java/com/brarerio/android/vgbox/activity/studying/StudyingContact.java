/*
 * Groups the interfaces of the studying screen: a view that supplies the list widget and shows an
 * empty state, a presenter that loads, refreshes and pages, and a business layer that fetches
 * followed news. IView and IPresenter are package-private and IStudyingBiz is public.
 */
package com.brarerio.android.vgbox.activity.studying;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.Map;

public class StudyingContact {
    interface IView{
        void noData();

        /**
         * StudyingPresenter reads this once in its constructor and attaches its adapter to the
         * returned widget.
         */
        MyXRecycler getDataListView();
    }
    interface IPresenter{
        void LoadData(String cacheKey);

        void pullToRefresh(String cacheKey);

        void loadMore(String cacheKey);
    }

    public interface IStudyingBiz {
        void LoadData();

        void pullToRefresh();

        void loadMore();

        /**
         * Results arrive through the callback, not a return value.
         */
        void findFollowNews(Map<String, String> map, CommonCallback<InformationBean> commonCallback);

    }
}

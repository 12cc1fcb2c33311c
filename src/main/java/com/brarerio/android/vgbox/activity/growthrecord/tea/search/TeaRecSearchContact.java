/*
 * Groups the contracts for teacher-side record search. The view takes search callbacks and
 * supplies the key and class id, the presenter exposes a paged search, and a biz interface runs
 * the query.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea.search;

import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;

import java.util.List;

/**
 * 老师端搜索的接口回调
 */

public class TeaRecSearchContact {
    public interface ITeaSearchCallBack {
        /**
         * isLoadMore echoes the flag given to the search that produced this page.
         */
        void onSearchSuccess(List<TeaGrowthRecordListBean.DataBean> data, boolean isLoadMore);

        void onSearchFailed(String msg);

        void onSearchCancel();
    }

    public interface ITearecSearchBiz {
        void doSearchTeaData(String key, String claid, ITeaSearchCallBack iTeaSearchCallBack);
    }

    public interface ITeaRecSearchPresenter {
        void search(boolean loadMore);
    }

    /**
     * The view is itself the result callback, so a presenter can report success, failure and
     * cancel straight to it.
     */
    public interface ITeaRecSearchView extends ITeaSearchCallBack {
        void onProgressShow();

        void onProgressDismiss();

        String getKey();

        String getClaid();

        void noMoreData();
    }
}

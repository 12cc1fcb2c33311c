/*
 * List-screen view contract that adds callbacks for paged data, load failure, end-of-list and
 * empty results.
 */
package com.brarerio.android.vgbox.base;

public interface BaseListView<T,D> extends BaseView<T> {
    void getListDataSuccess(D data, boolean canLoadMore);

    void getListDataFail(String res);

    void noMoreData();

    void noData();
}

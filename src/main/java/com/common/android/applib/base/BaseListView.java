/*
 * View contract for paged lists: data with a flag for whether more can load, empty and end
 * signals, and errors.
 */
package com.common.android.applib.base;

public interface BaseListView<Presenter,ListData> extends BaseView<Presenter> {
    void getListDataSuccess(ListData listData, boolean loadEnable);
    void noData();
    void noMoreData();
    void getListDataFail(String error);

}

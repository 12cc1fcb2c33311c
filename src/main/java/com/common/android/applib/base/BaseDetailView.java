/*
 * View side of a detail screen, which receives the loaded data or a failure message.
 */
package com.common.android.applib.base;

public interface BaseDetailView<Presenter,DetailData> extends BaseView<Presenter> {

    void getDetailDataSuccess(DetailData detailData);
    void getDetailDataFail(String message);
}

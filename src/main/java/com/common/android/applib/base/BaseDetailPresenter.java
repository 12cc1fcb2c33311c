/*
 * Contract for a presenter that loads the data for one detail screen.
 */
package com.common.android.applib.base;

public interface BaseDetailPresenter {
    void getDetailInfo();
}

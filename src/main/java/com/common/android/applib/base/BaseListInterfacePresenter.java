/*
 * Presenter contract for list loading, with a flag choosing the next page or a reload.
 */
package com.common.android.applib.base;

public interface BaseListInterfacePresenter {
    void getListData(boolean isPullDown);
}

/*
 * Base view contract: it accepts its presenter, toggles a loading indicator and reports whether it
 * has finished.
 */
package com.common.android.applib.base;

public interface BaseView<Presenter> {

    void setPresenter(Presenter presenter);
    void showLoading(boolean show);
    boolean isViewFinished();
}

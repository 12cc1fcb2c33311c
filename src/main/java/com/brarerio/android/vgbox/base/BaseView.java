/*
 * Base view contract: it receives its presenter, shows loading and reports whether the view has
 * finished.
 */
package com.brarerio.android.vgbox.base;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void showLoading(boolean isFirst);

    boolean isViewFinished();
}

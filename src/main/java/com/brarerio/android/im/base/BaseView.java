/*
 * A view that is handed its presenter through one setter.
 */
package com.brarerio.android.im.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}

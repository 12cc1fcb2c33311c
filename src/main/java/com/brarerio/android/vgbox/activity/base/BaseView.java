/*
 * Contract for a view that receives its presenter of type T through one setter.
 */
package com.brarerio.android.vgbox.activity.base;

public interface BaseView<T> {

    /**
     * 设置presenter
     */
    void setPresenter(T presenter);
}

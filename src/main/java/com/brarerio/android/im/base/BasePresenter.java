/*
 * Links a view and a presenter both ways when the presenter is constructed.
 */
package com.brarerio.android.im.base;

public abstract class BasePresenter<T extends BaseView> {
    protected T view;

    public BasePresenter(BaseView view) {
        this.view = (T) view;
        view.setPresenter(this);
    }
}

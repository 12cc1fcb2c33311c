/*
 * Presenter for the visitors contract; it keeps a View reference and a log tag, and loadVisitors
 * has an empty body.
 */
package com.brarerio.android.vgbox.presentation;

/**
 * @description 描述:游客
 */
public class VisitorsPresenter implements VisitorsContract.Presenter {
    private String TAG = VisitorsPresenter.class.getSimpleName();

    private VisitorsContract.View mView;

    @Override
    public void loadVisitors() {

    }
}

/*
 * Defines the visitor list contract: the Presenter exposes a single loadVisitors request, and the
 * View, typed through BaseView to this Presenter, gets loading, completion, end-of-data,
 * empty-result and toast callbacks.
 */
package com.brarerio.android.vgbox.presentation;

import android.support.annotation.NonNull;

import com.brarerio.android.vgbox.base.BaseView;

public interface VisitorsContract {
    interface Presenter
    {
        void loadVisitors();
    }

    interface View extends BaseView<Presenter>
    {
        @Override
        void showLoading(boolean loading);

        void loadComplete();

        void noMoreData();

        void LoadingData();

        void showToast(@NonNull String message);

        void noData();
    }
}

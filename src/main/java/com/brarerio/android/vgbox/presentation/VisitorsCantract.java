/*
 * Pairs a Presenter that loads visitors with a View that reports back through loading, completion,
 * no-more-data, empty-list and toast callbacks, linked through BaseView<Presenter>.
 */
package com.brarerio.android.vgbox.presentation;

import android.support.annotation.NonNull;

import com.brarerio.android.vgbox.base.BaseView;

public interface VisitorsCantract {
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

        void showToast(@NonNull String johnCena);

        void noData();
    }
}

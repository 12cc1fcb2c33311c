/*
 * Takes a home-page notice and, only if it reports success, caches it under the given key through
 * the presenter and then shows it in the presenter's home view; errors and failed results are
 * dropped.
 */
package com.brarerio.android.vgbox.activity.main;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;

import rx.Subscriber;

class HomePageNoticeCacheSubscriber extends Subscriber<HomePageNoticeBean> {
    final MainPageNoticePresenter presenter;
    final String cacheKey;

    HomePageNoticeCacheSubscriber(MainPageNoticePresenter presenter, String cacheKey) {
        this.presenter = presenter;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(HomePageNoticeBean homePageNoticeBean) {
        if (homePageNoticeBean.isSucceed()) {
            // Saving first means the presenter's loadCache returns null for this key afterwards.
            presenter.saveCache(MyApplication.getContext(), cacheKey, homePageNoticeBean);
            presenter.homePageNoticeView.onNoticeSuccess(homePageNoticeBean);
        }
    }
}

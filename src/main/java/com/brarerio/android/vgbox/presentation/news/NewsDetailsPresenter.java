/*
 * Loads one news item by nid for a detail view and passes the outcome to it.
 */
package com.brarerio.android.vgbox.presentation.news;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.domain.news.GetSimpleNewsModelImpl;

public class NewsDetailsPresenter implements NewsDetailsContact.Presenter {

    private NewsDetailsContact.View view;

    public NewsDetailsPresenter(NewsDetailsContact.View view) {
        this.view = view;
    }

    @Override
    public void getInfoDetails(String nid) {
        // Makes a new model for each call and forwards success and failure to the view unchanged;
        // nothing is cached, so each call makes a fresh request.
        new GetSimpleNewsModelImpl().getNewsDetails(nid, new CommonCallback<InformationBean>() {
            @Override
            public void onSuccess(InformationBean informationBean) {
                view.onSuccess(informationBean);
            }

            @Override
            public void onError(String msg) {
                view.onFail(msg);
            }
        });
    }
}

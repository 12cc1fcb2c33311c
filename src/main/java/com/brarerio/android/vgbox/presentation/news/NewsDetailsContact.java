package com.brarerio.android.vgbox.presentation.news;

import com.brarerio.android.vgbox.bean.InformationBean;

/**
 * Loads the details of one news item (or campaign) by its nid for the detail screens.
 */
public interface NewsDetailsContact {

    interface View {
        void onSuccess(InformationBean informationBean);

        void onFail(String msg);
    }

    interface Presenter {
        void getInfoDetails(String nid);
    }
}

/*
 * Pairs the registered-users list view with its presenter: the view supplies the id for the
 * request through getNid, and the presenter loads pages of RegistrationResumeBean.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.InformationBean;

import java.util.List;

/**
 * 已报名用户
 */
public interface SignedUserContract {
    interface SignedUserView extends BaseListView<SignedUserPresenter, List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean>> {
        String getNid();
    }

    interface SignedUserPresenter {
        void getSignedUser(boolean isLoadMore);
    }
}

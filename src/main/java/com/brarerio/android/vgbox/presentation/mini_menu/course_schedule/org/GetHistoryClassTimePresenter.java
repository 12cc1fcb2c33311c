/*
 * Loads the history class-time data for its view and reports the outcome. It skips the request
 * when RxApiManager already holds the user-scoped key. Otherwise it shows loading and calls the
 * model, and on either outcome hides loading and routes to success or failure. Callbacks that
 * arrive after the view is finished are dropped.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HistoryClassTimeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetHistoryClassTimeModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

public class GetHistoryClassTimePresenter extends BaseMvpPresenter<OrgCourseScheduleContract.GetHistoryClassTimeView>
        implements OrgCourseScheduleContract.GetHistoryClassTimePresenter {

    public GetHistoryClassTimePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getDetailInfo() {
        // The key is a fixed prefix plus the current user's cache suffix, so each user gets a
        // distinct key.
        String detailCacheKey = "appClassTableHistoryTime" + UserRepository.getInstance().getCacheKeySuffix();

        if (RxApiManager.get().ifHasKey(detailCacheKey)) {
            return;
        }
        view.showLoading(true);
        new GetHistoryClassTimeModelImpl().getHistoryClassTime(new CommonCallback<HistoryClassTimeBean>() {
            @Override
            public void onError(String error) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                view.getDetailDataFail(error);
            }

            @Override
            public void onSuccess(HistoryClassTimeBean bean) {
                if (view.isViewFinished()) {
                    return;
                }
                view.showLoading(false);
                // A response that arrives but reports failure is passed to the view with its
                // server error message.
                if (bean.isSucceed()) {
                    view.getDetailDataSuccess(bean);
                } else {
                    view.getDetailDataFail(bean.errmsg);
                }
            }
        });
    }
}

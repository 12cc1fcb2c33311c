/*
 * Loads the registered users page by page and pushes the results into the SignedUserView, which it
 * registers itself with in the constructor. getSignedUser builds a request key and returns early
 * if RxApiManager already holds that key. Otherwise it adjusts the page counter and asks
 * SignedUserModelImpl for that page. The callback hides loading and, unless the view is finished,
 * reports the data, an empty state or an error.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SignedUserBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.campaign_survey.SignedUserModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

/**
 * 已报名用户
 */
public class SignedUserPresenter implements SignedUserContract.SignedUserPresenter {
    private SignedUserContract.SignedUserView mView;
    /**
     * 1-based page last requested. A refresh resets it to 1 and a load-more call advances it;
     * a load-more call that fails with an error steps it back.
     */
    private int page = 1;

    public SignedUserPresenter(SignedUserContract.SignedUserView view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Nothing on page 1 means noData; nothing on any later page means noMoreData.
     */
    private void setViewStatus(int curPage, BaseListView view) {
        if (curPage == 1) {
            view.noData();
        } else {
            view.noMoreData();
        }
    }

    @Override
    public void getSignedUser(final boolean isPullToRefresh) {
        String requestKey = "appRegistrationStudent" + UserRepository.getInstance().getCacheKeySuffix();
        // While the key is held, no new request starts and page is left unchanged.
        if (RxApiManager.get().ifHasKey(requestKey)) {
            return;
        }

        // A true flag moves to the next page and false restarts at 1; passing true while on page 3
        // asks for page 4.
        if (isPullToRefresh) {
            page++;
        } else {
            page = 1;
        }
        SignedUserModelImpl model = new SignedUserModelImpl();

        model.getSignedUser(
                UserRepository.getInstance().getAuthId(),
                mView.getNid(),
                String.valueOf(page),
                new CommonCallback<SignedUserBean>() {
                    @Override
                    public void onError(String errMsg) {
                        if (isPullToRefresh) {
                            // Undoes the advance made above, so the next true call asks for the
                            // same page again.
                            page--;
                        }
                        mView.showLoading(false);
                        if (!mView.isViewFinished()) {
                            mView.getListDataFail(errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(SignedUserBean detailBean) {
                        mView.showLoading(false);
                        if (detailBean.isSucceed()) {
                            if (detailBean.getRegistrationStudent() != null && detailBean.getRegistrationStudent().getRegistrationStudentInfo() != null && detailBean.getRegistrationStudent().getRegistrationStudentInfo().size() > 0) {
                                if (!mView.isViewFinished()) {
                                    mView.getListDataSuccess(detailBean.getRegistrationStudent().getRegistrationStudentInfo(), isPullToRefresh);
                                }
                                // The end is reached when the page just loaded equals the server's
                                // total and holds at most 10 rows; for example, page 2 of 2 with 7
                                // rows stops further loading.
                                if (page == detailBean.getPager().getTotalPages() &&
                                        detailBean.getRegistrationStudent().getRegistrationStudentInfo().size() <= 10) {
                                    if (!mView.isViewFinished()) {
                                        mView.noMoreData();
                                    }
                                }
                            } else {
                                setViewStatus(page, mView);
                            }
                        } else {
                            // A failed response shows the empty state for the current page and
                            // then the server's error message.
                            setViewStatus(page, mView);
                            if (!mView.isViewFinished()) {
                                mView.getListDataFail(detailBean.errmsg);
                            }
                        }
                    }
                });
    }
}

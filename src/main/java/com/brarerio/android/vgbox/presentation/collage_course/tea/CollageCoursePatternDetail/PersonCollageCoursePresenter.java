/*
 * Loads a paged list of each person's group-course status, and sends the give-group-price and
 * refund requests for the attached view. Each request builds a key from its request name plus the
 * user's cache suffix, and returns without doing anything if RxApiManager already holds that key.
 * When it proceeds, it calls the matching model with the user's auth id and values read from the
 * view, then turns the callback into view calls. The list loader alone keeps state, the current
 * page number, which it moves before the request and moves back on error.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea.CollageCoursePatternDetail;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.CollageCourseRefundModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetOneCollageCourseStatusModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GiveGroupPriceModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

public class PersonCollageCoursePresenter extends BaseMvpPresenter<PersonCollageCourseContract.GetPersonCollageCourseStatusView> implements PersonCollageCourseContract.GetOneCollageCourseStatusPresenter {

    private String TAG = PersonCollageCoursePresenter.class.getSimpleName();

    /**
     * One-based page of the status list: reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int personStatusPage = 1;

    public PersonCollageCoursePresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getPersonCollageCourseStatus(final boolean isLoadMore) {
        String defKey = "appOrgGroupPersonDetails" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(defKey))
            return;
        // The page moves before the request so the model gets the page being asked for.
        if (isLoadMore)
            personStatusPage++;
        else
            personStatusPage = 1;
        new GetOneCollageCourseStatusModelImpl().getPersonCollageCourseStatus(UserRepository.getInstance().getAuthId(), view.getNId(), view.getSelectStatus(), String.valueOf(personStatusPage),
                new CommonCallback<PersonCollageCourseStatusBean>() {
                    @Override
                    public void onError(String error) {
                        // Rolls back a failed load-more so the next attempt asks for the same page
                        // again; for example page 2 becomes 3 for the request, and an error sets
                        // it back to 2.
                        if (isLoadMore)
                            personStatusPage--;
                        view.showLoading(false);
                        if (!view.isViewFinished()) {
                            view.getListDataFail(error);
                        }
                    }

                    @Override
                    public void onSuccess(PersonCollageCourseStatusBean personCollageCourseStatusBean) {
                        view.showLoading(false);
                        if (personCollageCourseStatusBean.isSucceed()) {
                            // Per-status counts are only passed on for the first page, that is on
                            // refresh, not on later pages.
                            if (personStatusPage == 1) {
                                view.getGroupStatusSuccess(personCollageCourseStatusBean.getEveryStatusSize());
                            }
                            if (personCollageCourseStatusBean.getData() != null && personCollageCourseStatusBean.getData().size() > 0) {
                                if (!view.isViewFinished()) {
                                    view.getListDataSuccess(personCollageCourseStatusBean.getData(), isLoadMore);
                                }
                                // Marks the end when the current page equals the server's total
                                // pages and the page holds at most 10 items; for example with 3
                                // total pages, page 3 with 7 items calls noMoreData, while page 2
                                // does not.
                                if (personStatusPage == personCollageCourseStatusBean.getPager().getTotalPages() && personCollageCourseStatusBean.getData().size() <= 10 && !view.isViewFinished()) {
                                    view.noMoreData();
                                }
                            } else {
                                // An empty or null page is treated as no data on page 1 and as the
                                // end of the list on later pages.
                                setViewStatus(personStatusPage, view);
                            }
                        } else {
                            // A response marked unsuccessful sets the same empty or end state and
                            // then also reports the server's error message.
                            setViewStatus(personStatusPage, view);
                            if (!view.isViewFinished()) {
                                view.getListDataFail(personCollageCourseStatusBean.errmsg);
                            }
                        }
                    }
                });
    }

    /**
     * Chooses between the empty state and the end-of-list state from the page index alone.
     */
    private void setViewStatus(int pageIndex, BaseListView pageView) {
        if (pageIndex == 1) {
            pageView.noData();
        } else {
            pageView.noMoreData();
        }
    }

    @Override
    public void giveGroupPrice() {
        String defKey = "appGiveUserGroupPrice" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(defKey))
            return;
        new GiveGroupPriceModelImpl().giveGroupPrice(UserRepository.getInstance().getAuthId(), view.getArId(), view.getBillId(), view.getMsgFlag(),
                new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String error) {
                        // Unlike the list loader, this callback checks whether the view is
                        // finished before hiding the loading state, so a finished view gets no
                        // calls at all.
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        view.giveGroupPriceFail(error);
                    }

                    @Override
                    public void onSuccess(StringResponseData stringResponseData) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        // A delivered response can still fail; its error message then goes to the
                        // same failure call as a transport error.
                        if (stringResponseData.isSucceed()) {
                            view.giveGroupPriceSuccess();
                        } else {
                            view.giveGroupPriceFail(stringResponseData.errmsg);
                        }
                    }
                });
    }

    @Override
    public void collageCourseRefund() {
        String defKey = "appGroupRefund" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(defKey))
            return;
        // Sends the group status chosen in the view with the bill id and message flag; the refund
        // result is handled the same way as the price result above.
        new CollageCourseRefundModelImpl().collageCourseRefund(UserRepository.getInstance().getAuthId(), view.getHandleGroupStatus(), view.getBillId(), view.getMsgFlag(), new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String error) {
                if (view.isViewFinished()) {
                    return;
                }

                view.showLoading(false);
                view.collageCourseRefundFail(error);
            }

            @Override
            public void onSuccess(StringResponseData stringResponseData) {
                if (view.isViewFinished()) {
                    return;
                }

                view.showLoading(false);
                // Success or the server's error message goes to the view only while it is not
                // finished.
                if (stringResponseData.isSucceed()) {
                    view.collageCourseRefundSuccess();
                } else {
                    view.collageCourseRefundFail(stringResponseData.errmsg);
                }
            }
        });
    }
}

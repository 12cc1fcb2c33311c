/*
 * Loads one date's course plans a page at a time, 20 rows per page, for a
 * GetOneDayCoursePlanListView. getListData sets currentPage and sends the view's date, time flag
 * and page number. It reports rows, an empty result, a failure or the last page back to the view,
 * and skips view calls once the view is finishing. A call returns at once when RxApiManager
 * already holds this user's cache key, and failures roll currentPage back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgCoursePlanListModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

public class OneDayCoursePlanListPresenter  extends BaseListPresenter<OrgAttendConfirmContract.GetOneDayCoursePlanListView> implements OrgAttendConfirmContract.GetOneDayCoursePlanListPresenter {

    public OneDayCoursePlanListPresenter(BaseView view) {
        super(view);
    }




    @Override
    public void getListData(boolean isLoadMore) {
        // The key ends with the current user's suffix, so the check below is made per user.
        String cacheKey = "appFindCoursePlanByDate"+UserRepository.getInstance().getCacheKeySuffix();

        // This early return makes no view callback, so nothing stops the view's refresh indicator
        // on this path.
        if(RxApiManager.get().ifHasKey(cacheKey)){
            return;
        }

        // Load more advances the page and anything else restarts at 1. The failure paths step
        // currentPage back by one, except a failed refresh request, which restores it.
        final int previousPage = currentPage;
        if(isLoadMore){
            this.currentPage++;
        }else{
            this.currentPage = 1;
        }

        // Among the many query fields, only the date, the time flag, the page number and the page
        // size of "20" are filled in.
        new GetOrgCoursePlanListModelImpl().getOrgCoursePlanList(true,
                "","","","","","",mView.getExactdate(), "","","","",mView.getTimeFlag(),String.valueOf(currentPage),"20",new CommonCallback<OrgCoursePlanListBean>(){
                    @Override
                    public void onError(String errorMsg) {
                        if(!mView.isViewFinished()){
                            mView.getListDataFail(errorMsg);
                        }
                        // A failed refresh keeps the page count of the list still shown.
                        if (isLoadMore) {
                            currentPage--;
                        } else {
                            currentPage = previousPage;
                        }
                    }

                    @Override
                    public void onSuccess(OrgCoursePlanListBean bean) {
                        if(bean.isSucceed()){
                            // An empty or null classTableList goes to setViewStatus instead of
                            // getListDataSuccess.
                            if (bean.classTableList!=null&&bean.classTableList.size()>0) {

                                if(!mView.isViewFinished()){
                                    mView.getListDataSuccess(bean.classTableList,isLoadMore);
                                }

                                // This is the last page when currentPage equals totalPages and
                                // this page holds at most pageSize rows. For example, page 3 of 3
                                // with 7 of 20 rows ends paging.
                                if ((currentPage == bean.getPager().getTotalPages() &&
                                        bean.classTableList.size() <= bean.getPager().getPageSize())){
                                    if(!mView.isViewFinished()){
                                        mView.noMoreData();
                                    }
                                }
                            }else{
                                setViewStatus(currentPage);
                            }
                        }else{
                            // A response that is not isSucceed is reported as a failure, carrying
                            // the server's errmsg.
                            setViewStatus(currentPage);

                            if(!mView.isViewFinished()){
                                mView.getListDataFail(bean.errmsg);
                            }

                            // Steps back one page. A failed first page leaves currentPage at 0, so
                            // the next load more asks for page 1 again.
                            currentPage--;
                        }
                    }
                });

    }
}

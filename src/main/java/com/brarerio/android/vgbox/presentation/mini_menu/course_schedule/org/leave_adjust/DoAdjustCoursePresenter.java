/*
 * Presenter for the course-adjust screen: it loads paged lists of courses a class or student can
 * be moved to, submits the chosen adjustment, and fetches the class list. Each request goes
 * through a model class with a CommonCallback. Every callback first checks isViewFinished and
 * drops the result if the view is gone; except for the class list, it then hides loading and
 * reports success or failure back to the view. Paging state lives in the inherited currentPage,
 * which getListData moves forward before a request and winds back on some failures. getListData
 * and doAdjust each return early when RxApiManager already holds their request key for the current
 * user.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SelectableCourseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.DoAdjustCourseModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetClassListModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetSelectableCourseModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.List;

/**
 * 操作调课presenter
 */
public class DoAdjustCoursePresenter extends BaseListPresenter<OrgLeaveAdjustContract.DoAdjustView>
        implements OrgLeaveAdjustContract.DoAdjustPresenter {

    /**
     * Hands the view to the BaseListPresenter hierarchy, which supplies the view, listView,
     * currentPage, updatePageNumber and setViewStatus members used below.
     */
    public DoAdjustCoursePresenter(BaseView view) {
        super(view);
    }

    /**
     * Loads one page of courses that can be picked as the adjust target. updatePageNumber(refresh)
     * moves currentPage before the request, and every failure path steps it back by one so a retry
     * asks for the same page again; a failed request on a refresh restores the page count instead.
     */
    @Override
    public void getListData(final boolean refresh) {

        // Returns before touching currentPage when RxApiManager already has a key formed from
        // "appQueryAllClassTable" and the user's cache key suffix, so on this path no request is
        // made and the page does not change.
        if(RxApiManager.get().ifHasKey("appQueryAllClassTable" + UserRepository.getInstance().getCacheKeySuffix())){
            return;
        }
        // Saved so that a failed load-more can put currentPage back exactly where it was before
        // updatePageNumber moved it.
        final int previousPage = currentPage;
        updatePageNumber(refresh);

        // A non-empty lid selects the query keyed by lid; otherwise the selectable courses come
        // from the student-list query keyed by stid. Both ask for the current page with a fixed
        // page size of "20" and treat the result the same way.
        if(!TextUtils.isEmpty(listView.getLid())){

            new GetSelectableCourseModelImpl().getSelectableCourse(view.getClassId(),
                    view.getDetailCtid(),view.getLid(), String.valueOf(currentPage), "20",
                    new CommonCallback<SelectableCourseBean>() {
                        @Override
                        public void onError(String errMsg) {

                            // Results that arrive after the view has finished are dropped, so no
                            // view method runs on a closed screen.
                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            listView.getListDataFail(errMsg);

                            // On error the page is undone by branch: a refresh decrements
                            // currentPage by one, while a load-more restores previousPage. For
                            // example, a load-more that moved page 2 to 3 goes back to 2.
                            if (refresh) {
                                currentPage--;
                            } else {
                                currentPage = previousPage;
                            }

                        }

                        @Override
                        public void onSuccess(SelectableCourseBean bean) {

                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            if (bean.isSucceed()) {

                                List<SelectableCourseBean.DataBean> result = bean.data;

                                // A succeeded response with a null or empty list is handed to
                                // setViewStatus with the page number as it stands, and currentPage
                                // is not rolled back in that case.
                                if (result != null && result.size() > 0) {

                                    listView.getListDataSuccess(bean.data, refresh);

                                    // Marks the end of the list when the page just shown is the
                                    // last one the pager reports and holds no more than a page of
                                    // items. For example, with totalPages 3 and pageSize 20, page
                                    // 3 returning 7 items triggers noMoreData, while page 2 does
                                    // not.
                                    if (currentPage == bean.getPager().getTotalPages() &&
                                            bean.data.size() <= bean.getPager().getPageSize()) {

                                        if (listView.isViewFinished()) {
                                            return;
                                        }

                                        listView.noMoreData();
                                    }

                                } else {

                                    setViewStatus(currentPage);
                                }

                            } else {

                                // A response that did not succeed updates the view status and
                                // shows the server errmsg if the view is still alive. It then
                                // decrements currentPage by one whether or not this was a refresh.
                                setViewStatus(currentPage);

                                if (!listView.isViewFinished()) {
                                    listView.getListDataFail(bean.errmsg);
                                }

                                currentPage--;
                            }
                        }
                    });

        }else{

            // Same flow as the lid branch, differing only in the model call and in passing stid
            // instead of lid; a change to the paging or error handling above has to be mirrored
            // here.
            new GetSelectableCourseModelImpl().getSelectableCourseFromStuList(view.getClassId(),
                    view.getDetailCtid(),view.getStid(), String.valueOf(currentPage), "20",
                    new CommonCallback<SelectableCourseBean>() {
                        @Override
                        public void onError(String errMsg) {

                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            listView.getListDataFail(errMsg);

                            if (refresh) {
                                currentPage--;
                            } else {
                                currentPage = previousPage;
                            }

                        }

                        @Override
                        public void onSuccess(SelectableCourseBean bean) {

                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            if (bean.isSucceed()) {

                                List<SelectableCourseBean.DataBean> result = bean.data;

                                if (result != null && result.size() > 0) {

                                    listView.getListDataSuccess(bean.data, refresh);

                                    if (currentPage == bean.getPager().getTotalPages() &&
                                            bean.data.size() <= bean.getPager().getPageSize()) {

                                        if (listView.isViewFinished()) {
                                            return;
                                        }

                                        listView.noMoreData();
                                    }

                                } else {

                                    setViewStatus(currentPage);
                                }

                            } else {

                                setViewStatus(currentPage);

                                if (!listView.isViewFinished()) {
                                    listView.getListDataFail(bean.errmsg);
                                }

                                currentPage--;
                            }
                        }
                    });
        }
    }

    /**
     * Submits the adjustment from the values the view currently holds. It is skipped while
     * RxApiManager holds the confirm key for this user; otherwise loading is shown first and
     * hidden by whichever callback runs on a live view.
     */
    @Override
    public void doAdjust() {

        if(RxApiManager.get().ifHasKey("appConfirmAdjustClass" + UserRepository.getInstance().getCacheKeySuffix())){
            return;
        }

        listView.showLoading(true);

        // The non-student path sends alterCtid, sdcid, stid, the student name, lid, the date and
        // the start and end times. The student path uses the other doAdjustCourse overload, puts
        // ctid in front of alterCtid, and omits the name and lid.
        if(!listView.isStuAdjust()) {

            new DoAdjustCourseModelImpl().doAdjustCourse(listView.getAlterCtid(), listView.getSdcid(),
                    listView.getStid(), listView.getStdName(), listView.getLid(), listView.getExactdate(),
                    listView.getStarttime(), listView.getEndtime(), new CommonCallback<StringResponseData>() {
                        @Override
                        public void onError(String errMsg) {
                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            listView.adjustFail(errMsg);
                        }

                        @Override
                        public void onSuccess(StringResponseData data) {
                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            // A delivered response still fails when isSucceed is false; its errmsg
                            // goes to adjustFail the same way a transport error message does.
                            if (data.isSucceed()) {

                                listView.adjustSuccess();

                            } else {

                                listView.adjustFail(data.errmsg);
                            }
                        }
                    });

        }else {

            //学生调课
            new DoAdjustCourseModelImpl().doAdjustCourse(listView.getCtid(),listView.getAlterCtid(), listView.getSdcid(),
                    listView.getStid(),listView.getExactdate(), listView.getStarttime(),
                    listView.getEndtime(), new CommonCallback<StringResponseData>() {
                        @Override
                        public void onError(String errMsg) {
                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            listView.adjustFail(errMsg);
                        }

                        @Override
                        public void onSuccess(StringResponseData data) {
                            if (listView.isViewFinished()) {
                                return;
                            }

                            listView.showLoading(false);

                            if (data.isSucceed()) {

                                listView.adjustSuccess();

                            } else {

                                listView.adjustFail(data.errmsg);
                            }
                        }
                    });
        }
    }

    /**
     * Loads the class list filtered by view.getFlag(). Unlike the other two requests, it has no
     * RxApiManager guard and never touches the loading indicator.
     */
    @Override
    public void getClassList() {
        new GetClassListModelImpl().getClassList(view.getFlag(), new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String errMsg) {

                if(view.isViewFinished()){
                    return;
                }

                view.getClassListFail(errMsg);

            }

            @Override
            public void onSuccess(OrgClassSimpleData data) {
                if(view.isViewFinished()){
                    return;
                }

                if(data.isSucceed()){
                    view.getClassListSuccess(data.getData());
                }else{
                    view.getClassListFail(data.errmsg);
                }
            }
        });
    }
}

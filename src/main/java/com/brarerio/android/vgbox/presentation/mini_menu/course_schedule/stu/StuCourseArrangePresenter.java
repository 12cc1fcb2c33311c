/*
 * Drives the student course-arrangement screen. It sends three kinds of request, reading their
 * parameters from the view and passing results or error messages back to it: per-date course
 * counts, a paged list of arrangements, and organisation filter data. The page counter is the only
 * state, and it is shared across list loads: a refresh resets it to 1, a load-more advances it,
 * and a failed load-more rolls it back. The date-count and list requests return early, with no
 * callback, when RxApiManager already holds their key.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.bean.OrgCourseScheduleDateCountInfoBean;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetOrgCourseScheduleDateCountInfoModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetStuCourseArrangeListModelImpl;
import com.brarerio.android.vgbox.presentation.stu_notification.StuNotificationModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.HashMap;

public class StuCourseArrangePresenter extends BaseMvpPresenter<StuCourseScheduleContract.GetStuCourseArrangeListView>
        implements StuCourseScheduleContract.GetStuCourseArrangeListPresenter {

    /**
     * The 1-based page to request next. It stays correct only if each load-more that fails is
     * undone by the decrement in the callbacks.
     */
    private int page = 1;

    public StuCourseArrangePresenter(BaseView view) {
        super(view);
    }

    /**
     * An empty first page means the list has no data at all, while an empty later page only means
     * paging has reached the end.
     */
    private void setViewStatus(int page, BaseListView view) {
        if (page == 1) {
            view.noData();
        } else {
            view.noMoreData();
        }
    }

    @Override
    public void getDateCountInfo() {
        // The key joins a fixed name with the current user's cache suffix. If RxApiManager already
        // has it, the method returns without calling the view.
        String key = "appCountClassTableGroupByDate" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(key)) {
            return;
        }
        new GetOrgCourseScheduleDateCountInfoModelImpl().getDateCountInfo(view.getOrgId(), view.getUid(),
                new CommonCallback<OrgCourseScheduleDateCountInfoBean>() {
                    @Override
                    public void onError(String errmsg) {
                        // Every callback checks isViewFinished so that it never updates a view
                        // that has already been torn down.
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.getDateCountInfoFail(errmsg);
                    }

                    @Override
                    public void onSuccess(OrgCourseScheduleDateCountInfoBean dateCountInfoBean) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        // A response can arrive without error and still report failure, in which
                        // case the bean's own errmsg is shown.
                        if (dateCountInfoBean.isSucceed()) {
                            view.getDateCountInfoSuccess(dateCountInfoBean);
                        } else {
                            view.getDateCountInfoFail(dateCountInfoBean.errmsg);
                        }
                    }
                });
    }

    @Override
    public void getListData(boolean loadMore) {
        String key = "appQueryCoursePlanByStid" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(key)) {
            return;
        }
        // The counter moves before the request is sent, so a load-more from page 2 asks for page
        // "3". A refresh always asks for page "1", and the page size is always "20".
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        new GetStuCourseArrangeListModelImpl().getStuCourseArrangeList(view.getOrgId(),
                view.getDate(), String.valueOf(page), "20", new CommonCallback<StuCourseArrangeListBean>() {
                    @Override
                    public void onError(String errmsg) {
                        if (!view.isViewFinished()) {
                            view.showLoading(false);
                            view.getListDataFail(errmsg);
                        }
                        // This runs even when the view is finished, so the counter still rolls
                        // back after a load-more.
                        if (loadMore) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(StuCourseArrangeListBean stuCourseArrangeListBean) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        if (stuCourseArrangeListBean.isSucceed()) {
                            if (stuCourseArrangeListBean.getData() != null && stuCourseArrangeListBean.getData().size() > 0) {
                                if (!view.isViewFinished()) {
                                    view.getListDataSuccess(stuCourseArrangeListBean.getData(), loadMore);
                                }
                                // The last page is detected when page equals totalPages and the
                                // batch fits in pageSize. For example, with totalPages 3 and page
                                // 3, a batch of 12 items (12 ≤ 20) triggers noMoreData.
                                if (page == stuCourseArrangeListBean.getPager().getTotalPages()
                                        && stuCourseArrangeListBean.getData().size() <= stuCourseArrangeListBean.getPager().getPageSize()) {
                                    if (!view.isViewFinished()) {
                                        view.noMoreData();
                                    }
                                }
                            } else {
                                // A request that succeeds but returns null or empty data is
                                // treated as no data on page 1 and as the end of the list after
                                // that.
                                setViewStatus(page, view);
                            }
                        } else {
                            setViewStatus(page, view);
                            if (!view.isViewFinished()) {
                                view.getListDataFail(stuCourseArrangeListBean.errmsg);
                            }
                            page--;
                        }
                    }
                });
    }

    @Override
    public void requestOrgFilterInfo() {
        // phone and stids are added only when the view returns a non-null value, while flg and
        // type are always put, even if null.
        HashMap<String, String> params = new HashMap<>();
        if (view.getPhone() != null) {
            params.put("phone", view.getPhone());
        }
        if (view.getStudentId() != null) {
            params.put("stids", view.getStudentId());
        }
        params.put("flg", view.getFlag());
        params.put("type", view.getType());
        new StuNotificationModelImpl().getOrgInfo(params, new CommonCallback<NotificationFilterBean>() {
            @Override
            public void onError(String errmsg) {
                view.getOrgInfoFail(errmsg);
            }

            @Override
            public void onSuccess(NotificationFilterBean bean) {
                view.getOrgInfoDataSuccess(bean.getData(), bean.getTotalNumber());
            }
        });
    }
}

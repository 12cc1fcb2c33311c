/*
 * Requests pages of a student's course plans from MoneyPunchCourseModel and reports each result to
 * the list view. getCoursePlan builds the query, moves the page counter inherited from
 * BaseListPresenter, and hands a callback to the model. The callback rolls the counter back on
 * failure and, while the view is still alive, passes it data, an empty notice or an error.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.history_course_scheduling;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class HistoryCourseSchedulingPresenter extends BaseListPresenter<HistoryCourseSchedulingContract.View> implements HistoryCourseSchedulingContract.Presenter {

    private Context context;
    private MoneyPunchCourseModel model;

    public HistoryCourseSchedulingPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getCoursePlan(final boolean isLoadMore, String userId, String orderId, String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("comefrom", userId);
        // systid and stid go into the request only when non-empty, so an empty id is left out
        // entirely rather than sent as a blank value.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("systid", orderId);
        }
        if (!TextUtils.isEmpty(classId)) {
            params.put("stid", classId);
        }
        params.put("flg", "01");
        //加载的条目数量
        params.put("pageSize", "20");
        // Load-more advances the page before the request, so from page 3 it asks for page 4. A
        // refresh restarts at page 1.
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        params.put("pageNo", String.valueOf(currentPage));

        model.findStudentCoursePlan(params, new CommonCallback<StudentDataBean.StudentCoursePlanBean>() {
            @Override
            public void onError(String msg) {
                // The rollback runs before the finished-view check, so the counter is corrected
                // even if the screen has closed. A failed request for page 4 returns the counter
                // to 3, and the next load-more asks for 4 again.
                if (isLoadMore) {
                    currentPage--;
                }
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(StudentDataBean.StudentCoursePlanBean backMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                // A successful but empty page calls noData, and the no-more-data flag is still
                // reported below.
                if (backMsg.isSucceed()) {
                    if (backMsg.data != null && backMsg.data.size() > 0) {
                        view.getListDataSuccess(backMsg.data, isLoadMore);
                    } else {
                        view.noData();
                    }
                    // Paging ends when the server's current page reaches its total: page 2 of 2
                    // gives true, and page 1 of 2 gives false.
                    view.isNoMoreData(backMsg.getPager().getCurrentPage() >= backMsg.getPager().getTotalPages());
                } else {
                    // A response that arrives but is not marked successful undoes the page step
                    // the same way a transport error does, then shows the server's errmsg.
                    if (isLoadMore) {
                        currentPage--;
                    }
                    view.getListDataFail(backMsg.errmsg);
                }
            }
        });
    }
}

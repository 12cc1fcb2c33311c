/*
 * Loads today's course schedule page by page through NoticeBoardModel and reports each outcome to
 * the view. pageNo is the only state. A refresh resets it to 1, load-more advances it, and a
 * failed load-more steps it back so the next attempt asks for the same page. Results arriving
 * after the view starts finishing are dropped.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule;

import android.content.Context;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;
import java.util.Map;

public class TodayCourseSchedulePresenter extends BaseMvpPresenter<TodayCourseScheduleContract.View> implements TodayCourseScheduleContract.Presenter {

    private NoticeBoardModel model;
    private Context context;
    private TodayCourseScheduleContract.View mView;

    private int pageNo;
    public TodayCourseSchedulePresenter(Context context, TodayCourseScheduleContract.View mView) {
        super(mView);
        this.context = context;
        this.mView = mView;

        // Each presenter creates its own model instance.
        model = new NoticeBoardModelImpl();
    }

    @Override
    public void getListData(boolean isLoadData) {
        Map<String, String> param = new HashMap<>();
        if (isLoadData) {
            // For example, with page 2 loaded, load-more requests page 3. A refresh always
            // requests page 1.
            pageNo++;
        } else {
            pageNo = 1;
        }

        param.put("pageNo", String.valueOf(pageNo));
        // Every request asks for 20 rows per page.
        param.put("pageSize", "20");

        model.getTodayCourseSchedule(param, new CommonCallback<OrgCoursePlanListBean>() {
            @Override
            public void onError(String error) {
                if (isLoadData) {
                    // The page is rolled back before the finished-view check, so the counter stays
                    // correct even when the result is dropped.
                    pageNo--;
                }
                if(mView.isViewFinished()){
                    return;
                }
                mView.getListDataFail(error);
            }

            @Override
            public void onSuccess(OrgCoursePlanListBean o) {
                if(mView.isViewFinished()){
                    return;
                }
                if (o.isSucceed()) {

                    if (o.classTableList != null && o.classTableList.size()>0) {
                        mView.getListDataSuccess(o.classTableList,isLoadData);
                    } else if (isLoadData) {
                        // An empty load-more page only ends pagination and keeps the loaded rows.
                        mView.noMoreData(true);
                        // Returning here skips the pager check below.
                        return;
                    } else {
                        // A successful refresh with an empty or null list goes to noData instead
                        // of getListDataSuccess.
                        mView.noData();
                    }

                    // This also runs after noData on an empty refresh. For example, currentPage 3
                    // and totalPages 3 gives true, which ends load-more. A missing pager is
                    // treated the same way.
                    mView.noMoreData(o.getPager() == null || o.getPager().getCurrentPage() >= o.getPager().getTotalPages());

                } else {
                    if (isLoadData) {
                        // An unsuccessful response is handled like a network error: load-more
                        // steps the page back and the view shows errmsg.
                        pageNo--;
                    }
                    mView.getListDataFail(o.errmsg);
                }
            }
        });
    }

}

/*
 * Loads one page of today's teacher check-ins from NoticeBoardModel and routes the result to the
 * view. getDataList builds the request parameters: an optional type, the page number taken from
 * the base list paging, and a fixed page size. The callback first drops results for a finished
 * view. On success it updates the counts, then either delivers the rows or sets the empty state,
 * and finally tells the view whether more pages remain.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance.checked_teacher;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaBean;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CheckedTeacherPresenter extends BaseListPresenter<CheckedTeacherContract.View> implements CheckedTeacherContract.Presenter{

    private Context context;
    private NoticeBoardModel model;

    public CheckedTeacherPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new NoticeBoardModelImpl();
    }

    @Override
    public void getDataList(String type, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        // Null and "" both skip the parameter, which requests every status.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        // The page number comes from the base class, depending on whether this is a load-more or a
        // fresh load.
        params.put("pageNo", String.valueOf(nextPageNumber(isLoadMore)));
        params.put("pageSize", "20");

        model.getNoticeBoardClockedTea(params, new CommonCallback<NoticeBoardTeaBean>() {
            @Override
            public void onError(String errorMsg) {
                // Skips view calls once the activity is finishing, because the response can arrive
                // after the user leaves.
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(NoticeBoardTeaBean noticeBoardTeaBean) {
                if (view.isViewFinished()) {
                    return;
                }

                // A response can arrive without error and still report failure. In that case its
                // errmsg goes to the same failure path as a network error.
                if (noticeBoardTeaBean.isSucceed()) {
                    view.setNum(noticeBoardTeaBean.punchTotal.attend,
                            noticeBoardTeaBean.punchTotal.forleave,
                            noticeBoardTeaBean.punchTotal.notarrive);
                    // The counts are set before this check, so the summary updates even when the
                    // page has no rows.
                    if (noticeBoardTeaBean.data != null && noticeBoardTeaBean.data.size() > 0) {
                        view.getListDataSuccess(noticeBoardTeaBean.data, isLoadMore);
                    } else {
                        //如果没有数据，需要设置view状态
                        setViewStatus(currentPage);
                    }
                    // For example, page 3 of 3 gives true and blocks load-more, while page 1 of 3
                    // gives false and keeps it enabled.
                    view.noMoreData(noticeBoardTeaBean.getPager().getCurrentPage() >= noticeBoardTeaBean.getPager().getTotalPages());
                } else {
                    view.getListDataFail(noticeBoardTeaBean.errmsg);
                }

            }
        });
    }


}

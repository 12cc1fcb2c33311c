/*
 * Fetches teacher punch records page by page, and the organisation's teacher list, through
 * NoticeBoardModel, then hands the results to the contract's View. Paging state comes from
 * BaseListPresenter: nextPageNumber picks the page depending on whether the request came from a
 * swipe refresh, and currentPage is passed to setViewStatus when a page returns no rows. Each of
 * the four callbacks first checks isViewFinished and drops the result if the view is gone, so late
 * responses never reach a closed screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaPunchBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;
import java.util.Map;

public class TeacherAttendancePresenter extends BaseListPresenter<TeacherAttendanceContract.View>
        implements TeacherAttendanceContract.Presenter{
    private Context context;
    private NoticeBoardModel model;

    public TeacherAttendancePresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        // The presenter builds its own NoticeBoardModelImpl rather than receiving one, so the
        // model cannot be swapped from outside.
        model = new NoticeBoardModelImpl();
    }

    @Override
    public void getDataList(String tuid, final boolean isFromSwipeRefresh) {
        Map<String, String> params = new HashMap<>();
        // A null or empty tuid leaves the tuid key out of the request entirely, instead of sending
        // an empty value.
        if (!TextUtils.isEmpty(tuid)) {
            params.put("tuid", tuid);
        }
        params.put("pageNo", String.valueOf(nextPageNumber(isFromSwipeRefresh)));
        // The page size is fixed at 20 rows per request.
        params.put("pageSize", "20");
        model.getTeaPunchList(params, new CommonCallback<NoticeBoardTeaPunchBean>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()){
                    return;
                }
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(NoticeBoardTeaPunchBean data) {
                if (view.isViewFinished()){
                    return;
                }
                if (data.isSucceed()) {
                    // A null or empty data list skips getListDataSuccess and lets setViewStatus
                    // choose the display from the current page.
                    if (data.data != null && data.data.size() > 0) {
                        view.getListDataSuccess(data.data, isFromSwipeRefresh);
                    } else {
                        setViewStatus(currentPage);
                    }
                    // Runs after either branch above. Example: a pager reporting currentPage 3 of
                    // totalPages 3 gives noMoreData(true). A missing pager also counts as no more
                    // data.
                    view.noMoreData(data.getPager() == null || (data.getPager().getCurrentPage() >= data.getPager().getTotalPages()));
                } else {
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getTeacherList() {
        Map<String, String> params = new HashMap<>();
        // The organisation id is read from UserRepository at call time, so it follows whichever
        // organisation is current when the request is made.
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        model.getTeacherList(params, new CommonCallback<TeacherMsgBean>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()){
                    return;
                }
                view.onFailTeacher(msg);
            }

            @Override
            public void onSuccess(TeacherMsgBean data) {
                if (view.isViewFinished()){
                    return;
                }
                if (data.isSucceed()){
                    view.onSuccessTeacher(data.getData());
                }else {
                    view.onFailTeacher(data.errmsg);
                }

            }
        });
    }

}

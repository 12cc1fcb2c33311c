/*
 * Loads one page of students for the selection screen and passes the results to
 * SetStudentContract.View. getStudentList builds the query from the current user's role, an
 * optional name key and paging values, then asks EnrollManageModel for the data. The callback
 * drops results once the view reports it is finished. Otherwise it passes non-empty lists or
 * errors to the view and, after a successful call, whether the last page has been reached.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message.set_student;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;

import java.util.HashMap;
import java.util.Map;

public class SetStudentPresenetr extends BaseListPresenter<SetStudentContract.View> implements SetStudentContract.Presenter {

    private EnrollManageModel model;

    private Context context;

    public SetStudentPresenetr(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new EnrollManageModelImpl();
    }

    @Override
    public void getStudentList(final boolean isLoadMore, String key) {
        Map<String, String> params = new HashMap<>();

        // Organisation managers query by their current organisation id; other users query by their
        // own uid as the follower.
        if (UserRepository.getInstance().isOrgManager()) {
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
        } else {
            params.put("followuid", UserRepository.getInstance().getUid());
        }
        // The name filter is added only for a non-empty key, so a null or empty key lists all
        // students.
        if (!TextUtils.isEmpty(key)) {
            params.put("ename", key);
        }
        params.put("number", "00");
        params.put("pageSize", "20");
        // nextPageNumber from BaseListPresenter picks the page from whether this call loads more
        // or starts over.
        params.put("pageNo", nextPageNumber(isLoadMore));
        model.findWaitingFollowStudents(params, new CommonCallback<EnrollManageStudentsBean>() {

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean data) {
                if (view.isViewFinished()) {
                    return;
                }
                if (data.isSucceed()) {
                    if (data.list != null && data.list.size() > 0) {
                        view.getListDataSuccess(data.list, isLoadMore);
                    } else {
                        // An empty page does not call getListDataSuccess, so the view keeps its
                        // rows; setViewStatus gets the current page instead.
                        setViewStatus(currentPage);
                    }
                    // Reported for empty and non-empty pages alike: true once the current page is
                    // at or past the total, for example page 3 of 3.
                    view.noMoreData(data.getPager().getCurrentPage()>=data.getPager().getTotalPages());
                } else {
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}

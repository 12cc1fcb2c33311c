/*
 * Loads pages of attendance records through NoticeBoardModelImpl and passes the results to the
 * view. getDataList builds the request parameters and gets the page number from BaseListPresenter.
 * The callback ignores results once the view is finished. Otherwise it sends the counts, then the
 * rows or noData, then the end-of-data flag, or passes the error message on failure.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.checked_student;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckedStudentPresenter extends BaseListPresenter<CheckedStudentContract.View> implements CheckedStudentContract.Presenter {
    private Context context;
    private NoticeBoardModel model;

    public CheckedStudentPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        this.model =new NoticeBoardModelImpl();
    }

    @Override
    public void getDataList(String classId, final boolean isRefresh) {
        Map<String, String> param = new HashMap<>();
        // The class filter is sent as "flg" only when a class id is given. Otherwise the request
        // carries just the paging parameters.
        if (!TextUtils.isEmpty(classId)){
            param.put("flg",classId);
        }
        // The base class picks the page to request, given whether this call is a refresh.
        param.put("pageNo", String.valueOf(nextPageNumber(isRefresh)));
        param.put("pageSize","20");

        model.getNoticeBoardClockedStu(param, new CommonCallback<NoticeBoardStuBean>() {
            @Override
            public void onError(String errMsg) {
                // The request may finish after the screen has closed, so results are dropped
                // rather than pushed into a dead view.
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(errMsg);
            }

            @Override
            public void onSuccess(NoticeBoardStuBean bean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()){
                    view.setNum(bean.attendCnt, bean.leaveCnt, bean.absenceCnt);
                    List<NoticeBoardStuBean.DataBean> dataList = bean.data;
                    // An empty or missing page calls noData instead of getListDataSuccess.
                    if (dataList!=null && dataList.size()>0){
                        view.getListDataSuccess(bean.data,isRefresh);
                    }else {
                        view.noData();
                    }

                    // This is true once the current page reaches the total. For example, page 3 of
                    // 3 gives true and page 2 of 3 gives false. It is sent after noData as well.
                    view.noMoreData(bean.getPager().getCurrentPage() >=bean.getPager().getTotalPages());

                }else {
                    // A response the server marks as failed is shown with its own error message.
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }
}

/*
 * Turns screen requests into parameter maps for NoticeBoardModel calls and routes each
 * asynchronous result back to the view. Every callback first checks isViewFinished and drops the
 * result if the view has finished. A response whose isSucceed is false goes to the matching
 * failure callback with its errmsg, just like a transport error. Page numbers come from the base
 * list presenter through nextPageNumber and currentPage.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_allot_class;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitingAllotClassPresenter extends BaseListPresenter<WaitingAllotClassContract.View> implements WaitingAllotClassContract.Presenter {

    private Context context;

    private NoticeBoardModel model;

    public WaitingAllotClassPresenter(BaseView view,Context context) {
        super(view);
        this.context = context;
        // Each presenter creates its own model instance here.
        model = new NoticeBoardModelImpl();
    }

    @Override
    public void getClassList(String studentCount) {
        Map<String, String> params = new HashMap<>();
        // The student count is sent as the "stdCnt" string value, unchanged.
        params.put("stdCnt",studentCount);
        model.getClassList(params, new CommonCallback<ClassInfoBean>() {
            @Override
            public void onError(String msg) {

                if (view.isViewFinished()) {
                    return;
                }

                view.onFailClassList(msg);
            }

            @Override
            public void onSuccess(ClassInfoBean classInfoBean) {
                if (view.isViewFinished()) {
                    return;
                }

                // A response can arrive with an error status in its body, so success is decided by
                // isSucceed and not by which callback was invoked.
                if (classInfoBean.isSucceed()) {
                    view.onSuccessClassList(classInfoBean.getData());
                } else {
                    view.onFailClassList(classInfoBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getDataList(final boolean isFirstPager) {
        Map<String, String> params = new HashMap<>();
        // Type "04" and a page size of 20 are fixed; only the page number depends on isFirstPager.
        params.put("type","04");
        params.put("pageNo",String.valueOf(nextPageNumber(isFirstPager)));
        params.put("pageSize","20");
        model.getBacklogDetails(params, new CommonCallback<NoticeBoardBacklogDetailsBean>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(NoticeBoardBacklogDetailsBean noticeBoardBacklogDetailsBean) {
                if (view.isViewFinished()) {
                    return;
                }

                if (noticeBoardBacklogDetailsBean.isSucceed()) {
                    // A null or empty page never reaches getListDataSuccess;
                    // setViewStatus(currentPage) in the base presenter handles that case.
                    if(noticeBoardBacklogDetailsBean.data != null
                            && noticeBoardBacklogDetailsBean.data.size() > 0){
                        view.getListDataSuccess(noticeBoardBacklogDetailsBean.data,isFirstPager);
                    }else{
                        setViewStatus(currentPage);
                    }
                    // Runs whether or not rows arrived. For example, page 3 of 3 reports true, and
                    // page 1 of 3 reports false.
                    view.noMoreData(noticeBoardBacklogDetailsBean.getPager().getCurrentPage() >= noticeBoardBacklogDetailsBean.getPager().getTotalPages());
                } else {
                    view.getListDataFail(noticeBoardBacklogDetailsBean.errmsg);
                }
            }
        });
    }

    @Override
    public void stuAllotClass(String stuIds, String phone, String claId) {
        Map<String, String> params = new HashMap<>();
        // The student ids arrive as one string, in whatever format the caller built, and are sent
        // unchanged.
        params.put("stids",stuIds);
        params.put("phone",phone);
        params.put("claid",claId);
        model.stuAllotClass(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) {
                    return;
                }

                view.onFailAllot(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (view.isViewFinished()) {
                    return;
                }
                // Only a body that passes isSucceed counts as an assignment; any other body is
                // reported through onFailAllot with its errmsg.
                if(responseData.isSucceed()){
                    view.onSuccessAllot();
                }else{
                    view.onFailAllot(responseData.errmsg);
                }
            }
        });
    }
}

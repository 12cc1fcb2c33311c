/*
 * Loads a class's attendance records for the view in pages of 30, taking the class id, type and
 * order flag from the view. On a first-page load it first shows any cached copy of page one, then
 * asks the model for the page; a successful first page is written back to the cache. The page
 * counter is stepped before each request and stepped back when a request fails.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassAttendanceRecListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassModelImpl;

import java.util.HashMap;
import java.util.Map;

public class AttendanceRecPresenterImpl extends BaseMvpPresenter<ClassDetailContact.AttendanceRecListView> implements ClassDetailContact.AttendanceRecPresenter {


    private ClassDetailContact.ClassModel model;

    public AttendanceRecPresenterImpl(BaseView baseView) {
        super(baseView);
        model=new ClassModelImpl();
    }

    @Override

    public void getListData(final boolean isLoadMore) {
        // Without a class id no request is made and no view callback is called.
        if(TextUtils.isEmpty(view.getClaid())) return;
        Map<String, String> param=new HashMap<>();

        // Must run before pageNo is read, because the request sends the counter's current value.
        updatePageNumber(isLoadMore);
        param.put("pageSize",30+"");
        param.put("pageNo",page+"");
        param.put("claid", view.getClaid());
        param.put("type", view.getType());
        param.put("orderFlg", view.getOrderFlg());


        // The key combines the class id with the user-specific suffix, so each class and each user
        // keeps its own cached first page.
        final String keyAllAttendRec = "appAttendanceRecordByClaid" + view.getClaid() + UserRepository.getInstance().getCacheKeySuffix();

        // show cached first page while the request is running
        if (!isLoadMore) {
            ClassAttendanceRecListBean cachedObject = getCachedObject(MyApplication.getContext(), keyAllAttendRec, ClassAttendanceRecListBean.class);
            if (cachedObject != null) {
                view.getListDataSuccess(cachedObject.data,false);

                // As in the network path below, the total is passed on only when the bean carries
                // a pager.
                if(cachedObject.getPager()!=null) {
                    view.getTotalCount(cachedObject.totalPunch);
                }
            }
        }


        model.getClassAttendanceRec(param, new CommonCallback<ClassAttendanceRecListBean>() {
            @Override
            public void onError(String msg) {
               view.showLoading(false);
               view.getListDataFail(msg);

                // Steps the counter back so the next load-more asks for the same page again.
                page--;
            }

            @Override
            public void onSuccess(ClassAttendanceRecListBean listBean) {
                if(listBean.isSucceed()) {
                    view.getListDataSuccess(listBean.data,isLoadMore);
                    // Only first pages are cached, so a later page never replaces the page-one
                    // copy that the next refresh shows.
                    if (!isLoadMore) cacheObject(MyApplication.getContext(), keyAllAttendRec, listBean);
                }else {
                    page--;
                    view.getListDataFail(listBean.errmsg);
                }

                // Runs whether or not the request succeeded. For example, currentPage 3 with
                // totalPages 3 tells the view there is nothing more to load.
                if(listBean.getPager()!=null)
                if(listBean.getPager().getCurrentPage()>=listBean.getPager().getTotalPages()) view.noMoreData();

                if(listBean.getPager()!=null)
                    view.getTotalCount(listBean.totalPunch);
            }
        });
    }


}

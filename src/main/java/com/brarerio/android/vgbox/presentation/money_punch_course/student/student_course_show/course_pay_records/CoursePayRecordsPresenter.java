/*
 * Loads pages of payment records through MoneyPunchCourseModel and saves a changed end time,
 * reporting each result to the contract view. Both methods build a string map of request
 * parameters and start a model call; each callback returns first if the view is finished, so
 * nothing reaches a closed screen. Page numbers and status come from BaseListPresenter through
 * nextPageNumber and currentPage.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.course_pay_records;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CoursePayRecordsPresenter extends BaseListPresenter<CoursePayRecordsContract.View> implements CoursePayRecordsContract.Presenter {
    private Context context;
    private MoneyPunchCourseModel model;

    public CoursePayRecordsPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        // Each presenter creates and keeps its own model instance.
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getDataList(final boolean isRefresh, String orgId, String studentId, String type) {
        Map<String ,String > params = new HashMap<>();
        // orgId and studentId are sent only when nonempty; type is always put, even when null,
        // which HashMap accepts.
        if(!TextUtils.isEmpty(orgId)){
            params.put("systid",  orgId);
        }
        if(!TextUtils.isEmpty(studentId)){
            params.put("stid", studentId);
        }
        params.put("paymentid",type);
        params.put("overdue", "01");
        // The page number comes from the base class given whether this is a refresh; the page size
        // is fixed at 20.
        params.put("pageNo", nextPageNumber(isRefresh));
        params.put("pageSize", "20");
        model.findPaymentList(params, new CommonCallback<PaymentBean.PaymentListBean>() {
            @Override
            public void onError(String errorMsg) {
                if(view.isViewFinished()){
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(PaymentBean.PaymentListBean bean) {
                if (view.isViewFinished()){
                    return;
                }
                if(bean.isSucceed()){
                    // An empty page does not call getListDataSuccess; setViewStatus with the
                    // current page is used instead.
                    if(bean.data != null && bean.data.size() > 0){
                        view.getListDataSuccess(bean.data, isRefresh);
                    }else {
                        setViewStatus(currentPage);
                    }
                    // Checked on every succeeded response, empty or not: page 3 of 3 gives true,
                    // and so does page 1 of 0 total pages.
                    view.isNoMoreData(bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages());
                }else {
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void updatePayEndTime(String payId, String endTime) {
        Map<String ,String > params = new HashMap<>();
        // The record id is sent under the key "stdid".
        params.put("stdid", payId);
        params.put("endtime", endTime);
        model.updatePayEndTime(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                if(view.isViewFinished()){
                    return;
                }
                view.onFailEndTime(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (view.isViewFinished()){
                    return;
                }
                if(bean.isSucceed()){
                    view.onSuccessEndTime();
                }else {
                    view.onFailEndTime(bean.errmsg);
                }
            }
        });
    }
}

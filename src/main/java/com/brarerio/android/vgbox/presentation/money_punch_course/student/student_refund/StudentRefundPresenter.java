/*
 * Loads refund records for one payment and a set of student ids through MoneyPunchCourseModel and
 * reports the outcome to the view. getDataList builds the request parameters. Its asynchronous
 * callback drops the result if the view has already finished; otherwise it calls the view's
 * success, empty or failure method.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentRefundPresenter extends BaseListPresenter<StudentRefundContract.View> implements StudentRefundContract.Presenter {

    private Context context;

    private MoneyPunchCourseModel model;

    public StudentRefundPresenter(BaseView view, Context context){
        super(view);
        this.context = context;
        this.model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getDataList(String paymentId, String stids) {
        Map<String, String> map = new HashMap<>();
        map.put("paymentid", paymentId);
        map.put("stids", stids);
        // The type parameter is always sent as "00", and callers cannot change it.
        map.put("type", "00");
        model.findRefundList(map, new CommonCallback<RefundBean>() {
            @Override
            public void onError(String errorMsg) {
                // The response can arrive after the screen closes, so returning here avoids
                // touching a finished view.
                if(view.isViewFinished()){
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(RefundBean body) {
                if(view.isViewFinished()){
                    return;
                }
                // A successful response with records goes to getListDataSuccess, and a null or
                // empty list goes to noData. In both cases noMoreData(true) follows, because the
                // whole list comes from a single request with no further page to load.
                if(body.isSucceed()){
                    List<RefundBean.DataBean> records = body.data;
                    if(records != null && records.size() > 0) {
                        view.getListDataSuccess(body.data, false);
                    }else{
                        view.noData();
                    }
                    view.noMoreData(true);
                }else{
                    view.getListDataFail(body.errmsg);
                }
            }
        });
    }
}

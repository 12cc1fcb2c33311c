/*
 * Fetches the refund records for one payment and a set of stids in a single request through
 * MoneyPunchCourseModel, then pushes the outcome to the contract view. The model call is
 * asynchronous, so both callbacks first check isViewFinished and deliver nothing to a screen that
 * has closed. Records arrive in one batch, so every successful reply also tells the view there is
 * no further page.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_out;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ChangeCourseOutPresenter extends BaseListPresenter<ChangeCourseOutContract.View> implements ChangeCourseOutContract.Presenter {
    private Context context;
    private MoneyPunchCourseModel model;

    public ChangeCourseOutPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getDataList(String paymentId, String stids) {
        Map<String, String> map = new HashMap<>();
        map.put("paymentid", paymentId);
        map.put("stids", stids);
        map.put("type", "01");
        model.findRefundList(map, new CommonCallback<RefundBean>() {
            @Override
            public void onError(String err) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(err);
            }

            @Override
            public void onSuccess(RefundBean bean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {
                    // A reply can succeed with a null or empty list. That case shows the empty
                    // state instead of rows, and in both cases paging stops through
                    // noMoreData(true).
                    if (bean.data != null && bean.data.size() > 0) {
                        view.getListDataSuccess(bean.data, false);
                    } else {
                        view.noData();
                    }
                    view.noMoreData(true);
                } else {
                    // A failure reported by the server reuses the transport-error path and passes
                    // on the reply's errmsg.
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }
}

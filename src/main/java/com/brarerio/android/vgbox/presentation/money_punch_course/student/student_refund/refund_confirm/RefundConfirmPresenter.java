/*
 * Submits a student refund. refund() pulls a RefundCommitBean from the view, turns its fields into
 * a string map and passes the map to the model. The model's callback reports back through the
 * view's onSuccess or onFail, so the view must stay valid until the request completes.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.refund_confirm;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RefundConfirmPresenter implements RefundConfirmContract.Presenter {
    private Context context;
    private RefundConfirmContract.View mView;
    /**
     * A fresh MoneyPunchCourseModelImpl is made per presenter; the model is not shared or
     * injected.
     */
    private MoneyPunchCourseModel model;

    public RefundConfirmPresenter(Context context, RefundConfirmContract.View view) {
        this.context = context;
        mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void refund() {
        // The bean is read once per call, so edits made after this point are not sent.
        RefundCommitBean bean = mView.getCommitBean();
        Map<String, String> param = new HashMap<>();
        // stdid and refundMoney are put exactly as they are, while the remaining fields pass
        // through StringUtils.handleString first.
        param.put("stdid", bean.stdid);
        param.put("money", bean.refundMoney);
        param.put("pmethod", StringUtils.handleString(bean.refundMethod));
        param.put("handletime", StringUtils.handleString(bean.handleDate));
        param.put("stuid", StringUtils.handleString(bean.handlePersonId));
        param.put("backup", StringUtils.handleString(bean.backup));

        model.refund(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A response that arrives but is not isSucceed still counts as a failure and is
                // routed to onFail with the server's errmsg.
                if (data.isSucceed()) {
                    mView.onSuccess();
                } else {
                    mView.onFail(data.errmsg);
                }
            }
        });
    }
}

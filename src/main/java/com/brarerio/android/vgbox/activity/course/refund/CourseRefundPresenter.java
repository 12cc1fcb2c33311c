/*
 * Drives the refund screen. getTeaList loads the agent list and shows progress while it runs.
 * refund checks the required form values and submits them. refund reads every value from the view,
 * fills in a default payment method and the optional keys, and then passes the view itself as the
 * result callback. Dismissing the progress after a refund is therefore left to the view's callback
 * methods.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import android.text.TextUtils;

import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCourseContact;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseRefundPresenter implements CourseRefundContact.ICourseRefundPresenter {
    private CourseRefundContact.ICourseRefundView iCourseRefundView;
    private CourseRefundContact.ICourseRefundBiz iCourseRefundBiz;
    private String authId;

    public CourseRefundPresenter(CourseRefundContact.ICourseRefundView iCourseRefundView) {
        this.iCourseRefundView = iCourseRefundView;
        iCourseRefundBiz = new CourseRefundBiz();
        // The auth id is captured once at construction, and every later refund request sends that
        // same value.
        authId = UserRepository.getInstance().getAuthId();
    }


    @Override
    public void getTeaList() {
        // Both callback branches dismiss the progress before forwarding, so the indicator does not
        // stay up after either outcome.
        iCourseRefundView.showProgress();
        iCourseRefundBiz.doGetTeaList(new BuyCourseContact.LoadTeaCallback() {
            @Override
            public void onLoadAgentFailed(String msg) {
                iCourseRefundView.dismissProgress();
                iCourseRefundView.onLoadAgentFailed(msg);
            }

            @Override
            public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> dataBean) {
                iCourseRefundView.dismissProgress();
                iCourseRefundView.onLoadAgentSucess(dataBean);
            }

        });
    }


    @Override
    public void refund() {

        Map map = new HashMap();
        map.put("authId", authId);
        // An empty student id or amount returns before showProgress, so no request is sent and no
        // callback fires.
        if (StringUtils.isEmptyString(iCourseRefundView.getStdid())) {
            return;
        }
        if (StringUtils.isEmptyString(iCourseRefundView.getRefundMoney())) {
            return;
        }
        map.put("remoney", iCourseRefundView.getRefundMoney());
        map.put("stdid", iCourseRefundView.getStdid());
        map.put("choose", iCourseRefundView.getChoose());
        map.put("backup", StringUtils.handleString(iCourseRefundView.getBackup()));
        // An empty method defaults to "01", which RefundDetailsActivity displays as 现金.
        if (TextUtils.isEmpty(iCourseRefundView.getPmethod())) {
            map.put("pmethod", "01");
        } else {
            map.put("pmethod", iCourseRefundView.getPmethod());
        }
        if (!TextUtils.isEmpty(iCourseRefundView.getUid())) {
            map.put("ttnameid", iCourseRefundView.getUid());
        }
        // hour is sent only when the view gives hours and choose is "03". For example, choose "01"
        // with hour "5" omits the key.
        if (!TextUtils.isEmpty(iCourseRefundView.getHour())) {
            if ("03".equals(iCourseRefundView.getChoose()))
                map.put("hour", iCourseRefundView.getHour());
        }

        // Optional keys are added only when non-empty, so the request leaves them out rather than
        // sending blanks.
        if (!StringUtils.isEmptyString(iCourseRefundView.getPaymentId())) {
            map.put("paymentid", iCourseRefundView.getPaymentId());
        }
        if (!StringUtils.isEmptyString(iCourseRefundView.getAliasname())){
            map.put("aliasname",iCourseRefundView.getAliasname());
        }
        iCourseRefundView.showProgress();
        // The view, as ICourseRefundCallback, receives onRefundSuccessed or onRefundFailed
        // directly from the biz layer.
        iCourseRefundBiz.doRefund(map,iCourseRefundView);
    }
}

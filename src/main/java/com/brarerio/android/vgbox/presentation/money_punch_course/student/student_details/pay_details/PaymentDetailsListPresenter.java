/*
 * Turns the list screen's requests into parameter maps for the course model and hands the replies
 * back to the view. getDataList sends the filters and paging for one page of payment records. It
 * then routes a success into rows, subtotals and the no-more-data flag. getCourseList fetches the
 * course names for the filter popup. Every callback returns without touching the view once the
 * view reports it is finishing.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentDetailsListPresenter extends BaseListPresenter<PaymentDetailsListContract.View>
        implements PaymentDetailsListContract.Presenter {

    private MoneyPunchCourseModel model;
    private Context context;

    public PaymentDetailsListPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getDataList(final boolean isAdd, String systid, String stid, String screenType, String paymentId, String comeFrom) {
        // Only non-empty arguments become parameters, so an absent id is left out rather than sent
        // blank.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(systid)) {
            params.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            params.put("stid", stid);
        }
        if(!StringUtils.isEmptyString(screenType)){
            params.put("claname", screenType);
        }
        // A payment id overrides the course filter: claname is then sent as an empty string, even
        // when screenType was set.
        if(!TextUtils.isEmpty(paymentId)){
            params.put("paymentid", paymentId);
            params.put("claname", "");
        }
        if(!StringUtils.isEmptyString(comeFrom)){
            params.put("comefrom", comeFrom);
        }
        // The page number comes from the base list presenter according to isAdd, and each page
        // holds up to 20 rows.
        params.put("pageNo", nextPageNumber(isAdd));
        params.put("pageSize", "20");
        model.findPaymentList(params, new CommonCallback<PaymentBean.PaymentListBean>() {
            @Override
            public void onError(String msg) {
                // The reply may arrive after the screen has closed, so it is dropped then.
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(PaymentBean.PaymentListBean paymentListBean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (paymentListBean.isSucceed()) {
                    List<PaymentBean.PaymentDetailsBean.DataBean>
                            list = paymentListBean.data;
                    // A null or empty page skips getListDataSuccess and leaves the view state to
                    // the base presenter's setViewStatus with currentPage.
                    if (list != null && list.size() > 0) {
                        view.getListDataSuccess(paymentListBean.data, isAdd);
                    } else {
                        setViewStatus(currentPage);
                    }
                    // Subtotals and the paging flag are pushed even for an empty page. Example: a
                    // pager at page 3 of 3 gives isNoMoreData(true), and page 2 of 3 gives false.
                    view.setSubTotal(paymentListBean.allPayMoney,paymentListBean.allRefundMoney,paymentListBean.totalTransfermoney);
                    view.isNoMoreData(paymentListBean.getPager().getCurrentPage() >= paymentListBean.getPager().getTotalPages());
                } else {
                    // A reply whose isSucceed is false is reported with its errmsg, in the same
                    // way as a network error.
                    view.getListDataFail(paymentListBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getCourseList(String systid, String stid) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(systid)) {
            params.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            params.put("stid", stid);
        }
        model.findPaymentCourse(params, new CommonCallback<PaymentBean.PaymentCourseBean>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.onFailCourse(msg);
            }

            @Override
            public void onSuccess(PaymentBean.PaymentCourseBean paymentCourseBean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (paymentCourseBean.isSucceed()) {
                    // Course names go to the view unchanged, and the view puts its all-courses
                    // entry in front.
                    view.onSuccessCourse(paymentCourseBean.data);
                } else {
                    view.onFailCourse(paymentCourseBean.errmsg);
                }
            }
        });
    }
}

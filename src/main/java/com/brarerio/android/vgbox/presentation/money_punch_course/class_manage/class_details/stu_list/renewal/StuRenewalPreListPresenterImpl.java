/*
 * Presents the multi-student renewal screen: it loads the course's charge patterns, then the
 * students' pre-renewal list, and submits the renewal, reporting each result to the view.
 * getCourseModeBean is the entry point, and on a non-empty pattern list it hands the patterns to
 * the view and chains into getListData(false). renewal checks every item from the view before
 * posting them all as one JSON array. The loading indicator is turned on before a request and off
 * on each way that request ends.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.CourseChargePatternBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuMutiRenewalPreList;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StuRenewalPreListPresenterImpl extends BaseMvpPresenter<ClassDetailContact.StuRenewalPreListView>
        implements ClassDetailContact.StuRenewalPreListPresenter {

    /**
     * Shared by the list and renewal requests; getCourseModeBean creates its own
     * MoneyPunchCourseModelImpl on each call instead.
     */
    private ClassModelImpl model = new ClassModelImpl();

    public StuRenewalPreListPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getCourseModeBean() {
        // A null or empty course id ends here with an error and sends no request.
        if (TextUtils.isEmpty(view.getCourseid())) {
            view.onError("班级未绑定课程，无法续费");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("courseid", view.getCourseid());
        MoneyPunchCourseModelImpl moneyPunchCourseModel = new MoneyPunchCourseModelImpl();
        view.showLoading(true);
        moneyPunchCourseModel.findCourseChargePattern(maps, new CommonCallback<CourseChargePatternBean>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onError(msg);
            }

            @Override
            public void onSuccess(CourseChargePatternBean t) {
                if (t.isSucceed()) {
                    // A null or empty pattern list is treated the same as a course with no charge
                    // pattern.
                    if (t.data != null && t.data.size() > 0) {
                        view.onGetCourseModeBeans(t.data);
                        // Loading stays visible here; getListData hides it when its own request
                        // finishes.
                        getListData(false);
                    } else {
                        view.showLoading(false);
                        view.onError("此课程暂无收费模式，无法续费");
                    }
                } else {
                    view.onError(t.errmsg);
                    view.showLoading(false);
                }
            }
        });
    }


    @Override
    public void getListData(boolean isRefresh) {
        // Hides the loading indicator and returns when either id is empty, so the view gets
        // neither success nor failure.
        if (TextUtils.isEmpty(view.getCourseid()) || TextUtils.isEmpty(view.getStids())) {
            view.showLoading(false);
            return;
        }
        // The request below sends only the student ids, whatever isRefresh is.
        updatePageNumber(isRefresh);
        model.getStuMutiRenewalList(view.getStids(), new CommonCallback<StuMutiRenewalPreList>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(StuMutiRenewalPreList t) {
                view.showLoading(false);
                if (t.isSucceed()) {
                    // isRefresh is passed on unchanged from the caller, which is false on the
                    // chained call from getCourseModeBean.
                    view.getListDataSuccess(t.data, isRefresh);
                } else {
                    view.getListDataFail(t.errmsg);
                }
            }
        });
    }

    @Override
    public void renewal() {
        // The list is iterated before the empty check, so the view must return a non-null list.
        List<RenewalInfoBO> renewalInfoBOList = view.getRenewalData();
        // Stops at the first bad item: an item with status "01" and an empty flg fails before its
        // price and time are checked.
        for (RenewalInfoBO bo : renewalInfoBOList) {
            if ("01".equals(bo.status)) {
                if (TextUtils.isEmpty(bo.flg)) {
                    view.onError("包含欠费学员，需先选择欠费课时的处理方式");
                    return;
                }
            }
            // Every item, whatever its status, needs both courseprice and time set.
            if (bo.courseprice == null || bo.time == null) {
                view.onError("包含未设置收费模式的学员，请设置");
                return;
            }
        }
        // An empty list passes the loop untouched and ends in the generic failure below.
        if (!CommonUtil.isListEmpty(renewalInfoBOList)) {
            // Gson serialises the whole list into one JSON string, with RenewalInfoBO's fields as
            // the keys.
            String renewData = new Gson().toJson(renewalInfoBOList);
            view.showLoading(true);
            model.renewal(renewData, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String msg) {
                    view.showLoading(false);
                    // A failed request goes to getListDataFail, while a failure the server reports
                    // goes to onError.
                    view.getListDataFail(msg);
                }

                @Override
                public void onSuccess(ResponseData t) {
                    view.showLoading(false);
                    if (t.isSucceed()) {
                        view.onRenewalSuccess();
                    } else {
                        view.onError(t.errmsg);
                    }
                }
            });
        } else {
            view.onError("续费失败");
        }
    }
}

/*
 * Fetches the class list for the class filter, and pages the list of income from used lessons for
 * the view. getIncomeStuList reads every filter from the view at call time, builds the request
 * parameters and asks the income model for one page. On success it hands the rows to the view, and
 * on a refresh it also hands over the earliest date and the total income. It then reports whether
 * the last page was reached, along with the total row count. On failure, pageNo goes back to what
 * it was before the call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;

/**
 * Loads the paged income from used lessons, filtered by class, source type and date range, with
 * the earliest date and the total income of the filter.
 */
public class IncomeCourseConsumePresenterImpl extends BaseMvpPresenter<IncomeStatisticContact.IncomeCourseConsumeView>
        implements IncomeStatisticContact.IncomeCourseConsumePresenter {

    private static final String TAG = "IncomeCourseConsumePresenterImpl";
    /**
     * Serves the paged income request; the class-name request goes through classManageModel
     * instead.
     */
    private IncomeStatisticContact.IncomeStatisticModel model = new IncomeStatisticModelImpl();
    private final ClassManageModelImpl classManageModel = new ClassManageModelImpl();
    /**
     * Current page; raised before a load-more and stepped back when it fails.
     */
    private int pageNo;

    public IncomeCourseConsumePresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getClassesData() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String msg) {
                Debug.log(TAG, "获取所在班级失败 ：" + msg);
            }

            @Override
            public void onSuccess(OrgClassSimpleData response) {
                // Hands the class data to the view, which uses it for the class filter. A failure
                // is only logged, so the view gets no error callback.
                view.onGetClassData(response.getData());
            }
        });
    }

    @Override
    public void getIncomeStuList(final boolean isLoadMore) {
        // Saved so a failed request can restore it. For example, with page 3 shown, a refresh sets
        // pageNo to 1, and if it fails pageNo returns to 3, so the next load-more asks for page 4
        // to match the rows still on screen.
        final int lastPageNo = pageNo;
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        // The class filter reads like the other income lists: "全部学员" sends none, "一对一" sends
        // oneforone=01, a class id sends oneforone=00 and claid.
        if (!TextUtils.isEmpty(view.getClaid()) && !view.getClaid().equals("全部学员")) {
            if (view.getClaid().contains("一对一")) {
                params.put("oneforone", "01");
            } else {
                params.put("oneforone", "00");
            }
            // "全部班级" sends oneforone=00 but no claid, while any other value that is not "一对一" is
            // sent as claid. For example, "123" gives oneforone=00 and claid=123.
            if (!view.getClaid().contains("全部班级") && !view.getClaid().contains("一对一")) {
                params.put("claid", view.getClaid());
            }
        }
        // The type, date range and flg are read from the view on every call, so a load-more uses
        // the view's current filters, not those of the first page.
        params.put("type", view.getFilterType());
        params.put("begindate", view.getBeginDate());
        params.put("enddate", view.getEndDate());
        params.put("flg", view.getflg());
        // The page is sent as a decimal string, starting at 1 on a refresh.
        params.put("pageNo", "" + pageNo);
        CommonUtil.removeMapEmptyValue(params);
        model.requestIncomeCourseConsumeList(params, new CommonCallback<IncomeCourseComsumeList>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                // Rolls back the increment, or the reset to 1, so that retrying asks for the same
                // page again.
                pageNo = lastPageNo;
                view.getCourseConsumeListFail(msg, isLoadMore);
            }

            @Override
            public void onSuccess(IncomeCourseComsumeList response) {
                view.showLoading(false);
                view.getCourseConsumeListuccess(response.getData(), isLoadMore);
                // Only a refresh updates the earliest date and the total income, because those
                // figures describe the whole filter and not a page.
                if (!isLoadMore) {
                    view.getTotalIncomeSuccess(response.earliestDate, response.totalIncome);
                }
                if (response.getPager() != null) {
                    // Reaching the last page disables further loading. For example, with
                    // currentPage 5 and totalPages 5, noMoreData is called. An empty result whose
                    // totalPages is 0 also ends loading once currentPage is at least 0.
                    if (response.getPager().getCurrentPage() >= response.getPager().getTotalPages()) {
                        view.noMoreData();
                    }
                    // The total row count is reported after every successful page, whether it came
                    // from a refresh or a load-more.
                    view.onRawNumChange(response.getPager().getTotalRows());
                }
            }
        });
    }
}

/*
 * Presenter for the renewal remind history list and for setting a remind type. It reads ids from
 * the view, calls the statistics model and reports results back through view callbacks. Paging
 * state lives in pageNo: a refresh resets it to 1 and a load-more advances it before the request
 * is made.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.rec;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindHistory;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;

public class IncomeRemindRecPresenterImpl extends BaseMvpPresenter<IncomeStatisticContact.IncomeRemindRecView>
        implements IncomeStatisticContact.IncomeRemindRecPresenter {

    private IncomeStatisticContact.IncomeStatisticModel model;
    /**
     * Page last requested. A failed request steps it back, so the next load-more asks for the same
     * page again.
     */
    private int pageNo;

    public IncomeRemindRecPresenterImpl(BaseView view) {
        super(view);
        model = new IncomeStatisticModelImpl();
    }

    @Override
    public void getIncomeRemindHistoryList(final boolean isLoadMore) {
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        if (view.getStid() == null) {
            return;
        }
        if (view.getPaymentid() == null) {
            return;
        }
        // The page number is sent as a decimal string, for example "3" after a refresh followed by
        // two load-mores.
        model.requestRenewalRemindHistory(view.getStid(), view.getPaymentid(), "" + pageNo, new CommonCallback<IncomeRenewalRemindHistory>() {
            @Override
            public void onSuccess(IncomeRenewalRemindHistory incomeRemindHistory) {
                if (incomeRemindHistory.isSucceed() && incomeRemindHistory.getData() != null) {
                    view.getRemindHistorySuccess(incomeRemindHistory.getData(), isLoadMore);
                } else {
                    // Undo the advance. A load-more from page 2 to 3 that fails leaves pageNo at
                    // 2. A failed refresh leaves it at 0, so the next load-more asks for page 1
                    // again.
                    --pageNo;
                    view.getRemindHistoryFail(incomeRemindHistory.errDetailMsg, isLoadMore);
                }
                // Checked after both branches. With currentPage 3 and totalPages 3, the view is
                // told there is no more data.
                if (incomeRemindHistory.getPager() != null && incomeRemindHistory.getPager().getCurrentPage() >= incomeRemindHistory.getPager().getTotalPages()) {
                    view.noMoreData();
                }
            }

            @Override
            public void onError(String msg) {
                --pageNo;
                view.getRemindHistoryFail(msg, isLoadMore);
            }
        });
    }

    @Override
    public void setIncomeRemindType() {
        view.showLoading(true);
        // Only the two ids and view.flg() carry values. The loading indicator shown above is
        // hidden in both callbacks before the outcome is reported.
        model.setIncomeRemindType(view.getStid(), view.getPaymentid(), null, null, null, null, null, view.flg(), new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                view.showLoading(false);
                if (responseData.isSucceed()) {
                    view.onRemindSuccess();
                } else {
                    view.onRemindFailed(responseData.errDetailMsg);
                }
            }

            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onRemindFailed(msg);
            }
        });
    }
}

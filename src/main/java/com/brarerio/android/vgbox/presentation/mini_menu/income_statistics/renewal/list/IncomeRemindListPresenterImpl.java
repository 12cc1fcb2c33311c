/*
 * Loads the paged renewal-reminder list for IncomeRemindListView and pushes the results back into
 * that view. getIncomeRemindList takes its filters from the view's getters and asks the model for
 * pages of 20. On a good reply it delivers the rows and the reminder conditions, cleaned by
 * clearEndZero, and then reports the paging status.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;

import java.text.NumberFormat;
import java.util.Locale;

public class IncomeRemindListPresenterImpl extends BaseMvpPresenter<IncomeStatisticContact.IncomeRemindListView> implements IncomeStatisticContact.IncomeRemindListPresenter {

    private static final String TAG = "IncomeDetailPresenterImpl";

    private IncomeStatisticContact.IncomeStatisticModel model;

    /**
     * Page last requested. It starts at 0, so the first load-more asks for page 1; a refresh
     * resets it to 1.
     */
    private int pageNo;

    private boolean isFirst = true;

    public IncomeRemindListPresenterImpl(BaseView view) {
        super(view);
        model = new IncomeStatisticModelImpl();
    }

    @Override
    public void getIncomeRemindList(boolean isLoadMore) {
        // Saved so that a failed request can restore it. After a refresh pageNo is 1 and load-more
        // makes it 2; if that fails it returns to 1, so the next load-more asks for page 2 again.
        final int lastPageNo = pageNo;
        if (isLoadMore){
            pageNo++;
        }else{
            pageNo = 1;
        }
        model.requestRenewalRemindList(view.getStName(), view.getCflg(), view.getRflg(), "20", pageNo + "",
                new CommonCallback<IncomeRenewalRemindListData>() {
                    @Override
                    public void onError(String errMsg) {
                        pageNo = lastPageNo;
                        view.getRemindListDataFail(errMsg,isLoadMore);
                    }

                    @Override
                    public void onSuccess(IncomeRenewalRemindListData detailData) {
                        if (detailData.isSucceed() && detailData.getData() != null) {
                            view.getRemindListuccess(detailData.getData(),isLoadMore);
                            String rawNum = detailData.getRenewalssurplus();
                            // Arguments go as surplus, days, hour, each with trailing zeros
                            // dropped.
                            view.getRemindcondition(clearEndZero(rawNum),clearEndZero(detailData.getRenewalsdays()),clearEndZero(detailData.getRenewalshour()));
                        }else{
                            pageNo = lastPageNo;
                            view.getRemindListDataFail(detailData.errDetailMsg,isLoadMore);
                        }
                        // End of data is detected when the current page reaches or passes the
                        // total page count, e.g. page 3 of 3.
                        if (detailData.getPager() != null){
                            if (detailData.getPager().getCurrentPage() >= detailData.getPager().getTotalPages()){
                                view.noMoreData();
                            }
                        }
                        // The total row count is reported whenever a pager is present, even when
                        // the reply was marked failed above.
                        if (detailData.getPager()!=null){
                            view.onRawNumChange(detailData.getPager().getTotalRows());
                        }

                    }
                });
    }

    /**
     * Drops trailing zeros through a US-locale NumberFormat: "12.50" gives "12.5", "100.00"
     * gives "100", and "1234.5" stays "1234.5" once the grouping comma is removed. At most three
     * fraction digits are kept, so "1.23456" gives "1.235". Null comes back as null and
     * non-numeric text unchanged.
     */
    private String clearEndZero(String money){
        if (money == null) return money;
        try {
            double a = Double.parseDouble(money);
            NumberFormat nf = NumberFormat.getInstance(Locale.US);
            money = nf.format(a).replace(",","");
        }catch (NumberFormatException n){
        }
        return money;
    }

}

/*
 * Fetches pages of sent summaries through ShowDailySummaryModel and hands the results back to the
 * SendView. loadSendSummary and screenSendSummary share one page counter: a fresh load sets it to
 * 1, a load-more advances it, and a failed load-more moves it back. Each call first shows the
 * refresh spinner. Every request carries the auth id and the page number, and the filtered variant
 * also adds the current org id to the caller's map.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SendSummaryBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.daily_summary.ShowDailySummaryModel;
import com.brarerio.android.vgbox.domain.daily_summary.ShowDailySummaryModelImpl;

import java.util.HashMap;
import java.util.Map;

public class SendDailySummaryPresenter implements ShowDailySummaryContract.SendPresenter {

    private ShowDailySummaryContract.SendView sendView;
    private ShowDailySummaryModel model;
    /**
     * Starts at 0, so a load-more before any fresh load still asks for page 1.
     */
    private int page ;

    public SendDailySummaryPresenter(ShowDailySummaryContract.SendView sendView){
        this.sendView = sendView;
        model = new ShowDailySummaryModelImpl();
    }

    @Override
    public void loadSendSummary(final boolean isLoadMore) {
        sendView.openRefreshLoading();
        Map<String,String> map = new HashMap<>();
        // Example: after pages 1 and 2 have loaded, a load-more sends pageNo 3.
        if (isLoadMore){
            page++;
        }else {
            page = 1;
        }
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo",String.valueOf(page));
        model.getSendSummary(map, new CommonCallback<SendSummaryBean>() {
            @Override
            public void onSuccess(SendSummaryBean bean) {
                // A null or empty page is reported through onNoData, which also stops further
                // paging in the fragment.
                if (bean.getData() != null && bean.getData().size()>0){
                    sendView.showAllSendSummary(bean.getData(),isLoadMore);
                }else {
                    sendView.onNoData();
                }

            }

            @Override
            public void onError(String errMsg) {
                if (isLoadMore){
                    // Undoes the increment so the next load-more retries the same page. For
                    // example, 3 falls back to 2, and the retry sends 3 again.
                    page--;
                }
                sendView.onNoData();
            }
        });
    }

    @Override
    public void screenSendSummary(Map<String, String> map, final boolean isLoadMore) {
        sendView.openRefreshLoading();
        if (isLoadMore){
            page++;
        }else {
            page = 1;
        }
        // Writes into the caller's map, so the filter keys already in it are sent along with
        // these, and any keys with the same names are overwritten.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo",String.valueOf(page));
        map.put("orgid", UserRepository.getInstance().currentOrgid());

        model.getSendSummary(map, new CommonCallback<SendSummaryBean>() {
            @Override
            public void onSuccess(SendSummaryBean bean) {
                if (bean.getData() != null && bean.getData().size()>0){
                    // Results go to showAllSendSummary, which uses the same replace-or-append rule
                    // as the unfiltered load.
                    sendView.showAllSendSummary(bean.getData(),isLoadMore);
                }else {
                    // An empty or failed filtered load clears the list through onScreenNoData
                    // instead of keeping the old rows.
                    sendView.onScreenNoData();
                }

            }

            @Override
            public void onError(String errMsg) {
                if (isLoadMore){
                    page--;
                }
                sendView.onScreenNoData();
            }
        });

    }
}

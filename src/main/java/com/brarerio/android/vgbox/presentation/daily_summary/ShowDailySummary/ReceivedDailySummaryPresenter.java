/*
 * Requests pages of received daily summaries through ShowDailySummaryModel and pushes each result
 * to the received view. Both methods share one page counter. A fresh load resets it to 1, a
 * load-more advances it, and a failed load-more steps it back so the next attempt asks for the
 * same page again. Plain loads report empty results through onNoData and filtered loads through
 * onScreenNoData, so the two lists get separate signals.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.daily_summary.ShowDailySummaryModel;
import com.brarerio.android.vgbox.domain.daily_summary.ShowDailySummaryModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ReceivedDailySummaryPresenter implements ShowDailySummaryContract.ReceivedPresenter{
    private ShowDailySummaryContract.ReceivedView receivedView;
    private ShowDailySummaryModel model;
    private int page;

    public ReceivedDailySummaryPresenter(ShowDailySummaryContract.ReceivedView receivedView) {
        this.receivedView = receivedView;
        model = new ShowDailySummaryModelImpl();
    }

    // 加载收到的日常总结
    @Override
    public void loadReceivedSummary(final boolean isLoadMore) {
        // The loading state is opened before the request is sent. Example: if page is 3, a
        // load-more sends pageNo 4, and if that request fails, page returns to 3.
        receivedView.openRefreshLoading();
        Map<String, String> map = new HashMap<>();
        if (isLoadMore){
            page++;
        }else {
            page = 1;
        }
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", String.valueOf(page));
        model.getReceivedSummary(map, new CommonCallback<ReceivedSummaryBean>() {
            @Override
            public void onSuccess(ReceivedSummaryBean receivedSummaryBean) {
                // A null or empty list goes to onNoData for both fresh loads and load-more. The
                // page is not stepped back in this case, so another load-more asks for the next
                // number.
                if (receivedSummaryBean.getData()!=null && receivedSummaryBean.getData().size()>0){
                    receivedView.showAllReceivedSummary(receivedSummaryBean.getData(), isLoadMore);
                }else {
                    receivedView.onNoData();
                }
            }

            @Override
            public void onError(String error) {
                if (isLoadMore){
                    page--;
                }
                receivedView.onNoData();
            }
        });

    }

    // 筛选收到的日常总结
    @Override
    public void screenReceivedSummary(Map<String, String> map, final boolean isLoadMore) {
        receivedView.openRefreshLoading();
        if (isLoadMore){
            page++;
        }else {
            page = 1;
        }
        // Keys are written into the caller's own map. The filtered request also sends the current
        // org id, which the plain load does not send.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", String.valueOf(page));
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        model.getReceivedSummary(map, new CommonCallback<ReceivedSummaryBean>() {
            @Override
            public void onSuccess(ReceivedSummaryBean receivedSummaryBean) {
                if (receivedSummaryBean.getData()!=null && receivedSummaryBean.getData().size()>0){
                    receivedView.showScreenReceived(receivedSummaryBean.getData(), isLoadMore);
                }else {
                    receivedView.onScreenNoData();
                }
            }

            @Override
            public void onError(String error) {
                if (isLoadMore){
                    page--;
                }
                receivedView.onScreenNoData();
            }
        });
    }

}

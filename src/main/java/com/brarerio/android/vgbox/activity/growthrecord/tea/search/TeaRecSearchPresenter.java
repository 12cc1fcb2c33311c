/*
 * Runs a paged search of growth records by student name for a teacher view. search() reads the key
 * and class id from the view, builds a request map with the auth id and page number, and hands it
 * to TeaGrowthRecBiz. The callback then reports data, failure or the last page back to the view.
 * An isRefresh flag blocks a second request while one is in flight, and currentPage is rolled back
 * when a page fails.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea.search;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.TeaGrowthRecBiz;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.TeaGrowthRecContact;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class TeaRecSearchPresenter implements TeaRecSearchContact.ITeaRecSearchPresenter{
    private TeaRecSearchContact.ITeaRecSearchView iTeaRecSearchView;
    private TeaGrowthRecContact.ITeaGrowthRecBiz iTearecSearchBiz;
    /**
     * True from sending a request until its callback runs; while true, further searches are turned
     * away.
     */
    private boolean isRefresh;
    /**
     * Page last requested; it starts at 0, so a load-more before any fresh search asks for page 1.
     */
    int currentPage;

    public TeaRecSearchPresenter(TeaRecSearchContact.ITeaRecSearchView iTeaRecSearchView) {
        this.iTeaRecSearchView = iTeaRecSearchView;
        iTearecSearchBiz = new TeaGrowthRecBiz();
        isRefresh = false;
    }

    @Override
    public void search(final boolean isLoadMore) {
        // A null or empty key sends no request and gives the view no callback at all.
        if (iTeaRecSearchView.getKey() != null && iTeaRecSearchView.getKey().length() != 0) {
            //如果正在刷新，则不允许重新刷新，提示用户点击取消
            if (isRefresh) {
                // A search made while one is running is reported to the view as a cancel, not
                // queued.
                iTeaRecSearchView.onSearchCancel();
                return;
            }
            if (isLoadMore) {
                // Example: after pages 1 and 2 have loaded, load-more asks for page 3, and a fresh
                // search resets to 1.
                currentPage++;
            } else {
                currentPage = 1;
            }
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("pageNo", currentPage + "");
            map.put("claid", iTeaRecSearchView.getClaid());
            map.put("stname", iTeaRecSearchView.getKey() + "");
            isRefresh = true;
            iTeaRecSearchView.onProgressShow();
            iTearecSearchBiz.getTeaRecByKey(map, new CommonCallback<TeaGrowthRecordListBean>() {
                @Override
                public void onError(String msg) {
                    if (isLoadMore) {
                        // Only load-more rolls back, so a retry asks for the same page; a failed
                        // fresh search keeps currentPage at 1.
                        currentPage--;
                    }
                    iTeaRecSearchView.onSearchFailed(msg);
                    isRefresh = false;
                    iTeaRecSearchView.onProgressDismiss();
                }

                @Override
                public void onSuccess(TeaGrowthRecordListBean entity) {
                    if (entity != null && entity.isSucceed()) {
                        // After the data is delivered, noMoreData follows when the pager's current
                        // page equals its total, e.g. page 3 of 3.
                        iTeaRecSearchView.onSearchSuccess(entity.getData(), isLoadMore);
//                        如果当前页数为总页数，那么无更多数据
                        if (entity.getPager() != null &&
                                entity.getPager().getCurrentPage() == entity.getPager().getTotalPages()
                                )
                            iTeaRecSearchView.noMoreData();

                    } else {
                        // Unlike onError, this rolls back for fresh searches and null entities
                        // too, so a failed page-1 search leaves currentPage at 0.
                        currentPage--;
                        // Messages mentioning the page number (页码) are not shown, and a null
                        // entity gives no failure callback; only the progress dismissal below
                        // reaches the view.
                        if (entity != null && !(entity.errmsg + "").contains("页码")) {
                            iTeaRecSearchView.onSearchFailed(entity.errmsg);
                        }
                    }
                    // Cleared on both paths so the next search can run.
                    isRefresh = false;
                    iTeaRecSearchView.onProgressDismiss();
                }
            });
        }
    }
}

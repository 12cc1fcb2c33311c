/*
 * Loads an income detail list page by page, plus a statistic for a date range, for an income
 * detail screen. Filter values are read from the view, and results go back through view callbacks.
 * getIncomeDetail keeps the current page in pageNo and builds the request map only from filters
 * that are not empty. A failed request puts the previous page back. The first successful refresh
 * is written to a file cache under apiManageKey, and getIncomeCache reads it back so the view can
 * show the stored list first.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.bean.IncomeStatisticData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;

/**
 * desc : 收入明细 --- 详情
 */
public class IncomeDetailPresenterImpl extends BaseMvpPresenter<IncomeStatisticContact.IncomeDetailView> implements IncomeStatisticContact.IncomeDetailPresenter {

    private static final String TAG = "IncomeDetailPresenterImpl";
    private IncomeStatisticContact.IncomeStatisticModel model = new IncomeStatisticModelImpl();

    /**
     * The key joins a fixed prefix with the user repository's suffix, so each suffix gets its own
     * cached list. It is worked out once, when the presenter is created.
     */
    private String apiManageKey = "appOrgIncomeDetails" + UserRepository.getInstance().getCacheKeySuffix();

    /**
     * Holds the last page requested. It starts at 0, and the first refresh sets it to 1.
     */
    private int pageNo;

    /**
     * Stays true until the first successful response that is not a load-more, so only that one
     * response is ever cached.
     */
    private boolean isFirst = true;

    public IncomeDetailPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getIncomeCache() {
        // When there is no cache, the view gets no callback. Cached data is sent with loadMore
        // false, so the view treats it as a fresh list.
        IncomeListResponse cache = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, IncomeListResponse.class);
        if (cache != null) {
            view.getIncomeListDataSuccess(cache.getData(), false);
        }
    }

    @Override
    public void getIncomeDetail(final boolean loadMore) {
        // Kept so that a failed request can undo the page change. For example, with pageNo at 3, a
        // load-more sets it to 4; an error puts back 3, so the next load-more asks for page 4
        // again.
        final int lastPageNo = pageNo;
        if (loadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }

        HashMap<String, String> map = new HashMap<>();
        // A filter is sent only when it is not empty, so a blank view field leaves its key out of
        // the request.
        if (!TextUtils.isEmpty(view.getStName())) {
            map.put("stname", view.getStName());
        }
        if (!TextUtils.isEmpty(view.getType())) {
            map.put("type", view.getType());
        }
        if (!TextUtils.isEmpty(view.getBegainDate())) {
            map.put("begindate", view.getBegainDate());
        }
        if (!TextUtils.isEmpty(view.getEndDate())) {
            map.put("enddate", view.getEndDate());
        }

        map.put("pageNo", pageNo + "");

        model.requestIncomeDetailList(map, new CommonCallback<IncomeListResponse>() {
            @Override
            public void onError(String msg) {
                pageNo = lastPageNo;
                view.getIncomeListDataFail(msg, loadMore);
            }

            @Override
            public void onSuccess(IncomeListResponse incomeListResponse) {

                if (incomeListResponse.isSucceed()) {
                    // Only the first successful refresh is cached. Later refreshes and load-more
                    // pages never overwrite it.
                    if (isFirst && !loadMore) {
                        isFirst = false;
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey, incomeListResponse);
                    }
                    view.getIncomeListDataSuccess(incomeListResponse.getData(), loadMore);
                } else {
                    pageNo = lastPageNo;
                    view.getIncomeListDataFail(incomeListResponse.errDetailMsg, loadMore);
                }
                // This check also runs after an unsuccessful response. When the pager shows the
                // current page at or beyond the total, for example page 5 of 5, the view is told
                // there is no more data. The total row count is passed on whenever a pager is
                // present.
                if (incomeListResponse.getPager() != null
                        && incomeListResponse.getPager().getCurrentPage() >= incomeListResponse.getPager().getTotalPages())
                    view.noMoreData();

                if (incomeListResponse.getPager() != null)
                    view.onRawNumChange(incomeListResponse.getPager().getTotalRows());


            }
        });
    }

    /**
     * 收入所选日期内的收入记录
     */

    @Override
    public void getIncomeDetailHistoryData() {
        // Asks for the statistic over the view's date range and its flg value, each sent only when
        // not empty. Errors and unsuccessful responses are only logged, so the view gets no
        // failure callback here.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(view.getBegainDate())) {
            map.put("begindate", view.getBegainDate());
        }
        if (!TextUtils.isEmpty(view.getEndDate())) {
            map.put("enddate", view.getEndDate());
        }
        if (!TextUtils.isEmpty(view.flg())) {
            map.put("flg", view.flg());
        }
        model.requestIncomeHistoryStatistic(map, new CommonCallback<IncomeStatisticData>() {
            @Override
            public void onError(String msg) {
                Debug.log(TAG, msg);
            }

            @Override
            public void onSuccess(IncomeStatisticData incomeStatisticData) {
                if (incomeStatisticData.isSucceed()) {
                    view.getHistroyStatisticData(incomeStatisticData);
                } else {
                    Debug.log(TAG, incomeStatisticData.errDetailMsg);
                }
            }
        });
    }
}

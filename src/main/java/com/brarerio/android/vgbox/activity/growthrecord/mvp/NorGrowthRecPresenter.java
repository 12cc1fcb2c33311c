/*
 * Loads a paged growth record list for the current user and shows a cached first page before the
 * network result arrives. loadData shows the cache and then fetches page 1, pullToRefresh
 * refetches page 1, and loadMore fetches the next page. All three go through getGrowthRecList,
 * which a loading flag keeps to one request at a time. A successful first page is saved as JSON
 * under cacheKey, and an empty or failed first page removes it.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class NorGrowthRecPresenter {
    private NorGrowthRecContact.INorGrowthRecView mView;
    private NorGrowthRecContact.INorGrowthRecBiz mBiz;
    private Map<String, String> params;
    private String TAG = NorGrowthRecPresenter.class.getName();
    boolean loading = false;
    private boolean cacheUpdated = false;
    int pageIndex = 1;
    private int flg;
    private String cacheKey;

    public NorGrowthRecPresenter(NorGrowthRecContact.INorGrowthRecView INorGrowthRecView) {
        mView = INorGrowthRecView;
        mBiz = new NorGrowthRecBiz();
        // Created once and reused; each fetch overwrites authId and pageNo, the only keys ever
        // set.
        params = new HashMap<>();
        cacheKey = "appfindGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    /**
     * pageIndex is advanced before the request and rolled back when a load-more fails. A call made
     * while loading is dropped.
     */
    public void getGrowthRecList(boolean loadMore) {
        if (loading)
            return;

        loading = true;

        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", pageIndex + "");
        mBiz.getNorGrowthRec(params, new CommonCallback<NorGrowthRecordListBean>() {
            @Override
            public void onError(String errMsg) {
                loading = false;
                if (loadMore) {
                    pageIndex--;
                }
                mView.loadComplete();
                mView.getNorGrowthRecFail(errMsg);
            }

            @Override
            public void onSuccess(NorGrowthRecordListBean data) {
                mView.loadComplete();
                loading = false;
                // A failed status is handled like an empty page: on page 1 the view shows no data
                // and the cache is removed, and on later pages no-more is set.
                if (data.isSucceed()) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        if (pageIndex == 1) {
                            cacheUpdated = false;
                        }

                        if (!loadMore) {
                            mView.getNorGrowthRecSuccess(data.getData(), true);
                        } else {
                            mView.getNorGrowthRecSuccess(data.getData(), false);
                        }

                        // No-more needs a pager, the last page and fewer than 10 rows. Example:
                        // with 3 pages and 10 rows on page 3 it stays unset, and a later empty
                        // page sets it in the else branch.
                        if (data.getPager() != null && pageIndex == data.getPager().getTotalPages() && data.getData().size() < 10) {
                            mView.setNoMore(true);
                        }
                        if (!cacheUpdated) {
                            cacheUpdated = true;
                            // Only the first page since the last page-1 response is written.
                            PreferenceUtil.put(cacheKey, new Gson().toJson(data));
                        }
                    } else {
                        if (pageIndex == 1) {
                            mView.noData();
                            // Removing the cache keeps the next loadData from showing rows the
                            // server no longer returns.
                            PreferenceUtil.remove(cacheKey);
                        } else {
                            mView.setNoMore(true);
                        }
                    }
                    // The total row count is reported whenever a pager comes back, even for an
                    // empty page.
                    if (data.getPager() != null) {
                        int size = data.getPager().getTotalRows();
                        mView.getAllDataSize(size);
                    }
                } else {
                    if (pageIndex == 1) {
                        mView.noData();
                        PreferenceUtil.remove(cacheKey);
                    } else {
                        mView.setNoMore(true);
                    }
                }
            }
        });
    }

    /**
     * Cached rows are shown before the fetch. Fewer than 10 cached rows mean a partial page, so
     * no-more is set. Page 1 is fetched whether or not a cache existed.
     */
    public void loadData() {
        String cacheSavedBefore = (String) PreferenceUtil.get(cacheKey, "");
        if (!StringUtils.isEmptyString(cacheSavedBefore)) {
            NorGrowthRecordListBean myData = new Gson().fromJson(cacheSavedBefore, new TypeToken<NorGrowthRecordListBean>() {
            }.getType());

            if (myData.getData() != null && myData.getData().size() > 0) {
                mView.getNorGrowthRecSuccess(myData.getData(), true);

                if (myData.getData().size() < 10) {
                    mView.setNoMore(true);
                }
            }
        } else {
            Debug.log(TAG, "无缓存");
        }
        getGrowthRecList(false);
    }

    public void loadMore() {
        getGrowthRecList(true);
    }

    public void pullToRefresh() {
        getGrowthRecList(false);
    }
}

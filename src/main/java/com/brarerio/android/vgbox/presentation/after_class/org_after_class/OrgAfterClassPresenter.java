/*
 * Loads paged after-class lists for the view and copies first pages into a cache, so a screen can
 * show stored rows before the network answers. getAfterClassList sends a "00", "01" or "02" type
 * to one of three model calls and saves page one through FileCacheManager. getAfterClassListCache
 * reads that entry back but stands down once a network load has succeeded, through the shared
 * isAfterClassListLoadSuccess flag. getClassHomeworkList and getTeaHomeworkList show the stored
 * first page at once on a refresh, then store each successful first page with cacheObject under
 * apiManageKey. Every callback returns early once the view reports it is finishing.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class OrgAfterClassPresenter extends BaseListPresenter<OrgAfterClassContract.View> implements OrgAfterClassContract.Presenter {

    /**
     * Set by the first successful response from getAfterClassList, for any type, and never
     * cleared. Once it is true, getAfterClassListCache drops its cached result, so old rows never
     * replace live ones.
     */
    private boolean isAfterClassListLoadSuccess = false;
    private Context context;

    private AfterClassModel model;

    public OrgAfterClassPresenter(BaseView view, Context context) {
        super(view);

        this.context = context;
        model = new AfterClassModelImpl();
    }


    /**
     * Maps a list type to its FileCacheManager key and appends the user's org suffix, so each org
     * keeps its own entries. For example, "01" gives "appQuestionBankTeacherList" plus that
     * suffix. An empty or unknown type returns null.
     */
    private String getCacheKey(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "00":
                    return "appNotificationsTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();
                case "01":
                    return "appQuestionBankTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();
                case "02":
                    return "appTaskTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();
            }
        }
        return null;
    }

    @Override
    public void getAfterClassList(boolean isLoadMore, final String type) {
        // Both values go as strings, and the page number comes from the base class's
        // nextPageNumber, which is given isLoadMore.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", nextPageNumber(isLoadMore));
        params.put("pageSize", "20");

        CommonCallback<AfterClassListBean> callback = new CommonCallback<AfterClassListBean>() {

            @Override
            public void onError(String error) {
                // A response that arrives after the screen starts closing is dropped, so no view
                // method runs on a finishing activity.
                if (view.isViewFinished()) return;
                // Only a failed load-more moves currentPage back; a failed refresh leaves it
                // unchanged.
                if (isLoadMore) currentPage--;
                view.getListDataFail(error);
            }

            @Override
            public void onSuccess(AfterClassListBean result) {
                if (view.isViewFinished()) return;
                if (result.isSucceed()) {

                    isAfterClassListLoadSuccess = true;

                    // An empty or missing data list goes to setViewStatus with currentPage instead
                    // of to getListDataSuccess.
                    if (result.data != null && result.data.size() > 0) {
                        view.getListDataSuccess(result.data, isLoadMore);
                    } else {
                        setViewStatus(currentPage);
                    }

                    // The total and the new-notice count describe the whole list, so they are set
                    // only on a refresh. The total falls back to 0 when the pager is missing.
                    if (!isLoadMore) {
                        view.setTotalNum(result.pager != null ? result.pager.totalRows : 0);
                        view.setNewNoticeNum(result.noticeCnt);
                    }

                    // The end is reached when the server's current page has caught up with its
                    // page count. Page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
                    if (result.getPager() != null)
                        view.noMoreData(result.getPager().getCurrentPage() >= result.getPager().getTotalPages());

                    // Only a page the server reports as page 1 is stored, so the cache holds a
                    // list's first page, which is what getAfterClassListCache shows.
                    if (result.pager != null && result.pager.currentPage == 1) {
                        FileCacheManager
                                .getInstance(context)
                                .saveCache(getCacheKey(type), result);
                    }
                } else {
                    if (isLoadMore) currentPage--;
                    view.getListDataFail(result.errmsg);
                }
            }
        };

        // A null, empty or unrecognised type sends no request, so no callback runs and the view
        // gets neither data nor a failure.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "00":
                    model.getOrgAfterClassNotice(params, callback);
                    break;
                case "01":
                    model.getOrgAfterClassQB(params, callback);
                    break;
                case "02":
                    model.getOrgAfterClassHomework(params, callback);
                    break;
            }
        }
    }

    @Override
    public void getAfterClassListCache(String type) {
        // readCache delivers its result later through the observer, so the network call may
        // already have answered by then.
        FileCacheManager.getInstance(context).readCache(getCacheKey(type), AfterClassListBean.class, new ResultObserver<AfterClassListBean>() {
            @Override
            public void onResult(AfterClassListBean data) {
                //恰好此时接口到了数据
                if (isAfterClassListLoadSuccess || view.isViewFinished()) return;
                // The cache is applied only when it has rows and a pager, and always as a refresh,
                // so it replaces whatever is shown. noMoreData uses the same page test as a live
                // response.
                if (data != null && !CommonUtil.isListEmpty(data.data) && data.getPager() != null){
                    view.getListDataSuccess(data.data,false);
                    view.setTotalNum(data.pager.totalRows);
                    view.noMoreData(data.getPager().getCurrentPage() >= data.getPager().getTotalPages());
                }
            }
        });
    }

    /**
     * Assigned on each call of getClassHomeworkList or getTeaHomeworkList. Callbacks read this
     * field when the response arrives, so they write under whichever key was set last.
     */
    private String apiManageKey;

    @Override
    public void getClassHomeworkList(boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();

        // The claid parameter is left out when getUid is empty, but the cache key below still uses
        // getUid as it is.
        if (!TextUtils.isEmpty(view.getUid()))
            params.put("claid", view.getUid());
        params.put("pageSize", "20");
        params.put("pageNo", nextPageNumber(isLoadMore));

        // On a first-page load the cached list is shown at once, before the network answer.
        apiManageKey = "appClassTask" + view.getUid();
        AfterClassListBean listBean = getCachedObject(MyApplication.getContext(),
                apiManageKey, AfterClassListBean.class);
        // Cached rows are shown only on a refresh, never on a load-more.
        if (listBean != null && !isLoadMore) {
            view.getListDataSuccess(listBean.data, isLoadMore);
        }

        model.getClassHomeworkList(params, new CommonCallback<AfterClassListBean>() {

            @Override
            public void onError(String error) {
                if (view.isViewFinished()) return;
                // A network error resets the total to 0 before reporting, whatever page was asked
                // for.
                view.setTotalNum(0);
                if (isLoadMore) currentPage--;
                view.getListDataFail(error);
            }

            @Override
            public void onSuccess(AfterClassListBean result) {
                if (view.isViewFinished()) return;
                if (result.isSucceed()) {

                    // Every successful first page is cached under the same key and replaces the
                    // previous one.
                    if (!isLoadMore)
                        cacheObject(MyApplication.getContext(), apiManageKey, result);

                    if (result.data != null && result.data.size() > 0) {
                        view.getListDataSuccess(result.data, isLoadMore);
                    } else {
                        setViewStatus(currentPage);
                    }

                    if (result.getPager() != null)
                        view.noMoreData(result.getPager().getCurrentPage() >= result.getPager().getTotalPages());
                } else {
                    if (isLoadMore) currentPage--;
                    view.getListDataFail(result.errmsg);
                }

                // Runs after both a success and a server-side failure, so the total always comes
                // from the pager, or is 0 without one. A load-more also overwrites it with the
                // latest response's totalRows.
                view.setTotalNum(result.getPager() != null ? result.getPager().getTotalRows() : 0);
            }
        });
    }

    /**
     * Makes the same request as getClassHomeworkList, except that getUid is sent as "uid" and the
     * list comes from getTeaHomeworkList. Both build the key "appClassTask" plus getUid, so they
     * read and write the same cache entry.
     */
    @Override
    public void getTeaHomeworkList(boolean isLoadMore) {

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(view.getUid()))
            params.put("uid", view.getUid());
        params.put("pageSize", "20");
        params.put("pageNo", nextPageNumber(isLoadMore));

        apiManageKey = "appClassTask" + view.getUid();
        AfterClassListBean listBean = getCachedObject(MyApplication.getContext(),
                apiManageKey, AfterClassListBean.class);
        if (listBean != null && !isLoadMore) {
            view.getListDataSuccess(listBean.data, isLoadMore);
        }

        model.getTeaHomeworkList(params, new CommonCallback<AfterClassListBean>() {

            @Override
            public void onError(String error) {
                if (view.isViewFinished()) return;
                view.setTotalNum(0);
                if (isLoadMore) currentPage--;
                view.getListDataFail(error);
            }

            @Override
            public void onSuccess(AfterClassListBean result) {
                if (view.isViewFinished()) return;
                if (result.isSucceed()) {

                    if (!isLoadMore)
                        cacheObject(MyApplication.getContext(), apiManageKey, result);

                    if (result.data != null && result.data.size() > 0) {
                        view.getListDataSuccess(result.data, isLoadMore);
                    } else {
                        setViewStatus(currentPage);
                    }

                    if (result.getPager() != null)
                        view.noMoreData(result.getPager().getCurrentPage() >= result.getPager().getTotalPages());
                } else {
                    if (isLoadMore) currentPage--;
                    view.getListDataFail(result.errmsg);
                }

                view.setTotalNum(result.getPager() != null ? result.getPager().getTotalRows() : 0);

            }
        });
    }
}

/*
 * Loads the student's after-class list for one type, optionally narrowed by org, in pages of 20
 * through AfterClassModel. A file cache of the first unfiltered page can be shown before the
 * network answers. The isListLoadSuccess flag stops a late cache read from overwriting a network
 * result. On success, the first page also fills the org list, the total count and the new-notice
 * count. Only page 1 of an unfiltered list is written back to the cache.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.StuAfterClassListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the student's after-class lists. The type codes "00" (notices), "01" (question
 * bank) and "02" (homework) each pick a request and a cache key; an org id narrows the list.
 */
public class StuAfterClassPresenter extends BaseListPresenter<StuAfterClassContract.View> implements StuAfterClassContract.Presenter {

    /**
     * Set once any network page succeeds. From then on, cache results are ignored for this
     * presenter.
     */
    private boolean isListLoadSuccess = false;
    private Context context;
    private AfterClassModel model;

    public StuAfterClassPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new AfterClassModelImpl();
    }

    /**
     * Only the unfiltered list is cached, per type and user. Returns null otherwise.
     */
    private String getCacheKey(String orgid, String type) {
        // No key is made for an empty type or for an org filter, so filtered lists are neither
        // read from nor saved to the cache. The suffix from UserRepository keeps one user's cache
        // separate from another's.
        if (TextUtils.isEmpty(type) || !TextUtils.isEmpty(orgid)) return null;
        return "appStuAfterClassList" + type + UserRepository.getInstance().getOrgCacheKeySuffix();
    }

    @Override
    public void getStuAfterClassListCache(String orgid, String type) {
        String key = getCacheKey(orgid, type);
        if (key == null) return;
        FileCacheManager.getInstance(context).readCache(key, StuAfterClassListBean.class, new ResultObserver<StuAfterClassListBean>() {
            @Override
            public void onResult(StuAfterClassListBean data) {
                // The cache read ends after a call, so the network answer may already be on
                // screen. In that case the cached copy is dropped.
                if (isListLoadSuccess || view.isViewFinished()) return;
                // A cached copy is shown only if it has rows and a pager. It is always shown as a
                // first load, never appended.
                if (data != null && !CommonUtil.isListEmpty(data.data) && data.getPager() != null) {
                    view.getListDataSuccess(data.data, false);
                    view.setTotalNum(data.getPager().getTotalRows());
                    view.noMoreData(data.getPager().getCurrentPage() >= data.getPager().getTotalPages());
                }
            }
        });
    }

    @Override
    public void getStuAfterClassList(final boolean isContinue, final String orgid, final String type) {
        Map<String, String> params = new HashMap<>();
        // isContinue picks the next page from the base presenter's page state; false picks a fresh
        // first page.
        params.put("pageNo", nextPageNumber(isContinue));
        params.put("pageSize", "20");
        // Without an org id, the request asks for all orgs.
        if (!TextUtils.isEmpty(orgid)) {
            params.put("orgid", orgid);
        }

        CommonCallback<StuAfterClassListBean> callback = new CommonCallback<StuAfterClassListBean>() {
            @Override
            public void onError(String error) {
                if (view.isViewFinished()) return;
                view.getListDataFail(error);
            }

            @Override
            public void onSuccess(StuAfterClassListBean result) {
                if (view.isViewFinished()) return;
                if (result.isSucceed()) {
                    isListLoadSuccess = true;
                    if (result.data != null && result.data.size() > 0) {
                        // An empty page goes to the base presenter's setViewStatus instead of the
                        // view.
                        view.getListDataSuccess(result.data, isContinue);
                    } else {
                        setViewStatus(currentPage);
                    }
                    // The org list and the counts are refreshed only on a first load, so loading
                    // more pages keeps them as they were.
                    if (!isContinue) {
                        view.setAllOrgList(result.everyOrgNum);
                        // Without a pager the total is shown as 0.
                        view.setTotalNum(result.getPager() != null ? result.getPager().getTotalRows() : 0);
                        view.setNewNoticeNum(result.noticeCnt);
                    }
                    if (result.getPager() != null) {
                        // The list counts as finished once the current page reaches the total. For
                        // example, page 2 of 2 gives true.
                        view.noMoreData(result.getPager().getCurrentPage() >= result.getPager().getTotalPages());
                        String key = getCacheKey(orgid, type);
                        // Only page 1 is saved, so the cache always holds the first page that
                        // getStuAfterClassListCache shows.
                        if (key != null && result.getPager().getCurrentPage() == 1) {
                            FileCacheManager.getInstance(context).saveCache(key, result);
                        }
                    }
                } else {
                    view.getListDataFail(result.errmsg);
                }
            }
        };

        // Any other type, or an empty one, sends no request, so neither callback runs.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "00":
                    model.getStuAfterClassNotice(params, callback);
                    break;
                case "01":
                    model.getStuAfterClassQB(params, callback);
                    break;
                case "02":
                    model.getStuAfterClassHomework(params, callback);
                    break;
            }
        }
    }
}

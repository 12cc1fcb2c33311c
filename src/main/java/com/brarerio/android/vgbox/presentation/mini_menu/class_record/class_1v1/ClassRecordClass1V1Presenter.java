/*
 * Loads two paged lists for a view, the 1v1 class records and the list modules of one class, and
 * reports the results back to that view. Each load method first resets or advances its own page
 * counter. It then builds the request from the view's values and passes a callback to a model. The
 * callback shows the data, an empty state or the end of paging, and a failure puts the page
 * counter back. The unfiltered first page of the class list is also written to a file cache, which
 * getOrgClassImageClass1V1ListCache reads back to show without a request. Each constructor fills
 * only one of the two view fields and registers this presenter with that view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class ClassRecordClass1V1Presenter  implements OrgClassImageClassContract.GetListModuleByClassPresenter,OrgClassImageClassContract.GetOrgClassImageClass1V1ListPresenter {
    private String TAG = ClassRecordClass1V1Presenter.class.getSimpleName();

    private OrgClassImageClassContract.GetOrgClassImageClass1V1ListView mGetClass1V1ListView;
    private OrgClassImageClassContract.GetListModuleByClassView mGetListModuleView;
    /**
     * Page counters for the two lists, counted from 1: load-more adds one and a refresh sets the
     * counter back to 1.
     */
    private int classListPage = 1, listModulePage = 1;
    /**
     * Binds the class-list view; the module-list view field stays unset in this instance.
     */
    public ClassRecordClass1V1Presenter(OrgClassImageClassContract.GetOrgClassImageClass1V1ListView mGetClass1V1ListView) {
        this.mGetClass1V1ListView = mGetClass1V1ListView;
        mGetClass1V1ListView.setPresenter(this);
    }

    /**
     * Binds the module-list view; the class-list view field stays unset in this instance.
     */
    public ClassRecordClass1V1Presenter(OrgClassImageClassContract.GetListModuleByClassView mGetListModuleView) {
        this.mGetListModuleView = mGetListModuleView;
        mGetListModuleView.setPresenter(this);
    }

    @Override
    public void getOrgClassImageClass1V1List(boolean isLoadMore) {
        // The key ends with the organisation suffix from UserRepository, so each organisation gets
        // its own cache entry; when RxApiManager already holds this key the method returns before
        // the page counter changes.
        String cacheKey = "appFindRecordByClaid" + UserRepository.getInstance().getOrgCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(cacheKey)){
            return;
        }
        // Kept so the failure paths can undo the change; for example, page 3 with load-more
        // becomes 4, and an error sets it back to 3.
        final int previousClassListPage = classListPage;
        if (isLoadMore) {
            classListPage = classListPage + 1;
        } else {
            classListPage = 1;
        }
        final Map<String, String> authMap = new HashMap<>();
        authMap.put("authId", UserRepository.getInstance().getAuthId());
        // Each filter is sent only when the view gives a non-empty value, so a missing key means
        // no filter of that kind.
        if (!StringUtils.isEmptyString(mGetClass1V1ListView.getTimeFlag())) {
            authMap.put("timeflag", mGetClass1V1ListView.getTimeFlag());
        }
        if(!StringUtils.isEmptyString(mGetClass1V1ListView.getSelectType())){
            authMap.put("oneforone",mGetClass1V1ListView.getSelectType());
        }
        if(!StringUtils.isEmptyString(mGetClass1V1ListView.getSearchKey())){
            authMap.put("claname",mGetClass1V1ListView.getSearchKey());
        }

        authMap.put("pageNo", String.valueOf(classListPage));

        new ClassRecordClass1V1ListModelImpl().getOrgClassImageClass1V1List(authMap, new CommonCallback<ClassImageClassListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mGetClass1V1ListView.isViewFinished()) {
                    mGetClass1V1ListView.getListDataFail(errorMsg);
                }
                // Restores the page held before this request, so retrying a load-more asks for the
                // same page again.
                classListPage = previousClassListPage;
            }

            @Override
            public void onSuccess(ClassImageClassListBean announceListBean) {
                if (announceListBean.isSucceed()) {
                    // Only a refresh with no type or name filter and a timeflag of exactly "00" is
                    // cached, so the cache holds that default first page and no filtered result.
                    if (!isLoadMore && !authMap.containsKey("oneforone") && !authMap.containsKey("claname") && "00".equals(authMap.get("timeflag"))) {
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(cacheKey,
                                announceListBean);
                    }
                    // The total row count is passed on whenever a pager is present, even for an
                    // empty page, and without checking whether the view is finished.
                    if(announceListBean.getPager() != null) {
                        mGetClass1V1ListView.getTotalNumSuccess(announceListBean.getPager().getTotalRows());
                    }
                    if (announceListBean.getData() != null && announceListBean.getData().size() > 0) {

                        if (!mGetClass1V1ListView.isViewFinished()) {
                            mGetClass1V1ListView.getListDataSuccess(announceListBean.getData(), isLoadMore);
                        }
                        // Paging ends when the current page equals totalPages and the page is not
                        // over-full; for example, page 4 of 4 with 7 items and a pageSize of 10
                        // calls noMoreData after the items are shown.
                        if (announceListBean.getPager() != null && classListPage == announceListBean.getPager().getTotalPages() && announceListBean.getData().size() <= announceListBean.getPager().getPageSize()) {
                            if (!mGetClass1V1ListView.isViewFinished()) {
                                mGetClass1V1ListView.noMoreData();
                            }
                        }
                    } else {
                        // A successful but empty answer gives noData on page 1 and noMoreData on a
                        // later page; the counter is not put back, so it stays on the empty page.
                        setViewStatus(classListPage, mGetClass1V1ListView);
                    }
                } else {
                    // When the server reports failure, only page 1 also shows the empty state; the
                    // message is then passed on and the page rolls back.
                    if (classListPage == 1) {
                        setViewStatus(classListPage, mGetClass1V1ListView);
                    }
                    if (!mGetClass1V1ListView.isViewFinished()) {
                        mGetClass1V1ListView.getListDataFail(announceListBean.errmsg);
                    }
                    classListPage = previousClassListPage;
                }
            }
        });
    }


    @Override
    public void getOrgClassImageClass1V1ListCache() {
        String cacheKey = "appFindRecordByClaid" + UserRepository.getInstance().getOrgCacheKeySuffix();
        ClassImageClassListBean cache = FileCacheManager.getInstance(MyApplication.getContext()).getCache(cacheKey, ClassImageClassListBean.class);
        if (cache != null && cache.getPager() != null && !CommonUtil.isListEmpty(cache.getData())) {
            mGetClass1V1ListView.getTotalNumSuccess(cache.getPager().getTotalRows());
            mGetClass1V1ListView.getListDataSuccess(cache.getData(), false);
        }
    }

    @Override
    public void getOrgClassImageListModuleByClass(boolean isLoadMore) {
        // This list's key uses the user suffix rather than the organisation suffix, with the same
        // early return when RxApiManager holds the key.
        String cacheKey = "appFindClassRecordDetails" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(cacheKey)){
            return;
        }
        final int previousListModulePage = listModulePage;
        if (isLoadMore) {
            listModulePage = listModulePage + 1;
        } else {
            listModulePage = 1;
        }
        // Only the class id from the view and the page number are sent from here; the model adds
        // the auth id itself.
        new ClassRecordListModuleByClassModelImpl().getOrgClassImageListModuleByClass1V1(mGetListModuleView.getClassId(), String.valueOf(listModulePage),new CommonCallback<ClassImageListModuleBean>() {
            @Override
            public void onError(String errorMsg) {
                if (!mGetListModuleView.isViewFinished()) {
                    mGetListModuleView.getListDataFail(errorMsg);
                }
                // Restores the page held before this request, so a retry requests the same page.
                listModulePage = previousListModulePage;
            }

            @Override
            public void onSuccess(ClassImageListModuleBean announceListBean) {
                if (announceListBean.isSucceed()) {
                    if (announceListBean.getData() != null && announceListBean.getData().size() > 0) {

                        if (!mGetListModuleView.isViewFinished()) {
                            mGetListModuleView.getListDataSuccess(announceListBean.getData(), isLoadMore);
                        }

                        // Uses the same end-of-paging test as the class list, comparing
                        // listModulePage with totalPages.
                        if (announceListBean.getPager() != null && listModulePage == announceListBean.getPager().getTotalPages() && announceListBean.getData().size() <= announceListBean.getPager().getPageSize()) {
                            if (!mGetListModuleView.isViewFinished()) {
                                mGetListModuleView.noMoreData();
                            }
                        }
                    } else {
                        setViewStatus(listModulePage, mGetListModuleView);
                    }
                } else {
                    // A server-side failure shows the empty state only on the first page, then
                    // rolls the counter back.
                    if (listModulePage == 1) {
                        setViewStatus(listModulePage, mGetListModuleView);
                    }
                    if (!mGetListModuleView.isViewFinished()) {
                        mGetListModuleView.getListDataFail(announceListBean.errmsg);
                    }
                    listModulePage = previousListModulePage;
                }
            }
        });
    }

    /**
     * An empty or failed first page means the list has no data. An empty later page only means
     * paging has ended.
     */
    private void setViewStatus(int pageNo, BaseListView listView) {
        if (pageNo == 1) {
            listView.noData();
        } else {
            listView.noMoreData();
        }
    }
}

/*
 * Loads two paged lists for the class-image screens: a class list with optional filters, and a
 * list of image modules for one class. Each constructor stores one view and registers itself as
 * that view's presenter, so an instance serves only the methods that use that view. Each fetch
 * returns early when RxApiManager.ifHasKey reports its key. Otherwise it advances or resets its
 * own page counter, calls a model with a callback, and the callback pushes rows, an empty or
 * no-more state, or an error to the view. The first unfiltered class page is written to a file
 * cache, which getOrgClassImageClass1V1ListCache reads back into the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageClass1V1ListModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageListModuleByClassModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class OrgClassImageClass1V1Presenter implements
        OrgClassImageClassContract.GetListModuleByClassPresenter,OrgClassImageClassContract.GetOrgClassImageClass1V1ListPresenter{
    private String TAG = OrgClassImageClass1V1Presenter.class.getSimpleName();

    private OrgClassImageClassContract.GetOrgClassImageClass1V1ListView mGetClass1V1ListView;
    private OrgClassImageClassContract.GetListModuleByClassView mGetListModuleView;

    /**
     * One-based page of the class list. It is raised before a load-more request and lowered again
     * when that request fails, so it ends on the last page that loaded.
     */
    private int classListPage = 1;
    /**
     * Same role as classListPage, but for the module list, and kept apart from it.
     */
    private int listModulePage = 1;

    /**
     * An empty page 1 means the list has no rows at all, so the view shows its empty state. An
     * empty later page only means paging is over.
     */
    private void setViewStatus(int page,BaseListView baseListView) {
        if (page == 1) {
            baseListView.noData();
        } else {
            baseListView.noMoreData();
        }
    }

    public OrgClassImageClass1V1Presenter(OrgClassImageClassContract.GetOrgClassImageClass1V1ListView view) {
        this.mGetClass1V1ListView = view;
        view.setPresenter(this);
    }

    @Override
    public void getOrgClassImageClass1V1List(boolean isLoadmore) {
        // The org-specific key serves two purposes. It is the in-flight check on the next line,
        // and it is the file cache entry written on success.
        String CACHE_KEY = "appFindRecordByClaid"+ UserRepository.getInstance().getOrgCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(CACHE_KEY)) return ;

        // Load-more asks for the next page; a refresh starts over. For example, after pages 1 and
        // 2, load-more requests 3.
        if (isLoadmore) {
            ++classListPage;
        } else {
            classListPage = 1;
        }
        // Each filter is added only when the view returns a non-empty value, so unused filters are
        // left out of the request rather than sent blank.
        final Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());

        if (!StringUtils.isEmptyString(mGetClass1V1ListView.getTimeFlag())) {
            params.put("timeflag", mGetClass1V1ListView.getTimeFlag());
        }

        if (!StringUtils.isEmptyString(mGetClass1V1ListView.getSelectType())) {
            params.put("oneforone", mGetClass1V1ListView.getSelectType());
        }

        if (!StringUtils.isEmptyString(mGetClass1V1ListView.getSearchKey())) {
            params.put("claname", mGetClass1V1ListView.getSearchKey());
        }

        params.put("pageNo", String.valueOf(classListPage));

        new OrgClassImageClass1V1ListModelImpl().getOrgClassImageClass1V1List(params, new CommonCallback<ClassImageClassListBean>() {
            @Override
            public void onSuccess(ClassImageClassListBean classImageClassListBean) {

                if (classImageClassListBean.isSucceed()) {
                    // Only the default first screen is cached: a refresh with no one-for-one type,
                    // no search name and timeflag "00". The cache restore shows its rows as an
                    // unfiltered refresh, so filtered or later pages must not land there.
                    if (!isLoadmore &&
                            !params.containsKey("oneforone") &&
                            !params.containsKey("claname") &&
                            "00".equals(params.get("timeflag"))) {
                        FileCacheManager.getInstance(MyApplication.getContext())
                                .cacheFile(CACHE_KEY, classImageClassListBean);
                    }

                    // The total count is reported whenever a pager is present, even if this page
                    // has no rows.
                    if (classImageClassListBean.getPager() != null) {
                        mGetClass1V1ListView.getTotalNumSuccess(classImageClassListBean.getPager().getTotalRows());
                    }
                    if (classImageClassListBean.getData() != null &&
                            classImageClassListBean.getData().size() > 0) {

                        // Each view call is guarded by isViewFinished, so a response that arrives
                        // after the view has finished does not touch it.
                        if (!mGetClass1V1ListView.isViewFinished())
                            mGetClass1V1ListView.getListDataSuccess(classImageClassListBean.getData(), isLoadmore);

                        // The pager may be absent even when data is non-empty. For
                        // example, with totalPages 3, the third page stops further loading.
                        if (classImageClassListBean.getPager() != null && classListPage == classImageClassListBean.getPager().getTotalPages() &&
                                classImageClassListBean.getData().size() <= classImageClassListBean.getPager().getPageSize() &&
                                !mGetClass1V1ListView.isViewFinished()) {
                            mGetClass1V1ListView.noMoreData();
                        }
                    } else {
                        // A successful response with null or empty data gives noData on page 1 and
                        // noMoreData on later pages.
                        setViewStatus(classListPage,mGetClass1V1ListView);
                    }
                } else {
                    // On a failed response only page 1 switches to the empty state; later pages
                    // keep the rows already shown and just report the error.
                    if (classListPage == 1) {
                        setViewStatus(classListPage,mGetClass1V1ListView);
                    }
                    if (!mGetClass1V1ListView.isViewFinished())
                        mGetClass1V1ListView.getListDataFail(classImageClassListBean.errmsg);

                    // Rolls back the increment. For example, load-more from page 2 requests 3; if
                    // it fails, the counter returns to 2 and the next load-more asks for 3 again.
                    --classListPage;
                }
            }

            @Override
            public void onError(String msg) {

                if (!mGetClass1V1ListView.isViewFinished())
                    mGetClass1V1ListView.getListDataFail(msg);
                // A transport error reports the message and rolls the page back as above, but
                // never sets the empty state, even on page 1.
                --classListPage;
            }
        });
    }

    /**
     * 获取缓存数据
     */
    @Override
    public void getOrgClassImageClass1V1ListCache() {
        // Uses the same key the fetch writes, so this reads back the last cached default first
        // page.
        String CACHE_KEY = "appFindRecordByClaid"+ UserRepository.getInstance().getOrgCacheKeySuffix();
        final ClassImageClassListBean cache = FileCacheManager.getInstance(MyApplication.getContext()).getCache(CACHE_KEY, ClassImageClassListBean.class);
        if (cache != null) {
            // 班级列表
            if (cache.getPager() != null && !CommonUtil.isListEmpty(cache.getData())) {
                mGetClass1V1ListView.getTotalNumSuccess(cache.getPager().getTotalRows());
                mGetClass1V1ListView.getListDataSuccess(cache.getData(), false);
            }
        }
    }


    /**
     * Binds this instance to a module-list view; only getOrgClassImageListModuleByClass reads this
     * field.
     */
    public OrgClassImageClass1V1Presenter(OrgClassImageClassContract.GetListModuleByClassView view) {
        this.mGetListModuleView = view;
        view.setPresenter(this);
    }

    @Override
    public void getOrgClassImageListModuleByClass(boolean isLoadmore) {

        // This key uses getCacheKeySuffix, not the org suffix, and serves only the in-flight
        // check; this method writes no cache.
        String CACHE_KEY = "appFindClassRecordDetails"+ UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(CACHE_KEY)) return ;

        if (isLoadmore) {
            ++listModulePage;
        } else {
            listModulePage = 1;
        }

        // The request carries only the class id from the view and the page number as a string.
        new OrgClassImageListModuleByClassModelImpl().getOrgClassImageListModuleByClass1V1(mGetListModuleView.getClassId(), String.valueOf(listModulePage),
                new CommonCallback<ClassImageListModuleBean>() {
            @Override
            public void onSuccess(ClassImageListModuleBean classImageListModuleBean) {
                if (classImageListModuleBean.isSucceed()) {

                    if (classImageListModuleBean.getData() != null && classImageListModuleBean.getData().size() > 0) {

                        if (!mGetListModuleView.isViewFinished())
                            mGetListModuleView.getListDataSuccess(classImageListModuleBean.getData(), isLoadmore);

                        // Same last-page test as the class list: the counter equals totalPages and
                        // the rows do not exceed pageSize.
                        if (listModulePage == classImageListModuleBean.getPager().getTotalPages() &&
                                classImageListModuleBean.getData().size() <= classImageListModuleBean.getPager().getPageSize()
                                && !mGetListModuleView.isViewFinished()) {
                            mGetListModuleView.noMoreData();
                        }
                    } else {
                        setViewStatus(listModulePage,mGetListModuleView);
                    }
                } else {
                    // A failed response empties the view only on page 1, and the error is still
                    // reported.
                    if (listModulePage == 1) {
                        setViewStatus(listModulePage,mGetListModuleView);
                    }
                    if (!mGetListModuleView.isViewFinished())
                        mGetListModuleView.getListDataFail(classImageListModuleBean.errmsg);

                    // Restores the counter so a retry of load-more requests the same page.
                    --listModulePage;
                }
            }

            @Override
            public void onError(String msg) {
                if (!mGetListModuleView.isViewFinished())
                    mGetListModuleView.getListDataFail(msg);

                // A transport error rolls the page back without changing the empty state.
                --listModulePage;
            }
        });
    }
}

/*
 * Fetches two paged lists, the class-image modules for one teacher and the organization's teacher
 * list, and hands each page to a view contract. Each constructor attaches a single view and
 * registers itself with it, so an instance should only serve the request that matches that view;
 * the other view field stays null. Both requests follow one pattern: skip if RxApiManager already
 * holds the request key, move a page counter, call a model with a CommonCallback, and restore the
 * counter on any failure. The teacher list also writes its unfiltered first page to a file cache,
 * which getOrgClassImageTeacherListCache reads back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageListModuleByTeacherModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageTeacherListModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

/**
 *  老师课堂形象列表
 */


public class OrgClassImageTeacherPresenter implements OrgClassImageTeacherContract.GetListModuleByTeacherPresenter,
        OrgClassImageTeacherContract.GetOrgClassImageTeacherListPresenter
{
    private String TAG = OrgClassImageTeacherPresenter.class.getSimpleName();
    /**
     * Page last requested for each list, starting at 1; each is advanced before a request and
     * restored if it fails.
     */
    private int teacherListPage = 1;
    private int listModulePage = 1;

    private OrgClassImageTeacherContract.GetOrgClassImageTeacherListView mGetTeacherListView;
    private OrgClassImageTeacherContract.GetListModuleByTeacherView mGetListModuleView;


    public OrgClassImageTeacherPresenter(OrgClassImageTeacherContract.GetOrgClassImageTeacherListView view) {
        mGetTeacherListView = view;
        mGetTeacherListView.setPresenter(this);
    }

    public OrgClassImageTeacherPresenter(OrgClassImageTeacherContract.GetListModuleByTeacherView view) {
        mGetListModuleView = view;
        mGetListModuleView.setPresenter(this);
    }

    /**
     * Handles an empty or failed result: on page 1 the list has nothing at all (noData). On a
     * later page, e.g. page 4 returning nothing, earlier pages stay shown and only further loading
     * stops (noMoreData). The view's finished state is not checked here.
     */
    private void setViewStatus(int page, BaseListView baseListView) {
        if (page == 1) {
            baseListView.noData();
        } else {
            baseListView.noMoreData();
        }
    }

    @Override
    public void getOrgClassImageListModuleByTeacher(final boolean isLoadMore) {
        final String key = "appGetOrgClassImageListModuleByTeacher" + UserRepository.getInstance().getCacheKeySuffix();

        // When RxApiManager already holds this key, the call returns before touching the page
        // counter, so the page stays as it was.
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }

        // The saved page lets failures roll back: from page 3 a load-more asks for 4, and if that
        // fails the counter returns to 3, so the next load-more asks for 4 again; a refresh from 3
        // asks for 1, and a failure restores 3.
        final int previousListModulePage = listModulePage;
        if (isLoadMore) {
            listModulePage++;
        } else {
            listModulePage = 1;
        }

        OrgClassImageListModuleByTeacherModelImpl modelImpl = new OrgClassImageListModuleByTeacherModelImpl();

        modelImpl.getOrgClassImageListModuleByTeacher(
                mGetListModuleView.getUId(),
                String.valueOf(listModulePage),
                new CommonCallback<ClassImageListModuleBean>() {
                    @Override
                    public void onError(String errMsg) {
                        // View callbacks are skipped once the view is finished, but the page
                        // rollback below runs either way.
                        if (!mGetListModuleView.isViewFinished()) {
                            mGetListModuleView.getListDataFail(errMsg);
                        }
                        listModulePage = previousListModulePage;
                    }

                    @Override
                    public void onSuccess(ClassImageListModuleBean data) {
                        if (data.isSucceed()) {
                            if(data.getData()!=null && data.getData().size()>0){
                                if(!mGetListModuleView.isViewFinished()){
                                    mGetListModuleView.getListDataSuccess(data.getData(),isLoadMore);
                                }

                                // End of list is signalled when the current page equals totalPages
                                // and the page holds no more than pageSize rows, e.g. page 3 of 3
                                // with 7 rows and pageSize 10; with no pager it is never signalled
                                // here.
                                if(data.getPager() != null && listModulePage == data.getPager().getTotalPages() && data.getData().size() <= data.getPager().getPageSize()){
                                    if(!mGetListModuleView.isViewFinished()){
                                        mGetListModuleView.noMoreData();
                                    }
                                }

                            }else {
                                setViewStatus(listModulePage, mGetListModuleView);
                            }

                        } else {
                            // Runs before the rollback. Only a failed first page shows no data; a
                            // failed later page can be loaded again.
                            if (listModulePage == 1) {
                                setViewStatus(listModulePage, mGetListModuleView);
                            }
                            if(!mGetListModuleView.isViewFinished()){
                                mGetListModuleView.getListDataFail(data.errmsg);
                            }
                            listModulePage = previousListModulePage;
                        }
                    }
                });
    }

    @Override
    public void getOrgClassImageTeacherList(final boolean isLoadMore) {
        // This key names both the request checked with RxApiManager and the file cache entry read
        // by getOrgClassImageTeacherListCache.
        final String key = "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();

        if(RxApiManager.get().ifHasKey(key)){
            return;
        }

        final int previousTeacherListPage = teacherListPage;
        if (isLoadMore) {
            teacherListPage++;
        } else {
            teacherListPage = 1;
        }

       // Filters are sent only when the view returns a non-empty value; authId and pageNo are
       // always present.
       final Map<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());

        if(!TextUtils.isEmpty(mGetTeacherListView.getTimeFlag())){
            params.put("timeflag",mGetTeacherListView.getTimeFlag());
        }

        if(!TextUtils.isEmpty(mGetTeacherListView.getCountFlag())){
            params.put("countflag",mGetTeacherListView.getCountFlag());
        }

        if(!TextUtils.isEmpty(mGetTeacherListView.getSearchKey())){
            params.put("name",mGetTeacherListView.getSearchKey());
        }

        params.put("pageNo", String.valueOf(teacherListPage));

        OrgClassImageTeacherListModelImpl modelImpl = new OrgClassImageTeacherListModelImpl();

        modelImpl.getOrgClassImageTeacherList(
               params,
                new CommonCallback<ClassImageTeacherListBean>() {
                    @Override
                    public void onError(String errMsg) {
                        if (!mGetTeacherListView.isViewFinished()) {
                            mGetTeacherListView.getListDataFail(errMsg);
                        }
                        teacherListPage = previousTeacherListPage;
                    }

                    @Override
                    public void onSuccess(ClassImageTeacherListBean data) {
                        if (data.isSucceed()) {
                            // timeflag must equal "00" exactly, so an absent timeflag also blocks
                            // caching. The cache is written before any view check and even when
                            // the page has no rows.
                            if (!isLoadMore &&
                                    !params.containsKey("countflag")
                                    && !params.containsKey("name")
                                    && "00".equals(params.get("timeflag"))
                            ){
                                //非下拉加载更多并且没有条件筛选才缓存数据
                                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(key,data);
                            }

                            // The total row count goes to the view whenever a pager is present,
                            // even for an empty page, and without the finished check used for the
                            // list calls.
                            if(data.getPager()!=null){
                                mGetTeacherListView.getTotalNumSuccess(data.getPager().getTotalRows());
                            }

                            if(data.getData()!=null && data.getData().size()>0){
                                if(!mGetTeacherListView.isViewFinished()){
                                    mGetTeacherListView.getListDataSuccess(data.getData(),isLoadMore);
                                }

                                if(data.getPager() != null && teacherListPage == data.getPager().getTotalPages() && data.getData().size() <= data.getPager().getPageSize()){
                                    if(!mGetTeacherListView.isViewFinished()){
                                        mGetTeacherListView.noMoreData();
                                    }
                                }

                            }else {
                                setViewStatus(teacherListPage, mGetTeacherListView);
                            }

                        } else {
                            if (teacherListPage == 1) {
                                setViewStatus(teacherListPage, mGetTeacherListView);
                            }
                            if(!mGetTeacherListView.isViewFinished()){
                                mGetTeacherListView.getListDataFail(data.errmsg);
                            }
                            teacherListPage = previousTeacherListPage;
                        }
                    }
                });
    }

    /**
     * Shows the cached first page only when it has a pager and at least one row. It replaces the
     * list (isLoadMore false) and leaves teacherListPage unchanged, so the next load-more still
     * follows the counter's current value.
     */
    @Override
    public void getOrgClassImageTeacherListCache() {
        String key = "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        ClassImageTeacherListBean cache = FileCacheManager.getInstance(MyApplication.getContext()).
                getCache(key,ClassImageTeacherListBean.class);
        if(cache!=null && cache.getPager()!=null && !CommonUtil.isListEmpty(cache.getData())){
            mGetTeacherListView.getTotalNumSuccess(cache.getPager().getTotalRows());
            mGetTeacherListView.getListDataSuccess(cache.getData(),false);
        }
    }
}

/*
 * Presenter that feeds two paged list screens: a teacher list and a per-teacher module list. Each
 * constructor binds only one view and leaves the other view field null, so an instance must only
 * be used for the fetch methods of the view it was built with. Each fetch method works the same
 * way. It skips the call if RxApiManager already holds its key, moves its own page counter, and
 * calls a model. It then forwards the result to the view and puts the counter back on failure. A
 * successful first teacher page with default filters is written to a file cache, which
 * getOrgClassImageTeacherListCache reads back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher.OrgClassImageTeacherContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class ClassRecordTeacherPresenter implements OrgClassImageTeacherContract.GetListModuleByTeacherPresenter,
        OrgClassImageTeacherContract.GetOrgClassImageTeacherListPresenter {

    private String TAG = ClassRecordTeacherPresenter.class.getSimpleName();

    private OrgClassImageTeacherContract.GetListModuleByTeacherView mGetListModuleView;
    private OrgClassImageTeacherContract.GetOrgClassImageTeacherListView mGetTeacherListView;
    /**
     * One-based page counters kept across calls: a refresh resets a counter to 1 and each
     * load-more adds 1 before the request is sent.
     */
    private int teacherListPage = 1;
    private int listModulePage = 1;

    /**
     * Registering this presenter with the view lets the view call back into the fetch methods.
     */
    public ClassRecordTeacherPresenter(OrgClassImageTeacherContract.GetOrgClassImageTeacherListView view) {
        this.mGetTeacherListView = view;
        mGetTeacherListView.setPresenter(this);
    }

    public ClassRecordTeacherPresenter(OrgClassImageTeacherContract.GetListModuleByTeacherView view) {
        this.mGetListModuleView = view;
        mGetListModuleView.setPresenter(this);
    }

    /**
     * An empty result on page 1 means the list has no data at all; on a later page it means the
     * previous page was the last.
     */
    private void setViewStatus(int page, BaseListView view) {
        if (page == 1) {
            view.noData();
        } else {
            view.noMoreData();
        }
    }

    @Override
    public void getOrgClassImageListModuleByTeacher(boolean isLoadMore) {
        // The key carries the user's cache suffix. If RxApiManager already has it, the call
        // returns before the page counter changes, so a repeated trigger does not skip a page.
        String keyId = "appGetOrgClassImageListModuleByTeacher" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey (keyId)){
            return;
        }

        // Snapshot for rollback: with the counter at 2, a load-more sends page 3, and a failure
        // sets it back to 2 so the next load-more asks for 3 again.
        final int previousListModulePage = listModulePage;
        if (isLoadMore) {
            listModulePage += 1;
        } else {
            listModulePage = 1;
        }

        ClassRecordListModuleByTeacherModelImpl model = new ClassRecordListModuleByTeacherModelImpl();
        model.getOrgClassImageListModuleByTeacher(
                mGetListModuleView.getUId(),String.valueOf(listModulePage),new CommonCallback<ClassImageListModuleBean>() {

                    @Override
                    public void onSuccess(ClassImageListModuleBean response) {
                        if (response.isSucceed()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                if(!mGetListModuleView.isViewFinished()) {
                                    mGetListModuleView.getListDataSuccess(response.getData(), isLoadMore);
                                }
                                // Last-page test: with totalPages 3 and pageSize 10, a response
                                // for page 3 holding 7 items tells the view there is no more data.
                                // A page number other than totalPages leaves paging open.
                                if (response.getPager() != null && listModulePage == response.getPager().getTotalPages()) {
                                    if (response.getData().size() <= response.getPager().getPageSize()) {
                                        if(!mGetListModuleView.isViewFinished()) {
                                            mGetListModuleView.noMoreData();
                                        }
                                    }
                                }
                            } else {
                                // A successful but empty response shows the empty state on page 1
                                // or the end-of-list state on later pages.
                                setViewStatus(listModulePage,mGetListModuleView);
                            }
                        } else {
                            // A failed first page also shows the empty state before the error
                            // message, so the list is not left blank without a status.
                            if (listModulePage == 1) {
                                setViewStatus(listModulePage,mGetListModuleView);
                            }
                            if(!mGetListModuleView.isViewFinished()) {
                                mGetListModuleView.getListDataFail(response.errmsg);
                            }
                            // Restores the page held before this request, so the same page is
                            // requested again next time.
                            listModulePage = previousListModulePage;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(!mGetListModuleView.isViewFinished()) {
                            mGetListModuleView.getListDataFail(msg);
                        }
                        // Transport errors undo the page change in the same way as a failed
                        // response.
                        listModulePage = previousListModulePage;
                    }
                });
    }

    @Override
    public void getOrgClassImageTeacherList(boolean isLoadMore) {
        // Unlike the module list, this key uses the organisation suffix. The same string is used
        // by the model's subscriber and as the file-cache key read by
        // getOrgClassImageTeacherListCache.
        String keyId = "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();

        if(RxApiManager.get().ifHasKey (keyId)){
            return;
        }

        final int previousTeacherListPage = teacherListPage;
        if (isLoadMore) {
            teacherListPage += 1;
        } else {
            teacherListPage = 1;
        }

        // Optional filters are sent only when the view returns a non-empty value, and pageNo is
        // always sent.
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        if(!TextUtils.isEmpty(mGetTeacherListView.getTimeFlag())) {
            params.put("timeflag", mGetTeacherListView.getTimeFlag());
        }
        if (!TextUtils.isEmpty(mGetTeacherListView.getCountFlag())) {
            params.put("countflag", mGetTeacherListView.getCountFlag());
        }
        if (!TextUtils.isEmpty(mGetTeacherListView.getSearchKey())) {
            params.put("name", mGetTeacherListView.getSearchKey());
        }
        params.put("pageNo", String.valueOf(teacherListPage));

        ClassrecordTeacherListModelImpl model = new ClassrecordTeacherListModelImpl();
        model.getOrgClassImageTeacherList(params, new CommonCallback<ClassImageTeacherListBean>() {

            @Override
            public void onSuccess(ClassImageTeacherListBean response) {
                if (response.isSucceed()) {
                    // only the first page with timeflag "00" and no sort or search filter is cached
                    if(!isLoadMore && !params.containsKey("countflag") && !params.containsKey("name")&& "00".equals(params.get("timeflag"))){
                        // The whole response bean is stored, so the cache read can restore both
                        // the list and its pager.
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(keyId,response);
                    }

                    if(response.getPager() != null){
                        // The total row count is taken from the pager of every successful
                        // response, including load-more pages.
                        mGetTeacherListView.getTotalNumSuccess(response.getPager().getTotalRows());
                    }

                    if (response.getData() != null && response.getData().size() > 0) {
                        if(!mGetTeacherListView.isViewFinished()) {
                            mGetTeacherListView.getListDataSuccess(response.getData(), isLoadMore);
                        }

                        if (response.getPager() != null && teacherListPage == response.getPager().getTotalPages()) {
                            if (response.getData().size() <= response.getPager().getPageSize()) {
                                if(!mGetTeacherListView.isViewFinished()) {
                                    mGetTeacherListView.noMoreData();
                                }
                            }
                        }
                    } else {
                        setViewStatus(teacherListPage,mGetTeacherListView);
                    }
                } else {
                    if (teacherListPage == 1) {
                        setViewStatus(teacherListPage,mGetTeacherListView);
                    }
                    if(!mGetTeacherListView.isViewFinished()) {
                        mGetTeacherListView.getListDataFail(response.errmsg);
                    }
                    teacherListPage = previousTeacherListPage;
                }
            }

            @Override
            public void onError(String msg) {
                if(!mGetTeacherListView.isViewFinished()) {
                    mGetTeacherListView.getListDataFail(msg);
                }
                teacherListPage = previousTeacherListPage;
            }
        });
    }

    @Override
    public void getOrgClassImageTeacherListCache() {
        // The cache is read under the same key that the fetch writes. It is shown as a fresh first
        // page (isLoadMore false), and teacherListPage is left unchanged.
        String keyId = "appGetOrgClassImageTeacherList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        ClassImageTeacherListBean response = FileCacheManager.getInstance(MyApplication.getContext()).getCache(keyId, ClassImageTeacherListBean.class);
        // Nothing is shown if the cache is missing, has no pager, or holds an empty list. In that
        // case the view keeps whatever it had.
        if(response == null || response.getPager() == null || CommonUtil.isListEmpty(response.getData())){
            return;
        }

        mGetTeacherListView.getTotalNumSuccess(response.getPager().getTotalRows());
        mGetTeacherListView.getListDataSuccess(response.getData(),false);
    }
}

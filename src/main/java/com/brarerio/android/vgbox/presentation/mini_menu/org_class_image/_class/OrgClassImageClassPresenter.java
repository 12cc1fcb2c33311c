/*
 * Loads two paged lists from model classes and hands the results to a view: the list of classes
 * with optional filters, and the image modules of one class. Each instance is built with one of
 * two views, and only the matching load method has a view to use. Each list keeps its own 1-based
 * page counter. A refresh resets the counter to 1, load-more advances it, and any failure puts
 * back the value held before the request. A request is dropped early, with the counter untouched,
 * while RxApiManager already reports its key. An empty result means noData on page 1 and
 * noMoreData on later pages.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageClassListModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageListModuleByClassModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.HashMap;
import java.util.Map;

public class OrgClassImageClassPresenter implements OrgClassImageClassContract.GetListModuleByClassPresenter,OrgClassImageClassContract.GetOrgClassImageClassListPresenter{

    private String TAG = OrgClassImageClassPresenter.class.getSimpleName();
    /**
     * Set only by the list-module constructor; it stays null when the class-list constructor is
     * used.
     */
    private OrgClassImageClassContract.GetListModuleByClassView mGetListModuleView;
    /**
     * Set only by the class-list constructor; it stays null otherwise.
     */
    private OrgClassImageClassContract.GetOrgClassImageClassListView mGetClassListView;
    /**
     * Page of the most recent class-list request, starting at 1 and moved only by
     * getOrgClassImageClassList.
     */
    private int classListPage = 1;
    /**
     * Page of the most recent module request, independent of classListPage.
     */
    private int listModulePage = 1;

    public OrgClassImageClassPresenter(OrgClassImageClassContract.GetListModuleByClassView mGetListModuleView) {
        this.mGetListModuleView = mGetListModuleView;
        // The view receives this presenter right away, so it can call back into it from then on.
        mGetListModuleView.setPresenter(this);
    }

    public OrgClassImageClassPresenter(OrgClassImageClassContract.GetOrgClassImageClassListView mGetClassListView) {
        this.mGetClassListView = mGetClassListView;
        mGetClassListView.setPresenter(this);
    }

    /**
     * Chooses the empty state by page: page 1 with nothing means the list is empty, while page 3
     * with nothing means earlier pages were all there was.
     */
    private void setViewStatus(int page, BaseListView iView) {
        if (page == 1) {
            iView.noData();
        } else {
            iView.noMoreData();
        }
    }

    @Override
    public void getOrgClassImageClassList(boolean isLoadMore) {
        // The key carries the user's cache suffix, so the early-return check applies per user.
        String key = "appGetOrgClassImageClassList" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(key)) {
            return;
        }
        // Kept so the counter can be rolled back when the request fails.
        final int previousClassListPage = classListPage;
        if (isLoadMore) {
            classListPage++;
        } else {
            classListPage = 1;
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("authId", UserRepository.getInstance().getAuthId());
        // Each filter is sent only when the view returns a non-empty value, so blank filters leave
        // the server's default in place.
        if (!TextUtils.isEmpty(mGetClassListView.getTimeFlag())) {
            maps.put("timeflag", mGetClassListView.getTimeFlag());

        }
        if (!TextUtils.isEmpty(mGetClassListView.getCountFlag())) {
            maps.put("countflag", mGetClassListView.getCountFlag());

        }
        if (!TextUtils.isEmpty(mGetClassListView.getSearchKey())) {
            maps.put("claname", mGetClassListView.getSearchKey());
        }
        // The already-advanced page is sent, e.g. load-more from page 2 requests pageNo 3.
        maps.put("pageNo", String.valueOf(classListPage));

        OrgClassImageClassListModelImpl model = new OrgClassImageClassListModelImpl();
        model.getOrgClassImageClassList(maps, new CommonCallback<ClassImageClassListBean>() {
            @Override
            public void onError(String errorMsg) {
                if(!mGetClassListView.isViewFinished()){
                    mGetClassListView.getListDataFail(errorMsg);
                }
                // This restores the page held before this request so the next load-more asks for
                // the same page again.
                classListPage = previousClassListPage;
            }

            @Override
            public void onSuccess(ClassImageClassListBean data) {
                if (data.isSucceed()) {
                    // The total row count is passed on whenever the pager is present, even when
                    // this page holds no rows.
                    if (data.getPager() != null) {
                        mGetClassListView.getTotalNumSuccess(data.getPager().getTotalRows());
                    }
                    if(data.getData()!=null&&data.getData().size()>0){
                        if(!mGetClassListView.isViewFinished()){
                            mGetClassListView.getListDataSuccess(data.getData(), isLoadMore);
                        }
                        // Ends paging when this is the server's last page, e.g. totalPages 3,
                        // classListPage 3 and 8 rows with pageSize 10 gives noMoreData right after
                        // the rows are shown.
                        if (data.getPager() != null && classListPage == data.getPager().getTotalPages() &&
                                data.getData().size() <= data.getPager().getPageSize()) {
                            if(!mGetClassListView.isViewFinished()){
                                mGetClassListView.noMoreData();
                            }
                        }
                    }else{
                        // The counter is not rolled back here, so after an empty page 2 a further
                        // load-more asks for page 3.
                        setViewStatus(classListPage, mGetClassListView);
                    }
                } else {
                    // A failed first page sets the empty state first, then the error is shown and
                    // the page counter rolled back.
                    if (classListPage == 1) {
                        setViewStatus(classListPage, mGetClassListView);
                    }
                    if(!mGetClassListView.isViewFinished()){
                        mGetClassListView.getListDataFail(data.errmsg);
                    }
                    classListPage = previousClassListPage;
                }
            }
        });
    }

    @Override
    public void getOrgClassImageListModuleByClass(boolean isLoadMore) {

        String key = "appGetOrgClassImageListModuleByClass" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(key)) {
            return;
        }

        // Snapshot for rollback, the same as in the class-list load.
        final int previousListModulePage = listModulePage;
        if (isLoadMore) {
            listModulePage++;
        } else {
            listModulePage = 1;
        }

        OrgClassImageListModuleByClassModelImpl model = new OrgClassImageListModuleByClassModelImpl();
        // The class id is read from the view on each call, so switching classes needs only a
        // refresh with isLoadMore false.
        model.getOrgClassImageListModuleByClass(mGetListModuleView.getClassId(), String.valueOf(listModulePage), new CommonCallback<ClassImageListModuleBean>() {
            @Override
            public void onError(String errorMsg) {
                if(!mGetListModuleView.isViewFinished()){
                    mGetListModuleView.getListDataFail(errorMsg);
                }
                listModulePage = previousListModulePage;
            }

            @Override
            public void onSuccess(ClassImageListModuleBean data) {
                if (data.isSucceed()) {
                    if(data.getData()!=null&&data.getData().size()>0){
                        if(!mGetListModuleView.isViewFinished()){
                            mGetListModuleView.getListDataSuccess(data.getData(), isLoadMore);
                        }
                        // Same last-page test as the class list, using this list's own counter.
                        if (data.getPager() != null && listModulePage == data.getPager().getTotalPages() &&
                                data.getData().size() <= data.getPager().getPageSize()) {
                            if(!mGetListModuleView.isViewFinished()){
                                mGetListModuleView.noMoreData();
                            }
                        }
                    }else{
                        // Empty but successful response: noData on page 1, noMoreData after that,
                        // and the counter keeps its new value.
                        setViewStatus(listModulePage, mGetListModuleView);
                    }
                } else {
                    // Only the first page shows the empty state on a server-side failure. Later
                    // pages keep their rows and just get the error.
                    if (listModulePage == 1) {
                        setViewStatus(listModulePage, mGetListModuleView);
                    }
                    if(!mGetListModuleView.isViewFinished()){
                        mGetListModuleView.getListDataFail(data.errmsg);
                    }
                    // Restores the page so a retried load-more asks for the same page.
                    listModulePage = previousListModulePage;
                }
            }
        });
    }
}

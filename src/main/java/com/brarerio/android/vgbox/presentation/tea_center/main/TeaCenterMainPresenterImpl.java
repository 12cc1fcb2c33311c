/*
 * Loads pages of nearby teachers for the teacher-center main view. getListData builds the paging
 * request with page size 30 and, when the view gives one, an order type. On the first non-paging
 * call it shows a cached response at once, before the network result arrives. A successful
 * first-page response replaces the cache and clears isFirst, so later refreshes skip the cache.
 * Failures step currentPage back. When the pager reports the last page, the view is told there is
 * no more data.
 */
package com.brarerio.android.vgbox.presentation.tea_center.main;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.NearByTeaBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

class TeaCenterMainPresenterImpl extends BaseListPresenter<TeaCenterContact.TeaCenterMainView> implements TeaCenterContact.TeaCenterMainPresenter{

    TeaCenterContact.TeaCenterModel model = new TeaCenterModelImpl();

    /**
     * The key ends with an organisation-specific suffix, so each organisation has its own cached
     * copy. It is computed once, when the presenter is created.
     */
    private String apiManageKey = "appFindOrgPunchtype"+UserRepository.getInstance().getOrgCacheKeySuffix();
    private boolean isFirst = true;

    public TeaCenterMainPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getListData(final boolean more) {

        Map<String, String> parameter = new HashMap<>();
        parameter.put("pageNo", nextPageNumber(more));
        parameter.put("pageSize", "30");
        if(!TextUtils.isEmpty(view.getOrderFlg())) {
            parameter.put("ordertype", view.getOrderFlg());
        }

        // Cached data goes to the view with more=false, so it fills the list as a first page until
        // the live result replaces it.
        if(isFirst&&!more) {
            NearByTeaBean teaBean = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, NearByTeaBean.class);
            if (teaBean != null) {
                view.getTeacherInfo(teaBean.teInfo);
                view.getListDataSuccess(teaBean.data, false);
            }
        }
        model.getNearByTeaData(parameter, new CommonCallback<NearByTeaBean>(){

            @Override
            public void onError(String errorMsg) {
                view.getListDataFail(errorMsg);
                // Steps currentPage back by one, as is also done below for an unsuccessful
                // response.
                currentPage--;
            }

            @Override
            public void onSuccess(NearByTeaBean bean) {
                view.showLoading(false);
                // teInfo reaches the view even when isSucceed is false.
                view.getTeacherInfo(bean.teInfo);

                if (bean.isSucceed()) {
                    // Only a successful first-page load is cached; a failed one leaves isFirst
                    // true, so the next refresh shows the cache again.
                    if(isFirst&&!more) {
                        isFirst = false;
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey, bean);
                    }

                    view.getListDataSuccess(bean.data, more);

                } else {
                    view.getListDataFail(bean.errmsg);
                    currentPage--;
                }

                // Checked whether or not the request succeeded. Paging ends when currentPage is at
                // least totalPages, e.g. page 3 of 3.
                if(bean.getPager()!=null) {
                    if (bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages()) {
                        view.noMoreData();
                    }
                }

            }

        });
    }
}

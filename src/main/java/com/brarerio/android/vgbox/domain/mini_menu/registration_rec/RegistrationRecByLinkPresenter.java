/*
 * Loads 30-row pages of registration records grouped by link and reports them to a ByLinkRecView.
 * Each getListData call asks a new RegistrationRecViewModel for one page. The callback reports
 * rows or an error, then checks for the last page. The first successful refresh response is also
 * written to a file cache under a per-user key, but this class does not read that cache.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.RegistrationRecLinkBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class RegistrationRecByLinkPresenter extends BaseListPresenter<RegistrationRecContact.ByLinkRecView> implements RegistrationRecContact.RegistrationRecPresenter {

    private boolean isFirst=true;
    private String apiManageKey;

    public RegistrationRecByLinkPresenter(BaseView view) {
        super(view);
        apiManageKey="appAllActivityDetailsByLink"+ UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "30");
        // nextPageNumber in BaseListPresenter picks the page number, based on whether this call is
        // a refresh or a load-more.
        map.put("pageNo", "" + nextPageNumber(isLoadMore));

        new RegistrationRecViewModel().getRegistrationRecByLink(map, new CommonCallback<RegistrationRecLinkBean>() {
            @Override
            public void onError(String msg) {
                view.getListDataFail(msg);

                // Both failure paths step currentPage back, so the failed page is not counted as
                // loaded.
                currentPage--;
            }

            @Override
            public void onSuccess(RegistrationRecLinkBean bean) {
                if (bean.isSucceed()) {
                    // isFirst turns false only here, so only the first successful refresh is
                    // cached.
                    if (isFirst&&!isLoadMore){
                        isFirst=false;
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey,bean);
                    }

                    view.getListDataSuccess(bean.data, isLoadMore);
                }else{
                    currentPage--;
                    view.getListDataFail(bean.errmsg);
                }

                // Runs after success and failure alike whenever a pager is present. For example,
                // currentPage 3 with totalPages 3 tells the view there is no more data.
                if(bean.getPager() != null && bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages()) {
                    view.noMoreData();
                }
            }
        });
    }
}

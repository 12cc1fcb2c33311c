/*
 * Loads 30-row pages of registration records grouped by student for a ByStuRecView, showing a
 * cached copy first. On a refresh while isFirst is true, it reads the file cache under a per-user
 * key and delivers any cached rows at once, then requests the page from the network. Each response
 * passes the pending count to the view, delivers rows or an error, and then checks for the last
 * page. The first successful refresh overwrites the cache and ends both the cache read and the
 * cache write.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.StuRegistrationRec;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistrationRecByStuPresenter extends BaseListPresenter<RegistrationRecContact.ByStuRecView> implements RegistrationRecContact.RegistrationRecPresenter {

    private boolean isFirst=true;
    private String apiManageKey;

    public RegistrationRecByStuPresenter(BaseView view) {
        super(view);
        apiManageKey="appAllActivityDetailsByPerson"+ UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "30");
        map.put("pageNo", "" + nextPageNumber(isLoadMore));

        // isFirst stays true until a refresh succeeds, so after a failed first load the next
        // refresh shows the cached rows again.
        if (!isLoadMore&&isFirst){
            StuRegistrationRec stuRegistrationRec = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, StuRegistrationRec.class);
            if (stuRegistrationRec!=null){
                List<StuRegistrationRec.DataBean> data = stuRegistrationRec.data;
                if (data!=null&&!data.isEmpty()){
                    // Cached rows are delivered as a refresh, so the network result that follows
                    // replaces them instead of appending to them.
                    view.getListDataSuccess(stuRegistrationRec.data, isLoadMore);
                }
            }
        }

        new RegistrationRecViewModel().getRegistrationRecByStu(map, new CommonCallback<StuRegistrationRec>() {
            @Override
            public void onError(String msg) {
                view.getListDataFail(msg);

                // Both failure paths step currentPage back, so the failed page is not counted as
                // loaded.
                currentPage--;
            }

            @Override
            public void onSuccess(StuRegistrationRec bean) {
                // Sent before the success check, so the pending count reaches the view even when
                // the response reports failure.
                view.onNeedHandleNum(bean.needHandleNum);

                if (bean.isSucceed()) {
                    if (isFirst&&!isLoadMore){
                        isFirst=false;
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey,bean);
                    }

                    view.getListDataSuccess(bean.data, isLoadMore);
                }else{
                    currentPage--;
                    view.getListDataFail(bean.errmsg);
                }

                // Runs whether or not the response succeeded. For example, currentPage 2 with
                // totalPages 2 tells the view that no more pages remain.
                if(bean.getPager() != null && bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages()) {
                    view.noMoreData();
                }
            }
        });
    }
}

/*
 * Loads pages of the tutorial list for the view, showing a file cache first on a fresh load and
 * then requesting the page from the model. Requests are filtered by the current organisation for
 * non-normal users and ask for 20 rows per page. Cache entries are keyed with a suffix from
 * UserRepository. Callbacks are ignored once the view has finished, and a successful first-page
 * load replaces the cache.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class OnlineTutorialsPresenter extends BaseListPresenter<OnlineTutorialsContract.View> implements OnlineTutorialsContract.Presenter {

    private OnlineTutorialsModel model;
    private Context context;

    public OnlineTutorialsPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new OnlineTutorialsModelImpl();
    }

    /**
     * 拉取在线辅导列表
     * @param isLoad 是否是加载更多
     */
    @Override
    public void getDataList(final boolean isLoad) {
        Map<String, String> params = new HashMap<>();
        UserRepository userRepository = UserRepository.getInstance();
        //非普通用户按当前机构筛选
        if (!userRepository.isNormal()) {
            params.put("orgid", userRepository.getCurrentOId());
        }
        params.put("pageSize", "20");
        // The base class chooses the page number from isLoad.
        params.put("pageNo", nextPageNumber(isLoad));
        final String cacheKey = "appNewGoodLessonList" + userRepository.getCacheKeySuffix();
        // Only a fresh load reads the cache, and it hands those rows to the view before the
        // request is made. A load-more skips the cache.
        if (!isLoad) {
            OnlineTutorialsBean.TutorialsListBean cacheBean = FileCacheManager.getInstance(context).getCache
                    (cacheKey, OnlineTutorialsBean.TutorialsListBean.class);
            if (cacheBean != null) {
                view.getCacheSuccess(cacheBean.list);
            }
        }
        model.findOnlineTutorialsList(params, new CommonCallback<OnlineTutorialsBean.TutorialsListBean>() {
            @Override
            public void onError(String s) {
                // isViewFinished keeps a result that arrives after the screen has closed from
                // touching it.
                if (view.isViewFinished()) {
                    return;
                }
                view.getListDataFail(s);
            }

            @Override
            public void onSuccess(OnlineTutorialsBean.TutorialsListBean onlineTutorialsBean) {
                if (view.isViewFinished()) {
                    return;
                }
                if (onlineTutorialsBean.isSucceed()) {
                    // A null or empty page never reaches getListDataSuccess. setViewStatus with
                    // the current page handles that case instead.
                    if (onlineTutorialsBean.list != null && onlineTutorialsBean.list.size() > 0) {
                        view.getListDataSuccess(onlineTutorialsBean.list, isLoad);
                    } else {
                        //没有更多数据
                        setViewStatus(currentPage);
                    }
                    // End of data is flagged when the pager's current page is at or past the
                    // total. For example, page 3 of 3 gives true and page 2 of 3 gives false.
                    view.isNoMoreData(onlineTutorialsBean.getPager().getCurrentPage() >= onlineTutorialsBean.getPager()
                            .getTotalPages());
                    if (!isLoad) {
                        //首次拉取数据,更新缓存
                        FileCacheManager.getInstance(context).cacheFile(cacheKey, onlineTutorialsBean);
                    }
                } else {
                    // A response that reports failure passes its errmsg to the view as the failure
                    // text.
                    view.getListDataFail(onlineTutorialsBean.errmsg);
                }
            }
        });

    }
}

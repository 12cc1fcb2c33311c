/*
 * Fetches the top count figures for a given key, both from the network and from a file cache, and
 * sends punch-in mode changes. A network success goes to the view and is saved to the cache under
 * the org-scoped prefix plus the key. A cache read reaches the view only if no network success has
 * arrived yet, so a slow cache read cannot overwrite fresh data. Every callback is ignored once
 * the view is finished.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.CourseTopCountInfo;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCountInfoModelmpl;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

public class GetTopCountInfoPresenter extends BaseMvpPresenter<OrgCourseScheduleContract.GetTopCountInfoView>
        implements OrgCourseScheduleContract.GetTopCountInfoPresenter {

    private final String topNumCacheKey;
    /**
     * Set to true by the first successful network result and never reset here, so cache reads for
     * any key stop reaching the view after that.
     */
    private boolean isDetailInfoSuccess = false;

    public GetTopCountInfoPresenter(BaseView baseView) {
        super(baseView);
        // Computed once when the presenter is built. Each cache entry is stored under this prefix
        // plus the per-call key.
        topNumCacheKey = "appQueryCntByOrgid" + UserRepository.getInstance().getOrgCacheKeySuffix();
    }

    @Override
    public void getTopNumber(final String key) {
        new GetCountInfoModelmpl().getCountInfo(key, new CommonCallback<CourseTopCountInfo>() {
            @Override
            public void onSuccess(CourseTopCountInfo countInfo) {
                if (view.isViewFinished()) {
                    return;
                }
                if (countInfo.isSucceed()) {
                    isDetailInfoSuccess = true;
                    view.getTopNumberSuccess(countInfo);
                    // The cache is saved after the view is updated and only for succeeded
                    // responses, so a failed reply never replaces a cached copy.
                    FileCacheManager.getInstance(MyApplication.getContext())
                            .saveCache(topNumCacheKey + key, countInfo);
                } else {
                    view.getTopNumberFail(countInfo.errmsg);
                }
            }

            @Override
            public void onError(String error) {
                if (view.isViewFinished()) {
                    return;
                }
                view.getTopNumberFail(error);
            }
        });
    }

    @Override
    public void getTopNumberCache(String key) {
        FileCacheManager.getInstance(MyApplication.getContext())
                .readCache(topNumCacheKey + key, CourseTopCountInfo.class, new ResultObserver<CourseTopCountInfo>() {
                    @Override
                    public void onResult(CourseTopCountInfo cache) {
                        // For example, if the network success lands first, the flag is already
                        // true and the cached copy is discarded.
                        if (cache != null && !view.isViewFinished()
                                && !isDetailInfoSuccess) {
                            view.getTopNumberSuccess(cache);
                        }
                    }
                });
    }

    @Override
    public void setPunchInMode(final String mode) {
        String key = "appSetPunchtype" + UserRepository.getInstance().getCacheKeySuffix();

        // If RxApiManager already holds the user-scoped key, the call returns without sending
        // anything or notifying the view.
        if(RxApiManager.get().ifHasKey(key)) {
            return;
        }
        new GetCountInfoModelmpl().setPunchInMode(mode, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData cache) {
                if (view.isViewFinished()) {
                    return;
                }

                view.onResult(cache.isSucceed(), mode);
            }

            @Override
            public void onError(String error) {
                if (view.isViewFinished()) {
                    return;
                }

                // A transport error is reported to the view as a failed change of the same mode.
                view.onResult(false, mode);
            }
        });
    }




}

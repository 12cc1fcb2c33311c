/*
 * Loads pages of nearby organisations for a RelativeOrgsListView. requestData(false) requests the
 * page number already held (1 at start) and, on success, stores the returned page as JSON under a
 * per-user cache key. requestData(true) moves to the next page first and moves back on error. Each
 * successful response also saves the total row count in preferences, posts it on EventBus as an
 * OrgsManageEvent, and sets the view's no-more-data flag from the pager.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import com.google.gson.Gson;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 附近机构
 */
public class OrgsListPresenter extends BasePresenter<RelativeOrgsListContact.RelativeOrgsListView> implements RelativeOrgsListContact.RelativeOrgsListPresenter {
    /**
     * Starts at 1 and changes only through load-more and its error rollback.
     */
    int pageNumber = 1;
    /**
     * Only blocks overlapping load-more requests; a refresh is sent even while another request is
     * pending.
     */
    private boolean isRefreshing = false;
    private boolean cacheUpdated = false;//缓存已更新
    private ManageDataSource dataSource = new ManageDataSource();
    /**
     * Built once, at construction, from the user id, so it stays tied to that user.
     */
    private String cacheKey;//缓存key;

    public OrgsListPresenter(BaseView view) {
        super(view);
        cacheKey = "appfindOrganizationList" + UserRepository.getInstance().getUid();
    }

    /**
     * 请求附近机构数据
     * @param reset 为true时加载下一页
     */
    @Override
    public void requestData(final boolean reset) {
        // A load-more that arrives while a request is still pending is dropped.
        if (reset && isRefreshing) {
            return;
        }
        if (reset) {
            // Incremented first so this request asks for the new page; onError undoes it.
            pageNumber++;
        }
        isRefreshing = true;
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The GPS value comes from preferences, or from the Constants default when nothing is
        // stored.
        map.put("gps",(String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO,Constants.DEFAULT_GPS_INFO));
        map.put("pageNo", String.valueOf(pageNumber));
        dataSource.findNearbyOrgList(map, new Subscriber<NearbyOrgsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                isRefreshing = false;
                // Example: a failed load of page 2 goes back to 1. The count never drops below 1.
                if (reset && pageNumber > 1) {
                    pageNumber--;
                }
                view.onGetOrgListFailed(CommonUtil.getNetErrorMessage("OrgsListPresenter",e,"appfindOrganizationList"));
            }

            @Override
            public void onNext(NearbyOrgsBean nearbyOrgsBean) {
                isRefreshing = false;
                if (nearbyOrgsBean.isSucceed()) {
                    // The total is saved under "getNbOrgCnt" plus the user's cache-key suffix, and
                    // posted as a string tagged "NbOrgCnt".
                    PreferenceUtil.put("getNbOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), nearbyOrgsBean.getPager().getTotalRows());
                    EventBus.getDefault().post(new OrgsManageEvent("NbOrgCnt", nearbyOrgsBean.getPager().getTotalRows() + ""));
                    List<NearbyOrgsBean.DataBean> data = nearbyOrgsBean.getData();
                    if (data != null) {
                        //刷新
                        if (!reset) {
                            // Because the flag is cleared just before the check, every successful
                            // refresh that returns data rewrites the cache.
                            cacheUpdated = false;
                            //缓存没有更新过再更新
                            if (!cacheUpdated) {
                                cacheUpdated = true;
                                PreferenceUtil.put(cacheKey, new Gson().toJson(data));
                            }
                        }
                        // reset is passed as isLoadMore, so the view appends on true and replaces
                        // on false.
                        view.onGetOrgListSuccess(data, reset);
                    }
                    // Example: currentPage 3 and totalPages 3 give true; a missing pager gives
                    // false.
                    if (nearbyOrgsBean != null && nearbyOrgsBean.getPager() != null && nearbyOrgsBean.getPager().getCurrentPage() >= nearbyOrgsBean.getPager().getTotalPages()) {
                        view.setNomoreData(true);
                    } else {
                        view.setNomoreData(false);
                    }
                } else {
                    // When isSucceed is false, the server's errmsg is passed to the view.
                    view.onGetOrgListFailed(nearbyOrgsBean.errmsg);
                }
            }
        });
    }
}

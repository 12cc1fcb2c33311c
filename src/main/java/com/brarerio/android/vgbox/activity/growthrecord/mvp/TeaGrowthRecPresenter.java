/*
 * Loads a teacher's class list and growth records, first from preference caches and then from the
 * server. Class data must be present before records are fetched, so loadClassInfoData shows cached
 * classes, then starts the record load, and always asks the server for classes, whose success
 * fetches records again. Records are paged 35 at a time; pageNo tracks the page and loading allows
 * only one request at a time. Only one record page is cached per refresh, and an empty first page
 * clears the cache.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeaGrowthRecPresenter {

    private String TAG = TeaGrowthRecPresenter.class.getName();
    private TeaGrowthRecContact.ITeaGrowthRecView mView;
    private TeaGrowthRecContact.ITeaGrowthRecBiz mBiz;
    private Map<String, String> classInfoParams;
    private Map<String, String> recordParams;
    private String classInfoCacheKey;
    private String recordCacheKey;
    /**
     * Set before each record request and cleared in both callbacks. While it is set, further
     * record requests are dropped, not queued: with cached classes, the second fetch from
     * getClassInfoList is skipped if the first is still running.
     */
    boolean loading = false;
    /**
     * One-based page number. It is raised before a load-more request and rolled back if that
     * request fails or returns nothing.
     */
    int pageNo = 1;
    /**
     * Reset when page 1 succeeds, so exactly one page is written to the cache after each refresh.
     */
    private boolean cacheUpdated = false;

    public TeaGrowthRecPresenter(TeaGrowthRecContact.ITeaGrowthRecView teaGrowthView) {
        this.mView = teaGrowthView;
        mBiz = new TeaGrowthRecBiz();
        classInfoParams = new HashMap<>();
        recordParams = new HashMap<>();
        // These keys match the ones TeaGrowthRecBiz uses, and they name the preference entries
        // read and written here.
        classInfoCacheKey = "appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix();
        recordCacheKey = "appFindOrgGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    /**
     * 加载班级信息
     */
    public void loadClassInfoData(String claids) {
        //先读取缓存数据，获取到班级数据后，才能获取成长记录列表
        String classListDataStr = (String) PreferenceUtil.get(classInfoCacheKey, "");
        // A cached, non-empty class list is shown at once and starts the record load; with no
        // cache, records wait for the server's class list.
        if (!StringUtils.isEmptyString(classListDataStr)) {
            ClassInfoBean cacheData = new Gson().fromJson(classListDataStr,new TypeToken< ClassInfoBean>() {}.getType());
            if (cacheData.getData() != null && cacheData.getData().size() > 0) {
                mView.getClassInfoSuccess(cacheData.getData());
                loadRecordData(claids);
            }
        } else {
            Debug.log(TAG, "无缓存");
        }

        //拿到班级信息之后，拿列表
        getClassInfoList(claids);
    }

    /**
     * 加载成长记录列表
     */
    public void loadRecordData(String claids) {
        //读取缓存的列表数据
        String recordCacheDataStr = (String) PreferenceUtil.get(recordCacheKey, "");
        if (!StringUtils.isEmptyString(recordCacheDataStr)) {
            TeaGrowthRecordListBean cacheData = new Gson().fromJson(recordCacheDataStr, new TypeToken<TeaGrowthRecordListBean>() {}.getType());
            if (cacheData.getData() != null && cacheData.getData().size() > 0) {
                // Cached records are always shown as a replacement, before the network reply
                // arrives.
                mView.getTeaGrowthRecSuccess(cacheData.getSumNewcnt(), cacheData.getData(), true);
            }
        } else {
            Debug.log(TAG, "无缓存");
        }

        //再请求数据
        getGrowthRecList(claids, false);
    }

    public void pullToRefresh(final String claids) {
        getGrowthRecList(claids, false);
    }

    public void loadMore(final String claids) {
        getGrowthRecList(claids, true);
    }

    public void clearReadFlagReq(CommonCallback<String> callback){
        mBiz.clearTeaRecReadFlag(callback);

    }
    private void getClassInfoList(final String claids) {
        // The map is reused across calls; authId is rewritten on each call so it stays current.
        classInfoParams.put("authId", UserRepository.getInstance().getAuthId());
        mBiz.getClassInfo(classInfoParams, new CommonCallback<ClassInfoBean>() {
            @Override
            public void onError(String errmsg) {
                mView.getTeaGrowthRecFail(errmsg);
            }

            @Override
            public void onSuccess(ClassInfoBean data) {
                // A non-null but empty class list still counts as success: it is shown, cached,
                // and records are requested.
                if (data.isSucceed() && data.getData() != null) {
                    mView.getClassInfoSuccess(data.getData());
                    String json = new Gson().toJson(data);
                    PreferenceUtil.put(classInfoCacheKey, json);
                    getGrowthRecList(claids, false);
                } else {
                    // On failure or null data, the view gets an empty class list plus the empty
                    // state, and no records are requested.
                    mView.getClassInfoSuccess(new ArrayList<ClassInfoBean.DataBean>());
                    mView.noData();
                }
            }
        });

    }

    /**
     * 获取成长记录列表
     */
    private void getGrowthRecList(String claids, final boolean pullToLoadMore) {
        // A request while another is running returns here, for example a load-more during a
        // refresh.
        if (loading) {
            return;
        }
        loading = true;
        if (pullToLoadMore) {
            // Example: after page 2, a load-more asks for page 3; if it fails, onError puts pageNo
            // back to 2.
            pageNo++;
        } else {
            pageNo = 1;
        }
        recordParams.put("authId", UserRepository.getInstance().getAuthId());
        recordParams.put("pageNo", "" + pageNo);
        recordParams.put("pageSize", "35");
        // claids is sent as given, with no check.
        recordParams.put("claid", claids);
        mBiz.getTeaGrowthRec(recordParams, new CommonCallback<TeaGrowthRecordListBean>() {
            @Override
            public void onError(String errmsg) {
                loading = false;
                if (pullToLoadMore) {
                    pageNo--;
                }
                mView.loadComplete();
                mView.getTeaGrowthRecFail(errmsg);
            }

            @Override
            public void onSuccess(TeaGrowthRecordListBean data) {
                mView.loadComplete();
                loading = false;
                if (data.isSucceed() && data.getData() != null && data.getData().size() > 0) {//成功取到数据
                    //缓存数据
                    if (pageNo == 1) {
                        cacheUpdated = false;
                    }
                    if (!cacheUpdated) {
                        cacheUpdated = true;
                        String json = new Gson().toJson(data);
                        PreferenceUtil.put(recordCacheKey, json);
                    }

                    mView.getTeaGrowthRecSuccess(data.getSumNewcnt(), data.getData(), !pullToLoadMore);
                } else {//未获取到列表数据
                    // A server failure is treated the same as an empty page. On page 1 the empty
                    // state shows and the cache is removed, so stale records are not shown next
                    // time.
                    if (pageNo == 1) {
                        mView.noData();//下拉刷新或初次加载时没有数据，显示空状态页
                        PreferenceUtil.remove(recordCacheKey);//同时清除缓存
                    } else {//上拉加载更多时没有下一页
                        // An empty later page sends an empty list with the append flag and rolls
                        // pageNo back. Example: page 3 is empty, pageNo returns to 2, and the next
                        // load-more asks for page 3 again.
                        mView.getTeaGrowthRecSuccess(data.getSumNewcnt(), new ArrayList<TeaGrowthRecordListBean.DataBean>(), !pullToLoadMore);
                        pageNo--;
                    }
                }

            }
        });

    }
}

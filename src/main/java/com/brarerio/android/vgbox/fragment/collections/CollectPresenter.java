/*
 * Drives the favorites screens. A view asks it to load, refresh, page or cancel; it fills the
 * request parameters and paging state, calls CollectBiz (or the course model for course cancels),
 * and maps each response onto ICollectView calls. flg picks info-share mode (0) or org mode (1)
 * and the matching cache key. Page number, the in-flight flag and the parameter map are shared by
 * both list methods, so only one list request runs at a time per instance. Totals are broadcast on
 * EventBus as CollectManageEvent. The org list's first page is stored in preferences as JSON and
 * replayed by loadOrgData.
 */
package com.brarerio.android.vgbox.fragment.collections;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.event.CollectManageEvent;
import com.brarerio.android.vgbox.fragment.collections.bean.CollectOrgBean;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollectPresenter {

    /**
     * One map reused by every request except the course cancel. Keys put by one call stay for
     * later ones; for example, "gps" from an org-list fetch is still present when cancelCollect
     * sends.
     */
    private Map<String,String> params;
    /**
     * Set by flg: 0 gives the info-share key and 1 the org key. Any other value leaves it null.
     */
    private String cacheKey;
    private CollectContact.ICollectView mCollectView;
    /**
     * Ensures the org cache is written only once per run that starts at page 1, so later pages
     * never overwrite it.
     */
    private boolean cacheUpdated = false;
    private int flg;
    private CollectContact.ICollectBiz mCollectBiz;
    /**
     * 1-based page of the last list request, shared by both list methods.
     */
    int pageNo = 1;
    /**
     * Set when a list request starts and cleared in both callbacks. While it is set, further list
     * calls return immediately.
     */
    boolean isLoading = false;

    public CollectPresenter(CollectContact.ICollectView mCollectView,int flg){
        this.mCollectView = mCollectView;
        this.flg = flg;
        mCollectBiz = new CollectBiz();
        params = new HashMap<>();
        switch (flg){
            case 0:
                cacheKey = "appGetMyfavoriteNewsList" + UserRepository.getInstance().getCacheKeySuffix();
                break;
            case 1:
                cacheKey = "appfindOrganizationList" + UserRepository.getInstance().getCacheKeySuffix();
                break;
            default:
                break;
        }
    }

    /**
     * 取消收藏
     *
     * @param authId 当前操作人
     * @param fid 被操作id
     * @param nuid  为空时使用当前用户UID
     * @param ftype 收藏类型
     * @param flg 填01为取消
     * @param position 标记位置
     */
    public void cancelCollect(String authId,String fid, String nuid,String ftype,String flg,final int position){
        // Only null falls back to the current UID; an empty string is sent as is.
        if(nuid==null)
            nuid = UserRepository.getInstance().getUid();
        params.put("authId",authId);
        params.put("fid",fid);
        params.put("nuid",nuid);
        params.put("ftype",ftype);
        params.put("flg",flg);
        mCollectBiz.cancelCollect(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String message) {
                mCollectView.cancelCollectFail(message);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                // A transport success can still carry a server failure, and that case goes to
                // cancelCollectFail with the server's errmsg.
                if(data.isSucceed()){
                    mCollectView.cancelCollectSuccess(position);
                }else{
                    mCollectView.cancelCollectFail(data.errmsg);
                }
            }
        });
    }

    /**
     * 获取收藏机构列表
     */
    public void getCollectOrgList(final boolean isLoadMore){
        // A refresh or load-more made while a request is pending is dropped rather than queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Load-more advances from the current page (page 2 becomes 3), while a refresh restarts at
        // 1.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }

        params.put("authId", UserRepository.getInstance().getAuthId());
        // Sends the stored GPS string, or the default when none is stored.
        params.put("gps",(String)PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO));
        params.put("pageNo",String.valueOf(pageNo));

        mCollectBiz.getCollectOrg(params, new CommonCallback<CollectOrgBean>() {
            @Override
            public void onError(String message) {
                isLoading = false;
                // Rolls back the advance so that a retry asks for the same page. For example, page
                // 3 fails and pageNo returns to 2.
                if (isLoadMore)
                    pageNo--;
                mCollectView.getCollectListFail(message);
            }

            @Override
            public void onSuccess(CollectOrgBean data) {
                // Runs before any checks, so the indicators stop in every success branch.
                mCollectView.loadComplete();
                isLoading = false;
                if(data.isSucceed()){
                    if(data.getData()!=null && data.getData().size()>0) {
                        // A fresh first page re-arms the cache write below.
                        if(pageNo == 1)
                            cacheUpdated = false;
                        if (!isLoadMore) {
                            mCollectView.getCollectOrgSuccess(data.getData(), true);
                        } else {
                            mCollectView.getCollectOrgSuccess(data.getData(), false);
                        }
                        // A page of fewer than 10 items is taken as the last one. For example, a
                        // third page of 7 sets noMore.
                        if(data.getData().size()<10)
                            mCollectView.setNoMore(true);
                        //更新是否有数据
                        EventBus.getDefault().post(new CollectManageEvent("collectOrg", "" + data.getPager().getTotalRows()));
                        // Only the first successful page after re-arming is stored, so the cache
                        // holds page 1.
                        if(!cacheUpdated){
                            cacheUpdated = true;
                            PreferenceUtil.put(cacheKey,new Gson().toJson(data));
                        }
                    }else{
                        // An empty first page means there are no favorites at all. An empty later
                        // page only ends paging.
                        if(pageNo ==1 ){
                            //更新是否有数据
                            EventBus.getDefault().post(new CollectManageEvent("collectOrg", "0"));
                            mCollectView.noData();
                        }else{
                            mCollectView.setNoMore(true);
                        }
                    }
                }else{
                    // A server-side failure is handled like an empty result: no data on page 1, no
                    // more pages otherwise.
                    if(pageNo ==1){
                        //更新是否有数据
                        EventBus.getDefault().post(new CollectManageEvent("collectOrg", "0"));
                        mCollectView.noData();
                    }
                    else{
                        mCollectView.setNoMore(true);
                    }
                }
            }
        });
    }

    /**
     * Same paging and error handling as getCollectOrgList, but without gps. It passes totalRows to
     * the view, never writes the cache, and clears it on an empty first page.
     */
    public void getInfoShareList(final boolean isLoadMore){
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo",String.valueOf(pageNo));

        mCollectBiz.getCollectInfoShare(params, new CommonCallback<InfoShareBean>() {
            @Override
            public void onError(String message) {
                isLoading = false;
                if (isLoadMore)
                    pageNo--;
                mCollectView.getCollectListFail(message);
            }

            @Override
            public void onSuccess(InfoShareBean data) {
                mCollectView.loadComplete();
                isLoading = false;
                if(data.isSucceed()){
                    if(data.getData()!=null && data.getData().size()>0) {
                        if(pageNo == 1)
                            cacheUpdated = false;
                        if (!isLoadMore) {
                            mCollectView.getCollectInfoShareSuccess(data.getData(), data.getPager().getTotalRows(), true);
                        } else {
                            mCollectView.getCollectInfoShareSuccess(data.getData(), data.getPager().getTotalRows(), false);
                        }
                        if(data.getData().size()<10)
                            mCollectView.setNoMore(true);
                        //更新是否有数据
                        EventBus.getDefault().post(new CollectManageEvent("collectInfoShare", "" + data.getPager().getTotalRows()));
                    }else{
                        if(pageNo ==1 ){
                            //更新是否有数据
                            EventBus.getDefault().post(new CollectManageEvent("collectInfoShare", "0"));
                            mCollectView.noData();
                            // Drops the stored entry under the info-share key so that nothing
                            // stale remains for an empty list.
                            PreferenceUtil.remove(cacheKey);
                        }else{
                            mCollectView.setNoMore(true);
                        }
                    }
                }else{
                    if(pageNo ==1){
                        //更新是否有数据
                        EventBus.getDefault().post(new CollectManageEvent("collectInfoShare", "0"));
                        mCollectView.noData();
                    }
                    else{
                        mCollectView.setNoMore(true);
                    }
                }
            }
        });
    }

    public void loadInfoShareData() {
        getInfoShareList(false);
    }

    /**
     * This flg argument chooses the list independently of the flg the presenter was built with.
     */
    public void loadMore(int flg) {
        switch (flg) {
            case 0:
                getInfoShareList(true);
                break;
            case 1:
                getCollectOrgList(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows cached rows first for a quick display, then always fetches page 1. The network result
     * uses isRefresh true, so it replaces the cached rows.
     */
    public void loadOrgData() {
        //判断是否是机构列表
        if(("appfindOrganizationList" + UserRepository.getInstance().getCacheKeySuffix()).equals(cacheKey)){
            String json = (String) PreferenceUtil.get(cacheKey,"");
            if(!StringUtils.isEmptyString(json)){
                CollectOrgBean collectOrgBean = new Gson().fromJson(json, new TypeToken<CollectOrgBean>() {
                }.getType());
                if(collectOrgBean.getData()!=null && collectOrgBean.getData().size()>0) {
                    //更新是否有数据
                    EventBus.getDefault().post(new CollectManageEvent("collectOrg", "" + collectOrgBean.getPager().getTotalRows()));
                    // Cached data counts as a refresh, so any rows already shown are replaced.
                    mCollectView.getCollectOrgSuccess(collectOrgBean.getData(), true);
                    if (collectOrgBean.getData().size() < 10)
                        mCollectView.setNoMore(true);
                }
            }
        }
        // Runs even when the cache was used. If a request is already in flight, the isLoading
        // guard drops this call.
        getCollectOrgList(false);
    }

    public void pullToRefresh(int flg) {
        switch (flg) {
            case 0:
                getInfoShareList(false);
                break;
            case 1:
                getCollectOrgList(false);
                break;
            default:
                break;
        }
    }

    /**
     * 取消收藏课程
     */
    public void cancelCollect(String glid, final int position){
        // Uses its own local map, so the shared params map is neither read nor changed. "delflg"
        // "01" marks the course favorite for removal.
        Map<String,String> params = new HashMap<>();
        params.put("glid",glid);
        params.put("delflg","01");
        OnlineTutorialsModelImpl onlineTutorialsModel = new OnlineTutorialsModelImpl();
        onlineTutorialsModel.doCollect(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mCollectView.cancelCollectFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mCollectView.cancelCollectSuccess(position);
                } else {
                    mCollectView.cancelCollectFail(data.errmsg);
                }
            }
        });

    }
}

/*
 * Loads a group's members for an IGroupView: builds request parameters, asks GroupBiz to fetch,
 * and maps the result to view calls that replace or append rows, end paging or show the empty
 * view. A requesting flag lets only one request run at a time. The first successful response is
 * saved as JSON in preferences under a per-user key, and loadGroupInfo can show that saved copy
 * before fetching again.
 */
package com.brarerio.android.vgbox.activity.groupdetail;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.im.moudle.group.group_member.GroupMemberInfo;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupPresenter {
    private String TAG = GroupPresenter.class.getName();
    private GroupContact.IGroupView mGroupView;
    private GroupContact.IGroupBiz mGroupBiz;
    /**
     * Set before each request and cleared in both callbacks. While it is true, further calls
     * return at once.
     */
    boolean requesting = false;
    /**
     * Reused across requests, with each call overwriting the same two keys.
     */
    private Map<String, String> params;
    private String cacheKey;
    /**
     * Limits the cache write to the first successful response of this presenter.
     */
    private boolean cacheUpdated = false;
    int pageIndex = 1;
    public GroupPresenter(GroupContact.IGroupView mGroupView){
        this.mGroupView = mGroupView;
        mGroupBiz = new GroupBiz();
        params = new HashMap<>();
        final String cacheKeySuffix = UserRepository.getInstance().getCacheKeySuffix();
        // The key is computed once, for the user who is current at construction.
        cacheKey = "http://www.we17.com/appFindUserInfoByGroupid" + cacheKeySuffix;
    }

    public void pullToRefresh(String groupId) {
        // A refresh replaces the list, like the first load does.
        getGroupInfo(groupId, false);
    }

    public void loadMore(String groupId) {
        // Sends the same parameters as a refresh. Only the view is told to append instead of
        // replace.
        getGroupInfo(groupId, true);
    }

    public void loadGroupInfo(String groupId){
        final String cacheKeySuffix = UserRepository.getInstance().getCacheKeySuffix();
        final String cacheKey = "http://www.we17.com/appFindUserInfoByGroupid" + cacheKeySuffix;

        // The saved copy is shown only if the current user's key still equals the one fixed at
        // construction, so another account's data is not shown.
        if(cacheKey.equals(this.cacheKey)) {
            String cacheGroupInfo = (String) PreferenceUtil.get(this.cacheKey, "");
            if (!StringUtils.isEmptyString(cacheGroupInfo)) {
                GroupMemberInfo groupMemberInfo = new Gson().fromJson(cacheGroupInfo,
                        new TypeToken<GroupMemberInfo>(){}.getType());
                if (groupMemberInfo != null) {
                    // Cached data replaces the list, and paging is marked finished, before the
                    // network result arrives.
                    mGroupView.getGroupInfoSuccess(groupMemberInfo, true);

                    mGroupView.setNoMore(true);
                }
            }else{
                Debug.log(TAG, "无缓存");
            }
        }
        // A fresh fetch follows whether or not the cache was shown, and its result replaces the
        // cached rows.
        getGroupInfo(groupId, false);
    }

    public void getGroupInfo(String groupId, final boolean loadMore){
        // Calls made while a request is in flight are dropped, not queued.
        if(requesting){
            return;
        }
        requesting = true;
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("groupid", groupId);
        mGroupBiz.getGroupInfo(groupId,params, new CommonCallback<GroupMemberInfo>() {
            @Override
            public void onSuccess(GroupMemberInfo groupInfo) {
                // The indicators stop before the result is checked, so they end even when the
                // status is a failure.
                mGroupView.loadComplete();
                requesting = false;
                if(groupInfo.isSucceed()){
                    if(groupInfo != null){
                        // When loadMore is false the view is told to clear, otherwise to append.
                        if(!loadMore){//非加载更多
                            mGroupView.getGroupInfoSuccess(groupInfo, true);
                        }else{
                            mGroupView.getGroupInfoSuccess(groupInfo, false);
                        }

                        // Set after both fresh and load-more results, so one successful response
                        // ends paging.
                        mGroupView.setNoMore(true);
                        if(!cacheUpdated){
                            cacheUpdated = true;
                            PreferenceUtil.put(cacheKey, new Gson().toJson(groupInfo));
                        }
                    }else{
                        mGroupView.noData();
                    }
                }else{
                    // A non-success status is treated as having no data.
                    mGroupView.noData();
                }
            }
            @Override
            public void onError(String errorMsg) {
                requesting = false;
                // On error the view only gets the message. The loading indicators are not stopped
                // here.
                mGroupView.getGroupInfoFail(errorMsg);
            }
        });
    }

}

/*
 * Fetches a group's member list through the ApiStores service and passes the parsed
 * GroupMemberInfo, or an error message, to the caller's callback. Each call registers the request
 * through addSubscription from RxUtils, with a subscriber built around a per-user cache key.
 */
package com.brarerio.android.vgbox.activity.groupdetail;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.im.moudle.group.group_member.GroupMemberInfo;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class GroupBiz  extends RxUtils implements GroupContact.IGroupBiz {
    private ApiStores apiStores;

    public GroupBiz(){
        // The service is created once per GroupBiz and reused for every request.
        apiStores = RequestUtils.createService(ApiStores.class);
    }
    @Override
    public void getGroupInfo(String groupId,Map<String, String> params, final CommonCallback<GroupMemberInfo> callback) {
        // The suffix comes from the current user, so different accounts get different keys for the
        // same endpoint string.
        final String cacheKeySuffix = UserRepository.getInstance().getCacheKeySuffix();
        final String cacheKey = "http://www.we17.com/appFindUserInfoByGroupid" + cacheKeySuffix;
        // Only params reaches the request, so the caller must already have put the group id into
        // it.
        addSubscription(apiStores.appFindGroupMember(params),
                new BaseSubscriberNew<GroupMemberInfo>(cacheKey) {
                    @Override
                    public void onSuccess(GroupMemberInfo groupMemberInfo) {
                        callback.onSuccess(groupMemberInfo);
                    }

                    // Nothing is reported on finish. Callers learn that a request ended only
                    // through onSuccess or onError.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }
}

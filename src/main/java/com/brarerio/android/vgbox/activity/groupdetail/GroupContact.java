/*
 * Declares the two sides of the group-detail screen: a view that shows members, paging state and
 * empty or failed results, and a business layer that fetches members into a callback.
 */
package com.brarerio.android.vgbox.activity.groupdetail;

import com.brarerio.android.im.moudle.group.group_member.GroupMemberInfo;
import com.brarerio.android.vgbox.base.CommonCallback;

import java.util.Map;

public class GroupContact {

    public interface IGroupView {
        /**
         * clear true means replace the shown rows, and false means append to them.
         */
        void getGroupInfoSuccess(GroupMemberInfo groupInfo, boolean clear);

        void getGroupInfoFail(String errorMsg);
        void setNoMore(boolean bIsnoMore);

        void loadComplete();

        void noData();
    }

    public interface IGroupBiz {
        void getGroupInfo(String groupId,Map<String, String> params, CommonCallback<GroupMemberInfo> callback);

    }
}

/*
 * Shared keys and values for reading server replies, plus the endpoint names that GroupManagerImpl
 * appends to the configured HTTP base URL. A reply counts as successful when the integer under
 * RESP_KEY_STATUS equals RESP_SUCCEED.
 */
package com.telvotra.imlib.constants;

public interface NetConstants {
    //返回成功
    int RESP_SUCCEED = 0;
    String RESP_KEY_STATUS = "status";
    /**
     * Message text for the RequestFailedException that createGroup reports on a non-success
     * status.
     */
    String SERVER_ERROR = "接口请求出错";

    /**
     * 添加用户
     */
    String addUser = "addUser";
    /**
     * 更新devicetoken
     */
    String updateUserDevicetoken = "updateUserDevicetoken";

    /**
     * 创建群
     */
    String addGroup = "addGroup";

    /**
     * 获取群列表
     */
    String getGroupListByUserId = "getGroupListByUserId";

    /**
     * 解散群
     */
    String delGroupByGroupIdUserId = "delGroupByGroupIdUserId";

    /**
     * 退出群
     */
    String leaveGroupByGroupIdUserId = "leaveGroupByGroupIdUserId";

    /**
     * 加载群组中的用户列表
     */
    String getGroupUserListByGroupId = "getGroupUserListByGroupId";

    /**
     * 获取离线消息
     */
    String getListUserOfflineMsgByUseridPage = "getListUserOfflineMsgByUseridPage";

    /**
     * 邀请成员加入讨论组
     */
    String agreeflgJoinGroupByGroupIdUserId = "agreeflgJoinGroupByGroupIdUserId";
}

package com.telvotra.imlib.contact.group;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.contact.user.IMUser;

import java.util.List;

/**
 * 群组管理类
 *
 */
public interface GroupManager {

    /**
     * 创建讨论组
     *
     * @param groupName    群名
     * @param desc         群简介
     * @param approval     加群是否需要审核
     * @param maxUserCount 讨论组最大人数
     * @param callback     回调
     */
    void createGroup(@NonNull String groupName, @NonNull String desc, boolean approval, int maxUserCount,
                     @Nullable IMCallback<IMGroup> callback);

    /**
     * Returns the shared cache at once. A call made while nothing is cached and no load is running
     * starts a load, so the value may be null until that load ends.
     */
    LiveData<List<IMGroup>> getCachedGroup();

    /**
     * Reloads from the server when isRefresh is set or nothing is cached. An unknown id is
     * reported through onError.
     */
    void getCachedGroup(@NonNull String groupId, boolean isRefresh, IMCallback<IMGroup> callback);


    /**
     * 将群组插入缓存
     *
     * @param group 创建的群组对象
     */
    void insertGroupInCache(IMGroup group);

    void joinGroup(IMGroup imGroup);

    void addFriendToGroup(@NonNull String friendId,
                          @NonNull String groupId,
                          @NonNull String role,
                          @Nullable IMCallback<Void> callback);

    /**
     * 退出群
     *
     * @param callback
     */
    void exitGroup(@NonNull String groupId, @Nullable IMCallback<Void> callback);

    /**
     * 解散群
     *
     * @param callback
     */
    void dismissGroup(@NonNull String groupId, @Nullable IMCallback<Void> callback);


    /**
     * 加载用户群组列表
     *
     * @param callback
     */
    void loadAllGroups(@Nullable IMCallback<List<IMGroup>> callback);

    /**
     * 加载群组成员
     *
     * @param id       群组id
     * @param callback 回调
     */
    void loadGroupMembers(@NonNull String id, @Nullable IMCallback<List<IMUser>> callback);

    /**
     * Empties the cached group list, so the next request loads again.
     */
    void onLogout();
}

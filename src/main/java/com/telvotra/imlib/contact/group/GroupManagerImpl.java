/*
 * Carries out group operations against the IM HTTP server and keeps the current user's group list
 * in a process-wide LiveData cache. Each remote operation builds a parameter map, calls
 * NetRequestUtils.get on the base URL plus an endpoint name, parses the JSON reply, and treats a
 * status of RESP_SUCCEED as success before touching the cache or calling back. loadAllGroups
 * replaces the whole list, while createGroup, insertGroupInCache, exitGroup and dismissGroup edit
 * it in place and republish it through ThreadUtils.updateLiveData. An isGroupLoading flag allows
 * one list load at a time, and onLogout clears the cache so the next read reloads.
 */
package com.telvotra.imlib.contact.group;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.constants.NetConstants;
import com.telvotra.imlib.contact.user.IMUser;
import com.telvotra.imlib.utils.DateUtils;
import com.telvotra.imlib.utils.Logger;
import com.telvotra.imlib.utils.NetRequestUtils;
import com.telvotra.imlib.utils.RequestFailedException;
import com.telvotra.imlib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupManagerImpl implements GroupManager {
    public static final String TAG = "GroupManager";
    /**
     * Static, so every GroupManagerImpl reads and writes the same group list; a null value means
     * nothing has been loaded yet or onLogout has run.
     */
    private static MutableLiveData<List<IMGroup>> inMemoryCacheGroups = new MutableLiveData<>();
    /**
     * Set true when a list request starts and back to false in both response paths; while it is
     * true, loadAllGroups refuses new requests. It is an instance field, unlike the static cache.
     */
    private boolean isGroupLoading = false;

    @Override
    public LiveData<List<IMGroup>> getCachedGroup() {
        // Starts a load only when nothing is cached and no load is running; the LiveData is
        // returned at once either way, and observers get the list when loadAllGroups publishes it.
        if (inMemoryCacheGroups.getValue() == null && !isGroupLoading) {
            loadAllGroups(null);
        }

        return inMemoryCacheGroups;
    }

    @Override
    public void joinGroup(IMGroup imGroup) {
    }

    @Override
    public void exitGroup(@NonNull String groupId, @Nullable IMCallback<Void> callback) {
        String url = IMClient.getInstance().getConfig().getHttpUrl().concat(NetConstants.leaveGroupByGroupIdUserId);
        String userId = IMClient.getInstance().getUserId();
        Map<String, String> requestMap = new HashMap<>(2);
        requestMap.put("userid", userId);
        requestMap.put("groupid", groupId);

        // The outcome comes from the status field of the JSON reply; transport failures arrive in
        // onError and are passed on unchanged.
        NetRequestUtils.get(url, requestMap, new IMCallback<String>() {
            @Override
            public void onSucceed(String response) {
                Logger.d(TAG, "退群:" + response);
                try {
                    JSONObject root = new JSONObject(response);
                    int status = root.getInt(NetConstants.RESP_KEY_STATUS);
                    // The callback runs before removeGroupInCache drops the group locally; a
                    // non-success status leaves the cache unchanged.
                    if (status == NetConstants.RESP_SUCCEED) {
                        if (callback != null) {
                            callback.onSucceed(null);
                        }

                        removeGroupInCache(groupId);
                    } else {
                        if (callback != null) {
                            callback.onError(new RequestFailedException("退出群聊失败", status));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void dismissGroup(@NonNull String groupId, @Nullable IMCallback<Void> callback) {
        String url = IMClient.getInstance().getConfig().getHttpUrl().concat(NetConstants.delGroupByGroupIdUserId);
        String userId = IMClient.getInstance().getUserId();
        Map<String, String> requestMap = new HashMap<>(2);
        requestMap.put("userid", userId);
        requestMap.put("groupid", groupId);

        NetRequestUtils.get(url, requestMap, new IMCallback<String>() {
            @Override
            public void onSucceed(String response) {
                Logger.d(TAG, "解散群:" + response);
                try {
                    JSONObject root = new JSONObject(response);
                    int status = root.getInt(NetConstants.RESP_KEY_STATUS);
                    if (status == NetConstants.RESP_SUCCEED) {
                        if (callback != null) {
                            callback.onSucceed(null);
                        }

                        // Same flow as exitGroup with the delete endpoint: only a success status
                        // removes the group from the cache.
                        removeGroupInCache(groupId);
                    } else {
                        if (callback != null) {
                            callback.onError(new RequestFailedException("解散群聊失败", status));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void loadGroupMembers(@NonNull String groupId, @Nullable IMCallback<List<IMUser>> callback) {
        String url = IMClient.getInstance().getConfig().getHttpUrl().concat(NetConstants.getGroupUserListByGroupId);
        Map<String, String> requestMap = new HashMap<>(1);
        requestMap.put("groupid", groupId);

        NetRequestUtils.get(url, requestMap, new IMCallback<String>() {
            @Override
            public void onSucceed(String response) {
                Logger.d(TAG, "加载组成员信息" + response);
                // With no callback the reply is only logged and never parsed, since the member
                // list is not cached by this class.
                if (callback != null) {
                    try {
                        JSONObject root = new JSONObject(response);
                        int status = root.getInt(NetConstants.RESP_KEY_STATUS);
                        if (status == NetConstants.RESP_SUCCEED) {
                            List<IMUser> users;
                            // Each entry of the list array becomes an IMUser holding only its
                            // userid and role; a reply without a list array, or an entry without
                            // userid or role, throws JSONException and fails the whole load.
                            JSONArray jsonArray = root.getJSONArray("list");
                            if (jsonArray != null) {
                                users = new ArrayList<>(jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    if (object != null) {
                                        IMUser user = new IMUser();
                                        user.setUserId(object.getString("userid"));
                                        user.setGroupRole(object.getString("role"));
                                        users.add(user);
                                    }
                                }
                            } else {
                                users = Collections.emptyList();
                            }

                            callback.onSucceed(users);
                        } else {
                            callback.onError(new RequestFailedException("加载组成员失败", status));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void createGroup(@NonNull String groupName, @NonNull String desc, boolean approval,
                            int maxUserCount, @Nullable IMCallback<IMGroup> callback) {
        String userId = IMClient.getInstance().getUserId();
        String url = IMClient.getInstance().getConfig().getHttpUrl().concat(NetConstants.addGroup);
        // The id is made locally from a random UUID with its dashes removed, giving 32 hex
        // characters, and sent as groupid, so the cached copy can use the same id without reading
        // it from the reply.
        final String groupId = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userid", userId);
        requestMap.put("apptoken", IMClient.getInstance().getConfig().getApptoken());
        requestMap.put("groupname", groupName);
        requestMap.put("groupdesc", desc);
        requestMap.put("groupid", groupId);
        // membersonly uses the same codes as IMGroup.APPROVAL_TRUE and APPROVAL_FALSE: approval
        // true sends "00", false sends "01".
        if (approval) {
            //是否需要审核
            requestMap.put("membersonly", "00");
        } else {
            requestMap.put("membersonly", "01");
        }
        // Sent as decimal text; for example 200 becomes "200".
        requestMap.put("maxusers", String.valueOf(maxUserCount));
        NetRequestUtils.get(url, requestMap, new IMCallback<String>() {
            @Override
            public void onSucceed(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    int status = root.getInt(NetConstants.RESP_KEY_STATUS);
                    if (status == NetConstants.RESP_SUCCEED) {
                            // The group is built from the request values, not from the reply: the
                            // creation date is the local current time, and the creator's role is
                            // set to ADMIN ("01").
                            IMGroup group = new IMGroup();
                            group.setCreatedate(DateUtils.timestamp2String(System.currentTimeMillis()));
                            group.setRole(IMGroup.Role.ADMIN);
                            group.setGroupdesc(desc);
                            group.setGroupname(groupName);
                            group.setGroupid(groupId);

                            // The new group goes to the front of the cached list, with a
                            // one-element list made if nothing was cached; the existing list is
                            // changed in place before being republished. For example, a cache of
                            // [A] becomes [new, A].
                            List<IMGroup> groups = inMemoryCacheGroups.getValue();
                            if (groups == null) {
                                groups = new ArrayList<>(1);
                            }

                            groups.add(0, group);
                            ThreadUtils.updateLiveData(inMemoryCacheGroups, groups);

                            if (callback != null) {
                                callback.onSucceed(group);
                            }
                    } else {
                        if (callback != null) {
                            callback.onError(new RequestFailedException(NetConstants.SERVER_ERROR, status));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void addFriendToGroup(@NonNull String friendId,
                                 @NonNull String groupId,
                                 @NonNull String role,
                                 @Nullable IMCallback<Void> callback) {
        // Invitation request: the current user is the inviter, friendId is the invitee, and
        // agreeflg is always APPROVAL_TRUE ("00").
        String url = IMClient.getInstance().getConfig().getHttpUrl().concat(NetConstants.agreeflgJoinGroupByGroupIdUserId);
        String userId = IMClient.getInstance().getUserId();
        Map<String, String> requestMap = new HashMap<>(6);
        requestMap.put("inviteuserid", userId);
        requestMap.put("inviteduserid", friendId);
        requestMap.put("groupid", groupId);
        requestMap.put("apptoken", IMClient.getInstance().getConfig().getApptoken());
        requestMap.put("role", role);
        requestMap.put("agreeflg", IMGroup.APPROVAL_TRUE);

        NetRequestUtils.get(url, requestMap, new IMCallback<String>() {
            @Override
            public void onSucceed(String response) {
                Logger.d(TAG, "邀请成员加入" + response);
                    try {
                        JSONObject root = new JSONObject(response);
                        int status = root.getInt(NetConstants.RESP_KEY_STATUS);
                        // On success the invitee, with its role, is added to the matching group's
                        // cached members if that group is in the cache; the group list itself is
                        // not republished.
                        if (status == NetConstants.RESP_SUCCEED) {
                            IMUser user = new IMUser();
                            user.setUserId(friendId);
                            user.setGroupRole(role);
                            insertUserInCache(user, groupId);
                            if (callback != null) {
                                callback.onSucceed(null);
                            }
                        } else if (callback != null) {
                            callback.onError(new RequestFailedException("请求失败", status));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void getCachedGroup(@NonNull String groupId, boolean isRefresh, IMCallback<IMGroup> callback) {
        // Goes to the server when a refresh is asked for or nothing is cached, and otherwise
        // searches the cached list. If a list load is already running, loadAllGroups answers with
        // an IllegalStateException through onError instead of the group.
        if (isRefresh || inMemoryCacheGroups.getValue() == null) {
            loadAllGroups(new IMCallback<List<IMGroup>>() {
                @Override
                public void onSucceed(List<IMGroup> imGroups) {
                    // Linear search by id with TextUtils.equals: the first match is returned, and
                    // an id that is not found ends in onError with a not-found message.
                    for (IMGroup group : imGroups) {
                        if (TextUtils.equals(groupId, group.getId())) {
                            if (callback != null) {
                                callback.onSucceed(group);
                            }
                            return;
                        }
                    }
                    if (callback != null) {
                        callback.onError(new Exception("当前群聊不存在"));
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        } else {
            // Same search, run on the cached list with no request.
            for (IMGroup group : inMemoryCacheGroups.getValue()) {
                if (TextUtils.equals(groupId, group.getId())) {

                    if (callback != null) {
                        callback.onSucceed(group);
                    }
                    return;
                }
            }
            callback.onError(new Exception("当前群聊不存在"));
        }

    }

    @Override
    public void loadAllGroups(@Nullable IMCallback<List<IMGroup>> callback) {
        // Only one list request may run at a time: a second call made while one is in flight fails
        // at once with IllegalStateException and is not queued.
        if (isGroupLoading) {
            if (callback != null) {
                callback.onError(new IllegalStateException("正在请求中"));
            }
        } else {
            // Set before the request is sent, so a getCachedGroup() call made in the meantime does
            // not start another load.
            isGroupLoading = true;
            String userId = IMClient.getInstance().getUserId();
            String url = IMClient.getInstance().getConfig().getHttpUrl().concat(NetConstants.getGroupListByUserId);
            Map<String, String> requestMap = new HashMap<>(1);
            requestMap.put("userid", userId);
            Logger.printRequestUrl(url, requestMap);

            NetRequestUtils.get(url, requestMap, new IMCallback<String>() {
                @Override
                public void onSucceed(String response) {
                    try {
                        Logger.d(TAG, "获取到用户讨论组信息：" + response);
                        JSONObject root = new JSONObject(response);
                        int status = root.getInt(NetConstants.RESP_KEY_STATUS);
                        if (status == NetConstants.RESP_SUCCEED) {
                            // Each list entry becomes an IMGroup, and fields missing from an entry
                            // stay null rather than failing the parse; a missing list array or
                            // status still throws JSONException.
                            JSONArray array = root.getJSONArray("list");
                            List<IMGroup> groups = new ArrayList<>(array.length());
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                IMGroup group = new IMGroup();
                                if (jsonObject.has("createdate")) {
                                    group.setCreatedate(jsonObject.getString("createdate"));
                                }
                                if (jsonObject.has("groupdesc")) {
                                    group.setGroupdesc(jsonObject.getString("groupdesc"));
                                }
                                if (jsonObject.has("groupid")) {
                                    group.setGroupid(jsonObject.getString("groupid"));
                                }
                                if (jsonObject.has("groupname")) {
                                    group.setGroupname(jsonObject.getString("groupname"));
                                }
                                if (jsonObject.has("role")) {
                                    group.setRole(jsonObject.getString("role"));
                                }
                                groups.add(group);
                            }

                            // The parsed list replaces the whole cache, so groups added locally
                            // that the server did not return are dropped.
                            ThreadUtils.updateLiveData(inMemoryCacheGroups, groups);

                            if (callback != null) {
                                callback.onSucceed(groups);
                            }

                        } else {
                            if (callback != null) {
                                callback.onError(new RequestFailedException("接口请求出错", status));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    // Cleared after the callback on success, on a failure status and on a parse
                    // failure, and also in onError, so the next loadAllGroups can run.
                    isGroupLoading = false;
                }

                @Override
                public void onError(Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }

                    isGroupLoading = false;
                }
            });
        }
    }

    @Override
    public void onLogout() {
        // Publishing null makes the next getCachedGroup() start a fresh load.
        ThreadUtils.updateLiveData(inMemoryCacheGroups, null);
    }

    /**
     * Adds the user to the first cached group whose id matches; does nothing when the cache is
     * null or empty or has no match.
     */
    private void insertUserInCache(@NonNull IMUser user, @NonNull String groupId) {
        List<IMGroup> groups = inMemoryCacheGroups.getValue();
        if (groups != null && !groups.isEmpty()) {
            for (IMGroup group : groups) {
                if (TextUtils.equals(groupId, group.getId())) {
                    group.insertUserIntoGroup(user);
                    break;
                }
            }
        }
    }

    /**
     * Removes every group with the given id by editing the cached list in place, then republishes
     * the same list so observers are told; skipped when the cache is null or empty.
     */
    private void removeGroupInCache(@NonNull String groupId) {
        List<IMGroup> groups = inMemoryCacheGroups.getValue();
        if (groups != null && !groups.isEmpty()) {
            Iterator<IMGroup> iterator = groups.iterator();
            while (iterator.hasNext()) {
                IMGroup group = iterator.next();
                if (TextUtils.equals(groupId, group.getId())) {
                    iterator.remove();
                }
            }

            ThreadUtils.updateLiveData(inMemoryCacheGroups, groups);
        }
    }

    @Override
    public void insertGroupInCache(IMGroup group) {
        List<IMGroup> groups = inMemoryCacheGroups.getValue();
        if (groups == null) {
            groups = new ArrayList<>(1);
        } else {
            Iterator<IMGroup> iterator = groups.iterator();
            while (iterator.hasNext()) {
                IMGroup originGroup = iterator.next();
                if (TextUtils.equals(originGroup.getId(), group.getId())) {
                    iterator.remove();
                }
            }
        }

        groups.add(0, group);
        ThreadUtils.updateLiveData(inMemoryCacheGroups, groups);
    }
}

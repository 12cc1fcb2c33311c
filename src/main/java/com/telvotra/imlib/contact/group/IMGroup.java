/*
 * Describes one chat group as returned by the group list request and also holds that group's
 * member list in a LiveData. loadUsers fills the members through the client's group manager,
 * insertUserIntoGroup adds or replaces one member locally, and releaseUsers empties the list. Role
 * and approval values are two-digit string codes kept in constants.
 */
package com.telvotra.imlib.contact.group;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.contact.IMContact;
import com.telvotra.imlib.contact.user.IMUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IMGroup implements IMContact {
    /**
     * These approval codes match the membersonly values sent by createGroup and the agreeflg value
     * sent by addFriendToGroup.
     */
    public static final String APPROVAL_TRUE = "00";
    public static final String APPROVAL_FALSE = "01";
    private String groupname;//组名称
    private String groupid;//组id
    private String groupdesc;//组描述
    /**
     * Holds a Role code set by createGroup or the role text read from the server as given.
     */
    private String role;//用户在组中的角色
    private String createdate;//建组日期

    /**
     * Member cache for this group: null until loadUsers or insertUserIntoGroup posts a list, and
     * null again after releaseUsers.
     */
    private MutableLiveData<List<IMUser>> cachedUsers = new MutableLiveData<>();

    @Override
    public String getId() {
        return groupid;
    }

    @Override
    public String getName() {
        return groupname;
    }

    public String getGroupdesc() {
        return groupdesc;
    }

    public void setGroupdesc(String groupdesc) {
        this.groupdesc = groupdesc;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public LiveData<List<IMUser>> getCachedUser() {
        return cachedUsers;
    }

    public void loadUsers(@Nullable IMCallback<List<IMUser>> callback) {
        IMClient.getInstance().groupManager().loadGroupMembers(groupid, new IMCallback<List<IMUser>>() {
            @Override
            public void onSucceed(List<IMUser> imUsers) {
                // postValue hands the list to observers on the main thread later, so inside the
                // callback getCachedUser().getValue() may still hold the old list.
                cachedUsers.postValue(imUsers);

                if (callback != null) {
                    callback.onSucceed(imUsers);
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

    /**
     * Replaces any member with the same user id and puts the new one first; for example, members
     * [u1, u2] plus a new u2 give [u2(new), u1]. The current list is edited in place before being
     * posted, and a one-element list is made when none exists.
     */
    public void insertUserIntoGroup(@NonNull IMUser user) {
        List<IMUser> users = cachedUsers.getValue();
        if (users == null) {
            users = new ArrayList<>(1);
        } else {
            Iterator<IMUser> iterator = users.iterator();
            while (iterator.hasNext()) {
                IMUser originUser = iterator.next();
                if (TextUtils.equals(originUser.getUserId(), user.getUserId())) {
                    iterator.remove();
                }
            }
        }

        users.add(0, user);
        cachedUsers.postValue(users);
    }

    public void releaseUsers() {
        // Clears the list in place, so anyone holding the old reference sees it empty, then posts
        // null; does nothing when no list has been set.
        List<IMUser> users = cachedUsers.getValue();
        if (users != null) {
            users.clear();
            cachedUsers.postValue(null);
        }

    }

    /**
     * createGroup gives the creator ADMIN locally, while roles read from the server are stored as
     * they arrive.
     */
    public static class Role {
        public static final String OWNER = "00";//群主
        public static final String ADMIN = "01";//管理员
        public static final String MEMBERS = "02";//成员
    }
}

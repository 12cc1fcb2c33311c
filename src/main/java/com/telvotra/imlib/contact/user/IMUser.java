package com.telvotra.imlib.contact.user;

import com.telvotra.imlib.contact.IMContact;
import com.telvotra.imlib.contact.group.IMGroup;

/**
 * A chat user, as a group member: its id and its role in the group ({@link IMGroup.Role}).
 */
public class IMUser implements IMContact {

    private String userId;
    private String groupRole;

    @Override
    public String getId() {
        return userId;
    }

    /**
     * Users carry no name of their own here, so the id stands as the name.
     */
    @Override
    public String getName() {
        return userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }
}

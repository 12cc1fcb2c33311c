// Stand-in for the Easemob (hyphenate) SDK's EMGroup (IM cloud, not served): a group chat.
package com.hyphenate.chat;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String description;

    public EMGroup(String groupId, String groupName, String description) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }
}

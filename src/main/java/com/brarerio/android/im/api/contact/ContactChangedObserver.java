/*
 * Callback interface for friend-list and blacklist changes. Each method receives the account ids
 * affected by one change.
 */
package com.brarerio.android.im.api.contact;

import java.util.List;

/**
 * 功能描述:好友关系变化通知
 */

public interface ContactChangedObserver {
    void onAddUserToBlackList(List<String> account);

    void onAddedOrUpdatedFriends(List<String> accounts);

    void onDeletedFriends(List<String> accounts);

    void onRemoveUserFromBlackList(List<String> account);
}

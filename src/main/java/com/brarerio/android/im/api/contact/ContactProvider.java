package com.brarerio.android.im.api.contact;

import java.util.List;

/**
 * 功能描述:好友关系提供者
 */

public interface ContactProvider {
    //获取别名
    String getAlias(String account);
    //获取我的好友数量
    int getMyFriendsCount();
    //获取我的好友的用户id
    List<String> getUserInfoOfMyFriends();
    //判断是否是好友
    boolean isMyFriend(String account);
}

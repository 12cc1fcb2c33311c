/*
 * Declares calls that report login time and snapshot the current user for later reporting.
 */
package com.brarerio.android.vgbox.domain.user_behaviour;

public interface IRecordUserBehaviourModel {

    /**
     *  添加登录时间
     */
    void addUserLoginTime();


    /**
     *  记录用户的id
     */
    void saveLastIdInfo();

    /**
     * 更新用户登录时间
     */
    void updateUserLoginTime();

}

/*
 * Defines what the first registration screen and its presenter expect of each other. The view
 * reports input and shows the HUD, dialogs, toasts and navigation, while the presenter receives
 * the submission and can answer through those view methods.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.one;

import android.content.Context;
import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;

interface AddOrgBasicInfoContract {
    /**
     * Besides these methods, the activity implements setPresenter from BaseView, through which it
     * receives its presenter.
     */
    interface View extends BaseView<Presenter>{
        /**
         * hides hud
         */
        void dismissHud();
        /**
         * context
         * @return context
         */
        Context getContext();
        /**
         * 是否Finished
         * @return is finished
         */
        boolean isViewFinish();
        /**
         * 显示等待对话框
         */
        void showHud();
        /**
         * 显示重复登记提示对话框
         * @param message message
         */
        void showRepeatDialog(String message);
        /**
         * 进入下一页面
         * @param addOrgBasicInforData 机构基本信息
         */
        void toAddOrgBasicInfoThree(@NonNull AddOrgBasicInforData addOrgBasicInforData);
        /**
         * 进入需登录的下一页面
         * @param addOrgBasicInforData 机构基本信息
         */
        void toAddOrgBasicInfoThreeWithLogin(@NonNull AddOrgBasicInforData addOrgBasicInforData);

        /**
         * 显示信息
         * @param msg
         */
        void toastCenter(@NonNull String msg);
    }

    /**
     * logicjudge receives the collected values, toNextActivity continues after the repeat warning
     * is confirmed, and getSaveDistrict supplies the cached area once location init succeeds.
     */
    interface Presenter{
        /**
         * 跳转登录逻辑
         */
        void logicjudge(@NonNull String orgName, @NonNull String orgType, @NonNull String area,
                              @NonNull String address, @NonNull String contact, @NonNull String tagIds,
                        @NonNull String orgTags);

        /*跳转页面*/
        void toNextActivity();
        /*获取缓存区域*/
        String getSaveDistrict();
    }
}

/*
 * Groups the interfaces that tie the edit screen together: the view supplies values and receives
 * results, the presenter builds the request, and the biz sends it.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import java.util.Map;

public class EditConsultContact {
    /**
     * 提供修改保存数据
     */
    interface IEditConsultBiz{
        /**
         * The callback receives exactly one of the two results for each call.
         */
        void updataConsult(Map map, EditConsultCallBack callBack);
    }
    /**
     * 咨询数据更新结果回调
     */
    interface EditConsultCallBack{
        void onUpdataSuccess();

        /**
         * Carries either the request failure reason or the server's error message.
         */
        void onUpdataFailed(String error);
    }
    /**
     * 负责处理和页面相关的非数据逻辑
     */
    interface IEditConsultPresenter {
        void saveData();
    }
/**
 * 处理界面相关的逻辑
 */
interface IEditConsultView extends EditConsultCallBack{
    /**
     * 提供进度
     */
    void onProgressShow();

    void onProgressDismiss();

    String getNid();

    String getUid();

    String getAge();

    String getSex();

    String getRealname();

    String getNickname();

    String getBackup();
}
}

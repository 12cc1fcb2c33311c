/*
 * Declares the contract between a form screen and its presenter. The view supplies each form value
 * as a String through its getters and receives results through the create and agent-loading
 * callbacks. The presenter exposes commit and commentVerfir.
 */
package com.brarerio.android.vgbox.activity.growthrecord.contact;

import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;

public class BuyCuurseContact {

    public interface IView {
        /**
         * 获取到标签
         */
        String getTypesign();

        String getCilid();

        String getClaname();

        /**
         * 课程时长
         */
        String getTime();

        /**
         * 缺课课时
         */
        String getLackHour();

        /**
         * 赠送课时
         */
        String getLargess();

        String getPmethod();

        /**
         * 实际金额
         */
        String getActualmoney();

        /**
         * 备注
         */
        String getBackup();

        /**
         * 学生id
         */
        String getStid();

        String getCause();

        String getStarttime();

        String getAgent();

        String getPayTime();

        String getOvertime();

        void onCreateSuccess();

        void onCreateFailed();

        /**
         * Agent loading reports either the list of TeacherMsgBean.DataBean entries or a String
         * describing the failure.
         */
        void onLoadAgentSucess(List<TeacherMsgBean.DataBean> dataBeans);

        void onLoadAgentFailed(String e);
    }

    public interface IPresenter {
        void commit();

        void commentVerfir();
    }
}

/*
 * Contract between the teacher-space information screen and its presenter. The presenter reads uid
 * and orgid from the View when it builds each request, then reports back through one of the two
 * success methods or through getDataFail.
 */
package com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment;

import com.brarerio.android.vgbox.bean.ZoneTeacherInfoBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherStuRemarkBean;

/**
 * 个人空间-老师信息部分View
 */
public class TeacherSpaceInformationContact {
    public interface View{
        /**
         * 获取uid
         */
        String getUid();
        /**
         * 获取orgid
         */
        String getOrgid();
        /**
         * 获取老师信息成功
         */
        void getInfoSuccess(ZoneTeacherInfoBean.TeacherInfoBean bean);
        /**
         * 获取学生评价成功
         */
        void getRemarkSuccess(ZoneTeacherStuRemarkBean bean);
        /**
         * 获取数据失败
         */
        void getDataFail();
    }
    /**
     * Each method starts a new request every time it is called.
     */
    public interface Presenter{
        /**
         * 请求老师信息
         */
        void getInfo();
        /**
         *请求学生评价
         */
        void getRemark();
    }
}

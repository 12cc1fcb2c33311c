/*
 * Defines how the profile-edit screen and its presenter talk to each other. IView receives the
 * outcome of loading teacher details. IEditSelfView adds the form getters the presenter reads to
 * build the update request, plus callbacks for success and for hiding progress. IPresenter holds
 * the two actions.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.io.File;

public class EditselfContract {
    public interface IView{
        void getTeacherSucess(TeacherMsgBean.DataBean dataBean);
        void getTeacherFailed(String message);
    }

    public interface IEditSelfView extends IView{
        String getAddressCode();
        String getName();
        String getAge();
        String getIntroduce();
        String getIndustry();
        String getRelation();
        String getInterest();
        String getSex();
        /**
         * Returns null when no new avatar was chosen; the presenter then skips the image upload.
         */
        File   getImage();
        void   afterEdited();
        void   dismissProgress();
    }

    public interface IPresenter{
        /**
         * 获取教师基本信息
         */
        void getTeacherDetail();
        /**
         * 提交修改
         */
        void commit();

    }



}

/*
 * Defines the contract between a screen that adds or edits a potential student and its presenter.
 * The presenter reads the form, the picked images and the flag through the view's getters, and
 * reports each outcome through paired success and fail callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;

import java.util.List;

public class AddPotentialStudentContact {

    public interface View{
        void onSuccessAdd();
        void onFailAdd(String message);
        void uploadImageFail(String msg);
        void onSettingsSuccess(EnrollOptionsSettingsBean.EnrStuQrcodeSetting enrStuQrcodeSetting);
        void onSettingsFail(String msg);
        void onSuccessFollowPerson(List<FollowPeopleBean.ListBean> list, boolean searchMode);
        void onFailFollowPerson(String msg);
        void onSuccessEdit();
        void onFailEdit(String msg);
        PotentialStudentCommitBean getCommitBean();
        List<String> getImgList();
        /**
         * Sent unchanged as the flg field of the add request.
         */
        String getFlg();
    }

    public  interface Presenter{
        void addPotentialStu();
        void getOptionSettings();
        void getFollowPersonList(String keywords);
        void editPotentialStu();

    }
}

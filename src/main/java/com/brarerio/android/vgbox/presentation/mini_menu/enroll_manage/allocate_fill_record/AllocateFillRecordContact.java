/*
 * Defines the contract between the allocate-and-record screen and its presenter. The presenter
 * pulls the form through View.getCommitBean and getImgList and reports results back through View
 * callbacks. Deletion results go instead to the separate UpdateStuStatusView.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record;

import com.brarerio.android.vgbox.bean.FollowPeopleBean;

import java.util.List;

public class AllocateFillRecordContact {
    public interface View{
        AllocateFillRecordCommitBean getCommitBean();
        List<String> getImgList();
        void uploadImageFail(String errMsg);
        void onSuccessAllocate();
        void onFailAllocate(String errMsg);

        /**
         * isSearch is true when the lookup was made with a non-empty name.
         */
        void onSuccessFollowPerson(List<FollowPeopleBean.ListBean> list,boolean isSearch);
        void onFailFollowPerson(String errMsg);
    }

    public interface Presenter{
        void allocateFillRecord();

        void deleteEnrollStu(String id,String delReason);
        void getFollowPersonList(String name);
    }

    public interface UpdateStuStatusView{
        void onFailDelete(String errMsg);
        void onSuccessDelete();
    }
}

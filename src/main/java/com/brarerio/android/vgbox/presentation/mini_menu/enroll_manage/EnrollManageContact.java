/*
 * Collects the contracts for the enrollment management screens: one view interface per student
 * list, one for the header count, one for permissions, and a single Presenter shared by all. The
 * presenter methods start loads, deletions and permission updates, and the matching view
 * interfaces receive the results. Each list view gets cached and freshly loaded items, errors, an
 * empty state, a count and a no-more-data flag. The four list views differ only in extra
 * callbacks, such as deletion results and a follow-notice count.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage;

import com.common.android.applib.base.BaseDetailView;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.EnrollPermissionBean;

import java.util.List;

public class EnrollManageContact {
    public interface EnrollManageView{
        void setStuLoggingNum(int stuLoggingNum);
    }

    /**
     * The only nested interface here that is not public, so it can be used only within this
     * package.
     */
    interface EnrollPermissionView extends BaseDetailView<EnrollManageContact.Presenter, EnrollPermissionBean.TeaJurisdictionBean> {

    /**
     * Five getters, one per role, each returning a permission as a String.
     */
    String getShopOwnerPermission();

    String getBossPermission();

    String getAdminPermission();

    String getTeacherPermission();

    String getClaTeacherPermission();

    void updateSuccess();

    void updateFail(String msg);
}

    public interface  WaitingFollowView{
        /*获取缓存数据成功*/
        void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> list);
        /*获取数据成功*/
        void onSuccess(List<EnrollManageStudentsBean.ListBean> list, boolean hasNext);
        void onError(String msg);
        void noData();

        void onFailDelete(String result);

        void onSuccessDelete(int pos);
        /*设置招生进程*/
        void setWaitingFollowNum(int num);

        /**
         * Paging end flag, separate from the hasNext argument of onSuccess.
         */
        void setNoMoreData(boolean noMoreData);
    }

    public interface  UnderFollowView{
        /*获取缓存数据成功*/
        void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> list);
        /*获取数据成功*/
        void onSuccess(List<EnrollManageStudentsBean.ListBean> list, boolean hasNext);
        void onError(String msg);
        void noData();

        void onFailDelete(String result);

        void onSuccessDelete(int pos);

        /**
         * Only the under-follow-up view receives this extra follow-notice count.
         */
        void setFollowNoticeNum(int followNoticNum);

        void setUnderFollowNum(int underFollowNum);

        void setNoMoreData(boolean noMoreData);
    }

    /**
     * Unlike the two follow views above, this one and the formal view have no delete callbacks.
     */
    public interface  AuditionSignUpView{
        /*获取缓存数据成功*/
        void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> list);
        /*获取数据成功*/
        void onSuccess(List<EnrollManageStudentsBean.ListBean> list, boolean hasNext);
        void onError(String msg);
        void noData();

        void setAuditionSignUpNum(int num);

        void setNoMoreData(boolean noMoreData);
    }

    public interface  FormalSignUpView{
        /*获取缓存数据成功*/
        void getCacheSuccess(List<EnrollManageStudentsBean.ListBean> list);
        /*获取数据成功*/
        void onSuccess(List<EnrollManageStudentsBean.ListBean> list, boolean hasNext);
        void onError(String msg);
        void noData();

        void setFormalSignUpNum(int num);

        void setNoMoreData(boolean noMoreData);
    }

    public interface  Presenter{
        void getStuLoggingNum();
        /**
         * Of the list fetches, only this one takes no cmd argument, and only getFormalSignUp takes
         * no lastId.
         */
        void getWaitingFollow(String shopId, String lastId, boolean loadMore);
        void getUnderFollow(String shopId, String cmd, String lastId, boolean loadMore);
        void getAuditionSignUp(String shopId, String cmd,String lastId, boolean loadMore);
        void getFormalSignUp(String shopId, String cmd, boolean loadMore);

        /**
         * Needs both the shop and student ids, plus a list position that the caller supplies.
         */
        void deleteEnrollStu(String shopId, String stuid, int adapterPosition);

        void getFollowNoticeNum();

        void getEnrollPermission();

        void updateEnrollPermission();
    }
}

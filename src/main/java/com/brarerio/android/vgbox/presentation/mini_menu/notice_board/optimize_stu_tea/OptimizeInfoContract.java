/*
 * Pairs the presenter operations for submitting a profile, querying optimisation info and loading
 * classes with the view callbacks the presenter reports to; the view also supplies the form data
 * through getCommitBean.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.optimize_stu_tea;

import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;

import java.util.List;

public class OptimizeInfoContract {

    public interface Presenter{
        public void optimizeInfo(String optimizeType);

        void getOptimizeInfo(String id, String type);

        void getClassList();
    }

    public interface View{
        public OptimizeCommitBean getCommitBean();
        public void onSuccess();
        public void onFail(String errorMsg);

        void onSuccessClassList(List<ClassInfoBean.DataBean> dataBean);
        public void onFailUploadImg(String errorMsg);
        void onFailClassList(String errmsg);
    }
}

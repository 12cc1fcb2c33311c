/*
 * Holds the view, presenter and business interfaces for check-in. The business side answers the
 * view through showDialogCallback, passing one of the int TYPE_ flags from CheckWorkType.
 */
package com.brarerio.android.vgbox.activity.growthrecord.checkwork;

import com.brarerio.android.vgbox.bean.ManageStudentBean;

public class CheckWorkContact {


    public interface ICheckWorkView {
        void onCheckWorkDataCallback(int flag);

    }

    public interface ICheckWorkPresenter {
        void doCheckWork(ManageStudentBean.DataBean dataBean);

    }


    public interface ICheckWorkBiz {

        void SingleCheckWork(ManageStudentBean.DataBean stuBean, showDialogCallback callback) ;//判断单个选择人员打卡

    }


    public interface showDialogCallback {

        void showDialog(int flag);
    }

}

/*
 * Connects a check-in view to a CheckWorkBiz. The constructor casts the view to Context, so the
 * view must be an Android Context such as an Activity, or a ClassCastException is thrown.
 */
package com.brarerio.android.vgbox.activity.growthrecord.checkwork;

import android.content.Context;

import com.brarerio.android.vgbox.bean.ManageStudentBean;

public class CheckWorkPresenter implements CheckWorkContact.ICheckWorkPresenter{


    private CheckWorkContact.ICheckWorkBiz checkWorkBiz;
    private CheckWorkContact.ICheckWorkView iCheckWorkView;

    public CheckWorkPresenter(CheckWorkContact.ICheckWorkView iCheckWorkView) {
        this.iCheckWorkView = iCheckWorkView;
        checkWorkBiz = new CheckWorkBiz((Context) iCheckWorkView);
    }

    @Override
    public void doCheckWork(ManageStudentBean.DataBean stuBean) {

    }
}

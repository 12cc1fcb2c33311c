/*
 * Defines the calls between a screen listing a campaign's edit records and the presenter that
 * loads them by campaign id.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.EditRecordBean;

import java.util.List;

public interface EditRecordContract {
    interface View extends BaseView<Presenter> {
        void getEditRecordSuccess(@NonNull List<EditRecordBean.DataBean> data);
        void getEditRecordFail(String errmsg);
        /**获取活动id*/
        String getNid();
        @Override
        void showLoading(boolean show);
    }
    interface Presenter{
       void loadEditRecord();
    }
}

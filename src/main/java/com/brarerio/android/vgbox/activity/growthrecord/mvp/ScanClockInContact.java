/*
 * Groups the contracts for scan clock-in: the business layer, the listener that gets filtered
 * student data, and the view. The view also extends the punch-in view interfaces, so
 * ScanClockInPresenter can hand the same view to the punch-in presenters.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.ScanClockInBean;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.User;

import java.util.List;
import java.util.Map;

public class ScanClockInContact {
    public interface IScanClockInBiz {
        void getStudentInfo(String orgId, List<User.FamilyListBean.StdListBean> familyListBeans, OnGetStudentInfoListener getStudentInfoListener);

        void scanClockIn(Map<String, String> queryMap, CommonCallback<ResponseData> callback);

        void getListPayInfo(Map<String, String> params, CommonCallback<ManageStudentBean.DataBean> callback);
    }

    public interface OnGetStudentInfoListener {
        /**
         * stdNames is parallel to the bean's family list: the same students in the same order, one
         * entry for each merged student.
         */
        void getStudentInfoSuccess(ScanClockInBean scanClockInBean, List<String> stdNames);

        void getStudentInfoFail(String errmsg);
    }

    public interface IScanClockInView extends PunchInContact.IGetPunchInDataView, PunchInContact.IDoPunchInView {

        /**
         * orgid and stid are the values the presenter was given to echo back, not those sent in
         * the request.
         */
        void scanClockInSuccess(String orgid, String stid);

        void scanClockInFail(String msg);
    }
}

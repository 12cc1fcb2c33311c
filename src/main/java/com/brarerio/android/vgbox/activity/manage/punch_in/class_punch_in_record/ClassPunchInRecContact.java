/*
 * Groups the view, presenter, callback and model interfaces for the class punch-in record screen.
 * The view supplies the class id, the presenter loads the full record list and today's summary,
 * and the model fetches both by class id.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassPunchInData;
import com.brarerio.android.vgbox.bean.ClassTodayPunchInData;

import java.util.List;

public class ClassPunchInRecContact {
    public interface ClassPunchInRecView extends BaseView<ClassPunchInRecPresenter> {
        /**
         * Class id the presenter passes to the model for both requests.
         */
        String getClaid();
    }

    public interface ClassPunchInRecPresenter {
        void getAllClassPunchInRec(CommonCallback<List<ClassPunchInData.ClassPunchInDataBean>> callback);
        void getClassTodayPunchInInfo(IclassPunchInInfoCallBack classTodayPunchInInfo);
    }

    public interface IclassPunchInInfoCallBack {
        /**
         * Receives today's punch-in summary as separate values rather than the
         * ClassTodayPunchInData bean.
         */
        void onResult(boolean isPunchIn, String curLessonTime, String punchInerPic, String remindDesc, String stdAttendance);
    }
    public interface ClassPunchInRecModel {
        void getClassPunchInDataByClaid(String claid, CommonCallback<List<ClassPunchInData.ClassPunchInDataBean>> callback);
        void getClassTodayPunchInDataByClaid(String claid, CommonCallback<ClassTodayPunchInData> callback);
    }
}

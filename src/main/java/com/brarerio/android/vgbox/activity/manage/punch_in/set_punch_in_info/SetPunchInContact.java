/*
 * Groups three interfaces for the screen that sets punch-in information: the view, the presenter
 * and the business layer that submits the data. It also declares three int codes for loading class
 * lists.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.ILoadingView;
import com.brarerio.android.vgbox.activity.base.IProgressView;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherContact;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuRecentRec;

import java.util.HashMap;
import java.util.List;

public class SetPunchInContact {

    /**
     * These three codes are values for the int type parameter that both getClassList and
     * onLoadClassSuccess take.
     */
    public static final int TYPE_GET_CLASS_PRELOADING = 1;
    public static final int TYPE_GET_CLASS_SELECT = 2;
    public static final int TYPE_GET_CLASS_DEFAULT = 3;

    /**
     * Any implementation must also meet the teacher-list, progress and loading contracts of the
     * three interfaces it extends.
     */
    public interface ISetPunchInInfoView extends AddTeacherContact.LoadTeaListView,IProgressView,ILoadingView{

        PunchInRequestBean getCurPkgBean();

        void onRefreshStuInfoSuccess(List<PunchInDataResponse.StuListBean> list);

        String getStid();

        void onRefreshStuInfoFailed(String msg);

        void onGetRecentRecordCallBack(List<StuRecentRec.DataBean> list);

        void onSetSuccess();

        void onLoadClassSuccess(List<FindClassByCourseIdResponse.ClassBean> list,int type);

        void onLoadClassFailed(String msg);

        void onSetFailed(String msg);
    }

    /**
     * Five of these seven methods take no arguments. getCourseArrageSinglePunchinData and
     * getClassList are the two that receive a course id directly.
     */
    public interface ISetPunchInPresenter{
        void getSinglePunchinData();

        void refreshStuInfo();

        void getRecentPunchInRec();

        void setPunchInInfo();

        void getTeaList();

        void getCourseArrageSinglePunchinData(String courseId);

        void getClassList(String courseId, String stid, int type);
    }

    public interface ISetPunchInInfoBiz{
        /**
         * Parameters are passed as string key/value pairs. The outcome comes back only through the
         * callback.
         */
        void doSetPunchInInfo(HashMap<String,String> map, CommonCallback<ResponseData> callback);

    }
}

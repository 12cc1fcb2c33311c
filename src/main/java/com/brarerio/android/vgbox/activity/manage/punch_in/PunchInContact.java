/*
 * Collects the punch-in MVP contracts: the view interfaces the screens implement, the presenter
 * interfaces they call, IPunchInBiz, which PunchInBiz implements, and the callback types that
 * carry results back. Control flows from view to presenter to IPunchInBiz and returns through
 * CommonCallback, StuPunchInDataCallBack or GetRecentRecCallBack. PunchInMode holds int mode
 * numbers, kept apart from the string entrant codes in PunchInModeType.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.IProgressView;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuRecentRec;

import java.util.List;

public class PunchInContact {

    /**
     * Annotation type whose members are the int constants 0 to 4, read as PunchInMode.NoCourseMode
     * and so on; they are unrelated to the string codes of PunchInModeType.
     */
    public @interface PunchInMode{
        int NoCourseMode=0;
        int TimeMode=1;
        int LessonMode=2;
        int ErrorMode=3;
        int MoreCourseMode=4;
    }


    /**
     * Implemented by a screen that performs punch-in. PunchInPresenter reads the selection,
     * entrant code, generate-data string and source from it, and drives onPunchInProgress,
     * onPunchInSuccess and onPunchInFailed.
     */
    public interface IDoPunchInView {

        /**
         * A null return makes every PunchInPresenter entry point stop without showing progress or
         * an error.
         */
        List<PunchInRequestBean> getSelectStuDatas();

        /**
         * Should be one of the PunchInModeType string codes; it is sent as punchentrant and
         * carried in the PunchInEvent.
         */
        @PunchInModeType
        String getPunchInEntrant();

        String getGeneratePunchInData();

        void onPunchInProgress(boolean isDoing);

        void onPunchInSuccess();

        void onPunchInFailed(String errorMsg);

        String getSource();
    }

    /**
     * Through StuPunchInDataCallBack this view also receives the data results and failure message,
     * in addition to IProgressView.
     */
    public interface IGetPunchInDataView extends IProgressView, StuPunchInDataCallBack {
        String getClaid();

        String getStids();

        String getSingleId();

    }


    public interface IPunchInBiz  {

        void doGetStuPunchInDataByStids(String stids, CommonCallback<List<PunchInDataResponse.StuListBean>> callback);

        void doGetClassHasPunchInDataByClaid(String kind, String claid, CommonCallback<CourseArrangePunchInDataResponse> callback);

        void doGetClassPunchInDataByClaid(String claid, CommonCallback<List<PunchInDataResponse.StuListBean>> callback);

        /**
         * punchInRequestBean is the JSON string of the selected students, not a PunchInRequestBean
         * object.
         */
        void doPunchIn(String punchInRequestBean, @PunchInModeType String punchentrant, String genpunchin, String singleid, String ctid,String source,
                       CommonCallback<ResponseData> callback);

        void getCourseArrangeStuPunchInData(String claid, String courseId, CommonCallback<CourseArrangePunchInDataResponse> commonCallback);

        void getCourseArrangeClassPunchInData(String claid, String ctid, CommonCallback<CourseArrangePunchInDataResponse> callback);

        void getCourseArrangeFromTeaRecPunchInData(String claid, String scedid, String sctid, CommonCallback<CourseArrangePunchInDataResponse> callback);

        void getClassFromTeaRecPunchInData(String claid, String sctid, CommonCallback<CourseArrangePunchInDataResponse> callback);

        /**
         * GetRecentRecCallBack has no error method, so failures arrive as an empty list.
         */
        void getRecent5Record(String stids, GetRecentRecCallBack callBack);

        void getCourseArrangeRecent5RecordAndInfo(String stids, String courseId, CommonCallback<List<PunchInDataResponse.StuListBean>> calBack,
                                                  GetRecentRecCallBack callBack);

        void getRecent5RecordAndInfo(String stids, CommonCallback<List<PunchInDataResponse.StuListBean>> calBack, GetRecentRecCallBack callBack);


        void normalGetStuPunchInData(String stids, String ctid, CommonCallback<List<PunchInDataResponse.StuListBean>> callback);
    }

    public interface IGetPunchInDataPresenter {
        void getStuPunchInData();

        void getClassHasPunchInData();

        void getClassPunchInData();

        void getFromTeaPunchInRecData(String sctid);

        void getNormalStuPunchInData(String claId);

    }

    public interface IPunchInPresenter {
        void punchIn();

        /**
         * An empty singleId makes PunchInPresenter fall back to punchIn().
         */
        void punchInForClass(String singleId);

        /**
         * The argument is sent as the ctid field of the punch-in request.
         */
        void punchIn(String ctid);
    }

    public interface StuPunchInDataCallBack  extends IProgressView{
        void onGetPunchInDataSuccess(List<PunchInDataResponse.StuListBean> result);

        void onGetHasPunchInDataSuccess(CourseArrangePunchInDataResponse result);

        void onGetPunchInDataFailed(String msg);
    }

    public interface GetRecentRecCallBack{
        void onResult(List<StuRecentRec.DataBean> data);
    }

}

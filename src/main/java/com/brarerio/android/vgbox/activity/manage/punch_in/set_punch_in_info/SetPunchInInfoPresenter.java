/*
 * Presents the punch-in setup screen. It fetches a course's classes and the teacher list from
 * getOrgTeaList for pickers, submits a punch-in request built from the view's current bean, and
 * loads a student's info and recent records. Every request is asynchronous, and results return to
 * the view through callbacks that also dismiss the loading or progress indicator shown before the
 * call. Class loading is guarded by a busy flag, and its unfiltered result is cached here so later
 * class requests are answered locally. The student lookups all use getStid, which turns a single
 * id or a JSON array of ids into one id.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherContact;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherManageBiz;
import com.brarerio.android.vgbox.activity.manage.punch_in.ClassBiz;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInBiz;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPunchInInfoPresenter implements SetPunchInContact.ISetPunchInPresenter {
    private String TAG = "SetPunchInInfoPresenter";
    private SetPunchInContact.ISetPunchInInfoView iSetPunchInInfoView;//view
    private AddTeacherContact.ITeacherManageBiz iTeacherManageBiz;//biz=班级管理 老师管理
    private PunchInContact.IPunchInBiz iPunchInBiz;
    private SetPunchInInfoBiz setPunchInInfoBiz;
    private ClassBiz classBiz;

    /**
     * Busy flags. Each is set before its request and cleared in both the error and success
     * callbacks, so a second call made while a request is in flight returns without doing
     * anything.
     */
    private boolean isLoadingClass;
    private boolean isLoadingTeacher;

    /**
     * Holds the unfiltered classes from the first successful load. It stays null until then and is
     * never cleared in this class, so it lasts as long as this presenter.
     */
    private List<FindClassByCourseIdResponse.ClassBean> classList;
    /**
     * Holds the type of the latest getClassList call and is read when a response arrives. A call
     * that is ignored because a load is running still changes the type the pending response
     * reports.
     */
    private int curLoadType;

    public SetPunchInInfoPresenter(SetPunchInContact.ISetPunchInInfoView iSetPunchInInfoView) {
        this.iSetPunchInInfoView = iSetPunchInInfoView;
        iTeacherManageBiz = new TeacherManageBiz();
        iPunchInBiz = new PunchInBiz();
        setPunchInInfoBiz = new SetPunchInInfoBiz();
        classBiz = new ClassBiz();
        isLoadingTeacher = false;
    }

    /**
     * Keeps only the classes whose courseid equals courseId. An empty or null courseId matches
     * nothing and yields an empty list, not the whole list. For example, courseId c1 over classes
     * with courseid c1, c2, c1 returns the two c1 entries.
     */
    private List<FindClassByCourseIdResponse.ClassBean> filterClassList(String courseId, List<FindClassByCourseIdResponse.ClassBean> classes) {
        List<FindClassByCourseIdResponse.ClassBean> result = new ArrayList<>();
        for(FindClassByCourseIdResponse.ClassBean bean : classes) {
            if((!TextUtils.isEmpty(courseId)) && courseId.equals(bean.courseid)) {
                result.add(bean);
            }
        }
        return result;
    }


    /**
     * courseId chooses what the server returns, while filterCourseId only filters what is shown.
     * The cache is not keyed by courseId, so after one success every later call reuses the cached
     * list whatever courseId it passes.
     */
    @Override
    public void getClassList(String courseId, final String filterCourseId, int type) {
        curLoadType = type;
        if(isLoadingClass) {
            return;
        }

        //如果已经缓存了数据直接回调，不再请求
        if(classList != null) {
            iSetPunchInInfoView.onLoadClassSuccess(filterClassList(filterCourseId, classList), curLoadType);
            return;
        }

        isLoadingClass = true;
        // Type 1 loads without showing the loading view, but the callbacks still call
        // dismissLoading in either case.
        if(type != 1) {
            iSetPunchInInfoView.showLoading();
        }

        classBiz.getClassListByCourseId(courseId, null, new CommonCallback<FindClassByCourseIdResponse>() {
            @Override
            public void onError(String errMsg) {
                isLoadingClass = false;
                iSetPunchInInfoView.dismissLoading();
                iSetPunchInInfoView.onLoadClassFailed(errMsg);
            }

            @Override
            public void onSuccess(FindClassByCourseIdResponse response) {
                isLoadingClass = false;
                iSetPunchInInfoView.dismissLoading();
                // A reply that arrives but reports failure leaves the cache null, as does onError,
                // so the next call requests again.
                if(response.isSucceed()) {
                    classList = response.classList;
                    iSetPunchInInfoView.onLoadClassSuccess(filterClassList(filterCourseId, classList), curLoadType);
                } else {
                    iSetPunchInInfoView.onLoadClassFailed(response.errmsg);
                }
            }
        });
    }

    @Override
    public void getTeaList() {
        // Unlike classes, teachers are not cached, so each call that the flag does not block goes
        // to the server.
        if(isLoadingTeacher) {
            return;
        }

        isLoadingTeacher = true;
        iSetPunchInInfoView.showLoading();
        iTeacherManageBiz.getOrgTeaList(new CommonCallback<TeacherMsgBean>() {
            @Override
            public void onError(String errMsg) {
                isLoadingTeacher = false;
                iSetPunchInInfoView.dismissLoading();
                iSetPunchInInfoView.onLoadTeaListFailed(errMsg);
            }

            @Override
            public void onSuccess(TeacherMsgBean bean) {
                isLoadingTeacher = false;
                iSetPunchInInfoView.dismissLoading();
                if(bean.isSucceed()) {
                    iSetPunchInInfoView.onLoadTeaListSuccess(bean.getData());
                }else {
                    iSetPunchInInfoView.onLoadTeaListFailed(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void setPunchInInfo() {
        // Builds the form parameters from the view's current bean and sends only the fields that
        // are set. A null bean or empty stids ends the call with no request and no view callback.
        HashMap<String, String> params = new HashMap<>();
        PunchInRequestBean curPkgBean = iSetPunchInInfoView.getCurPkgBean();
        if(curPkgBean == null) {
            return;
        }
        if(StringUtils.isEmptyString(curPkgBean.getStids())) {
            return;
        }else {
            params.put("stid", curPkgBean.getStids());
        }
        // expendcnt is sent only when it is positive, so zero or a negative count leaves it out.
        if (curPkgBean.getExpendcnt()>0){
            params.put("expendcnt",""+curPkgBean.getExpendcnt());
        }

        if(!StringUtils.isEmptyString(curPkgBean.getStdid())) {
            params.put("stdid", curPkgBean.getStdid());
        }
        // attendType falls back to 01 when unset. For example, a bean with stids s1, expendcnt 0
        // and nothing else yields the params stid=s1 and attendType=01.
        if(!StringUtils.isEmptyString(curPkgBean.getAttendType())) {
            params.put("attendType", curPkgBean.getAttendType());
        }else {
            params.put("attendType", "01");
        }
        if(!StringUtils.isEmptyString(curPkgBean.getCilid())) {
            params.put("cilid", curPkgBean.getCilid());
        }
        if(!StringUtils.isEmptyString(curPkgBean.getAllhour())) {
            params.put("allhour", curPkgBean.getAllhour());
        }
        // Some request keys differ from the bean getters: backupCode is sent as backCode, and
        // attendOnlyFlg, further down, is sent as type.
        if(!StringUtils.isEmptyString(curPkgBean.getBackupCode())) {
            params.put("backCode", curPkgBean.getBackupCode());
        }
        if(!StringUtils.isEmptyString(curPkgBean.getCilname())) {
            // The class name goes through StringUtils.handleString before sending, while the other
            // values are sent as read.
            params.put("cilname", StringUtils.handleString(curPkgBean.getCilname()));
        }
        if(!StringUtils.isEmptyString(curPkgBean.getTypesign())){
            params.put("typesign",curPkgBean.getTypesign());

        }
        if(!StringUtils.isEmptyString(curPkgBean.getAttendOnlyFlg())){
            params.put("type",curPkgBean.getAttendOnlyFlg());
        }
        if(!StringUtils.isEmptyString(curPkgBean.getPaymentid())){
            params.put("paymentid",curPkgBean.getPaymentid());
        }
        setPunchInInfoBiz.doSetPunchInInfo(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                iSetPunchInInfoView.onSetFailed(errMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // Only a reply that reports success counts. Otherwise its errmsg goes to
                // onSetFailed, as the transport error message does in onError.
                if(data.isSucceed()) {
                    iSetPunchInInfoView.onSetSuccess();
                }else {
                    iSetPunchInInfoView.onSetFailed(data.errmsg);
                }
            }
        });

    }


    /**
     * Reduces the view's stid to one id, or returns "" when there is none. A value containing "["
     * is parsed as a JSON array of strings and its first element is used, so ["s1","s2"] gives s1.
     * An empty array or a parse failure gives "" after logging. Any other value is returned
     * unchanged.
     */
    private String getStid() {
        if(iSetPunchInInfoView.getStid() == null) {
            return "";
        }
        if(iSetPunchInInfoView.getStid().contains("[")) {//兼容多选
            List<String> list = new ArrayList<>();
            try {
                list = new Gson().fromJson(iSetPunchInInfoView.getStid(), new TypeToken<List<String>>(){}.getType());
                if(list.size() == 0) {
                    Debug.log(TAG, "获取单个学员最近5条记录 error: 无stid");
                    return "";
                }
                return list.get(0);
            } catch (JsonParseException e) {
                Debug.log(TAG, e.getMessage());
            }
        }else {
            return iSetPunchInInfoView.getStid();
        }
        return "";
    }

    @Override
    public void getRecentPunchInRec() {
        Debug.log(TAG, "获取最近5条记录...");
        // Progress is shown before the id check, so the empty-id path must dismiss it before
        // returning or the indicator would stay up.
        iSetPunchInInfoView.onProgressShow();
        String stids = getStid();
        if(stids.isEmpty()) {
            iSetPunchInInfoView.onProgressDismiss();
            return;
        }
        // This callback has only onResult, so progress is dismissed and the list forwarded for
        // whatever outcome it reports.
        iPunchInBiz.getRecent5Record(stids, new PunchInContact.GetRecentRecCallBack() {
            @Override
            public void onResult(List<StuRecentRec.DataBean> recordList) {
                iSetPunchInInfoView.onProgressDismiss();
                iSetPunchInInfoView.onGetRecentRecordCallBack(recordList);
            }
        });
    }

    @Override
    public void refreshStuInfo() {
        Debug.log(TAG, "获取学员信息...");
        iSetPunchInInfoView.onProgressShow();
        String stids = getStid();
        if(stids.isEmpty()) {
            iSetPunchInInfoView.onProgressDismiss();
            return;
        }
        iPunchInBiz.doGetStuPunchInDataByStids(stids, new CommonCallback<List<PunchInDataResponse.StuListBean>>() {
            @Override
            public void onError(String errMsg) {
                iSetPunchInInfoView.onProgressDismiss();
                iSetPunchInInfoView.onRefreshStuInfoFailed(errMsg);
            }

            @Override
            public void onSuccess(List<PunchInDataResponse.StuListBean> stuList) {
                iSetPunchInInfoView.onProgressDismiss();
                // A null list on success is reported as a failure with a fixed message, so
                // onRefreshStuInfoSuccess only ever receives a non-null list.
                if(stuList != null) {
                    iSetPunchInInfoView.onRefreshStuInfoSuccess(stuList);
                }else {
                    iSetPunchInInfoView.onRefreshStuInfoFailed("数据获取异常");
                }
            }
        });
    }

    @Override
    public void getSinglePunchinData() {
        iSetPunchInInfoView.onProgressShow();
        Debug.log(TAG, "单打卡时获取学员信息+获取最近5条记录...");
        String stids = getStid();
        if(stids.isEmpty()) {
            iSetPunchInInfoView.onProgressDismiss();
            return;
        }
        // Takes two callbacks. The student-info callback dismisses progress and reports success or
        // failure, while the recent-record callback only forwards its list and leaves progress
        // alone.
        iPunchInBiz.getRecent5RecordAndInfo(stids, new CommonCallback<List<PunchInDataResponse.StuListBean>>() {
            @Override
            public void onError(String errMsg) {
                iSetPunchInInfoView.onProgressDismiss();
                iSetPunchInInfoView.onRefreshStuInfoFailed(errMsg);
            }

            @Override
            public void onSuccess(List<PunchInDataResponse.StuListBean> stuList) {
                iSetPunchInInfoView.onProgressDismiss();
                if(stuList != null) {
                    iSetPunchInInfoView.onRefreshStuInfoSuccess(stuList);
                }else {
                    iSetPunchInInfoView.onRefreshStuInfoFailed("数据获取异常");
                }
            }
        }, new PunchInContact.GetRecentRecCallBack() {
            @Override
            public void onResult(List<StuRecentRec.DataBean> recordList) {
                iSetPunchInInfoView.onGetRecentRecordCallBack(recordList);
            }
        });
    }

    @Override
    public void getCourseArrageSinglePunchinData(String cilid) {
        iSetPunchInInfoView.onProgressShow();
        Debug.log(TAG, "单打卡时获取学员信息+获取最近5条记录...");
        String stids = getStid();
        if(stids.isEmpty()) {
            iSetPunchInInfoView.onProgressDismiss();
            return;
        }
        iPunchInBiz.getCourseArrangeRecent5RecordAndInfo(stids,cilid, new CommonCallback<List<PunchInDataResponse.StuListBean>>() {
            @Override
            public void onError(String errMsg) {
                iSetPunchInInfoView.onProgressDismiss();
                iSetPunchInInfoView.onRefreshStuInfoFailed(errMsg);
            }

            @Override
            public void onSuccess(List<PunchInDataResponse.StuListBean> stuList) {
                iSetPunchInInfoView.onProgressDismiss();
                if(stuList != null) {
                    iSetPunchInInfoView.onRefreshStuInfoSuccess(stuList);
                }else {
                    iSetPunchInInfoView.onRefreshStuInfoFailed("数据获取异常");
                }
            }
        }, new PunchInContact.GetRecentRecCallBack() {
            @Override
            public void onResult(List<StuRecentRec.DataBean> recordList) {
                iSetPunchInInfoView.onGetRecentRecordCallBack(recordList);
            }
        });
    }

}

/*
 * Turns student-info requests from the view into parameter maps, sends them through
 * MoneyPunchCourseModel and routes each outcome back to StudentInfoContract.View. For each
 * request, a transport error and a response whose isSucceed() is false both go to the same failure
 * callback, the second with responseData.errmsg. Both deleteStudent and removeStuFromClass report
 * through the student-deletion callbacks, so the view cannot tell which one produced a result.
 * Only getStudentInfo checks isViewFinished before calling back.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class StudentInfoPresenter implements StudentInfoContract.Presenter {

    private Context context;

    private StudentInfoContract.View mView;

    private MoneyPunchCourseModel model;

    /**
     * The model built here serves every request except removeStuFromClass, which creates its own
     * instance.
     */
    public StudentInfoPresenter(Context context, StudentInfoContract.View view) {
        this.context = context;
        this.mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void deleteStudent(String systid, String stid) {

        // Empty ids are left out of the request instead of being sent as blank values.
        Map<String,String> map = new HashMap<>();

        if(!TextUtils.isEmpty(systid)) {
            map.put("systid",systid);
        }

        if(!TextUtils.isEmpty(stid)) {
            map.put("stid",stid);
        }

        model.deleteStudent(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                mView.onFailDeleteStudent(err);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // A delivered response can still report failure, and its errmsg is passed to the
                // view.
                if(responseData.isSucceed()) {
                    mView.onSuccessDeleteStudent();
                }else {
                    mView.onFailDeleteStudent(responseData.errmsg);
                }
            }
        });

    }

    @Override
    public void removeStuFromClass(String claid, String stid) {

        // Returns without calling any view method, so the caller gets neither success nor failure
        // when either argument is empty.
        if (TextUtils.isEmpty(stid) || TextUtils.isEmpty(claid)) {
            return;
        }

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(stid)) {
            // The single value is sent under the plural key "stids" exactly as passed.
            params.put("stids", stid);
        }

        params.put("claid", claid);

        MoneyPunchCourseModel model = new MoneyPunchCourseModelImpl();

        model.deleteStudentFromClass(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                // Reports through the student-deletion callbacks, the same ones deleteStudent
                // uses.
                mView.onFailDeleteStudent(err);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.isSucceed()) {
                    mView.onSuccessDeleteStudent();
                }else {
                    mView.onFailDeleteStudent(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteStudentFamily(String comefrom, String systid, String stid, String delphone, String deluid) {

        Map<String,String> map = new HashMap<>();

        // comefrom, phone and deluid are put even when null or empty, unlike systid and stid,
        // which are left out when empty.
        map.put("comefrom",comefrom);
        if(!TextUtils.isEmpty(systid)) {
            map.put("systid",systid);
        }
        if(!TextUtils.isEmpty(stid)) {
            map.put("stid",stid);
        }

        map.put("phone",delphone);
        map.put("deluid",deluid);

        model.deleteStudentFamily(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                mView.onFailDeleteFamily(err);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(responseData.isSucceed()) {
                    mView.onSuccessDeleteFamily();
                }else {
                    mView.onFailDeleteFamily(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getStudentInfo(String comefrom, String systid, String stid) {
        Map<String,String> map = new HashMap<>();

        map.put("comefrom",comefrom);

        if(!TextUtils.isEmpty(systid)) {
            map.put("systid",systid);
        }

        if(!TextUtils.isEmpty(stid)) {
            map.put("stid",stid);
        }

        model.findStudentInfo(map, new CommonCallback<StudentInfoBean>() {

            @Override
            public void onError(String err) {
                // When the view reports itself finished, the result is dropped and no callback
                // runs.
                if(mView.isViewFinished()) {
                    return;
                }
                mView.onFail(err);
            }

            @Override
            public void onSuccess(StudentInfoBean infoBean) {
                if(mView.isViewFinished()) {
                    return;
                }
                if(infoBean.isSucceed()) {
                    // The family list is delivered before the student details, together with the
                    // student's phone taken from stuInfo.
                    mView.onSuccessFamily(infoBean.falist, infoBean.stuInfo.phone);
                    mView.onSuccessInfo(infoBean.stuInfo);
                }else {
                    mView.onFail(infoBean.errmsg);
                }
            }
        });
    }
}

/*
 * Builds request parameter maps for a student's course actions, hands them to
 * MoneyPunchCourseModel, and turns each callback into a call on the view. getStudentCourseDetails
 * loads the course list and drives list state through the view and the inherited setViewStatus.
 * The other five methods fetch class data or send a reading, resume, stop or finish action. Each
 * success callback checks result.isSucceed() and, when it is false, passes errmsg to the view's
 * failure method. Only the details load checks whether the view has finished before touching it.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StudentCourseDisplayPresenter extends BaseListPresenter<StudentCourseDisplayContract.mView> implements StudentCourseDisplayContract.Presenter {
    private Context context;
    private MoneyPunchCourseModel model;
    public StudentCourseDisplayPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        // Creates its own model instead of receiving one, so every request from this presenter
        // goes through MoneyPunchCourseModelImpl.
        this.model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getStudentCourseDetails(String authId, String systid,String stid,String paymentid,String type) {
        // Null or empty ids are left out of the map rather than sent as empty values.
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(authId)){
            map.put("authId",authId);
        }
        if(!TextUtils.isEmpty(systid)){
            map.put("systid",systid);
        }
        if(!TextUtils.isEmpty(stid)){
            map.put("stid",stid);
        }
        if(!TextUtils.isEmpty(paymentid)){
            map.put("paymentid",paymentid);
        }
        // A missing type defaults to "03", so type is the only key always sent; with every
        // argument empty, the map holds just type=03.
        if(TextUtils.isEmpty(type)){
            type = "03";
        }
        map.put("type",type);


        model.findStudentCourseDetail(map, new CommonCallback<StudentCourseDisplayBean>() {
            @Override
            public void onError(String msg) {
                // The response can arrive after the screen has closed; it is then dropped, so a
                // finished view is never updated.
                if(view.isViewFinished()){
                    return;
                }
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(StudentCourseDisplayBean result) {
                if(view.isViewFinished()){
                    return;
                }
                if(result.isSucceed()){
                    // The result goes to the view before the empty check, so the view receives it
                    // even when it holds no items.
                    view.getListDataSuccess(result, true);

                    // For null or empty data, the presenter also passes currentPage to
                    // setViewStatus from its base class.
                    if (result.getData() == null || result.getData().size() == 0){
                        setViewStatus(currentPage);
                    }
                // Called on every successful response, empty or not, so after each successful load
                // the view is told there is nothing more to fetch.
                view.noMoreData();
                }else {
                    view.getListDataFail(result.errmsg);
                }
            }
        });
    }

    @Override
    public void findClassOnReading(String stids,String paymentid) {
        Map<String, String> map = new HashMap<>();
        // Both values are put even when null or empty, unlike the optional keys in
        // getStudentCourseDetails.
        map.put("stids",stids);
        map.put("paymentid",paymentid);

        model.findClassReading(map, new CommonCallback<OnReadingClassBean>() {
            @Override
            public void onError(String msg) {
                // Errors go straight to the view, without the finished-view check used in
                // getStudentCourseDetails; the remaining methods follow the same pattern.
                view.onFail(msg);
            }

            @Override
            public void onSuccess(OnReadingClassBean result) {
                if(result.isSucceed()){
                    view.onSuccessClass(result.data);
                }else {
                    view.onFail(result.errmsg);
                }
            }
        });
    }

    @Override
    public void onReadingCourse(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("ids",ids);

        model.onReadingCourse(map, new CommonCallback<ResponseData>() {
        @Override
        public void onError(String msg) {
            view.onFail(msg);
        }

        @Override
        public void onSuccess(ResponseData result) {
            if(result.isSucceed()){
                view.onSuccessOnReading();
            }else {
                view.onFail(result.errmsg);
            }
        }
        });
    }

    @Override
    public void resumeCourse(String stids,String paymentid,String time){
        Map<String, String> map = new HashMap<>();
        map.put("stids",stids);
        map.put("paymentid",paymentid);
        // time is optional and is sent only when not empty.
        if(!TextUtils.isEmpty(time)){
            map.put("time",time);
        }
        model.resumeCourse(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData result) {
                if(result.isSucceed()){
                    view.onSuccessResume();
                }else {
                    view.onFail(result.errmsg);
                }
            }
        });
    }

    @Override
    public void stopCourse(String stids, String paymentid, String backup){
        Map<String, String> map = new HashMap<>();
        map.put("stids",stids);
        map.put("paymentid",paymentid);
        // backup passes through StringUtils.handleString before it is stored, while the ids go in
        // as given.
        map.put("backup", StringUtils.handleString(backup));

        model.stopCourse(map, new CommonCallback<ResponseData>() {
          @Override
          public void onError(String msg) {
              view.onFail(msg);
          }

          @Override
          public void onSuccess(ResponseData result) {
              if(result.isSucceed()){
                  view.onSuccessStop();
              }else {
                  view.onFail(result.errmsg);
              }
          }
        });
    }

    @Override
    public void finishCourse(String stids, String paymentid) {
        Map<String, String> map = new HashMap<>();
        map.put("stids",stids);
        map.put("paymentid",paymentid);

        model.finishCourse(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData result) {
                if(result.isSucceed()){
                    view.onSuccessFinish();
                }else {
                    view.onFail(result.errmsg);
                }
            }
        });

    }
}

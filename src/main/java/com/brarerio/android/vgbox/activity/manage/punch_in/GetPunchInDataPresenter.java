/*
 * Loads students' punch-in data for the punch-in screen, either by class, by a single id, by
 * student ids or by date. Each method reads its ids from the view, shows progress, calls the
 * punch-in biz object, and then dismisses progress before reporting success or failure to the
 * view. List results go to onGetPunchInDataSuccess and course-arrangement results go to
 * onGetHasPunchInDataSuccess.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;

import java.util.List;

public class GetPunchInDataPresenter implements PunchInContact.IGetPunchInDataPresenter {
    private PunchInContact.IGetPunchInDataView iPunchInView;
    private PunchInContact.IPunchInBiz iPunchInBiz;

    public GetPunchInDataPresenter(PunchInContact.IGetPunchInDataView view){
        this.iPunchInView = view;
        iPunchInBiz = new PunchInBiz();
    }

    /**
     * 获取班级全部学员打卡情况
     */
    @Override
    public void getClassPunchInData() {
        // A missing class id returns silently, without progress or any failure callback.
        if(iPunchInView.getClaid() == null){
            return;
        }
        iPunchInView.onProgressShow();
        iPunchInBiz.doGetClassPunchInDataByClaid(iPunchInView.getClaid(), new CommonCallback<List<PunchInDataResponse.StuListBean>>() {
            @Override
            public void onSuccess(List<PunchInDataResponse.StuListBean> bean) {
                iPunchInView.onProgressDismiss();
                iPunchInView.onGetPunchInDataSuccess(bean);
            }

            @Override
            public void onError(String error) {
                iPunchInView.onProgressDismiss();
                iPunchInView.onGetPunchInDataFailed(error);
            }
        });
    }

    @Override
    public void getClassHasPunchInData() {
        if(iPunchInView.getClaid() == null){
            return;
        }
        // A null or empty single id falls back to loading the whole class's data. The result then
        // arrives as a list through onGetPunchInDataSuccess rather than as a course-arrangement
        // response.
        if (TextUtils.isEmpty(iPunchInView.getSingleId())) {
            getClassPunchInData();
        } else {
            iPunchInView.onProgressShow();
            iPunchInBiz.doGetClassHasPunchInDataByClaid(iPunchInView.getClaid(), iPunchInView.getSingleId(), new CommonCallback<CourseArrangePunchInDataResponse>() {
                @Override
                public void onSuccess(CourseArrangePunchInDataResponse bean) {
                    iPunchInView.onProgressDismiss();
                    iPunchInView.onGetHasPunchInDataSuccess(bean);
                }

                @Override
                public void onError(String error) {
                    iPunchInView.onProgressDismiss();
                    iPunchInView.onGetPunchInDataFailed(error);
                }
            });
        }
    }

    @Override
    public void getStuPunchInData() {
        if(iPunchInView.getStids() == null){
            return;
        }
        iPunchInView.onProgressShow();
        iPunchInBiz.doGetStuPunchInDataByStids(iPunchInView.getStids(), new CommonCallback<List<PunchInDataResponse.StuListBean>>() {
            @Override
            public void onSuccess(List<PunchInDataResponse.StuListBean> bean) {
                iPunchInView.onProgressDismiss();
                iPunchInView.onGetPunchInDataSuccess(bean);
            }

            @Override
            public void onError(String error) {
                iPunchInView.onProgressDismiss();
                iPunchInView.onGetPunchInDataFailed(error);
            }
        });
    }

    @Override
    public void getFromTeaPunchInRecData(String date) {
        // Unlike the class loaders, missing input here dismisses progress and reports the failure
        // "数据错误", so the view always hears back.
        if(iPunchInView.getSingleId() == null || date == null){
            iPunchInView.onProgressDismiss();
            iPunchInView.onGetPunchInDataFailed("数据错误");
            return;
        }
        // No progress is shown before this request, but progress is still dismissed on both
        // outcomes.
        iPunchInBiz.getClassFromTeaRecPunchInData(iPunchInView.getSingleId(), date, new CommonCallback<CourseArrangePunchInDataResponse>() {
            @Override
            public void onSuccess(CourseArrangePunchInDataResponse bean) {
                iPunchInView.onProgressDismiss();
                // The records come back in data and are copied into isPunchList. This lets the
                // view read them from the same field it uses for getClassHasPunchInData results.
                bean.isPunchList = bean.data;
                iPunchInView.onGetHasPunchInDataSuccess(bean);
            }

            @Override
            public void onError(String error) {
                iPunchInView.onProgressDismiss();
                iPunchInView.onGetPunchInDataFailed(error);
            }
        });
    }

    @Override
    public void getNormalStuPunchInData(String stuIds) {
        // Both the view's student ids and the stuIds argument must be present; an empty stuIds
        // reports "学员信息异常" instead of requesting.
        if(iPunchInView.getStids() == null || TextUtils.isEmpty(stuIds)){
            iPunchInView.onProgressDismiss();
            iPunchInView.onGetPunchInDataFailed("学员信息异常");
            return;
        }
        iPunchInView.onProgressShow();
        iPunchInBiz.normalGetStuPunchInData(iPunchInView.getStids(), stuIds, new CommonCallback<List<PunchInDataResponse.StuListBean>>() {
            @Override
            public void onSuccess(List<PunchInDataResponse.StuListBean> bean) {
                iPunchInView.onProgressDismiss();
                iPunchInView.onGetPunchInDataSuccess(bean);
            }

            @Override
            public void onError(String error) {
                iPunchInView.onProgressDismiss();
                iPunchInView.onGetPunchInDataFailed(error);
            }
        });
    }

}

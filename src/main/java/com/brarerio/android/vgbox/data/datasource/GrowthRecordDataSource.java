/*
 * Groups the requests for attendance, notices, remark records, homework, class student lists,
 * codes, and phone scan and login. Each method passes the caller's map unchanged, runs the request
 * on the IO scheduler and delivers the typed result to the given Subscriber on the Android main
 * thread, so callbacks may update views. The calls are independent of each other; they share
 * nothing beyond the two service instances created in the constructor.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.api.GrowthRecordApi;
import com.brarerio.android.vgbox.bean.FindSubCouurseBean;
import com.brarerio.android.vgbox.bean.GetCodeBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.PerfectcheckBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StdCodeBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StudentClassListBean;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class GrowthRecordDataSource {
    /**
     * Serves every request except appStudentListpay.
     */
    private GrowthRecordApi api;
    /**
     * Used only by appStudentListpay.
     */
    private ApiStores stoapi;

    public GrowthRecordDataSource() {
        api= RequestUtils.createService(GrowthRecordApi.class);
        stoapi= RequestUtils.createService(ApiStores.class);
    }

    /**
     * Both this method and findOrgAttendSubCourse emit FindSubCouurseBean, so a caller can reuse
     * one subscriber class and switch only the endpoint.
     */
    public void findAttendSubCourse(Map<String,String> map,Subscriber<FindSubCouurseBean> subscriber){
        api.findAttendSubCourse(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void findOrgAttendSubCourse(Map<String,String> map,Subscriber<FindSubCouurseBean> subscriber){
        api.findOrgAttendSubCourse(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void addAttendSubcourse(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        api.addAttendSubcourse(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void createNewNotice(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        api.createNewNotice(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void createNewRemarkRecord(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        api.createNewRemarkRecord(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    public void appfindAllStisListBySystid(Map<String,String> map, Subscriber<StudentClassListBean> subscriber){
        api.appfindAllStisListBySystid(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    /**
     * Calls the createNewAttend endpoint, and emits PerfectcheckBean rather than the
     * StringResponseData that lackNewAttend emits.
     */
    public void createAttend(Map<String,String> map,Subscriber<PerfectcheckBean> subscriber){
        api.createNewAttend(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    public void lackNewAttend(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        api.lackNewAttend(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void createNewHomeWork(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        api.createNewHomeWork(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    public void appGetOrgCode(Map<String,String> map,Subscriber<GetCodeBean> subscriber){
        api.appGetOrgCode(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    /**
     * The map is forwarded unchanged, so any record id the endpoint needs must already be in it.
     */
    public void appUpdateStdrecordByRecid(Map<String,String> map,Subscriber<StringResponseData> subscriber){
        api.appUpdateStdrecordByRecid(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    /**
     * The subscriber is typed on the nested ManageStudentBean.DataBean, which matches what
     * ApiStores.getListPayInfo emits.
     */
    public void appStudentListpay(Map<String,String> map,Subscriber<ManageStudentBean.DataBean> subscriber){
        stoapi.getListPayInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    /**
     * appPhoneScan and appPhoneLogin both emit ResponseData but are separate requests; any order
     * between them is left to the caller.
     */
    public void appPhoneScan(Map<String,String> map,Subscriber<ResponseData> subscriber){
        api.appPhoneScan(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
    public void appPhoneLogin(Map<String,String> map,Subscriber<ResponseData> subscriber){
        api.appPhoneLogin(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
	/**
	 * Returns the code as StdCodeBean, whereas appGetOrgCode emits GetCodeBean.
	 */
	public void appgetStdCode(Map<String,String> map,Subscriber<StdCodeBean> subscriber){
		api.appgetStdCode(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}
}

/*
 * Turns each screen request into a map of string parameters, sends it through the course model and
 * routes the answer back to the view. Every callback has the same shape: a transport error, or a
 * response whose isSucceed is false, goes to onFail, and otherwise the matching success callback
 * runs. Only getData checks isViewFinished before delivering; the other requests call the view
 * whatever state it is in.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StudentCourseShowPresenter implements StudentCourseShowContract.Presenter {

	private Context context;
	private StudentCourseShowContract.View mView;
	/**
	 * Created here rather than passed in, so every presenter works with the concrete model
	 * implementation.
	 */
	private MoneyPunchCourseModel model;


	public StudentCourseShowPresenter(Context context, StudentCourseShowContract.View view){
		this.context = context;
		this.mView = view;
		model = new MoneyPunchCourseModelImpl();
	}

	/**
	 * classId takes precedence over teacherId. With classId "" and teacherId "7", the map gets
	 * tids=7; with both set, only claids is sent; with both empty, neither key is added.
	 */
	@Override
	public void addClassOrTeacher(String paymentId, String type, String classId, String teacherId) {
		final Map<String, String> map = new HashMap<>();
		map.put("paymentid",paymentId);
		map.put("type",type);

		if(!TextUtils.isEmpty(classId)){
			map.put("claids",classId);
		}else if(!TextUtils.isEmpty(teacherId)){
			map.put("tids",teacherId);
		}

		model.addClassOrTeacher(map, new CommonCallback<ResponseData>() {
			@Override
			public void onError(String msg) {
				mView.onFail(msg);
			}

			@Override
			public void onSuccess(ResponseData bean) {
				if(bean.isSucceed()){
					mView.onSuccessAddClassOrTeacher();
				}else {
					mView.onFail(bean.errmsg);
				}
			}
		});
	}

	@Override
	public void findClassOnReading(String studentId, String payId, String type) {
		Map<String,String> map = new HashMap<>();
		map.put("stids",studentId);
		map.put("paymentid",payId);
		// The type argument is sent under the key flg, not under type as in getData and
		// addClassOrTeacher.
		map.put("flg",type);
		model.findClassReading(map, new CommonCallback<OnReadingClassBean>() {
			@Override
			public void onError(String msg) {
				mView.onFail(msg);
			}

			@Override
			public void onSuccess(OnReadingClassBean bean) {
				if(bean.isSucceed()){
					mView.onSuccessClass(bean.data);
				}else {
					mView.onFail(bean.errmsg);
				}
			}
		});
	}

	@Override
	public void finishCourse(String studentId, String payId) {
		Map<String,String> map = new HashMap<>();
		map.put("stids",studentId);
		map.put("paymentid",payId);
		model.finishCourse(map, new CommonCallback<ResponseData>() {
			@Override
			public void onError(String msg) {
				mView.onFail(msg);
			}

			@Override
			public void onSuccess(ResponseData bean) {
				if(bean.isSucceed()){
					mView.onSuccessFinish();
				}else {
					mView.onFail(bean.errmsg);
				}
			}
		});
	}

	@Override
	public void getData(String systemId, String studentId, String paymentId, String type) {
		Map<String,String> param = new HashMap<>();
		param.put("type", type);
		param.put("paymentid", paymentId);
		// systid and stid are optional and are left out when null or empty. type and paymentid are
		// always put in the map, even when null.
		if (!TextUtils.isEmpty(systemId)) {
			param.put("systid", systemId);
		}
		if (!TextUtils.isEmpty(studentId)) {
			param.put("stid", studentId);
		}

		model.findStudentCourseDetail(param, new CommonCallback<StudentCourseDisplayBean>() {
			@Override
			public void onError(String msg) {
				// Results that arrive after the screen reports itself finished are dropped, so a
				// late reply cannot update a closed screen.
				if(mView.isViewFinished())return;
				mView.onFail(msg);
			}

			@Override
			public void onSuccess(StudentCourseDisplayBean bean) {
				if(mView.isViewFinished())return;
				if(bean.isSucceed()){
					// Course info is delivered before the list, so the view already holds the
					// header data when the list arrives.
					mView.onSuccessCourseInfo(bean.payInfo);
					mView.onSuccessList(bean.data);
				}else {
					mView.onFail(bean.errmsg);
				}
			}
		});

	}

	@Override
	public void onReadingCourse(String ids) {
		Map<String,String> map = new HashMap<>();
		map.put("ids",ids);
		model.onReadingCourse(map, new CommonCallback<ResponseData>() {
			@Override
			public void onError(String msg) {
				mView.onFail(msg);
			}

			@Override
			public void onSuccess(ResponseData bean) {
				if(bean.isSucceed()){
					mView.onSuccessOnReading();
				}else {
					mView.onFail(bean.errmsg);
				}
			}
		});
	}

	@Override
	public void resumeCourse(String studentId, String payId, String time) {
		Map<String,String> map = new HashMap<>();
		map.put("stids",studentId);
		map.put("paymentid",payId);
		// An empty time is left out of the request. onSuccessResume still receives the caller's
		// time unchanged, not a value from the server.
		if(!TextUtils.isEmpty(time)){
			map.put("time",time);
		}
		model.resumeCourse(map, new CommonCallback<ResponseData>() {
			@Override
			public void onError(String msg) {
				mView.onFail(msg);
			}

			@Override
			public void onSuccess(ResponseData bean) {
				if(bean.isSucceed()){
					mView.onSuccessResume(time);
				}else {
					mView.onFail(bean.errmsg);
				}
			}
		});
	}

	@Override
	public void stopCourse(String studentId, String payId, String time) {
		Map<String,String> map = new HashMap<>();
		map.put("stids",studentId);
		map.put("paymentid",payId);
		// Unlike in resumeCourse, the time is always sent, under the key backup, after passing
		// through StringUtils.handleString.
		map.put("backup", StringUtils.handleString(time));
		model.stopCourse(map, new CommonCallback<ResponseData>() {
			@Override
			public void onError(String msg) {
				mView.onFail(msg);
			}

			@Override
			public void onSuccess(ResponseData bean) {
				if(bean.isSucceed()){
					mView.onSuccessStop();
				}else {
					mView.onFail(bean.errmsg);
				}
			}
		});
	}
}

/*
 * Forwards the enrollment-management requests to the server and relays each outcome to the caller
 * through a CommonCallback, either as an error message or as the decoded response bean. Every
 * method follows the same steps. It builds a request key from a fixed path-like string plus
 * UserRepository's key suffix and stores it in the shared field apiManageKey. It then gets an
 * observable from the EnrollManageApi service and registers it with RxUtils.addSubscription
 * together with a BaseSubscriber built from that key. The subscriber forwards failure and success
 * straight to the callback and does nothing on finish. The methods need no call order among
 * themselves and share only api and apiManageKey.
 */
package com.brarerio.android.vgbox.domain.mini_menu.enroll_manage;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.EnrollManageApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.EnrollManageFollowRecordDetailsBean;
import com.brarerio.android.vgbox.bean.EnrollManageStuNumBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.EnrollMangeComeFromBean;
import com.brarerio.android.vgbox.bean.EnrollMangeCommunicationRecordBean;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.EnrollPermissionBean;
import com.brarerio.android.vgbox.bean.EnrollStudentsQRCodeBean;
import com.brarerio.android.vgbox.bean.FollowMethodBean;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;
import java.util.Map;

public class EnrollManageModelImpl implements EnrollManageModel{

	/**
	 * Service object that every method uses to build its request observable; the instance
	 * initializer assigns it, so it is set before any public method can run.
	 */
	private EnrollManageApi api;
	/**
	 * Holds only the key of the most recent request, since every method overwrites it before
	 * subscribing. The String is handed to the BaseSubscriber constructor at that moment, so a
	 * later call that reassigns the field does not change the key of a subscriber already created.
	 */
	private String apiManageKey;
	{
		// Runs as part of every constructor, before any method can be called, so api is never null
		// inside the methods below; RequestUtils.createService is called once per instance.
		api= RequestUtils.createService(EnrollManageApi.class);
	}
	/**
	 * Passes the caller's map unchanged to api.allocateFillRecord, so any fields the server
	 * expects must already be in params. With a suffix S from UserRepository, the key becomes
	 * "appEnrolStudentsManage/createFollowLogS".
	 */
	@Override
	public void allocateFillRecord(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/createFollowLog" + UserRepository.getInstance().getCacheKeySuffix();
		// The observable and its subscriber are registered together; the request's result reaches
		// callback only through the onFailure and onSuccess overrides below.
		RxUtils.addSubscription(api.allocateFillRecord(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					// Receives the failure as a message string and passes it on unchanged.
					// callback is not checked for null, so a null callback would throw
					// NullPointerException when the failure arrives.
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						// The response object is handed over as received, with no check of its
						// contents.
						callback.onSuccess(data);
					}

					// Left empty, so the caller gets no separate completion signal; anything that
					// must happen after the request has to run in the caller's onError and
					// onSuccess handlers.
					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Takes no request map because api.getEnrollPermission has no arguments; the
	 * EnrollPermissionBean from the server goes to the callback as received.
	 */
	@Override
	public void getEnrollPermission(final CommonCallback<EnrollPermissionBean> callback) {
		apiManageKey = "appEnrolStudentsManage/selectTeaJurisdiction" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.getEnrollPermission(),
				new BaseSubscriber<EnrollPermissionBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollPermissionBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});

	}

	/**
	 * This method and the next two all call api.findStuentLoggingNum with the caller's map and
	 * return EnrollManageStuNumBean. Only their keys differ ("countEnrolStudent", then with 1 and
	 * with 2 appended), so what the server counts depends on params.
	 */
	@Override
	public void findStuLoggingNum(Map<String, String> params, final CommonCallback<EnrollManageStuNumBean> callback) {
		apiManageKey = "appEnrolStudentsManage/countEnrolStudent" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findStuentLoggingNum(params),
				new BaseSubscriber<EnrollManageStuNumBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStuNumBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	@Override
	public void findStuLoggingManualNum(Map<String, String> params,final CommonCallback<EnrollManageStuNumBean> callback) {
		// The trailing 1 keeps this key distinct from findStuLoggingNum's key, even though the
		// same api method is called.
		apiManageKey = "appEnrolStudentsManage/countEnrolStudent1" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findStuentLoggingNum(params),
				new BaseSubscriber<EnrollManageStuNumBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStuNumBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Same request as the two methods above. Its key ends in 2, so it differs from both of them
	 * while it is in flight.
	 */
	@Override
	public void findStuLoggingScanNum(Map<String, String> params,final CommonCallback<EnrollManageStuNumBean> callback) {
		apiManageKey = "appEnrolStudentsManage/countEnrolStudent2" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findStuentLoggingNum(params),
				new BaseSubscriber<EnrollManageStuNumBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStuNumBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Returns the same bean type as the counting methods above but calls api.findFollowNoticeNum,
	 * a different api method, rather than findStuentLoggingNum.
	 */
	@Override
	public void findFollowNoticeNum(Map<String, String> params,final CommonCallback<EnrollManageStuNumBean> callback) {
		apiManageKey = "appEnrolStudentsManage/countFollowRemind" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findFollowNoticeNum(params),
				new BaseSubscriber<EnrollManageStuNumBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStuNumBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * This method and the five after it all call api.findEnrollManageStudents and deliver an
	 * EnrollManageStudentsBean. They differ only in the key's trailing digit, 1 to 6, so apart
	 * from the key the request is set entirely by params.
	 */
	@Override
	public void findWaitingFollowStudents(Map<String, String> params,final CommonCallback<EnrollManageStudentsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentList1" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findEnrollManageStudents(params),
				new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStudentsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Same api call as findWaitingFollowStudents; the key ends in 2 instead of 1, and the caller's
	 * map decides which students come back.
	 */
	@Override
	public void findUnderFollowStudents(Map<String, String> params,final CommonCallback<EnrollManageStudentsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentList2" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findEnrollManageStudents(params),
				new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStudentsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Same shared student-list request, with key suffix digit 3; params is passed through without
	 * changes or checks.
	 */
	@Override
	public void findAuditionStudents(Map<String, String> params,final CommonCallback<EnrollManageStudentsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentList3" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findEnrollManageStudents(params),
				new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStudentsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Same shared student-list request, with key suffix digit 4.
	 */
	@Override
	public void findFormalStudents(Map<String, String> params,final CommonCallback<EnrollManageStudentsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentList4" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findEnrollManageStudents(params),
				new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStudentsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Same shared student-list request, with key suffix digit 5, so it does not clash with the
	 * list keys above.
	 */
	@Override
	public void findStuLoggingList(Map<String, String> params,final CommonCallback<EnrollManageStudentsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentList5" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findEnrollManageStudents(params),
				new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStudentsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Last of the six list methods, with key suffix digit 6; like the others, it does no filtering
	 * of its own on the returned bean.
	 */
	@Override
	public void findRecycleBinList(Map<String, String> params,final CommonCallback<EnrollManageStudentsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentList6" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findEnrollManageStudents(params),
				new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStudentsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Calls api.findFollowPeopleList and returns a FollowPeopleBean; the contents of the map are
	 * left entirely to the caller.
	 */
	@Override
	public void findFollowPeopleList(Map<String, String> params,final CommonCallback<FollowPeopleBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getFollowList" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findFollowPeopleList(params),
				new BaseSubscriber<FollowPeopleBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(FollowPeopleBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Fetches one record's details through api.findFollowRecordDetails; which record it is depends
	 * on params, and nothing here checks that params picks one out.
	 */
	@Override
	public void findFollowRecordDetails(Map<String, String> params, final CommonCallback<EnrollManageFollowRecordDetailsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentByPrimaryKey" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findFollowRecordDetails(params),
				new BaseSubscriber<EnrollManageFollowRecordDetailsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageFollowRecordDetailsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Asks api.findCommunicationRecord for the record list and relays the
	 * EnrollMangeCommunicationRecordBean unchanged.
	 */
	@Override
	public void findCommunicationRecord(Map<String, String> params, final CommonCallback<EnrollMangeCommunicationRecordBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getFollowLogList" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findCommunicationRecord(params),
				new BaseSubscriber<EnrollMangeCommunicationRecordBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollMangeCommunicationRecordBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Despite the method name, the request is api.editFollowRecord under the key "editFollowLog".
	 * The caller receives only a plain ResponseData, not an updated record.
	 */
	@Override
	public void followNoticeIKnow(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/editFollowLog" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.editFollowRecord(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Submits params through api.addPotentialStudent. The ResponseData result is the only sign of
	 * success, because nothing is stored locally.
	 */
	@Override
	public void addPotentialStudent(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/createEnrolStudent" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.addPotentialStudent(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Sends the deletion through api.deleteEnrollStu. This class does not refresh any list
	 * afterward, so callers must reload lists themselves.
	 */
	@Override
	public void deleteEnrollStu(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/deleteEnrolStudent" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.deleteEnrollStu(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Uses api.editEnrollStu, the same api method that lockEnrollStu uses further down; the two
	 * differ only in key, "editEnrolStudent" here and "editEnrolStudent1" there.
	 */
	@Override
	public void editEnrollStu(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/editEnrolStudent" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.editEnrollStu(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Retrieves the list of follow methods via api.findFollowMethodList as a FollowMethodBean.
	 */
	@Override
	public void findFollowMethodList(Map<String, String> params,final CommonCallback<FollowMethodBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getFollowModeTypeList" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findFollowMethodList(params),
				new BaseSubscriber<FollowMethodBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(FollowMethodBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Removes a follow method through api.deleteEnrollFollowMethod; the item to remove is named
	 * only by params.
	 */
	@Override
	public void deleteFollowMethod(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/deleteFollowModeType" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.deleteEnrollFollowMethod(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Calls api.addEnrollFollowMethod, but its key uses "batchEditFollowModeType", not a
	 * create-style name, so its key is distinct from editFollowMethod's.
	 */
	@Override
	public void addFollowMethod(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/batchEditFollowModeType" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.addEnrollFollowMethod(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Sends the edit through api.editEnrollFollowMethod under the key "editFollowModeType".
	 */
	@Override
	public void editFollowMethod(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/editFollowModeType" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.editEnrollFollowMethod(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Loads the list of where students come from through api.findComeFromList, delivered as an
	 * EnrollMangeComeFromBean.
	 */
	@Override
	public void getComeFromList(Map<String, String> params, final CommonCallback<EnrollMangeComeFromBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrolStudentsTypeList" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findComeFromList(params),
				new BaseSubscriber<EnrollMangeComeFromBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollMangeComeFromBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Creates a custom entry through api.addCustomComeFrom; the result is a plain ResponseData.
	 */
	@Override
	public void addCustomComeFrom(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/createEnrolStudentsType" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.addCustomComeFrom(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Unlike the other methods, the subscriber here is typed to StringResponseData, matching what
	 * api.updateEnrollPermission emits, while the caller's callback is declared for ResponseData.
	 */
	@Override
	public void updateEnrollPermission(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/updateTeaJurisdiction" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.updateEnrollPermission(params),
				new BaseSubscriber<StringResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					// The StringResponseData value is passed directly to the ResponseData
					// callback, with no conversion here.
					@Override
					public void onSuccess(StringResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Updates a custom entry via api.updateCustomComeFrom; like the create and delete calls beside
	 * it, it passes params through unchanged.
	 */
	@Override
	public void updateCustomComeFrom(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/editEnrolStudentsType" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.updateCustomComeFrom(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Deletes a custom entry through api.deleteCustomComeFrom, using a key of its own.
	 */
	@Override
	public void deleteCustomComeFrom(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/deleteEnrolStudentsType" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.deleteCustomComeFrom(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Fetches the intention-course list via api.findIntentionCourseList; its ListBean elements are
	 * what saveIntentionCourse later sends.
	 */
	@Override
	public void findIntentionCourseList(Map<String, String> params,final CommonCallback<EnrollIntentionCourseBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrStuIntentionalCourseList" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findIntentionCourseList(params),
				new BaseSubscriber<EnrollIntentionCourseBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollIntentionCourseBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Adds one intention course through api.addIntentionCourse, given as a map rather than a bean.
	 */
	@Override
	public void addIntentionCourse(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/createEnrStuIntentionalCourse" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.addIntentionCourse(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Removes one intention course through api.deleteIntentionCourse.
	 */
	@Override
	public void deleteIntentionCourse(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/deleteEnrStuIntentionalCourse" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.deleteIntentionCourse(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * The only method that sends a List instead of a map. The caller's list goes directly to
	 * api.saveIntentCourses, so changes made to it before the request is sent could affect what is
	 * sent.
	 */
	@Override
	public void saveIntentionCourse(List<EnrollIntentionCourseBean.ListBean> list,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/saveEnrStuIntentionalCourseList" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.saveIntentCourses(list),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Takes no parameters. The auth id is read from UserRepository when this method is called and
	 * is the only argument to api.getAdvertiseQrCode.
	 */
	@Override
	public void findAdvertiseQrCode(final CommonCallback<EnrollStudentsQRCodeBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getQrCode" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.getAdvertiseQrCode(UserRepository.getInstance().getAuthId()),
				new BaseSubscriber<EnrollStudentsQRCodeBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollStudentsQRCodeBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Reads the QR code option settings through api.findQrCodeOptionsSettings and delivers an
	 * EnrollOptionsSettingsBean.
	 */
	@Override
	public void findQrCodeOptionsSettings(Map<String, String> params,final CommonCallback<EnrollOptionsSettingsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getEnrStuQrcodeSettingByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findQrCodeOptionsSettings(params),
				new BaseSubscriber<EnrollOptionsSettingsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollOptionsSettingsBean bean) {
						callback.onSuccess(bean);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Saves the QR code option settings with api.saveQrCodeOptionsSettings, taking the values from
	 * params as given.
	 */
	@Override
	public void saveQrCodeOptionsSettings(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/editEnrStuQrcodeSetting" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.saveQrCodeOptionsSettings(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Passes the map to api.validatePhone. The outcome is reported only as a ResponseData or an
	 * error message, so the caller must read the result from that response.
	 */
	@Override
	public void validatePhone(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/verificationCode" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.validatePhone(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Despite its name, this calls api.editEnrollStu, the same request as editEnrollStu. It is
	 * told apart only by the key "editEnrolStudent1"; the api's lockEnrollStu method is used by
	 * lockStudent below.
	 */
	@Override
	public void lockEnrollStu(Map<String, String> params,final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/editEnrolStudent1"+ UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.editEnrollStu(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Sends only the phone number through api.sendCode. Its key starts with "static/" rather than
	 * the "appEnrolStudentsManage/" prefix used by every other method here.
	 */
	@Override
	public void sendCode(String tel, final CommonCallback<ResponseData> callback) {
		apiManageKey = "static/appSendCheckcode"+ UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.sendCode(tel),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Calls api.lockEnrollStu with params; this, not the method named lockEnrollStu above, is the
	 * one that uses that api method.
	 */
	@Override
	public void lockStudent(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/lockEnrolStudent"+ UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.lockEnrollStu(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Mirrors lockStudent through api.unLockEnrollStu, with the key "unlockEnrolStudent".
	 */
	@Override
	public void unLockStudent(Map<String, String> params, final CommonCallback<ResponseData> callback) {
		apiManageKey = "appEnrolStudentsManage/unlockEnrolStudent"+ UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.unLockEnrollStu(params),
				new BaseSubscriber<ResponseData>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(ResponseData data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Like findAdvertiseQrCode, it takes no map and sends only UserRepository's current auth id.
	 * The reminder list comes back as the same EnrollManageStudentsBean that the six list methods
	 * return.
	 */
	@Override
	public void findFollowRemind(final CommonCallback<EnrollManageStudentsBean> callback) {
		apiManageKey = "appEnrolStudentsManage/getFollowRemind"+ UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(api.findFollowRemind(UserRepository.getInstance().getAuthId()),
				new BaseSubscriber<EnrollManageStudentsBean>(apiManageKey) {
					@Override
					public void onFailure(String message) {
						callback.onError(message);
					}

					@Override
					public void onSuccess(EnrollManageStudentsBean data) {
						callback.onSuccess(data);
					}

					@Override
					public void onFinish() {

					}
				});
	}
}

/*
 * Sends course-schedule setup requests to the CourseScheduleApi service and passes each outcome to
 * the caller's CommonCallback. The requests list courses, teachers, classes, classrooms and
 * students, and add, edit, confirm or delete those records. Every method follows one pattern:
 * build a tag from a fixed name plus the current user's cache key suffix, optionally build a
 * parameter map, then hand the API call and a BaseSubscriber to RxUtils.addSubscription. Failure
 * messages go to onError, responses go to onSuccess unchanged, and onFinish does nothing. The one
 * service field is shared by all methods, and no other state is kept between calls.
 */
package com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.api.CourseScheduleApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleSelectStuListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class GetCourseScheduleNormalConditionModelImpl implements IGetCourseScheduleNormalConditionModel {
    /**
     * Created once, when the model instance is constructed, and reused by every request method
     * below.
     */
    CourseScheduleApi courseScheduleApi = RequestUtils.createService(CourseScheduleApi.class);

    @Override
    public void getCourseList(final CommonCallback<CourseScheduleCourseListBean> resultCallback) {
        // The tag is the fixed name with UserRepository's cache key suffix appended, so a suffix S
        // gives "appClassTableCilidList" followed by S. The same request made under different
        // suffixes therefore gets a different tag.
        String tag = "appClassTableCilidList" + UserRepository.getInstance().getCacheKeySuffix();
        // The result is not returned from this method, which is void. It reaches the caller only
        // through the subscriber's onFailure or onSuccess, each forwarding to the matching
        // callback method.
        RxUtils.addSubscription(courseScheduleApi.appGetCourseList(), new BaseSubscriber<CourseScheduleCourseListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(CourseScheduleCourseListBean response) {
                resultCallback.onSuccess(response);
            }

            // onFinish is empty here and in every other subscriber in this class, so any follow-up
            // work after a request must be done in the caller's onSuccess and onError handlers.
            @Override
            public void onFinish() {
            }
        });

    }

    @Override
    public void getTeacherList(String courseId, final CommonCallback<CourseScheduleTeacherListBean> resultCallback) {
        String tag = "appClassTableTeacherList" + UserRepository.getInstance().getCacheKeySuffix();
        Map<String, String> params = new HashMap<>();
        // courseid is put only when courseId is non-null and non-empty, so a null or empty
        // courseId sends an empty map instead of a blank value.
        if (!TextUtils.isEmpty(courseId))
            params.put("courseid", courseId);

        RxUtils.addSubscription(courseScheduleApi.appGetTeaList(params), new BaseSubscriber<CourseScheduleTeacherListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(CourseScheduleTeacherListBean response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getClassList(final CommonCallback<CourseScheduleClassListBean> resultCallback) {
        String tag = "appClassTableClassList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appGetClassList(), new BaseSubscriber<CourseScheduleClassListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(CourseScheduleClassListBean response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getAddressList(final CommonCallback<CourseScheduleAddressListBean> resultCallback) {
        String tag = "appFindClassroomByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appGetAddressList(), new BaseSubscriber<CourseScheduleAddressListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(CourseScheduleAddressListBean response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getCustomStuList(String name, final CommonCallback<CourseScheduleSelectStuListBean> resultCallback) {
        String tag = "appFindClassAndStudent" + UserRepository.getInstance().getCacheKeySuffix();
        // name is forwarded as given, with no empty check, unlike the optional keys in the
        // map-based methods.
        RxUtils.addSubscription(courseScheduleApi.appGetStuList(name), new BaseSubscriber<CourseScheduleSelectStuListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(CourseScheduleSelectStuListBean response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void addOrEditClassRoom(String id,String address, String remark, String type, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appUpdateOrInsertClassroom" + UserRepository.getInstance().getCacheKeySuffix();
        // All four values are forwarded in this order exactly as received, null or empty included.
        // No local checks are made before the request.
        RxUtils.addSubscription(courseScheduleApi.appAddOrEditClassRoom(id,address, remark, type), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void deleteClassRoom(String classroomId, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appDeleteClassroom"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(courseScheduleApi.appDeleteClassRoom(classroomId), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void confirmCourseFinish(String scheduleId, String flg, String stutime, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appConfirmClasstable"+ UserRepository.getInstance().getCacheKeySuffix();
        // A null or empty scheduleId fails fast. onError is called directly on the calling thread
        // and the method returns without sending a request or creating a subscriber.
        if (TextUtils.isEmpty(scheduleId)) {
            resultCallback.onError("排课id为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // scheduleId and flg are always put, and flg may be null or empty because HashMap accepts
        // both. backupList is added only when stutime is non-empty.
        params.put("ctidList", scheduleId);
        params.put("ctstatusList", flg);
        if (!TextUtils.isEmpty(stutime)) {
            params.put("backupList", stutime);
        }
        RxUtils.addSubscription(courseScheduleApi.confirmCourseFinish(params), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void completeClassInfo(HashMap<String, String> params, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appUpdateTemporaryClassByClaid" + UserRepository.getInstance().getCacheKeySuffix();
        // The caller builds and owns the whole parameter map. It is passed through without changes
        // or checks.
        RxUtils.addSubscription(courseScheduleApi.appCompleteClass(params), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void completeCourseInfo(String clname, String clatype, String isTrial, String price, String mincount, String unittime, String flg, String preid, String isAddTemporary, String unit, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appUpdateCurriculumByCilid"+ UserRepository.getInstance().getCacheKeySuffix();
        // Argument names do not match the keys they fill. clname→cilname, clatype→type,
        // isTrial→chargetype, price→lid, mincount→price, unittime→hour, unit→unittime,
        // preid→cilid, isAddTemporary→isUpdateTemporary. For example, price "3" and mincount "200"
        // send lid=3 and price=200. Each key is added only when its value is non-empty, so
        // all-empty input sends an empty map.
        HashMap<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(clname)){
            params.put("cilname",clname);
        }
        if(!TextUtils.isEmpty(clatype)){
            params.put("type",clatype);
        }
        if(!TextUtils.isEmpty(isTrial)){
            params.put("chargetype",isTrial);
        }
        if(!TextUtils.isEmpty(price)){
            params.put("lid",price);
        }
        if(!TextUtils.isEmpty(mincount)){
            params.put("price",mincount);
        }
        if (!TextUtils.isEmpty(unittime)){
            params.put("hour",unittime);
        }
        if (!TextUtils.isEmpty(unit)){
            params.put("unittime",unit);
        }
        if(!TextUtils.isEmpty(flg)){
            params.put("flg",flg);
        }
        if(!TextUtils.isEmpty(preid)){
            params.put("cilid",preid);
        }
        if(!TextUtils.isEmpty(isAddTemporary)){
            params.put("isUpdateTemporary",isAddTemporary);
        }
        RxUtils.addSubscription(courseScheduleApi.appCompleteCourse(params), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void deleteCourse(String cilId, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appDelCourseByOrgid"+ UserRepository.getInstance().getCacheKeySuffix();
        HashMap<String, String> params = new HashMap<>();
        // authId is always taken from UserRepository and put even if it is null. cilid is added
        // only when cilId is non-empty.
        params.put("authId", UserRepository.getInstance().getAuthId());
        if(!TextUtils.isEmpty(cilId)){
            params.put("cilid", cilId);
        }
        RxUtils.addSubscription(courseScheduleApi.deleteCourse(params), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void deleteClass(String claId, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appDeleteClassroom"+ UserRepository.getInstance().getCacheKeySuffix();
        HashMap<String, String> params = new HashMap<>();
        // Same shape as deleteCourse: authId is always present, and claid is added only when claId
        // is non-empty.
        params.put("authId", UserRepository.getInstance().getAuthId());
        if(!TextUtils.isEmpty(claId)){
            params.put("claid", claId);
        }
        RxUtils.addSubscription(courseScheduleApi.deleteClass(params), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);

            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void deleteTea(String uid, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appDeleteTeacher"+ UserRepository.getInstance().getCacheKeySuffix();
        HashMap<String, String> params = new HashMap<>();
        // orgid comes from the current organisation in UserRepository. uid is put unconditionally,
        // so a null uid is sent as a null value.
        params.put("orgid",UserRepository.getInstance().currentOrgid());
        params.put("uid",uid);
        RxUtils.addSubscription(courseScheduleApi.deleteTea(params), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void deleteStu(String stid, String phone, String claid, String deluid, final CommonCallback<ResponseData> resultCallback) {
        String tag = "appDeleteClassStfamily"+ UserRepository.getInstance().getCacheKeySuffix();
        HashMap<String, String> params = new HashMap<>();
        // stid, phone and claid are each optional. Appending "" to a string already checked as
        // non-empty leaves it unchanged.
        if(!TextUtils.isEmpty(stid))
            params.put("stid",stid + "");
        params.put("type","02");
        if(!TextUtils.isEmpty(phone))
            params.put("phone",phone + "");
        if(!TextUtils.isEmpty(claid))
            params.put("claid",claid);
        // orgid and rid are always read from UserRepository, and type is a fixed constant on every
        // call. Only stid, phone, claid and deluid depend on the arguments.
        params.put("orgid",UserRepository.getInstance().currentOrgid());
        if(!StringUtil.isEmpty(deluid))
            params.put("deluid",deluid);
        params.put("rid",UserRepository.getInstance().getRoleid());
        RxUtils.addSubscription(courseScheduleApi.deleteStu(params), new BaseSubscriber<ResponseData>(tag) {
            @Override
            public void onFailure(String msg) {
                resultCallback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                resultCallback.onSuccess(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

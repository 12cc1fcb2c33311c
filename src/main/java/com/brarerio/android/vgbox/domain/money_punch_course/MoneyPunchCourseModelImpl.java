/*
 * Connects the course, class, student and payment model interface to a service proxy. Each public
 * method turns what the caller passes into one call on the MoneyPunchCourseApi proxy, wraps that
 * call in a BaseSubscriber tagged with a request key, and hands both to RxUtils.addSubscription.
 * The subscriber's onSuccess and onFailure pass results straight to the caller's CommonCallback,
 * and its onFinish does nothing, so callers hear only about success or error. The only shared
 * state is the proxy, built once in the constructor, and the apiManageKey field, which every
 * method overwrites before it subscribes. No method relies on another having run first.
 */
package com.brarerio.android.vgbox.domain.money_punch_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MoneyPunchCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CheckTeacherPhoneData;
import com.brarerio.android.vgbox.bean.ClassBindCourseBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.CopyClassResponse;
import com.brarerio.android.vgbox.bean.CourseChargePatternBean;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.NewCourseDetailsBean;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectClassOrCourseModel;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.bean.StudentDataBean;
import com.brarerio.android.vgbox.bean.StudentDetailsBean;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class MoneyPunchCourseModelImpl implements MoneyPunchCourseModel {

    /**
     * Service proxy created once in the constructor and used by every request method below. It is
     * never reassigned, so every request from one model instance goes through the same proxy.
     */
    private MoneyPunchCourseApi api;
    /**
     * Key of the most recently started request. Each method overwrites it and then passes it to
     * the BaseSubscriber constructor. The string is read when the subscriber is built, so a later
     * call that overwrites the field does not change the key of a subscriber that already exists.
     * No code shown here reads the field back.
     */
    private String apiManageKey;

    /**
     * The proxy is built eagerly, so any failure inside RequestUtils.createService shows up when
     * the model is constructed, not on the first request.
     */
    public MoneyPunchCourseModelImpl(){
        api = RequestUtils.createService(MoneyPunchCourseApi.class);
    }

    /**
     * Loads a student list from the parameter map. It is the one method in this class whose key
     * suffix comes from the organization-level getter.
     */
    @Override
    public void findStudentList(Map<String, String> parameters, CommonCallback<StudentListBean> callback) {
        // Every other method uses getCacheKeySuffix, but this one uses getOrgCacheKeySuffix, so
        // its key follows the organization suffix instead. For example, with a suffix of "_7" the
        // key would be "appFindSutdentList_7".
        apiManageKey = "appFindSutdentList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        // The subscriber takes the key computed just above. RxUtils.addSubscription receives both
        // the request observable and the subscriber. The method returns nothing, so results reach
        // the caller only through the callback.
        RxUtils.addSubscription(api.findStudentList(parameters), new BaseSubscriber<StudentListBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                // The error message from BaseSubscriber is passed on unchanged. This class does no
                // retry and no local fallback.
                callback.onError(errMsg);
            }

            // onFinish is empty in every method of this class. Any step the caller needs after
            // either outcome, such as hiding a progress view, must run in both its onSuccess and
            // its onError.
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentListBean response) {
                // The bean is passed on exactly as received. This class does not unwrap it or
                // check a status field.
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Sends the caller's map unchanged to api.deleteStudent under the "appDeleteStudent" key. The
     * generic ResponseData reply is passed through unchecked, so this class never decides whether
     * the deletion succeeded.
     */
    @Override
    public void deleteStudent(Map<String, String> parameters, CommonCallback<ResponseData> callback) {
        // From here on, every key is a fixed prefix plus UserRepository's getCacheKeySuffix, read
        // fresh on each call. A suffix change between two calls therefore gives them different
        // keys.
        apiManageKey = "appDeleteStudent" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteStudent(parameters), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Adds students with the given map through api.inputStudent and reports back with a plain
     * ResponseData. The key prefix "appInputStudents" is the only thing this method adds to the
     * request.
     */
    @Override
    public void inputStudent(Map<String, String> parameters, CommonCallback<ResponseData> callback) {
        apiManageKey = "appInputStudents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.inputStudent(parameters), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * The public name assignClass maps to api.studentAssignClass. The key uses the
     * "appDivideIntoClasses" prefix. Parameters and reply are passed through unchanged.
     */
    @Override
    public void assignClass(Map<String, String> parameters, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDivideIntoClasses" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.studentAssignClass(parameters), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * assignClass and this method are named differently from the api methods they call: this one
     * calls api.findStudentCourseDisplay and returns a StudentCourseDisplayBean. The key prefix is
     * "appFindStuCourseInfo".
     */
    @Override
    public void findStudentCourseDetail(Map<String, String> parameters, CommonCallback<StudentCourseDisplayBean> callback) {
        apiManageKey = "appFindStuCourseInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findStudentCourseDisplay(parameters), new BaseSubscriber<StudentCourseDisplayBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentCourseDisplayBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Gets a ClassImageListModuleBean from api.findStudentGrowthTrack. The reply type is shared
     * with the image-list module, not a student-specific bean, and is forwarded unchanged.
     */
    @Override
    public void findStudentGrowthTrack(Map<String, String> parameters, CommonCallback<ClassImageListModuleBean> callback) {
        apiManageKey = "appFindStuCommentRecord" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findStudentGrowthTrack(parameters), new BaseSubscriber<ClassImageListModuleBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ClassImageListModuleBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Returns the nested StudentDataBean.StudentAttendanceRecordsBean type. Three of the methods
     * after this one also return nested types from StudentDataBean, each from its own api call and
     * under its own key.
     */
    @Override
    public void findStudentAttendanceRecords(Map<String, String> parameters, CommonCallback<StudentDataBean.StudentAttendanceRecordsBean> callback) {
        // The "appFindStuPunchRecord" prefix sets this key apart from the course-plan and homework
        // requests, which also return StudentDataBean nested types.
        apiManageKey = "appFindStuPunchRecord" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findStudentAttendanceRecords(parameters), new BaseSubscriber<StudentDataBean.StudentAttendanceRecordsBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentDataBean.StudentAttendanceRecordsBean response) {
                callback.onSuccess(response);
            }
        });
    }


    /**
     * Fetches the course plan as StudentDataBean.StudentCoursePlanBean from
     * api.findStudentCoursePlan, keyed "appFindStuClassTablePlan" plus the user suffix.
     */
    @Override
    public void findStudentCoursePlan(Map<String, String> parameters, CommonCallback<StudentDataBean.StudentCoursePlanBean> callback) {
        apiManageKey = "appFindStuClassTablePlan" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findStudentCoursePlan(parameters), new BaseSubscriber<StudentDataBean.StudentCoursePlanBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentDataBean.StudentCoursePlanBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Fetches homework records as StudentDataBean.StudentHomeworkBean. Apart from its key and api
     * method, it works exactly like the attendance and course-plan requests above.
     */
    @Override
    public void findStudentHomework(Map<String, String> parameters, CommonCallback<StudentDataBean.StudentHomeworkBean> callback) {
        apiManageKey = "appFindStuHomeworkRecord" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findStudentHomework(parameters), new BaseSubscriber<StudentDataBean.StudentHomeworkBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentDataBean.StudentHomeworkBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Writes student details through api.updateStudentInfo. Only a ResponseData comes back, so a
     * caller that needs the updated data must request it again, for example with findStudentInfo.
     */
    @Override
    public void updateStudentInfo(Map<String, String> parameters, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateStuDataDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.updateStudentInfo(parameters), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Details read through api.findStudentDetails as a StudentDetailsBean. This is a separate
     * request and type from findStudentInfo below, with different key prefixes
     * ("appFindStuDetails" versus "appFindStuDataDetails").
     */
    @Override
    public void findStudentDetails(Map<String, String> parameters, CommonCallback<StudentDetailsBean> callback) {
        apiManageKey = "appFindStuDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findStudentDetails(parameters), new BaseSubscriber<StudentDetailsBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentDetailsBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Returns a StudentInfoBean. Its key prefix is close to the one updateStudentInfo uses, but
     * the two methods call different api methods and return different types.
     */
    @Override
    public void findStudentInfo(Map<String, String> parameters, CommonCallback<StudentInfoBean> callback) {
        apiManageKey = "appFindStuDataDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findStudentInfo(parameters), new BaseSubscriber<StudentInfoBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentInfoBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Course details come back as NewCourseDetailsBean. The map passed in is the whole request
     * body this class supplies.
     */
    @Override
    public void findCourseDetails(Map<String, String> parameters, CommonCallback<NewCourseDetailsBean> callback) {
        apiManageKey = "appFindCourseInfo" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findCourseDetails(parameters), new BaseSubscriber<NewCourseDetailsBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(NewCourseDetailsBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Gets a course's charging setup as a CourseChargePatternBean. No value in it is read or
     * checked here.
     */
    @Override
    public void findCourseChargePattern(Map<String, String> parameters, CommonCallback<CourseChargePatternBean> callback) {
        apiManageKey = "appFindCourseChargingMode" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findCourseChargePattern(parameters), new BaseSubscriber<CourseChargePatternBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(CourseChargePatternBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Class creation returns a CopyClassResponse rather than the generic ResponseData most write
     * methods here use, so the caller receives whatever that bean carries about the new class.
     */
    @Override
    public void createClass(Map<String, String> parameters, CommonCallback<CopyClassResponse> callback) {
        apiManageKey = "appCreateClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.createClass(parameters), new BaseSubscriber<CopyClassResponse>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(CopyClassResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * findOneToOne and findClass below both call api.findClassOneToOne with the same kind of map
     * and both return ClassOneToOneBean. The only thing this class does differently for them is
     * the key suffix: "03" here, "02" there. Any difference in what the server returns has to come
     * from the map the caller builds.
     */
    @Override
    public void findOneToOne(Map<String, String> parameter, CommonCallback<ClassOneToOneBean> callback) {
        // The "appFindClassOrOVO03" prefix is the only part of this method that is not identical
        // to findClass.
        apiManageKey = "appFindClassOrOVO03" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findClassOneToOne(parameter), new BaseSubscriber<ClassOneToOneBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ClassOneToOneBean response) {
                callback.onSuccess(response);
            }
        });

    }

    /**
     * Uses the same api method as findOneToOne, tagged with the "appFindClassOrOVO02" key.
     */
    @Override
    public void findClass(Map<String, String> parameter, CommonCallback<ClassOneToOneBean> callback) {
        apiManageKey = "appFindClassOrOVO02" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findClassOneToOne(parameter), new BaseSubscriber<ClassOneToOneBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ClassOneToOneBean response) {
                callback.onSuccess(response);
            }
        });
    }


    /**
     * Lists classes through api.findClassReading and returns an OnReadingClassBean. The parameter
     * map is passed through unchanged.
     */
    @Override
    public void findClassReading(Map<String, String> parameter, CommonCallback<OnReadingClassBean> callback) {
        apiManageKey = "appOnReadClasssList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findClassReading(parameter), new BaseSubscriber<OnReadingClassBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(OnReadingClassBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Requests the course list through api.findCourseListStu. findCourse further down returns the
     * same NewCourseBean type from a different api method and under a different key.
     */
    @Override
    public void findCourseListStu(Map<String, String> parameter, CommonCallback<NewCourseBean> callback) {
        apiManageKey = "appStudentFindCurriculum" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findCourseListStu(parameter), new BaseSubscriber<NewCourseBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(NewCourseBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Unlike the map-based methods, this takes one String and passes it as the only argument to
     * api.appOpenClassCourse. This class does not check its format.
     */
    @Override
    public void classOpenCourse(String parameter, CommonCallback<ResponseData> callback) {
        apiManageKey = "appClassOnRead" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appOpenClassCourse(parameter), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });

    }

    /**
     * Both ids go to api.appClassClosure in the order classId, courseId. Because both are Strings,
     * swapping them at a call site still compiles but sends them in the wrong positions.
     */
    @Override
    public void classEndCourse(String classId, String courseId, CommonCallback<ResponseData> callback) {
        apiManageKey = "appClassClosure" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appClassClosure(classId, courseId), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });

    }

    /**
     * Like classEndCourse, this takes two String ids and passes them to api.appAdjustClass in the
     * same classId, courseId order. Only the api method and the "appAdjustmenCourse" key differ.
     */
    @Override
    public void adjustClass(String classId, String courseId, CommonCallback<ResponseData> callback) {
        apiManageKey = "appAdjustmenCourse" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appAdjustClass(classId, courseId), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });

    }

    /**
     * Sends a payment edit through api.editStudentPay. The argument is named map here, but it is
     * handled exactly like the parameter maps of the other methods.
     */
    @Override
    public void editStuPay(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.editStudentPay(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Reads a ClassStuPayBean from api.findClassStudentPay under the "appStdpayChooseClass" key.
     */
    @Override
    public void findClassStuPay(Map<String, String> parameter, CommonCallback<ClassStuPayBean> callback) {
        apiManageKey = "appStdpayChooseClass" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findClassStudentPay(parameter), new BaseSubscriber<ClassStuPayBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ClassStuPayBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Sends a refund request. The outcome comes back only as a ResponseData, which is passed to
     * the callback without inspection. findRefundList and revokeRefund are separate requests the
     * caller issues itself.
     */
    @Override
    public void refund(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appStudentReturnsStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.refund(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Sends a stop request through api.stopCourse. resumeCourse further down is its own request
     * with its own key and is not called here.
     */
    @Override
    public void stopCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appStopStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.stopCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Takes a single String and passes it to api.revokeRefund. No map is built and no other value
     * is added.
     */
    @Override
    public void revokeRefund(String parameter, CommonCallback<ResponseData> callback) {
        apiManageKey = "appRevokeReturnsStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.revokeRefund(parameter), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Map passed to api.onReadingCourse, keyed "appOnReadStdpay". The reply is forwarded as is.
     */
    @Override
    public void onReadingCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appOnReadStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.onReadingCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * A check request whose answer is a generic ResponseData. Whether the check passed is left for
     * the caller to read from that object, because this class only forwards it.
     */
    @Override
    public void checkChooseClass(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appChooseClassCheck" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.checkChooseClass(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Despite the name, this calls api.updateCourse under the "appNewBuildCurriculum" key. The map
     * is passed through unchanged.
     */
    @Override
    public void updateCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appNewBuildCurriculum" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.updateCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Returns a StudentListBean like findStudentList, but through api.selectStudentListToClass and
     * with the ordinary getCacheKeySuffix in the key.
     */
    @Override
    public void selectStudentList(Map<String, String> map, CommonCallback<StudentListBean> callback) {
        apiManageKey = "appChooseSutdentList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.selectStudentListToClass(map), new BaseSubscriber<StudentListBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StudentListBean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Gets a MyCourseBean from api.findMyCourseList under the "appQueryStudentStdpay" prefix.
     */
    @Override
    public void findMyCourseList(Map<String, String> map, CommonCallback<MyCourseBean> callback) {
        apiManageKey = "appQueryStudentStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findMyCourseList(map), new BaseSubscriber<MyCourseBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(MyCourseBean response) {
                callback.onSuccess(response);
            }
        });

    }

    /**
     * The organization id comes from the caller as a plain String and is passed directly to
     * api.selectClassAndCourse. UserRepository is used only for the key suffix, not to fill in the
     * id.
     */
    @Override
    public void getCourseAndClassList(String orgId, CommonCallback<SelectClassOrCourseModel> callback) {
        apiManageKey = "appChoiceClassSend" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.selectClassAndCourse(orgId), new BaseSubscriber<SelectClassOrCourseModel>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(SelectClassOrCourseModel response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Looks up a teacher by the values in the map and returns a CheckTeacherPhoneData. No phone
     * formatting or validation happens in this class.
     */
    @Override
    public void checkTeacherByPhone(Map<String, String> map, CommonCallback<CheckTeacherPhoneData> callback) {
        apiManageKey = "appCheckTeacherByPhone" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appCheckTeacherByPhone(map), new BaseSubscriber<CheckTeacherPhoneData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(CheckTeacherPhoneData response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Adds students to a class through api.addStuFromClass. deleteStudentFromClass below is the
     * matching removal request with its own key.
     */
    @Override
    public void addStuFromClass(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appAddSutdentToCla" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.addStuFromClass(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * All the ids travel as one String to api.appSetCustomSort. How they are joined or ordered is
     * entirely up to the caller.
     */
    @Override
    public void updateClassSort(String ids, CommonCallback<ResponseData> callback) {
        apiManageKey = "appSetCustomSort" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appSetCustomSort(ids), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Map forwarded to api.addClassOrTeacher, keyed "appAddClassOrTeacher". The reply is passed on
     * unchanged.
     */
    @Override
    public void addClassOrTeacher(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appAddClassOrTeacher" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.addClassOrTeacher(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Deletes through api.deleteCourse under the "appDeleteCurriculum" key. Only a generic
     * ResponseData comes back.
     */
    @Override
    public void deleteCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDeleteCurriculum" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Renewal request to api.renewalCourse, keyed "appRenewStdpay". The reply is not inspected.
     */
    @Override
    public void renewalCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appRenewStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.renewalCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Calls api.finishCourse under the "appClosureStdpay" key. This is a different request and key
     * from classEndCourse, which takes two ids instead of a map.
     */
    @Override
    public void finishCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appClosureStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.finishCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Whether the course is opened or closed is decided by the caller's map. The method is the
     * same in both cases and uses the same "appSetCourseOpenOrClose" key.
     */
    @Override
    public void openCloseCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appSetCourseOpenOrClose" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.openCloseCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * The counterpart of stopCourse. It calls api.resumeCourse under its own "appRecoveryStdpay"
     * key.
     */
    @Override
    public void resumeCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appRecoveryStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.resumeCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Returns a RefundBean. A caller can use it to choose what to pass to refund, but this class
     * does not link the two calls.
     */
    @Override
    public void findRefundList(Map<String, String> map, CommonCallback<RefundBean> callback) {
        apiManageKey = "appFindRefundableStdpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findRefundList(map), new BaseSubscriber<RefundBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(RefundBean data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Updates an end time through api.updatePayEndTime. Any date format in the map is passed
     * through as the caller wrote it.
     */
    @Override
    public void updatePayEndTime(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appUpdateStdpayEndtime" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.updatePayEndTime(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Transfer request to api.changeCourse, keyed "appPayTransfer". The reply is forwarded
     * unchanged.
     */
    @Override
    public void changeCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appPayTransfer" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.changeCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Purchase request to api.studentToPayCourse, keyed "appBuyCourseForStd". The result arrives
     * only as a ResponseData.
     */
    @Override
    public void studentToPayCourse(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appBuyCourseForStd" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.studentToPayCourse(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * stdpayId and istop are passed to api.appSetOrCancelTop in that order. Whether the item is
     * set or cancelled depends only on the istop string the caller supplies. The key is the same
     * whichever one it is.
     */
    @Override
    public void appSetOrCancelTop(String stdpayId, String istop, CommonCallback<ResponseData> callback) {
        apiManageKey = "appSetOrCancelTop" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appSetOrCancelTop(stdpayId, istop), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Course lookup through api.findCourse. It returns the same NewCourseBean type as
     * findCourseListStu but under the "appFindCurriculum" key.
     */
    @Override
    public void findCourse(Map<String, String> map, CommonCallback<NewCourseBean> callback) {
        apiManageKey = "appFindCurriculum" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findCourse(map), new BaseSubscriber<NewCourseBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(NewCourseBean data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Adds family members through api.appAddStudentFamily. deleteStudentFamily below is the
     * separate removal request.
     */
    @Override
    public void addStudentFamily(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appAddStudentParents" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appAddStudentFamily(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Removes family members through api.deleteStudentFamily under the "appDeleteStuParent" key.
     * The map is passed through unchanged.
     */
    @Override
    public void deleteStudentFamily(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appDeleteStuParent" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteStudentFamily(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Removes students from a class through api.deleteStudentFromClass, keyed
     * "appClassRemoveStudent".
     */
    @Override
    public void deleteStudentFromClass(Map<String, String> map, CommonCallback<ResponseData> callback) {
        apiManageKey = "appClassRemoveStudent" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteStudentFromClass(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Takes the class id as a plain String and returns a ClassBindCourseBean. Its key prefix,
     * "appUpdateClassInfoEcho", is the only one here that does not start from the method's own
     * name.
     */
    @Override
    public void findClassBindCourse(String classId, CommonCallback<ClassBindCourseBean> callback) {
        apiManageKey = "appUpdateClassInfoEcho" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findClassBindCourse(classId), new BaseSubscriber<ClassBindCourseBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ClassBindCourseBean data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * This method and the two after it return nested PaymentBean types, and their key prefixes
     * contain a slash, unlike every other key in this class.
     */
    @Override
    public void findPaymentList(Map<String, String> map, CommonCallback<PaymentBean.PaymentListBean> callback) {
        // Path-style prefix. For example, a suffix of "_7" would give "appStdpay/getStdpayList_7".
        apiManageKey = "appStdpay/getStdpayList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findPaymentDetailsList(map), new BaseSubscriber<PaymentBean.PaymentListBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(PaymentBean.PaymentListBean data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Gets one payment record as PaymentBean.PaymentDetailsBean, using whatever identifier the
     * caller puts in the map.
     */
    @Override
    public void findPaymentDetails(Map<String, String> map, CommonCallback<PaymentBean.PaymentDetailsBean> callback) {
        apiManageKey = "appStdpay/getStdpayByPrimaryKey" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findPaymentDetails(map), new BaseSubscriber<PaymentBean.PaymentDetailsBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(PaymentBean.PaymentDetailsBean data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * The last payment request. It calls api.findPaymentCourseList and returns
     * PaymentBean.PaymentCourseBean, keyed "appStdpay/getStdpayCourseList" plus the user suffix.
     */
    @Override
    public void findPaymentCourse(Map<String, String> map, CommonCallback<PaymentBean.PaymentCourseBean> callback) {
        apiManageKey = "appStdpay/getStdpayCourseList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findPaymentCourseList(map), new BaseSubscriber<PaymentBean.PaymentCourseBean>(apiManageKey) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(PaymentBean.PaymentCourseBean data) {
                callback.onSuccess(data);
            }
        });
    }

}

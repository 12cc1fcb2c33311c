/*
 * Holds the contracts for a class-detail feature: one data model interface plus seven
 * view/presenter pairs, for the main class screen, class details, the course-plan list, the
 * student list, attendance records, class editing and student renewal. Views supply a presenter's
 * inputs through getters and receive results through callback methods. Presenters call the model,
 * which answers asynchronously through CommonCallback's onSuccess or onError. The outer class only
 * groups these interfaces and holds no state.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassAttendanceRecListBean;
import com.brarerio.android.vgbox.bean.ClassBindCourseBean;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.ClassTablePlanResponse;
import com.brarerio.android.vgbox.bean.OrgCoursePlanListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuMutiRenewalPreList;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal.RenewalInfoBO;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.CreateClassCommitBean;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassDetailContact {

    /**
     * Every method reports through the passed callback rather than a return value. List queries
     * take their filters as a string map, while single-record actions take ids as separate
     * strings.
     */
    public interface ClassModel{
        void getClassDetail(String claid, CommonCallback<ClassDetailBean> callback);
        void getClassStuList(Map<String, String> params, CommonCallback<ClassDetailStuListBean> callback);
        void getClassAttendanceRec(Map<String, String> params, CommonCallback<ClassAttendanceRecListBean> callback);
        void getClassCoursePlan(Map<String, String> params, CommonCallback<ClassTablePlanResponse> callback);
        void doEndCourse(String claid, String ivl_id, String schType, CommonCallback<ResponseData> callback);
        void changeStuAtRead(String claid, String stuid, CommonCallback<ResponseData> callback);
        void endClassAtRead(String claid, CommonCallback<ResponseData> callback);
        void getStuMutiRenewalList(String stuid, CommonCallback<StuMutiRenewalPreList> callback);
        void renewal(String mProductId, CommonCallback<ResponseData> callback);
    }

    /**
     * The contract that ClassMainPresenterImpl drives. endCourse and openCourse each end in
     * exactly one of their success or failure methods. getClassDetailSuccess may arrive twice for
     * one load, first from cache and then from the server.
     */
    public interface ClassMainView extends BaseView<ClassMainPresenter> {
        String getClaid();
        void onError(String msg);
        void getClassDetailSuccess(ClassDetailBean bean);
        void onEndCourseSuccess();
        void onEndCourseFailed(String msg);
        void onOpenCourseSuccess();
        void onOpenCourseFailed(String msg);
    }

    /**
     * getClassDetailInfo takes its class id from the view, whereas endCourse and openCourse take
     * theirs as arguments.
     */
    public interface ClassMainPresenter {
        void getClassDetailInfo();
        void endCourse(String claid, String couid);
        void openCourse(String couid);
    }

    /**
     * Supplies several identifiers through getters, which the presenter reads on demand instead of
     * receiving them as method arguments.
     */
    public interface ClassDetailView extends BaseView<ClassDetailPresenter> {
        String getClaid();
        String getOrgid();
        String getUid();
        String getRid();
        String getTecphone();
        void getClassDetailSuccess(ClassDetailBean bean);
        void getTeaListSuccess(List<TeacherMsgBean.DataBean> data);
        void onError(String msg);
        void onDeleteClassSuccess();
        void deleteSuccess(int position);
    }

    public interface ClassDetailPresenter {
        void getClassDetailInfo();
        void getTeacherList();
        void deleteClass();
        void deleteFromClass(int position);
    }

    /**
     * BaseListView is typed by its presenter and its list element, here course-plan rows.
     * onTotalRows reports a row total separately from the list data.
     */
    public interface GetClassDetailCoursePlanListView extends BaseListView<GetClassDetailCoursePlanListPresenter,
            List<OrgCoursePlanListBean.ClassTableListBean>> {
        String getClaid();
        String getType();
        void onTotalRows(int rows);
    }

    /**
     * Adds nothing to BaseListInterfacePresenter.
     */
    public interface GetClassDetailCoursePlanListPresenter extends BaseListInterfacePresenter {

    }

    /**
     * Besides the student list itself, this view receives the outcome of several
     * StudentListPresenter actions. Some arrive as a success flag, and others as separate success
     * and failure methods.
     */
    public interface StudentListView extends BaseListView<StudentListPresenter, List<ClassDetailStuListBean.DataBean>> {
        String getClaid();
        void getTotalCount(int count);
        String getShowFlag();
        String getKeyword();
        void onEndCourseResult(boolean success);
        void onChangeStuAtReadResult(boolean success, String errmsg);
        void onFailCheck(String msg);
        void onSuccessCheck();
        void onSuccessDeleteStudent();
        void onFailDeleteStudent(String msg);
    }

    /**
     * Unlike the other list presenters here, this one does not extend BaseListInterfacePresenter,
     * and its loading entry point is getStudentList.
     */
    public interface StudentListPresenter{
        void getStudentList();
        void endCourse(String claid, String couid, String schType);
        void changeStuAtRead(String stuid);
        void endClassAtRead(String claid);
        void adjustClass(String claid, String stuid);
        void checkClass();
        void deleteStu(String stuid);
    }

    /**
     * The attendance query takes its inputs from this view's getters rather than from presenter
     * arguments.
     */
    public interface AttendanceRecListView extends BaseListView<AttendanceRecPresenter, List<ClassAttendanceRecListBean.DataBean>>{
        String getClaid();
        void getTotalCount(int count);
        String getType();
        String getOrderFlg();
    }

    public interface AttendanceRecPresenter extends BaseListInterfacePresenter{

    }

    /**
     * getCommitBean gives the presenter the data to save, together with two getters that report
     * what changed.
     */
    public interface EditClassView extends BaseView<EditClassPresenter>{
        void onError(String msg);
        void onSuccess();
        CreateClassCommitBean getCommitBean();
        boolean claNameChanged();
        String[] getChangedTeaInfo();
    }

    /**
     * getBindCourseInfo returns its result through a callback the caller supplies, not through a
     * method on the view.
     */
    public interface EditClassPresenter{
        void getBindCourseInfo(String coucId, CommonCallback<ClassBindCourseBean.DataBean> callback);
        void updateClassInfo();
    }

    /**
     * This view both supplies the renewal input through getRenewalData, getStids and getCourseid,
     * and receives the course modes and the outcome of the renewal.
     */
    public interface StuRenewalPreListView extends BaseListView<StuRenewalPreListPresenter, List<StuMutiRenewalPreList.DataBean>>{
        void onGetCourseModeBeans(ArrayList<CourseModeBean> courseModeBeans);
        List<RenewalInfoBO> getRenewalData();
        String getStids();
        String getCourseid();
        void onError(String msg);
        void onRenewalSuccess();
    }

    /**
     * Adds two actions to the list presenter: loading course modes and submitting the renewal.
     */
    public interface StuRenewalPreListPresenter extends BaseListInterfacePresenter{
        void getCourseModeBean();
        void renewal();
    }
}

/*
 * Groups the MVP contracts for the course screens: creating or editing a course, managing the
 * course type and course subject lists, and choosing teachers for a class. Each view interface is
 * tied to its presenter through the generic parameter of BaseView or BaseListView, and the list
 * views also fix the row type they display. NewOrEditCourseModel is the single data interface, and
 * its methods report results asynchronously through a CommonCallback rather than through return
 * values. Presenters pull form values from their view through getters and push outcomes back
 * through the success and failure methods.
 */
package com.brarerio.android.vgbox.activity.course.new_course;

import com.common.android.applib.base.BaseListInterfacePresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseSubject;
import com.brarerio.android.vgbox.bean.CourseTypeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectTeacherResponse;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.List;
import java.util.Map;

public class NewCourseContact {

    /**
     * Form the presenter reads field by field when building the submit request;
     * getPreCourseModeListBean supplies the baseline fee entries and getCourseModeListBean the
     * entries currently shown, and the presenter diffs the two.
     */
    public interface NewOrEditCourseView extends BaseView<NewOrEditCoursePresenter> {
        void onCommitSuccess();

        void onCommitFailed(String msg);

        void onModeChanged();

        String getCilname();

        String getCourseTypeId();

        String getCourseTypeString();

        String getCourseType();

        String getTid();

        String getRemark();

        String getCilid();

        List<CourseModeBean> getPreCourseModeListBean();

        List<CourseModeBean> getCourseModeListBean();

        String getClassRoomTxt();

        String getClassRoomId();

        String getCourseSubjectId();
    }

    /**
     * commit validates the form and may stop to notify the view through onModeChanged;
     * continueCommit sends the request that commit prepared, so it only makes sense after a
     * commit.
     */
    public interface NewOrEditCoursePresenter {
        void commit();

        void continueCommit();
    }

    public interface NewOrEditCourseModel {
        void queryCourseSubject(String courseid, CommonCallback<CourseSubject> callback);

        void queryCourseType(CommonCallback<CourseTypeBean> callback);

        void queryTeacher(Map<String, String> params, CommonCallback<SelectTeacherResponse> callback);

        void updateCourseType(String flag, String cid, String coursename, CommonCallback<ResponseData> callback);

        void updateCourseSubject(String flag, String sid, String sname, CommonCallback<ResponseData> callback);

        void doNewOrEditCourse(Map<String, String> params, CommonCallback<ResponseData> callback);
        /**
         * Receives every teacher selection as a single String, matching the String getters on
         * SelectTeacherView.
         */
        void addOrRemoveFromClass(String courseid, String addTeaIds, String deleteTeaIds, String deleteTeaPhones, String inviteflg, CommonCallback<ResponseData> callback);
    }

    public interface CourseTypePresenter {
        void getTypeList();

        void addType(String coursename);

        void editType(String cid, String coursename, int position);

        void deleteType(String cid, int position);
    }

    public interface CourseTypeView extends BaseListView<CourseTypePresenter, List<CourseTypeBean.DataBean>> {
        void addSuccess();

        void editSuccess(int position);

        void deleteSuccess(int position);

        void onFailed(String msg);
    }

    public interface CourseSubjectPresenter {
        void getSubjectList(String courseid);

        void addSubject(String sname);

        void editSubject(String sid, String sname, int position);

        void deleteSubject(String sid, int position);
    }

    public interface CourseSubjectView extends BaseListView<CourseSubjectPresenter, List<CourseSubject.DataBean>> {
        void addSuccess();

        void editSuccess(int position);

        void deleteSuccess(int position);

        void onFailed(String msg);

    }

    /**
     * Supplies the search inputs and the add and remove selections as strings, which are the
     * values the model's addOrRemoveFromClass takes together with the course id.
     */
    public interface SelectTeacherView extends BaseListView<SelectTeacherPresenter, List<SelectTeacherResponse.DataBean>> {
        String getClaid();

        String getKeywords();

        void updateTeacherSuccess();

        String getAddTeaIds();

        String getDeleteTeaIds();

        String getDeleteTeaPhones();

        String inviteflg();

        String getFlag();

        String getCourseId();

        void onError(String error);

    }

    public interface SelectTeacherPresenter extends BaseListInterfacePresenter {
        void addOrRemoveFromClass();


    }
}

/*
 * Declares the contracts between the student screens, StuManagePresenter and StudentManageBiz: the
 * biz interface and its two result callbacks, the presenter's two actions, and the two view roles.
 * Each view interface extends its matching callback, so a view receives save results directly.
 * IImportStuView joins both roles into one type.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class StudentManageContract {
    public interface IStudentManageBiz {
        void addStudent(Map<String, Object> stringToStringMap, AddstudentCallBack callBack);

        void batchImportStudent(String authId, String claid, String phones, String names, String groupId, batchImportStudentCallBack callBack);
    }

    public interface AddstudentCallBack {
        void addStuSucess();

        void addStuFailed(String msg);
    }

    public interface batchImportStudentCallBack {
        void addStuSucess(int size);

        /**
         * size is the count from the server, or -1 when the request failed or the presenter
         * rejected the input before sending.
         */
        void addStuFailed(int size, String msg);
    }

    public interface IStudentManagePresenter {
        void addStudent();

        void batchImportStu();
    }

    public interface IAddStudentView extends AddstudentCallBack {
        void showToast(String msg);

        void onProgressDismiss();

        void onProgressShow();

        String getClaid();

        String getName();

        String getPhone();

        String getSex();

        String getBirthday();

        String getStcode();

        String getParentFlag();

        String getBackUp();

        String getGroupId();

        /**
         * Null means no photo, and the presenter then saves without uploading.
         */
        File getHeadFile();
    }

    public interface IBatchImportStu extends batchImportStudentCallBack {
        ArrayList<String> getNames();

        ArrayList<String> getPhones();

        String getClaid();

        String getGroupId();
    }

    public interface IImportStuView extends IBatchImportStu, IAddStudentView {
    }
}

/*
 * Defines the two sides of the intention course screen: the presenter loads, saves or deletes
 * courses, and the view receives the loaded list, an empty result, or the load and save outcomes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;

import java.util.List;

public class IntentionCourseContract {
    public interface View {
        void getDataSuccess(List<EnrollIntentionCourseBean.ListBean> data);

        void noData();

        void onError(String errorMessage);

        void onSaveFail(String errorMessage);

        void onSaveSuccess();
    }

    public interface Presenter {
        void findIntentionCourseList();

        void saveIntentionCourse(List<EnrollIntentionCourseBean.ListBean> intentionCourseList);

        void deleteIntentionCourse(String idPath);
    }
}

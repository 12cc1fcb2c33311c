/*
 * Presenter for the refund form whose saveData reports success to the view straight away, ignoring
 * the amount it receives.
 */
package com.brarerio.android.vgbox.fragment.course;

public class CourseHandOffPresenter implements CourseHandoffContact.ICourseHandoffPresenter {

    private CourseHandoffFragment CourseHandoffView;

    /**
     * Accepts only a CourseHandoffFragment; any other view implementation fails the cast.
     */
    public CourseHandOffPresenter(CourseHandoffContact.ICourseHandoffView view){
        CourseHandoffView=(CourseHandoffFragment)view;
    }

    @Override
    public void saveData(String monkey){
        CourseHandoffView.saveDataSucess();
    }
}

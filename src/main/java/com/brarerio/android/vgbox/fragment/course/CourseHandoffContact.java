/*
 * Pairs the refund view's success and failure callbacks with the presenter call that submits an
 * amount string.
 */
package com.brarerio.android.vgbox.fragment.course;

public class CourseHandoffContact{
    public interface ICourseHandoffView{

        public void saveDataSucess();

        public void saveDataFailed(String message);

    }

    public interface ICourseHandoffPresenter{

           public void saveData(String monkey);
    }

}

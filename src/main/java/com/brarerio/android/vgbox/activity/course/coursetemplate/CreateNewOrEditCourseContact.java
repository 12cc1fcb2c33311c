/*
 * Contract for the course form: the presenter exposes one commit action, and the view hands over
 * each form value as a string and is told when saving succeeds.
 */
package com.brarerio.android.vgbox.activity.course.coursetemplate;

public class CreateNewOrEditCourseContact {

    public interface IPresenter{
        void commit();
    }

    public interface IView{

        void onCreateSuccess();

        String getLid();

        String getType();

        String getChargettype();

        String getunittime();

        String getCilname();

        String getHour();

        String getPrice();

        String getEditFlg();

        String getCilid();

    }

}

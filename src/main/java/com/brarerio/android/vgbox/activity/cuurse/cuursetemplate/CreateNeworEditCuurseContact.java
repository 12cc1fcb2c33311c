/*
 * Contract between the course-package form and its presenter: the view supplies each submitted
 * value as a string and is told of success, while the presenter only submits.
 */
package com.brarerio.android.vgbox.activity.cuurse.cuursetemplate;

public class CreateNeworEditCuurseContact {
    public interface IView {
        //课程包名
        String getCilname();

        //类别
        String getLid();

        //授课方式
        String getType();

        //收费方式
        String getChargettype();

        //费用
        String getPrice();

        //时长
        String getHour();

        //编辑标识
        String getEditFlg();

        //课程包id
        String getCilid();

        void onCreateSuccess();

    }

    public interface IPresenter {

        void commit();


    }
}

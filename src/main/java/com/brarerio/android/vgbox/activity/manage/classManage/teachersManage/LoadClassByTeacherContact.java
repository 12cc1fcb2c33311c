/*
 * Declares the callbacks for loading classes by teacher, a view pair for success and failure and a
 * presenter with a load call and a failure call, all without arguments.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

public class LoadClassByTeacherContact {
    public interface iView {
        void loadClassSucess();

        void loadClassFailed();
    }

    public interface iPresenter {
        void loadClassData();

        void loadClassFailed();
    }
}

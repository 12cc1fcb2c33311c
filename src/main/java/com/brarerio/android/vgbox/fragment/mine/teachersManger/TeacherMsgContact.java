/*
 * Groups the three callback contracts shared by the teacher screens. Views expose load and save
 * outcomes plus saveData, presenters load data and upload data or pictures, and picture listeners
 * receive the upload result.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.content.Context;

import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.io.File;

public class TeacherMsgContact {
    public interface ITeacherView {
        void loadDataSucesed();

        void loadDataFailed();

        void saveSucess(boolean isFinish);

        void saveFailed(String msg);

        void saveData(boolean isFinish);
    }

    public interface ITeacherPresenter {
        void loadData();

        void upLoadHeader(IUploadPictureListener l, File[] files, boolean isTeacher);

        /**
         * The implementations shown cast context to Activity, so callers pass the hosting
         * activity.
         */
        void upLoadData(Context context, TeacherMsgBean.DataBean data, boolean isSaveData);
    }

    public interface IUploadPictureListener {
        void loadPicSuccess(Object object, boolean isTeacher);

        void loadPicFailed(String msg);
    }
}

/*
 * Presenter whose only non-empty method returns the GratituteTeachMsg part of a DataBean to the
 * activity that opened the screen.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.io.File;

public class TeacherGratitutePresenter implements TeacherMsgContact.ITeacherPresenter {
    TeacherMsgContact.ITeacherView view;

    public TeacherGratitutePresenter(TeacherMsgContact.ITeacherView view) {
        this.view = view;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void upLoadHeader(TeacherMsgContact.IUploadPictureListener l, File[] files, boolean isTeacher) {

    }

    /**
     * Casts context to Activity, so a context that is not an Activity throws ClassCastException.
     * The message goes into the intent under the key "TeacherGratitute" with RESULT_OK before
     * finish closes the activity.
     */
    @Override
    public void upLoadData(Context context, TeacherMsgBean.DataBean data, boolean isSavedata) {
        Intent intent = new Intent();
        intent.putExtra("TeacherGratitute", data.getGratituteTeachMsg());
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }
}

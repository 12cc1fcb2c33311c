/*
 * Presenter whose only non-empty step hands the experience part of a DataBean back to the activity
 * that started this screen, through the activity result.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.io.File;

public class TeacherExpPresenter implements TeacherMsgContact.ITeacherPresenter{
    TeacherMsgContact.ITeacherView view;

    public TeacherExpPresenter(TeacherMsgContact.ITeacherView view) {
        this.view = view;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void upLoadHeader(TeacherMsgContact.IUploadPictureListener l, File[] files, boolean isTeacher) {

    }

    /**
     * context must be an Activity, or the casts throw ClassCastException. The value from
     * getTeachExpMsg goes into the intent under the key "TeacherExp" with RESULT_OK, and finish
     * then closes the activity, so the caller's onActivityResult receives it.
     */
    @Override
    public void upLoadData(Context context, TeacherMsgBean.DataBean data, boolean isSavedata) {
        Intent intent = new Intent();
        intent.putExtra("TeacherExp",data.getTeachExpMsg());
        ((Activity)context).setResult(Activity.RESULT_OK,intent);
        ((Activity) context).finish();
    }
}

/*
 * Presenter for the teaching-style screen. upLoadData returns the edited TeachStyleMsg to the
 * calling activity as its result and closes that activity. loadData and upLoadHeader are empty.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.io.File;

public class TeacherStylePresenter implements TeacherMsgContact.ITeacherPresenter {
    TeacherMsgContact.ITeacherView view;

    public TeacherStylePresenter(TeacherMsgContact.ITeacherView view){
        this.view = view;
    }
    @Override
    public void loadData() {

    }

    @Override
    public void upLoadHeader(TeacherMsgContact.IUploadPictureListener listener, File[] files, boolean isSubmmit) {

    }

    @Override
    public void upLoadData(Context context, TeacherMsgBean.DataBean data, boolean isSubmmit) {
        // The context must be an Activity, or the cast below throws. The result is RESULT_OK, with
        // the TeachStyleMsg under the key TeacherStyle.
        Intent i = new Intent();
        i.putExtra("TeacherStyle", data.getTeachStyleMsg());
        // Concatenating the array logs its default string form, not the tag texts.
        Debug.log("TeacherStyle", "upLoadData() returned: " + data.getTeachStyleMsg().getmTeachStyle());
        ((Activity)context).setResult(Activity.RESULT_OK,i);
        ((Activity)context).finish();
    }
}

/*
 * Returns the edited qualification data to the calling activity. upLoadData puts the qualification
 * object into a result intent, sets RESULT_OK and finishes the activity; loadData and upLoadHeader
 * do nothing.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.io.File;

public class TeacherQualificationPresenter implements TeacherMsgContact.ITeacherPresenter {

	TeacherMsgContact.ITeacherView view;

	public TeacherQualificationPresenter(TeacherMsgContact.ITeacherView view) {
		this.view = view;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void upLoadData(Context context, TeacherMsgBean.DataBean dataBean, boolean isNeedToastSucess) {

		Intent intent = new Intent();

		// context must be an Activity, since it is cast for setResult and finish;
		// isNeedToastSucess is not used.
		TeacherMsgBean.TeachQualificationMsg teachQualificationMsg = dataBean.getTeachQualificationMsg();
		intent.putExtra("TeacherQualification", teachQualificationMsg);
		Debug.log("TeacherQualification","upLoadData() returned: " + teachQualificationMsg.getmTeachQualification());
		((Activity)context).setResult(Activity.RESULT_OK,intent);
		((Activity)context).finish();

	}

	@Override
	public void upLoadHeader(TeacherMsgContact.IUploadPictureListener listener, File[] contents, boolean isNeedToastSucess) {
	}
}

/*
 * Turns the view's ChangeCourseBean into the string parameter map for a course change and sends it
 * through MoneyPunchCourseModel. The map holds three groups: the payment or refund details, the
 * target course, and the purchase figures. Whatever the call returns is routed back to the view as
 * success or failure.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_confirm;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.ChangeCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeConfirmPresenter implements ChangeConfirmContract.Presenter {

	private Context context;
	private ChangeConfirmContract.View mView;
	private MoneyPunchCourseModel model;

	public ChangeConfirmPresenter(Context context, ChangeConfirmContract.View view) {
		this.context = context;
		this.mView = view;
		model = new MoneyPunchCourseModelImpl();
	}

	@Override
	public void changeCourse() {
		// The bean is read at submit time, so it reflects every edit the view has made so far.
		ChangeCourseBean bean = mView.getCommitBean();
		Map<String, String> map = new HashMap<>();
		map.put("tstdids", bean.tstdids);
		// thours and tmoney are added only when non-empty. TextUtils.isEmpty also treats null as
		// empty, so in that case the keys are left out entirely.
		if (!TextUtils.isEmpty(bean.thours)) {
			map.put("thours", bean.thours);
		}
		if (!TextUtils.isEmpty(bean.tmoney)) {
			map.put("tmoney", bean.tmoney);
		}
		map.put("ttype", bean.actualMoney >= 0 ? "01" : "02");//01 补费，02 退费
		// money keeps its sign, so a refund is sent with ttype "02" and a negative amount.
		map.put("money", String.valueOf(bean.actualMoney));
		map.put("tpmethod", StringUtils.handleString(bean.payMethod));
		map.put("thandletime", StringUtils.handleString(bean.handleDate));
		map.put("tttnameid", StringUtils.handleString(bean.handlePersonId));
		map.put("tascription", StringUtils.handleString(bean.belongerId));
		map.put("tbackup", StringUtils.handleString(bean.backup));

		//转入课程属性
		map.put("stid", bean.stid);
		map.put("phone", bean.phone);
		map.put("courseid", StringUtils.handleString(bean.inCourseId));
		map.put("claname", bean.inCourseName);
		// courseModeBean must be non-null. Its cilid and typesign are read directly here and again
		// for aliasname.
		map.put("cilid", bean.courseModeBean.cilid);
		map.put("typesign", bean.courseModeBean.typesign);
		map.put("claids", StringUtils.handleString(bean.classId));
		map.put("oneTuid", StringUtils.handleString(bean.teacherId));

		//课程信息相关
		map.put("purchasenum", String.valueOf(bean.buyCount));
		map.put("starttime", StringUtils.handleString(bean.startTime));
		map.put("overtime", StringUtils.handleString(bean.endTime));
		map.put("time", String.valueOf(bean.buyHours));
		map.put("largess", String.valueOf(bean.giveHours));
		// paytime is the moment of submission, separate from the editable thandletime.
		map.put("paytime", TimeUtil.getBuryPointTime());
		map.put("actualmoney", String.valueOf(bean.changeInMoney));
		map.put("courseprice", String.valueOf(bean.changeInOriginalMoney));
		// The discount is scaled by ten, so 0.5 is sent as "5.0".
		map.put("discount", String.valueOf(bean.discount * 10.0));
		map.put("reducemoney", String.valueOf(bean.reduceMoney));
		// The charge pattern derived from typesign is joined to the course name with "/".
		map.put("aliasname", CommonUtil.getChargePattern(bean.courseModeBean.typesign) + "/" + bean.inCourseName);
		// oneForOne is "01" only when inCourseType equals "02". Any other value, including null,
		// gives "00".
		map.put("oneForOne", TextUtils.equals(bean.inCourseType, "02") ? "01" : "00");

		// A response that arrives but is not successful passes data.errmsg on to the view, and a
		// call error passes its own message. Either way onFailChange runs and closes the HUD.
		model.changeCourse(map, new CommonCallback<ResponseData>() {
			@Override
			public void onSuccess(ResponseData data) {
				if (data.isSucceed()) {
					mView.onSuccessChange();
				} else {
					mView.onFailChange(data.errmsg);
				}
			}

			@Override
			public void onError(String errorMsg) {
				mView.onFailChange(errorMsg);
			}
		});
	}
}

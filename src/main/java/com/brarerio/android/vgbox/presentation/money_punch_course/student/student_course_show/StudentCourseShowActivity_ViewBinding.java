/*
 * Binds the student course screen's views to fields on the activity and wires ten clickable views
 * to the activity's single onViewClicked handler, following ButterKnife's Unbinder contract. The
 * two-argument constructor does all the lookups against a root view, and the one-argument form
 * supplies the window's decor view as that root. Clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. unbind may run only once; after it,
 * the activity's view fields and the stored listener views are all null.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Each instance serves one activity and is released through unbind once that activity no longer
 * needs its views.
 */
public class StudentCourseShowActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled first in unbind, so a second unbind call sees null and
	 * throws instead of clearing twice.
	 */
	private StudentCourseShowActivity target;

	/**
	 * Clickable views are kept here as well as on the activity for two reasons: the back button
	 * has no activity field, and unbind nulls the activity's fields before it detaches listeners.
	 */
	private View viewPayDetail;
	private View viewPeriodValidity;
	private View viewStaleDatedDetails;
	private View viewAdd;
	private View viewBack;
	private View viewRenewal;
	private View viewResume;
	private View viewRead;
	private View viewBuyAgain;
	private View viewMore;

	/**
	 * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
	 * the activity's content. Calling this before the layout is set makes the required lookups
	 * throw.
	 */
	@UiThread
	public StudentCourseShowActivity_ViewBinding(StudentCourseShowActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Views are looked up in a fixed order against source. A required id that is absent, or a view
	 * of the wrong class, throws at once; the fields assigned before that point stay set, and no
	 * later listener is attached.
	 */
	@UiThread
	public StudentCourseShowActivity_ViewBinding(final StudentCourseShowActivity target, View source) {
		this.target = target;

		View view;
		// The quoted text only names the field in the error thrown when the id is missing or has
		// the wrong type; it has no effect on the lookup itself.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
		// For clickable views, lookup and cast are split so the raw View can also be stored for
		// listener removal. The view with id tv_save reaches the activity as mTvPayDetail.
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvPayDetail' and method 'onViewClicked'");
		target.mTvPayDetail = Utils.castView(view, R.id.tv_save, "field 'mTvPayDetail'", TextView.class);
		viewPayDetail = view;
		// The debouncing listener drops a click that follows another debounced click before the
		// main thread has re-enabled clicks, so a double tap does not fire an action twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every bound click goes to this same handler, which has to tell the controls
				// apart by the id of v.
				target.onViewClicked(v);
			}
		});
		// Non-clickable views use the single call that finds and casts together, because no
		// listener has to be removed from them later.
		target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'mTvTopHint'", TextView.class);
		target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
		target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
		target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
		target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
		target.mTvChargeMode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'mTvChargeMode'", TextView.class);
		target.mLlChargeMode = Utils.findRequiredViewAsType(source, R.id.ll_charge_mode, "field 'mLlChargeMode'", LinearLayout.class);
		target.mTvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'mTvHandleTime'", TextView.class);
		target.mLlHandleTime = Utils.findRequiredViewAsType(source, R.id.ll_handle_time, "field 'mLlHandleTime'", LinearLayout.class);
		target.mTvBuyCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_hint, "field 'mTvBuyCourseHint'", TextView.class);
		target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
		target.mLlBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'mLlBuyCourse'", LinearLayout.class);
		target.mTvGiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_give_course, "field 'mTvGiveCourse'", TextView.class);
		target.mTvGiveCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_give_course_hint, "field 'mTvGiveCourseHint'", TextView.class);
		target.mLlGiveCourse = Utils.findRequiredViewAsType(source, R.id.ll_give_course, "field 'mLlGiveCourse'", LinearLayout.class);
		target.mTvPeriodValidityHint = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_hint, "field 'mTvPeriodValidityHint'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_period_validity, "field 'mTvPeriodValidity' and method 'onViewClicked'");
		target.mTvPeriodValidity = Utils.castView(view, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
		viewPeriodValidity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
		target.mTvResumeTime = Utils.findRequiredViewAsType(source, R.id.tv_resume_time, "field 'mTvResumeTime'", TextView.class);
		target.mLlResumeTime = Utils.findRequiredViewAsType(source, R.id.ll_resume_time, "field 'mLlResumeTime'", LinearLayout.class);
		target.mTvRemainCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_hint, "field 'mTvRemainCourseHint'", TextView.class);
		target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
		target.mLlRemainCourse = Utils.findRequiredViewAsType(source, R.id.ll_remain_course, "field 'mLlRemainCourse'", LinearLayout.class);
		target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
		target.mLlCurrentBalance = Utils.findRequiredViewAsType(source, R.id.ll_current_balance, "field 'mLlCurrentBalance'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_stale_dated_detail, "field 'mTvStaleDatedDetails' and method 'onViewClicked'");
		target.mTvStaleDatedDetails = Utils.castView(view, R.id.tv_stale_dated_detail, "field 'mTvStaleDatedDetails'", TextView.class);
		viewStaleDatedDetails = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTvClassTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher_num, "field 'mTvClassTeacherNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
		target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
		viewAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_no_data_hint, "field 'mTvNoDataHint'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mLlClassTeacher = Utils.findRequiredViewAsType(source, R.id.ll_class_teacher, "field 'mLlClassTeacher'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_renewal, "field 'mTvRenewal' and method 'onViewClicked'");
		target.mTvRenewal = Utils.castView(view, R.id.tv_renewal, "field 'mTvRenewal'", TextView.class);
		viewRenewal = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_resume, "field 'mTvResume' and method 'onViewClicked'");
		target.mTvResume = Utils.castView(view, R.id.tv_resume, "field 'mTvResume'", TextView.class);
		viewResume = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_read, "field 'mTvRead' and method 'onViewClicked'");
		target.mTvRead = Utils.castView(view, R.id.tv_read, "field 'mTvRead'", TextView.class);
		viewRead = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'mTvBuyAgain' and method 'onViewClicked'");
		target.mTvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'mTvBuyAgain'", TextView.class);
		viewBuyAgain = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
		target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
		viewMore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
		// The back button is bound only for its click, so the activity gets no field for it.
		// viewBack is the only reference used to detach its listener.
		view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Subclasses that override this must call super, because the clearing done here is required.
	 */
	@Override
	@CallSuper
	public void unbind() {
		StudentCourseShowActivity target = this.target;
		// A repeated unbind fails here with a clear message instead of reaching the listener
		// fields below, which are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the activity's fields lets the views be collected even if the activity object
		// lives on. Stale access then fails with a null pointer rather than touching detached
		// views.
		target.mTvTitle = null;
		target.mTvPayDetail = null;
		target.mTvTopHint = null;
		target.mRlCourse = null;
		target.mTvCourseType = null;
		target.mIvLabel = null;
		target.mTvCourseName = null;
		target.mTvChargeMode = null;
		target.mLlChargeMode = null;
		target.mTvHandleTime = null;
		target.mLlHandleTime = null;
		target.mTvBuyCourseHint = null;
		target.mTvBuyCourse = null;
		target.mLlBuyCourse = null;
		target.mTvGiveCourse = null;
		target.mTvGiveCourseHint = null;
		target.mLlGiveCourse = null;
		target.mTvPeriodValidityHint = null;
		target.mTvPeriodValidity = null;
		target.mLlPeriodValidity = null;
		target.mTvResumeTime = null;
		target.mLlResumeTime = null;
		target.mTvRemainCourseHint = null;
		target.mTvRemainCourse = null;
		target.mLlRemainCourse = null;
		target.mTvCurrentBalance = null;
		target.mLlCurrentBalance = null;
		target.mTvStaleDatedDetails = null;
		target.mTvClassTeacherNum = null;
		target.mTvAdd = null;
		target.mTvNoDataHint = null;
		target.mRecyclerView = null;
		target.mLlClassTeacher = null;
		target.mTvRenewal = null;
		target.mTvResume = null;
		target.mTvRead = null;
		target.mTvBuyAgain = null;
		target.mLlBottomBar = null;
		target.mIvMore = null;
		target.mLlRefresh = null;

		// Each anonymous listener captures the activity. If the listeners stayed, the activity
		// would remain reachable from any view that is still alive.
		viewPayDetail.setOnClickListener(null);
		viewPayDetail = null;
		viewPeriodValidity.setOnClickListener(null);
		viewPeriodValidity = null;
		viewStaleDatedDetails.setOnClickListener(null);
		viewStaleDatedDetails = null;
		viewAdd.setOnClickListener(null);
		viewAdd = null;
		viewRenewal.setOnClickListener(null);
		viewRenewal = null;
		viewResume.setOnClickListener(null);
		viewResume = null;
		viewRead.setOnClickListener(null);
		viewRead = null;
		viewBuyAgain.setOnClickListener(null);
		viewBuyAgain = null;
		viewMore.setOnClickListener(null);
		viewMore = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}

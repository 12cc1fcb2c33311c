/*
 * Shows the organisation-side detail of one scheduled class and hands edit, delete and
 * finish-confirm actions off to other screens or to the presenter. onCreate binds views, reads the
 * course id from the launching intent, creates the presenter and asks it for the detail. The
 * presenter reports back through getDetailDataSuccess, whose showDetail fills every row and keeps
 * the last class bean in mDetailBean. The click handlers and the getters the presenter calls
 * (getCtid, getSdcid, getDeleteType) read that bean. Any edit, confirm or delete that succeeds
 * sets RESULT_OK, so the calling screen can refresh its own list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseScheduleDetailEditRecordAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim.CourseFinishConfirmActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewLinesUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 排课详情，机构端
 */
public class CourseScheduleDetailActivity extends BaseActivity implements OrgCourseScheduleContract.GetOrgCoursePlanDetailView {
			@BindView(R.id.ll_refresh)
			LinearLayout mLlRefresh;
			@BindView(R.id.ll_handle_course)
			LinearLayout mLlHandleCourse;
			@BindView(R.id.tv_delete_course)
			TextView mTvDeleteCourse;
			@BindView(R.id.tv_edit_course)
			TextView mTvEditCourse;
			@BindView(R.id.tv_course_teachers)
			TextView mTvCourseTeachers;
			@BindView(R.id.tv_class_address)
			TextView mTvClassAddress;
			@BindView(R.id.tv_backup)
			ShowAllTextView mTvBackup;
			@BindView(R.id.tv_course_time)
			TextView mTvCourseTime;
			@BindView(R.id.tv_course_target)
			TextView mTvCourseTarget;
			@BindView(R.id.tv_course_finish_confirm)
			TextView mTvCourseFinishConfirm;
			@BindView(R.id.ll_show_all_text)
			LinearLayout mLlShowAllText;
			@BindView(R.id.tv_show_all_text)
			TextView mTvShowAllText; // 排课对象总人数
			@BindView(R.id.tv_title)
			TextView mTvTitle;
			@BindView(R.id.tv_course_status)
			TextView mTvCourseStatus;
			@BindView(R.id.cv_edit_record)
			CardView mCvEditRecord;
			@BindView(R.id.rv_edit_record)
			RecyclerView mRvEditRecord;
			/**
			 * Backing list owned by the edit-record adapter; showDetail refills it in place rather
			 * than replacing it, so the adapter keeps seeing the same list.
			 */
			private List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> mDataList;
			private CourseScheduleDetailEditRecordAdapter mAdapter;
			private KProgressHUD mHud;

			private OrgCourseScheduleContract.GetOrgCoursePlanDetailPresenter mPresenter;
			/**
			 * Null until the first detail with a non-null classtable arrives; the click handlers
			 * return early while it is still null.
			 */
			private OrgCoursePlanDetailBean.ClasstableBean mDetailBean;
			/**
			 * Starts as the launching intent's "arg_course_id" and is replaced when an edit
			 * returns a new id; getCtid returns it.
			 */
			private String mCourseId;

			private String mDeleteType = "0"; // 删除类型：0 仅删除当前排课，1 删除当前和今后所有排课

			@Override
			protected String getCacheKeys() {
						// Two cache keys joined by a comma, each with the current user's suffix
						// appended, covering the detail request and the delete request.
						return
										// 获取详情
										"appGetClassTableDetail" + UserRepository.getInstance().getCacheKeySuffix() + "," +
														// 删除排课
														"appDeleteClassTable" + UserRepository.getInstance().getCacheKeySuffix() ;
					}

			@Override
			public void setPresenter(OrgCourseScheduleContract.GetOrgCoursePlanDetailPresenter presenter) {
						mPresenter = presenter;
					}

			@Override
			protected void onActivityResult(int requestCode, int resultCode, Intent data) {
						super.onActivityResult(requestCode, resultCode, data);
						// Results other than RESULT_OK, such as a cancelled edit, leave the page
						// untouched.
						if (resultCode == RESULT_OK) {
									// 编辑返回后
									if (requestCode == RequestCode.EDIT_COURSE_SCHEDULE) {
												// 返回了新的排课id
												if (data != null && !StringUtils.isEmptyString(data.getStringExtra("arg_course_id"))) {
															// Storing the new id before refreshing lets the
															// getDetailInfo call below see the updated value
															// through getCtid.
															mCourseId = data.getStringExtra("arg_course_id");
														}
												// Set before the finish-or-refresh choice, so the
												// caller learns of the edit on either path.
												setResult(RESULT_OK);
												// 标记为 00 时直接关闭，否则刷新
												if (data != null && TextUtils.equals("00", data.getStringExtra("arg_common_flag"))) {
															finish();
														} else {
															// 刷新详情
															mPresenter.getDetailInfo();
														}
											}
									// 课程确认返回后
									if (requestCode == RequestCode.COURSE_SCHEDULE_FINISH_CONFIRM) {
												// 刷新该页面数据
												mPresenter.getDetailInfo();
												// The confirm screen's result is passed up the same
												// way as an edit result.
												setResult(RESULT_OK);
											}
								}
					}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
						super.onCreate(savedInstanceState);
						setContentView(R.layout.activity_course_schedule_detail);
						ButterKnife.bind(this);
						unbinder = ButterKnife.bind(this);
						initView();
						// 创建 Presenter
						new CourseScheduleDetailPresenter(this);
						// 获取详情数据
						mPresenter.getDetailInfo();
					}

			private void initView() {
						mTvTitle.setText("排课详情");
						mHud = HUDUtils.create(this);
						mDataList = new ArrayList<>();
						mAdapter = new CourseScheduleDetailEditRecordAdapter(this, mDataList);
						CommonUtil.initVerticalRecycleView(this, mRvEditRecord, R.drawable.recycler_view_divider_bg_height_0);
						mRvEditRecord.setAdapter(mAdapter);
						// Read after the views and adapter are set up but before the first detail
						// request, which needs the id.
						mCourseId = getIntent().getStringExtra("arg_course_id");
					}

			/**
			 * A null response or a missing classtable returns early, leaving whatever was shown
			 * before.
			 */
			private void showDetail(OrgCoursePlanDetailBean detailData) {
						if (detailData == null || detailData.classtable == null) {
									return;
								}
						mDetailBean = detailData.classtable;
						// 课程时间
						if (!StringUtils.isEmptyString(mDetailBean.exactdate)) {
									String date = TimeUtil
													.getTodayOrDateNoMinute(mDetailBean.exactdate, "yyyy-MM-dd");
									// The date part comes from TimeUtil's formatting of exactdate;
									// the start and end times are appended unchanged, e.g. "<date>
									// 09:00-10:00".
									mTvCourseTime.setText(date + " " + mDetailBean.starttime + "-" + mDetailBean.endtime);
								} else {
									mTvCourseTime.setText("暂无课程时间");
								}
						// 排课对象
						if (!StringUtils.isEmptyString(mDetailBean.classtext) && mDetailBean.shouldnum > 0) {
									// Three colours paired one-to-one with the three text segments
									// below.
									int[] colses = {-13421773, -11048043, -13421773};

									// With classtext "A" and shouldnum 12, the segments are "A（",
									// "共12人" and "）", so only the head-count segment takes the
									// middle colour.
									String[] celTxt = {mDetailBean.classtext + "（", "共" + String
																	.valueOf(mDetailBean.shouldnum) + "人", "）"};
									TextViewUtil.setSpanColorText(celTxt, colses, mTvCourseTarget);
									mLlShowAllText.setVisibility(View.GONE);
								} else if (!StringUtils.isEmptyString(mDetailBean.classtext) && mDetailBean.shouldnum <= 0) {
									mTvCourseTarget.setText(mDetailBean.classtext);
									mLlShowAllText.setVisibility(View.GONE);
								} else if (!StringUtils.isEmptyString(mDetailBean.studentText)) {
									mTvCourseTarget.setText(mDetailBean.studentText);
									// 超过两行时折叠并展示总人数
									int lineCount = TextViewLinesUtil
													.getTextViewLines(mTvCourseTarget, 252);
									if (lineCount > 2) {
												mLlShowAllText.setVisibility(View.VISIBLE);
												mTvShowAllText.setText("共" + mDetailBean.shouldnum + "人");
												// More than two lines are clipped to two, and the
												// total count appears in the fold row; tapping the
												// target then opens the full list.
												mTvCourseTarget.setMaxLines(2);
											} else {
												mLlShowAllText.setVisibility(View.GONE);
												// Clears a two-line limit that an earlier refresh
												// may have set on the same view.
												mTvCourseTarget.setMaxLines(Integer.MAX_VALUE);
											}
								} else {
									mTvCourseTarget.setText("暂无排课对象");
									mLlShowAllText.setVisibility(View.GONE);
								}
						// 教 师
						if (!StringUtils.isEmptyString(mDetailBean.uText)) {
									mTvCourseTeachers.setText(mDetailBean.uText);
								} else {
									mTvCourseTeachers.setText("暂无教师/教练");
								}
						// 教室场地
						if (!StringUtils.isEmptyString(mDetailBean.classroom)) {
									mTvClassAddress.setText(mDetailBean.classroom);
								} else {
									mTvClassAddress.setText("暂无教室场地");
								}
						// 操作按钮
						mLlHandleCourse.setVisibility(View.VISIBLE);
						mTvCourseFinishConfirm.setVisibility(View.GONE);

						if (StringUtils.isEmptyString(mDetailBean.status)) {
									mTvCourseStatus.setVisibility(View.GONE);//无状态时不展示课程状态
									// Overwrites the dated text set above, so a bean without a
									// status shows only the time range.
									mTvCourseTime.setText(mDetailBean.starttime + "-" + mDetailBean.endtime);//不展示日期
								} else if (TextUtils.equals("04", mDetailBean.status)) {
									mTvCourseStatus.setText("计划中");
									mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_1797ce_left_top_bottom_radius_10);
								} else {
									// Any non-empty status other than "04" is judged by counts:
									// shouldnum 10 with confirmStdCnt 10 gives "打卡结束", and 10 with
									// 7 gives "进行中".
									if (mDetailBean.shouldnum == mDetailBean.confirmStdCnt) {
												mTvCourseStatus.setText("打卡结束");
												mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_cccccc_left_top_bottom_radius_10);
											} else {
												mTvCourseStatus.setText("进行中");
												mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_ff9700_left_top_bottom_radius_10);
											}
								}
						// 备注展示
						if (!StringUtils.isEmptyString(mDetailBean.okback)) {
									mTvBackup.setVisibility(View.VISIBLE);
									// The second argument is passed through to ShowAllTextView
									// along with the remark text.
									mTvBackup.setTextContent(mDetailBean.okback, 3);
								} else {
									mTvBackup.setVisibility(View.GONE);
								}
						// 编辑记录
						List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> dataList = detailData.classTableUpdateLogList;
						// An empty log hides the card without clearing mDataList, so the adapter
						// keeps its previous rows.
						if (dataList == null || dataList.isEmpty()) {
									mCvEditRecord.setVisibility(View.GONE);
								} else {
									mCvEditRecord.setVisibility(View.VISIBLE);
									// The adapter was built on mDataList, so the list is cleared
									// and refilled in place and the adapter is then notified.
									mDataList.clear();
									mDataList.addAll(dataList);
									mAdapter.notifyDataSetChanged();
								}
					}

			@Override
			public void showLoading(boolean show) {
						// The HUD is not touched once the activity is finishing; isViewFinished is
						// simply isFinishing.
						if (!isViewFinished() && mHud != null) {
									if (show) {
												mHud.show();
											} else {
												mHud.dismiss();
											}
								}
					}

			@Override
			public boolean isViewFinished() {
						return isFinishing();
					}

			@OnClick({R.id.iv_finish, R.id.tv_delete_course, R.id.tv_edit_course, R.id
							.tv_course_finish_confirm, R.id.tv_course_target, R.id.ll_refresh})
			public void onClick(View view) {
						Intent intent;
						switch (view.getId()) {
									case R.id.iv_finish:
												onBackPressed();
												break;
									case R.id.tv_course_finish_confirm:
												// 课程确认
												if (mDetailBean == null) {
															return;
														}
												// A class with no students gets a toast instead of
												// the confirm screen.
												if (mDetailBean.shouldnum <= 0) {
															ToastUtil.toastCenter(this, "暂无排课对象");
															return;
														}
												intent = new Intent(this, CourseFinishConfirmActivity.class);
												intent.putExtra("course_schedule_bean", mDetailBean);
												startActivityForResult(intent, RequestCode.COURSE_SCHEDULE_FINISH_CONFIRM);
												break;
									case R.id.tv_course_target:
												// 查看全部排课对象
												if (mDetailBean != null && !StringUtils.isEmptyString(mDetailBean.studentText) && mLlShowAllText.getVisibility() == View.VISIBLE) {
															// The count comes from splitting studentText on
															// commas, not from shouldnum. For example, "a,b,c"
															// gives "共3人" and the body "a、b、c".
															DialogUtil.showAllCourseScheduleTarget(this, "排课学员", "共" + String
																			.valueOf(mDetailBean.studentText.split
																							(",").length) + "人", mDetailBean.studentText.replace
																			(",", "、"));
														}
												break;
									case R.id.tv_delete_course:
												if (mDetailBean == null) {
															return;
														}
												// A cycle of "03" gets a single yes/no dialog. Any
												// other cycle gets the two-choice dialog worded for
												// a repeating schedule.
												if (TextUtils.equals("03", mDetailBean.cycle)) {
															DialogUtil.showCommonHintDialog(this, "提示", "删除排课后将不可恢复，确定删除？", "取消", "确定删除", new
																			int[]{0,
																							0,
																							0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
																		@Override
																		public void onLeftClick() {

																				}

																		@Override
																		public void onRightClick() {
																					// Only the HUD label is set here; deletePlan reads
																					// the class through getSdcid and the scope through
																					// getDeleteType.
																					mHud.setLabel("正在删除");
																					mPresenter.deletePlan();
																				}
																	});
														} else {
															DialogUtil.showEditOrDeleteCourseSchedule(this, "删除提示", "这是一个重复排课，确定要删除？"
																			, "仅删除当前排课", "删除当前和今后所有排课", new int[]{R.color.weilai_color_101, R.color.weilai_color_112}, "取消", "确定删除", new
																			DialogUtil.EditOrDeleteCourseCallBack() {
																		@Override
																		public void getSelection(int selectionIndex) {
																					mHud.setLabel("正在删除");
																					// The chosen option index becomes the delete type: 0
																					// for the current class only, 1 for this one and all
																					// later ones. It stays in mDeleteType for later
																					// deletes.
																					mDeleteType = String.valueOf(selectionIndex);
																					mPresenter.deletePlan();
																				}
																	});
														}
												break;
									case R.id.tv_edit_course:
												if (mDetailBean == null) {
															return;
														}
												// The same cycle check as delete. The "03" path
												// always sends update type "0" with
												// arg_repeat_course false, while the dialog path
												// sends the chosen index with true.
												if (TextUtils.equals("03", mDetailBean.cycle)) {
															intent = new Intent(this, AddOrEditCourseScheduleActivity.class);
															intent.putExtra("arg_edit_flag", true);
															intent.putExtra("course_schedule_bean", mDetailBean);
															intent.putExtra("arg_update_type", "0");  // 编辑类型   0：仅编辑当前排课，1：编辑当前和今后所有排课
															intent.putExtra("arg_repeat_course", false);
															startActivityForResult(intent, RequestCode.EDIT_COURSE_SCHEDULE);
														} else {
															DialogUtil.showEditOrDeleteCourseSchedule(this, "重要提示", "这是一个重复排课，确定要修改？"
																			, "仅编辑当前排课", "编辑当前和今后所有排课", new int[]{R.color.weilai_color_101, R.color.weilai_color_003}, "取消", "确定", new
																			DialogUtil.EditOrDeleteCourseCallBack() {
																		@Override
																		public void getSelection(int selectionIndex) {
																					// Builds a fresh intent inside the callback because
																					// the outer local variable is not assigned on this
																					// path.
																					Intent intent = new Intent(CourseScheduleDetailActivity.this, AddOrEditCourseScheduleActivity.class);
																					intent.putExtra("arg_edit_flag", true);
																					intent.putExtra("course_schedule_bean", mDetailBean);
																					intent.putExtra("arg_update_type", String.valueOf(selectionIndex));// 编辑类型   0：仅编辑当前排课，1：编辑当前和今后所有排课
																					intent.putExtra("arg_repeat_course", true);
																					CourseScheduleDetailActivity.this.startActivityForResult(intent, RequestCode.EDIT_COURSE_SCHEDULE);
																				}
																	});
														}
												break;
									default:
												break;
								}
					}

			@Override
			public String getCtid() {
						return mCourseId;
					}

			@Override
			public void getDetailDataSuccess(OrgCoursePlanDetailBean detailData) {
						showDetail(detailData);
						// The refresh row is hidden on both success and failure of the detail
						// request.
						mLlRefresh.setVisibility(View.GONE);
					}

			@Override
			public void getDetailDataFail(String errorMsg) {
						ToastUtil.toastCenter(this, errorMsg);
						mLlRefresh.setVisibility(View.GONE);
					}

			@Override
			public String getSdcid() {
						// Read by the delete flow; it needs a detail to have loaded first, which
						// the delete click's null check ensures.
						return mDetailBean.sdcid;
					}

			@Override
			public String getDeleteType() {
						return mDeleteType;
					}

			@Override
			public void confirmSuccess() {
						// A successful confirmation closes this page with RESULT_OK, unlike a
						// return from the confirm screen, which refreshes the page in place.
						setResult(RESULT_OK);
						finish();
					}

			@Override
			public void confirmFail(String errorMsg) {
						ToastUtil.toastCenter(this, "确认失败:" + errorMsg);
					}

			@Override
			public void deleteSuccess() {
						// On success the page reports RESULT_OK and closes, since the class it
						// showed is gone. On failure it stays open with the server message.
						ToastUtil.toastCenter(this, "删除成功");
						setResult(RESULT_OK);
						finish();
					}

			@Override
			public void deleteFail(String errorMsg) {
						ToastUtil.toastCenter(this, "删除失败:" + errorMsg);
					}
		}

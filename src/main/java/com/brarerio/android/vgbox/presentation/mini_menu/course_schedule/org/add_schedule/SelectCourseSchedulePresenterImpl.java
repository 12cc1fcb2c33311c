/*
 * Loads the student list for a course-schedule selection screen, lets the user delete a student
 * and fetches the class list, reporting each result back to the view. loadStuData chooses the
 * source from the view's class id. An empty id puts custom (uncomplete and unallotted) students in
 * front of paged formal students on the first page. An id of "-1" shows only custom students in
 * one unpaged batch. Any other id loads paged formal students for that class. The field pageNo is
 * shared state: loadStuData sets it before each request, getParams reads it, and failure callbacks
 * roll it back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.CourseScheduleSelectStuListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjContact;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjModel;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCourseSchedulePresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.SelectCourseScheduleStuView>
		implements OrgCourseScheduleContract.SelectCourseSchedulePresenter {
	public static final String TAG = "SelectCourseSchedulePresenterImpl";

	private ClassManageContact.ClassManageModel classManageModel = new ClassManageModelImpl();
	private SelectRemindObjContact.SelectRemindObjModel model = new SelectRemindObjModel();
	private GetCourseScheduleNormalConditionModelImpl courseScheduleNormalConditionModel = new GetCourseScheduleNormalConditionModelImpl();

	/**
	 * One-based page number of the formal-student query. A failed request decrements it only while
	 * it is above 1, so it never drops below 1 and the next load-more asks for the same page
	 * again.
	 */
	private int pageNo;

	public SelectCourseSchedulePresenterImpl(BaseView view) {
		super(view);
	}

	/**
	 * Reads pageNo and the view's keyword when it is called, so pageNo must already be updated.
	 * The page size is fixed at 35, and stname is sent only for a non-empty keyword. A null or
	 * empty claId adds no class filter and no oneforone key. For example, claId "12" gives
	 * oneforone "00" and claid "12", while "-2" gives oneforone "01" and no claid.
	 */
	private HashMap<String, String> getParams(String claId) {
		HashMap<String, String> params = new HashMap<>();
		params.put("authId", UserRepository.getInstance().getAuthId());
		params.put("pageSize", "35");
		params.put("pageNo", pageNo + "");
		if (!TextUtils.isEmpty(view.getKeyword())) {
			params.put("stname", view.getKeyword());
		}
		if (!StringUtil.isEmpty(claId)) {
			// "-2" selects all one-for-one students
			if (TextUtils.equals(claId, "-2")) {
				params.put("oneforone", "01");
			} else {
				params.put("oneforone", "00");
				params.put("claid", claId);
			}
		}

		params.put("ctflg", "00");
		return params;
	}

	@Override
	public void deleteStu(int position, String stuId, String claId, String stuType, String authId) {
		// The view gets back the position it passed in unchanged, so it can remove that row. A
		// reply with isSucceed false is reported through its errmsg, the same way a transport
		// error is.
		new GetCourseScheduleNormalConditionModelImpl().deleteStu(stuId, authId, claId, stuType, new CommonCallback<ResponseData>() {
			@Override
			public void onError(String err) {
				view.deleteFailed(err);
			}

			@Override
			public void onSuccess(ResponseData data) {
				// Once the view has finished, the reply is dropped and no UI callback runs.
				if (view.isViewFinished()) {
					return;
				}
				if (data.isSucceed()) {
					view.deleteSuccess(position);
				} else {
					view.deleteFailed(data.errmsg);
				}
			}
		});
	}

	@Override
	public void getClassesData() {
		// A failure here is only logged, and the view receives nothing. On success the view gets
		// the list taken from getData().
		classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
			@Override
			public void onError(String err) {
				Debug.log(TAG, "获取所在班级失败 ：" + err);
			}

			@Override
			public void onSuccess(OrgClassSimpleData orgClassSimpleData) {
				view.onGetClassData(orgClassSimpleData.getData());
			}
		});
	}

	/**
	 * Asks for page pageNo of formal students for the view's class id and merges the result in
	 * this order: uncomplete custom students, unallotted custom students, then the fetched page.
	 * unCompleteStuFlag is true when there are no uncomplete students but the formal part is
	 * non-empty. listEmptyFlag is true in the reverse case, and both are false otherwise. For
	 * example, uncomplete [A], unallotted [] and page [] give the list [A] with listEmptyFlag
	 * true.
	 */
	public void loadFormalStuData(List<SelectRemindStuList.DataBean> unallotStuList, List<SelectRemindStuList.DataBean> uncompletelStuList, final boolean isLoadMore) {
		model.getRemindStuData(getParams(view.getClaid()), new CommonCallback<SelectRemindStuList>() {
			@Override
			public void onError(String err) {
				// Rolls back the page that failed, so a retry asks for it again. For example,
				// pageNo 3 becomes 2, while pageNo 1 stays 1.
				if (pageNo > 1) {
					pageNo--;
				}
				view.showLoading(false);
				view.getListDataFail(err);
			}

			@Override
			public void onSuccess(SelectRemindStuList selectRemindStuList) {
				view.showLoading(false);
				if (selectRemindStuList.isSucceed()) {
					List<SelectRemindStuList.DataBean> list = new ArrayList<>();
					if (!CommonUtil.isListEmpty(uncompletelStuList)) {
						list.addAll(uncompletelStuList);
					}
					List<SelectRemindStuList.DataBean> formalList = new ArrayList<>();
					if (!CommonUtil.isListEmpty(unallotStuList)) {
						formalList.addAll(unallotStuList);
					}
					if (!CommonUtil.isListEmpty(selectRemindStuList.getData())) {
						formalList.addAll(selectRemindStuList.getData());
					}
					boolean unCompleteStuFlag = false;
					boolean listEmptyFlag = false;
					if (CommonUtil.isListEmpty(uncompletelStuList) && !CommonUtil.isListEmpty(formalList)) {
						unCompleteStuFlag = true;
					} else if (!CommonUtil.isListEmpty(uncompletelStuList) && CommonUtil.isListEmpty(formalList)) {
						listEmptyFlag = true;
					}

					list.addAll(formalList);
					view.getStuListData(list, isLoadMore, listEmptyFlag, unCompleteStuFlag);
					// Stops further paging once the current page reaches the total, for example
					// page 2 of 2. If the pager is absent, noMoreData is never called.
					if (selectRemindStuList.getPager() != null && selectRemindStuList.getPager().getCurrentPage() >= selectRemindStuList.getPager().getTotalPages()) {
						view.noMoreData();
					}
				} else {
					// A reply the server marked as failed gets the same page rollback as a
					// transport error. The loading indicator was already hidden above.
					if (pageNo > 1) {
						pageNo--;
					}
					view.getListDataFail(selectRemindStuList.errmsg);
				}
			}
		});
	}

	/**
	 * 获取学员数据
	 */
	@Override
	public void loadStuData(final boolean isLoadMore) {
		// pageNo changes on every call, before any branch is chosen, even in the "-1" branch,
		// which makes no paged request.
		if (isLoadMore) {
			pageNo++;
		} else {
			pageNo = 1;
		}
		// With no class selected, only the first page fetches the custom lists and then chains
		// into the formal query. Load-more skips them because they are only placed in front of
		// page one.
		if (TextUtils.isEmpty(view.getClaid())) {
			if (!isLoadMore) {
				courseScheduleNormalConditionModel.getCustomStuList(view.getKeyword(), new CommonCallback<CourseScheduleSelectStuListBean>() {
					@Override
					public void onError(String err) {
						view.showLoading(false);
						view.getListDataFail(err);
					}

					@Override
					public void onSuccess(CourseScheduleSelectStuListBean result) {

						List<SelectRemindStuList.DataBean> unAllotStuCustomList = new ArrayList<>();
						List<SelectRemindStuList.DataBean> unCompleteStuCustomList = new ArrayList<>();
						// If the custom request reports failure, loading still goes on with empty
						// custom lists instead of failing. loadFormalStuData then hides the
						// loading indicator.
						if (result.isSucceed()) {
							if (!CommonUtil.isListEmpty(result.uncompleteStuList)) {
								for (SelectRemindStuList.DataBean item : result.uncompleteStuList) {
									// Marks each uncomplete student so the view can tell them
									// apart from unallotted and formal students in the merged
									// list.
									item.isUnComplete = true;
								}
								unCompleteStuCustomList.addAll(result.uncompleteStuList);
							}
							if (!CommonUtil.isListEmpty(result.unallotStuList)) {
								unAllotStuCustomList.addAll(result.unallotStuList);
							}
						}
						loadFormalStuData(unAllotStuCustomList, unCompleteStuCustomList, isLoadMore);
					}
				});
			} else {
				loadFormalStuData(null, null, isLoadMore);
			}
		} else if ("-1".equals(view.getClaid())) {
			courseScheduleNormalConditionModel.getCustomStuList(view.getKeyword(), new CommonCallback<CourseScheduleSelectStuListBean>() {
				@Override
				public void onError(String err) {
					view.showLoading(false);
					view.getListDataFail(err);
				}

				@Override
				public void onSuccess(CourseScheduleSelectStuListBean result) {
					view.showLoading(false);
					if (!result.isSucceed()) {
						view.getListDataFail(result.errmsg);
						return;
					}
					List<SelectRemindStuList.DataBean> list = new ArrayList<>();
					if (!CommonUtil.isListEmpty(result.uncompleteStuList)) {
						for (SelectRemindStuList.DataBean item : result.uncompleteStuList) {
							item.isUnComplete = true;
						}
						list.addAll(result.uncompleteStuList);
					}
					if (!CommonUtil.isListEmpty(result.unallotStuList)) {
						list.addAll(result.unallotStuList);
					}
					view.getStuListData(list, false, true, false);
					view.noMoreData();
				}
			});
		} else {
			// Every other class id, including "-2" for one-for-one students, goes straight to the
			// paged formal query.
			loadFormalStuData(null, null, isLoadMore);
		}
	}
}

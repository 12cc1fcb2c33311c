/*
 * Loads the class-or-single list page by page for a ClassOrSingleView, first showing a file-cached
 * page and then fetching it from the network. getListData resets or advances pageNo and builds the
 * request from the view's filters. The callback then passes the results or errors back to the
 * view. pageNo and isFirst are shared across calls and callbacks: a failed load-more steps pageNo
 * back, and isFirst stays true until a refresh succeeds and is cached.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ClassOrSingleResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInContact;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.AttendanceAndPunchInModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class ClassOrSinglePresenterImpl extends BaseListPresenter<AttendanceAndPunchInContact.ClassOrSingleView> implements
		AttendanceAndPunchInContact.ClassOrSinglePresenter {

	/**
	 * Next page to request; starts at 1 and changes only in getListData and its callbacks.
	 */
	private int pageNo = 1;
	/**
	 * True until the first successful non-load-more response arrives.
	 */
	private boolean isFirst = true;
	private final AttendanceAndPunchInModelImpl attendanceAndPunchInModel;

	public ClassOrSinglePresenterImpl(BaseView view) {
		super(view);
		attendanceAndPunchInModel = new AttendanceAndPunchInModelImpl();
	}

	@Override
	public void getListData(final boolean isLoadMore) {
		//是否保存缓存
		final String cacheKey = "appFindClassAndOVO"+ UserRepository.getInstance().getOrgCacheKeySuffix();
		// Only a first refresh reads the cache; the network request below still runs afterward.
		if (isFirst && !isLoadMore) {
			ClassOrSingleResponse response =
					FileCacheManager.getInstance(MyApplication.getContext()).getCache(cacheKey, ClassOrSingleResponse.class);
			if (response != null) {
				mView.showLoading(false);
				mView.getListDataSuccess(response.data, false);
				// Example: currentPage 2 with totalPages 2 ends the list; a null pager leaves it
				// open.
				if (response.getPager() != null && response.getPager().getCurrentPage() >= response.getPager().getTotalPages()) {
					mView.noMoreData();
				}
			}
		}

		// For example, pageNo 3 becomes 4 on load-more; a refresh always restarts at 1.
		if (isLoadMore) {
			pageNo++;
		} else {
			pageNo = 1;
		}
		// Each filter goes in only when non-empty, so blank search text or flags send no key at
		// all.
		Map<String, String> params = new HashMap<>();
		if(!TextUtils.isEmpty(mView.getKeyWords())){
			params.put("name", mView.getKeyWords());
		}
		if(!TextUtils.isEmpty(mView.getFlg())){
			params.put("flg", mView.getFlg());
		}
		if(!StringUtils.isEmptyString(mView.getClosureflg())){
			params.put("closureflg",mView.getClosureflg());
		}
		params.put("pageNo", String.valueOf(pageNo));
		params.put("pageSize", "50");

		// Callbacks may arrive after the view is finished, so each one checks isViewFinished
		// before touching the view.
		attendanceAndPunchInModel.getClassOrSingleList(params, new CommonCallback<ClassOrSingleResponse>() {
			@Override
			public void onSuccess(ClassOrSingleResponse response) {
				if (mView.isViewFinished()) {
					return;
				}
				mView.showLoading(false);
				if (response.isSucceed()) {
					// Only the first successful refresh is written to the cache. Flipping isFirst
					// stops later refreshes from reading or writing it.
					if (isFirst && !isLoadMore) {
						isFirst = false;
						FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(cacheKey,response);
					}
					mView.getListDataSuccess(response.data, isLoadMore);
					if (response.getPager() != null && response.getPager().getCurrentPage() >= response.getPager().getTotalPages()) {
						mView.noMoreData();
					}

				} else {
					mView.getListDataFail(response.errmsg);
					// Undoes the increment so the next load-more asks for the same page again, for
					// example 4 back to 3.
					if (isLoadMore) {
						pageNo--;
					}
				}
			}

			@Override
			public void onError(String errorMsg) {
				if (mView.isViewFinished()) {
					return;
				}
				mView.showLoading(false);
				// An error whose text contains this phrase is treated as running past the last
				// page. The list ends instead of showing a failure, but a load-more page is still
				// stepped back.
				if (errorMsg.contains("输入页码")) {
					mView.noMoreData();
				} else {
					mView.getListDataFail(errorMsg);
				}
				// Applies to both branches above, including the past-the-last-page case.
				if (isLoadMore) {
					pageNo--;
				}
			}
		});
	}
}

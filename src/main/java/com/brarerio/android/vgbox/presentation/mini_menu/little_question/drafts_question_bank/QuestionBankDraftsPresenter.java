/*
 * Requests paged question-bank entries flagged as drafts and deletes one entry by its qbid,
 * passing each outcome to the contract view. Both requests build a string parameter map and hand
 * it to the shared LittleQuestionModel. Each callback first drops the result if the view has
 * already finished. A response whose isSucceed() is false counts as a failure, and its errmsg goes
 * to the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.drafts_question_bank;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;

import java.util.HashMap;
import java.util.Map;

public class QuestionBankDraftsPresenter extends BaseListPresenter<QuestionBankDraftsContract.View> implements QuestionBankDraftsContract.Presenter {

	private Context context;
	/**
	 * Created once in the constructor and used for both the delete and the list requests.
	 */
	private LittleQuestionModel model;

	public QuestionBankDraftsPresenter(BaseView view, Context context) {
		super(view);
		this.context = context;
		model = new LittleQuestionModelImpl();
	}

	@Override
	public void deleteDraft(String qbid) {
		Map<String, String> map = new HashMap<>();
		map.put("qbid", qbid);
		model.deleteQuestionBank(map, new CommonCallback<ResponseData>() {
			@Override
			public void onError(String errorMsg) {
				// Once isViewFinished() reports true, a response that arrives afterwards changes
				// nothing on screen.
				if (view.isViewFinished()) return;
				view.onFailDelete(errorMsg);
			}

			@Override
			public void onSuccess(ResponseData responseData) {
				if (view.isViewFinished()) return;
				// A response that arrives is not enough on its own; the isSucceed() flag decides
				// between onSuccessDelete and onFailDelete.
				if (responseData.isSucceed()) {
					view.onSuccessDelete();
				} else {
					view.onFailDelete(responseData.errmsg);
				}
			}
		});
	}

	@Override
	public void getListData(final boolean isPull) {
		Map<String, String> map = new HashMap<>();
		map.put("isdraft", "01");
		// The page number comes from the base list presenter and depends on whether this load is a
		// pull.
		map.put("pageNo", String.valueOf(nextPageNumber(isPull)));
		map.put("pageSize", "20");
		model.getQuestionBank(map, new CommonCallback<LittleQuestionBankListBean>() {
			@Override
			public void onError(String errorMsg) {
				if (view.isViewFinished()) return;
				view.getListDataFail(errorMsg);
			}

			@Override
			public void onSuccess(LittleQuestionBankListBean littleQuestionBankListBean) {
				if (view.isViewFinished()) return;
				if (littleQuestionBankListBean.isSucceed()) {
					if (littleQuestionBankListBean.getData() != null && littleQuestionBankListBean.getData().size() > 0) {
						view.getListDataSuccess(littleQuestionBankListBean.getData(), isPull);
					} else {
						// A null or empty page is not sent to the view as an empty list;
						// setViewStatus(currentPage) lets the base class choose the state.
						setViewStatus(currentPage);
					}
					// Runs for both empty and non-empty pages; for example, pager currentPage 3
					// with totalPages 3 reports no more data.
					view.noMoreData((littleQuestionBankListBean.getPager().getCurrentPage() >= littleQuestionBankListBean.getPager().getTotalPages()));
				} else {
					view.getListDataFail(littleQuestionBankListBean.errmsg);
				}
			}
		});
	}
}

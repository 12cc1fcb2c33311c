/*
 * Turns actions on a question bank into request parameter maps for LittleQuestionModel and reports
 * each result back to the view. Every method builds a string map, passes it to the model with a
 * CommonCallback, and in that callback first returns early if the screen has finished. It then
 * splits the outcome on isSucceed() into a success or failure view method. getQuestions also
 * relies on BaseListPresenter's paging through nextPageNumber and setViewStatus.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommitQuestionPresenter extends BaseListPresenter<CommitQuestionContract.View> implements CommitQuestionContract.Presenter {
    private LittleQuestionModel model;
    private Context context;

    /**
     * context is used only by the finishing check in deleteQB, where it is cast to Activity, so it
     * must be an Activity.
     */
    public CommitQuestionPresenter(BaseView baseView, Context context) {
        super(baseView);
        this.context = context;
        model = new LittleQuestionModelImpl();
    }

    /**
     * 新增一题库
     *
     * @param title   标题
     * @param qbId    题库Id
     * @param isDraft 是否存草稿，传00表示新增
     */
    @Override
    public void addQuestionBank(String title, String qbId, final String isDraft) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("qbid", qbId);
        params.put("isdraft", isDraft);
        model.addQuestionBank(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                // This check keeps callbacks that arrive after the screen closed from touching its
                // views.
                if (view.isViewFinished()) return;
                view.onFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData resBean) {
                if (view.isViewFinished()) return;
                if (resBean.isSucceed()) {
                    // The isDraft value chosen by the caller, not the server reply, decides the
                    // outcome: "00" reports an add, and anything else reports a save.
                    if (TextUtils.equals(isDraft, "00")) {
                        view.onSuccessAdd();
                    } else {
                        view.onSuccessSave();
                    }
                } else {
                    view.onFail(resBean.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteQB(String qbId) {
        Map<String, String> params = new HashMap<>();
        params.put("qbid", qbId);
        model.deleteQuestionBank(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                // Here the finishing state is read from the Activity rather than from
                // view.isViewFinished.
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                view.onFailDeleteQB(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData resBean) {
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                if (resBean.isSucceed()) {
                    view.onSuccessDeleteQB();
                } else {
                    view.onFailDeleteQB(resBean.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteQuestion(String qbId, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("qbid", qbId);
        model.deleteQuestion(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                view.onFailDeleteQuestion(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData resBean) {
                if (view.isViewFinished()) return;
                if (resBean.isSucceed()) {
                    view.onSuccessDeleteQuestion();
                } else {
                    view.onFailDeleteQuestion(resBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getQuestions(String qbId, final boolean isToRefreshData) {
        Map<String, String> params = new HashMap<>();
        // Without a qbId the request carries no qbid key at all, rather than an empty value.
        if (!TextUtils.isEmpty(qbId))
            params.put("qbid", qbId);
        // The page number comes from BaseListPresenter's nextPageNumber given isToRefreshData;
        // pageSize is fixed at 100.
        String nextPageNum = nextPageNumber(isToRefreshData);
        params.put("pageNo", String.valueOf(nextPageNum));
        params.put("pageSize", "100");
        model.getQuestions(params, new CommonCallback<LittleQuestionListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) return;
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(LittleQuestionListBean response) {
                if (view.isViewFinished()) return;
                if (response.isSucceed()) {
                    // The draft count reaches the view before the list, on every successful reply,
                    // empty pages included.
                    view.setDraftNum(response.draftNum);
                    List<LittleQuestionListBean.DataBean> data = response.data;
                    if (data != null && data.size() > 0) {
                        view.getListDataSuccess(response.data, isToRefreshData);
                    } else {
                        // An empty page passes currentPage to setViewStatus, and
                        // getListDataSuccess is not called.
                        setViewStatus(currentPage);
                    }
                    // noMoreData is computed from the pager even for empty pages: page 2 of 2
                    // gives true, and page 1 of 2 gives false.
                    view.noMoreData(response.getPager().getCurrentPage() >= response.getPager().getTotalPages());
                } else {
                    // Failure here reports errDetailMsg, while the other requests report errmsg.
                    view.getListDataFail(response.errDetailMsg);
                }
            }
        });
    }

    @Override
    public void updateQB(String qbId, String title, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("qbid", qbId);
        params.put("title", title);
        // An empty status leaves isdraft out, so only qbid and title are sent.
        if (!TextUtils.isEmpty(status))
            params.put("isdraft", status);
        model.editQuestionBank(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) return;
                view.onFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (view.isViewFinished()) return;
                if (response.isSucceed()) {
                    // Edits report through onSuccessSave, the same callback addQuestionBank uses
                    // for calls other than "00".
                    view.onSuccessSave();
                } else {
                    view.onFail(response.errmsg);
                }
            }
        });
    }
}

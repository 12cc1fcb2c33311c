/*
 * Builds request parameter maps for copying or moving a question and for paging through question
 * banks, passes them to a LittleQuestionModelImpl, and reports the results to the list view held
 * by BaseListPresenter. copyMove passes the caller's flg both to the server and to each success or
 * failure callback, so the view can tell which operation finished. getListData gets the page
 * number from the base class and checks that the view is still alive before updating it. It also
 * tells the view separately whether the last page has been reached.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.copy_move;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CopyMovePresenter extends BaseListPresenter<CopyMoveContract.View> implements CopyMoveContract.Presenter {

    private LittleQuestionModel model;
    private Context context;

    /**
     * The listView used by both request methods comes from BaseListPresenter through this super
     * call, and both methods share the one model created here.
     */
    public CopyMovePresenter(BaseView baseView, Context context) {
        super(baseView);
        this.context = context;
        model = new LittleQuestionModelImpl();
    }

    @Override
    public void copyMove(String cid, final String qbid, final String flg) {
        Map<String, String> params = new HashMap<>();
        params.put("id", cid);
        params.put("qbid", qbid);
        params.put("flg", flg);
        model.copyMoveQuestion(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errmsg) {
                listView.onFailCopyMove(errmsg, flg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // A response that arrives but is not marked as succeeded goes down the same
                // failure path as a transport error, carrying the server's errmsg.
                if (responseData.isSucceed()) {
                    listView.onSuccessCopyMove(flg);
                } else {
                    listView.onFailCopyMove(responseData.errmsg, flg);
                }
            }
        });
    }

    @Override
    public void getListData(String qbid, String title, final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        // The title is optional, so a null or empty title leaves the key out instead of sending an
        // empty filter.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        params.put("isdraft", "00");
        // The base class picks the page number from isLoadMore.
        params.put("pageNo", String.valueOf(nextPageNumber(isLoadMore)));
        params.put("pageSize", "20");
        params.put("flg", "01");
        params.put("qbid", qbid);
        model.getQuestionBank(params, new CommonCallback<LittleQuestionBankListBean>() {
            @Override
            public void onError(String errmsg) {
                // The callback can arrive after the screen has started closing, and returning
                // early keeps it from updating a finishing view.
                if (listView.isViewFinished()) {
                    return;
                }
                listView.getListDataFail(errmsg);
            }

            @Override
            public void onSuccess(LittleQuestionBankListBean response) {
                if (listView.isViewFinished()) {
                    return;
                }
                if (response.isSucceed()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        listView.getListDataSuccess(response.getData(), isLoadMore);
                    } else {
                        // An empty page never reaches getListDataSuccess, and the base class's
                        // setViewStatus decides from currentPage how the view shows it.
                        setViewStatus(currentPage);
                    }
                    // This runs for both empty and non-empty pages. For example, currentPage 3 of
                    // totalPages 3 reports no more data, while 2 of 3 does not.
                    listView.noMoreData(response.getPager().getCurrentPage() >= response.getPager().getTotalPages());

                } else {
                    listView.getListDataFail(response.errmsg);
                }
            }
        });
    }
}

/*
 * Turns a list request into query parameters for formal question banks, passes them to the model
 * and routes the asynchronous result back to the view. Paging state lives in BaseListPresenter:
 * nextPageNumber supplies the page number, and empty pages are handed to setViewStatus. Callbacks
 * are dropped once the view reports that it is finishing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;

import java.util.HashMap;
import java.util.Map;

public class LittleQuestionPresenter extends BaseListPresenter<LittleQuestionContract.View>
        implements LittleQuestionContract.Presenter {

    private Context context;

    private LittleQuestionModel model;

    public LittleQuestionPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;

        model = new LittleQuestionModelImpl();
    }

    @Override
    public void getQuestionBankList(String title,final boolean isLoadMore) {

        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("isdraft", "00");// 正式题库

        // Null or empty titles send no filter, so a refresh before any search lists all banks.
        if (!TextUtils.isEmpty(title)) {
            paramsMap.put("title", title);
        }

        //分页
        paramsMap.put("pageNo", String.valueOf(nextPageNumber(isLoadMore)));
        // Fixed page size; the base class picks the page number above from isLoadMore.
        paramsMap.put("pageSize", "20");

        model.getQuestionBank(paramsMap, new CommonCallback<LittleQuestionBankListBean>() {
           @Override
           public void onError(String errMsg) {
               // Responses that arrive after the activity starts finishing are ignored, so a
               // closing screen's UI is never touched.
               if (view.isViewFinished()) {
                   return;
               }
               view.getListDataFail(errMsg);
           }

           @Override
           public void onSuccess(LittleQuestionBankListBean response) {
               if (view.isViewFinished()) {
                   return;
               }

               // After either success branch, noMoreData receives currentPage >= totalPages from
               // the pager, e.g. page 2 of 5 gives false and page 5 of 5 gives true.
               if(response.isSucceed()) {

                   // Null or empty data goes to the base class's setViewStatus with the current
                   // page, not to the success callback.
                   if (response.getData() != null&&response.getData().size() > 0) {
                       view.getListDataSuccess(response.getData(),isLoadMore);
                   } else {//有正常返回值，但无数据
                       setViewStatus(currentPage);
                   }

                   //是否没有更多
                   view.noMoreData(response.getPager().getCurrentPage() >= response.getPager().getTotalPages());

               }else {
                   // An unsuccessful response is reported like a network error and skips the
                   // last-page check.
                   view.getListDataFail(response.errmsg);
               }
           }
        });
    }
}

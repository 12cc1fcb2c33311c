/*
 * Loads a paged list of question-bank entries and a list of organisations for a student screen,
 * and hands each result or error message to the view. Both requests go through the
 * LittleQuestionModel made in the constructor and report back through a CommonCallback. Each
 * callback first asks whether the view has finished and drops the result if it has. Paging state
 * such as nextPageNumber and currentPage comes from BaseListPresenter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankStuListBean;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LittleQuestionStuPresenter extends BaseListPresenter<LittleQuestionStuContract.View> implements LittleQuestionStuContract.Presenter {

    private Context context;
    private LittleQuestionModel model;
    public LittleQuestionStuPresenter(BaseView view, Context context) {
        super(view);
        this.context=context;
        model=new LittleQuestionModelImpl();

    }

    @Override
    public void getDataList(String orgId,boolean refresh) {
        Map<String,String> params=new HashMap<>();
        // The orgid key is only added when orgId is non-empty, so a null or "" orgId sends the
        // request with no orgid entry at all.
        if(!TextUtils.isEmpty(orgId)){
            params.put("orgid",orgId);
        }
        // The page number comes from the base class according to refresh, and the page size is a
        // fixed "20" sent as a string.
        params.put("pageNo",nextPageNumber(refresh));
        params.put("pageSize","20");
        model.getQuestionBankStu(params, new CommonCallback<LittleQuestionBankStuListBean>() {
            @Override
            public void onError(String errorMsg) {
                // Callbacks can arrive after the screen is gone, so the view is not touched once
                // it reports itself finished.
                if(view.isViewFinished()){
                    return;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(LittleQuestionBankStuListBean bean) {
                if(view.isViewFinished()){
                    return;
                }
                if(bean.isSucceed()){
                    List<LittleQuestionBankStuListBean.DataBean> dataBeanList=bean.data;
                    // A null or empty page is never passed to getListDataSuccess;
                    // setViewStatus(currentPage) from the base class handles that case instead.
                    if(dataBeanList!=null&&dataBeanList.size()>0){
                        view.getListDataSuccess(bean.data,refresh);
                    }else{
                        setViewStatus(currentPage);
                    }
                    // Every succeeded response reports whether paging is over, for example current
                    // page 3 of 3 gives true. This line expects getPager() to be non-null.
                    view.noMoreData(bean.getPager().getCurrentPage()>=
                            bean.getPager().getTotalPages());
                }else{
                    // A response that arrived but is not marked succeeded goes down the same
                    // failure path as a transport error, using its errmsg.
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getOrgList(){
        // This request sends no parameters.
        HashMap<String,String> params=new HashMap<>();

        model.getStuOrgList(params, new CommonCallback<ExamSelectBean>() {
            @Override
            public void onError(String errorMsg) {
                if(view.isViewFinished()){
                    return;
                }
                view.onFailOrgList(errorMsg);
            }

            @Override
            public void onSuccess(ExamSelectBean bean) {
                if(view.isViewFinished()){
                    return;
                }
                if(bean.isSucceed()){
                    view.onSuccessOrgList(bean.getData());
                }else{
                    view.onFailOrgList(bean.errmsg);
                }
            }
        });
    }
}

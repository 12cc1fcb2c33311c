/*
 * Declares the little question operations a caller can request. Each takes request parameters and
 * a CommonCallback typed to the bean that request yields. None returns a value, so results arrive
 * only through the callback. Write operations report a plain ResponseData, while queries report
 * list, detail, student or selection beans.
 */
package com.brarerio.android.vgbox.domain.mini_menu.little_question;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankStuListBean;
import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

/**
 * Implemented by LittleQuestionModelImpl, which maps each method to exactly one LittleQuestionApi
 * call.
 */
public interface LittleQuestionModel {
    void addQuestion(Map<String,String> params,CommonCallback<ResponseData> callback);
    void addQuestionBank(Map<String,String> params,CommonCallback<ResponseData> callback);
    void clickQuestionBank(Map<String,String> params,CommonCallback<ResponseData> callback);
    void comment(Map<String,String> params,CommonCallback<ResponseData> callback);
    void copyMoveQuestion(Map<String,String> params,CommonCallback<ResponseData> callback);
    void deleteQuestion(Map<String,String> params,CommonCallback<ResponseData> callback);
    void deleteQuestionBank(Map<String,String> params,CommonCallback<ResponseData> callback);
    void editQuestionBank(Map<String,String> params,CommonCallback<ResponseData> callback);
    void getQuestionBank(Map<String,String> params,CommonCallback<LittleQuestionBankListBean> callback);
    /**
     * The only operation taking a single id string instead of a parameter map.
     */
    void getQuestionBankDetails(String id,CommonCallback<LittleQuestionDetailsBean> callback);
    void getQuestionBankStu(Map<String,String> params,CommonCallback<LittleQuestionBankStuListBean> callback);
    void getQuestions(Map<String,String> params,CommonCallback<LittleQuestionListBean> callback);
    void getStuOrgList(Map<String,String> params,CommonCallback<ExamSelectBean> callback);
    void updateQuestion(Map<String,String> params,CommonCallback<ResponseData> callback);
}

/*
 * Contract used to request daily-examination data. Each method reports asynchronously through a
 * CommonCallback instead of returning a value.
 */
package com.brarerio.android.vgbox.domain.examination;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;

import java.util.Map;

public interface IGetDailyExaminationModel {
    /**
     * The query map is passed to the request as given.
     */
    void doGetHistoryExaminationData(Map<String, String> map, CommonCallback<InformationBean> callback);
    void getDailyExamination(String id, CommonCallback<InformationBean> callback);
    void getOrgList(Map<String,String> map,CommonCallback<ExamSelectBean> callback);
    void getOrgLittleQuestion(Map<String,String> map, CommonCallback<LittleQuestionStuListBean> callback);
}

/*
 * Declares the Retrofit endpoints for question banks and the questions inside them: creating,
 * editing, deleting, listing and clicking banks, commenting on a bank, and adding, updating,
 * listing, moving, copying and deleting questions. Every call returns an RxJava 1 Observable, so
 * no request goes out until a subscriber attaches. Most methods put a string map into the URL
 * query string. Adding and updating a question instead send the map as a form-encoded body, and
 * the details call sends a single id.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ExamSelectBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.bean.LittleQuestionBankStuListBean;
import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LittleQuestionApi {

    /**
     * 创建题库
     * */
    @POST("appAddQuestionBank")
    Observable<ResponseData> appAddQuestionBank(@QueryMap Map<String,String> appMap);

    /**
     * 编辑题库
     * */
    @POST("appUpdateQuestionBank")
    Observable<ResponseData> appEditQuestionBank(@QueryMap Map<String,String> appMap);

    /**
     * 删除题库
     * */
    @POST("appDeleteQuestionBank")
    Observable<ResponseData> appDeleteQuestionBank(@QueryMap Map<String,String> appMap);

    /**
     * 获取题库列表
     * */
    @POST("appFindQuestionBank")
    Observable<LittleQuestionBankListBean> appFindQuestionBank(@QueryMap Map<String,String> appMap);

    /**
     * 获取题库详情
     * */
    @POST("appFindOrgQuestionBankDetails")
    Observable<LittleQuestionDetailsBean> appFindQuestionBankDetails(@Query("id")String bankid);

    /**
     * 点击一个题库,题库总点击量+1
     * */
    @POST("appUserClickQuestionBank")
    Observable<ResponseData> appClickQuestionBank(@QueryMap Map<String,String> appMap);

    /**
     * 题库评论
     * */
    @POST("appQuestionBankComment")
    Observable<ResponseData> appComment(@QueryMap Map<String,String> appMap);

    /**
     * 在一个题库中添加一道题目
     * */
    @FormUrlEncoded
    @POST("appAddQuestion")
    Observable<ResponseData> appAddQuestion(@FieldMap Map<String,String> appMap);

    /**
     * 更新(编辑)题库中的一道题目
     * */
    @FormUrlEncoded
    @POST("appUpdateQuestion")
    Observable<ResponseData> appUpdateQuestion(@FieldMap Map<String,String> appMap);

    /**
     * 获取一个题库里的所有题目
     * */
    @POST("appFindQuestions")
    Observable<LittleQuestionListBean> appFindQuestions(@QueryMap Map<String,String> appMap);

    /**
     * 获取教师已经加入的机构下的考试或者题库列表(按父子层级返回,用在老师端)
     * */
    @POST("appFindOrgNameAndCnt")
    Observable<ExamSelectBean> appFindStuOrgList(@QueryMap Map<String, String> appMap);

    /**
     * 获取考试类 题库类 表格类 的表单类列表
     * */
    @POST("appFindOrgQuestionBank")
    Observable<LittleQuestionBankStuListBean> appGetQuestionBankStu(@QueryMap Map<String,String> appMap);

    /**
     * 在同一个题库下面移动或者复制题目
     * */
    @POST("appMoveOrCopyQuestions")
    Observable<ResponseData> appCopyMoveQuestion(@QueryMap Map<String,String> appMap);

    /**
     * 删除题库下面的题目
     * */
    @POST("appDeleteQuestions")
    Observable<ResponseData> appDeleteQuestion(@QueryMap Map<String,String> appMap);
}

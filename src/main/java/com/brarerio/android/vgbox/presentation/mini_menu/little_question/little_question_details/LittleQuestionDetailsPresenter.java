/*
 * Runs the question-details requests through the question model and passes their outcomes to the
 * view. Loading and deleting each build a callback that first drops the result if the context is
 * null or the activity is finishing. Otherwise a reply whose isSucceed is true goes to the success
 * method, and anything else goes to the matching failure method with its message; transport errors
 * take that failure path too. Recording a visit sends device and location details and only logs
 * its outcome, never calling the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModel;
import com.brarerio.android.vgbox.domain.mini_menu.little_question.LittleQuestionModelImpl;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class LittleQuestionDetailsPresenter implements LittleQuestionDetailsContract.Presenter{

    /**
     * Must be an Activity: the load and delete callbacks cast it to Activity to check isFinishing,
     * so any other Context would throw a ClassCastException when a reply arrives.
     */
    private Context context;

    private LittleQuestionDetailsContract.View mView;

    private LittleQuestionModel model;

    public LittleQuestionDetailsPresenter(Context context, LittleQuestionDetailsContract.View mView){
        this.context = context;
        this.mView = mView;
        // The model is built here rather than passed in, so each presenter sends its requests
        // through a new LittleQuestionModelImpl.
        this.model = new LittleQuestionModelImpl();
    }

    @Override
    public void getQBDetails(String qbid){
        CommonCallback<LittleQuestionDetailsBean> callback = new CommonCallback<LittleQuestionDetailsBean>() {
            @Override
            public void onError(String e) {
                // A reply that arrives after the activity has started finishing is discarded, so
                // the view is not updated while the screen is going away.
                if (context == null || ((Activity)context).isFinishing()) {
                    return;
                }
                mView.onFail(e);
            }

            @Override
            public void onSuccess(LittleQuestionDetailsBean data) {
                if (context == null || ((Activity)context).isFinishing()) {
                    return;
                }
                // A reply can arrive and still report failure; its errmsg then goes to onFail, the
                // same path a transport error takes.
                if (data.isSucceed()) {
                    mView.onSuccess(data.data);
                } else {
                    mView.onFail(data.errmsg);
                }
            }
        };

        model.getQuestionBankDetails(qbid,callback);
    }

    @Override
    public void deleteQB(String qbid){
        // Delete sends the id in a map under the key qbid, while the details call passes the raw
        // id string.
        Map<String, String> params = new HashMap<>();
        params.put("qbid", qbid);

        CommonCallback<ResponseData> callback = new CommonCallback<ResponseData>() {
            @Override
            public void onError(String e) {
                if (context == null || ((Activity)context).isFinishing()) {
                    return;
                }
                mView.onFailDelete(e);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (context == null || ((Activity)context).isFinishing()) {
                    return;
                }
                if (data.isSucceed()) {
                    mView.onSuccessDelete();
                } else {
                    mView.onFailDelete(data.errmsg);
                }
            }
        };

        model.deleteQuestionBank(params,callback);
    }

    @Override
    public void userClickQuestionBank(String qbid) {

        Map<String, String> map = new HashMap<>();
        map.put("qbid", qbid);
        map.put("stranger", "00");
        map.put("comefrom", "05");
        // The gps value, city and district are read from stored preferences. Each read passes a
        // fallback to PreferenceUtil.get.
        String lat = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
        String city = (String) PreferenceUtil.get("市", "北京市");
        String area = (String) PreferenceUtil.get("区", "丰台区");
        map.put("gps", lat);
        // gexplain is the city and the district joined with no separator. With both fallbacks it
        // is the city fallback followed directly by the district fallback.
        map.put("gexplain", city + area);
        map.put("devicename", Build.MODEL);
        map.put("apptype", "APP");

        // These callbacks skip the activity check because they only write to the debug log and
        // never touch the view.
        CommonCallback<ResponseData> callback = new CommonCallback<ResponseData>() {
            @Override
            public void onError(String e) {
                Debug.log("LittleQuestionDetailsPresenter:", "记录访客失败，" + e);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    Debug.log("LittleQuestionDetailsPresenter:", "记录访客成功");
                } else {
                    Debug.log("LittleQuestionDetailsPresenter:", "记录访客失败，" + data.errmsg);
                }
            }
        };

        model.clickQuestionBank(map,callback);
    }
}

/*
 * Turns a student record into a flat string map and sends it through
 * MoneyPunchCourseModelImpl.updateStudentInfo. Every profile field is sent each time, not only the
 * edited one. A transport error and a reply whose isSucceed is false both reach the caller's
 * onError; a success reply reaches onSuccess with null.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info_edit;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：学员信息编辑Model
 */
public class StudentInfoEditModel {

    /**
     * Picks the key for the picture URL; with true it is "faceurl", otherwise "picurl".
     */
    private boolean isFaceFunctionUsed = true;

    /**
     * 保存学员信息
     *
     * @param isOwner        是否同时提交手机号及关系标记
     * @param bean           当前学员信息
     * @param resultCallback 回调
     */
    public void saveStudentInfo(boolean isOwner, final StudentInfoBean.StuInfoBean bean, final CommonCallback<Void> resultCallback) {
        Map<String, String> map = new HashMap<>();
        // systid goes in unchanged, while the profile fields below pass through handleString.
        map.put("systid", bean.systid);
        map.put(isFaceFunctionUsed ? "faceurl" : "picurl", StringUtils.handleString(bean.picurl));
        map.put("stname", StringUtils.handleString(bean.stname));
        map.put("noteName", StringUtils.handleString(bean.notename));
        map.put("sex", StringUtils.handleString(bean.sex));
        map.put("birthday", StringUtils.handleString(bean.birthday));
        map.put("stcode", StringUtils.handleString(bean.stcode));
        map.put("grade", StringUtils.handleString(bean.grade));
        map.put("school", StringUtils.handleString(bean.school));
        map.put("address", StringUtils.handleString(bean.address));
        map.put("backup", StringUtils.handleString(bean.backup));
        map.put("hobby", StringUtils.handleString(bean.hobby));
        map.put("traits", StringUtils.handleString(bean.traits));
        map.put("evaluation", StringUtils.handleString(bean.evaluation));
        map.put("expect", StringUtils.handleString(bean.expect));
        // The phone and flg are added only for phone edits; flg is "00" when relation equals "本人"
        // and "01" otherwise, including a null relation.
        if (isOwner) {
            map.put("stphone", bean.phone);
            map.put("flg", TextUtils.equals(bean.relation, "本人") ? "00" : "01");
            TextUtils.equals(bean.relation, "本人");
        }

        // A reply can arrive yet report failure, so onSuccess checks isSucceed and forwards errmsg
        // as an error; a null callback simply drops the result.
        new MoneyPunchCourseModelImpl().updateStudentInfo(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(errMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    if (null != resultCallback) {
                        resultCallback.onSuccess(null);
                    }
                } else {
                    if (null != resultCallback) {
                        resultCallback.onError(data.errmsg);
                    }
                }
            }
        });
    }
}

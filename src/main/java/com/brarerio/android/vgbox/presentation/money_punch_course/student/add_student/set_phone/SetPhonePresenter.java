/*
 * Turns the phone screen's input into parameter maps and sends them through MoneyPunchCourseModel.
 * Results come back to the view through CommonCallback. Each method builds a string map, calls one
 * model request, and maps both transport errors and responses with failed isSucceed() to a failure
 * callback. The phone check and the family add share onFailAdd. The student lookup uses onFail.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_phone;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CheckTeacherPhoneData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class SetPhonePresenter implements SetPhoneContract.Presenter {
    private Context context;
    private SetPhoneContract.View mView;
    private MoneyPunchCourseModel model;
    /**
     * Creates its own MoneyPunchCourseModelImpl, so the view and context are the only things
     * passed in.
     */
    public SetPhonePresenter(Context context, SetPhoneContract.View view) {
        this.context = context;
        this.mView = view;
        this.model = new MoneyPunchCourseModelImpl();
    }
    @Override
    public void addFamilyCheckPhone(String phone) {
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        model.checkTeacherByPhone(map, new CommonCallback<CheckTeacherPhoneData>() {
            @Override
            public void onError(String msg) {
                // Transport errors from the phone check use onFailAdd, the same callback as the
                // add request, not onFail.
                mView.onFailAdd(msg);
            }

            @Override
            public void onSuccess(CheckTeacherPhoneData bean) {
                // A reply with failed isSucceed() reports errmsg; otherwise only the reply's flag
                // is passed to the view.
                if(bean.isSucceed()){
                    mView.onSuccessCheck(bean.flag);
                } else {
                    mView.onFailAdd(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void addStudentFamily(String stname, String phone, String systid, String stid, String identity, String faceurl) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("stname", stname);
        map.put("phone", phone);
        map.put("identity", identity);
        // TextUtils.isEmpty is true for null or "", so for example systid "" sends no systid key
        // at all instead of an empty value.
        if (!TextUtils.isEmpty(systid)) {
            map.put("systid", systid);
        }
        if (!TextUtils.isEmpty(stid)) {
            map.put("stid", stid);
        }
        if (!TextUtils.isEmpty(faceurl)) {
            map.put("faceurl", faceurl);
        }
        model.addStudentFamily(map, new CommonCallback<ResponseData>() {

            @Override
            public void onError(String msg) {
                mView.onFailAdd(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if(bean.isSucceed()){
                    mView.onSuccessAdd();
                }else{
                    mView.onFailAdd(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getRepeatStudent(String name, String phone, String relation) {
        Map<String,String> map = new HashMap<>();
        // Fixed ordering parameters are sent with every lookup, whatever the caller passes.
        map.put("oredrFlg","00");
        map.put("orderType","01");
        // The name is added only when it is non-empty and relation is exactly 家长. For example,
        // name "Li" sends "Li的家人,Li的家长" as one comma-joined string; otherwise no name key is sent.
        if (!TextUtils.isEmpty(name) && TextUtils.equals(relation, "家长")) {
            map.put("name", name + "的家人," + name + "的家长");
        }

        // Phone and relation are put in unconditionally, even when empty.
        map.put("phone",phone);
        map.put("relation",relation);
        // Requests only page 1 with size 100, so any matches beyond that page are never fetched.
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        model.findStudentList(map, new CommonCallback<StudentListBean>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(StudentListBean bean) {
                // A successful reply passes bean.data to the view as it is; a failed one reports
                // errmsg through onFail.
                if(bean.isSucceed()){
                    mView.onSuccess(bean.data);
                }else{
                    mView.onFail(bean.errmsg);
                }
            }
        });
    }
}

/*
 * Builds the duplicate-student query for the name screen and forwards the model's reply to the
 * view: matches, or an empty or null list, go to onSuccess, while transport errors and
 * unsuccessful bodies go to onFail.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class SetNamePresenter implements SetNameContract.Presenter {


    private MoneyPunchCourseModel model;
    private Context context;
    private SetNameContract.View mView;

    public SetNamePresenter(Context context, SetNameContract.View view) {
        this.context = context;
        mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getRepeatStudent(String userName, String stuPhone, String phoneIdentity) {

        Map<String, String> map = new HashMap<>();

        // The two sort parameters are fixed values, not caller input.
        map.put("oredrFlg", "00");
        map.put("orderType", "01");

        // When the relation is 家长, 的家人 is appended to the searched name, e.g. name A with 家长 is
        // sent as A的家人; any other relation sends the name unchanged.
        map.put("name", userName + (TextUtils.equals(phoneIdentity, "家长") ? "的家人" : ""));

        //手机号为非必需参数
        if (!TextUtils.isEmpty(stuPhone)) {
            map.put("phone", stuPhone);
        }

        if (!TextUtils.isEmpty(phoneIdentity)) {
            map.put("relation", phoneIdentity);
        }

        //默认取前100条
        map.put("pageSize", 100 + "");
        map.put("pageNo", 1 + "");

        model.findStudentList(map, new CommonCallback<StudentListBean>() {
            @Override
            public void onError(String errMsg) {
                mView.onFail(errMsg);
            }

            @Override
            public void onSuccess(StudentListBean bean) {
                // bean.data is passed on even when null; SetNameActivity treats null and empty
                // alike.
                if (bean.isSucceed()) {
                    mView.onSuccess(bean.data);
                } else {
                    mView.onFail(bean.errmsg);
                }
            }
        });

    }

}

/*
 * Turns the class-selection screen's requests into parameter maps for MoneyPunchCourseModel and
 * routes each asynchronous reply back to the view. Every callback first asks the view whether it
 * is finished and drops the reply if so, so no view method runs after the screen closes. A
 * transport error and a reply whose isSucceed() is false both go to the same failure callback,
 * carrying errMsg or the body's errmsg.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetClassPresenter implements SetClassContract.Presenter {


    /**
     * Created in the constructor, so each presenter holds its own model instance.
     */
    private MoneyPunchCourseModel model;
    private Context context;
    private SetClassContract.View mView;

    public SetClassPresenter(Context context, SetClassContract.View view) {
        this.context = context;
        mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void assignClass(String stuIds, String newClaId, String newCourseId) {
        // The three values are sent as given, null included; stuIds is passed through as one
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("stids", stuIds);
        map.put("claids", newClaId);
        map.put("courseids", newCourseId);
        model.assignClass(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.onFailAssign(errMsg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {
                    mView.onSuccessAssign();
                } else {
                    mView.onFailAssign(bean.errmsg);
                }
            }
        });
    }


    @Override
    public void checkChooseClass(String stname, String phone, String claid, String flg) {
        // All four values are put even when null or empty; unlike getClassList, nothing is
        // filtered out here.
        Map<String, String> map = new HashMap<>();
        map.put("stname", stname);
        map.put("phone", phone);
        map.put("claid", claid);
        map.put("flg", flg);
        model.checkChooseClass(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.onFailCheck(errMsg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {

                    mView.onSuccessCheck();

                } else {
                    mView.onFailCheck(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getClassList(String sortType, String ascending, String courseid, String searchName) {
        // Sort type and order flag are always sent; every other filter is added only when
        // non-empty, and four of them come from the view's getters rather than from the arguments.
        // Example: courseid "", searchName "A1" and only getFlg() non-empty gives orderType,
        // orderFlg, flg and claname.
        Map<String, String> map = new HashMap<>();
        map.put("orderType", sortType);
        map.put("orderFlg",ascending);

        if (!TextUtils.isEmpty(courseid)) {
            map.put("courseid", courseid);
        }
        if (!TextUtils.isEmpty(mView.getExcludeCourseId())) {
            map.put("excludecourseid", mView.getExcludeCourseId());
        }

        if (!TextUtils.isEmpty(mView.getExcludeClassId())) {
            map.put("claids", mView.getExcludeClassId());
        }

        if (!TextUtils.isEmpty(mView.getSystid())) {
            map.put("systid", mView.getSystid());
        }

        if (!TextUtils.isEmpty(mView.getFlg())) {
            map.put("flg", mView.getFlg());
        }
        if (!TextUtils.isEmpty(searchName)){
            map.put("claname",searchName);
        }
        model.findClassStuPay(map, new CommonCallback<ClassStuPayBean>() {
            @Override
            public void onError(String errMsg) {
                if (mView.isViewFinished()) {
                    return;
                }
              mView.getListDataFail(errMsg);
            }

            @Override
            public void onSuccess(ClassStuPayBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                if (bean.isSucceed()) {
                    List<ClassStuPayBean.DataBean> data = bean.data;
                    // A successful reply with null or empty data calls noData() instead, so
                    // getListDataSuccess always receives at least one class.
                    if (data != null && data.size() > 0) {
                        mView.getListDataSuccess(bean.data);//获取到该机构下据条件筛选的全部班级
                    } else {
                        mView.noData();
                    }
                } else {
                    mView.getListDataFail(bean.errmsg);
                }
            }
        });
    }

}

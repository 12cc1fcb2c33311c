/*
 * Builds the student list query for one class and forwards the model's async result to the view.
 * The query always asks for page 1 with 50 entries. Extra flags depend on fromType. A successful
 * response with null or empty data goes to noData, and a failed response or error goes to
 * getListFail with its message.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.class_student_list;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassStudentListPresenter implements ClassStudentListContract.Presenter {

    private ClassStudentListContract.View mView;

    private Context context;

    private OrgNotificationModel model;

    /**
     * Each presenter creates its own model; the stored context is not used by the request below.
     */
    public ClassStudentListPresenter(Context context, ClassStudentListContract.View view) {
        this.context = context;
        this.mView = view;
        model = new OrgNotificationModelImpl();
    }

    @Override
    public void getClassStuList(String id, String fromType) {
        Map<String, String> map = new HashMap<>();
        // Only the first page of 50 is requested; students beyond that are not fetched.
        map.put("pageSize", "50");
        map.put("pageNo", "1");
        map.put("claid", id);
        //来源不是 01 时带上 smsEntry=01
        if (!TextUtils.equals(fromType, "01")) {
            map.put("smsEntry", "01");
        }

        //作业来源带上 homework=01
        if (TextUtils.equals(fromType, "03")) {
            map.put("homework", "01");
        }

        //网课来源带上 onlineStudy=01
        if(TextUtils.equals(fromType,"04")){
            map.put("onlineStudy","01");
        }

        model.findStudentList(map, new CommonCallback<StudentListSendOjectBean>() {
            @Override
            public void onError(String err) {
                mView.getListFail(err);
            }

            @Override
            public void onSuccess(StudentListSendOjectBean bean) {
                // A response can arrive through onSuccess yet report failure; its errmsg then goes
                // to the view.
                if (bean.isSucceed()) {
                    List<StudentListSendOjectBean.DataBean> data = bean.data;
                    if (data != null && data.size() > 0) {
                        mView.getListSuccess(bean.data);
                    } else {
                        mView.noData();
                    }
                } else {
                    mView.getListFail(bean.errmsg);
                }
            }
        });
    }


}

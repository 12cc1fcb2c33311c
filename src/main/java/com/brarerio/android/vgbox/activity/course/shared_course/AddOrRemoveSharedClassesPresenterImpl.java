/*
 * Builds the request that adds classes to or removes them from a shared course, using values read
 * off its view, and sends it through SharedCourseModelImpl. Both public operations share the same
 * parameter map and differ only in the flg value: "00" for addToSharedClasses and "01" for
 * removeFromSharedClasses. The view's progress indicator is shown before the call and hidden
 * before either result is reported.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.HashMap;

public class AddOrRemoveSharedClassesPresenterImpl extends BasePresenter<SharedCourseContact.AddOrDeleteSharedClassesView> implements SharedCourseContact.AddOrRemoveSharedClassesPresenter {

    private SharedCourseContact.ShareCourseModel shareCourseModel = new SharedCourseModelImpl();

    public AddOrRemoveSharedClassesPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    /**
     * Returns null when stid, paymentId or claids is null. stids is not checked and is put as it
     * stands.
     */
    private HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        if (view.getStid() == null || view.getPaymentId() == null || view.getClaids() == null) {
            return null;
        }
        params.put("claids", view.getClaids());
        params.put("paymentid", view.getPaymentId());
        params.put("stid", view.getStid());
        params.put("stids", view.getStids());

        return params;
    }

    private void requestData(HashMap<String, String> map) {
        view.onProgressShow(true);
        shareCourseModel.addOrRemoveSharedClasses(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.onProgressShow(false);
                view.onOperateFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData result) {
                view.onProgressShow(false);
                view.onOperateSuccess();
            }
        });
    }

    @Override
    public void addToSharedClasses() {
        // Checked before getParams so that a missing stid gets its own message rather than the
        // generic parameter one.
        if (view.getStid() == null) {
            view.onOperateFailed("学员信息异常");
            return;
        }
        HashMap<String, String> map = getParams();
        if (map == null) {
            view.onOperateFailed("请求参数异常");
            return;
        }
        map.put("flg", "00");
        requestData(map);
    }

    @Override
    public void removeFromSharedClasses() {
        if (view.getStid() == null) {
            view.onOperateFailed("学员信息异常");
            return;
        }
        HashMap<String, String> map = getParams();
        if (map == null) {
            view.onOperateFailed("请求参数异常");
            return;
        }
        map.put("flg", "01");
        requestData(map);
    }
}

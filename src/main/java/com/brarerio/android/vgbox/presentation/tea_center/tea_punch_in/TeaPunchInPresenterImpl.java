/*
 * Presenter for the punch-in screen. It loads punch-in info and submits a punch through
 * TeaCenterModelImpl, showing loading around each request and passing either the result or the
 * error message to the view. The view comes from BaseMvpPresenter, which receives it in the
 * constructor.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeaPunchInInfo;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;

class TeaPunchInPresenterImpl extends BaseMvpPresenter<TeaCenterContact.TeaPunchInView>
        implements TeaCenterContact.TeaPunchInPresenter {

    /**
     * Each presenter creates its own model instance.
     */
    TeaCenterContact.TeaCenterModel model = new TeaCenterModelImpl();

    public TeaPunchInPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getPunchInInfo() {
        // The label is set before the loader appears; doPunchIn does not set a label.
        view.setLoadingLabel("正在加载");
        view.showLoading(true);
        model.getTeaPunchInInfo(new CommonCallback<TeaPunchInInfo>() {
            @Override
            public void onSuccess(TeaPunchInInfo result) {
                view.showLoading(false);
                view.onGetPunchInInfoSuccess(result);
            }

            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onGetPunchInInfoFailed(msg);
            }
        });
    }

    @Override
    public void doPunchIn() {
        // Checks run in order: with no punch info the user is told they are outside the valid
        // punch-in range, then with no id that no punch-in rule is set. Neither case shows loading
        // or sends a request.
        if (TextUtils.isEmpty(view.getPunchInfo())) {
            view.onPunchInFailed("您当前不在打卡有效范围内");
            return;
        }
        if (TextUtils.isEmpty(view.getId())) {
            view.onPunchInFailed("暂未设置打卡规则");
            return;
        }
        view.showLoading(true);
        // The punch type, punch info and id are read from the view at send time; the info is read
        // again here, after the emptiness check.
        model.punchIn(view.getPunchType(), view.getPunchInfo(), view.getId(), new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData result) {
                view.showLoading(false);
                view.onPunchInSuccess();
            }

            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onPunchInFailed(msg);
            }
        });
    }
}

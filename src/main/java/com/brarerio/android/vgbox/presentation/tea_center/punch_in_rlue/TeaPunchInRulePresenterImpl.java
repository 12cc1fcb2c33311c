/*
 * Presenter for the punch-in rule screen: it loads the current rule and shows it, and it checks
 * and saves the rule built from the view's getters. Both actions go through the model's callbacks,
 * which report back to the view through onError, onGetPunchInRuleResult or onSuccess.
 */
package com.brarerio.android.vgbox.presentation.tea_center.punch_in_rlue;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.GpsLocationBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeaPunchInRuleBean;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

class TeaPunchInRulePresenterImpl extends BaseMvpPresenter<TeaCenterContact.TeaPunchInRuleView> implements TeaCenterContact.TeaPunchInRulePresenter {

    /**
     * Built in the constructor; each presenter owns its own model.
     */
    TeaCenterContact.TeaCenterModel model;

    public TeaPunchInRulePresenterImpl(BaseView view) {
        super(view);
        model = new TeaCenterModelImpl();
    }

    @Override
    public void getPunchInRules() {
        model.getTeaPunchInRules(new CommonCallback<TeaPunchInRuleBean>() {
            @Override
            public void onError(String message) {
                view.onError(message);
            }

            @Override
            public void onSuccess(TeaPunchInRuleBean bean) {
                // A reply that arrives but is marked as not succeeded sends the server's errmsg to
                // the view, not the data.
                if (bean.isSucceed()) {
                    // Only "01" counts as enabled; any other value, null included, is passed as
                    // false.
                    view.onGetPunchInRuleResult("01".equals(bean.teapunch), bean.data);
                } else {
                    view.onError(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void setPunchInRule() {
        Map<String, String> params = new HashMap<>();
        params.put("teapunch", view.open() ? "01" : "00");
        // The checks run only when punch-in is turned on; turning it off saves whatever values the
        // view holds, unchecked.
        if (view.open()) {
            // Both work-start and work-end times are needed; if either is missing, an error goes
            // to the view and nothing is sent.
            if (TextUtils.isEmpty(view.getWorkshift()) || TextUtils.isEmpty(view.getClosingtime())) {
                view.onError("请选择上下班时间");
                return;
            }
            // A location counts only if both gps and address are non-empty; a list whose one entry
            // has gps but an empty address gives false.
            boolean hasLocation = false;
            if (!CommonUtil.isListEmpty(view.getPunchgps())) {
                for (GpsLocationBean bean : view.getPunchgps()) {
                    if (!TextUtils.isEmpty(bean.gps) && !TextUtils.isEmpty(bean.address)) {
                        hasLocation = true;
                        break;
                    }
                }
            }
            // At least one WiFi entry or one full location is needed; any non-empty WiFi list
            // passes, even with blank entries.
            if (CommonUtil.isListEmpty(view.getPunchwifi()) && !hasLocation) {
                view.onError("请设置考勤方式");
                return;
            }
        }

        // Times are sent only when set, so an empty time is left out rather than sent as empty.
        if (!TextUtils.isEmpty(view.getWorkshift())) {
            params.put("workshift", view.getWorkshift());
        }
        if (!TextUtils.isEmpty(view.getClosingtime())) {
            params.put("closingtime", view.getClosingtime());
        }
        // Lists are sent as JSON strings; with Gson, a null list becomes the string "null".
        params.put("punchgps", new Gson().toJson(view.getPunchgps()));
        params.put("gpsaccuracy", view.getGpsaccuracy());
        params.put("punchwifi", new Gson().toJson(view.getPunchwifi()));
        params.put("wifi", new Gson().toJson(view.getWifi()));
        if (!TextUtils.isEmpty(view.getId())) {
            params.put("id", view.getId());
        }

        // Loading is shown before the request and hidden in both callbacks, so it never stays on
        // after a reply.
        view.showLoading(true);
        model.setTeaPunchInRule(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                view.showLoading(false);
                // The model's message is dropped, and the view gets a fixed save-failed message
                // instead.
                view.onError("保存失败");
            }

            @Override
            public void onSuccess(ResponseData bean) {
                view.showLoading(false);
                view.onSuccess();
            }
        });
    }
}

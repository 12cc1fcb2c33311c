/*
 * Sends attendance check-ins for a class session to NoticeBoardModel and reports the outcome back
 * to the attached view. Each call builds a string map of request parameters and passes it to the
 * model with a callback. The callback turns a transport error, or a response whose isSucceed() is
 * false, into View.onFail, and turns a successful response into View.onSuccess. Both calls share
 * the view and model fixed at construction.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.attendance_check;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;
import java.util.Map;

public class AttendanceCheckPresenter implements AttendanceCheckContract.Presenter {

    private Context context;
    private AttendanceCheckContract.View mView;
    private NoticeBoardModel model;

    public AttendanceCheckPresenter(Context context, AttendanceCheckContract.View view) {
        this.context = context;
        this.mView = view;
        model = new NoticeBoardModelImpl();
    }

    @Override
    public void stuPunchIn(String ctid) {
        Map<String, String> params = new HashMap<>();
        // The student payload is read from the view at call time, so the view must have its input
        // ready before this runs; the other two values are fixed text and the caller's ctid.
        params.put("punchInInfo", mView.getPunchInGson());
        params.put("punchentrant", "17");
        params.put("ctid", ctid);
        model.stuPunchId(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A response can arrive without a transport error and still be refused; that case
                // reports the server's errmsg through onFail instead of calling onSuccess.
                if (data.isSucceed()) {
                    mView.onSuccess();
                } else {
                    mView.onFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void teaPunchIn(String ctid, String tuid, String type, String remarks) {
        // The teacher path sends the caller's four arguments as given, with no payload taken from
        // the view.
        Map<String, String> params = new HashMap<>();
        params.put("ctid", ctid);
        params.put("type", type);
        params.put("tuid", tuid);
        params.put("remarks", remarks);
        model.teaPunchId(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onSuccess();
                } else {
                    mView.onFail(data.errmsg);
                }
            }
        });
    }


}

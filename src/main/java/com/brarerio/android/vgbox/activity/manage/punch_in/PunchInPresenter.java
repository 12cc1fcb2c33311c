/*
 * Turns a screen's punch-in action into one PunchInBiz.doPunchIn call. Each of the three entry
 * points reads the selected students from the view, stops silently if that list is null,
 * serialises it to JSON with Gson, switches progress on and sends it with the view's entrant code.
 * They differ only in which of singleid, ctid and source they fill. Both callback branches switch
 * progress off before reporting, and because PunchInBiz delays success by one second, progress
 * stays on during that delay.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class PunchInPresenter implements PunchInContact.IPunchInPresenter{

    private PunchInContact.IDoPunchInView iPunchInView;
    private PunchInContact.IPunchInBiz iPunchInBiz;

    public PunchInPresenter(PunchInContact.IDoPunchInView iPunchInView){
        this.iPunchInView=iPunchInView;
        // Each presenter builds its own PunchInBiz, which captures the signed-in authId at this
        // point.
        iPunchInBiz=new PunchInBiz();
    }

    @Override
    public void punchIn() {
        List<PunchInRequestBean> punchInRequestBeans = iPunchInView.getSelectStuDatas();

        // Returns before onPunchInProgress(true), so a null selection leaves the view with no
        // progress or failure message; an empty list is not caught here and is sent as "[]".
        if(punchInRequestBeans==null){
            return;
        }
        String punchInRequestJson = new Gson().toJson(punchInRequestBeans);

        iPunchInView.onPunchInProgress(true);

        // Sends the view's source but neither singleid nor ctid.
        iPunchInBiz.doPunchIn(punchInRequestJson,iPunchInView.getPunchInEntrant(),
                StringUtils.handleString(iPunchInView.getGeneratePunchInData()), null, null,iPunchInView.getSource(), new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        iPunchInView.onPunchInProgress(false);

                        iPunchInView.onPunchInFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        // Progress is switched off first in both branches, so a view that closes
                        // itself in onPunchInSuccess or onPunchInFailed has already hidden it.
                        iPunchInView.onPunchInProgress(false);
                        iPunchInView.onPunchInSuccess();
                    }
                });
    }

    @Override
    public void punchInForClass(String singleId) {
        List<PunchInRequestBean> punchInRequestBeans = iPunchInView.getSelectStuDatas();
        if(punchInRequestBeans==null){
            return;
        }
        // A null or empty singleId falls back to punchIn(), which reads the selection again and
        // sends the view's source; the class path below sends singleid and no source.
        if(TextUtils.isEmpty(singleId)){
            punchIn();
            return;
        }

        String punchInRequestJson = new Gson().toJson(punchInRequestBeans);
        iPunchInView.onPunchInProgress(true);

        iPunchInBiz.doPunchIn(punchInRequestJson,iPunchInView.getPunchInEntrant(),
                StringUtils.handleString(iPunchInView.getGeneratePunchInData()), singleId, null,null, new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        iPunchInView.onPunchInProgress(false);
                        iPunchInView.onPunchInFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        iPunchInView.onPunchInProgress(false);
                        iPunchInView.onPunchInSuccess();
                    }
                });
    }

    /**
     * The parameter is sent as ctid, together with the view's source and no singleid.
     */
    @Override
    public void punchIn(String sctId) {
        List<PunchInRequestBean> punchInRequestBeans = iPunchInView.getSelectStuDatas();

        if(punchInRequestBeans==null){
            return;
        }
        String punchInRequestJson = new Gson().toJson(punchInRequestBeans);

        iPunchInView.onPunchInProgress(true);

        iPunchInBiz.doPunchIn(punchInRequestJson, iPunchInView.getPunchInEntrant(),
                StringUtils.handleString(iPunchInView.getGeneratePunchInData()), null, sctId,iPunchInView.getSource(), new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        iPunchInView.onPunchInProgress(false);

                        iPunchInView.onPunchInFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        iPunchInView.onPunchInProgress(false);
                        iPunchInView.onPunchInSuccess();
                    }
                });
    }
}

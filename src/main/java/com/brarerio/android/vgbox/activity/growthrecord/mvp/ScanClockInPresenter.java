/*
 * Connects the scan clock-in view to ScanClockInBiz and to two punch-in presenters that share the
 * same view. A clock-in builds the request map, shows a progress HUD, and dismisses it in both
 * callbacks before telling the view the outcome. Student lookup and punch-in are passed straight
 * to the punch-in presenters.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.manage.punch_in.GetPunchInDataPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInPresenter;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class ScanClockInPresenter {
    private String TAG = ScanClockInPresenter.class.getSimpleName();
    private KProgressHUD kProgressHUD;

    private ScanClockInContact.IScanClockInBiz mBiz;
    private GrowthRecordDataSource dataSource;
    private ScanClockInContact.IScanClockInView mView;
    private Context context;
    private PunchInContact.IGetPunchInDataPresenter iGetPunchInDataPresenter;
    private PunchInContact.IPunchInPresenter iPunchInPresenter;



    /**
     * The HUD is created from the given context, and the same view instance goes to both punch-in
     * presenters, so their results arrive on this view.
     */
    public ScanClockInPresenter(Context context, ScanClockInContact.IScanClockInView scanClockInView) {
        this.context = context;
        this.mView = scanClockInView;
        mBiz=new ScanClockInBiz();
        dataSource=new GrowthRecordDataSource();
        kProgressHUD=HUDUtils.create(context);
        iGetPunchInDataPresenter=new GetPunchInDataPresenter(scanClockInView);
        iPunchInPresenter=new PunchInPresenter(scanClockInView);
    }

    public void getStuInfo(String id){
        iGetPunchInDataPresenter.getNormalStuPunchInData(id);
    }


    public void punchIn(){
        iPunchInPresenter.punchIn();
    }


    /**
     * orgid and stid are only echoed to the view on success; orgId, claid and stId go into the
     * request, and inOut is sent as "flg".
     */
    public void scanClockIn(final String orgid, final String stid, String orgId, String claid, String stId, String inOut) {
        kProgressHUD.show();
        Map<String,String> params=new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid",orgId);
        params.put("claid",claid);
        params.put("stid",stId);
        params.put("flg",inOut);
        mBiz.scanClockIn(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errmsg) {
                // The HUD is dismissed before the view is told, on both paths, so it never stays
                // on screen after a reply.
                kProgressHUD.dismiss();
                mView.scanClockInFail(errmsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                kProgressHUD.dismiss();
                // A transport success is not enough: only status "0" counts, and any other status
                // passes the server's errmsg to the view.
                if ("0".equals(data.status)){
                    mView.scanClockInSuccess(orgid,stid);
                }else {
                    mView.scanClockInFail(data.errmsg);
                }
            }
        });
    }


}

/*
 * Wraps two Retrofit services for organisation actions: deleting, following and unfollowing,
 * claiming, removing another organisation's entry, and listing organisations eligible for credit
 * insurance. Each method reads the current auth id from the UserRepository singleton at call time,
 * adds it to the request and enqueues the call, so results arrive only through the caller's
 * Callback. saveUserCallData is different: it sends saved location data through OnceRequestBiz and
 * gives the caller nothing back.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.api.OrgDetailApi;
import com.brarerio.android.vgbox.api.OrgMutuaCreditEnsureApi;
import com.brarerio.android.vgbox.bean.AttendResponseBean;
import com.brarerio.android.vgbox.bean.MyOrgCanCreditInsurBean;
import com.brarerio.android.vgbox.bean.OrgCountBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.util.OnceRequestBiz;

import retrofit2.Callback;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OrgDetailDataSource {
    private OrgDetailApi mOrgDetailApi;
    private OrgMutuaCreditEnsureApi mGetCanCreditOrgApi;

    public OrgDetailDataSource() {
       mOrgDetailApi = RequestUtils.createService(OrgDetailApi.class);
       mGetCanCreditOrgApi = RequestUtils.createService(OrgMutuaCreditEnsureApi.class);
    }

    public void deleteorg(int orgcount, String orgid, Callback<BaseResponseBean> callback){
        // The auth id goes first here, while deletMyOrg below passes it fourth; each argument
        // order must match its OrgDetailApi method.
        mOrgDetailApi.deleteorg(UserRepository.getInstance().getAuthId(), orgcount, orgid).enqueue(callback);

    }

    public void addmyConcern(String attendedorgid, Callback<AttendResponseBean> callback){
        mOrgDetailApi.addmyConcern(attendedorgid, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    public void delRbiMyConcern(String fansid, Callback<BaseResponseBean> callback){
        mOrgDetailApi.delRbiMyConcern(fansid, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    public void checkOrgCanClaim(String orgid, Callback<BaseResponseBean> callback){
        // Enqueues OrgDetailApi.claimOrg with the current auth id and orgid; the claim result
        // reaches only the Callback.
        mOrgDetailApi.claimOrg(UserRepository.getInstance().getAuthId(), orgid).enqueue(callback);
    }

    public void deleteOthersOrg(String orgid, int orgcount, String returndesc, String lat, String lon, String provinceid, String cityid, String orgstate,  Callback<BaseResponseBean> callback){
        // Coordinates and region ids travel as strings and are passed through untouched, so
        // callers must format them first.
        mOrgDetailApi.deleteOthersOrg(UserRepository.getInstance().getAuthId(),orgid, orgcount, returndesc, lat, lon, provinceid,cityid, orgstate   ).enqueue(callback);

    }

    public void deletMyOrg(int orgcount, String orgid, String returndesc, String lat, String lon, String provinceid, String cityid, Callback<OrgCountBean> callback){
        mOrgDetailApi.deleteMyOrg(orgcount, orgid,returndesc,UserRepository.getInstance().getAuthId()  ,lat, lon, provinceid,cityid   ).enqueue(callback);
    }

    public void getCanCreditOrgList(String deviceId, Callback<MyOrgCanCreditInsurBean> callback){
        mGetCanCreditOrgApi.myorgCanCreditInsur(UserRepository.getInstance().getAuthId(), deviceId).enqueue(callback);
    }

    public void saveUserCallData(String orgName, String encryphone){
        // Reads GpsManager's saved district three times, derives the province code and
        // second-level code from it, and sends them with the saved GPS, address, organisation name
        // and encryphone. No callback is given, so success or failure is not reported to the
        // caller.
        new OnceRequestBiz().collectPhone(
                encryphone, GpsManager.getInstance().getSaveGps(), LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrict()),
                LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrict()),GpsManager.getInstance().getSaveDistrict(),
                GpsManager.getInstance().getSavaAddress(), orgName);
    }


}

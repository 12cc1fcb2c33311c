/*
 * Sends an organization created from the sales side to AddOrgApi.saleAddOrg. The call adds the
 * current auth id to the fields of SaleAddOrgData and the given oid, and the result goes to the
 * caller's callback.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org;

import com.brarerio.android.im.common.RequestUtils;
import com.brarerio.android.vgbox.api.AddOrgApi;
import com.brarerio.android.vgbox.bean.SaleAddOrgData;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Callback;

public class SaleAddOrgDataSource {

    private AddOrgApi service = RequestUtils.createService(AddOrgApi.class);

    public void saleAddOrg(SaleAddOrgData data,String oid, Callback callback){
        // The arguments are positional and must stay in the order AddOrgApi.saleAddOrg declares
        // them; enqueue runs the request asynchronously.
        service.saleAddOrg(UserRepository.getInstance().getAuthId(),data.rbioname,data.rbidistrict,
                data.rbiotype,data.rbigps,data.rbiaddress,data.rbiphone,data.rbiintroduction,
                data.bigtype,data.testorg,data.chancetype, oid, data.cate).enqueue(callback);
    }

}

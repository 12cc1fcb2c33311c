/*
 * Fetches the parent list of one class from the server and hands it to a callback after tagging
 * each entry with its place in its student's group. doGetParList subscribes to
 * ClassDetailApi.findParentsList with the stored auth id and the given class id. A thrown error,
 * an unsuccessful response or a missing data list goes to onGetParentDataFailed. A good list goes
 * through markItemTypes first, so the adapter can pick row layouts from the stored types.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.par_list;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ClassDetailApi;
import com.brarerio.android.vgbox.bean.ParentListResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;

import rx.Subscriber;

public class ParentManageBiz implements ParentManageContact.IParentBiz{

    private ClassDetailApi api = RequestUtils.createService(ClassDetailApi.class);
    /**
     * Read once when the object is built, so a later change of the signed-in user is not seen by
     * this instance.
     */
    private String authId = UserRepository.getInstance().getAuthId();

    @Override
    public void doGetParList(String claid, ParentManageContact.IgetParentsDataCallBack listener) {
        RxUtils.addSubscription(api.findParentsList(authId, claid), new Subscriber<ParentListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onGetParentDataFailed(e.getMessage());
            }

            @Override
            public void onNext(ParentListResponse response) {
                if(response.isSucceed() && response.getData() != null){
                    listener.onGetParentDataSuccess(markItemTypes(response.getData()),response.getSumfamily());
                }else{
                    // Prepending "" turns a null errmsg into the text "null" rather than passing
                    // null to the listener.
                    listener.onGetParentDataFailed(""+response.errmsg);
                }
            }
        });
    }

    // 同一学生的条目相邻：0 单独的首条，3 后面还有同学生条目的首条，1 中间条目，2 末条
    List<ParentListResponse.DataBean> markItemTypes(List<ParentListResponse.DataBean> response){
        // Only neighbouring entries are compared, so entries of one student must already be
        // adjacent. For stids A,A,A,B the types come out 3,1,2,0.
        String lastTitle = "";
        String sltid;
        int length = response.size();
        for(int i =0; i< length; i++){
            ParentListResponse.DataBean dataBean = response.get(i);
            sltid = dataBean.getStid();
            if(!sltid.equals(lastTitle)){
                // Prepending "" turns a null next stid into "null", so the comparison itself
                // cannot throw.
                if(i+1 < length && (""+response.get(i+1).getStid()).equals(sltid)){
                    dataBean.setType(3);
                }else{
                    dataBean.setType(0);
                }
                lastTitle = sltid;
            }else{
                if(i+1 < length && (""+response.get(i+1).getStid()).equals(sltid)){
                    dataBean.setType(1);
                }else{
                    dataBean.setType(2);
                }
            }
        }
        // The beans are changed in place, and the same list object is returned.
        return response;
    }
}

/*
 * Asks the data source for the number of invites not yet accepted and broadcasts it on the default
 * EventBus as a FindUnAcceptCountEvent. A failed request or an unsuccessful reply is only logged,
 * so listeners hear nothing in those cases.
 */
package com.brarerio.android.vgbox.fragment.exchange;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.InviteCountBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.event.FindUnAcceptCountEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ExchangeAgent{
    ManageDataSource dataSource = new ManageDataSource();
    public void findUnAceptCount() {
        // The subscriber's callbacks are the only outlet for the result, and nothing is returned
        // to the caller.
        dataSource.findUnAceptCount(new Subscriber<InviteCountBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log("查询未接受邀请数","请求失败");

            }

            @Override
            public void onNext(InviteCountBean inviteCountBean) {
                if(inviteCountBean.isSucceed()){
                    EventBus.getDefault().post(new FindUnAcceptCountEvent(inviteCountBean.count));
                }else {
                    Debug.log("查询未接受邀请数",inviteCountBean.errmsg);

                }
            }
        });
    }

}

/*
 * Sends the invite-list, accept and relation lookups to ApiStores and reports each result through
 * a CommonCallback. The auth id is read once from UserRepository when the object is built and is
 * added to each request, so a different id needs a new instance. Each call is subscribed through
 * RxUtils.addSubscription. Every Subscriber passes onError on to callback.onError with the
 * exception message.
 */
package com.brarerio.android.vgbox.activity.first_accept_invitation;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AcceptInviteBiz implements AcceptInviteContact.IAcceptInviteBiz {

    ApiStores apiStores;
    String authId;
    private static final String TAG = "AcceptInviteBiz";

    public AcceptInviteBiz() {
        apiStores = RequestUtils.createService(ApiStores.class);
        // The auth id is captured at construction, not per request.
        this.authId = UserRepository.getInstance().getAuthId();


    }

    @Override
    public void doRequestInviteData(Map<String, String> map, final CommonCallback<InviteListBean> callback) {
        if (map != null) {
            map.put("authId", authId);
            RxUtils.addSubscription(apiStores.findInviteList(map), new Subscriber<InviteListBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The message is passed unchanged, so it can be null here. The other three
                    // methods prepend an empty string, which turns a null message into the text
                    // null.
                    callback.onError(e.getMessage());
                }

                @Override
                public void onNext(InviteListBean listBean) {
                    // The bean is forwarded without a check of its success flag, so the caller
                    // must check it.
                    callback.onSuccess(listBean);
                }
            });
        }

    }

    @Override
    public void doCommonPeopleAccept(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        if (map != null) {
            map.put("authId", authId);
            RxUtils.addSubscription(apiStores.acceptInvitation(map), new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callback.onError("" + e.getMessage());
                }

                @Override
                public void onNext(StringResponseData responseData) {
                    // A response counts as success only when isSucceed is true. Otherwise its
                    // errmsg goes to onError, so a server-side refusal and a network failure reach
                    // the caller the same way.
                    if (responseData.isSucceed())
                        callback.onSuccess(responseData);
                    else callback.onError("" + responseData.errmsg);
                }
            });

        }
    }

    @Override
    public void doTeacherAccept(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        if (map != null) {
            map.put("authId", authId);
            // Follows the same flow as doCommonPeopleAccept, but sends to the teacher accept
            // endpoint.
            RxUtils.addSubscription(apiStores.teacherAcceptInvitation(map), new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callback.onError("" + e.getMessage());
                }

                @Override
                public void onNext(StringResponseData responseData) {
                    if (responseData.isSucceed())
                        callback.onSuccess(responseData);
                    else callback.onError("" + responseData.errmsg);
                }
            });
        }
    }

    @Override
    public void findExistRelation(String rid, final CommonCallback<List<InviteRelationListBean.DataBean>> callback) {
        // rid and authId are passed as separate arguments, not in a map. On success only the data
        // list is passed on, not the wrapper bean.
        RxUtils.addSubscription(apiStores.findRelationByRid(rid, authId), new Subscriber<InviteRelationListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError("" + e.getMessage());
            }

            @Override
            public void onNext(InviteRelationListBean inviteRelationListBean) {

                if (inviteRelationListBean.isSucceed()) {

                    callback.onSuccess(inviteRelationListBean.data);
                } else {
                    callback.onError("" + inviteRelationListBean.errmsg);
                }

            }
        });
    }
}

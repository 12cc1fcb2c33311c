/*
 * Carries out the two relationship actions for the presenter. The map overload sends its
 * parameters through ManageDataSource.inviteUser and reports the outcome later through an RxJava
 * subscriber. The string overload posts a RelationshipEvent on the default EventBus and reports
 * back at once. Both overloads store the listener in a shared field that the callbacks read, so
 * each call replaces the listener of any earlier one.
 */
package com.brarerio.android.vgbox.activity.relationship;

import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.event.RelationshipEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class RelationshipBiz extends RxUtils implements RelationshipContact.IRelationshipBiz {
    private String TAG = RelationshipBiz.class.getName();
    private RelationshipContact.OnSubmitRelationshipListener mOnSubmitRelationshipListener;
    private ManageDataSource dataSource;

    /**
     * One data source is created per instance and reused by every invite request.
     */
    public RelationshipBiz() {
        dataSource = new ManageDataSource();
    }

    @Override
    public void submitRelationship(Map<String, String> paramsMap, RelationshipContact.OnSubmitRelationshipListener mOnSubmitRelationshipListener) {
        this.mOnSubmitRelationshipListener = mOnSubmitRelationshipListener;
        // The callbacks read the listener through the field, not the parameter, so a response to
        // an earlier call goes to whichever listener was stored last.
        Subscriber<StringResponseData> submitRelationshipSubscriber = new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Before it reaches the listener, the error is turned into a display message by
                // CommonUtil, tagged with this class and the invite request name.
                String message = CommonUtil.getNetErrorMessage("RelationshipBiz", e, "appParentInviteUsers");
                RelationshipBiz.this.mOnSubmitRelationshipListener.submitRelationshipFail(message);
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                RelationshipBiz.this.mOnSubmitRelationshipListener.submitRelationshipSuccess(stringResponseData);
            }
        };
        dataSource.inviteUser(paramsMap, submitRelationshipSubscriber);
    }

    @Override
    public void submitRelationship(String relationship, RelationshipContact.OnSubmitRelationshipListener mOnSubmitRelationshipListener) {
        this.mOnSubmitRelationshipListener = mOnSubmitRelationshipListener;
        //这里将关系传递
        EventBus.getDefault().post(new RelationshipEvent(relationship));
        // The listener is called straight after posting, with no network round trip.
        this.mOnSubmitRelationshipListener.postRelationship();
    }
}

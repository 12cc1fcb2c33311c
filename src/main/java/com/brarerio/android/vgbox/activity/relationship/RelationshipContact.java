/*
 * Groups the three interfaces of the relationship screen. The presenter drives an
 * IRelationshipView and an IRelationshipBiz, and the biz answers through an
 * OnSubmitRelationshipListener, which the presenter turns into view calls.
 */
package com.brarerio.android.vgbox.activity.relationship;

import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public class RelationshipContact {

    public interface IRelationshipView {
        void showLoading(String message);
        void hideLoading();

        String getRelationship();

        String getPhone();

        void postRelationship();

        void submitRelationshipSuccess();

        void submitRelationshipFail(String message);
    }
    public interface IRelationshipBiz {
        public void submitRelationship(Map<String, String> paramsMap, OnSubmitRelationshipListener mOnSubmitRelationshipListener);
        public void submitRelationship(String reletionship, OnSubmitRelationshipListener mOnSubmitRelationshipListener);
    }
    /**
     * postRelationship answers the string overload of submitRelationship, and the success and fail
     * callbacks answer the map overload.
     */
    public interface OnSubmitRelationshipListener {

        void postRelationship();

        void submitRelationshipSuccess(StringResponseData stringResponseData);

        void submitRelationshipFail(String message);
    }
}

/*
 * Connects the relationship view to RelationshipBiz. submitRelationship shows a loading indicator
 * and hands the view's chosen relationship to the biz. When the biz calls back, the result goes to
 * the view and the indicator is hidden.
 */
package com.brarerio.android.vgbox.activity.relationship;

import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.HashMap;
import java.util.Map;

public class RelationshipPresenter {
    private String TAG = RelationshipPresenter.class.getName();
    private Map<String, String> params;
    private RelationshipContact.IRelationshipView mRelationshipView;
    private RelationshipContact.IRelationshipBiz mRelationshipBiz;

    public RelationshipPresenter(RelationshipContact.IRelationshipView mRelationshipView) {
        this.mRelationshipView = mRelationshipView;
        mRelationshipBiz = new RelationshipBiz();
        params = new HashMap<>();
    }

    public void submitRelationship(int type) {
        mRelationshipView.showLoading("");
        // The string overload of the biz calls postRelationship before it returns, so the loading
        // indicator shown above is hidden within this same call.
        mRelationshipBiz.submitRelationship(mRelationshipView.getRelationship(), new RelationshipContact.OnSubmitRelationshipListener() {
            @Override
            public void postRelationship() {
                mRelationshipView.postRelationship();
                mRelationshipView.hideLoading();
            }

            @Override
            public void submitRelationshipSuccess(StringResponseData stringResponseData) {
            }

            @Override
            public void submitRelationshipFail(String message) {
            }
        });
    }
}

/*
 * Holds the contract for accepting an invitation. The business layer takes a role code and request
 * params and answers through a CommonCallback. The view shows and hides loading and receives the
 * final success or failure.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public class AcceptInvitationContact {

    public interface OnInviteCallback {
        void acceptRelationshipSuccess();

        void acceptRelationshipFail(String message);
    }

    public interface IAcceptInvitationBiz {
        void acceptRelationship(int type, String ROLE_CODE, Map<String, String> params, CommonCallback<StringResponseData> callback);
    }

    /**
     * The presenter calls showLoading before a request and hideLoading when the reply or error
     * arrives.
     */
    public interface IAcceptInvitationView extends OnInviteCallback {
        void showLoading(String message);

        void hideLoading();

        /**
         * A reply sent from the first-accept screen went through; only that screen acts on it.
         */
        default void firstAcceptSucess() {
        }
    }
}

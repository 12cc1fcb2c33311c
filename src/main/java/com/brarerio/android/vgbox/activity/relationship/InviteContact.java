/*
 * Pairs the view and presenter interfaces for answering an invitation; InvitePresenter implements
 * the presenter side and calls back into the view.
 */
package com.brarerio.android.vgbox.activity.relationship;

import com.brarerio.android.vgbox.bean.InviteListBean;

public class InviteContact {

    public interface InviteView{
        void onProgressShow();
        void onProgressDismiss();
        void onInviteSucess();
        void onInviteFailed(String msg);

        /**
         * Called instead of onInviteSucess when an identity switch succeeds for position 1.
         */
        void onFirstInviteSuccess();
    }


    public interface InvitePresenter{

        void submit(final int position, final InviteListBean.DataBean itemBean, final String inviteStatus, final String relations, final String sfNames, boolean needChangeIdentity);
    }

}

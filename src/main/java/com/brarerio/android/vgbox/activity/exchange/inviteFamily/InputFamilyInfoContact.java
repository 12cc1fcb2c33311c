/*
 * Holds the contract between the invite-parent screen and the presenter that sends the invite.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

public class InputFamilyInfoContact {

    interface IView {
        String getSystid();

        String getName();
        
        String getPhone();

        void finishActivity();
    }

    interface IPresenter{
        void commit();
    }
}

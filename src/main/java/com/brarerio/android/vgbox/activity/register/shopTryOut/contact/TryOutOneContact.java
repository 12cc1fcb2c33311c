/*
 * Contract for the first try-out step: the presenter checks the view's phone, name and resource,
 * then calls toNextActivity.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut.contact;

public class TryOutOneContact {

    public interface IPresenter{
        void checkRePeoplePhone();
    }

    public interface IView{
        void toNextActivity();

        String  getPhoneNum();
        String  getName();
        String  getResource();
    }

}

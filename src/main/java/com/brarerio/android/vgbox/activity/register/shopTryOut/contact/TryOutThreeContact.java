/*
 * Contract for the last try-out step: commit reads the personal fields and optional image from the
 * view, plus the RegisterBean carrying data from earlier steps.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut.contact;

import com.brarerio.android.vgbox.bean.RegisterBean;

import java.io.File;

public class TryOutThreeContact {

    public interface IPresenter{
        void commit();
    }

    public interface IView{
        String getName();
        File  getImage();
        String  getIntroduce();
        String  getSex();
        String  getAge();

        RegisterBean getRegisterBean();
    }

}

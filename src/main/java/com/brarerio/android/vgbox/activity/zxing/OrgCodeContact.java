/*
 * Contract that OrgCodePresenter uses to read ids and the image target, and to report failures and
 * scan-login results.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.widget.ImageView;

public class OrgCodeContact {
    public interface IView {

        ImageView getImg();

        String getOrgid();

        String getStid();

        String getSystid();
        void GetStudentClassListFailed();
        void loginWe17(boolean isSuccess,String content);
    }
}

/*
 * Pairs the course detail view and presenter interfaces: the presenter receives button choices as
 * type strings, and the view answers with dialogs, a HUD, toasts and payment hooks.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail;

import com.common.android.applib.base.BaseView;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class CourseDetailContract {
    interface View extends BaseView<Presenter>{

        void showPayDialog();

        void showWaitDialog();

        void showHud(String text);

        void dissMissHud();

        void toastMsg(String msg);

        void toShowAliPay(String payInfo,String type);

        void toShowWeChatPay(PayReq req);

        void showLoginDialog(String orgid);
    }
    interface Presenter{
        void clickItemType(String type);
        void changeUserType(String type,String orgid);
    }
}

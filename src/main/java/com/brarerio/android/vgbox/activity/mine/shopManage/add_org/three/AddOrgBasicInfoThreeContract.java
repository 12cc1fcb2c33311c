/*
 * Pairs the view and presenter for the third add-organization step: the view passes the role
 * choice, phone, code and name to the presenter, which answers through the view callbacks for the
 * progress hud, toasts, moving on to the next step, reporting success and finishing.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.three;

import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;

import retrofit2.Callback;

/*package*/ interface AddOrgBasicInfoThreeContract {

    interface View extends BaseView<Presenter> {
        void setTvNextEnable(boolean enable);

        void setHudShowing(boolean show);

        void toFourActivity(AddOrgBasicInforData data);

        void showOrgAddHint();

        void addOrgSuccess(String orgid);

        void finishActivity();

        void toastCenter(@NonNull String msg);
    }

    interface Presenter {
        /**
         * The presenter maps index 0, 1 and 2 to role ids; any other index leaves the current role
         * id unchanged.
         */
        void changeRoleIdWithUserClickIndex(int index);

        void commit(@NonNull String phone, @NonNull String name);

        /**
         * Verifies the code first and calls commit only if the server accepts it.
         */
        void checkCodeThanCommit(@NonNull String phone, @NonNull String code, @NonNull String name);

        String getRoleid();

        void getCode(@NonNull String phone, @NonNull String roleid);

        void addOrg(String orgid,String urls,Callback callback);

        void autoLogin(String password);
    }

}

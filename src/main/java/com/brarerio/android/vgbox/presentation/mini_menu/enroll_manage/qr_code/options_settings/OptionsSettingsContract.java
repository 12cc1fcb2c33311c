/*
 * Pairs the options-settings presenter, which finds and saves settings, with the view that
 * supplies the setting to save and receives success or failure callbacks for each request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;

public class OptionsSettingsContract {

    public interface Presenter {
        void findSettings();

        void saveSettings();
    }

    public interface View {
        /**
         * The presenter takes the setting to save from here.
         */
        EnrollOptionsSettingsBean.EnrStuQrcodeSetting getCommitBean();

        void onFindSuccess(EnrollOptionsSettingsBean.EnrStuQrcodeSetting extra);

        void onFindFail(String msg);

        void onSaveSuccess();

        void onSaveFail(String msg);
    }
}

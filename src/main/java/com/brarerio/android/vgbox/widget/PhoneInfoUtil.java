package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the device's own phone number from the telephony service.
 */
public class PhoneInfoUtil {

    private final TelephonyManager telephonyManager;

    private PhoneInfoUtil(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static PhoneInfoUtil getnIstance(Context context) {
        return new PhoneInfoUtil(context.getApplicationContext());
    }

    /**
     * The SIM's line number, or "" when it is not known or not allowed.
     */
    public String getNativePhoneNumber() {
        try {
            String number = telephonyManager == null ? null : telephonyManager.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}

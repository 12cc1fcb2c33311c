/*
 * Holds the single key that names the countdown used when binding a phone number.
 */
package com.brarerio.android.vgbox.constant;

public @interface CountDownKey {
    /**
     * 绑定手机号倒计时key
     */
    String COUNT_DOWN_BIND_PHONE = "count_down_bind_phone";
}

/*
 * Flag strings, integer admin authority levels and two-character transaction codes. All members of
 * an annotation type are implicitly public static final, so the explicit modifiers on the first
 * group change nothing.
 */
package com.brarerio.android.vgbox.constant;

public @interface AccountType {



    public static final String BLANCE_FLAG="blance";
    public static final String ACCOUNT_FLAG="account";
    public static final String ROLE_FLAG="role_flag";
    public static final String BOSS_INFO_FLAG="boss_info";
    public static final String PHONE="phone";
    public static final String ACCOUNT_INFO="account_info";
    public static final String BILL_DETAIL="bill_detail";
    public static final String PWD_FLAG="pwd_flag";

    /**
     * Authority levels run from 0 to 3; as plain ints, nothing stops another number being passed
     * where a level is expected.
     */
    public static final int AUTH_NO_ADMIN = 0;  //非管理员
    public static final int AUTH_SUPER_ADMIN = 1;    //超级管理员
    public static final int AUTH_NOMAL_ADMIN = 2;  //普通管理员
    public static final int AUTH_UNDEFINE_ADMIN = 3;

    String TRANSACTION_TYPE_BALANCE_WITHDRAW = "01";
    String TRANSACTION_TYPE_PAYMENT_COMMISSION = "02";
    String TRANSACTION_TYPE_PRESENTATION_FEE = "03";
    String TRANSACTION_TYPE_INCOME = "04";
    String TRANSACTION_TYPE_COLLAGE_COURSE = "05";
    String TRANSACTION_TYPE_COLLAGE_COURSE_REFUND = "99";
    String TRANSACTION_TYPE_SIGN_UP = "00";
    //大额提现
    String LARGE_CASH_WITHDRAWAL = "08";
    String LARGE_CASH_WITHDRAWAL_TEXT = "大额提现";
}

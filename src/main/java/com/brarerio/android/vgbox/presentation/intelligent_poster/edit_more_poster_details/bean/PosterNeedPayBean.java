/*
 * Reads the server's pay flag: neesPay() is true only when payflg equals "01", the same value as
 * NEED_PAY, and null gives false.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean;

import android.text.TextUtils;

import brarerio.android.alivideo.base.BaseResponseBean;

public class PosterNeedPayBean extends BaseResponseBean{

    public static final String NEED_PAY="01";

    public String payflg;//01需要支付

    public boolean neesPay(){
        return TextUtils.equals(payflg,"01");
    }
}

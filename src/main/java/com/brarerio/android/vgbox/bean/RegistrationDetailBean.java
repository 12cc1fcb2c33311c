/*
 * Response wrapper whose data field reuses SignUpUsersInfoBean's nested DataBean type.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class RegistrationDetailBean extends ResponseData implements Serializable{
    public SignUpUsersInfoBean.DataBean data;
}

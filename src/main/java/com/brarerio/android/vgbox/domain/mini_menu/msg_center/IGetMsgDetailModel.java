/*
 * Contract for loading one message group's detail, delivered as a MsgDetailBean through a
 * callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MsgDetailBean;

public interface IGetMsgDetailModel {
    void getMsgList(String smsGrpid,CommonCallback<MsgDetailBean> callback);
}

/*
 * Contract for loading a MsgListBean for a given type and range through a callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MsgListBean;

public interface IGetMsgListModel {
    void getMsgList(String type,String range,CommonCallback<MsgListBean> callback);
}

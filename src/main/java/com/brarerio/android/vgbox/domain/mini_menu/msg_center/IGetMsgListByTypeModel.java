/*
 * Contract for category message lists. The overloads differ only in how many String arguments they
 * take, so the order of the arguments decides their meaning.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MsgListBean;

public interface IGetMsgListByTypeModel {
    void getMsgListByType(String smstype,String pageNum,CommonCallback<MsgListBean> callback);

    void getMsgListByType(String pageSize,String startnum,String smstype,CommonCallback<MsgListBean> callback);


    void getMsgListByType(String pageSize,String startnum,String range,String smstype,String mcate,CommonCallback<MsgListBean> callback);

}

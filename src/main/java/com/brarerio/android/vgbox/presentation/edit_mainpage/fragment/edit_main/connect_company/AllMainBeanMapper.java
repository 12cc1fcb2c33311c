/*
 * Converts an organisation list entry into the MapBean shape so it can be passed on as a single
 * edited-contact object.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_company;

import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;

public class AllMainBeanMapper implements Mapper<ConnectOrgBean.ListBean, MainEditedBean.MapBean> {

    @Override
    public MainEditedBean.MapBean transform(ConnectOrgBean.ListBean bean) {
        MainEditedBean.MapBean mapBean = new MainEditedBean.MapBean();
        mapBean.rbiwechat = bean.wechat;
        mapBean.rbiaddress = bean.rbiaddress;
        mapBean.rbiqqid = bean.qqid;
        mapBean.rbiwsid = bean.wsid;
        mapBean.rbioname = bean.rbioname;
        mapBean.rbicontphone = bean.rbicontphone;
        mapBean.rbiid = bean.rbiid;
        mapBean.orgid = bean.orgid;
        return mapBean;
    }
}

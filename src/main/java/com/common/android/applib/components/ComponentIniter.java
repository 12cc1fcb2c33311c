/*
 * Startup wiring that must run before requests are made. It loads the user config first, because
 * the server address is read from it under "app_ip", with defaultIp as the fallback, and then
 * passed to RequestUtils.
 */
package com.common.android.applib.components;

import android.content.Context;

import com.common.android.applib.components.preference.UserConfig;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;

public class ComponentIniter {

    /**
     * 初始化一些组件
     **/
    public void init(Context context,String defaultIp){
        UserConfig.getInstance().init(context);
        String ip = UserConfig.getInstance().get("app_ip",defaultIp);
        Debug.log("RequestUtils 初始化：","ip:"+ip);
        RequestUtils.init(ip);
    }
}

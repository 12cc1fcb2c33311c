/*
 * Holds a boss-application status response: a bossflg string plus a Serializable BossinfoBean of
 * public string fields. There are no methods, so values are read and written directly.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class OrgApplyBossStatusBean  extends  ResponseData{

    public String bossflg;
    public BossinfoBean bossinfo;

    public static class BossinfoBean implements Serializable {

        public String createtime;
        public String createuid;
        public String did;
        public String didpicurl;
        public String duty;
        public String imgjson;
        public String name;
        public String orgid;
        public String ridtype;
    }
}

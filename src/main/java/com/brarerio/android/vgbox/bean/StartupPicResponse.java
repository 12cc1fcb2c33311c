/*
 * Extends ResponseData with two lists typed by nested classes of User. Both lists are held by
 * reference, never copied, and read as null until their setters run.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StartupPicResponse extends ResponseData {
    private List<User.ListOrgPicurlBean> listorgpicurl;
    private List<User.SpMapListBean> spMapList;

    public List<User.ListOrgPicurlBean> getListorgpicurl() {
        return listorgpicurl;
    }

    public List<User.SpMapListBean> getSpMapList() {
        return spMapList;
    }

    public void setListorgpicurl(List<User.ListOrgPicurlBean> listorgpicurl) {
        this.listorgpicurl = listorgpicurl;
    }

    public void setSpMapList(List<User.SpMapListBean> spMapList) {
        this.spMapList = spMapList;
    }
}

/*
 * Wraps a server response carrying one list of student entries, taken from the User bean's family
 * student type.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.User;

import java.io.Serializable;
import java.util.List;

public class ScanClockInBean extends ResponseData implements Serializable{
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<User.FamilyListBean.StdListBean> familyStdList;

    public List<User.FamilyListBean.StdListBean> getFamilyStdList() {
        return familyStdList;
    }

    public void setFamilyStdList(List<User.FamilyListBean.StdListBean> familyStdList) {
        this.familyStdList = familyStdList;
    }
}

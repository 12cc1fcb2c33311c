/*
 * Carries two lists of GuranteeBean.DataBean, creditlist and tocreditlist, behind getters and
 * setters on top of ResponseData. The getters return the stored lists themselves, not copies. The
 * sample comment shows creditlist as an empty array, so callers must handle an empty list as well
 * as null.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrgGuaranteeBean extends ResponseData{


    /**
     * creditlist : []
     * tocreditlist : [{"creditupdatetime":"2018-03-31","creditstatus":"00"}]
     */

    private List<GuranteeBean.DataBean> creditlist;
    private List<GuranteeBean.DataBean> tocreditlist;

    public List<GuranteeBean.DataBean> getCreditlist() {
        return creditlist;
    }

    public void setCreditlist(List<GuranteeBean.DataBean> creditlist) {
        this.creditlist = creditlist;
    }

    public List<GuranteeBean.DataBean> getTocreditlist() {
        return tocreditlist;
    }

    public void setTocreditlist(List<GuranteeBean.DataBean> tocreditlist) {
        this.tocreditlist = tocreditlist;
    }
}

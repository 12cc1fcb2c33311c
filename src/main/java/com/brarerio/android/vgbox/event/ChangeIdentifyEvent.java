package com.brarerio.android.vgbox.event;

/**
 * An invitation was accepted that offers a switch to another identity: the role id, and the
 * organisation (id and name) it belongs to.
 */
public class ChangeIdentifyEvent extends BaseEvent {
    private String roleid;
    private String orgid;
    private String oname;

    public ChangeIdentifyEvent(String roleid, String orgid, String oname) {
        this.roleid = roleid;
        this.orgid = orgid;
        this.oname = oname;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getOname() {
        return oname;
    }
}

/*
 * Holds one class record as private Strings plus two ints, with plain getters and setters that
 * store and return each value without any check. It is Serializable, and all its fields are
 * Strings or ints, so it can be written whole with Java serialization.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class InstructionsClassBean implements Serializable{

    private String closetime;
    private String clabackname;
    private String clastatus;
    private String delflg;
    private String ctype;
    private String claid;
    private String lname;
    private String groupid;
    private String stname;
    private String orgid;
    /**
     * An int, so it defaults to 0 rather than null when no value is set.
     */
    private int invitestatus;
    private String kind;
    /**
     * Also an int that defaults to 0, so a class with no students and one whose count was never
     * set look the same.
     */
    private int countstu;
    private String claname;
    private String opentime;
    private String claforname;
    private String visible;
    /**
     * Kept as a String even though the name suggests a number, so any arithmetic on it needs
     * parsing first.
     */
    private String size;

    public String getClabackname() {
        return clabackname;
    }

    public String getClaforname() {
        return claforname;
    }

    public String getClaid() {
        return claid;
    }

    public String getClaname() {
        return claname;
    }

    public String getClastatus() {
        return clastatus;
    }

    public String getClosetime() {
        return closetime;
    }

    public int getCountstu() {
        return countstu;
    }

    public String getCtype() {
        return ctype;
    }

    public String getDelflg() {
        return delflg;
    }

    public String getGroupid() {
        return groupid;
    }

    public int getInvitestatus() {
        return invitestatus;
    }

    public String getKind() {
        return kind;
    }

    public String getLname() {
        return lname;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getSize() {
        return size;
    }

    public String getStname() {
        return stname;
    }

    public String getVisible() {
        return visible;
    }

    public void setClabackname(String clabackname) {
        this.clabackname = clabackname;
    }

    public void setClaforname(String claforname) {
        this.claforname = claforname;
    }

    public void setClaid(String claid) {
        this.claid = claid;
    }

    public void setClaname(String claname) {
        this.claname = claname;
    }

    public void setClastatus(String clastatus) {
        this.clastatus = clastatus;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public void setCountstu(int countstu) {
        this.countstu = countstu;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setDelflg(String delflg) {
        this.delflg = delflg;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setInvitestatus(int invitestatus) {
        this.invitestatus = invitestatus;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }
}

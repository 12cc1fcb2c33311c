/*
 * Serializable holder for an organizer's details: address, label, name, code, phone, an src string
 * and a structured introduction. Every field starts null and is read and written only through
 * plain getters and setters.
 */
package com.brarerio.android.vgbox.activity.createcampaign.bean;

import java.io.Serializable;

public class CampaignOrgInfo implements Serializable{

    private String address;
    private String label;
    private String name;
    private String orgCode;
    /**
     * The introduction reuses MultipleInputBean, so it carries a title, text and image list; that
     * type must stay Serializable for this bean to serialize.
     */
    private MultipleInputBean orgIntro;
    private String phone;
    private String src;

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public MultipleInputBean getOrgIntro() {
        return orgIntro;
    }

    public String getPhone() {
        return phone;
    }

    public String getSrc() {
        return src;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgIntro(MultipleInputBean orgIntro) {
        this.orgIntro = orgIntro;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSrc(String src) {
        this.src = src;
    }

}

/*
 * Collects eight strings for a campaign poster: share URL, organisation logo and name, title,
 * begin and end times, address and phone. The class has setters only, so readers use the public
 * fields directly.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class CampaignPosterBean implements Serializable {
    public String shareUrl;
    public String orgLogo;
    public String orgName;
    public String title;
    public String beginTime;
    public String endTime;
    public String address;
    public String phone;

    /**
     * Each setter stores its argument unchanged, including null or empty text.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

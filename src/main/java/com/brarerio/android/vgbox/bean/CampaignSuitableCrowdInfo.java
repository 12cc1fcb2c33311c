/*
 * Pairs a suitableCrowd value with a suitableTitle string, both plain String fields with a getter
 * and setter each and no defaults, so each starts null.
 */
package com.brarerio.android.vgbox.bean;

public class CampaignSuitableCrowdInfo {

    private String suitableCrowd;
    private String suitableTitle;

    public String getSuitableCrowd() {
        return suitableCrowd;
    }

    public String getSuitableTitle() {
        return suitableTitle;
    }

    public void setSuitableCrowd(String suitableCrowd) {
        this.suitableCrowd = suitableCrowd;
    }

    public void setSuitableTitle(String suitableTitle) {
        this.suitableTitle = suitableTitle;
    }
}

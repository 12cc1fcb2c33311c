/*
 * Holds two int flags on top of ResponseData, Newsreadflg and Orgreadflg, each 0 until set and
 * exposed through plain getters and setters.
 */
package com.brarerio.android.vgbox.bean;

/**
 * 机构访问量
 */

public class OrgVisitorNumBean extends ResponseData {

    private int Newsreadflg;
    private int Orgreadflg;

    public int getNewsreadflg() {
        return Newsreadflg;
    }

    public int getOrgreadflg() {
        return Orgreadflg;
    }

    public void setNewsreadflg(int Newsreadflg) {
        this.Newsreadflg = Newsreadflg;
    }

    public void setOrgreadflg(int Orgreadflg) {
        this.Orgreadflg = Orgreadflg;
    }
}

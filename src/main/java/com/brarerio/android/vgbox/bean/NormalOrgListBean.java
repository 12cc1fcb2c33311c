/*
 * Extends BaseResponseBean from a separate package rather than ResponseData. It exposes
 * familyOrgList and each entry's fields as public fields with no accessors, so callers read and
 * assign them directly.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class NormalOrgListBean extends BaseResponseBean{

    public List<FamilyOrgListBean> familyOrgList;

    public static class FamilyOrgListBean{
        /**
         * flg : 0
         * logo : group1/M00/00/80/rBFFT1nC1UGAcXp9AAOO2FYXe9Y234.png
         * logosurl :
         * orgid :
         * oname :
         * stname :
         */

        public String flg;
        public String logo;
        public String logosurl;
        public String orgid;
        public String oname;
        public String stname;

    }
}

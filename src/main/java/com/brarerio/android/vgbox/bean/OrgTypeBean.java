package com.brarerio.android.vgbox.bean;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Extends BaseResponseBean from the brarerio.android.alivideo package, not ResponseData like the
 * neighbouring beans.
 */
public class OrgTypeBean extends BaseResponseBean {

    public String myorg;
    public String cate;

    public String ismeOrg;
}

package brarerio.android.alivideo.bean;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Upload-auth response: the credential and the address the uploader is given for one video.
 * Status and errmsg come from BaseResponseBean.
 */
public class AuthResponseBean extends BaseResponseBean {

    public ResponseBean response;

    public static class ResponseBean {

        public String videoId;
        public String uploadAddress;
        public String uploadAuth;
        public String requestId;
    }
}

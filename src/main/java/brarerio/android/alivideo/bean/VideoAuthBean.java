/*
 * Plain holder for a temporary access key pair, a security token and an expiry string.
 */
package brarerio.android.alivideo.bean;

public class VideoAuthBean {
    String securityToken;
    String accessKeySecret;
    String expiration;
    String accessKeyId;
}

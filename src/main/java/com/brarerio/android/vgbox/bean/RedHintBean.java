/*
 * Holds counters from a server response in MapBean for use as badge numbers. Nearly every getter
 * caps its field at 99; admfescnt is capped at 999. Several getters add counters and cap the sum,
 * and getMineOrgCount, getMineNormalCount and getMineAllCount build on other capped getters.
 * getNewVersionNum compares the server's androidBuild with the installed version code, and
 * getPoststa turns poststa into 1 or 0.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.util.VersionUtil;

import brarerio.android.alivideo.base.BaseResponseBean;

public class RedHintBean extends BaseResponseBean {


    /**
     * msg : success
     * errcode : 0
     * errMsg : 登录成功
     * map : {"pic":"","admincnt":2501,"nearlikcnt":87,"admnearlikcnt":9,"maxversion":"","newslikcnt":0,"teacnt":3292,"admmyccnt":2,"admissultcnt":3,"tranewslikcnt":0,"comcnt":0,"forumsAuthority":false,"tracomcnt":0,"nviscnt":52,"admviscnt":16,"toureccnt":0,"spcrecnt":0,"touattcnt":0,"iOSBuild":1645,"requestnum":0,"reqnum":0,"adminForumsContentUnReadCount":25431,"androidBuild":1645,"memallcnt":4702,"masminnum":1539,"newacccnt":0,"requeststdnum":0,"admacccnt":3,"touennum":0,"jumptype":0,"toufcnt":0,"masmannum":10,"visitor":{"visitorNum":0},"personalForumsAuthority":false,"admreccnt":0,"tranearlikcnt":2,"appletredcnt":324,"remainingTime":0,"admconcnt":21,"visitNum":63377,"isreq":true,"admspcrecnt":0,"updatecnt":0,"neartopiccnt":21,"view":{"expiretime":1585166731959},"tarnewscomcnt":0,"toubcnt":0,"memnorcnt":4162,"touconcnt":0,"tracnt":1190,"trareccnt":0,"traconcnt":5,"trarescnt":0,"ectrealnnum":0,"ectrford":0,"ectnright":0,"upautcnt":2,"admteacnt":25,"touperson":false,"respcrecnt":0,"salreccnt":0,"toutcnt":0,"news":0,"monitorNum":0,"remainingNumsTips":"","admiconcnt":351,"source":"","newsHeadpic":"http://localhost/images/myheadpic.png","memsenacnt":64,"upvercnt":4,"truprrad":false,"logUrl":"","appletUrl":"","toutouyang":false,"visible":true,"ectrcindex":0,"regcode":158873,"remainingAddCount":0,"authnum":3,"nearUserpic":"","tranearadvcnt":0,"adnearadvcnt":44,"admallfanscnt":224,"admttcnt":31,"tou":false,"tarneurlikcnt":0,"salattcnt":0,"cregister":0,"toustss":0,"updnum":0,"remainingTips":"","admrecrecnt":0,"maxbuild":0,"tarmancnt":3,"ectcindex":0,"ectdis":false,"poststa":"00","newwlcnt":1,"normalForumsContentUnReadCount":25431,"neardynredcnt":65,"nopaynum":0,"msh":0,"ads":0,"admviscntth":16,"toutuyang":false,"admcrecnt":0,"recnorcnt":12,"compic":"","admttecnt":4,"admcalcnt":94,"admnviscntth":36,"toutoushou":false,"admaccecnt":0,"touraofsnd":false,"tourailcnu":false,"trarescntth":0,"tranearcomcnt":5,"admattcnt":162,"nopublishnum":0,"admistcnt":1376,"admlikcnt":354,"admnviscnt":36,"admadvcnt":1421,"admareacnt":2,"admintcnt":23,"admiconacccnt":0,"remainingNums":0,"admteaimnum":1369,"trareccntth":0,"upanrcnt":5,"admareccnt":0,"admnewcomcnt":10,"admttreccnt":0,"addnum":0,"admplacecnt":1,"province":"","trarescnts":0,"userpic":"","tranearanscnt":1,"admlocacnt":2,"admfescnt":1025,"admaccattcnt":0,"ectrxowvi":false,"admnewdynacnt":225,"admnewscomcnt":2,"admdbfanscnt":0,"admnewslikcnt":1}
     */

    public MapBean map;

    /**
     * Some fields are public and read directly, while the private ones are reached only through
     * getters that cap or combine them.
     */
    public static class MapBean {


        public String newsHeadpic;

        /**
         * Public, so direct reads see the raw value, while getAppletredcnt caps it at 99;
         * admreccnt below works the same way.
         */
        public int appletredcnt;

        private int admmyccnt;

        private int admnearlikcnt;

        public int androidBuild;

        public int iOSBuild;
        private int admattcnt;

        private int admfescnt;

        private int admallfanscnt;

        private int salattcnt;

        private int salconcnt;

        private int tarnewscomcnt;

        private int admrecrecnt;

        private int admspcrecnt;

        public int admreccnt;
        private int admrescnt;

        private int admcalcnt;

        private int admnviscnt;

        private int admviscnt;

        private String poststa;

        public String nearUserpic;

        private int neartopiccnt;
        private int neardynredcnt;

        private int admintcnt;

        private int admlikcnt;

        private int admconcnt;

        private int admteacnt;

        private int adnearadvcnt;

        private int admdbfanscnt;

        private int admnewscomcnt;

        private int admchbfanscnt;

        private int admcrecnt;

        private int admiconcnt;

        /**
         * All three forum counts are read through getters that cap them at 99.
         */
        private int adminForumsContentUnReadCount;//管理员论坛消息
        private int forumsContentUnReadCount;//我的论坛
        private int normalForumsContentUnReadCount;//论坛消息


        private int tranearlikcnt;

        private int tranearadvcnt;

        private int admcomcnt;

        private int touattcnt;

        private int touconcnt;

        /**
         * Caps the value at 99: 150 gives 99, 42 gives 42. Values of 99 or less, including
         * negatives, pass unchanged.
         */
        public int getNormalForumsContentUnReadCount() {
            return normalForumsContentUnReadCount > 99 ? 99 : normalForumsContentUnReadCount;
        }

        public void setNormalForumsContentUnReadCount(int normalForumsContentUnReadCount) {
            this.normalForumsContentUnReadCount = normalForumsContentUnReadCount;
        }

        public int getAdminForumsContentUnReadCount() {
            return adminForumsContentUnReadCount > 99 ? 99 : adminForumsContentUnReadCount;
        }

        public void setAdminForumsContentUnReadCount(int adminForumsContentUnReadCount) {
            this.adminForumsContentUnReadCount = adminForumsContentUnReadCount;
        }




        public int getForumsContentUnReadCount() {
            return forumsContentUnReadCount > 99 ? 99 : forumsContentUnReadCount;
        }

        public void setForumsContentUnReadCount(int forumsContentUnReadCount) {
            this.forumsContentUnReadCount = forumsContentUnReadCount;
        }


        public int getAdmmyccnt() {
            return admmyccnt > 99 ? 99 : admmyccnt;
        }

        public int getAdmnearlikcnt() {
            return admnearlikcnt > 99 ? 99 : admnearlikcnt;
        }

        public int getTranewslikcnt() {
            return tranewslikcnt > 99 ? 99 : tranewslikcnt;
        }

        private int tranewslikcnt;

        public int getTranewscomcnt() {
            return tarnewscomcnt > 99 ? 99 : tarnewscomcnt;
        }

        /**
         * Reads admnewcomcnt, the same field as getAdmnewcomcnt, not admcomcnt.
         */
        public int getAdmcomcnt() {
            return admnewcomcnt > 99 ? 99 : admnewcomcnt;
        }

        public int getTracomcnt() {
            return tracomcnt > 99 ? 99 : tracomcnt;
        }

        private int tracomcnt;

        public int getAdmiconcnt() {
            return admiconcnt > 99 ? 99 : admiconcnt;
        }

        public int getAdmintcnt() {
            return admintcnt > 99 ? 99 : admintcnt;
        }


        public int getTranearadvcnt() {
            return tranearadvcnt > 99 ? 99 : tranearadvcnt;
        }

        public int getAdnearadvcnt() {
            return adnearadvcnt > 99 ? 99 : adnearadvcnt;
        }

        public int getTranearlikcnt() {
            return tranearlikcnt > 99 ? 99 : tranearlikcnt;
        }

        /**
         * The only sum here that has no cap: with the sample values, neardynredcnt 65 plus
         * neartopiccnt 21 gives 86, and a sum such as 130 stays 130.
         */
        public int getNearbyToatlCount(){
            return neardynredcnt + neartopiccnt;
        }

        public int getAdmcrecnt() {
            return admcrecnt > 99 ? 99 : admcrecnt;
        }

        public int getAdmnewcomcnt() {
            return admnewcomcnt > 99 ? 99 : admnewcomcnt;
        }

        public int getAdmnewscomcnt() {
            return admnewscomcnt > 99 ? 99 : admnewscomcnt;
        }

        public int getAdmcalcnt() {
            return admcalcnt > 99 ? 99 : admcalcnt;
        }

        public int getAdmnewslikcnt() {
            return admnewslikcnt > 99 ? 99 : admnewslikcnt;
        }

        private int admnewcomcnt;
        private int admnewslikcnt;


        public int getAdmlikcnt() {
            return admlikcnt > 99 ? 99 : admlikcnt;
        }


        public int getAdmnviscnt() {
            return admnviscnt > 99 ? 99 : admnviscnt;
        }

        public int getAdmviscnt() {
            return admviscnt > 99 ? 99 : admviscnt;
        }


        public int getAdmattcnt() {
            return admattcnt > 99 ? 99 : admattcnt;
        }

        public int getAdmallfanscnt() {
            return admallfanscnt > 99 ? 99 : admallfanscnt;
        }

        public int getAdmdbfanscnt() {
            return admdbfanscnt > 99 ? 99 : admdbfanscnt;
        }

        /**
         * Adds the raw fields, not the capped getters, then caps: sample 224 + 0 = 224 becomes 99.
         */
        public int getAllFansAndHbFans(){
            int num = admallfanscnt + admdbfanscnt;
            return num > 99 ? 99 : num;
        }

        public int getSalattcnt() {
            return salattcnt > 99 ? 99 : salattcnt;
        }

        /**
         * Adds the raw admrecrecnt and admspcrecnt fields, then caps the sum at 99.
         */
        public int getCreditAll(){
            int num = admrecrecnt + admspcrecnt;
            return num > 99 ? 99 : num;
        }


        public int getAdmrecrecnt() {
            return admrecrecnt > 99 ? 99 : admrecrecnt;
        }

        public int getTrareccnt() {
            return trareccnt > 99 ? 99 : trareccnt;
        }

        private int trareccnt;

        public int getAppletredcnt() {
            return appletredcnt > 99 ? 99 : appletredcnt;
        }

        public int getAdmrescnt() {
            return admrescnt > 99 ? 99 : admrescnt;
        }

        public int getAdmspcrecnt() {
            return admspcrecnt > 99 ? 99 : admspcrecnt;
        }

        /**
         * Sample admviscnt 16 plus admnviscnt 36 gives 52, under the cap.
         */
        public int getVisitorCount(){
            int num = admviscnt + admnviscnt;
            return num > 99 ? 99 : num;
        }

        /**
         * Adds eight capped getters (so at most 792) and caps again. Sample: 52 + 0 + 0 + 94 + 10
         * + 25 + 99 (admiconcnt 351) + 99 (fans 224) = 379, giving 99.
         */
        public int getMineOrgCount(){
            int num = getVisitorCount() + getAdmrescnt() + getCreditAll() + getAdmcalcnt()+ getAdmcomcnt() + getAdmteacnt() + getAdmiconcnt() + getAllFansAndHbFans();
            return num > 99 ? 99 : num ;
        }

        /**
         * Adds the capped trarescnt and tracomcnt; both are 0 in the sample.
         */
        public int getMineNormalCount(){
            int num = getTrarescnt() + getTracomcnt();
            return num > 99 ? 99 : num;
        }


        /**
         * Both parts are already at most 99, so the sum is at most 198 before the final cap to 99.
         */
        public int getMineAllCount(){
            int num = getMineNormalCount() + getMineOrgCount();
            return num > 99 ? 99 : num;
        }


        public int getTrarescnt() {
            return trarescnt > 99 ? 99 : trarescnt;
        }

        private int trarescnt;

        public int getSalconcnt() {
            return salconcnt > 99 ? 99 : salconcnt;
        }

        public int getSalreccnt() {
            return salreccnt > 99 ? 99 : salreccnt;
        }

        private int salreccnt;

        public int getAdmteacnt() {
            return admteacnt > 99 ? 99 : admteacnt;
        }

        /**
         * The one cap at 999 rather than 99: the sample admfescnt of 1025 gives 999.
         */
        public int getAdmfescnt() {
            return admfescnt > 999 ? 999 : admfescnt;
        }

        public int getAdmreccnt() {
            return admreccnt > 99 ? 99 : admreccnt;
        }

        public int getTouattcnt() {
            return touattcnt > 99 ? 99 : touattcnt;
        }

        public int getToureccnt() {
            return toureccnt > 99 ? 99 : toureccnt;
        }

        private int toureccnt;

        public int getTraconcnt() {
            return traconcnt > 99 ? 99 : traconcnt;
        }

        private int traconcnt;

        /**
         * Reads traattecnt; the traattcnt field declared below is not read by this getter.
         */
        public int getTraattcnt() {
            return traattecnt > 99 ? 99 : traattecnt;
        }
    /**
     * These fields and the methods below sit at outer indentation but are still members of
     * MapBean, whose closing brace comes after getPoststa.
     */
    private int traattecnt;

    private int traattcnt;

    public int getMineSaleCount(){
        return 0;
    }

    /**
     * Returns 1 when the server's androidBuild is greater than the installed version code from
     * VersionUtil, e.g. 1645 against 1640, and returns 0 when it is equal or lower.
     */
    public int getNewVersionNum() {
        int localVersion = VersionUtil.getVersionCode(MyApplication.getContext());
        return androidBuild > localVersion ? 1 : 0;
    }

    /**
     * Returns 1 only when poststa equals "00"; TextUtils.equals treats null as unequal to "00", so
     * null gives 0.
     */
    public int getPoststa() {
        return TextUtils.equals(this.poststa,"00")?1:0;
    }



    }

}

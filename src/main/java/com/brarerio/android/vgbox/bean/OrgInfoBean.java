/*
 * Holds one organization's record in InfoBean, on top of BaseResponseBean. Most fields are plain
 * strings. mainLowImage and mainHighImage are string lists, dynMap groups four media strings, and
 * remarklev is a double. The only behavior is isSuperManager, which reads the private ridchildren
 * field.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OrgInfoBean extends BaseResponseBean {


    public InfoBean info;

    public static class InfoBean {
        public String orgid;
        public String comid;
        public String introduction;
        public String logo;
        public String address;
        public String cstatus;
        public String district;
        /**
         * A double here, while OrgDetailBean.InfoBean keeps remarklev as an int, so a value copied
         * from this field into that one loses its fraction.
         */
        public double remarklev;
        /**
         * Private, with no getter or setter, and InfoBean itself never assigns it; code outside
         * the class can observe it only through isSuperManager.
         */
        private String ridchildren;
        public String stustatus;
        public String status;
        public String slogan;
        public String wsid;
        public String oname;
        public String video;
        public String videoindex;
        public String qqid;
        public String phone;
        public String tag;
        public String cate;
        public String logosurl;
        public String cansta;
        public String logourl;
        public String names;
        public String manageruid;
        public String updatetime;
        public String rbioname;
        public String managerphone;
        public String manager;
        public String videodesc;
        public String updatename;
        public String rbiprovince;
        public String rbicity;
        /**
         * mainLowImage and mainHighImage are separate lists, and nothing here keeps their sizes or
         * order matched.
         */
        public List<String> mainLowImage;
        public List<String> mainHighImage;
        public String rbicourseintroductionpicurl;
        public String impstatus;
        public String ishidden;
        public String localOrgPath;
        public String localLogoPath;
        public String localVideoCoverPath;
        public String localStuPath;
        public String localCoursePath;
        public String localWallPath;
        public String localchargePath;
        public String advertisingwallsurl;

        public String gps;
        public String identificationtype;
        public String advertisingwall;
        public String walldescribe;

        public String rbicourseintroductionpicurldesc;
        public String rbicourseintroductionvideo;
        public String rbiintroductionpicurldesc;
        public String rbiintroductionpicurl;
        public String rbiintroductionvideo;
        public String newcoursepath;
        public String newchargepath;
        public String newintropath;
        public String newMainImages;
        public String newstupath;
        public String newwallpath;
        public String newVideoCover;
        public String otype;
        public String courseintroduction;
        public String tollintroduction;

        public String rbistuintroduction;
        public String rbistuintroductionpicurldesc;
        public String rbistuintroductionvideo;

        public String rbiteaintroductionpicurldesc;
        public String rbiteaintroductionpicurl;

        public String rbitollintroductionpicurldesc;
        public String rbitollintroductionpicurl;
        public String rbitollintroductionvideo;

        public String rbistuintroductinopicurl;


        public String slidepicsurl;
        public String slidepicurl;
        public String slidedesc;
        public String slidevideo;

        /**
         * Stays null until assigned, so check it before reading its four fields.
         */
        public MapBean dynMap;

        public static class MapBean{
            public String dynvideocover;
            public String dynvideo;
            public String dynpicsurl;
            public String dynpicurl;
        }

        /**
         * True when ridchildren equals "08" or "09" exactly. The second comparison runs only when
         * the first is false, and null or any other value gives false.
         */
        public boolean isSuperManager() {
            return TextUtils.equals(ridchildren, "08") || TextUtils.equals(ridchildren, "09");
        }
    }

}

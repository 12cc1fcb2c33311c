/*
 * Holds a page of ListBean items on top of BaseListBean. Each item keeps its codes as raw strings,
 * and the predicate methods turn them into booleans by exact TextUtils.equals matches against
 * fixed codes. A null or unrecognized code makes every predicate over that field return false.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OrgEntryOrConsultBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public String activityflg;
        public String endtime;
        public String rbioname;
        public String publishtime;
        public String orgid;
        public String shareurl;
        public String url;
        public int rbiid;
        public String nid;
        public String showtype;
        public String title;
        public String background;
        public String summary;
        public int hitcnt;

        public int activitynum;
        public int studentnum;

        public String createtime;
        public String coursepicdescribes;
        public String coursepicurls;
        public String picurl;
        public String picdescribe;
        public String rbilogo;
        public String rbilogosurl;
        public String uname;
        public String mysta;
        public String actsta;//0已结束
        public String fullsta;//满员状态，是否报名已满人
        public String courseintro;
        public String hideflg;//是否隐藏
        public String templetflg;

        /**
         * isSingleImg, isThreeImg and isBigImg test showtype for "00", "01" and "02", so at most
         * one of them is true for any value.
         */
        public boolean isThreeImg() {
            return TextUtils.equals(showtype, "01");
        }

        public boolean isBigImg() {
            return TextUtils.equals(showtype, "02");
        }

        public boolean isSingleImg() {
            return TextUtils.equals(showtype, "00");
        }
        /**
         * The four activityflg predicates test "00" through "03" and exclude one another; for
         * example, activityflg "02" makes only isAssembleType true.
         */
        public boolean isInfoType() {
            return TextUtils.equals(activityflg, "00");
        }

        public boolean isEntryType() {
            return TextUtils.equals(activityflg, "01");
        }

        public boolean isAssembleType() {
            return TextUtils.equals(activityflg, "02");
        }

        public boolean isEveryDayType() {
            return TextUtils.equals(activityflg, "03");
        }


        /**
         * Tests mysta against "01", while OrgDetailBean.InfoBean.isMyOrg tests ismeOrg against
         * "00", so the two methods are not interchangeable.
         */
        public boolean isMyOrg() {
            return TextUtils.equals(mysta, "01");
        }

        public boolean isOutDate() {
            return TextUtils.equals(actsta, "00");
        }

        public boolean isFull() {
            return TextUtils.equals(fullsta, "01");
        }

        /**
         * Argument order does not matter here, since TextUtils.equals gives the same result either
         * way.
         */
        public boolean isHideFlg() {
            return TextUtils.equals("01", hideflg);
        }

        public boolean isTempletFlg() {
            return TextUtils.equals(templetflg, "00");
        }
    }

}

/*
 * Adds a list of DataBean posts to ListResponseData. Each post carries identifiers, text, image
 * and video URLs, flags, two int counters and a nested list of ListCommentBean comments. Some
 * fields have setters, so a post already in the list can be changed in place: favoriteflg,
 * praiseflg, pracnt, contentpicurl, picdescribe, nipicurllist and listcomment. A few private
 * fields at the end of DataBean can only be read.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ShareListBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implements InfoDetailBean, so a post can be passed wherever that interface is expected. It
     * is also Serializable, so the whole data list can be serialized with the outer object.
     */
    public static class DataBean implements Serializable, com.brarerio.android.vgbox.activity.info_detail.bean.InfoDetailBean {
        public String sid;
        public String uname;
        public String summary;
        public String createuid;
        public String orgid;
        public String rbiid;
        public String nid;
        public String contentpicurl;
        public String contentpicsurl;
        public String contentvideourl;
        public String picdescribe;
        public String napicsurl;
        public String oname;
        public String title;
        public String favoriteflg;
        public String praiseflg;
        /**
         * An int rather than a String, so it defaults to 0 when never set and can be changed by
         * setPracnt without parsing.
         */
        public int pracnt;
        public String juli;
        public String picurl;
        public String dimensionRatio;
        public String ntype;
        public String linkurl;
        /**
         * May be null if never set. Callers that iterate it must check for null first.
         */
        public List<String> nipicurllist;
        /**
         * Comment entries nested inside each post. ListCommentBean is Serializable too, so the
         * post can still be serialized with this list filled.
         */
        public List<ListCommentBean> listcomment;
        public String url;
        public String createtime;
        public String sname;
        public String colour;
        /**
         * An int that defaults to 0, unlike most neighbouring fields, which are Strings that
         * default to null.
         */
        public int evacnt;
        public String userpicsurl;
        public String hideflg;
        public String teadelflg;
        public String napicurl;
        public String hitcnt;

        public String getSid() {
            return sid;
        }

        public String getUname() {
            return uname;
        }

        public String getSummary() {
            return summary;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getOrgid() {
            return orgid;
        }

        /**
         * rbiid is stored as text but returned as an int. Null or an empty string gives 0, so ""
         * yields 0 and "42" yields 42. Any other non-numeric text, such as "4a", makes
         * Integer.parseInt throw NumberFormatException, which this getter does not catch.
         */
        public int getRbiid() {
            return rbiid == null || rbiid.isEmpty() ? 0 : Integer.parseInt(rbiid);
        }

        public String getNid() {
            return nid;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        /**
         * Replaces the stored URL on this object only. Other copies of the post are not touched.
         */
        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public String getContentvideourl() {
            return contentvideourl;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        public String getNapicsurl() {
            return napicsurl;
        }

        public String getOname() {
            return oname;
        }

        public String getTitle() {
            return title;
        }

        public String getFavoriteflg() {
            return favoriteflg;
        }

        /**
         * Mutable so a post's favoriteflg can be switched locally without rebuilding the list
         * entry.
         */
        public void setFavoriteflg(String favoriteflg) {
            this.favoriteflg = favoriteflg;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        /**
         * Sets praiseflg on this post. pracnt is a separate field, so a caller that changes one
         * must update the other itself through setPracnt.
         */
        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public int getPracnt() {
            return pracnt;
        }

        /**
         * Overwrites the counter outright rather than adding to it. A caller that increments must
         * read getPracnt first, for example 3 becomes 4 via setPracnt(getPracnt() + 1).
         */
        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getNtype() {
            return ntype;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public List<String> getNipicurllist() {
            return nipicurllist;
        }

        /**
         * Replaces the list reference itself. Whatever list is passed in becomes the one
         * getNipicurllist returns.
         */
        public void setNipicurllist(List<String> nipicurllist) {
            this.nipicurllist = nipicurllist;
        }

        public List<ListCommentBean> getListcomment() {
            return listcomment;
        }

        /**
         * Swaps in a new comment list reference. Any adapter still holding the old list will not
         * see the change.
         */
        public void setListcomment(List<ListCommentBean> listcomment) {
            this.listcomment = listcomment;
        }

        public String getUrl() {
            return url;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSname() {
            return sname;
        }

        public String getColour() {
            return colour;
        }

        public int getEvacnt() {
            return evacnt;
        }

        public String getUserpicsurl() {
            return userpicsurl;
        }

        public String getHideflg() {
            return hideflg;
        }

        public String getTeadelflg() {
            return teadelflg;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public String getHitcnt() {
            return hitcnt;
        }

        /**
         * One comment under a post, made of string fields. comment, commenttype, uname and toname
         * have setters so an entry can be edited, while newid, uid, orgid and lid are read-only
         * through getters.
         */
        public static class ListCommentBean implements Serializable {
            public String comment;
            public String commenttype;
            public String uname;
            public String newid;
            public String uid;
            public String orgid;
            public String lid;
            public String toname;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCommenttype() {
                return commenttype;
            }

            public void setCommenttype(String commenttype) {
                this.commenttype = commenttype;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getNewid() {
                return newid;
            }

            public String getUid() {
                return uid;
            }

            public String getOrgid() {
                return orgid;
            }

            public String getLid() {
                return lid;
            }

            public String getToname() {
                return toname;
            }

            public void setToname(String toname) {
                this.toname = toname;
            }
        }

        /**
         * dyid, rid and ssorgid are private with getters only, so outside code can read but not
         * assign them. They stay null unless written directly.
         */
        private String dyid;
        private String rid;
        private String ssorgid;

        public String getDyid() {
            return dyid;
        }

        public String getRid() {
            return rid;
        }

        public String getSsorgid() {
            return ssorgid;
        }
    }
}

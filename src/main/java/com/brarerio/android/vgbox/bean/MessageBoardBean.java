/*
 * Holds one page of message rows under the ListResponseData pager. Each DataBean carries author,
 * target and content strings, two int counters and a list of comments. getList is not overridden
 * and returns null, so rows come only through getData. Comment entries reuse the comment type from
 * GrowthRecDetailListBean.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import java.io.Serializable;
import java.util.List;

public class MessageBoardBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String type;
        public String level;
        public String anonymousflg;
        public String createuid;
        public String createname;
        public String topicsurl;
        public String oname;
        public String tname;
        public String toname;
        public String contentpicurl;
        public String createtime;
        public String content;
        /**
         * Primitive ints, so both counters read 0 when unset rather than null.
         */
        public int newcount;
        public int allcount;
        /**
         * Declared with the local subclass, so code that adds entries must create this class's
         * ListcommentBean, not an instance of its superclass.
         */
        public List<ListcommentBean> listcomment;
        public String mid;
        public String orgid;
        public String toorgid;
        public String touid;

        public String getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }

        public String getAnonymousflg() {
            return anonymousflg;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getCreatename() {
            return createname;
        }

        public String getTopicsurl() {
            return topicsurl;
        }

        public String getOname() {
            return oname;
        }

        public String getTname() {
            return tname;
        }

        public String getToname() {
            return toname;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public int getNewcount() {
            return newcount;
        }

        public int getAllcount() {
            return allcount;
        }

        public List<ListcommentBean> getListcomment() {
            return listcomment;
        }

        public String getMid() {
            return mid;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getToorgid() {
            return toorgid;
        }

        public String getTouid() {
            return touid;
        }

        /**
         * Adds nothing to its superclass except the Serializable declaration. Superclass fields
         * are written only if that superclass is Serializable itself; otherwise they are rebuilt
         * through its no-argument constructor on read.
         */
        public static class ListcommentBean extends GrowthRecDetailListBean.ListcommentBean implements Serializable {
        }
    }
}

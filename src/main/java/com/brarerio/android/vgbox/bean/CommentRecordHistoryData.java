package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 重新组装的点评bean
 */

public class CommentRecordHistoryData extends ResponseData {

    /**
     * content : 新的单个班级点评，发送给某个学生
     * contentpicurl :
     * contentvideo :
     * createtime : 2017-06-20
     * createuid : ori1000106670
     * recid : 1608210038
     * remarkid : 23350
     * singletype : 00
     * teid : tea58748266902
     * title : 新的单个班级点评，发送给某个学生
     * ClassName : 新的班级
     * stuName :
     * orgId : orgId000238
     * template : 完成进度的反馈
     * totalCount : 1
     */

    public List<DataBean> data;

    /**
     * Every field is a String, voicelength included.
     */
    public static class DataBean implements Serializable {
        public String content;
        public String contentpicurl;
        public String contentvideo;
        public String createtime;
        public String createuid;
        public String recid;
        public String remarkid;
        public String singletype;
        public String teid;
        public String title;
        /**
         * The sample keys ClassName, stuName and orgId do not exactly match className, stdName and
         * orgid, and totalCount has no field here.
         */
        public String className;
        public String stdName;
        public String orgid;
        public String template;
        public String voicelength;
        public String linkurl;
        public String contentpicsurl;
        public String picdescribe;

    }
}

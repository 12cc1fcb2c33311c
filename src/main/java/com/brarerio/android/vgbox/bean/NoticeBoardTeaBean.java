package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBoardTeaBean extends ListResponseData {


    /**
     * data : [{"classtime":"2018-09-27 11:05:39","name":"","picurl":"","ctnum":1,"type":"1","tuid":"","ciltext":"未考勤","tpnum":1,"label":""}]
     * punchTotal : {"tpnum":1,"notarrive":0,"attend":1,"forleave":0,"teanum":1}
     */

    public PunchTotalBean punchTotal;
    public List<DataBean> data;


    /**
     * In the sample attend 1 plus notarrive 0 plus forleave 0 equals teanum 1.
     */
    public static class PunchTotalBean {
        /**
         * tpnum : 1： 教评人数
         * notarrive : 0： 未到
         * attend : 1： 已到
         * forleave : 0 请假调代
         * teanum : 1： 授课人数
         */

        public int tpnum;
        public int notarrive;
        public int attend;
        public int forleave;
        public int teanum;
    }

    public static class DataBean implements Serializable{
        /**
         * classtime : 2018-09-27 11:05:39
         * name :
         * picurl :
         * ctnum : 1
         * type : 1 调课  2 课程 3 培训 4 常驻老师
         * tuid :
         * ciltext : 未考勤
         * tpnum : 1
         * label :
         */

        public String classtime;
        public String name;
        public String picurl;
        public int ctnum;
        /**
         * type holds its codes as text, so compare it as a String.
         */
        public String type;
        public String tuid;
        public String ciltext;
        public int tpnum;
        public String label;


        /**
         * ctid and remarks are not in the sample.
         */
        public String ctid;
        public String remarks;
    }
}

package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * In the sample attendCnt 3, absenceCnt 1 and leaveCnt 1 sum to 5, while shouldnum and actualnum
 * are each 1. Nothing here derives one count from another.
 */
public class NoticeBoardStuBean extends ListResponseData {

    /**
     * data : [{"altercilid":"","claid":"1767","cilid":"","classtext":"","content":"","ciltext":"","orgid":"","closureflg":"0","tname":"","claname":"","stdid":"","removeflg":"0","courseid":"","sname":"","refundflg":"0","stid":"","removeSthid":"","transferflg":"0","removeStdid":"","createtime":"2018-10-02 00:09:29","stopflg":"0","picurl":"","lesdate":"2018-10-02","tuid":"","starttime":"2018-10-02 08:10:00","payEndtime":"2018-11-02 00:00:00","coursename":"","sthid":"","studentText":"","oneforone":"0","tphone":"","subjectid":"","paytime":"2018-10-02","uText":"","ctid":"","type":"2","endtime":"2018-10-02 08:11:00","paymentid":"","paymentpackagename":"","remainingHours":10,"stname":""}]
     * attendCnt : 3
     * absenceCnt : 1
     * leaveCnt : 1
     * pageid : 1
     * size : 12
     * shouldnum : 1
     * actualnum : 1
     */

    public int attendCnt;//出席人数
    public int absenceCnt;//缺席人数
    public int leaveCnt;//请假人数
    public int shouldnum;//实际应到学生
    public int actualnum;//实际到课学生
    public List<DataBean> data;
    public String today;

    /**
     * Serializable, so every field must be of a serializable type; String, int, double and boolean
     * all are. No serialVersionUID is declared, so changing the fields changes the derived one.
     */
    public static class DataBean implements Serializable {
        /**
         * altercilid :
         * claid : 1767
         * cilid :
         * classtext :
         * content :
         * ciltext :
         * orgid :
         * closureflg : 0
         * tname :
         * claname :
         * stdid :
         * removeflg : 0
         * courseid :
         * sname :
         * refundflg : 0
         * stid :
         * removeSthid :
         * transferflg : 0
         * removeStdid :
         * createtime : 2018-10-02 00:09:29
         * stopflg : 0
         * picurl :
         * lesdate : 2018-10-02
         * tuid :
         * starttime : 2018-10-02 08:10:00
         * payEndtime : 2018-11-02 00:00:00
         * coursename :
         * sthid :
         * studentText :
         * oneforone : 0
         * tphone :
         * subjectid :
         * paytime : 2018-10-02
         * uText :
         * ctid :
         * type : 2
         * endtime : 2018-10-02 08:11:00
         * paymentid :
         * paymentpackagename :
         * remainingHours : 10
         * stname :
         */

        public String altercilid;//消课辅助，变更课程id
        public String claid;
        public String cilid;//当前状态（即  最新的消课记录）
        public String classtext;
        public String content;// 备注
        public String ciltext;
        public String orgid;
        /**
         * Flags such as closureflg, refundflg, transferflg, stopflg, removeflg and oneforone are
         * Strings, so test them against "0" and "1" as text.
         */
        public String closureflg;//关课状态 0 异常 1 关课
        public String tname;
        public String claname;
        public String stdid;
        public String removeflg;
        public String courseid;
        public String sname;
        public String refundflg;//退费状态 0 异常 1 退费
        public String stid;
        public String removeSthid;
        public String transferflg;
        public String removeStdid;
        public String createtime;
        public String stopflg;
        public String picurl;
        /**
         * lesdate is date only, while starttime and endtime are full date-times, 08:10:00 to
         * 08:11:00 in the sample.
         */
        public String lesdate;
        public String tuid;
        public String starttime;
        public String payEndtime;
        public String coursename;
        public String sthid;
        public String studentText;
        public String oneforone;//0 非一对一 1 一对一
        public String tphone;
        public String subjectid;//课程名称，具体为 班级名称-课程名
        public String paytime;//消课日期（与createtime一致，只是格式不一样，createtime是带时分秒的）
        public String uText;
        public String ctid;
        public String type;
        public String endtime;
        public String paymentid;//缴费ID
        public String paymentpackagename;//缴费套餐名
        /**
         * remaininghours, expendcnt and defaultExpcnt are doubles, so hour counts may be
         * fractional.
         */
        public double remaininghours;//消课剩余课时
        public String stname;

        /**
         * punchCnt is a String, while pkSize is an int.
         */
        public String punchCnt;

        public int pkSize;// 打卡的学生数量
        public double expendcnt;//消课课时
        public double defaultExpcnt;//固定消课课时

        public String attendType;
        public String back;
        public String typesign;

        /**
         * isNoSelectCourse is not in the sample and starts false.
         */
        public boolean isNoSelectCourse;
    }
}

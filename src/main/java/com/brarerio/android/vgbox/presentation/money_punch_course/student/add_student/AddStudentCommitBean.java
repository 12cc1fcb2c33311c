/*
 * Holds the values of the add-student form plus optional payment details for submission. Plain
 * public fields are filled and read directly. Gender starts as Constants.SEX_MAN and every other
 * outer field starts null. Only the nested payment class implements Serializable.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student;

import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.io.Serializable;

public class AddStudentCommitBean {

    //头像
    public String picUrl;
    //名字
    public String stuName;
    //phone
    public String phone;
    //性别
    public String gender = Constants.SEX_MAN;
    //生日
    public String birthday;
    //身份id
    public String identity;
    //phone验证身份
    public String phoneIdentity;
    //添加到某个班级的id
    public String claId;
    //学员编号
    public String number;
    //年级
    public String grade;

    public String school;

    public String homeAddress;

    //备注
    public String remark;
    //兴趣爱好
    public String interest;

    public String character;

    public String parentEvaluate;

    public String learnExpect;

    public String teacherId;

    public String stuRemarkName;

    /**
     * Never initialized here, so it is null unless payment details are filled in; readers must
     * check it.
     */
    public PayInfoData payInfoData;

    /**
     * Implements Serializable, unlike the outer class, so this payment part can be serialized by
     * itself.
     */
    public static class PayInfoData implements Serializable {
        public String courseId;
        public String courseName;
        public String stuName;
        public String ascription;
        public String ascriptionname;
        public String starttime;
        public String overtime;
        public String time;
        public String aliasname;
        public String handletime;
        /**
         * An int that defaults to 0 when no count is set.
         */
        public int buyCount;
        public String phone;
        public String pmethod;
        public String claids;
        public String cilname;//所属分校名称
        public String ttnameid;//员工id
        public String classTeacherName;//员工名
        /**
         * Money amounts are plain doubles and default to 0.0 when unset.
         */
        public double actualmoney;//实收金额
        public double reducemoney;//减免金额
        public double balance;//欠费金额
        public double discount;//折扣

        public String paytime;

        public double originalPrice;

        public String courseType;

        public String paymentid;

        public String payBackup;

        public String handlePersonName;

        public String belongerId;

        public String belongerName;

        public String largess;

        public CourseModeBean mCourseModeBean;

    }

}

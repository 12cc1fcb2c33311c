/*
 * Holds the form data for one student course renewal or payment edit, and the presenter reads its
 * fields into request parameters. It is Serializable, so every field type, including
 * CourseModeBean, must be Serializable too or writing a non-null instance fails.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.io.Serializable;

public class RenewalBean implements Serializable{
        public String stid;//学员id
        public String stName;
        public String phone;
        public String status;//学员状态
        public String napicurl;//头像
        public String systid;//机构id
        public String courseId;
        public String courseName;
        /**
         * These int counts are sent as decimal strings, for example buyClassHour 20 becomes "20".
         */
        public int buyClassHour;//购买课时
        public int buyCount;
        public int giveClassHour;//赠送课时
        /**
         * A positive discount is sent multiplied by 10, so 0.8 becomes "8.0". In that case
         * reducemoney is ignored even if it is also set.
         */
        public double discount;//折扣 和减免学费二选一
        public double reducemoney; //减免学费
        public String discountType;
        public String validityTime;//有效期
        /**
         * Must be non-null before renewal or editRenewal runs, because its cilid and typesign are
         * read without a check.
         */
        public CourseModeBean courseModeBean;
        public String startTime;
        public String endTime;
        /**
         * Both prices are sent with String.valueOf, so 300 becomes "300.0".
         */
        public double originalPrice;//原价
        public double actualmoney;//实收
        public String payMethod;//支付方式
        public String handleDate;//办理日期
        public String handlePersonId;//办理人id
        public String handlePersonName;//办理人名称
        public String belongerId;//归属人id
        public String belongerName;//归属人名称
        public String typeSign;//收费模式
        public String renewalFlg;//收费折扣标识
        public String backup;
        public String paymentId;
        public String cilid;//列表id
}

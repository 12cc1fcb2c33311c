/*
 * Picks a default avatar drawable from a user-type code and opens the student or teacher detail
 * screen for a face-attendance entry. The two avatar methods read different code sets, type and
 * utype. Each ends in a generic image for any unmatched value, and null is included because the
 * literal is the receiver of equals. The student screen is started with a hand-built Intent, while
 * the teacher screen is started through TeacherDetailsActivity's own static starter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TeacherDetailsActivity;

/**
 * Describe:人脸考勤的一些帮助类
 */
public class FaceRecordHelper {

    /**
     * 根据用户的类型获取默认头像
     *
     * @param type 00：学员 01：老师
     * @return 头像res
     */
    public static int getDefaultAvatarByType(String type) {
        // Comparing with "00".equals(type) rather than type.equals means a null type falls through
        // to the generic avatar instead of throwing.
        if ("00".equals(type)) {
            return R.mipmap.students;
        }else if ("01".equals(type)) {
            return R.mipmap.teachers;
        }else {
            return R.mipmap.pre_default_image;
        }
    }

    /**
     * 根据用户的utype获取默认头像
     *
     * @return 头像res
     */
    public static int getDefaultAvatarByUtype(String utype) {
        // The same null-tolerant equals order as the method above applies, but over the utype
        // codes; any other value, e.g. "01", gets pre_default_image.
        if ("02".equals(utype)) {
            //学生
            return R.mipmap.students;
        }else if ("03".equals(utype)) {
            //家长
            return R.mipmap.parents;
        }else if ("04".equals(utype)) {
            //老师
            return R.mipmap.teachers;
        }else {
            return R.mipmap.pre_default_image;
        }
    }

    /**
     * 跳转到学员详情
     */
    public static void toStudentDetails(Activity activity,String systid){
        Intent intent = new Intent(activity, StudentDetailsActivity.class);
        // The extras travel under the string keys "come_from" and "systid", so the receiving
        // screen must read exactly these keys; come_from is fixed to "00" for every call from
        // here.
        intent.putExtra("come_from", "00");
        intent.putExtra("systid",systid);
        activity.startActivity(intent);
    }

    /**
     * 跳转到老师详情
     */
    public static void toTeacherDetails(Activity activity,String obji,String userType){
        // The second argument is passed as null and the last two are fixed to "01" and 1; their
        // handling lies in startTeaDetailActivity.
        TeacherDetailsActivity.startTeaDetailActivity(obji, null, userType, activity, "01", 1);
    }
}

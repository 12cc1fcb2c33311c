/*
 * Holds a selectAll flag and six ResultBean lists, each starting empty so it is non-null unless a
 * caller reassigns it. It implements Serializable, so writing it out also needs every ResultBean
 * it holds to be serializable.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object;

import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendObjectBean implements Serializable {
    /**
     * 是否选择全部
     */
    public boolean selectAll;
    /**
     * 选择的教师
     */
    public List<ResultBean> mTeacherList = new ArrayList<>();
    /**
     * 选择所有学生
     */
    public List<ResultBean> mAllStuList = new ArrayList<>();
    /**
     * 选择的学生
     */
    public List<ResultBean> mStuList = new ArrayList<>();
    /**
     * 选择的班级
     */
    public List<ResultBean> mClassList = new ArrayList<>();
    /**
     * 选择的oto
     */
    public List<ResultBean> mOTOList = new ArrayList<>();
    /**
     * 选择的潜在学生
     */
    public List<ResultBean> mPotentialList = new ArrayList<>();
}

/*
 * Decides which check-in prompt a single chosen student should get, and gathers the values that
 * are passed on when CheckWorkActivity is opened. SingleCheckWork stores the student and reports a
 * CheckWorkType flag through the callback. getSelectData turns selectStuList into comma-joined
 * strings held in shared fields. canCheckWork then reads typesign from those fields, and
 * toCheckWorkAty sends them as Intent extras. Those fields only hold current values after
 * getSelectData has run. The right button of showAlreadyDialog leads to toCheckWorkAty.
 */
package com.brarerio.android.vgbox.activity.growthrecord.checkwork;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.CheckWorkActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class CheckWorkBiz implements CheckWorkContact.ICheckWorkBiz {

    /**
     * Input for getSelectData; each entry becomes one comma-separated position in every joined
     * string.
     */
    public List<ManageStudentBean.DataBean> selectStuList;
    private Context context;
    boolean checkInProgress = false;

    //传过去的值应该为哪些信息

    private String stid = "无";
    private String claid = "无";
    private ManageStudentBean.DataBean stuBean;
    private String className = "无";
    private String courseName = "无";
    /**
     * Starts as "00", but getSelectData replaces it with one typesign per student.
     */
    private String typesign = "00";
    private List<String> courseNames;

    /**
     * Comma-joined per-student strings built by getSelectData; claids stays null until that method
     * first runs.
     */
    private String cilids = "无";
    private String stids = "无";
    private String stdids = "无";
    private String claids;




    public CheckWorkBiz(Context context) {
        this.context = context;
    }

    //判断打卡条件
    @Override
    public void SingleCheckWork(ManageStudentBean.DataBean stuBean, CheckWorkContact.showDialogCallback callback) {
        //准备需要用到的数据，结果通过callback返回给view显示弹窗
        this.stuBean = stuBean;
        // Result reaches the view only through callback.showDialog, never as a return value.
        handleSingleCheckData(stuBean, callback);
    }

    private void handleSingleCheckData(ManageStudentBean.DataBean bean, CheckWorkContact.showDialogCallback callback) {

        // A null bean gives TYPE_NO_COURSE and returns before clastatus is read.
        if (bean == null) {
            //该学生无课程 弹出提示
            callback.showDialog(CheckWorkType.TYPE_NO_COURSE);
            return;
        }
        // Calling equals on the literal keeps a null clastatus from throwing; null falls through
        // to TYPE_NOMAL.
        if ("01".equals(bean.getClastatus())) {
                callback.showDialog(CheckWorkType.TYPE_END_COURSE);
        } else {
            callback.showDialog(CheckWorkType.TYPE_NOMAL);
        }
        return;

    }


    /**
     * 打卡记录
     */
    private void toCheckWorkAty() {
        Intent intent = new Intent(context, CheckWorkActivity.class);
        // Keys come from CheckWorkType; the receiving activity must read the same keys.
        intent.putExtra(CheckWorkType.STIDS, stids);
        intent.putExtra(CheckWorkType.CLAID, claid);
        intent.putExtra(CheckWorkType.STDBEAN, stuBean);
        // The course names go as one JSON array string, e.g. ["Art","无"].
        intent.putExtra(CheckWorkType.COURSE_NAME, new Gson().toJson(courseNames));
        intent.putExtra(CheckWorkType.CLASS_NAME, className);
        intent.putExtra(CheckWorkType.TYPESIGN, typesign);
        intent.putExtra(CheckWorkType.CILIDS, cilids);
        intent.putExtra(CheckWorkType.PUNCHTYPE, getPunchtype());
        context.startActivity(intent);

    }

    /**
     * 当前用户类型 判断状态
     * 机构普通用户为学员打卡，否则为机构打卡
     */
    private String getPunchtype() {
        // A normal user gives PUNCHTYPE_STU ("01"); any other user gives PUNCHTYPE_MANAGER ("00").
        if(UserRepository.getInstance().isNormal()) {
            return CheckWorkType.PUNCHTYPE_STU;
        }else{
            return CheckWorkType.PUNCHTYPE_MANAGER;
        }

    }

    /**
     * 获取选择的学生id，课程id，班级id
     */
    private void getSelectData(String schid) {
        // All accumulators are reset first so a repeated call does not append to the previous
        // result.
        courseNames.clear();
        claids = "";
        stdids = "";
        cilids = "";
        stids = "";
        typesign = "";
        if (selectStuList.size() > 0) {
            for (int i = 0; i < selectStuList.size(); i++) {
                // A student with no listpay still adds its stid and schid, while stdid, cilid,
                // typesign and course name get "无", so all strings keep the same number of
                // positions.
                if (selectStuList.get(i).getListpay() == null || selectStuList.get(i).getListpay().size() == 0) {
                    stdids = stdids.concat("无");
                    stids = stids.concat(selectStuList.get(i).getStid());
                    // Every student gets the same schid, not a class id of its own.
                    claids = claids.concat(schid);
                    cilids = cilids.concat("无");
                    courseNames.add("无");
                    typesign = typesign.concat("无");
                } else {
                    stids = stids.concat(selectStuList.get(i).getStid());
                    claids = claids.concat(schid);
                    // Only the first listpay entry is used; an empty stdid is written as "无".
                    if (StringUtils.isEmptyString(selectStuList.get(i).getListpay().get(0).getStdpay().getStdpay().getStdid())) {
                        stdids = stdids.concat("无");
                    } else {
                        stdids = stdids.concat(selectStuList.get(i).getListpay().get(0).getStdpay().getStdpay().getStdid());
                    }
                    if (StringUtils.isEmptyString(selectStuList.get(i).getListpay().get(0).getStdpay().getStdpay().getTypesign())) {
                        typesign = typesign.concat("无");
                    } else {
                        typesign = typesign.concat(selectStuList.get(i).getListpay().get(0).getStdpay().getStdpay().getTypesign());
                    }
                    // An empty cilid is written as "无".
                    if (selectStuList.get(i).getListpay() != null && selectStuList.get(i).getListpay().size() > 0 &&
                            !StringUtils.isEmptyString(selectStuList.get(i).getListpay().get(0).getStdpay().getStdpay().getCilid())) {
                        cilids = cilids.concat(selectStuList.get(i).getListpay().get(0).getStdpay().getStdpay().getCilid());
                    } else {
                        cilids = cilids.concat("无");
                    }
                    courseNames.add(selectStuList.get(i).getListpay().get(0).getStdpay().getStdpay().getClaname());
                }
                // A comma follows every entry except the last. For example, student s1 without pay
                // and student s2 with stdid d2 give stids "s1,s2" and stdids "无,d2".
                if (i != selectStuList.size() - 1) {
                    typesign = typesign.concat(",");
                    stdids = stdids.concat(",");
                    stids = stids.concat(",");
                    claids = claids.concat(",");
                    cilids = cilids.concat(",");
                }
            }
        }


    }

    /**
     * 该学员今日已有打卡记录时，提示是否继续打卡
     */
    private void showAlreadyDialog() {
        // The left button "退出" does nothing; the right button "继续打卡" opens the check-in activity.
        DialogUtil.showCommonHintDialogWithIcon(
                context,
                "打卡提醒",
                "该学员今日已有打卡记录，您确定要继续打卡吗？",
                "退出",
                "继续打卡",
                new int[]{0, 0, 0, R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        toCheckWorkAty();

                    }
                });
    }


    private boolean canCheckWork(String schid) {
        // A value with no comma stands for one student and is always allowed.
        if (schid.contains(",")) {//如果不止一个学生
            String[] arr = schid.split(",");
            // split drops trailing empty strings, so "a," gives one element and is allowed.
            if (arr == null || arr.length <= 1) {
                return true;
            }
            // Counts the positions that are "无".
            int count = 0;
            for (String s : arr) {
                if (s.equals("无")) {
                    count++;
                }
            }

            // The selection passes on to the typesign check only if it is all "无" or has no "无" at
            // all. For example, ["无","无"] gives a count of 2, which equals the length and goes on
            // to that check, while ["x","无"] gives a count of 1 and returns false. If typesign
            // holds both time and day attendance, as CommonUtil reports, or holds a comma, the
            // result is false.
            if (count == arr.length || count == 0) {
                if ((CommonUtil.isContainTimeAttend(typesign) && CommonUtil.isContainDayAttend(typesign))
                        || typesign.contains(",")) {
                    return false;
                } else {
                    return true;
                }
            } else {//有选择多个  其中有无课程的学员
                return false;
            }
        }
        return true;
    }
}

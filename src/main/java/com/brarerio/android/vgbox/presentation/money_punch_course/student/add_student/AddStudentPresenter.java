/*
 * Sends a student's add or edit form to the server, uploading a local photo first when there is
 * one. addStudent and updateStudent both read the form bean from the view and record the commit
 * type ("00" add, "01" update). Each then either calls uploadImg or goes straight to the matching
 * commit method. The upload callback swaps the local path in the bean for the returned URL, then
 * uses the stored commit type to pick commitData or commitUpdateBean. Results and failures come
 * back through the view's add or update callbacks.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStudentPresenter implements AddStudentContract.Presenter {
    private Context context;
    private MoneyPunchCourseModel model;
    private AddStudentContract.View mView;
    /**
     * Form snapshot taken at the start of each add or update; uploadImg rewrites its picUrl before
     * either commit method reads it.
     */
    private AddStudentCommitBean mCommitBean;
    /**
     * Set before any upload starts, because the upload callbacks read it to choose both the
     * follow-up request and which failure callback to call.
     */
    private String mCommitType;
    /**
     * Only read by commitUpdateBean; addStudent leaves it unchanged.
     */
    private String mSystid;

    public AddStudentPresenter(Context context, AddStudentContract.View view) {
        this.context = context;
        mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void addStudent() {
        mCommitBean = mView.getStuCommitBean();
        mCommitType = "00";
        // mCommitBean and mCommitType must be set before this branch, since uploadImg finishes
        // asynchronously and only then calls commitData from its callback.
        if (isPhoneFile()) uploadImg(); else commitData();
    }

    @Override
    public void updateStudent(String systid) {//修改
        mCommitBean = mView.getStuCommitBean();
        mSystid = systid;
        mCommitType = "01";
        // mSystid is stored before the branch so commitUpdateBean can still send it when it runs
        // later from the upload callback.
        if (isPhoneFile()) uploadImg(); else commitUpdateBean();
    }

    /** Whether picUrl is a file on the phone (a cropped photo), to be uploaded first, not a URL. */
    private boolean isPhoneFile() {
        // A null path, or a remote URL that names no local file, skips the upload; an existing
        // local file forces it.
        return mCommitBean.picUrl != null && new File(mCommitBean.picUrl).isFile();
    }

    //提交录入信息到后台
    private void commitData() {
        Map<String, String> param = new HashMap<>();
        // The photo goes under faceurl or picurl, never both, depending on the view's face
        // setting.
        if (mView.isFaceFunctionUsed()) {
            param.put("faceurl", StringUtils.handleString(mCommitBean.picUrl));
        } else {
            param.put("picurl", StringUtils.handleString(mCommitBean.picUrl));
        }
        param.put("stname", StringUtils.handleString(mCommitBean.stuName));
        param.put("noteName", StringUtils.handleString(mCommitBean.stuRemarkName));
        param.put("phone", StringUtils.handleString(mCommitBean.phone));
        // flg is "00" when phoneIdentity equals "本人" and "01" otherwise, and only the "01" case
        // also sends identity.
        param.put("flg", TextUtils.equals(mCommitBean.phoneIdentity, "本人") ? "00" : "01");
        if (!TextUtils.equals(mCommitBean.phoneIdentity, "本人")) {
            param.put("identity", StringUtils.handleString(mCommitBean.identity));
        }
        param.put("sex", StringUtils.handleString(mCommitBean.gender));
        param.put("birthday", StringUtils.handleString(mCommitBean.birthday));
        param.put("stcode", StringUtils.handleString(mCommitBean.number));
        param.put("grade", StringUtils.handleString(mCommitBean.grade));
        param.put("school", StringUtils.handleString(mCommitBean.school));
        param.put("address", StringUtils.handleString(mCommitBean.homeAddress));
        param.put("backup", StringUtils.handleString(mCommitBean.remark));
        param.put("hobby", StringUtils.handleString(mCommitBean.interest));
        param.put("traits", StringUtils.handleString(mCommitBean.character));
        param.put("evaluation", StringUtils.handleString(mCommitBean.parentEvaluate));
        param.put("expect", StringUtils.handleString(mCommitBean.learnExpect));
        param.put("claid", StringUtils.handleString(mCommitBean.claId));
        param.put("oneTuid", StringUtils.handleString(mCommitBean.teacherId));//上课老师
        // haveStdPay is "00" when payment details are attached and "01" when not; the course and
        // payment keys below are sent only in the first case.
        param.put("haveStdPay", mCommitBean.payInfoData == null ? "01" : "00");
        if (mCommitBean.payInfoData != null) {
            AddStudentCommitBean.PayInfoData payInfoData = mCommitBean.payInfoData;
            param.put("courseid", StringUtils.handleString(payInfoData.courseId));//课程id
            // cilid, typesign and claname are put without handleString, so they go in exactly as
            // held on the bean.
            param.put("cilid", payInfoData.mCourseModeBean.cilid);//当前列表cilidid
            param.put("typesign", payInfoData.mCourseModeBean.typesign);//当前列表适应类型
            param.put("claname", payInfoData.courseName);//课程名称
            param.put("purchasenum", String.valueOf(payInfoData.buyCount));//购买数量
            param.put("starttime", StringUtils.handleString(payInfoData.starttime));//有效期开始时间
            param.put("overtime", StringUtils.handleString(payInfoData.overtime));//有效期结束时间
            param.put("time", StringUtils.handleString(payInfoData.time));//有效期（天）
            param.put("largess", StringUtils.handleString(payInfoData.largess));//赠送次数
            param.put("pmethod", StringUtils.handleString(payInfoData.pmethod));//支付方式
            param.put("paytime", StringUtils.handleString(payInfoData.paytime));//支付日期
            param.put("handletime", StringUtils.handleString(payInfoData.handletime));//办理日期
            param.put("payBackup", StringUtils.handleString(payInfoData.payBackup));//备注
            param.put("actualmoney", String.valueOf(payInfoData.actualmoney));//收款金额
            param.put("paymentid", StringUtils.handleString(payInfoData.paymentid));//收款账号
            // The stored discount is multiplied by ten before sending, so 0.8 is sent as "8.0".
            param.put("discount", String.valueOf(payInfoData.discount * 10.0));//折扣
            param.put("reducemoney", String.valueOf(payInfoData.reducemoney));//抹零
            param.put("ttnameid", StringUtils.handleString(payInfoData.ttnameid));//签单老师
            param.put("ascription", StringUtils.handleString(payInfoData.belongerId));//销售
            param.put("aliasname", StringUtils.handleString(payInfoData.aliasname));//当前列表aliasname
            param.put("courseprice", payInfoData.originalPrice + "");//原单价
            // oneForOne is "01" only when courseType is "02"; any other course type, including
            // null, sends "00".
            param.put("oneForOne", TextUtils.equals(payInfoData.courseType, "02") ? "01" : "00");//当前列表1v1 0否，1是
        }
        // onError carries a request-level failure message; onSuccess can still hold a server-side
        // rejection, which isSucceed separates and reports with errmsg.
        model.inputStudent(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onAddFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onAddSuccess();
                } else {
                    mView.onAddFail(data.errmsg);
                }
            }
        }
        );
    }

    private void uploadImg() {
        List<String> list = new ArrayList<>();
        list.add(mCommitBean.picUrl);
        // The callback runs later, so uploadImg returns before any commit happens.
        new UploadFileModelImpl().uploadImage("21", "05", 1, list
                , new Callback<UploadImageBeanMap>() {

                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        // Both callbacks stop touching the view once the hosting Activity is
                        // finishing; the cast requires the presenter's context to be an Activity.
                        if (context != null && !((Activity) context).isFinishing()) {
                            if (TextUtils.equals(mCommitType, "01")) {
                                mView.onUpdateFail("上传图片失败");
                            } else {
                                mView.onAddFail("上传图片失败");
                            }
                        }
                    }

                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        // Same guard as onFailure: a closing screen triggers no commit request and
                        // no view callback.
                        if (!(context != null && !((Activity) context).isFinishing())) {
                            return;
                        }
                        UploadImageBeanMap uploadImageBean = response.body();
                        if (uploadImageBean != null && uploadImageBean.isSucceed()) {
                            // picUrl keeps the last comma-separated entry, so "a,b" leaves "b";
                            // with the single file sent here, that is its own URL.
                            String[] urls = uploadImageBean.urls.split(",");
                            for (int i = 0; i < urls.length; i++) {
                                mCommitBean.picUrl = urls[i];
                            }
                            // The bean now holds the server URL, and the stored commit type picks
                            // which request sends it.
                            if (TextUtils.equals(mCommitType, "00")) {
                                commitData();
                            } else if (TextUtils.equals(mCommitType, "01")) {
                                commitUpdateBean();
                            }
                        } else {
                            // A null body falls back to the fixed upload-failed text; a body that
                            // reports failure supplies its own errmsg.
                            String failMsg = uploadImageBean != null ? uploadImageBean.errmsg : "上传图片失败";
                            if (TextUtils.equals(mCommitType, "01")) {
                                mView.onUpdateFail(failMsg);
                            } else {
                                mView.onAddFail(failMsg);
                            }
                        }
                    }
                });
    }

    private void commitUpdateBean() {
        Map<String, String> param = new HashMap<>();
        // Edits are keyed by mSystid; unlike commitData, no class, teacher or payment fields are
        // sent.
        param.put("systid", mSystid);
        if (mView.isFaceFunctionUsed()) {
            param.put("faceurl", StringUtils.handleString(mCommitBean.picUrl));
        } else {
            param.put("picurl", StringUtils.handleString(mCommitBean.picUrl));
        }
        param.put("stname", StringUtils.handleString(mCommitBean.stuName));
        param.put("noteName", StringUtils.handleString(mCommitBean.stuRemarkName));
        param.put("sex", StringUtils.handleString(mCommitBean.gender));
        param.put("birthday", StringUtils.handleString(mCommitBean.birthday));
        param.put("stcode", StringUtils.handleString(mCommitBean.number));
        param.put("grade", StringUtils.handleString(mCommitBean.grade));
        param.put("school", StringUtils.handleString(mCommitBean.school));
        param.put("address", StringUtils.handleString(mCommitBean.homeAddress));
        param.put("backup", StringUtils.handleString(mCommitBean.remark));
        param.put("hobby", StringUtils.handleString(mCommitBean.interest));
        param.put("traits", StringUtils.handleString(mCommitBean.character));
        param.put("evaluation", StringUtils.handleString(mCommitBean.parentEvaluate));
        param.put("expect", StringUtils.handleString(mCommitBean.learnExpect));
        // Phone data is optional on edit and goes under stphone rather than phone; with an empty
        // phone, none of stphone, flg or identity is put.
        if (!TextUtils.isEmpty(mCommitBean.phone)) {
            param.put("stphone", mCommitBean.phone);
            param.put("flg", TextUtils.equals(mCommitBean.phoneIdentity, "本人") ? "00" : "01");
            if (!TextUtils.equals(mCommitBean.phoneIdentity, "本人")) {
                param.put("identity", StringUtils.handleString(mCommitBean.identity));
            }
        }

        model.updateStudentInfo(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onUpdateFail(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    mView.onUpdateSuccess();
                } else {
                    mView.onUpdateFail(data.errmsg);
                }
            }
        });
    }
}

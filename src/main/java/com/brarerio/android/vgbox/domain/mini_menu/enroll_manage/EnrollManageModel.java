package com.brarerio.android.vgbox.domain.mini_menu.enroll_manage;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.EnrollManageFollowRecordDetailsBean;
import com.brarerio.android.vgbox.bean.EnrollManageStuNumBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.EnrollMangeComeFromBean;
import com.brarerio.android.vgbox.bean.EnrollMangeCommunicationRecordBean;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.EnrollPermissionBean;
import com.brarerio.android.vgbox.bean.EnrollStudentsQRCodeBean;
import com.brarerio.android.vgbox.bean.FollowMethodBean;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;
import java.util.Map;

/**
 * Contract for enrollment-management requests. All results are delivered asynchronously through
 * the callback. Most methods take the request fields as a string map. findFollowRemind,
 * findAdvertiseQrCode and getEnrollPermission take only a callback, so they receive no
 * caller-supplied fields. sendCode takes just the phone string, and saveIntentionCourse takes the
 * bean list itself rather than a map. The final modifiers on some parameters have no effect on
 * implementations, because Java does not treat final as part of a method signature. Several list
 * queries share EnrollManageStudentsBean, and several count queries share EnrollManageStuNumBean.
 * The result type therefore does not tell which query produced it, so callers must track that
 * themselves.
 */
public interface EnrollManageModel {
    /**
     * 跟进提醒
     * @param callback
     */
    void findFollowRemind(CommonCallback<EnrollManageStudentsBean> callback);

    /**
     * 正式报名学员接口
     * @param params
     * @param callback
     */
    void findFormalStudents(Map<String,String> params, CommonCallback<EnrollManageStudentsBean> callback);

    /**
     * 试听班列表查询
     * @param params
     * @param callback
     */
    void findAuditionStudents(Map<String,String> params, CommonCallback<EnrollManageStudentsBean> callback);

    /**
     * 待跟进列表
     * @param params
     * @param callback
     */
    void findWaitingFollowStudents(Map<String,String> params, CommonCallback<EnrollManageStudentsBean> callback);

    /**
     * 回收站列表
     * @param params
     * @param callback
     */
    void findRecycleBinList(Map<String,String> params, CommonCallback<EnrollManageStudentsBean> callback);

    /**
     * 跟进中列表
     * @param params
     * @param callback
     */
    void findUnderFollowStudents(Map<String,String> params, CommonCallback<EnrollManageStudentsBean> callback);

    /**
     * 添加潜在学员
     * @param params
     * @param callback
     */
    void addPotentialStudent(Map<String,String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询跟进记录
     * @param params
     * @param callback
     */
    void findCommunicationRecord(Map<String, String> params, CommonCallback<EnrollMangeCommunicationRecordBean> callback);

    /**
     * 填写跟进记录
     * @param params
     * @param callback
     */
    void allocateFillRecord(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询跟进人列表
     * @param params
     * @param callback
     */
    void findFollowPeopleList( Map<String, String> params, CommonCallback<FollowPeopleBean> callback);

    /**
     * 查询到访登记列表
     * @param params
     * @param callback
     */
    void findStuLoggingList(Map<String,String> params, CommonCallback<EnrollManageStudentsBean> callback);

    /**
     * 判断学员是否可以登记到访
     * @param params
     * @param callback
     */
    void validatePhone(Map<String,String> params, CommonCallback<ResponseData> callback);

    /**
     * 添加跟进方式
     * @param params
     * @param callback
     */
    void addFollowMethod(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 招生二维码
     * @param callback
     */
    void findAdvertiseQrCode(final CommonCallback<EnrollStudentsQRCodeBean> callback);

    /**
     * 发送验证码
     * @param phone
     * @param callback
     */
     void sendCode(String phone,CommonCallback<ResponseData> callback);

    /**
     * 锁定学员
     * @param params
     * @param callback
     */
    void lockStudent(Map<String, String> params,CommonCallback<ResponseData> callback);

    /**
     * 解锁学员
     * @param params
     * @param callback
     */
    void unLockStudent(Map<String, String> params,CommonCallback<ResponseData> callback);

    /**
     * 删除来源
     * @param params
     * @param callback
     */
    void deleteCustomComeFrom(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 机构权限设置
     * @param callback
     */
    void getEnrollPermission(CommonCallback<EnrollPermissionBean> callback);

    /**
     * 保存机构权限设置
     * @param params
     * @param callback
     */
    void updateEnrollPermission(Map<String,String> params, CommonCallback<ResponseData> callback);

    /**
     * 意向课程设置查询
     * @param params
     * @param callback
     */
    void findIntentionCourseList(final Map<String,String> params, CommonCallback<EnrollIntentionCourseBean> callback);

    /**
     * 删除意向课程
     * @param params
     * @param callback
     */
    void deleteIntentionCourse(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 添加意向课程
     * @param params
     * @param callback
     */
    void addIntentionCourse(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 保存意向课程设置列表
     * @param list
     * @param callback
     */
    void saveIntentionCourse(List<EnrollIntentionCourseBean.ListBean> list,CommonCallback<ResponseData> callback);

    /**
     * 关闭全部报名信息
     * @param params
     * @param callback
     */
    void editEnrollStu(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 启动全部报名信息
     * @param params
     * @param callback
     */
    void lockEnrollStu(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 删除学员
     * @param params
     * @param callback
     */
    void deleteEnrollStu(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 获取来源自定义列表
     * @param params
     * @param callback
     */
    void getComeFromList(final Map<String,String> params,CommonCallback<EnrollMangeComeFromBean> callback);

    /**
     * 添加来源
     * @param params
     * @param callback
     */
    void addCustomComeFrom(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 修改来源
     * @param params
     * @param callback
     */
    void updateCustomComeFrom(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 查询已填写跟进记录
     * @param params
     * @param callback
     */
     void findFollowRecordDetails(Map<String, String> params, CommonCallback<EnrollManageFollowRecordDetailsBean> callback);

    /**
     * 删除跟进方式
     * @param params
     * @param callback
     */
    void deleteFollowMethod(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 修改跟进方式 editFollowMethod
     * @param params
     * @param callback
     */
    void editFollowMethod(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 跟进方式查询
     * @param params
     * @param callback
     */
    void findFollowMethodList(Map<String,String> params,CommonCallback<FollowMethodBean> callback);

    /**
     * 扫一扫登记到访  查询学员信息
     * @param params
     * @param callback
     */
    void findStuLoggingScanNum(Map<String, String> params, final CommonCallback<EnrollManageStuNumBean> callback);

    /**
     * 手动登记到访  查询学员信息
     * @param params
     * @param callback
     */
    void findStuLoggingManualNum(Map<String, String> params, final CommonCallback<EnrollManageStuNumBean> callback);

    /**
     * 查询到访登记数量
     * @param params
     * @param callback
     */
    void findStuLoggingNum(Map<String, String> params, final CommonCallback<EnrollManageStuNumBean> callback);

    /**
     * 跟进提醒我已知晓遍历
     * @param params
     * @param callback
     */
    void followNoticeIKnow(Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 跟进提醒我已知晓查询
     * @param params
     * @param callback
     */
    void findFollowNoticeNum(Map<String, String> params, final CommonCallback<EnrollManageStuNumBean> callback);

    /**
     * 获取报名信息样式
     * @param params
     * @param callback
     */
    void findQrCodeOptionsSettings(final Map<String, String> params, CommonCallback<EnrollOptionsSettingsBean> callback);

    /**
     * 保存报名信息样式
     * @param params
     * @param callback
     */
    void saveQrCodeOptionsSettings(final Map<String, String> params, CommonCallback<ResponseData> callback);
}

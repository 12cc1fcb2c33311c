package com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WishesStudentBean;

import java.util.Map;

/**
 * Contract for holiday and birthday greeting requests. Every method takes a string map of request
 * fields and reports through the callback instead of returning a value. The final modifiers on
 * parameters do not bind implementations. The birthday, holiday, pending-info and contacts-book
 * lists all return WishesStudentBean, so callers must track which query a result belongs to.
 */
public interface HolidayBirthdayWishesModel {

    /**
     * 根据班级或全机构查询祝福语
     * @param params
     * @param callback
     */
    void queryHolidayBirthdayWishes(final Map<String, String> params, CommonCallback<HolidayBirthdayWishesBean> callback);

    /**
     * 添加节日祝福信息
     * @param params
     * @param callback
     */
    void saveHolidayStudent(final Map<String, String> params, CommonCallback<ResponseData> callback);

    /**
     * 查询消息状态
     * @param params
     * @param callback
     */
    void findMsgCount(final Map<String,String> params,CommonCallback<MsgCountBean> callback);


    /**
     * 获取系统信息列表
     * @param params
     * @param callback
     */
    void getMsgList(final Map<String,String> params, CommonCallback<HolidayBirthdayMsgListBean> callback);

    /**
     * 当天生日及未来七天内生日列表
     * @param params
     * @param callback
     */
    void findBirthdayStudent(final Map<String,String> params,CommonCallback<WishesStudentBean> callback);

    /**
     * 节日在场学生列表
     * @param params
     * @param callback
     */
    void findHolidayStudent(final Map<String,String> params,CommonCallback<WishesStudentBean> callback);

    /**
     * 待完善学员列表
     * @param params
     * @param callback
     */
    void findWaitingPrefectStuList(final Map<String,String> params,CommonCallback<WishesStudentBean> callback);

    /**
     * 获取班级列表
     * @param params
     * @param callback
     */
    void getClassList(final Map<String,String> params,CommonCallback<ClassInfoBean> callback);

    /**
     * 生日祝福添加学员
     * @param params
     * @param callback
     */
    void addStudent(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 生日祝福实态列表点击查询学员
     * @param params
     * @param callback
     */
    void findContactStuDetails(final Map<String,String> params,CommonCallback<ContactBookStuBean> callback);

    /**
     * 修改学员信息
     * @param params
     * @param callback
     */
    void updateStuInfo(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 节日全选
     * @param params
     * @param callback
     */
    void festivalSelectAll(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 节日全不选
     * @param params
     * @param callback
     */
    void festivalUnSelectAll(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 取消待完善资料学员
     * @param params
     * @param callback
     */
    void cancelWishesMsg(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 添加生日祝福语
     * @param params
     * @param callback
     */
    void addBirthdayWishes(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 一键创建任务
     * @param params
     * @param callback
     */
    void saveBirthdayStudents(final Map<String,String> params,CommonCallback<ResponseData> callback);

    /**
     * 实态（班级）列表查询
     * @param params
     * @param callback
     */
    void findContactsBookList(Map<String, String> params, final CommonCallback<WishesStudentBean> callback);
}

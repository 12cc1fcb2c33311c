package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.WishesStudentBean;

import java.util.List;

/**
 * 通讯簿
 */
public class ContactsBookContact {
    /**
     * The position passed to saveBirthdayMsg is returned unchanged to View.onSuccessSave so the
     * caller can update that row.
     */
    public interface Presenter {
        /**
         * 获取班级列表
         */
        public void getClassList();

        /**
         * 获取通讯簿数据
         *
         * @param claId 班级ID
         */
        public void getContactsBookList(String claId, boolean isLoadMore);

        /**
         * 获取短信套餐信息
         */
        public void getMsgCount();

        /**
         * 保存生日贺信
         *
         * @param position 储存在列表中位置
         * @param sendTime 计划发送时间
         * @param stIds    学员id
         * @param stNames  学员姓名
         * @param isAdd    增加或删除 true 增加 false 删除
         */
        public void saveBirthdayMsg(int position, String sendTime, String stIds, String stNames, String sendPhones, boolean isAdd);
    }

    /**
     * List results arrive through BaseListView's success, fail, noData and noMoreData callbacks,
     * carrying student beans.
     */
    public interface View extends BaseListView<Presenter, List<WishesStudentBean.DataBean>> {
        /**
         * 获取班级列表成功
         *
         * @param classList 班级列表
         */
        public void onSuccessClassList(List<ClassInfoBean.DataBean> classList);

        /**
         * 获取班级列表失败
         *
         * @param msg 错误信息
         */
        public void onFailClasssList(String msg);

        /**
         * 获取短信套餐信息
         */
        public void setMsgCount(int surplus, int setCnt);

        /**
         * The number of students without a birthday. It is reported on every successful page load,
         * even an empty one.
         */
        public void setNoBirthdayNum(int noBirthdayNum);

        /**
         * 保存生日贺信回调
         */
        public void onSuccessSave(int position);

        /**
         * 保存生日贺信失败回调
         */
        public void onFailSave(String msg);
    }
}

/*
 * Groups the MVP contracts for importing contacts. The view supplies a context and either student
 * records or teacher phones, and the presenter's getContactsData starts the work. The biz layer
 * reports through HandleDataCallback for intermediate phone lists and through OnContactsCallback
 * for the final compared contacts. Because IContactsView extends OnContactsCallback, a view can be
 * handed straight to the biz layer as the final callback.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.importContactsData;

import android.content.Context;

import com.brarerio.android.vgbox.bean.ContactsComparedBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.ArrayList;
import java.util.List;

public class ContactsDataContact {
    /**
     * m层的回调
     */
    public interface HandleDataCallback {
        //处理结果
        void handleSuccess(List<String> beans);
        void handleFailed(String statusDesc);
    }

    /**
     * p层的回调
     */
    public interface OnContactsCallback {
        //返回通讯录数据
        void getContactsSuccess(List<ContactsComparedBean> beans);
        void getContactsFailed(String statusDesc);
    }

    /**
     * p层
     */
    public interface IContactsPresenter {
        void getContactsData();
    }

    /**
     * m层
     */
    public interface IContactsBiz {
        /**
         * Each contact whose phone string appears in phones is marked as already added in the
         * result.
         */
        void doGetContactsData(List<String> phones,OnContactsCallback callback);

        void handleStuList(List<ManageStudentBean.DataBean> beans,HandleDataCallback callback);

        void handleTeaList(List<TeacherMsgBean.DataBean> temList,HandleDataCallback callback);
    }

    /**
     * v层
     */
    public interface IContactsView extends OnContactsCallback{

        /**
         * Used by both presenters to build their ContactsBiz, so it must be usable when a
         * presenter is constructed.
         */
        Context getmContext();

    }

    /**
     * 获取学生的手机号码
     */
    public interface IStuContactsView extends IContactsView{
        List<ManageStudentBean.DataBean> getStudent();
    }

    /**
     * 获取老师的手机号
     */
    public interface ITeaContactsView extends IContactsView{
        /**
         * Returns phone numbers directly, so the teacher flow needs no handle step before the
         * address-book read.
         */
        ArrayList<String> getTeaInfo();
    }
}

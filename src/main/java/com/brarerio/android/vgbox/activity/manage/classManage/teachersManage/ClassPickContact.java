/*
 * Declares the three roles of the class-picking screen and the calls between them. The biz builds
 * data and sends requests, the presenter relays results, and the view shows them.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;

public class ClassPickContact {

    public interface  IClassPickView{
        void handleClassDataSucess(List<TeacherMsgBean.ClassBean> classList);
        void handleClassDataFailed(String msg);
        void onAddClassSucess(ResponseData responseData);
        void  onAddClassFailed(String msg);

    }

    /**
     * The biz reports results by calling IClassPickPresenter methods, not by returning them.
     */
    public interface IClassPickBiz{
        void handleClassData(String mClassID, String mClassName, String mOClassId, String mOClassName, String groupid, String inviteflg, String uid);
        void appAdjustTeacherToClass(String uid,String inviteflg,String groupids,String claids);
    }

    /**
     * Receives the biz results under the same names as the view methods, so the view can be
     * notified directly.
     */
    public interface  IClassPickPresenter{
        void loadClassData(String mClassID, String mClassName, String mOClassId, String mOClassName,String groupid, String inviteflg, String uid);
        void handleClassDataSucess(List<TeacherMsgBean.ClassBean> classList);
        void handleClassDataFailed(String msg);
        void  onAddClassSucess(ResponseData responseData);
        void  onAddClassFailed(String msg);

    }
}

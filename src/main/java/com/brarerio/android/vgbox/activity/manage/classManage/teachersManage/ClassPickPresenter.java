/*
 * Connects the class-picking view to ClassPickBiz. The presenter creates the biz with itself as
 * the callback, forwards load requests to it, and passes every success or failure straight to the
 * view. requestData turns the list of chosen classes into the comma-joined strings that the adjust
 * request needs.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.content.Context;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;

public class ClassPickPresenter implements ClassPickContact.IClassPickPresenter {
    private ClassPickContact.IClassPickView iClassPickView;
    private Context context;
    private ClassPickContact.IClassPickBiz classPickBiz;

    public ClassPickPresenter(Context context, ClassPickContact.IClassPickView iClassPickView) {
        this.context = context;
        this.iClassPickView = iClassPickView;
        classPickBiz = new ClassPickBiz(context, this);
    }

    @Override
    public void handleClassDataFailed(String msg) {
        iClassPickView.handleClassDataFailed(msg);
    }

    @Override
    public void handleClassDataSucess(List<TeacherMsgBean.ClassBean> classList) {
        iClassPickView.handleClassDataSucess(classList);
    }

    @Override
    public void loadClassData(String mClassID, String mClassName, String mOClassId, String mOClassName, String groupid, String inviteflg, String uid) {
        classPickBiz.handleClassData(mClassID, mClassName, mOClassId, mOClassName, groupid, inviteflg, uid);
    }

    @Override
    public void onAddClassSucess(ResponseData responseData) {
        iClassPickView.onAddClassSucess(responseData);
    }

    @Override
    public void onAddClassFailed(String msg) {
        iClassPickView.onAddClassFailed(msg);
    }

    /**
     * A null or empty list sends nothing. Otherwise each id and each group id is followed by a
     * comma, so ids 3 and 7 give "3,7,". The uid and invite flag come from the first bean only.
     * initClasses gives every bean in a list the same uid and flag.
     */
    public void requestData(List<TeacherMsgBean.ClassBean> classList) {
        if(classList==null||classList.size()<=0){
            return;
        }
        StringBuffer cls_ids = new StringBuffer();
        StringBuffer groups = new StringBuffer();
        for(TeacherMsgBean.ClassBean c:classList){
            cls_ids.append(c.getmClassID()+",");
            groups.append(c.getmGroupId()+",");
        }
        classPickBiz.appAdjustTeacherToClass(classList.get(0).getmUid(),classList.get(0).getInviteflg(),groups.toString(),cls_ids.toString());
    }
}

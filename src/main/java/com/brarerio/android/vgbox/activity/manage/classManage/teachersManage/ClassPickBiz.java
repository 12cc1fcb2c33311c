/*
 * Builds the list of classes a teacher can be assigned to and posts the chosen classes to the
 * server. handleClassData stores the comma-separated class ids, class names, group ids, invite
 * flag and uid in fields, then calls initClasses. initClasses pairs these lists by position into
 * ClassBean objects, marks as selected the classes whose id is in the teacher's current id list,
 * and hands the result to the presenter. appAdjustTeacherToClass sends uid, invite status, group
 * ids and class ids through EditTeacherDataSource and reports the outcome back to the same
 * presenter.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.content.Context;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.EditTeacherDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class ClassPickBiz implements ClassPickContact.IClassPickBiz {

    /**
     * Replaced with a new list each time the class list is rebuilt, so lists handed out earlier
     * are not changed by later builds.
     */
    List<TeacherMsgBean.ClassBean> classList = new ArrayList<>();
    List<TeacherMsgBean.ClassBean> selectedClassList = new ArrayList<>();
    private ClassPickContact.IClassPickPresenter iClassPickPresenter;
    private String mClassID ="";
    private String mClassName ="";
    private String mOClassId="";
    private String mOClassName ="";
    private String groupid = "";
    private String inviteflgs = "";
    private String uid = "";
    private Context context;
    private EditTeacherDataSource editTeacherDataSource;
    /**
     * One map is shared by every adjust request. Each call overwrites the same five keys before
     * posting.
     */
    private HashMap<String, String> parms;


    public ClassPickBiz(Context context, ClassPickContact.IClassPickPresenter iClassPickPresenter) {
        this.context = context;
        this.iClassPickPresenter = iClassPickPresenter;
        editTeacherDataSource = new EditTeacherDataSource();
        parms = new HashMap<>();
    }


    /**
     * Joins the names of the selected beans, each followed by " ,", then drops the final
     * character. For example, selected names A and B give "A ,B " with a trailing space. No
     * selection gives an empty string.
     */
    private String ClassesToString(List<TeacherMsgBean.ClassBean> classList) {
        StringBuffer stringBuffer = new StringBuffer();
        String clsNames = "";
        for(TeacherMsgBean.ClassBean ClassBean:classList){
            if(ClassBean.isSelect()){
                stringBuffer.append(ClassBean.getmClassName() + " ,");
            }
        }
        if (stringBuffer.toString().length() > 0) {
            clsNames = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        }else {
            clsNames = stringBuffer.toString();
        }

        return clsNames;
    }

    private void handleClassList() {
        StringBuffer stringBuffer = new StringBuffer();
        if(stringBuffer.length()>0){
            groupid = stringBuffer.substring(0,stringBuffer.length()-1);
        }else {
            groupid = "";
        }
    }

    /**
     * Works like initClasses, but does not require group ids and reports "暂无班级" to the presenter
     * when the class names or class ids are empty.
     */
    private List<TeacherMsgBean.ClassBean> initClassData() {
        classList = new ArrayList<>();
        if (StringUtils.isEmptyString(mClassID)) {
            mClassID = "";
        }
        if (mOClassName.length() <= 0 || mOClassId.length() <= 0) {
            iClassPickPresenter.handleClassDataFailed("暂无班级");
            return classList;
        }
       String[] clids;
        // The split is skipped for an empty id string because "".split(",") returns one empty
        // element rather than none.
        if (mClassID.length() > 0) {
            clids = mClassID.split(",");
        } else {
            clids = new String[]{};
        }
        String tempClasNames[] = mOClassName.split(",");
        String tempClasIds[] = mOClassId.split(",");
        int orgClassNum = 0;
        // Names and ids are paired by position, only up to the shorter list. For example, three
        // names and two ids give at most two classes.
        if (tempClasNames.length >= tempClasIds.length) {
            orgClassNum = tempClasIds.length;
        } else {
            orgClassNum = tempClasNames.length;
        }
        TeacherMsgBean.ClassBean classBeanTemp;
        int cls = 0;
        for (cls = 0; cls < orgClassNum; cls++) {
            // Empty entries, such as the middle one in "a,,b", are skipped. The pairing stays by
            // index, so the remaining names and ids still line up.
            if(StringUtils.isEmptyString(tempClasNames[cls])){
                continue;
            }
            if(StringUtils.isEmptyString(tempClasIds[cls])){
                continue;
            }
            classBeanTemp = new TeacherMsgBean.ClassBean();
            classBeanTemp.setmClassID(tempClasIds[cls]);
            classBeanTemp.setmClassName(tempClasNames[cls]);
            classBeanTemp.setmGroupId("groupid");
            classBeanTemp.setmUid(uid);
            classBeanTemp.setInviteflg(inviteflgs);
            classList.add(classBeanTemp);
        }
        int count = 0;
        // A bean is marked selected when its id equals any entry of clids. For example, mClassID
        // "2,5" selects the beans with ids 2 and 5, and every other bean stays unselected.
        for (cls = 0; cls < classList.size() && count <= clids.length; cls++) {
            for (int c = 0; c < clids.length; c++) {
                if (classList.get(cls).getmClassID().equals(clids[c])) {
                    count++;
                    classList.get(cls).setSelect(true);
                }
            }
        }
        iClassPickPresenter.handleClassDataSucess(classList);
        return classList;
    }

    /**
     * Runs only when names, ids and group ids are all non-empty. If any of them is empty, it
     * returns an empty list without calling the presenter, so the view gets no callback.
     */
    private List<TeacherMsgBean.ClassBean> initClasses() {
        classList = new ArrayList<>();
        if (StringUtils.isEmptyString(mClassID)) {
            mClassID = "";
        }
        if (mOClassName.length() <= 0 || mOClassId.length() <= 0||groupid.length() <= 0) {
            return classList;
        }
        String[] clids;
        if (mClassID.length() > 0) {
            clids = mClassID.split(",");
        } else {
            clids = new String[]{};
        }
        String tempClasNames[] = mOClassName.split(",");
        String tempClasIds[] = mOClassId.split(",");

        // Group ids are split in the same way and read by the same index as the class they belong
        // to.
        String tempGroupIds[] = groupid.split(",");

        if(tempClasNames!=null&&tempClasIds!=null){
            int orgClassNum = 0;
            if (tempClasNames.length >= tempClasIds.length) {
                orgClassNum = tempClasIds.length;
            } else {
                orgClassNum = tempClasNames.length;
            }
            TeacherMsgBean.ClassBean classBeanTemp;
            int cls = 0;
            for (cls = 0; cls < orgClassNum; cls++) {
                if(StringUtils.isEmptyString(tempClasNames[cls])){
                    continue;
                }
                if(StringUtils.isEmptyString(tempClasIds[cls])){
                    continue;
                }
                classBeanTemp = new TeacherMsgBean.ClassBean();
                classBeanTemp.setmClassID(tempClasIds[cls]);
                classBeanTemp.setmClassName(tempClasNames[cls]);
                // A class past the end of the group id list gets an empty group id instead of
                // causing an index error.
                classBeanTemp.setmGroupId(cls < tempGroupIds.length ? tempGroupIds[cls] : "");
                classBeanTemp.setmUid(uid);
                classBeanTemp.setInviteflg(inviteflgs);
                classList.add(classBeanTemp);
            }
            int count = 0;
            for (cls = 0; cls < classList.size() && count <= clids.length; cls++) {
                for (int c = 0; c < clids.length; c++) {
                    if (classList.get(cls).getmClassID().equals(clids[c])) {
                        count++;
                        classList.get(cls).setSelect(true);
                    }
                }
            }
            iClassPickPresenter.handleClassDataSucess(classList);
        }else {
            iClassPickPresenter.handleClassDataFailed("数据获取异常");
        }

        return classList;
    }

    @Override
    public void appAdjustTeacherToClass(String uid, String inviteflg, String groupids, String claids) {
        parms.put("uid",uid);
        parms.put("invitestatus",inviteflg);
        parms.put("groupids",groupids);
        parms.put("claids",claids);
        parms.put("authId", UserRepository.getInstance().getAuthId());

        editTeacherDataSource.appAdjustTeacherToClass(parms, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iClassPickPresenter.onAddClassFailed(e.getMessage());

            }

            @Override
            public void onNext(ResponseData responseData) {
                iClassPickPresenter.onAddClassSucess(responseData);
            }
        });
    }

    @Override
    public void handleClassData(String mClassID, String mClassName, String mOClassId, String mOClassName, String groupid, String inviteflg, String uid) {
        this.mClassID = mClassID;
        this.mClassName = mClassName;
        this.mOClassId = mOClassId;
        this.mOClassName = mOClassName;
        this.groupid = groupid;
        this.inviteflgs = inviteflg;
        if(inviteflg == null){
            inviteflgs = "01";
        }
        this.uid = uid;

        if (mOClassName == null || mOClassId == null||groupid==null||uid==null) {
            if(mOClassId == null){
                ToastUtil.toastCenter(context, "尚未创建班级");
            }

        } else {
           initClasses();
        }
    }


}

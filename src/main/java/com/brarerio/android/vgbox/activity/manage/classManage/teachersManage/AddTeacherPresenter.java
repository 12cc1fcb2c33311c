/*
 * Checks and sends the form of the add or edit teacher screen. commit reads each field from the
 * view, fills a string map of request parameters, and rejects the form at once if the name or
 * phone is missing. When the view reports edit mode, the map goes to
 * EditTeacherDataSource.appTeacherUpdate. Otherwise it goes to TeacherManageBiz.addTeacher. Both
 * paths show a progress indicator before the request, hide it in every result callback, and report
 * success with the returned uid or failure with a message.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.AddTeacherResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.EditTeacherDataSource;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AddTeacherPresenter implements AddTeacherContact.IPresenter {

    private AddTeacherContact.ITeacherManageBiz iTeacherManageBiz;
    private AddTeacherContact.View iView;
    ManageDataSource manageDataSource;

    /**
     * The presenter creates its own collaborators, so the view only has to supply itself.
     */
    public AddTeacherPresenter(AddTeacherContact.View iView) {
        this.iView = iView;
        manageDataSource = new ManageDataSource();
        iTeacherManageBiz = new TeacherManageBiz();
    }

    @Override
    public void commit(boolean visibleFlg) {
        Map<String,String> parms = new HashMap<>();
        if (visibleFlg){
            parms.put("visible","00");//显示
        }else {
            parms.put("visible","01");//不显示
        }
        parms.put("authId", UserRepository.getInstance().getAuthId());
        // A null class id is sent as "-1" rather than left out.
        parms.put("claid",iView.getClaid() == null ? "-1":iView.getClaid());
        // Name and phone are the only fields that stop the submission. Their failure tags are
        // passed to addTeaFailed before onProgressShow is called, so there is no progress
        // indicator to dismiss on these paths.
        if(StringUtils.isEmptyString(iView.getName())){
            iView.addTeaFailed("name==null");
            return;
        }else{
            parms.put("name",iView.getName());
        }
        if(StringUtils.isEmptyString(iView.getPhone())){
            iView.addTeaFailed("tecphone==null");
            return;
        }else{
            String temphone=iView.getPhone();
            // Only the first 11 characters of the phone are kept. For example, a 13-character
            // entry loses its last two characters, and an entry of 11 or fewer characters is sent
            // as typed.
            if(temphone.length()>11){
                temphone=temphone.substring(0,11);
            }
            parms.put("tecphone",temphone);
        }
        // A missing sex falls back to "01".
        if(StringUtils.isEmptyString(iView.getSex())){
            parms.put("sex","01");
        }else {
            parms.put("sex", iView.getSex());
        }
        if (!StringUtils.isEmptyString(iView.getAge())){
            parms.put("birthday",iView.getAge());
        }
        // number and introduction are always sent, with an empty string when the view has no
        // value. Most other optional fields are left out of the map instead.
        parms.put("number",StringUtils.isEmptyString(iView.getClassNo()) ? "": iView.getClassNo());//处理空串
        parms.put("introduction",StringUtils.isEmptyString(iView.getIntro()) ? "": iView.getIntro());//简介可以为空串
        if (!StringUtils.isEmptyString(iView.getJob())) {
            parms.put("label", iView.getJob());
        }
        if (!StringUtils.isEmptyString(iView.getAge())){
            parms.put("birthday",iView.getAge());
        }
        parms.put("roleid",iView.getRid());
        parms.put("type","01");
        if (!StringUtils.isEmptyString(iView.getUid())) {
            parms.put("uid", iView.getUid());
        }
        if (!StringUtils.isEmptyString(iView.getFaceUrl())) {
            parms.put("faceurl", iView.getFaceUrl());
        }
        // A null group id is sent as an empty string, so the key is always present.
        if (iView.getGroupId() == null) {
            parms.put("groupid", "");
        }else{
            parms.put("groupid", iView.getGroupId());
        }
        // The org name is added only for an org identity whose user bean has an org map.
        if(UserRepository.getInstance().isOrgIdenty()){
            User.OrgMapBean orgMap = UserRepository.getInstance().getUserBean().getOrgmap();
            if(orgMap!=null){
                parms.put("oname",""+orgMap.getOname());
            }
        }
        parms.put("notesname", StringUtils.handleString(iView.getRemark()));
        if (!TextUtils.isEmpty(iView.getOldRid())) {
            parms.put("oldrid", iView.getOldRid());
        }
        parms.put("oldridchildren", StringUtils.handleString(iView.getOldRidchildren()));
        if (!TextUtils.isEmpty(iView.getRid())) {
            parms.put("rid", iView.getRid());
        }
        if (!TextUtils.isEmpty(iView.getRidChildren())) {
            parms.put("ridchildren", iView.getRidChildren());
        }
        if (!StringUtils.isEmptyString(iView.getQualification())) {
            parms.put("qualification", ""+iView.getQualification());
        }
        if (!StringUtils.isEmptyString(iView.getTeacheStyle())) {
            parms.put("tecstyle", ""+iView.getTeacheStyle());
        }
        if (!StringUtils.isEmptyString(iView.getSeniority())) {
            parms.put("seniority", iView.getSeniority());
        }
        if (!StringUtils.isEmptyString(iView.getTecschool())) {
            parms.put("tecschool", iView.getTecschool());
        }
        // Putting "uid" a second time just overwrites the same key with the same value.
        if (!StringUtils.isEmptyString(iView.getUid())) {
            parms.put("uid", iView.getUid());
        }
        if (!TextUtils.isEmpty(iView.getInviteFlag())) {
            parms.put("inviteflg", iView.getInviteFlag());
        }
        parms.put("orgid", UserRepository.getInstance().getCurrentOId());
        // The progress indicator is shown only after validation has passed. Each callback below
        // dismisses it before notifying the view.
        iView.onProgressShow();
        // The edit request also carries the three class-assignment keys. The teacher's class ids
        // go in addclassteacherid, and the delete list and group list are sent empty.
        if (iView.isEdit()) {
            parms.put("delclassteacherid", "");
            parms.put("addclassteacherid", StringUtils.handleString(iView.getTeaClaids()));
            parms.put("groupids", "");
            new EditTeacherDataSource().appTeacherUpdate(parms,new Subscriber<AddTeacherResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    iView.onProgressDismiss();
                    iView.addTeaFailed(e.getMessage());
                }

                @Override
                public void onNext(AddTeacherResponseData data) {
                    iView.onProgressDismiss();
                    // A response can arrive without an exception and still fail. In that case its
                    // errmsg is shown rather than the uid.
                    if (data.isSucceed()) {
                        iView.addTeaSucess(data.uid);
                    } else {
                        iView.addTeaFailed(data.errmsg);
                    }
                }
            });

        } else {
            // In add mode the biz object reports through its own callback, and that result is
            // passed straight through to the view.
            iTeacherManageBiz.addTeacher(parms, new AddTeacherContact.AddTeacherCallBack() {
                @Override
                public void addTeaSucess(String uid) {
                    iView.onProgressDismiss();
                    iView.addTeaSucess(uid);
                }

                @Override
                public void addTeaFailed(String msg) {
                    iView.onProgressDismiss();
                    iView.addTeaFailed(msg);
                }
            });
        }

    }
}

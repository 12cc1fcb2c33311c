/*
 * Forwards management requests for invitations, organizations, classes, students, parents and
 * teachers to one ManageServiceApi instance. Each request runs on the io scheduler, and its
 * results are observed on the Android main thread. Most methods take a parameter map built by the
 * caller, pass it through unchanged and subscribe the caller's Subscriber immediately. The
 * invite-count and relation lookups instead fill in the auth id from the UserRepository singleton.
 * findTeacherStringList is the only method that reshapes a response, turning it into a plain list,
 * and loginOut is the only one that hands back an Observable for the caller to subscribe to.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.bean.AddTeacherResponseData;
import com.brarerio.android.vgbox.bean.AttendListBean;
import com.brarerio.android.vgbox.bean.CheckTeacherPhoneData;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.FansOrgsBean;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.InviteCountBean;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.ManageParentBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.bean.NormalOrgListBean;
import com.brarerio.android.vgbox.bean.OrgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherInfo;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UserUnLikeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ManageDataSource {

    /**
     * Package-private and not final, so code in the same package that reassigns it redirects every
     * method in this class.
     */
    ManageServiceApi manageServiceApi = RequestUtils.createService(ManageServiceApi.class);

    /**
     * Writing observeOn before subscribeOn still puts the request on io and delivers onNext,
     * onError and onCompleted on the main thread. The overload below sends no params and reaches a
     * different API method.
     */
    public void findInviteList(Map<String, String> params, Subscriber<InviteListBean> subscriber) {
        manageServiceApi.findInviteList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void findInviteList(Subscriber<InviteListBean> subscriber) {
        manageServiceApi.findInviteList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * The auth id is read synchronously on the calling thread before the request is built, so it
     * reflects the user logged in at the moment of the call. Whatever getAuthId returns is passed
     * to the endpoint as is.
     */
    public void findUnAceptCount(Subscriber<InviteCountBean> subscriber) {
        String authId = UserRepository.getInstance().getAuthId();
        manageServiceApi.findUnAceptCount(authId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * rid and the current auth id go to findRelationByRid in that order. subscribeOn is written
     * first here, which behaves the same as the reversed order used elsewhere in this class.
     */
    public void findExitRelation(String rid, Subscriber<InviteRelationListBean> subscriber) {
        manageServiceApi.findRelationByRid(rid,UserRepository.getInstance().getAuthId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    /**
     * Fans list; the caller's paging or filter keys reach the endpoint untouched.
     */
    public void findFansOrganizationList(
            Map<String, String> params,
            Subscriber<FansOrgsBean> subscriber) {
        manageServiceApi.findFansOrganizationList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Calls the findConcernOrgs endpoint, following the same scheduling pattern as the fans list.
     */
    public void findConcernOrgList(
            Map<String, String> params,
            Subscriber<com.brarerio.android.vgbox.bean.ConcernOrgBean> subscriber) {
        manageServiceApi.findConcernOrgs(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * This overload and the parameterless one below reach different endpoints and deliver
     * different beans (MyOrgsBean versus NormalOrgListBean). Choosing an overload therefore
     * chooses the endpoint.
     */
    public void findMyOrgList(
            Map<String, String> params,
            Subscriber<MyOrgsBean> subscriber) {
        manageServiceApi.findMyOrgsList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * The orgs of the logged-in user (appMyOrgList).
     */
    public void findMyOrgList(Subscriber<NormalOrgListBean> subscriber) {
        manageServiceApi.findNormalOrgList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * The nearby and zone lists both deliver NearbyOrgsBean, so one subscriber class can handle
     * either.
     */
    public void findNearbyOrgList(
            Map<String, String> params,
            Subscriber<NearbyOrgsBean> subscriber) {
        manageServiceApi.findNearbyOrgList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * The zone list differs from the nearby list only in the endpoint called.
     */
    public void findZoneOrgList(
            Map<String, String> params,
            Subscriber<NearbyOrgsBean> subscriber) {
        manageServiceApi.findZoneOrgList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }




    /**
     * Nothing here adds a class id; which students come back depends entirely on what the caller
     * puts in params.
     */
    public void findStuListByClassId(
            Map<String, String> params,
            Subscriber<ManageStudentBean> subscriber) {
        manageServiceApi.findStudentsList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Class list; params forwarded unchanged.
     */
    public void findClassList(
            Map<String, String> params,
            Subscriber<ClassListBean> subscriber) {
        manageServiceApi.findClassList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Parent list; the result type is ManageParentBean.
     */
    public void findParentsList(
            Map<String, String> params,
            Subscriber<ManageParentBean> subscriber) {
        manageServiceApi.findParentsList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Uses the org-scoped teacher endpoint. findTeacherList below uses a different one, although
     * both deliver TeacherMsgBean.
     */
    public void findOrgTeacherList(
            Map<String, String> params,
            Subscriber<TeacherMsgBean> subscriber) {
        manageServiceApi.findOrgTeacherList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Same endpoint as findTeacherStringList, which differs only in unwrapping the response into a
     * list.
     */
    public void findTeacherList(
            Map<String, String> params,
            Subscriber<TeacherMsgBean> subscriber) {
        manageServiceApi.findTeacherList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Because map comes after observeOn, the mapping runs on the main thread. Errors bypass it and
     * reach onError directly. For a response holding three teachers, the subscriber receives one
     * list of those three entries.
     */
    public void findTeacherStringList(
            Map<String, String> params,
            Subscriber<List<TeacherMsgBean.DataBean>> subscriber) {
        manageServiceApi.findTeacherList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new Func1<TeacherMsgBean, List<TeacherMsgBean.DataBean>>() {
                    @Override
                    public List<TeacherMsgBean.DataBean> call(TeacherMsgBean teacherMsgBean) {
                        // A fresh list per response, so the subscriber can modify it without
                        // touching the bean's own data list.
                        List<TeacherMsgBean.DataBean> datalist = new ArrayList<>();
                        // The checks run left to right, so getData() is never called on a null
                        // bean. A null or empty data list leaves the list empty, so the subscriber
                        // never receives null.
                        if (teacherMsgBean != null && teacherMsgBean.getData() != null && teacherMsgBean.getData().size() > 0){
                            datalist.addAll(teacherMsgBean.getData());
                        }
                        return datalist;
                    }
                })
                .subscribe(subscriber);
    }


    /**
     * Adds a parent; the result reports through StringResponseData.
     */
    public void addParent(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.addParent(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Adds a student with the caller's params, using the same result type as addParent.
     */
    public void addStudent(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.addStudent(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Unlike the other add calls, this one delivers AddTeacherResponseData.
     */
    public void addTeacher(
            Map<String, String> params,
            Subscriber<AddTeacherResponseData> subscriber) {
        manageServiceApi.addTeacher(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Sends an invitation; the outcome arrives as StringResponseData on the main thread.
     */
    public void inviteUser(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.inviteUser(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Same request as MainPageNoticeDataSource.acceptInvitationInfo; the id is forwarded
     * unchanged.
     */
    public void acceptInvationInfo(String id, Subscriber<ResponseData> subscriber) {
        manageServiceApi.acceptInvationInfo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    public void parentAcceptInvite(
            int type,
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.parentAcceptInvite(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Teacher-side acceptance, with params forwarded as built by the caller.
     */
    public void teacherAcceptInvite(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.teacherAcceptInvite(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Maps to appFindUserUnlikeCount on the API and delivers UserUnLikeBean.
     */
    public void findUserUnlikeCount(
            Map<String, String> params,
            Subscriber<UserUnLikeBean> subscriber) {
        manageServiceApi.appFindUserUnlikeCount(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Edits a class; success or failure comes back through StringResponseData and onError.
     */
    public void editClass(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.editClass(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Deletes a class; params are passed unchanged.
     */
    public void deleteClass(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.deleteClass(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Creates a class, reporting through StringResponseData like the edit and delete calls.
     */
    public void addClass(
            Map params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.addClass(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Unlike the other edit calls, this one delivers ManageStudentBean, the same type as the
     * student list.
     */
    public void editStudent(
            Map<String, String> params,
            Subscriber<ManageStudentBean> subscriber) {
        manageServiceApi.editStudent(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Removes a member using whatever identifiers the caller put in params.
     */
    public void deleteMember(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.deleteMember(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }



    /**
     * Adds a comment; the outcome arrives as StringResponseData.
     */
    public void addComment(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.addComment(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Fetches organization counts into OrgCountBean.
     */
    public void findOrgCount(
            Map<String, String> params,
            Subscriber<OrgCountBean> subscriber) {
        manageServiceApi.findOrgCount(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }




    /**
     * Phone check for a teacher, delivering CheckTeacherPhoneData on the main thread.
     */
    public void acheckteacherphone(
            Map<String, String> params,
            Subscriber<CheckTeacherPhoneData> subscriber) {
        manageServiceApi.acheckteacherphone(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Calls appDeleteTeacher on the API, with subscribeOn written before observeOn.
     */
    public void orgDeleteTeacher(
            Map<String, String> params,
            Subscriber<ResponseData> subscriber) {
        manageServiceApi.appDeleteTeacher(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Params go to appupdateUserRidByUid unchanged; the result is a plain ResponseData.
     */
    public void appupdateUserRidByUid(
            Map<String, String> params,
            Subscriber<ResponseData> subscriber) {
        manageServiceApi.appupdateUserRidByUid(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Teacher update; scheduling is the same as in the rest of the class.
     */
    public void appTeacherUpdate(
            Map<String, String> params,
            Subscriber<ResponseData> subscriber) {
        manageServiceApi.appTeacherUpdate(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Both arguments are forwarded in order, and no request starts until the caller subscribes. No
     * unsubscribeOn is applied, so teardown on cancel runs on whichever thread unsubscribes.
     */
    public Observable<StringResponseData> loginOut(String auth_id, String atoken_dialog) {
        return manageServiceApi.loginOut(auth_id,atoken_dialog).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Forwards params to appQuitCancleRetire and reports through ResponseData.
     */
    public void appQuitCancleRetire(
            Map<String, String> params,
            Subscriber<ResponseData> subscriber) {
        manageServiceApi.appQuitCancleRetire(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Forwards params to appQuitClassStfamily, with the same scheduling as the call above.
     */
    public void appQuitClassStfamily(
            Map<String, String> params,
            Subscriber<ResponseData> subscriber) {
        manageServiceApi.appQuitClassStfamily(params).subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls addMyConcern on the API; the reply arrives as StringResponseData.
     */
    public void appAddConcern(
            Map<String, String> params,
            Subscriber<StringResponseData> subscriber) {
        manageServiceApi.addMyConcern(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Forwards params to appSaveRedisTime; the subscriber only receives a ResponseData.
     */
    public void appSaveRedisTime(
            Map<String, String> params,
            Subscriber<ResponseData> subscriber) {
        manageServiceApi.appSaveRedisTime(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls appfindOrgTecherList, which is separate from the findOrgTeacherList endpoint above,
     * though both deliver TeacherMsgBean.
     */
    public void appfindOrgTecherList(
            Map<String, String> params,
            Subscriber<TeacherMsgBean> subscriber) {
        manageServiceApi.appfindOrgTecherList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Delivers a single TeacherInfo rather than a list bean.
     */
    public void appfindMyTecherInfo(
            Map<String, String> params,
            Subscriber<TeacherInfo> subscriber) {
        manageServiceApi.appfindMyTecherInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Finds classes via appFindClassByCourseid, with the course selection taken from the caller's
     * params.
     */
    public void appFindClassByCourseid(
            Map<String, String> params,
            Subscriber<FindClassByCourseIdResponse> subscriber) {
        manageServiceApi.appFindClassByCourseid(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}

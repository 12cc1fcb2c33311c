/*
 * Builds request parameter maps from the bound view, passes them to the collage-course model
 * classes, and sends each callback result back to that same view as a success or failure call.
 * Each constructor binds one of four views and registers this presenter with it, so only the
 * methods belonging to that view may be called; the other three view fields stay null. Three
 * boolean flags stop overlapping requests. isFindLoading and isDetailLoading let the detail screen
 * run its two loads side by side behind one loading indicator. isLoading is shared by the commit,
 * start-or-attend and find-only requests.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.text.TextUtils;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.CreateCollageCourseModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.FindExistingCollageCourseModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetCollageCourseOutlineModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.StartOrAttendCollageCourseModelImpl;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollageCoursePresenter implements CollageCourseContract.CollageCourseDetailPresenter,
                                      CollageCourseContract.CommitCoursePresenter, CollageCourseContract.FindExistingCoursePresenter,
                                      CollageCourseContract.StartOrAttendCollageCoursePresenter{
    private CollageCourseContract.CommitCourseView mCommitCourseView;
    private CollageCourseContract.CollageCourseDetailView mDetailView;
    private CollageCourseContract.FindExistingCourseView mFindView;
    private CollageCourseContract.StartOrAttendCollageCourseView mStartOrAttendView;
    /**
     * Set while the existing-course lookup for the detail view is in flight; it is read together
     * with isDetailLoading, so the indicator is shown once and hidden only after both loads have
     * ended.
     */
    private boolean isFindLoading = false;
    private boolean isDetailLoading = false;
    /**
     * A single in-flight guard shared by commitCourse, startOrAttendCollageCourse and
     * findExistingCourseOnly; a pending request from any of them blocks the other two on the same
     * instance until its callback clears the flag.
     */
    private boolean isLoading = false;
    /**
     * Binds the create-course form, so commitCourse is the only method whose view field is set on
     * this instance.
     */
    public CollageCoursePresenter(CollageCourseContract.CommitCourseView commitCourseView){
        mCommitCourseView=commitCourseView;
        mCommitCourseView.setPresenter(this);
    }
    public CollageCoursePresenter(CollageCourseContract.CollageCourseDetailView collageCourseDetailView){
        mDetailView=collageCourseDetailView;
        mDetailView.setPresenter(this);
    }
    public CollageCoursePresenter(CollageCourseContract.FindExistingCourseView findExistingCourseView){
        mFindView=findExistingCourseView;
        mFindView.setPresenter(this);
    }
    public CollageCoursePresenter(CollageCourseContract.StartOrAttendCollageCourseView startOrAttendCollageCourseView){
        mStartOrAttendView=startOrAttendCollageCourseView;
        mStartOrAttendView.setPresenter(this);
    }

    @Override
    public void commitCourse() {
        // The indicator is switched on even when a commit is already pending; the pending
        // request's callback is what switches it off.
        mCommitCourseView.showLoading(true);
        // Repeated taps while a commit is pending send nothing; both callbacks clear the flag, so
        // a failed request does not leave later commits blocked.
        if (!isLoading) {
            isLoading = true;
            // Every field is read from the view's bean at submit time, so the request reflects the
            // form as it is at that moment.
            CollageCourseCommitBean commitBean = mCommitCourseView.getCommitBean();
            Map<String, String> map = new HashMap<>();
            // Required keys are always put, even when the value is null, because HashMap accepts
            // null values; nothing here checks them before sending.
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("picurl", commitBean.getBgUrl());
            map.put("title", commitBean.getTitle());
            map.put("starttime", commitBean.getStartTime());
            map.put("endtime", commitBean.getEndTime());
            map.put("downline", commitBean.getAutoOffline());
            map.put("studentnum", commitBean.getSignedNumber());
            map.put("groupnum", commitBean.getGroupSize());
            map.put("orig", commitBean.getOriginPrice());
            map.put("money", commitBean.getBenefitPrice());
            // msgflg is always the fixed code "00", independent of the form.
            map.put("msgflg", "00");
            map.put("groupprescription", commitBean.getEffectiveTime());
            map.put("courseintrojson", commitBean.getCourseIntro());
            //以下几项是非必填
            if (!StringUtils.isEmptyString(commitBean.getSuitableCrowd())) {
                map.put("suitablecrowd", commitBean.getSuitableCrowd());
            }
            if (!StringUtils.isEmptyString(commitBean.getCourseTeachers())) {
                map.put("teainfo", commitBean.getCourseTeachers());
            }
            if (!StringUtils.isEmptyString(commitBean.getSyllabus())) {
                map.put("syllabus", commitBean.getSyllabus());
            }
            if (!StringUtils.isEmptyString(commitBean.getRegistrationNotice())) {
                map.put("registrationnotices", commitBean.getRegistrationNotice());
            }
            map.put("classtime", commitBean.getClassTime());
            map.put("classplace", commitBean.getClassAddress());
            map.put("orgintro", commitBean.getOrgInfo());
            map.put("linkman", commitBean.getContacts());
            map.put("ctphone", commitBean.getContactPhone());
            map.put("showpeople", commitBean.getShowRange());
            map.put("hideflg", commitBean.getIfShowAuthor());

            // activityflg "02" and showtype "06" are also fixed for every commit.
            map.put("activityflg", "02");
            map.put("showtype", "06");
            map.put("orgs",commitBean.getSyncOrg());
            new CreateCollageCourseModelImpl().commitCollageCourse(map, new CommonCallback<ResponseData>() {
                @Override
                public void onSuccess(ResponseData data) {
                    mCommitCourseView.showLoading(false);
                    isLoading = false;
                    // Success is decided by the response's own flag, not by which callback runs; a
                    // rejected request still arrives in onSuccess and is reported with its errmsg.
                    if (data.isSucceed()) {
                        mCommitCourseView.commitSuccess();
                        // Posting the event notifies any EventBus subscribers that a course was
                        // created; the integral update and the deletion of the temporary image
                        // directory happen only on success, so that directory is left as it was
                        // after a failed commit.
                        CreateInformationEvent event=new CreateInformationEvent();
                        EventBus.getDefault().post(event);
                        UserRepository.getInstance().updateIntegral();
                        FileUtils.deleteDir(Constants.TMP_IMG_PATH);
                    } else {
                        mCommitCourseView.commitFail(data.errmsg);
                    }
                }
                @Override
                public void onError(String message) {
                    mCommitCourseView.showLoading(false);
                    isLoading = false;
                    mCommitCourseView.commitFail(message);
                }
            });
       }
    }

    @Override
    public void findExistingCourse() {
        // The indicator is shown only when neither detail load is pending. Example:
        // getCollageCourseOutline runs first with both flags false, so it shows the indicator and
        // sets isDetailLoading; this method then skips showing it and sets isFindLoading; when the
        // outline finishes, isFindLoading is still true so the indicator stays; it hides only when
        // this lookup finishes too.
        if (!isFindLoading&&!isDetailLoading) {
            mDetailView.showLoading(true);
        }
        if (!isFindLoading) {
            isFindLoading = true;
            // Uses the current user's authId and the nid read from the detail view at call time.
            new FindExistingCollageCourseModelImpl()
                    .findExistingCollageCourse(false, UserRepository.getInstance().getAuthId(), mDetailView.getNid(),
                            new CommonCallback<CollageExistBean>() {
                                @Override
                                public void onSuccess(CollageExistBean bean) {
                                    // The flag is cleared before the check so that the indicator
                                    // hides here only if the outline load has also finished.
                                    isFindLoading = false;
                                    if (!isFindLoading&&!isDetailLoading) {
                                        mDetailView.showLoading(false);
                                    }
                                    // As with the commit, a server-side failure comes through
                                    // onSuccess and is passed on as getListDataFail with the
                                    // response's errmsg.
                                    if (bean.isSucceed()) {
                                        mDetailView.getListDataSuccess(bean.getData(), false);
                                    } else {
                                        mDetailView.getListDataFail(bean.errmsg);
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    // The error path clears the flag and follows the same hide
                                    // rule, so a failed lookup cannot leave the indicator stuck
                                    // while the other load is done.
                                    isFindLoading = false;
                                    if (!isFindLoading&&!isDetailLoading) {
                                        mDetailView.showLoading(false);
                                    }
                                    mDetailView.getListDataFail(message);
                                }
                            });
        }
    }

    @Override
    public void getCollageCourseOutline() {
        if (!isFindLoading&&!isDetailLoading) {
            mDetailView.showLoading(true);
        }
        // Mirrors findExistingCourse with the roles of the two flags swapped; each load only
        // blocks its own repeat, never the other one.
        if (!isDetailLoading) {
            isDetailLoading = true;
            new GetCollageCourseOutlineModelImpl()
                    .getCollageCourseOutline(UserRepository.getInstance().getAuthId(), mDetailView.getNid(),
                            new CommonCallback<CollageCourseOutlineBean>() {
                                @Override
                                public void onSuccess(CollageCourseOutlineBean bean) {
                                    // Cleared before the shared check, so the indicator stays
                                    // while the existing-course lookup is still pending.
                                    isDetailLoading = false;
                                    if (!isFindLoading&&!isDetailLoading) {
                                        mDetailView.showLoading(false);
                                    }
                                    if (bean.isSucceed()) {
                                        mDetailView.getOutlineSuccess(bean);
                                    } else {
                                        mDetailView.getOutlineFail(bean.errmsg);
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    isDetailLoading = false;
                                    if (!isFindLoading&&!isDetailLoading) {
                                        mDetailView.showLoading(false);
                                    }
                                    mDetailView.getOutlineFail(message);
                                }
                            });
        }
    }

    @Override
    public void startOrAttendCollageCourse() {
        // Same pattern as commitCourse: the indicator is shown on every call, but a request is
        // sent only if the shared isLoading flag is clear.
        mStartOrAttendView.showLoading(true);
        if (!isLoading) {
            isLoading = true;
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("orgid", mStartOrAttendView.getOrgId());
            map.put("name",mStartOrAttendView.getName());
            map.put("age",mStartOrAttendView.getAge());
            map.put("sex",mStartOrAttendView.getSex());
            map.put("phone",mStartOrAttendView.getPhone());
            map.put("money",mStartOrAttendView.getMoney());
            map.put("paymethod",mStartOrAttendView.getPayMethod());
            // arid is always sent as the fixed value "1234".
            map.put("arid","1234");
            // paytype is optional and is omitted when blank.
            if(!StringUtils.isEmptyString(mStartOrAttendView.getPayType())){
                map.put("paytype",mStartOrAttendView.getPayType());
            }
            map.put("activityfrom",mStartOrAttendView.getActivityFrom());
            map.put("nid",mStartOrAttendView.getNid());
            map.put("initiator",mStartOrAttendView.getInitiator());
            //团id 仅在非空时上传
            if(!StringUtils.isEmptyString(mStartOrAttendView.getGid())){
                map.put("gid",mStartOrAttendView.getGid());
            }
            map.put("groupstatus",mStartOrAttendView.getGroupStatus());
            new StartOrAttendCollageCourseModelImpl().startOrAttendCollageCourse(map,
                    new CommonCallback<StartOrAttendBean>() {
                        @Override
                        public void onSuccess(StartOrAttendBean bean) {
                            mStartOrAttendView.showLoading(false);
                            isLoading=false;
                            // The initiator value decides how the result is reported: "00" goes to
                            // startSuccess or startFail, and any other value, including null,
                            // since TextUtils.equals is null-safe, goes to attendSuccess or
                            // attendFail. getInitiator is read again at callback time, so the view
                            // should still return the value that was sent.
                            if(TextUtils.equals("00",mStartOrAttendView.getInitiator()))
                            {
                                if (bean.isSucceed()) {
                                    mStartOrAttendView.startSuccess(bean);
                                }else {
                                    mStartOrAttendView.startFail(bean.errmsg);
                                }
                            }else {
                                if (bean.isSucceed()) {
                                    mStartOrAttendView.attendSuccess(bean);
                                }else {
                                    mStartOrAttendView.attendFail(bean.errmsg);
                                }
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Transport errors are split by initiator the same way as responses.
                            mStartOrAttendView.showLoading(false);
                            isLoading=false;
                            if(TextUtils.equals("00",mStartOrAttendView.getInitiator()))
                            {
                                mStartOrAttendView.startFail(message);
                            }else {
                                mStartOrAttendView.attendFail(message);
                            }
                        }
                    });
        }
    }

    @Override
    public void findExistingCourseOnly() {
        mFindView.showLoading(true);
        if (!isLoading) {
            isLoading = true;
            new FindExistingCollageCourseModelImpl()
                    .findExistingCollageCourse(false, UserRepository.getInstance().getAuthId(), mFindView.getNid(),
                            new CommonCallback<CollageExistBean>() {
                                @Override
                                public void onSuccess(CollageExistBean bean) {
                                    // Clearing the flag before the view callbacks lets a callback
                                    // start a new lookup right away.
                                    isLoading = false;
                                    mFindView.showLoading(false);
                                    if (bean.isSucceed()) {
                                        mFindView.getListDataSuccess(bean.getData(), false);
                                    } else {
                                        mFindView.getListDataFail(bean.errmsg);
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    isLoading = false;
                                    mFindView.showLoading(false);
                                    mFindView.getListDataFail(message);
                                }
                            });
        }
    }

}

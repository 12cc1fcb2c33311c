/*
 * Drives the organisation-side screens for group-buy courses. It turns a form bean into a request
 * map to create or re-edit a course, loads paged lists of group statuses, members and per-person
 * statuses, fetches one member's order info, and sends refund and give-group-price requests. Each
 * constructor stores exactly one view and registers this presenter with it, and every public
 * method reads its inputs from, and reports to, one particular view, so a method only works on an
 * instance built with that view. Every method except commitCourse first returns early when
 * RxApiManager already holds a key made from an endpoint name plus the user's cache-key suffix.
 * Paging state lives in three page counters, one of them shared by two list methods, and isLoading
 * blocks a second commit until a callback clears it.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberOrderInfo;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.CollageCourseRefundModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.CreateCollageCourseModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetOneCollageCourseStatusModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetOneStatusMemberListModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetOneStatusMemberOrderInfoModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GiveGroupPriceModelImpl;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.CommitCoursePresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.CommitCourseView;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.FailedGroupMemberListPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.FailedGroupMemberListView;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneCollageCourseStatusPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneCollageCourseStatusView;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneStatusMemberListPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneStatusMemberListView;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneStatusMemberListWithoutPagePresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneStatusMemberListWithoutPageView;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneStatusMemberOrderInfoPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetOneStatusMemberOrderInfoView;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract.GetPersonCollageCourseStatusView;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 拼团课 机构端
 * 发布/编辑
 */

public class CollageCourseTeaPresenter implements CommitCoursePresenter,
        GetOneCollageCourseStatusPresenter,
        GetOneStatusMemberListPresenter,
        GetOneStatusMemberOrderInfoPresenter,
        GetOneStatusMemberListWithoutPagePresenter,
        FailedGroupMemberListPresenter {
    /**
     * Log tag, used only by the re-edit path of commitCourse.
     */
    private String TAG = CollageCourseTeaPresenter.class.getSimpleName();
    /**
     * 1-based page of the last requested page. Both getOneCollageCourseStatus and
     * getOneStatusMemberList move this counter, so on one instance a call to either resets or
     * advances the other's paging as well. A failed load-more decrements it again.
     */
    private int oneStatusPage = 1;
    /**
     * 1-based page counter for getFailedGroupMemberList only. It is reset to 1 on refresh and
     * rolled back when a load-more fails.
     */
    private int failGroupStatusPage = 1;
    /**
     * 1-based page counter for getPersonCollageCourseStatus only. It follows the same reset and
     * rollback rules as the other counters.
     */
    private int personStatusPage = 1;
    /**
     * Set to true when commitCourse starts and cleared by each error and response callback of both
     * the create and re-edit paths. While it is true, further commitCourse calls return at once.
     */
    private boolean isLoading;

    /**
     * Exactly one of these view fields is assigned, by whichever constructor ran, and the rest
     * stay null for the life of the instance.
     */
    private CommitCourseView mCommitCourseView;
    private GetOneCollageCourseStatusView mGetOneStatusView;
    private GetPersonCollageCourseStatusView mGetPersonStatusView;
    private GetOneStatusMemberListView mGetOneStatusMemberListView;
    private GetOneStatusMemberOrderInfoView mGetOneStatusMemberOrderInfoView;
    private GetOneStatusMemberListWithoutPageView mGetOneStatusMemberListWithoutPageView;
    private FailedGroupMemberListView mFailedGroupMemberListView;
    
    /**
     * Binds the publish/edit form view. setPresenter hands this instance to the view so the view
     * can call commitCourse.
     */
    public CollageCourseTeaPresenter(CommitCourseView view) {
        this.mCommitCourseView = view;
        mCommitCourseView.setPresenter(this);
    }
    /**
     * Binds the per-course group status list used by getOneCollageCourseStatus.
     */
    public CollageCourseTeaPresenter(GetOneCollageCourseStatusView view) {
        this.mGetOneStatusView = view;
        mGetOneStatusView.setPresenter(this);
    }
    /**
     * Binds the per-person status list used by getPersonCollageCourseStatus.
     */
    public CollageCourseTeaPresenter(GetPersonCollageCourseStatusView view) {
        this.mGetPersonStatusView = view;
        mGetPersonStatusView.setPresenter(this);
    }
    /**
     * Binds the paged member list used by getOneStatusMemberList.
     */
    public CollageCourseTeaPresenter(GetOneStatusMemberListView view) {
        this.mGetOneStatusMemberListView = view;
        mGetOneStatusMemberListView.setPresenter(this);
    }

    /**
     * Binds the member order detail view. It serves getOneStatusMemberOrderInfo and the two
     * InDetailPage actions.
     */
    public CollageCourseTeaPresenter(GetOneStatusMemberOrderInfoView view) {
        this.mGetOneStatusMemberOrderInfoView = view;
        mGetOneStatusMemberOrderInfoView.setPresenter(this);
    }
    /**
     * Binds the unpaged member list used by getOneStatusMemberListWithoutPage.
     */
    public CollageCourseTeaPresenter(GetOneStatusMemberListWithoutPageView view) {
        this.mGetOneStatusMemberListWithoutPageView = view;
        mGetOneStatusMemberListWithoutPageView.setPresenter(this);
    }
    /**
     * Binds the failed-group member list used by getFailedGroupMemberList, collageCourseRefund and
     * giveGroupPrice.
     */
    public CollageCourseTeaPresenter(FailedGroupMemberListView view) {
        this.mFailedGroupMemberListView = view;
        mFailedGroupMemberListView.setPresenter(this);
    }
    /**
     * Chooses the empty state from the page that came back empty. On page 1 the whole list is
     * empty and the view gets noData. On a later page only the end of the list is reached and it
     * gets noMoreData. For example, a refresh with no rows gives noData, and a load-more to page 3
     * with no rows gives noMoreData.
     */
    private void setViewStatus(int page, BaseListView listView){
        if (page == 1){
            listView.noData();
        }else{
            listView.noMoreData();
        }
    }
    @Override
    public void collageCourseRefund() {
        // The suffix is appended to the endpoint name to form the key checked in RxApiManager.
        // While that key is present, the method sends nothing.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appGroupRefund" + suffix)){
            return;
        }
        // The refund is built from the auth id plus group status, bill id and message flag, all
        // read from the failed-group list view.
        CollageCourseRefundModelImpl collageCourseRefundModel = new CollageCourseRefundModelImpl();
        collageCourseRefundModel.collageCourseRefund(UserRepository.getInstance().getAuthId(),
                mFailedGroupMemberListView.getGroupStatus(),mFailedGroupMemberListView.getBillId(),mFailedGroupMemberListView.getMsgFlag(), new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        // If the view has finished by the time the callback runs, the result is
                        // dropped, so nothing touches a closed screen.
                        if (mFailedGroupMemberListView.isViewFinished()){return;}
                        mFailedGroupMemberListView.showLoading(false);
                        mFailedGroupMemberListView.collageCourseRefundFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringResponseData response) {
                        if (mFailedGroupMemberListView.isViewFinished()){return;}
                        mFailedGroupMemberListView.showLoading(false);
                        // A response can arrive normally yet carry a server-side failure. Only
                        // isSucceed decides between the success and fail callbacks, and on failure
                        // errmsg is shown.
                        if (response.isSucceed()){
                            mFailedGroupMemberListView.collageCourseRefundSuccess();
                        }else{
                            mFailedGroupMemberListView.collageCourseRefundFail(response.errmsg);
                        }
                    }
                });
    }

    @Override
    public void collageCourseRefundInDetailPage() {
        // Uses the same guard key as collageCourseRefund, so the list-page refund and the
        // detail-page refund block each other while that key is held.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appGroupRefund" + suffix)){
            return;
        }
        CollageCourseRefundModelImpl collageCourseRefundModel = new CollageCourseRefundModelImpl();
        // Same refund request, with group status, bill id and message flag taken from the order
        // detail view instead of the failed-group list.
        collageCourseRefundModel.collageCourseRefund(UserRepository.getInstance().getAuthId(),
                mGetOneStatusMemberOrderInfoView.getGroupStatus(),mGetOneStatusMemberOrderInfoView.getBillId(),mGetOneStatusMemberOrderInfoView.getMsgFlag(), new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        // Finished-view guard, as in the list-page refund.
                        if (mGetOneStatusMemberOrderInfoView.isViewFinished()){return;}
                        mGetOneStatusMemberOrderInfoView.showLoading(false);
                        mGetOneStatusMemberOrderInfoView.collageCourseRefundFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringResponseData response) {
                        if (mGetOneStatusMemberOrderInfoView.isViewFinished()){return;}
                        mGetOneStatusMemberOrderInfoView.showLoading(false);
                        if (response.isSucceed()){
                            mGetOneStatusMemberOrderInfoView.collageCourseRefundSuccess();
                        }else {
                            mGetOneStatusMemberOrderInfoView.collageCourseRefundFail(response.errmsg);
                        }
                    }
                });
    }

    /**
     * 发布或重新编辑拼团课
     */
    @Override
    public void commitCourse() {
        // Drops the call while an earlier commit is still waiting for its callback. The flag is
        // set before any work so that a quick second tap cannot build and send a second request.
        if (isLoading) return;
        this.isLoading = true;
        // Final so the callbacks below can read the update type from the same bean that was sent.
        final CollageCourseCommitBean commitBean = mCommitCourseView.getCommitBean();
        // Keys are the server's field names. Fields put without a check are sent even when the
        // bean returns null or empty for them.
        Map<String, String> maps = new HashMap<>();
        maps.put("authId", UserRepository.getInstance().getAuthId());
        maps.put("picurl", commitBean.getBgUrl());
        maps.put("title", commitBean.getTitle());
        maps.put("starttime", commitBean.getStartTime());
        maps.put("endtime", commitBean.getEndTime());
        maps.put("timechange", commitBean.getTimeChange());
        maps.put("downline", commitBean.getAutoOffline());
        maps.put("studentnum", commitBean.getSignedNumber());
        maps.put("groupnum", commitBean.getGroupSize());
        maps.put("fornew", commitBean.getAttendAuthority());
        maps.put("alwaysgroup", commitBean.getStartAuthority());
        // An empty original price is sent as "0" rather than left out.
        if (!StringUtils.isEmptyString(commitBean.getOriginPrice())) {
            maps.put("orig", commitBean.getOriginPrice());
        } else {
            maps.put("orig", "0");
        }
        maps.put("money", commitBean.getBenefitPrice());
        // The separate-purchase price is sent only when it is positive. For example, 0 leaves
        // singleprice out of the request entirely.
        if (commitBean.getSeparatePurchasePrice() > 0) {
            maps.put("singleprice", String.valueOf(commitBean.getSeparatePurchasePrice()));
        }
        maps.put("msgflg", commitBean.getIfSendMsg());
        // The message phone travels only with message flag "02"; any other flag sends msgflg
        // alone.
        if (TextUtils.equals(commitBean.getIfSendMsg(), "02")) {
            maps.put("msgphone", commitBean.getMsgPhone());
        }
        maps.put("courseintrojson", commitBean.getCourseIntro());
        // Optional text sections such as the audience, teachers, syllabus and notices are added
        // only when non-empty, so blank sections are omitted instead of sent as empty strings.
        if (!StringUtils.isEmptyString(commitBean.getSuitableCrowd())) {
            maps.put("suitablecrowd", commitBean.getSuitableCrowd());
        }
        if (!StringUtils.isEmptyString(commitBean.getCourseTeachers())) {
            maps.put("teainfo", commitBean.getCourseTeachers());
        }
        if (!StringUtils.isEmptyString(commitBean.getSyllabus())) {
            maps.put("syllabus", commitBean.getSyllabus());
        }
        if (!StringUtils.isEmptyString(commitBean.getRegistrationNotice())) {
            maps.put("registrationnotices", commitBean.getRegistrationNotice());
        }
        maps.put("classtime", commitBean.getClassTime());
        maps.put("classplace", commitBean.getClassAddress());
        // The coordinates are optional and added only when present. The class time and place above
        // are always sent.
        if (!StringUtils.isEmptyString(commitBean.getClassLonLat())) {
            maps.put("classgps", commitBean.getClassLonLat());
        }
        maps.put("orgintro", commitBean.getOrgInfo());
        maps.put("linkman", commitBean.getContacts());
        maps.put("ctphone", commitBean.getContactPhone());
        maps.put("showpeople", commitBean.getShowRange());
        maps.put("hideflg", commitBean.getIfShowAuthor());
        // Both flags are fixed constants for this kind of publication and do not come from the
        // bean.
        maps.put("activityflg", "02");
        maps.put("showtype", "06");
        // An update type marks an edit of an existing course. synid is sent only together with a
        // non-empty update type; without one it is ignored even if set.
        if (!StringUtils.isEmptyString(commitBean.getUpdateType())) {
            maps.put("updatetype", commitBean.getUpdateType());
            if (!StringUtils.isEmptyString(commitBean.getSynid())) {
                maps.put("synid", commitBean.getSynid());
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so orgids is added only when some synced
        // organisations were chosen.
        if (!TextUtils.isEmpty(commitBean.getSyncOrg())){
            maps.put("orgids",commitBean.getSyncOrg());
        }

        // The update type chosen above picks the endpoint. Empty means a new course, posted
        // through CreateCollageCourseModelImpl with a CommonCallback. Non-empty means a re-edit,
        // posted through CreateShareDataSource with an Rx Subscriber. Both paths receive the same
        // map.
        if (StringUtils.isEmptyString(commitBean.getUpdateType())) {
            CreateCollageCourseModelImpl collageCourse = new CreateCollageCourseModelImpl();
            collageCourse.commitCollageCourse(maps, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String errorMsg) {
                    // Loading is hidden and isLoading cleared before the error is reported, so the
                    // user can submit again.
                    mCommitCourseView.showLoading(false);
                    isLoading = false;
                    mCommitCourseView.commitFail(errorMsg);
                }
                @Override
                public void onSuccess(ResponseData responseData) {
                    mCommitCourseView.showLoading(false);
                    isLoading = false;
                    // On success the view is told first, then a CreateInformationEvent goes to the
                    // default EventBus. The integral is refreshed and the temporary image
                    // directory is deleted. Failure skips all of these, so the temporary images
                    // stay on disk.
                    if (responseData.isSucceed()){
                        if (TextUtils.equals("00", commitBean.getUpdateType())) {
                            mCommitCourseView.copyOrReeditSuccess();
                        } else {
                            mCommitCourseView.commitSuccess();
                        }
                        EventBus.getDefault().post(new CreateInformationEvent());
                        //后台去更新积分
                        UserRepository.getInstance().updateIntegral();
                        FileUtils.deleteDir(Constants.TMP_IMG_PATH);
                    }else{
                        mCommitCourseView.commitFail(responseData.errmsg);
                    }
                }
            });
        } else {

            //重新编辑
            new CreateShareDataSource().reeditNewsCampaign(maps, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The error is logged under TAG before loading is hidden and isLoading
                    // cleared.
                    Debug.log(TAG, "onError: "+e.toString());
                    mCommitCourseView.showLoading(false);
                    isLoading = false;
                    mCommitCourseView.commitFail(e.toString());
                }

                @Override
                public void onNext(StringResponseData response) {
                    mCommitCourseView.showLoading(false);
                    isLoading = false;
                    // A successful re-edit always reports copyOrReeditSuccess, then runs the same
                    // event, integral and temp-directory steps as the create path.
                    if (response.isSucceed()) {
                        mCommitCourseView.copyOrReeditSuccess();
                        EventBus.getDefault().post(new CreateInformationEvent());
                        //后台去更新积分
                        UserRepository.getInstance().updateIntegral();
                        FileUtils.deleteDir(Constants.TMP_IMG_PATH);
                    } else {
                        mCommitCourseView.commitFail(response.errmsg);
                        // errmsg goes to the view, while errDetailMsg is only written to the log.
                        Debug.log(TAG,response.errDetailMsg);
                    }
                }
            });

        }
    }


    @Override
    public void getFailedGroupMemberList(boolean isLoadMore) {
        // The guard key matches the one in getOneStatusMemberList, so a pending request from
        // either blocks the other.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appOneGroupDetails" + suffix)){
            return;
        }
        // The page is moved before the request so the request asks for the new page. Load-more
        // increments it and refresh resets it to 1. For example, from page 2 a load-more requests
        // "3", and a refresh requests "1".
        if (isLoadMore){
            failGroupStatusPage ++;
        }else {
            failGroupStatusPage = 1;
        }
        GetOneStatusMemberListModelImpl getOneStatusMemberListModel = new GetOneStatusMemberListModelImpl();
        // The group id comes from the failed-group view, and the page number is sent as a decimal
        // string.
        getOneStatusMemberListModel.getOneStatusMemberList(UserRepository.getInstance().getAuthId(),
                mFailedGroupMemberListView.getGroupId(),String.valueOf(failGroupStatusPage), new CommonCallback<OneStatusMemberListBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (mFailedGroupMemberListView.isViewFinished()){return;}
                        // A failed load-more takes the counter back, so the next load-more asks
                        // for the same page again. For example, 3 fails and drops to 2, and the
                        // next load-more requests 3.
                        if (isLoadMore){failGroupStatusPage--;}
                        mFailedGroupMemberListView.showLoading(false);
                        if (!mFailedGroupMemberListView.isViewFinished()){
                            mFailedGroupMemberListView.getListDataFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(OneStatusMemberListBean response) {
                        if (mFailedGroupMemberListView.isViewFinished()){return;}
                        mFailedGroupMemberListView.showLoading(false);
                        if (response.isSucceed()){
                            // An empty or null page ends here through setViewStatus, before
                            // getPager is read.
                            if (response.getData()==null || response.getData().size()<=0){
                                setViewStatus(failGroupStatusPage,mFailedGroupMemberListView);
                                return;
                            }
                            if (!mFailedGroupMemberListView.isViewFinished()){
                                // isLoadMore is passed on so the view can append on load-more and
                                // replace the list on refresh.
                                mFailedGroupMemberListView.getListDataSuccess(response.getData(),isLoadMore);
                            }
                            // The end-of-list signal needs both conditions: the current page
                            // equals the server's total page count, and that page holds at most 10
                            // rows. For example, with 3 total pages and 7 rows on page 3,
                            // noMoreData follows the data; with 12 rows on page 3 it does not.
                            if (failGroupStatusPage==response.getPager().getTotalPages()){
                                if (response.getData().size()<=10){
                                    if (!mFailedGroupMemberListView.isViewFinished()){
                                        mFailedGroupMemberListView.noMoreData();
                                    }
                                }
                            }
                        }else {
                            // A server-side failure on page 1 first sets the empty state and then
                            // reports the error message, so the view gets noData followed by
                            // getListDataFail. A failed later page is rolled back and can be
                            // loaded again.
                            if (failGroupStatusPage == 1) {
                                setViewStatus(failGroupStatusPage,mFailedGroupMemberListView);
                            }
                            if (isLoadMore){failGroupStatusPage--;}
                            if (!mFailedGroupMemberListView.isViewFinished()){
                                mFailedGroupMemberListView.getListDataFail(response.errmsg);
                            }
                        }
                    }
                });
    }

    /**
     * 拼团课的当前拼团状态列表（机构端）
     */
    @Override
    public void getOneCollageCourseStatus(boolean isLoadMore, boolean isFirstLoadMore) {
        // The guard key for this list is separate from the member-list keys. The request sends the
        // course id (getNId) and the selected group status taken from the view.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appOrgGroupDetails" + suffix)){
            return;
        }
        // This moves the counter shared with getOneStatusMemberList, following the same rules:
        // increment on load-more and reset to 1 on refresh.
        if (isLoadMore){
            oneStatusPage ++;
        }else {
            oneStatusPage = 1;
        }
        GetOneCollageCourseStatusModelImpl getOneCollageCourseStatusModel = new GetOneCollageCourseStatusModelImpl();
        getOneCollageCourseStatusModel.getOneCollageCourseStatus(UserRepository.getInstance().getAuthId(),
                mGetOneStatusView.getNId(),mGetOneStatusView.getGroupStatus(),
                String.valueOf(oneStatusPage), new CommonCallback<OneCollageCourseStatusBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (mGetOneStatusView.isViewFinished()){return;}
                        // The counter is rolled back only when the view is still alive, because
                        // the finished-view check returns first.
                        if (isLoadMore){oneStatusPage--;}
                        mGetOneStatusView.showLoading(false);
                        if (!mGetOneStatusView.isViewFinished()){
                            mGetOneStatusView.getListDataFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(OneCollageCourseStatusBean response) {
                        if (mGetOneStatusView.isViewFinished()){return;}
                        mGetOneStatusView.showLoading(false);
                        if (response.isSucceed()){
                            // Per-status counts are pushed only when the caller asks for them with
                            // isFirstLoadMore and the page is 1. A refresh with isFirstLoadMore
                            // false, or any later page, leaves the counts the view already shows.
                            if (isFirstLoadMore && oneStatusPage == 1){
                                mGetOneStatusView.getGroupStatusSuccess(response.getEveryStatusSize());
                            }
                            // The counts above are delivered even when the list itself turns out
                            // empty, since they are sent before this check.
                            if (response.getData()==null || response.getData().size()<=0){
                                setViewStatus(oneStatusPage,mGetOneStatusView);
                                return;
                            }
                            if (!mGetOneStatusView.isViewFinished()){
                                mGetOneStatusView.getListDataSuccess(response.getData(),isLoadMore);
                            }
                            // End-of-list rule as in getFailedGroupMemberList: this must be the
                            // last page and hold at most 10 rows.
                            if (oneStatusPage==response.getPager().getTotalPages()){
                                if (response.getData().size()<=10){
                                    if (!mGetOneStatusView.isViewFinished()){
                                        mGetOneStatusView.noMoreData();
                                    }
                                }
                            }
                        }else {
                            // A server-side failure on page 1 shows the empty state and then the
                            // error message. A failed load-more on a later page only rolls the
                            // counter back and reports the message.
                            if (oneStatusPage == 1) {
                                setViewStatus(oneStatusPage,mGetOneStatusView);
                            }
                            if (isLoadMore){oneStatusPage--;}
                            if (!mGetOneStatusView.isViewFinished()){
                                mGetOneStatusView.getListDataFail(response.errmsg);
                            }
                        }
                    }
                });

    }

    @Override
    public void getOneStatusMemberList(boolean isLoadMore) {
        // The guard key is shared with getFailedGroupMemberList, and the paging uses the counter
        // shared with getOneCollageCourseStatus.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appOneGroupDetails" + suffix)){
            return;
        }
        if (isLoadMore){
            oneStatusPage ++;
        }else {
            oneStatusPage = 1;
        }
        GetOneStatusMemberListModelImpl getOneStatusMemberListModel = new GetOneStatusMemberListModelImpl();
        getOneStatusMemberListModel.getOneStatusMemberList(UserRepository.getInstance().getAuthId(),
                mGetOneStatusMemberListView.getGroupId(),String.valueOf(oneStatusPage), new CommonCallback<OneStatusMemberListBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        // These callbacks have no finished-view check at the top. The counter
                        // rollback and showLoading(false) always run, and only the list calls are
                        // guarded by isViewFinished.
                        if (isLoadMore){oneStatusPage--;}
                        mGetOneStatusMemberListView.showLoading(false);
                        if (!mGetOneStatusMemberListView.isViewFinished()){
                            mGetOneStatusMemberListView.getListDataFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(OneStatusMemberListBean response) {
                        mGetOneStatusMemberListView.showLoading(false);
                        if (response.isSucceed()){
                            // An empty or null page goes to setViewStatus and returns before
                            // getPager is read.
                            if (response.getData()==null || response.getData().size()<=0){
                                setViewStatus(oneStatusPage,mGetOneStatusMemberListView);
                                return;
                            }
                            if (!mGetOneStatusMemberListView.isViewFinished()){
                                mGetOneStatusMemberListView.getListDataSuccess(response.getData(),isLoadMore);
                            }
                            // End-of-list rule: this must be the last page and hold at most 10
                            // rows.
                            if (oneStatusPage==response.getPager().getTotalPages()){
                                if (response.getData().size()<=10){
                                    if (!mGetOneStatusMemberListView.isViewFinished()){
                                        mGetOneStatusMemberListView.noMoreData();
                                    }
                                }
                            }
                        }else {
                            // A server-side failure shows the empty state only on page 1. A failed
                            // later page is rolled back and reported, so it can be retried.
                            if (oneStatusPage == 1) {
                                setViewStatus(oneStatusPage,mGetOneStatusMemberListView);
                            }
                            if (isLoadMore){oneStatusPage--;}
                            if (!mGetOneStatusMemberListView.isViewFinished()){
                                mGetOneStatusMemberListView.getListDataFail(response.errmsg);
                            }
                        }
                    }
                });
    }

    @Override
    public void getOneStatusMemberListWithoutPage() {
        // Loads the whole member list in one request, with no page number and no counter to
        // maintain.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appGroupDetails" + suffix)){
            return;
        }
        GetOneStatusMemberListModelImpl getOneStatusMemberListModel = new GetOneStatusMemberListModelImpl();
        getOneStatusMemberListModel.getOneStatusMemberListWithoutPage(UserRepository.getInstance().getAuthId(),
                mGetOneStatusMemberListWithoutPageView.getGroupId(), new CommonCallback<OneStatusMemberListBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        // A finished view drops the result before any view call.
                        if (mGetOneStatusMemberListWithoutPageView.isViewFinished()){return;}
                        mGetOneStatusMemberListWithoutPageView.showLoading(false);
                        if (!mGetOneStatusMemberListWithoutPageView.isViewFinished()){
                            mGetOneStatusMemberListWithoutPageView.getListDataFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(OneStatusMemberListBean response) {
                        if (mGetOneStatusMemberListWithoutPageView.isViewFinished()){return;}
                        mGetOneStatusMemberListWithoutPageView.showLoading(false);
                        if (response.isSucceed()){
                            if (response.getData()==null || response.getData().size()<=0){
                                // The page is fixed at 1, so an empty result always shows noData
                                // and never noMoreData.
                                setViewStatus(1,mGetOneStatusMemberListWithoutPageView);
                                return;
                            }
                            if (!mGetOneStatusMemberListWithoutPageView.isViewFinished()){
                                // isLoadMore is always false here, so the view treats each result
                                // as a full replacement.
                                mGetOneStatusMemberListWithoutPageView.getListDataSuccess(response.getData(),false);
                            }
                        }else {
                            // Unlike the paged methods, a server-side failure always shows the
                            // empty state before the error message, because there is only ever one
                            // page.
                            setViewStatus(1,mGetOneStatusMemberListWithoutPageView);
                            if (!mGetOneStatusMemberListWithoutPageView.isViewFinished()){
                                mGetOneStatusMemberListWithoutPageView.getListDataFail(response.errmsg);
                            }
                        }
                    }
                });
    }

    @Override
    public void getOneStatusMemberOrderInfo() {
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        // Fetches the order info for the group id held by the detail view. The whole response
        // object is handed to the view on success.
        if (RxApiManager.get().ifHasKey("appClickOneOfGroup" + suffix)){
            return;
        }
        GetOneStatusMemberOrderInfoModelImpl getOneStatusMemberOrderInfoModel = new GetOneStatusMemberOrderInfoModelImpl();
        getOneStatusMemberOrderInfoModel.getOneStatusMemberOrderInfo(UserRepository.getInstance().getAuthId(),
                mGetOneStatusMemberOrderInfoView.getGroupId(), new CommonCallback<OneStatusMemberOrderInfo>() {
                    @Override
                    public void onError(String errorMsg) {
                        // No finished-view check is made in these callbacks, so loading is hidden
                        // and the result reported whatever state the view is in.
                        mGetOneStatusMemberOrderInfoView.showLoading(false);
                        mGetOneStatusMemberOrderInfoView.getOrderInfoFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(OneStatusMemberOrderInfo response) {
                        mGetOneStatusMemberOrderInfoView.showLoading(false);
                        if (response.isSucceed()){
                            mGetOneStatusMemberOrderInfoView.getOrderInfoSuccess(response);
                        }else {
                            mGetOneStatusMemberOrderInfoView.getOrderInfoFail(response.errmsg);
                        }
                    }
                });
    }

    @Override
    public void getPersonCollageCourseStatus(boolean isLoadMore) {
        // Own guard key and own page counter, so this list pages independently of the other lists.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appOrgGroupPersonDetails" + suffix)){
            return;
        }
        // Same counter rules as the other paged lists: increment on load-more, reset to 1 on
        // refresh.
        if (isLoadMore){
            personStatusPage ++;
        }else {
            personStatusPage = 1;
        }
        GetOneCollageCourseStatusModelImpl getOneCollageCourseStatusModel = new GetOneCollageCourseStatusModelImpl();
        getOneCollageCourseStatusModel.getPersonCollageCourseStatus(UserRepository.getInstance().getAuthId(),
                mGetPersonStatusView.getNId(), mGetPersonStatusView.getGroupStatus(), String.valueOf(personStatusPage),
                new CommonCallback<PersonCollageCourseStatusBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        // A failed load-more is rolled back before loading is hidden, so the next
                        // attempt asks for the same page.
                        if (isLoadMore){personStatusPage--;}
                        mGetPersonStatusView.showLoading(false);
                        if (!mGetPersonStatusView.isViewFinished()){
                            mGetPersonStatusView.getListDataFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(PersonCollageCourseStatusBean response) {
                        mGetPersonStatusView.showLoading(false);
                        if (response.isSucceed()){
                            // Unlike getOneCollageCourseStatus, the per-status counts are pushed
                            // on every successful page-1 response with no extra flag. This happens
                            // even when that page has no rows.
                            if (personStatusPage==1){
                                mGetPersonStatusView.getGroupStatusSuccess(response.getEveryStatusSize());
                            }
                            if (response.getData()==null || response.getData().size()<=0){
                                setViewStatus(personStatusPage,mGetPersonStatusView);
                                return;
                            }
                            if (!mGetPersonStatusView.isViewFinished()){
                                mGetPersonStatusView.getListDataSuccess(response.getData(),isLoadMore);
                            }
                            // End-of-list rule: this must be the last page and hold at most 10
                            // rows.
                            if (personStatusPage==response.getPager().getTotalPages()){
                                if (response.getData().size()<=10){
                                    if (!mGetPersonStatusView.isViewFinished()){
                                        mGetPersonStatusView.noMoreData();
                                    }
                                }
                            }
                        }else {
                            // A server-side failure shows the empty state only on page 1, then the
                            // counter is rolled back on load-more and the message is reported.
                            if (personStatusPage == 1) {
                                setViewStatus(personStatusPage,mGetPersonStatusView);
                            }
                            if (isLoadMore){personStatusPage--;}
                            if (!mGetPersonStatusView.isViewFinished()){
                                mGetPersonStatusView.getListDataFail(response.errmsg);
                            }
                        }
                    }
                });
    }

    @Override
    public void giveGroupPrice() {
        // The guard key is shared with giveGroupPriceInDetailPage, so the list-page and
        // detail-page actions block each other while it is held.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appGiveUserGroupPrice" + suffix)){
            return;
        }
        GiveGroupPriceModelImpl giveGroupPriceModel = new GiveGroupPriceModelImpl();
        // Sends the auth id plus the record id (getArId), bill id and message flag, all taken from
        // the failed-group list view.
        giveGroupPriceModel.giveGroupPrice(UserRepository.getInstance().getAuthId(), mFailedGroupMemberListView.getArId(),
                mFailedGroupMemberListView.getBillId(),mFailedGroupMemberListView.getMsgFlag(), new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        // Finished-view guard, then loading is hidden before the outcome is
                        // reported.
                        if (mFailedGroupMemberListView.isViewFinished()){return;}
                        mFailedGroupMemberListView.showLoading(false);
                        mFailedGroupMemberListView.giveGroupPriceFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringResponseData response) {
                        if (mFailedGroupMemberListView.isViewFinished()){return;}
                        mFailedGroupMemberListView.showLoading(false);
                        // Only isSucceed decides the outcome, and on failure the server's errmsg
                        // is shown.
                        if (response.isSucceed()){
                            mFailedGroupMemberListView.giveGroupPriceSuccess();
                        }else {
                            mFailedGroupMemberListView.giveGroupPriceFail(response.errmsg);
                        }
                    }
                });
    }

    @Override
    public void giveGroupPriceInDetailPage(){
        // Detail-page counterpart of giveGroupPrice, using the same endpoint key.
        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey("appGiveUserGroupPrice" + suffix)){
            return;
        }
        GiveGroupPriceModelImpl giveGroupPriceModel = new GiveGroupPriceModelImpl();
        // The same request, with the record id, bill id and message flag taken from the order
        // detail view.
        giveGroupPriceModel.giveGroupPrice(UserRepository.getInstance().getAuthId(), mGetOneStatusMemberOrderInfoView.getArId(),
                mGetOneStatusMemberOrderInfoView.getBillId(),mGetOneStatusMemberOrderInfoView.getMsgFlag(), new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (mGetOneStatusMemberOrderInfoView.isViewFinished()){return;}
                        mGetOneStatusMemberOrderInfoView.showLoading(false);
                        mGetOneStatusMemberOrderInfoView.giveGroupPriceFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringResponseData response) {
                        // Finished-view guard as in the list-page variant. The response is then
                        // split on isSucceed into the success and fail callbacks.
                        if (mGetOneStatusMemberOrderInfoView.isViewFinished()){return;}
                        mGetOneStatusMemberOrderInfoView.showLoading(false);
                        if (response.isSucceed()){
                            mGetOneStatusMemberOrderInfoView.giveGroupPriceSuccess();
                        }else {
                            mGetOneStatusMemberOrderInfoView.giveGroupPriceFail(response.errmsg);
                        }
                    }
                });
    }
}

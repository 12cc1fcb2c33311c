/*
 * Presenter behind the student-side group-course screens: each constructor stores one view,
 * registers itself with that view through setPresenter, and leaves the other four view fields
 * null, so an instance should only run the methods that use the view it was built with. Every
 * request method gathers the auth id from UserRepository plus ids or form values from its view,
 * and calls a fresh model object with a CommonCallback. The callback then routes the outcome: a
 * transport error or a bean whose isSucceed is false goes to the view's fail method, anything else
 * to its success method. The only state shared across calls is three in-flight flags and the page
 * counter for the user's own course list.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CancelCollageCourseBean;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseDetailBean;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.CancelCollageCourseModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.FindExistingCollageCourseModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetCollageCourseOutlineModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetMineCollageCoursesModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.GetOneCollageCourseDetailModelImpl;
import com.brarerio.android.vgbox.domain.collage_course.StartOrAttendCollageCourseModelImpl;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseStuContract;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CollageCourseStuPresenter implements CollageCourseStuContract.CollageCourseDetailPresenter, CollageCourseStuContract.StartOrAttendCollageCoursePresenter, CollageCourseStuContract.FindExistingCoursePresenter, CollageCourseStuContract.GetMineCollageCoursesPresenter, CollageCourseStuContract.GetOneCollageCourseDetailPresenter {

    private CollageCourseStuContract.CollageCourseDetailView mDetailView;                         //拼团课程详情view
    private CollageCourseStuContract.FindExistingCourseView mFindView;                          // 查找已存在的拼团课view
    private CollageCourseStuContract.StartOrAttendCollageCourseView mStartOrAttendView;//拼团课程报名view
    private CollageCourseStuContract.GetOneCollageCourseDetailView mOneCollageCoursesDetailView;//拼团课程单个详情view
    private CollageCourseStuContract.GetMineCollageCoursesView mMineCollageCoursesView;  //获取我的拼团课程列表view

    /**
     * Each flag is true while its own request is running on the detail view; the loading indicator
     * is hidden only once both are false again.
     */
    private boolean isFindLoading;
    private boolean isDetailLoading;
    /**
     * Set while a sign-up request is in flight, so repeated taps do not send a second one until
     * its callback clears it.
     */
    private boolean isLoading;
    /**
     * Page counter starting at 1; it is raised before a load-more request and lowered again if
     * that request errors, so it always names the last page actually loaded.
     */
    private int coursesPage = 1;//我的拼团页码

    public CollageCourseStuPresenter(CollageCourseStuContract.CollageCourseDetailView collageCourseDetailView) {
        mDetailView = collageCourseDetailView;
        mDetailView.setPresenter(this);
    }

    public CollageCourseStuPresenter(CollageCourseStuContract.FindExistingCourseView collageCourseDetailView) {
        mFindView = collageCourseDetailView;
        mFindView.setPresenter(this);
    }

    public CollageCourseStuPresenter(CollageCourseStuContract.StartOrAttendCollageCourseView presenter) {
        mStartOrAttendView = presenter;
        mStartOrAttendView.setPresenter(this);
    }

    public CollageCourseStuPresenter(CollageCourseStuContract.GetMineCollageCoursesView view) {
        mMineCollageCoursesView = view;
        mMineCollageCoursesView.setPresenter(this);
    }

    public CollageCourseStuPresenter(CollageCourseStuContract.GetOneCollageCourseDetailView view) {
        mOneCollageCoursesDetailView = view;
        mOneCollageCoursesDetailView.setPresenter(this);
    }

    //只有全部对应数据获取完毕后,才显示布局
    @Override
    public void getCollageCourseOutline() {

        // The indicator is shown only when neither request is pending. If getCollageCourseOutline
        // runs first, it shows the indicator and sets isDetailLoading. A following
        // findExistingCourse then sees that flag and does not show the indicator again.
        if(!isFindLoading && !isDetailLoading){
            mDetailView.showLoading(true);
        }
        // This check comes after the indicator step, so a repeated call while the outline is
        // loading only re-checks the flags and sends nothing.
        if (isDetailLoading) {
            return;
        }
        isDetailLoading = true;

        new GetCollageCourseOutlineModelImpl().getCollageCourseOutline(UserRepository.getInstance().getAuthId(), mDetailView.getNid(), new CommonCallback<CollageCourseOutlineBean>() {
            @Override
            public void onError(String errMsg) {
                isDetailLoading = false;

                // The own flag is cleared first so the check reads the final state; the indicator
                // hides only if the find request has also finished.
                if(!isFindLoading && !isDetailLoading){
                    mDetailView.showLoading(false);
                }
                mDetailView.getOutlineFail(errMsg);
            }

            @Override
            public void onSuccess(CollageCourseOutlineBean bean) {
                isDetailLoading = false;

                if(!isFindLoading && !isDetailLoading){
                    mDetailView.showLoading(false);
                }
                // The bean can arrive in onSuccess yet still report failure; its errmsg then goes
                // to the same fail method used for transport errors.
                if (bean.isSucceed()) {
                    mDetailView.getOutlineSuccess(bean);
                } else {
                    mDetailView.getOutlineFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void findExistingCourse() {
        // Mirror of the outline method. This request shares mDetailView and the same pair of
        // flags, so the two requests together drive one loading indicator.
        if(!isFindLoading && !isDetailLoading){
            mDetailView.showLoading(true);
        }
        if (isFindLoading) {
            return;
        }
        isFindLoading = true;

        // Passes false as the first argument, the same slot that findExistingCourseOnly fills with
        // its isLoadMore value.
        new FindExistingCollageCourseModelImpl().findExistingCollageCourse(false, UserRepository.getInstance().getAuthId(), mDetailView.getNid(), new CommonCallback<CollageExistBean>() {

            @Override
            public void onError(String errMsg) {
                isFindLoading = false;

                if(!isFindLoading && !isDetailLoading){
                    mDetailView.showLoading(false);
                }
                mDetailView.getListDataFail(errMsg);
            }


            @Override
            public void onSuccess(CollageExistBean bean) {
                isFindLoading = false;

                if(!isFindLoading && !isDetailLoading){
                    mDetailView.showLoading(false);
                }
                if (bean.isSucceed()) {
                    // The list is always handed over with false as the second argument.
                    mDetailView.getListDataSuccess(bean.getData(),false);
                } else {
                    mDetailView.getListDataFail(bean.errmsg);
                }

            }
        });
    }

    @Override
    public void findExistingCourseOnly(final boolean isLoadMore) {
        // The key is the request name plus the user's cache-key suffix. When RxApiManager already
        // reports that key, the method returns without making a call.
        String keyStr = "appFindCollage"+ UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(keyStr)){
            return;
        }

        new FindExistingCollageCourseModelImpl().findExistingCollageCourse(isLoadMore, UserRepository.getInstance().getAuthId(), mFindView.getNid(), new CommonCallback<CollageExistBean>() {
            @Override
            public void onError(String errMsg) {
                // When the view reports it is finished, the callback returns before touching it at
                // all, including the loading indicator.
                if(mFindView.isViewFinished()){
                    return;
                }
                mFindView.showLoading(false);
                mFindView.getListDataFail(errMsg);
            }

            @Override
            public void onSuccess(CollageExistBean bean) {
                if(mFindView.isViewFinished()){
                    return;
                }
                mFindView.showLoading(false);
                if (bean.isSucceed()) {
                    mFindView.getListDataSuccess(bean.getData(),false);
                } else {
                    mFindView.getListDataFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void startOrAttendCollageCourse() {
        // The indicator is shown before the guard is checked. So a call made while a submission is
        // pending still shows loading, then returns without sending.
        mStartOrAttendView.showLoading(true);
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Request fields come from the sign-up view at the moment of the call. The fields always
        // sent are authId, orgid, name, age, sex, phone, money, paymethod, arid, activityfrom,
        // nid, initiator and groupstatus.
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", mStartOrAttendView.getOrgId());
        params.put("name", mStartOrAttendView.getName());
        params.put("age", mStartOrAttendView.getAge());

        params.put("sex", mStartOrAttendView.getSex());
        params.put("phone", mStartOrAttendView.getPhone());

        // School and grade are sent only for K12 courses, and each one only when the view returns
        // a non-empty value.
        if (mStartOrAttendView.ifK12()) {
            if (!StringUtils.isEmptyString(mStartOrAttendView.getSchool())) {
                params.put("school", mStartOrAttendView.getSchool());
            }
            if (!StringUtils.isEmptyString(mStartOrAttendView.getGrade())) {
                params.put("grade", mStartOrAttendView.getGrade());
            }
        }

        if (!StringUtils.isEmptyString(mStartOrAttendView.getBackup())) {
            params.put("backup", mStartOrAttendView.getBackup());
        }
        params.put("money", mStartOrAttendView.getMoney());
        params.put("paymethod", mStartOrAttendView.getPayMethod());
        params.put("arid", "1234");
        if (!StringUtils.isEmptyString(mStartOrAttendView.getPayType())) {
            params.put("paytype", mStartOrAttendView.getPayType());
        }
        params.put("activityfrom", mStartOrAttendView.getActivityFrom());
        params.put("nid", mStartOrAttendView.getNid());
        params.put("initiator", mStartOrAttendView.getInitiator());
        // gid and updatetime are sent together, and only when the view has a non-empty group id.
        // Without a gid, the updatetime field is left out as well.
        if (!StringUtils.isEmptyString(mStartOrAttendView.getGid())) {
            params.put("gid", mStartOrAttendView.getGid());
            params.put("updatetime", mStartOrAttendView.getUpdateTime());
        }
        params.put("groupstatus", mStartOrAttendView.getGroupStatus());
        new StartOrAttendCollageCourseModelImpl().startOrAttendCollageCourse(params, new CommonCallback<StartOrAttendBean>() {

            @Override
            public void onError(String errMsg) {
                mStartOrAttendView.showLoading(false);
                isLoading = false;
                // An initiator value of "00" sends the result to the start callbacks, and any
                // other value sends it to the attend callbacks. The same test is repeated in
                // onSuccess.
                if (TextUtils.equals("00", mStartOrAttendView.getInitiator())) {
                    mStartOrAttendView.startFail(errMsg);
                } else {
                    mStartOrAttendView.attendFail(errMsg);
                }
            }

            @Override
            public void onSuccess(StartOrAttendBean bean) {
                mStartOrAttendView.showLoading(false);
                isLoading = false;
                if (TextUtils.equals("00", mStartOrAttendView.getInitiator())) {
                    if (bean.isSucceed()) {
                        mStartOrAttendView.startSuccess(bean);
                    } else {
                        mStartOrAttendView.startFail(bean.errmsg);
                    }
                } else {
                    if (bean.isSucceed()) {
                        mStartOrAttendView.attendSuccess(bean);
                    } else {
                        mStartOrAttendView.attendFail(bean.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void getMineCollageCourses(final boolean isLoadMore) {
        // Same duplicate-key check as the other list requests, run before coursesPage changes, so
        // a skipped call leaves the counter untouched.
        String keyStr = "appFamilyGroupInfo" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(keyStr)){
            return;
        }

        // A refresh resets to page 1. A load-more moves to the next page, so from page 2 it
        // requests page 3.
        if (isLoadMore) {
            coursesPage++;
        } else {
            coursesPage = 1;
        }

        new GetMineCollageCoursesModelImpl().getMineCollageCourses(UserRepository.getInstance().getAuthId(), UserRepository.getInstance().getUserBean().getLoginname(), String.valueOf(coursesPage), new CommonCallback<MineCollageCoursesBean>() {
            @Override
            public void onError(String errMsg) {
                // This undoes the increment on failure. If page 3 fails, coursesPage drops back to
                // 2, and the next load-more asks for page 3 again.
                if (isLoadMore) {
                    coursesPage--;
                }
                // Unlike the data callbacks below it, the loading indicator is reset even when the
                // view is already finished.
                mMineCollageCoursesView.showLoading(false);
                if (!mMineCollageCoursesView.isViewFinished()) {
                    mMineCollageCoursesView.getListDataFail(errMsg);
                }
            }

            @Override
            public void onSuccess(MineCollageCoursesBean bean) {
                mMineCollageCoursesView.showLoading(false);
                if (bean.isSucceed()) {
                    // A null or empty data list counts as no results and falls through to
                    // setViewStatus instead of the success callback.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (!mMineCollageCoursesView.isViewFinished()) {
                            mMineCollageCoursesView.getListDataSuccess(bean.getData(), isLoadMore);
                        }
                        // The end of the list is reached when the current page equals the pager's
                        // total. With totalPages 3, loading page 3 shows its items and then calls
                        // noMoreData.
                        if (coursesPage == bean.getPager().getTotalPages()) {
                            if (!mMineCollageCoursesView.isViewFinished()) {
                                mMineCollageCoursesView.noMoreData();
                            }
                        }
                    } else {
                        setViewStatus(coursesPage, mMineCollageCoursesView);
                    }
                } else {
                    // A failed bean updates the empty or no-more state before the error message is
                    // shown.
                    setViewStatus(coursesPage, mMineCollageCoursesView);
                    if (!mMineCollageCoursesView.isViewFinished()) {
                        mMineCollageCoursesView.getListDataFail(bean.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void getOneCollageCourseDetail() {
        // Uses its own key and reads arid and the group id from the single-detail view.
        String keyStr = "appFamilyGroupInfoDetails"+ UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(keyStr)){
            return;
        }

        new GetOneCollageCourseDetailModelImpl().getOneCollageCourseDetail(UserRepository.getInstance().getAuthId(), mOneCollageCoursesDetailView.getArid(), mOneCollageCoursesDetailView.getGroupId(), new CommonCallback<OneCollageCourseDetailBean>() {
            @Override
            public void onError(String errMsg) {
                mOneCollageCoursesDetailView.showLoading(false);
                mOneCollageCoursesDetailView.getCourseDetailFail(errMsg);
            }

            @Override
            public void onSuccess(OneCollageCourseDetailBean bean) {
                mOneCollageCoursesDetailView.showLoading(false);
                if (bean.isSucceed()) {
                    mOneCollageCoursesDetailView.getCourseDetailSuccess(bean.getData());
                } else {
                    mOneCollageCoursesDetailView.getCourseDetailFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void cancelCollageCourse() {
        String keyStr = "appCancelMyGroup" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(keyStr)){
            return;
        }
        // This request reads the bill id and group id from mOneCollageCoursesDetailView, so it
        // needs an instance built with GetOneCollageCourseDetailView.
        new CancelCollageCourseModelImpl().cancelCollageCourse(UserRepository.getInstance().getAuthId(), mOneCollageCoursesDetailView.getBillId(), mOneCollageCoursesDetailView.getGroupId(), new CommonCallback<CancelCollageCourseBean>() {
            @Override
            public void onError(String errMsg) {
                mOneCollageCoursesDetailView.showLoading(false);
                mOneCollageCoursesDetailView.cancelFail(errMsg);
            }

            @Override
            public void onSuccess(CancelCollageCourseBean bean) {
                mOneCollageCoursesDetailView.showLoading(false);
                if (bean.isSucceed()) {
                    mOneCollageCoursesDetailView.cancelSuccess(bean);
                } else {
                    mOneCollageCoursesDetailView.cancelFail(bean.errmsg);
                }
            }
        });
    }

    /**
     * Picks the empty state by page number. An empty or failed page 1 means the list has nothing,
     * so noData is called. On any later page, such as page 4, items are already shown, so
     * noMoreData is called instead.
     */
    private void setViewStatus(int page, BaseListView view) {
        if (page == 1) {
            view.noData();
        } else {
            view.noMoreData();
        }
    }
}

/*
 * Loads a student's recent attendance records, a class's attendance info and the organization's
 * teacher list, and rewrites attendance by removing an existing record and then submitting new
 * ones. Each request turns the view's loading indicator on and reports its result through view
 * callbacks. The three punchIn variants share one chain: removeAttendRecord keyed by sthid and
 * stdid, then doPunchIn with the view's selected students as JSON, run only when the removal
 * response reports success. The variants differ only in the entrant code and extra arguments.
 * revert stops after the removal and broadcasts a RevokePunchInEvent; most inputs are read from
 * view getters, so the view must hold its ids before these calls.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherManageBiz;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInBiz;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuRecentRec;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.RevokePunchInEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class RePunchInPresenterImpl extends BaseMvpPresenter<OrgCourseScheduleContract.RePunchInView> implements OrgCourseScheduleContract.RePunchInPresenter {

    /**
     * Business object used for the recent-record queries and every doPunchIn submission; the
     * teacher list uses a separate TeacherManageBiz instead.
     */
    private PunchInContact.IPunchInBiz iPunchInBiz = new PunchInBiz();

    public RePunchInPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void getRecentPunchInRec() {
        // Loading is shown before the stid check, so the empty-stid branch has to hide it again
        // before returning; getStid must not return null, or isEmpty throws a
        // NullPointerException.
        view.showLoading(true);
        if (view.getStid().isEmpty()) {
            view.showLoading(false);
            return;
        }
        // This callback has no error path; loading is hidden and the list is handed to the view as
        // received.
        iPunchInBiz.getRecent5Record(view.getStid(), new PunchInContact.GetRecentRecCallBack() {
            @Override
            public void onResult(List<StuRecentRec.DataBean> dataBeans) {
                view.showLoading(false);
                view.onGetRecentRecordCallBack(dataBeans);
            }
        });
    }

    @Override
    public void getSinglePunchinData() {

        // Unlike getRecentPunchInRec, the check comes before showing loading, so an empty stid
        // shows nothing and fires no view callback.
        if (view.getStid().isEmpty()) {

            return;
        }
        view.showLoading(true);
        // Two callbacks answer this one request: the first carries the student info list and
        // controls the loading indicator, the second carries the recent records and leaves the
        // indicator alone.
        iPunchInBiz.getCourseArrangeRecent5RecordAndInfo(view.getStid(), view.getCtid(), new CommonCallback<List<PunchInDataResponse.StuListBean>>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                view.onRefreshStuInfoFailed(errorMsg);
            }

            @Override
            public void onSuccess(List<PunchInDataResponse.StuListBean> data) {
                view.showLoading(false);
                // A null list counts as a failure and is reported with a fixed message rather than
                // passed on.
                if (data != null) {
                    view.onRefreshStuInfoSuccess(data);
                } else {
                    view.onRefreshStuInfoFailed("数据获取异常");
                }
            }
        }, new PunchInContact.GetRecentRecCallBack() {
            @Override
            public void onResult(List<StuRecentRec.DataBean> dataBeans) {
                view.onGetRecentRecordCallBack(dataBeans);
            }
        });
    }


    @Override
    public void getStuPunchInfoFromTea(String ctid, String sthid) {
        // Only null is rejected here; empty strings are still sent to the server.
        if (ctid == null || sthid == null) {
            view.onRefreshStuInfoFailed("数据错误");
            return;
        }
        view.showLoading(true);
        iPunchInBiz.getClassFromTeaRecPunchInData(ctid, sthid, new CommonCallback<CourseArrangePunchInDataResponse>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                view.onRefreshStuInfoFailed(errorMsg);
            }

            @Override
            public void onSuccess(CourseArrangePunchInDataResponse data) {
                view.showLoading(false);
                // A transport success can still carry a server-side failure flag, in which case
                // the server's errmsg is shown instead of the data.
                if (data.isSucceed()) {
                    view.onRefreshStuInfoSuccess(data.data);
                } else {
                    view.onRefreshStuInfoFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getTeaList() {
        view.showLoading(true);
        // A new TeacherManageBiz is created on each call rather than kept as a field.
        new TeacherManageBiz().getOrgTeaList(new CommonCallback<TeacherMsgBean>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                view.onLoadTeaListFailed(errorMsg);
            }

            @Override
            public void onSuccess(TeacherMsgBean data) {
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.onLoadTeaListSuccess(data.getData());
                } else {
                    view.onLoadTeaListFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void punchIn(String entrant) {
        // All three ids are required; the error text echoes their current values, for example
        // "ctid=null sthid=12 stid=7", so the missing one can be seen.
        if (TextUtils.isEmpty(this.view.getCtid()) || TextUtils.isEmpty(this.view.getSthid()) || TextUtils.isEmpty(this.view.getStid())) {
            this.view.onPunchInFailed("请求参数异常：ctid=" + view.getCtid() + " sthid=" + view.getSthid() + " stid=" + view.getStid());
            return;
        }
        //执行删除、添加
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);

        // Parameters for the removal request; stdid is passed through StringUtils.handleString
        // before being added.
        HashMap<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("sthid", view.getSthid());
        map.put("stdid", StringUtils.handleString(view.getStdid()));
        // Subscription key built from a fixed prefix plus the user's cache suffix; every method in
        // this class uses the same key for its removal call.
        String key = "appCancelPunchRecord" + UserRepository.getInstance().getCacheKeySuffix();

        Observable deleteObservable = apiStores.removeAttendRecord(map);
        view.showLoading(true);
        // Loading stays visible from the removal through the follow-up submission; it is hidden
        // only in a terminal callback.
        RxUtils.addSubscription(deleteObservable, new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String msg) {
                view.showLoading(false);
                view.onPunchInFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // The new records are submitted only after the server confirms the old record was
                // removed, so the two steps run strictly in that order.
                if (data.isSucceed()) {
                    List<PunchInRequestBean> datas = view.getSelectStuDatas();
                    if (datas == null) {
                        return;
                    }
                    view.showLoading(true);
                    // The selected students are serialized with Gson into one JSON string; this
                    // variant sends the fixed entrant code "16" and places the caller's entrant in
                    // the fifth argument, leaving the others null.
                    iPunchInBiz.doPunchIn(new Gson().toJson(datas), "16", null, null, entrant, null, new CommonCallback<ResponseData>() {
                        @Override
                        public void onError(String errorMsg) {
                            view.showLoading(false);
                            view.onPunchInFailed(errorMsg);
                        }

                        @Override
                        public void onSuccess(ResponseData data) {
                            view.showLoading(false);
                            view.onPunchInSuccess();
                        }
                    });
                } else {
                    view.showLoading(false);
                    // A failed removal is reported through onRevertFailed, not onPunchInFailed, so
                    // the view can tell a removal failure from a submission failure.
                    view.onRevertFailed(data.errmsg);
                }
            }


            // The base subscriber's finish hook is overridden with no action; loading is handled
            // in onFailure and onSuccess instead.
            @Override
            public void onFinish() {

            }

        });
    }

    @Override
    public void punchInFromClass(String entrant) {
        // This variant does not require ctid, unlike punchIn(String).
        if (TextUtils.isEmpty(this.view.getSthid()) || TextUtils.isEmpty(this.view.getStid())) {
            this.view.onPunchInFailed("请求参数异常： sthid=" + view.getSthid() + " stid=" + view.getStid());
            return;
        }
        //执行删除、添加
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("sthid", view.getSthid());
        map.put("stdid", StringUtils.handleString(view.getStdid()));
        String key = "appCancelPunchRecord" + UserRepository.getInstance().getCacheKeySuffix();

        Observable deleteObservable = apiStores.removeAttendRecord(map);
        view.showLoading(true);
        // Same removal request and key as punchIn(String); only the follow-up submission differs.
        RxUtils.addSubscription(deleteObservable, new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String msg) {
                view.showLoading(false);
                view.onPunchInFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    List<PunchInRequestBean> datas = view.getSelectStuDatas();
                    if (datas == null) {
                        return;
                    }
                    view.showLoading(true);
                    // Sends entrant code "13", the view's generated punch-in data as the third
                    // argument and the caller's entrant as the fourth.
                    iPunchInBiz.doPunchIn(new Gson().toJson(datas), "13",
                            StringUtils.handleString(view.getGeneratePunchInData()), entrant, null, null, new CommonCallback<ResponseData>() {
                                @Override
                                public void onError(String errorMsg) {
                                    view.showLoading(false);
                                    view.onPunchInFailed(errorMsg);
                                }

                                @Override
                                public void onSuccess(ResponseData data) {
                                    view.showLoading(false);
                                    view.onPunchInSuccess();

                                }
                            });
                } else {
                    // Removal rejected by the server: no submission is attempted and the server
                    // message goes to onRevertFailed.
                    view.showLoading(false);
                    view.onRevertFailed(data.errmsg);
                }
            }


            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * 撤销指定考勤
     */
    @Override
    public void revert() {
        // Same preconditions as punchInFromClass: sthid and stid must be non-empty, ctid is not
        // checked.
        if (TextUtils.isEmpty(view.getSthid()) || TextUtils.isEmpty(view.getStid())) {
            view.onPunchInFailed("请求参数异常：sthid=" + view.getSthid() + " stid=" + view.getStid());
            return;
        }
        //执行删除
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("sthid", view.getSthid());
        map.put("stdid", StringUtils.handleString(view.getStdid()));
        String key = "appCancelPunchRecord" + UserRepository.getInstance().getCacheKeySuffix();

        // The removal is the whole operation here; nothing is added afterwards.
        Observable deleteObservable = apiStores.removeAttendRecord(map);
        view.showLoading(true);
        RxUtils.addSubscription(deleteObservable, new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String msg) {
                view.showLoading(false);
                view.onPunchInFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // Loading is hidden before branching because no second request follows.
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.onRevertSuccess();
                    // The event is posted only on success and after the view has been told, so
                    // other subscribers learn of the revocation only once it succeeded.
                    EventBus.getDefault().post(new RevokePunchInEvent());
                } else {
                    view.onRevertFailed(data.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }

        });
    }


    @Override
    public void punchIn() {
        // Only sthid is checked here, although the error text also prints stid.
        if (TextUtils.isEmpty(view.getSthid())) {
            view.onPunchInFailed("请求参数异常： sthid=" + view.getSthid() + " stid=" + view.getStid());
            return;
        }
        //执行删除、添加
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("sthid", view.getSthid());
        map.put("stdid", StringUtils.handleString(view.getStdid()));
        String key = "appCancelPunchRecord" + UserRepository.getInstance().getCacheKeySuffix();

        Observable deleteObservable = apiStores.removeAttendRecord(map);
        view.showLoading(true);
        // Same removal request and subscription key as the other punch-in variants.
        RxUtils.addSubscription(deleteObservable, new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String msg) {
                view.showLoading(false);
                view.onPunchInFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    List<PunchInRequestBean> datas = view.getSelectStuDatas();
                    if (datas == null) {
                        return;
                    }
                    view.showLoading(true);
                    // The entrant code comes from the view's getPunchentrant rather than a
                    // constant; the four optional arguments are all null.
                    iPunchInBiz.doPunchIn(new Gson().toJson(datas), view.getPunchentrant(), null, null, null, null,
                            new CommonCallback<ResponseData>() {
                                @Override
                                public void onError(String errorMsg) {
                                    view.showLoading(false);
                                    view.onPunchInFailed(errorMsg);
                                }

                                @Override
                                public void onSuccess(ResponseData data) {
                                    view.showLoading(false);
                                    view.onPunchInSuccess();
                                }
                            });


                } else {
                    // A rejected removal ends the chain: loading is hidden and nothing is
                    // submitted.
                    view.showLoading(false);
                    view.onRevertFailed(data.errmsg);
                }
            }


            @Override
            public void onFinish() {

            }

        });
    }
}

/*
 * Builds the signed-in account's family student list, keeps only the records for one organization,
 * and merges repeated records of the same student before reporting to a listener; it also forwards
 * the pay-info and clock-in requests to callbacks. The path is judgeGo2ScanClockAty, then
 * getmOriginList, then handleFamilyBean, then getStudentInfo, which calls the listener. The fields
 * mOriginList and isStudent are rebuilt on each pass through getmOriginList. The listener is kept
 * in a field so the Rx observer can reach it when results arrive.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.growthrecord.model.ScanClockInBean;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ScanClockInBiz implements ScanClockInContact.IScanClockInBiz {
    private ApiStores apiStores;
    private List<User.FamilyListBean.StdListBean> mOriginList;
    private boolean isStudent;
    private ScanClockInContact.OnGetStudentInfoListener mGetStudentInfoListener;

    public ScanClockInBiz() {
        apiStores = RequestUtils.createService(ApiStores.class);
    }


    @Override
    public void getListPayInfo(Map<String, String> params, final CommonCallback<ManageStudentBean.DataBean> callback) {
        // The key joins a fixed prefix with the repository's cache-key suffix;
        // TeaGrowthRecPresenter builds its preference cache keys the same way.
        String keyWord = "appStudentListpay" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.getListPayInfo(params),
                new BaseSubscriber<ManageStudentBean.DataBean>(keyWord) {
                    @Override
                    public void onFailure(String errmsg) {
                        callback.onError(errmsg);
                    }

                    @Override
                    public void onSuccess(ManageStudentBean.DataBean data) {
                        callback.onSuccess(data);
                    }

                    // Nothing runs on finish, so the callback hears only success or failure.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Resets isStudent and mOriginList on every call, so a repeated scan never adds to a previous
     * list. If the user bean or its family list is null, the listener gets a failure asking the
     * user to wait while parent data initialises, and no request is made.
     */
    private void getmOriginList(String orgid, ScanClockInContact.OnGetStudentInfoListener listener) {

        isStudent = UserRepository.getInstance().isStudent();
        mOriginList = new ArrayList<>();
        if (null != UserRepository.getInstance().getUserBean() &&
                null != UserRepository.getInstance().getUserBean().getFamilyListBean()) {
            handleFamilyBean(orgid, listener);
        } else {
            listener.getStudentInfoFail("家长数据正在初始化，请稍后再试");
        }
    }

    /**
     * Expects the user bean and its family list to be non-null, which getmOriginList checks first.
     * Both branches copy the family student list and mark each entry with type "01"; only the
     * empty-list message differs by role.
     */
    private void handleFamilyBean(String orgid, ScanClockInContact.OnGetStudentInfoListener listener){
        ArrayList<User.FamilyListBean.StdListBean> mediateList;
        if (isStudent) {
            User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            mediateList = new ArrayList<>();
            if (familyListBean.getFamilyStdList() != null) {
                mediateList.addAll(familyListBean.getFamilyStdList());
                if (mediateList.size() > 0 && mOriginList != null) {

                    for (User.FamilyListBean.StdListBean ig : mediateList) {
                        // The list holds references to the repository's own beans, so setType
                        // changes those shared objects as well.
                        ig.setType("01");
                        mOriginList.add(ig);
                    }
                }
            }
        } else {
            User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            if (familyListBean.getFamilyStdList() != null) {
                for (int i = 0; i < familyListBean.getFamilyStdList().size(); i++) {
                    mOriginList.add(familyListBean.getFamilyStdList().get(i));
                    // Index i lines up with the entry just added because mOriginList starts empty.
                    mOriginList.get(i).setType("01");
                }
            }
        }
        // An empty list fails at once: students are told the account has no linked family, other
        // users that it has no linked learners.
        if (mOriginList.size() > 0) {
            getStudentInfo(orgid, mOriginList, listener);
        } else {
            String msg = isStudent ? "该账号没有关联家人" : "该账号没有关联学员";
            listener.getStudentInfoFail(msg);
        }

    }



    /**
     * Public entry point; every result or failure reaches the listener through getStudentInfo or
     * getmOriginList.
     */
    public void judgeGo2ScanClockAty(String orgid, ScanClockInContact.OnGetStudentInfoListener listener) {
        getmOriginList(orgid, listener);
    }


    @Override
    public void getStudentInfo(String orgid, List<User.FamilyListBean.StdListBean> mOriginList, ScanClockInContact.OnGetStudentInfoListener listener) {
        // Callbacks go to the listener of the most recent call, because onCompleted and onError
        // read this field rather than the parameter.
        this.mGetStudentInfoListener = listener;
        final ScanClockInBean info = new ScanClockInBean();
        final List<User.FamilyListBean.StdListBean> stdBeans = new ArrayList<>();
        final List<String> stdNames = new ArrayList<>();
        // One entry per student; records from several classes are merged into it in onNext.
        final Map<String, User.FamilyListBean.StdListBean> stdMap = new HashMap<>();//key为systid
        // The filter runs on an io thread, while onNext, onCompleted and onError run on the main
        // thread, so stdMap and the lists are touched from one thread only.
        Observable.from(mOriginList)
                .filter(new Func1<User.FamilyListBean.StdListBean, Boolean>() {
                    @Override
                    public Boolean call(User.FamilyListBean.StdListBean stdListBean) {
                        // A bean with a null orgid throws here, and Rx sends that to onError,
                        // which reports a processing failure.
                        return stdListBean.getOrgid().equals(orgid);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User.FamilyListBean.StdListBean>() {
                    @Override
                    public void onCompleted() {
                        //往列表中加数据
                        for (String key : stdMap.keySet()) {
                            // Order follows the HashMap's key order, not the input order. stdNames
                            // and stdBeans are filled in step, so index i names the same student
                            // in both.
                            stdBeans.add(stdMap.get(key));
                            stdNames.add(stdMap.get(key).getName());
                        }

                        info.setFamilyStdList(stdBeans);

                        // No match for the organization means the user is not in it, so the user
                        // is told they are not in this institution.
                        if (null == stdNames || stdNames.size() == 0 || stdBeans == null || stdBeans.size() == 0) {
                            mGetStudentInfoListener.getStudentInfoFail("您不在该机构");
                        } else {
                            mGetStudentInfoListener.getStudentInfoSuccess(info, stdNames);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any error in filtering or merging is turned into a user-facing message
                        // labelled as a data-processing failure.
                        mGetStudentInfoListener.getStudentInfoFail(CommonUtil.getNetErrorMessage("ScanClockInBiz", e, "数据处理"));
                    }

                    @Override
                    public void onNext(User.FamilyListBean.StdListBean stdListBean) {
                        // Copies each bean so the comma joins below change the copies, never the
                        // repository's beans.
                        User.FamilyListBean.StdListBean stdBean = new User.FamilyListBean.StdListBean(stdListBean.getPicurl(),
                                stdListBean.getBirthday(),
                                stdListBean.getUid(),
                                stdListBean.getPhone(),
                                stdListBean.getRphone(),
                                stdListBean.getSex(),
                                stdListBean.getName(),
                                stdListBean.getPicsurl(),
                                stdListBean.getStid(),
                                stdListBean.getSystid(),
                                stdListBean.getRelation(),
                                stdListBean.getUstatus(),
                                stdListBean.getLogo(),
                                stdListBean.getOname(),
                                stdListBean.getNotename(),
                                stdListBean.getNotepic(),
                                stdListBean.getSex(),
                                stdListBean.getNotebirthday(),
                                stdListBean.getNoteAge(),
                                stdListBean.getOrgid(),
                                stdListBean.getType(),
                                stdListBean.getClaname(),
                                stdListBean.getClaid(),
                                stdListBean.getAge()
                        );
                        //同一学员(systid相同)只存一条，班级id、学员id、班级名称用逗号拼接
                        if (stdMap.containsKey(stdBean.getSystid())) {

                            String claid = stdBean.getClaid();
                            String stid = stdBean.getStid();
                            String claName = stdBean.getClaname();
                            // Example: two records with systid S1 and claid A then B give one
                            // entry with claid "A,B"; stid and claname are joined the same way, in
                            // arrival order.
                            User.FamilyListBean.StdListBean temp = stdMap.get(stdBean.getSystid());
                            temp.setClaid(temp.getClaid() + "," + claid);
                            temp.setStid(temp.getStid() + "," + stid);
                            temp.setClaname(temp.getClaname() + "," + claName);
                            stdMap.put(stdBean.getSystid(), temp);
                        } else {
                            stdMap.put(stdBean.getSystid(), stdBean);
                        }
                    }
                });
    }

    /**
     * Returns the whole ResponseData; ScanClockInPresenter reads its status to decide success.
     */
    @Override
    public void scanClockIn(Map<String, String> params, final CommonCallback<ResponseData> callback) {
        String keyWord = "appStudentAttend" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.appStudentAttend(params), new
                BaseSubscriber<ResponseData>(keyWord) {
                    @Override
                    public void onFailure(String errmsg) {
                        callback.onError(errmsg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}

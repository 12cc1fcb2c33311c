/*
 * Submits a student's course purchase built from the view's getters and the current user.
 * commentVerfir first asks the server whether the student already has a course of the same cost.
 * If there is none, it submits at once; otherwise a dialog asks the user whether to renew and
 * submits only if they confirm. commit skips that check. A successful purchase posts a
 * ClassManageEvent("addStudent") and calls onCreateSuccess, while failures toast and call
 * onCreateFailed. Two further methods load teacher lists into the view's agent callbacks, and both
 * reuse the params field.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCuurseContact;
import com.brarerio.android.vgbox.bean.SameCuurseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class BuyCuursePresenter implements BuyCuurseContact.IPresenter{

    private Context context;
    private BuyCuurseContact.IView iView;
    /**
     * Each teacher-list request replaces this map. The purchase and same-course requests build
     * their own local maps instead.
     */
    private Map<String, String> params;
    /**
     * Created once per presenter; only commitBuyinfor shows it, and both of its callbacks dismiss
     * it.
     */
    private KProgressHUD kProgressHUD;

    private CourseDataSourse dataSourse;
    private ManageDataSource manageDataSource;

    public BuyCuursePresenter(Context context, BuyCuurseContact.IView iView) {
        this.context = context;
        this.iView = iView;
        this.dataSourse = new CourseDataSourse();
        this.manageDataSource = new ManageDataSource();
        this.kProgressHUD = HUDUtils.create(context);
    }

    @Override
    public void commit() {
        // Goes straight to the purchase request, with no same-course check and no renewal dialog.
        commitBuyinfor();
    }

    @Override
    public void commentVerfir() {
        commitSameCur();
    }

    private void commitSameCur(){
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("claname", iView.getClaname());
        params.put("stid", iView.getStid());
        params.put("typesign", iView.getTypesign());

        // The address is only logged here; the data source method sends the actual request.
        String url = "http://www.api-host.example/appfindSameCostCourse";
        Debug.printRequestUrl(url, params);

        dataSourse.appFindSameCostCourse(params, new Subscriber<SameCuurseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, e.getMessage());
                iView.onCreateFailed();
            }

            @Override
            public void onNext(SameCuurseBean bean) {
                // When the server reports failure, the message is shown and onCreateFailed is
                // called, as in onError.
                if (bean.isSucceed()) {
                    // getData() is read without a null check, so a succeeded response is expected
                    // to carry a list. An empty list means the purchase is submitted without
                    // asking.
                    if (bean.getData().size() == 0){
                        commitBuyinfor();   //    没有已存在的缴费课程
                    } else {
                        // Only the right button submits the purchase. The left button just closes
                        // the dialog, so the view gets neither onCreateSuccess nor onCreateFailed
                        // in that case.
                        DialogUtil.showAcceptDialog(context,"该学员已购买此课程，是否直接续费？","续费", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                commitBuyinfor();
                            }

                            @Override
                            public void onLeftClick() {
                                DialogUtil.dissmiss();
                            }
                        });
                    }
                } else {
                    iView.onCreateFailed();
                    ToastUtil.toastCenter(context, bean.errmsg);
                }
            }
        });
    }

    private void commitBuyinfor(){
        // Shown before the parameters are gathered, so any getter that throws would leave it
        // visible.
        kProgressHUD.show();

        Map<String, String> parpams = new HashMap();

        parpams.put("authId", UserRepository.getInstance().getAuthId());
        parpams.put("orgid", UserRepository.getInstance().currentOrgid());
        parpams.put("cilid", iView.getCilid());
        parpams.put("cause", iView.getCause());
        parpams.put("stid", iView.getStid());
        parpams.put("starttime", iView.getStarttime());
        parpams.put("overtime", iView.getOvertime());
        parpams.put("time", iView.getTime());
        parpams.put("paytime", iView.getPayTime());
        // A null lack-hour value is sent as "0" rather than omitted.
        if (iView.getLackHour() != null) {
            parpams.put("lackhour", iView.getLackHour());
        } else {
            parpams.put("lackhour", "0");
        }

        // The agent id is sent only when it is non-empty.
        if(!StringUtils.isEmptyString(iView.getAgent())){
            parpams.put("ttnameid", iView.getAgent());
        }

        // Only an exactly empty pay method is left out; a null one is still put into the map.
        if(!"".equals(iView.getPmethod())){
            parpams.put("pmethod", iView.getPmethod());
        }

        parpams.put("backup", iView.getBackup());
        // Concatenating with "" turns whatever getActualmoney returns into text.
        parpams.put("actualmoney", iView.getActualmoney()+"");
        parpams.put("claname", iView.getClaname());

        // Gifted hours are omitted when empty or "0", so "3" is sent but "0" is not.
        if(!StringUtils.isEmptyString(iView.getLargess()) && !"0".equals(iView.getLargess())){
            parpams.put("largess", iView.getLargess());
        }
        parpams.put("typesign", iView.getTypesign());

        // 是否兼报
        String optionType = "00";
        // optiontype stays "00" unless the class name is non-null, differs from the all-courses
        // literal, and cilid is empty. For example, claname "Piano" with cilid "" gives "01",
        // while cilid "12" gives "00".
        if (iView.getClaname() != null && !iView.getClaname().equals("全课程通用")) {
            if (StringUtils.isEmptyString(iView.getCilid())) {
                optionType = "01";
            }
        }

        parpams.put("optiontype", optionType);

        String url = "http://www.api-host.example/appTeacherBuyCourse";
        Debug.printRequestUrl(url, parpams);

        dataSourse.conmmitBuyinfor(parpams, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                iView.onCreateFailed();
                ToastUtil.toastCenter(context,e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                if (stringResponseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "提交成功");
                    // The event is posted before onCreateSuccess so that class-student lists
                    // refresh even if the view closes in that callback.
                    EventBus.getDefault().post(new ClassManageEvent("addStudent"));//刷新班级学员列表
                    iView.onCreateSuccess();
                } else {
                    iView.onCreateFailed();
                    ToastUtil.toastCenter(context, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * pageNo is sent as text, for example page 2 becomes "2". onNext hands the list over without
     * checking a success flag, and onError also shows a fixed network toast.
     */
    public void requestTeachersBeans(String claid,String orgid,int page) {
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", orgid);
        params.put("claid",claid);
        params.put("pageNo",page+"");

        String url = "http://www.api-host.example/appfindTecherList";
        Debug.printRequestUrl(url, params);

        manageDataSource.findTeacherStringList(params, new Subscriber<List<TeacherMsgBean.DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.onLoadAgentFailed(e.getMessage());
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(List<TeacherMsgBean.DataBean> list) {
                iView.onLoadAgentSucess(list);
            }
        });

    }

    //老师使用
    public void requestOrgTeacherBeans(String claid,int pageNo) {
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // The orgid comes from the user's org map and claid is sent blank, whereas
        // requestTeachersBeans takes both as arguments.
        params.put("orgid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        params.put("claid","");
        params.put("pageNo",pageNo+"");
        manageDataSource.appfindOrgTecherList(params, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.onLoadAgentFailed(e.getMessage());
            }

            @Override
            public void onNext(TeacherMsgBean bean) {
                // The server's errmsg is passed to the view on failure; no toast is shown here.
                if (bean.isSucceed()){
                    iView.onLoadAgentSucess(bean.getData());
                }else {
                    iView.onLoadAgentFailed(bean.errmsg);
                }
            }
        });

    }

}

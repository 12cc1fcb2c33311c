/*
 * Sends a course purchase for a student to the server, optionally after first checking whether the
 * student already has the same course. It also loads teacher lists from which a handling staff
 * member is picked. The view supplies all input through getters read at the moment of each call.
 * For its whole life the presenter keeps the view, its Context, two data sources and one progress
 * HUD. commentVerfir() runs the duplicate check and goes on to the purchase only when no match is
 * found or the user confirms renewal; commit() goes straight to the purchase. Results go back
 * through the view's create and agent callbacks, and a successful purchase also posts a
 * ClassManageEvent on the default EventBus.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCourseContact;
import com.brarerio.android.vgbox.bean.SameCuurseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class BuyCoursePresenter implements BuyCourseContact.IPresenter {

    private BuyCourseContact.IView iView;
    private Context context;
    private CourseDataSourse dataSourse;
    private ManageDataSource manageDataSource;

    /**
     * Rebuilt by each teacher-list request, so only the parameters of the most recent request are
     * held.
     */
    private Map<String, String> params;
    /**
     * Created once and shared by every purchase call; it is shown before the request and dismissed
     * in both onError and onNext.
     */
    private KProgressHUD kProgressHUD;

    public BuyCoursePresenter(BuyCourseContact.IView iView) {
        this.iView = iView;
        dataSourse = new CourseDataSourse();
        manageDataSource = new ManageDataSource();
        // The view must itself be a Context, for example an Activity; otherwise this cast throws
        // ClassCastException when the presenter is built.
        context = (Context) iView;
        // Built from the context, so it must come after the line above.
        kProgressHUD = HUDUtils.create(context);
    }

    /**
     * 购买
     */
    private void commitBuyinfor() {
        kProgressHUD.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The org id here comes from currentOrgid(), while requestOrgTeacherBeans reads it from
        // the user bean's org map.
        map.put("orgid", UserRepository.getInstance().currentOrgid());//机构id
        map.put("cilid", iView.getCilid());//课程id -购买学生课程必填
        map.put("cause", iView.getCause());//课时 - 班级课程或者时间课程必填
        map.put("stid", iView.getStid());//学生id
        map.put("starttime", iView.getStarttime());//开课时间
        map.put("overtime", iView.getOvertime());//结课时间
        map.put("time", iView.getTime());//课程时间--购买学生课程必填
        map.put("paytime", iView.getPayTime());
        // A null remaining-hours value is sent as "0", so the key is present on every purchase.
        if(iView.getLackHour()!=null){
            map.put("lackhour", iView.getLackHour());//购买时剩余课时
        }else {
            map.put("lackhour","0");
        }
        // The handler id is sent only when it is non-empty; otherwise the key is left out of the
        // request.
        if ( !StringUtils.isEmptyString(iView.getAgent()) ) {
            map.put("ttnameid", iView.getAgent());//经办人的id
        }
        // Unlike the other optional fields, pmethod is skipped only for the exact empty string; a
        // null from the view is still put into the map.
        if (!("").equals(iView.getPmethod())) {
            map.put("pmethod",iView.getPmethod());//支付方式  单选
        }

        map.put("backup", iView.getBackup());
        // String concatenation turns the amount into text whatever numeric type the view returns.
        map.put("actualmoney", iView.getActualmoney() + "");//实际缴费金额
        map.put("claname", iView.getClaname());
        // A null, empty or "0" gift value is sent as "0"; any other value, such as "2", is passed
        // through as given.
        if ( StringUtils.isEmptyString(iView.getLargess()) || "0".equals(iView.getLargess()) ) {
            map.put("largess", "0");
        } else {
            map.put("largess", iView.getLargess());//赠送课程
        }
        map.put("typesign", iView.getTypesign());//是否转班（01转班，00不转班）
        // Sends "01" only when a class name is given and the course id is empty. For example,
        // claname "A" with cilid "" gives "01"; with both set, or with no class name, it is "00".
        map.put("optiontype", (iView.getClaname()!=null&&!iView.getClaname().equals(""))&& StringUtils.isEmptyString(iView.getCilid()) ? "01" : "00");
        dataSourse.conmmitBuyinfor(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // onCompleted does nothing, so this line and the one in onNext are the only places
                // the HUD is hidden.
                kProgressHUD.dismiss();
                iView.onCreateFailed();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("BuyCoursePresenter",e,"appTeacherBuyCourse"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                // On success the toast, the refresh event and the view callback run in that order.
                // On failure the server's errmsg is shown and the view is told the submit failed.
                if ( stringResponseData.isSucceed() ) {
                    ToastUtil.toastCenter(context, "提交成功");
                    EventBus.getDefault().post(new ClassManageEvent("buyCourse"));// 发送刷新页面
                    iView.onCreateSuccess();
                } else {
                    iView.onCreateFailed();
                    ToastUtil.toastCenter(context, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * 提交之前验证
     */
    private void commitSameCur() {
        // No HUD is shown for this check; it appears only on the purchase that may follow.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("claname", iView.getClaname());//班级名称
        map.put("stid", iView.getStid());//学生id
        map.put("typesign", iView.getTypesign());// 判定购买转班还是单独的课程
        dataSourse.appFindSameCostCourse(map, new Subscriber<SameCuurseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("BuyCoursePresenter",e,"appfindSameCostCourse"));
                iView.onCreateFailed();
            }

            @Override
            public void onNext(SameCuurseBean sameCuurseBean) {
                if ( sameCuurseBean.isSucceed() ) {
                    // An empty data list means no matching course was found, so the purchase
                    // starts at once; any entry leads to a renew-or-cancel dialog.
                    if ( sameCuurseBean.getData().size() == 0 ) {
                        commitBuyinfor();//提交
                    } else {//有重复提示续费
                        DialogUtil.showAcceptDialog(context, "该学员已购买此课程，是否直接续费？", "续费", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                // Cancel tells the view the submit failed and closes the dialog
                                // without sending anything.
                                iView.onCreateFailed();
                                DialogUtil.dissmiss();
                            }

                            @Override
                            public void onRightClick() {
                                // The renew button sends the same purchase request as a fresh buy;
                                // the dialog is not dismissed here.
                                commitBuyinfor();
                            }
                        });
                    }
                } else {
                    iView.onCreateFailed();
                    ToastUtil.toastCenter(context, sameCuurseBean.errmsg);
                }
            }
        });
    }

    @Override
    public void commentVerfir() {
        commitSameCur();
    }

    @Override
    public void commit() {
        // Skips the duplicate check and sends the purchase directly.
        commitBuyinfor();
    }

    /*
     * 获取可以付款的机构老师信息
     */
    public void requestOrgTeacherBeans(String claid, int pageNo) {
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // Needs the stored user bean and its org map to be non-null, or this line throws before
        // any request is sent.
        params.put("orgid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        params.put("claid", "");
        params.put("pageNo", pageNo + "");
        manageDataSource.appfindOrgTecherList(params, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Passes only the raw exception message to the view, with no toast, unlike
                // requestTeachersBeans.
                iView.onLoadAgentFailed(e.getMessage());
            }

            @Override
            public void onNext(TeacherMsgBean iTeacherBeans) {
                if (iTeacherBeans.isSucceed()) {
                    iView.onLoadAgentSucess(iTeacherBeans.getData());
                } else {
                    iView.onLoadAgentFailed(iTeacherBeans.errmsg);
                }

            }
        });
    }

    /**
     * 获取老师
     */
    public void requestTeachersBeans(String claid, String orgid, int pageNo) {
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", orgid);
        params.put("claid", claid);
        params.put("pageNo", pageNo + "");
        manageDataSource.findTeacherStringList(params, new Subscriber<List<TeacherMsgBean.DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.onLoadAgentFailed(e.getMessage());
                ToastUtil.toastCenter(context,CommonUtil.getNetErrorMessage("BuyCoursePresenter",e,"appfindTecherList"));
            }

            @Override
            public void onNext(List<TeacherMsgBean.DataBean> dataBeen) {
                // This data source delivers the teacher list directly with no success flag, so
                // every onNext is reported as a success, even when the list is empty.
                iView.onLoadAgentSucess(dataBeen);
            }
        });

    }
}

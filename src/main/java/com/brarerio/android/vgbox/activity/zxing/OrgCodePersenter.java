/*
 * Drives the flows behind a code-scanning screen and reports results through OrgCodeContact.IView.
 * toGetData loads the organisation code image into the view's image. toGetStudentClassList fetches
 * a student's classes into the shared list, warns if any check-in already exists today, and then
 * picks the only class or asks the user to choose one. Picking a class fills stid, claid, stuname
 * and claname and then calls toGetStuentListPay, which reads those fields. That method either
 * opens CheckWorkActivity with the first payment record or offers a dialog for a student with
 * none. loginWe17Request posts a uuid with the user's phone and passes the outcome to the view.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.BuyCourseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CheckWorkActivity;
import com.brarerio.android.vgbox.bean.GetCodeBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentClassListBean;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrgCodePersenter {
    /**
     * Used for toasts and dialogs, and also cast to Activity and finished when a payment record is
     * found, so on that path it must be an Activity.
     */
    Context context;
    OrgCodeContact.IView view;
    /**
     * stid, claid, stuname and claname hold the chosen class entry; they must be set before
     * toGetStuentListPay runs, because it and its dialog callbacks read them.
     */
    private String stid;
    private String claid;
    private GrowthRecordDataSource dataSource;
    /**
     * This is the caller's own list object, which toGetStudentClassList clears and refills and the
     * class-selection dialog displays.
     */
    private List<StudentClassListBean.DataBean> list;
    private String stuname;
    private String claname;

    public OrgCodePersenter(Context context, OrgCodeContact.IView view, List<StudentClassListBean.DataBean> list) {
        this.view = view;
        this.context = context;
        this.list = list;
        dataSource = new GrowthRecordDataSource();
    }

    public void toGetData() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.appGetOrgCode(map, new Subscriber<GetCodeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // GetStudentClassListFailed serves as the general failure signal for every request
                // here, not only the class list.
                view.GetStudentClassListFailed();
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(GetCodeBean getCodeBean) {
                if (getCodeBean.isSucceed()) {
                    PicassoUtil.showImage(context, getCodeBean.getQrCodeImg(), view.getImg());
                } else {
                    ToastUtil.toastCenter(context, getCodeBean.errmsg);
                }
            }
        });
    }

    /**
     * Sends whatever stid currently holds, so callers go through a class choice first; otherwise
     * stid is still null.
     */
    public void toGetStuentListPay() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("stid", stid);
        dataSource.appStudentListpay(map, new Subscriber<ManageStudentBean.DataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.GetStudentClassListFailed();
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(ManageStudentBean.DataBean dataBean) {
                if (dataBean.isSucceed()) {
                    // Only the first payment record is used, and the size check ensures get(0) has
                    // an entry.
                    if (dataBean.getListpay() != null && dataBean.getListpay().size() > 0) {

                        Intent intent = new Intent(context, CheckWorkActivity.class);
                        // typesign and stdid both come from the nested record at
                        // getStdpay().getStdpay() of that first entry.
                        intent.putExtra("typesign", dataBean.getListpay().get(0).getStdpay().getStdpay().getTypesign());
                        intent.putExtra("stdid", dataBean.getListpay().get(0).getStdpay().getStdpay().getStdid());
                        Debug.log("OrgCodePresenter", "chenchen---执行---->onNext: " + dataBean.getListpay().get(0).getStdpay().getStdpay().getClaname());
                        // The class name is wrapped in a one-element list and serialised by Gson,
                        // so a class named A travels as the JSON text ["A"].
                        List<String> list = new ArrayList<>();
                        list.add(dataBean.getListpay().get(0).getStdpay().getStdpay().getClaname());
                        intent.putExtra("classname", new Gson().toJson(list));
                        intent.putExtra("stdbean", dataBean);
                        intent.putExtra("claid", claid);
                        intent.putExtra("stids", stid);
                        intent.putExtra("stuname", stuname);
                        intent.putExtra("claname", claname);
                        // This path marks the check-in with zxingflg "zxing" and punchtype "02",
                        // whereas the no-payment path sends punchtype "00" and no zxingflg.
                        intent.putExtra("zxingflg", "zxing");
                        intent.putExtra("punchtype", "02");
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else {
                        // The role changes the button labels: teachers see Cancel and Confirm, and
                        // other users see Buy course and Confirm check-in.
                        boolean teacher = UserRepository.getInstance().isTeacher();
                        DialogUtil.showCommonHintDialog(context, "友情提示!", "该学员尚未缴费充值或购买课程，确认打卡将只记录出勤时间", teacher ? "取消" : "购买课程", teacher ? "确认" : "确认打卡", new int[]{0, 0, R.color.weilai_color_003, 0}, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // The right button always starts a check-in that records
                                // attendance only, with stdid "无", buyflg false and punchtype
                                // "00", whatever the role.
                                Intent intent = new Intent(context, CheckWorkActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("stids", stid);
                                Debug.log("OrgCodePresenter", "chenchen---执行---->onRightClick: " + stid);
                                intent.putExtra("claid", claid);
                                intent.putExtra("stdbean", dataBean);
                                intent.putExtra("stdid", "无");
                                intent.putExtra("buyflg", false);
                                intent.putExtra("punchtype", "00");
                                intent.putExtra("claname", claname);
                                intent.putExtra("stuname", stuname);
                                context.startActivity(intent);
                            }

                            // The annotation silences lint about the raw int passed to setFlags
                            // below.
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onLeftClick() {
                                // For a non-teacher the left button opens BuyCourseActivity with
                                // the student, class name and the user's orgid; for a teacher it
                                // acts as cancel and reports failure.
                                if (!teacher) {
                                    Intent intent = new Intent(context, BuyCourseActivity.class);
                                    intent.putExtra("stid", stid);
                                    intent.putExtra("claname", claname);
                                    intent.putExtra("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid());
                                    intent.setFlags(4);
                                    context.startActivity(intent);
                                } else {
                                    view.GetStudentClassListFailed();
                                }
                            }
                        });
                    }
                } else {
                    ToastUtil.toastCenter(context, dataBean.errmsg);
                }
            }
        });
    }

    public void toGetStudentClassList() {
        // Cleared before the request so repeated calls do not append duplicates; if the request
        // errors, the list stays empty.
        list.clear();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", view.getOrgid());
        map.put("systid", view.getSystid());
        dataSource.appfindAllStisListBySystid(map, new Subscriber<StudentClassListBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.GetStudentClassListFailed();
            }

            @Override
            public void onNext(StudentClassListBean stu) {
                if (stu.isSucceed()) {
                    list.addAll(stu.getData());
                    int num = 0;
                    // Adds count and countpr across all classes; for example, entries (1,0) and
                    // (0,0) give num 1, which triggers the already-checked-in warning.
                    for (int i = 0; i < list.size(); i++) {
                        num = num + list.get(i).getCount() + list.get(i).getCountpr();
                    }
                    if (num > 0) {
                        DialogUtil.showCommonHintDialogWithIcon(context, "打卡提醒", "该学员今日已有打卡记录，您确定要继续打卡吗？", "退出", "继续打卡",
                                new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onRightClick() {
                                        // Because num > 0 needs at least one entry, size <= 1 here
                                        // means exactly one, so get(0) always has an element.
                                        if (list.size() <= 1) {
                                            stid = list.get(0).getStid();
                                            claid = list.get(0).getClaid();
                                            stuname = list.get(0).getStname();
                                            claname = list.get(0).getClaname();
                                            toGetStuentListPay();
                                        } else {
                                            selectClassDialog();
                                        }
                                    }

                                    @Override
                                    public void onLeftClick() {
                                        view.GetStudentClassListFailed();
                                    }
                                });
                    } else {
                        // 单个班级直接查询缴费信息，多个班级先选择班级
                        if (list.isEmpty()) {
                            // An empty result is handled before any get(0), and the view is told
                            // the lookup failed.
                            view.GetStudentClassListFailed();
                        } else if (list.size() <= 1) {
                            stid = list.get(0).getStid();
                            claid = list.get(0).getClaid();
                            stuname = list.get(0).getStname();
                            claname = list.get(0).getClaname();
                            toGetStuentListPay();
                        } else {
                            selectClassDialog();
                        }
                    }
                } else {
                    ToastUtil.toastCenter(context, stu.errmsg);
                    view.GetStudentClassListFailed();
                }
            }
        });
    }

    /**
     * A negative position means nothing was chosen and only shows a hint; a valid position copies
     * that entry into the fields and starts the payment query.
     */
    private void selectClassDialog() {

        DialogUtil.showSelectClassDialog(context, list, new StudentClassListAdapter.GetPositionCallBack() {
            @Override
            public void onPosition(int position) {
                if (position >= 0) {
                    stid = list.get(position).getStid();
                    claid = list.get(position).getClaid();
                    stuname = list.get(position).getStname();
                    claname = list.get(position).getClaname();
                    toGetStuentListPay();
                } else {
                    ToastUtil.toastCenter(context, "请选择班级");
                }
            }
        });
    }

    /**
     * Sends the given uuid and the current user's phone; on success the view receives true and the
     * uuid, and on failure false and an error text.
     */
    public void loginWe17Request(final String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("phone", UserRepository.getInstance().getUserBean().getUser().getPhone());
        // Normal users send flag "05" and every other user sends "01".
        if (UserRepository.getInstance().isNormal()) {
            map.put("flag", "05");
        } else {
            map.put("flag", "01");
        }
        dataSource.appPhoneScan(map, new Subscriber<ResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log("OrgCodePresenter", e.getMessage());
                        // e.getMessage() may be null, and that value goes to both the log and the
                        // view.
                        view.loginWe17(false, e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.isSucceed()) {
                            view.loginWe17(true, uuid);
                        } else {
                            view.loginWe17(false, responseData.errmsg);
                            Debug.log("OrgCodePresenter", responseData.errmsg);
                            // The server's error text reaches the view and is also shown as a
                            // short toast.
                            Toast.makeText(context, responseData.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

        );
    }
}

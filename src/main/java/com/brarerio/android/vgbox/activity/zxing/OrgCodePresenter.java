/*
 * Works against GrowthRecordDataSource for several flows. It loads the org's QR image into the
 * view and sends a scan-login request whose result goes back to the view. It also loads a student
 * class list and opens SinglePunchInActivity for the chosen student. The list is shared with the
 * caller and is cleared and refilled by toGetStudentClassList. The stid, claid, stuname and
 * claname fields hold the current selection. They are set either from a single-entry list or from
 * the class dialog, and toGetStuentListPay then reads stid.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.GetCodeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StudentClassListBean;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrgCodePresenter {
    OrgCodeContact.IView view;
    Context context;
    private String stid;
    private String claid;
    private String stuname,claname;
    private List<StudentClassListBean.DataBean>list;
    private GrowthRecordDataSource dataSource;

    public OrgCodePresenter(Context context, OrgCodeContact.IView view, List<StudentClassListBean.DataBean> list) {
        this.view = view;
        this.context = context;
        this.list = list;
        dataSource = new GrowthRecordDataSource();
    }
    /**
     * The intent is built first, but an empty id string returns without starting any activity.
     */
    private void doSinglePunchIn(String stids) {
        Intent intent = new Intent(context, SinglePunchInActivity.class);
        if (StringUtils.isEmptyString(stids)) {
            return;
        }
        intent.putExtra("arg_stid", stids);
        context.startActivity(intent);
    }

    private void selectClassDialog() {
        // The dialog reports the chosen index, and a negative position means no class was picked.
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
     * Sends the scanned uuid and the user's phone to appPhoneScan. The flag is "05" when the user
     * repository reports isNormal and "01" otherwise. On success the view receives the uuid as its
     * content.
     */
    public void loginWe17Request(String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid  );
        map.put("phone",UserRepository.getInstance().getUserBean().getUser().getPhone());
        if(UserRepository.getInstance().isNormal()){
            map.put("flag","05");
        }else{
            map.put("flag","01");
        }
        dataSource.appPhoneScan(map, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log("OrgCodePresenter",e.getMessage());
                view.loginWe17(false,e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                if(responseData.isSucceed()){
                    view.loginWe17(true,uuid);
                }else{
                    view.loginWe17(false,responseData.errmsg);
                    Debug.log("OrgCodePresenter",responseData.errmsg);
                    // A server-side failure is both passed to the view and shown directly as a
                    // toast.
                    Toast.makeText(context, responseData.errmsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void toGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", view.getOrgid());
        // The reply's isSucceed flag decides between loading the QR image URL into the view's
        // ImageView with Picasso and showing the server's errmsg.
        dataSource.appGetOrgCode(params, new Subscriber<GetCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.GetStudentClassListFailed();
               // The toast text is built by CommonUtil from the tag, the exception and the
               // endpoint name.
               ToastUtil.toastCenter(context,
                        CommonUtil.getNetErrorMessage("OrgCodePresenter",e,"appgetOrgCode"));
            }

            @Override
            public void onNext(GetCodeBean getCodeBean) {
                if(getCodeBean.isSucceed()){
                    PicassoUtil.showImage(context, getCodeBean.getQrCodeImg(), view.getImg());
                }else{
                    ToastUtil.toastCenter(context, getCodeBean.errmsg);
                }
            }
        });
    }
    public void toGetStudentClassList() {
        // Clearing first keeps a repeated call from appending the same entries twice.
        list.clear();
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", view.getOrgid());
        params.put("systid",view.getSystid());

        dataSource.appfindAllStisListBySystid(params, new Subscriber<StudentClassListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.GetStudentClassListFailed();
            }

            @Override
            public void onNext(StudentClassListBean studentClassListBean) {
                if (studentClassListBean.isSucceed()) {
                    list.addAll(studentClassListBean.getData());
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).getCount();
                        list.get(i).getCountpr();
                    }
                    // An empty result ends here with no message and no selection.
                    if (list.isEmpty()) {
                        return;
                    }
                    // A single entry is selected directly, while two or more open the dialog. For
                    // example, a reply with 3 classes calls selectClassDialog.
                    if (list.size() <= 1) {
                        stid = list.get(0).getStid();
                        claid = list.get(0).getClaid();
                        stuname = list.get(0).getStname();
                        claname = list.get(0).getClaname();
                        toGetStuentListPay();
                    } else {
                        selectClassDialog();
                    }
                } else {
                    view.GetStudentClassListFailed();
                    ToastUtil.toastCenter(context, studentClassListBean.errmsg);
                }
            }
        });
    }
    /**
     * Does nothing until a selection has set stid.
     */
    public void toGetStuentListPay() {
        if (stid != null) {
            // stid may hold comma-separated ids. For example, "12,34" splits to ["12","34"] and is
            // sent as the JSON text ["12","34"] in arg_stid.
            List list = Arrays.asList(stid.split(","));
            doSinglePunchIn(new Gson().toJson(list));
        }
    }
}

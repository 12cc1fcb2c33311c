/*
 * Sends a parent invitation built from the view's inputs and the stored family data, with a
 * progress HUD shown while the request runs. commit copies the family's student list and takes the
 * org id from its first entry. It fills the params map with that id, the invitee's phone and name,
 * the student ids and the auth id, then passes it to ManageDataSource.inviteUser. A succeeded
 * reply shows a toast and closes the view; a server error or network error shows a toast.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class InputFamilyPresenter implements InputFamilyInfoContact.IPresenter {

    private InputFamilyInfoContact.IView iView;
    private ManageDataSource dataSource;

    /**
     * The map is never cleared, but each commit puts the same five keys, which replaces the
     * earlier values.
     */
    private Map<String, String> params;
    private Context context;
    private KProgressHUD progressHUD;

    public InputFamilyPresenter(Context context, InputFamilyInfoContact.IView iView) {
        this.context = context;
        this.iView = iView;
        dataSource = new ManageDataSource();
        params = new HashMap<>();
        progressHUD = HUDUtils.create(context);
    }

    /**
     * The HUD is shown only once the child list is known to be non-empty, and it is dismissed on
     * either reply or error.
     */
    @Override
    public void commit() {
        // Both branches copy every family student entry, so isStudent does not change what ends up
        // in childList.
        List<User.FamilyListBean.StdListBean> childList = new ArrayList<>();
        if (UserRepository.getInstance().isStudent()) {
            User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            childList = new ArrayList<>();
            List<User.FamilyListBean.StdListBean> mFamilyStdList = new ArrayList<>();
            mFamilyStdList.addAll(familyListBean.getFamilyStdList());
            if (mFamilyStdList.size() > 0) {
                for (User.FamilyListBean.StdListBean stdListBean : mFamilyStdList) {
                    childList.add(stdListBean);
                }
            }
        } else {
            childList = new ArrayList<>();
            User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            for (int i = 0; i < familyListBean.getFamilyStdList().size(); i++) {
                childList.add(familyListBean.getFamilyStdList().get(i));
            }

        }
        // With no linked children, no request is sent and a toast is shown instead.
        if(childList.size()>0){
            // Only the first child's orgid is sent; for children in two orgs, the first entry's
            // org is used.
            String orgid = childList.get(0).getOrgid();
            params.put("orgid",orgid);

            progressHUD.show();
            params.put("tophone", iView.getPhone());
            params.put("systid", iView.getSystid());
            params.put("toname", iView.getName());
            params.put("authId", UserRepository.getInstance().getAuthId());
            dataSource.inviteUser(params, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    progressHUD.dismiss();
                    // The toast text comes from CommonUtil.getNetErrorMessage, given this class's
                    // tag and a request label.
                    ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("InputFamilyPresenter", e, "appParentInviteUsers"));
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    progressHUD.dismiss();
                    // On failure the view stays open with the server's errmsg, so the user can
                    // edit the inputs and send again.
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "邀请成功");
                        iView.finishActivity();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            });
        }else{
            ToastUtil.toastCenter(context , "您还没有关联任何孩子");
        }
    }
}

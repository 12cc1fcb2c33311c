/*
 * Creates, edits and deletes classes through ManageDataSource. addClass and editClass first
 * validate the form with infoIsNull, then show a progress HUD and send the class fields. On
 * success they post a ClassManageEvent ("addClass" or "editClass") and finish the screen, which
 * requires the context to be an Activity. delete posts "delClass" without closing anything. Four
 * interface methods have empty bodies.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.app.Activity;
import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvotra.imlib.IMClient;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddClassPresenter implements ClassManageContact.IPresenter {

    private Context context;
    private ClassManageContact.IManageView iManageView;
    /**
     * Shown only by addClass and editClass, and dismissed in both the error and result callbacks
     * of those requests.
     */
    KProgressHUD progressHud;

    ManageDataSource manageDataSource;

    public AddClassPresenter(ClassManageContact.IManageView iManageView, Context context) {
        this.context = context;
        this.iManageView = iManageView;

        manageDataSource = new ManageDataSource();
        progressHud = HUDUtils.create(context);
    }

    @Override
    public void unRegisterEvent() {

    }

    @Override
    public void refresh() {

    }

    /**
     * No HUD is shown for deletion. Any transport error produces the same network-unavailable
     * toast, whatever its cause.
     */
    @Override
    public void delete(String claid) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("claid", claid);

        manageDataSource.deleteClass(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if (stringResponseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "删除成功!");
                    EventBus.getDefault().post(new ClassManageEvent("delClass"));
                } else {
                    ToastUtil.toastCenter(context, stringResponseData.errmsg);
                }
            }
        });
    }

    @Override
    public void addClass() {
        // When validation fails, the only feedback is the toast already shown by infoIsNull.
        if (!infoIsNull()) {

            progressHud.show();

            Map<String, String> params = new HashMap<>();
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("uid", UserRepository.getInstance().getUid());
            params.put("lid", iManageView.getTag());
            params.put("claname", iManageView.getName());
            params.put("claforname", iManageView.getForName());
            params.put("clabackname", iManageView.getBackName());
            // The orgid is read from the user bean's own user record rather than passed in.
            params.put("orgid",UserRepository.getInstance().getUserBean().getUser().getOrgid());

            String url = "http://www.api-host.example/appCreateNewClass";
            Debug.printRequestUrl(url, params);

            manageDataSource.addClass(params, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    // The IM groups are reloaded with a null callback before the result is
                    // checked, so this runs even when the server reports failure.
                    IMClient.getInstance().groupManager().loadAllGroups(null);
                    progressHud.dismiss();
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "创建成功!");
                        // The event is posted before the cast-and-finish, so listening screens
                        // refresh. A context that is not an Activity would fail at the cast.
                        EventBus.getDefault().post(new ClassManageEvent("addClass"));
                        ((Activity) context).finish();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            });
        }
    }


    @Override
    public void editClass(String claid) {
        // On invalid input this toast follows the more specific one from infoIsNull, so the user
        // sees two messages.
        if (infoIsNull()) {
            ToastUtil.toastCenter(context, "所填信息不能为空!");
            return;
        } else {

            progressHud.show();

            Map<String, String> params = new HashMap<>();
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("claid", claid);
            params.put("claname", iManageView.getName());
            params.put("claforname", iManageView.getForName());
            params.put("clabackname", iManageView.getBackName());
            // Unlike addClass, uid and orgid are not sent; the class is identified by claid.
            params.put("lid", iManageView.getTag());

            manageDataSource.editClass(params, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {

                    progressHud.dismiss();
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "编辑成功!");
                        EventBus.getDefault().post(new ClassManageEvent("editClass"));
                        ((Activity) context).finish();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            });
        }
    }

    @Override
    public void appUnvisibleByclaid(String claid, String unvisible, String visible) {

    }

    @Override
    public void appUpdateClassByClaid(String claid, String claname) {

    }


    /**
     * 判断填写的信息
     */
    private boolean infoIsNull() {
        // Returns true when the input is invalid. The tag is checked only when the name is
        // present, so at most one toast appears. For example, name "A" with an empty tag shows the
        // tag toast and returns true.
        boolean isInfoNull = false;
        String name = iManageView.getName();
        if (name == null || name.isEmpty()) {
            ToastUtil.toastCenter(context, "班级名不能为空!");
            isInfoNull = true;
        } else{
            if(StringUtils.isEmptyString(iManageView.getTag())){
                ToastUtil.toastCenter(context, "请选择班级标签!");
                isInfoNull = true;
            }
        }
        return isInfoNull;
    }
}

/*
 * Sends two member-management requests behind one progress HUD. Each public method shows the HUD
 * and builds a form map that starts with the stored auth id. It then passes the map to
 * ManageDataSource with an RxJava subscriber. Both the error and result callbacks dismiss the HUD
 * first, so it stays up until one of them runs. A successful deletion is announced as a
 * ClassManageEvent on the default EventBus. A successful role change is reported through the
 * caller's onChangeRoleListener.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ManageAgent {

    private Context context;
    /**
     * Created once in the constructor and shared by both requests, so an overlapping second call
     * shows and dismisses the same indicator.
     */
    private KProgressHUD hud;
    private ManageDataSource dataSource;

    public ManageAgent(Context context) {
        this.context = context;
        dataSource = new ManageDataSource();
        hud = HUDUtils.create(context);
    }


    /**
     * The type code picks the event posted on success: "00" posts delParent, "01" posts delTeacher
     * and "02" posts delStudent. Any other code still sends the request but posts nothing.
     */
    public void delete(final String type, String stid, String phone, String claid, String orgid, String deluid) {
        hud.show();

        Map map = new HashMap();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Concatenating with "" turns a null stid into the text "null" rather than leaving the
        // value null.
        map.put("stid", "" + stid);
        map.put("type", type); //删除类型 00 家长 01老师 02学生
        map.put("phone", phone);
        map.put("claid", claid);
        map.put("orgid", orgid);
        // deluid is added only when StringUtils reports it non-empty, so an empty value leaves the
        // key out of the request.
        if (!StringUtils.isEmptyString(deluid)) {
            map.put("deluid", deluid);
        }
        // The current user's role id goes in as "rid", next to the member data being deleted.
        map.put("rid", UserRepository.getInstance().getRoleid());//操作角色
        dataSource.deleteMember(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("ManageAgent", t, "appDeleteClassStfamily"));
            }

            @Override
            public void onNext(StringResponseData bean) {
                hud.dismiss();
                // On an unsuccessful response the server's errmsg is toasted and no event is
                // posted.
                if (bean.isSucceed()) {
                    if ("00".equals(type)) {
                        EventBus.getDefault().post(new ClassManageEvent("delParent"));
                    } else if ("01".equals(type)) {
                        EventBus.getDefault().post(new ClassManageEvent("delTeacher"));
                    } else if ("02".equals(type)) {
                        EventBus.getDefault().post(new ClassManageEvent("delStudent"));
                    }
                } else {
                    ToastUtil.toastCenter(context, bean.errmsg);

                }
            }
        });

    }

    /**
     * Sets role rid for user uid. The listener runs only when the response reports success. An
     * unsuccessful response just dismisses the HUD and shows no message.
     */
    public void appupdateUserRidByUid(String uid, String rid, final onChangeRoleListener listener) {
        hud.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("uid", uid);
        map.put("rid", rid);
        dataSource.appupdateUserRidByUid(map, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }


            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                // The tag and method name are passed to CommonUtil to build the toast text for
                // network failures.
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("ManageAgent", e, "appupdateUserRidByUid"));
            }

            @Override
            public void onNext(ResponseData responseData) {
                hud.dismiss();
                if (responseData.isSucceed()) {
                    listener.onChangeSucess();
                }

            }
        });
    }


    /**
     * Callback for a successful role change. It receives no data, so callers must refresh on their
     * own.
     */
    public interface onChangeRoleListener {
        void onChangeSucess();
    }


}

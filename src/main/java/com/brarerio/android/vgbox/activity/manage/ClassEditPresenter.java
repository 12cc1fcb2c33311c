/*
 * Sends create, edit and delete class requests on behalf of the edit-class view. Each method
 * builds a string map that includes the current user's authId and hands it to ManageDataSource
 * along with an rx Subscriber. On server success it posts a ClassManageEvent naming the operation
 * and calls the view's success callback; otherwise it calls the view's onError. Create and edit
 * show a progress HUD while the request runs; delete does not.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.im.IMClient;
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

public class ClassEditPresenter implements ClassManageContact.IEditClassPresenter{
    private ClassManageContact.IEditClassView iView;
    private Context context;
    KProgressHUD progressHud;
    private ManageDataSource dataSource;

    public ClassEditPresenter(Context context, ClassManageContact.IEditClassView iView) {
        this.context = context;
        this.iView = iView;
        dataSource = new ManageDataSource();
        // A single HUD is created per presenter and reused, with its label set again before each
        // show.
        progressHud = KProgressHUD.create(context);
    }
    private boolean infoIsNull(){
            // Only the category id is checked here; the class name and the other fields are
            // validated by the activity before it calls in.
            if (StringUtils.isEmptyString(iView.getTag())) {
                ToastUtil.toastCenter(context,"请选择课程分类！");
                return true;
            }
        return false;
    }
    @Override
    public void addClass() {
        if(infoIsNull())
            return;
        progressHud.setLabel("正在新建");
        progressHud.show();
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("uid", UserRepository.getInstance().getUid());
        map.put("lid", iView.getTag());
        map.put("claname", iView.getName());
        map.put("claforname", iView.getForName());
        map.put("clabackname", iView.getBackName());
        // The organisation id comes from the logged-in user's bean rather than from the view.
        map.put("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid());

        dataSource.addClass(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
                // The HUD is dismissed in onCompleted, onError and onNext alike, so whichever
                // callbacks arrive, it ends up hidden.
                progressHud.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                // A failed create shows a network error message built by CommonUtil and also
                // passes the exception message to the view.
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("ClassEditPresenter", e, "appCreateNewClass"));
                iView.onError(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHud.dismiss();
                if(data.isSucceed()){
                    // The event string tells subscribers which operation happened: addClass here,
                    // and delClass and editClass below.
                    EventBus.getDefault().post(new ClassManageEvent("addClass"));
                    iView.onSaveOrEditSuccess();
                }else {
                    iView.onError(""+data.errmsg);
                }
            }
        });
    }

    @Override
    public void delete(String classId, String tid) {
        Map<String,String> map = new HashMap<>();
        map.put("authId",UserRepository.getInstance().getAuthId());
        map.put("claid",classId);
        dataSource.deleteClass(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.onError(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData data) {
                if(data.isSucceed()){
                    // The team identified by tid is dismissed through IMClient only after the
                    // server has confirmed the delete.
                    IMClient.getInstance().dismissTeam(tid);
                    EventBus.getDefault().post(new ClassManageEvent("delClass"));
                    iView.onDeleteSuccess();
                }else {
                    iView.onError(data.errmsg);
                }
            }
        });
    }

    @Override
    public void editClass(String classId,String preClassName) {
        if(infoIsNull()){
            // When the category is missing, this toast follows the one infoIsNull has already
            // shown.
            ToastUtil.toastCenter(context,"所填信息不能为空!");
            return;
        }
        progressHud.setLabel("正在保存");
        progressHud.show();

        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("claid", classId);
        // claname is sent only if the name is non-empty and differs from the old one: with old "A"
        // and new "A" the key is left out, and with new "B" it is sent.
        if(!StringUtils.isEmptyString(iView.getName()) && !iView.getName().equals(preClassName)){//前后两次班级名不同才提交
            map.put("claname", iView.getName());

        }
        map.put("claforname", iView.getForName());
        map.put("clabackname", iView.getBackName());
        map.put("lid", iView.getTag());
        dataSource.editClass(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Here the HUD is hidden in onError and onNext, since onCompleted does nothing.
                progressHud.dismiss();
                iView.onError(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHud.dismiss();
                if (data.isSucceed()) {
                    EventBus.getDefault().post(new ClassManageEvent("editClass"));
                    iView.onSaveOrEditSuccess();
                } else {
                    // Concatenating with "" turns a null errmsg into the text "null" instead of
                    // passing null to the view.
                    iView.onError(""+data.errmsg);
                }

            }
        });
    }


}

/*
 * Turns a save request from the edit screen into one network call. It checks the title, rejects
 * empty text, builds the request parameters and reports the outcome through toasts and the HUD.
 * The context must be an Activity, because a successful save finishes it.
 */
package com.brarerio.android.vgbox.activity.edit;

import android.app.Activity;
import android.content.Context;

import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class EditInputPresenter implements EditInputContact.IPresenter {

    private Context context;
    private EditInputContact.IView iView;
    private ManageDataSource source;

    public EditInputPresenter(Context context, EditInputContact.IView iView){
        this.context = context;
        this.iView = iView;
        source = new ManageDataSource();
    }

    @Override
    public void save() {
        // Any other title makes save do nothing, and no HUD is shown.
        if("添加评语".equals(iView.getTabTitle())){
            addStudentComment();
        }
    }

    private void addStudentComment() {
        String input = iView.getInput();
        // Only an empty string is rejected, before the HUD appears; text made only of whitespace
        // passes.
        if(input.isEmpty()){
            ToastUtil.toastCenter(context,"输入不能为空!");
            return;
        }

        iView.showHud();

        // The data source receives the type code, the current user's auth id, the text and the id,
        // which is an empty string when the screen had none.
        Map<String, String> params = new HashMap<>();
        params.put("type", "02");
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("content", iView.getInput());
        params.put("remarkid", iView.getId());
        source.addComment(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // onError and onNext each dismiss the HUD, because onCompleted does nothing here.
                iView.dismissHud();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("EditInputPresenter",e,"appAddNewRemark"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                iView.dismissHud();
                // A null response only dismisses the HUD, with no toast. A failed response shows
                // the server's errmsg and keeps the screen open.
                if (stringResponseData != null) {
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "添加成功!");
                        ((Activity) context).finish();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            }
        });
    }
}

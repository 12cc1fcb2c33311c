/*
 * Turns source-channel requests into calls on EnrollManageModel and sends the results to a view.
 * Each method builds a string map holding the current user's authId plus its own fields, then
 * hands it to the model with a callback. When the reply reports success, the callback calls the
 * success method; otherwise it calls the failure method with the model's error message or the
 * response's errmsg. List, add and delete results go to view, while update results go to the
 * EditView given to setView, which must be called before updateCustomComeFrom.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from;

import android.content.Context;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollMangeComeFromBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ComeFromPresenter extends BaseMvpPresenter<ComeFromContact.View> implements ComeFromContact.Presenter {
    private EnrollManageModel model;
    private Context context;
    private ComeFromContact.EditView editView;

    public ComeFromPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new EnrollManageModelImpl();
    }

    @Override
    public void addCustomComeFrom(String description) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("description", description);
        model.addCustomComeFrom(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.onFailAdd(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A reply can arrive without an error and still be refused; isSucceed separates
                // the two cases, so a refusal also ends in onFailAdd.
                if (data.isSucceed()) {
                    view.onSuccessAdd();
                } else {
                    view.onFailAdd(data.errmsg);
                }
            }
        });
    }

    /**
     * Only updateCustomComeFrom uses this. EditCustomComeFromActivity passes itself here right
     * after it constructs the presenter.
     */
    public void setView(ComeFromContact.EditView editView) {
        this.editView = editView;
    }

    @Override
    public void deleteCustomComeFrom(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Delete identifies the entry by id alone; no description is sent.
        map.put("id", id);
        model.deleteCustomComeFrom(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.onFailDelete(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    view.onSuccessDelete();
                } else {
                    view.onFailDelete(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getComeFromList() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Unlike the other requests, the list fetch also sends the current organisation id under
        // "orgid".
        map.put("orgid", UserRepository.getInstance().getCurrentOId());
        model.getComeFromList(map, new CommonCallback<EnrollMangeComeFromBean>() {
            @Override
            public void onError(String errorMsg) {
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(EnrollMangeComeFromBean data) {
                if (data.isSucceed()) {
                    view.getListDataSuccess(data.getList(),false);
                } else {
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void updateCustomComeFrom(String id, String description) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("id", id);
        map.put("description", description);
        model.updateCustomComeFrom(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                // Edit results go to editView rather than view, so the edit screen receives them
                // and can dismiss its own progress indicator.
                editView.onFailEdit(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    editView.onSuccessEdit();
                } else {
                    editView.onFailEdit(data.errmsg);
                }
            }
        });
    }
}
